/*
 * Carries a sync date with lists of tasks and groups, plus the inherited code and message; a list
 * absent from the JSON stays null rather than empty.
 */
package com.jalvitro.doiap.main.manager.firebase.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NmFetchData extends NmCommon {
    @SerializedName("syncDate")
    public long syncDate;
    @SerializedName("taskList")
    public List<NmTask> taskList;
    @SerializedName("groupList")
    public List<NmGroup> groupList;

    @Override
    public String toString() {
        return "NmFetchData{" +
                "syncDate=" + syncDate +
                ", taskList=" + taskList +
                ", groupList=" + groupList +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
