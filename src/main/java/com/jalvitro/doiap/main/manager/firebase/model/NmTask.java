/*
 * Maps one task record from JSON onto public fields via @SerializedName, with no code or message
 * base, and appears as list elements in NmFetchData and NmSync. Flags are strings, dates are longs
 * and ordering is a double. An absent key therefore gives null for a flag but 0 for any numeric
 * field, which cannot be told apart from a real zero.
 */
package com.jalvitro.doiap.main.manager.firebase.model;

import com.google.gson.annotations.SerializedName;

public class NmTask {
    @SerializedName("group_id")
    public String group_id;
    @SerializedName("repeat_yn")
    public String repeat_yn;
    @SerializedName("guide_yn")
    public String guide_yn;
    @SerializedName("push_yn")
    public String push_yn;
    /**
     * Held as an int, unlike the long date fields, so the JSON value must be a whole number within
     * int range.
     */
    @SerializedName("ymd")
    public int ymd;
    @SerializedName("color_sort")
    public int color_sort;
    @SerializedName("color_sort2")
    public int color_sort2;
    @SerializedName("contents")
    public String contents;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("firebase_id")
    public String firebase_id;
    @SerializedName("use_yn")
    public String use_yn;
    @SerializedName("modified_date")
    public long modified_date;
    @SerializedName("version")
    public int version;
    @SerializedName("top_yn")
    public String top_yn;
    /**
     * repeat_cycle and line_type also appear on NmRepeat with the same int type.
     */
    @SerializedName("repeat_cycle")
    public int repeat_cycle;
    @SerializedName("line_type")
    public int line_type;
    @SerializedName("target_yn")
    public String target_yn;
    @SerializedName("complete_yn")
    public String complete_yn;
    @SerializedName("completed_date")
    public long completed_date;
    @SerializedName("created_date")
    public long created_date;
    /**
     * A double like the group and repeat seq fields, so all three types accept fractional ordering
     * values.
     */
    @SerializedName("seq")
    public double seq;
    @SerializedName("target_date")
    public long target_date;
    @SerializedName("uid")
    public String uid;
    @SerializedName("color_cd")
    public int color_cd;
    @SerializedName("color_cd2")
    public int color_cd2;
    @SerializedName("push_date")
    public long push_date;
    @SerializedName("sync_date")
    public long sync_date;
    /**
     * The Java name differs from the JSON key recurring_modified_date. Gson binds by the
     * annotation, so renaming the field keeps the mapping, while changing the annotation string
     * breaks it.
     */
    @SerializedName("recurring_modified_date")
    public long recurringModifiedDate;

    /**
     * Lists every field in declaration order, using the Java name recurringModifiedDate rather
     * than the JSON key.
     */
    @Override
    public String toString() {
        return "NmTask{" +
                "group_id='" + group_id + '\'' +
                ", repeat_yn='" + repeat_yn + '\'' +
                ", guide_yn='" + guide_yn + '\'' +
                ", push_yn='" + push_yn + '\'' +
                ", ymd=" + ymd +
                ", color_sort=" + color_sort +
                ", color_sort2=" + color_sort2 +
                ", contents='" + contents + '\'' +
                ", uuid='" + uuid + '\'' +
                ", firebase_id='" + firebase_id + '\'' +
                ", use_yn='" + use_yn + '\'' +
                ", modified_date=" + modified_date +
                ", version=" + version +
                ", top_yn='" + top_yn + '\'' +
                ", repeat_cycle=" + repeat_cycle +
                ", line_type=" + line_type +
                ", target_yn='" + target_yn + '\'' +
                ", complete_yn='" + complete_yn + '\'' +
                ", completed_date=" + completed_date +
                ", created_date=" + created_date +
                ", seq=" + seq +
                ", target_date=" + target_date +
                ", uid='" + uid + '\'' +
                ", color_cd=" + color_cd +
                ", color_cd2=" + color_cd2 +
                ", push_date=" + push_date +
                ", sync_date=" + sync_date +
                ", recurringModifiedDate=" + recurringModifiedDate +
                '}';
    }
}
