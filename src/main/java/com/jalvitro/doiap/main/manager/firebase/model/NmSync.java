/*
 * Holds one sync response: per-kind sync dates, continuation strings and lists for tasks, groups
 * and repeats, plus the inherited code and message.
 */
package com.jalvitro.doiap.main.manager.firebase.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NmSync extends NmCommon{
    /**
     * Starts at -1. Gson builds the object through the default constructor, so initializers run
     * and a date key missing from the JSON stays -1 instead of 0.
     */
    @SerializedName("taskSyncDate")
    public long taskSyncDate = -1;

    @SerializedName("groupSyncDate")
    public long groupSyncDate = -1;

    @SerializedName("repeatSyncDate")
    public long repeatSyncDate = -1;

    /**
     * Kept as strings, so their values pass through unparsed.
     */
    @SerializedName("moreTask")
    public String moreTask;
    @SerializedName("moreGroup")
    public String moreGroup;
    @SerializedName("moreRepeat")
    public String moreRepeat;

    @SerializedName("taskList")
    public List<NmTask> taskList;
    @SerializedName("groupList")
    public List<NmGroup> groupList;
    @SerializedName("repeatList")
    public List<NmRepeat> repeatList;

    @Override
    public String toString() {
        return "NmSync{" +
                "moreTask='" + moreTask + '\'' +
                ", moreGroup='" + moreGroup + '\'' +
                ", moreRepeat='" + moreRepeat + '\'' +
                ", taskSyncDate=" + taskSyncDate +
                ", groupSyncDate=" + groupSyncDate +
                ", repeatSyncDate=" + repeatSyncDate +
                ", taskList=" + taskList +
                ", groupList=" + groupList +
                ", repeatList=" + repeatList +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
