/*
 * Maps one group record from JSON, each field bound by @SerializedName. It has no superclass, so
 * it carries no code or message, and it appears as list elements inside NmFetchData and NmSync.
 */
package com.jalvitro.doiap.main.manager.firebase.model;

import com.google.gson.annotations.SerializedName;

public class NmGroup {
    /**
     * Dates are longs; a missing key leaves them 0, which the type cannot tell apart from a real
     * zero.
     */
    @SerializedName("created_date")
    public long created_date;
    @SerializedName("use_yn")
    public String use_yn;
    @SerializedName("modified_date")
    public long modified_date;
    @SerializedName("badge_yn")
    public String badge_yn;
    /**
     * The ordering value is held as a double, so a fractional value such as 1.5, between 1 and 2,
     * survives deserialization.
     */
    @SerializedName("seq")
    public double seq;
    @SerializedName("version")
    public int version;
    @SerializedName("uid")
    public String uid;
    @SerializedName("sync_date")
    public long sync_date;
    @SerializedName("widget_yn")
    public String widget_yn;
    /**
     * Both color fields are ints, so a missing key reads as 0 rather than null.
     */
    @SerializedName("color_cd")
    public int color_cd;
    @SerializedName("color_cd2")
    public int color_cd2;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("title")
    public String title;
    @SerializedName("default_yn")
    public String default_yn;
    @SerializedName("firebase_id")
    public String firebase_id;

    @Override
    public String toString() {
        return "NmGroup{" +
                "created_date=" + created_date +
                ", use_yn='" + use_yn + '\'' +
                ", modified_date=" + modified_date +
                ", badge_yn='" + badge_yn + '\'' +
                ", seq=" + seq +
                ", version=" + version +
                ", uid='" + uid + '\'' +
                ", sync_date=" + sync_date +
                ", widget_yn='" + widget_yn + '\'' +
                ", color_cd=" + color_cd +
                ", color_cd2=" + color_cd2 +
                ", uuid='" + uuid + '\'' +
                ", title='" + title + '\'' +
                ", default_yn='" + default_yn + '\'' +
                ", firebase_id='" + firebase_id + '\'' +
                '}';
    }
}
