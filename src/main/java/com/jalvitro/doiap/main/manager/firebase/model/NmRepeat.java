/*
 * Maps one repeating-item record from JSON via @SerializedName, without the code and message base.
 * It mixes seven per-weekday string flags with numeric type, cycle and day fields. Three fields
 * use Java names that differ from their JSON keys: code must use selectedDates, yearlyMonth and
 * yearlyDay, while the JSON says selected_dates, yearly_month and yearly_day.
 */
package com.jalvitro.doiap.main.manager.firebase.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NmRepeat{
    /**
     * The weekday flags are spread across the class out of weekday order: mon, sun, thu, fri, tue,
     * wed and sat. Each is a string and is null when its key is absent.
     */
    @SerializedName("mon_yn")
    public String mon_yn;
    @SerializedName("created_date")
    public long created_date;
    @SerializedName("repeat_type")
    public int repeat_type;
    @SerializedName("seq")
    public double seq;
    @SerializedName("uid")
    public String uid;
    @SerializedName("color_cd")
    public int color_cd;
    @SerializedName("color_cd2")
    public int color_cd2;
    @SerializedName("sync_date")
    public long sync_date;
    @SerializedName("sun_yn")
    public String sun_yn;
    @SerializedName("group_id")
    public String group_id;
    @SerializedName("thu_yn")
    public String thu_yn;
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
    @SerializedName("fri_yn")
    public String fri_yn;
    @SerializedName("version")
    public int version;
    @SerializedName("top_yn")
    public String top_yn;
    /**
     * Boxed Integer rather than int, so an absent key gives null instead of 0; code that unboxes
     * it must check for null first.
     */
    @SerializedName("addTodaySchedule")
    public Integer addTodaySchedule;
    @SerializedName("repeat_cycle")
    public int repeat_cycle;
    @SerializedName("tue_yn")
    public String tue_yn;
    @SerializedName("wed_yn")
    public String wed_yn;
    @SerializedName("line_type")
    public int line_type;
    @SerializedName("selected_day")
    public int selected_day;
    /**
     * A JSON array of numbers becomes a List of Integer; an absent key leaves null, while an empty
     * array gives an empty list.
     */
    @SerializedName("selected_dates")
    public List<Integer>  selectedDates;
    /**
     * Boxed like addTodaySchedule, so null marks a missing month or day separately from 0.
     */
    @SerializedName("yearly_month")
    public Integer yearlyMonth;
    @SerializedName("yearly_day")
    public Integer yearlyDay;
    @SerializedName("sat_yn")
    public String sat_yn;
    @SerializedName("next_ymd")
    public int next_ymd;

    /**
     * Labels the three renamed fields by their Java names, not by their JSON keys.
     */
    @Override
    public String toString() {
        return "NmRepeat{" +
                "mon_yn='" + mon_yn + '\'' +
                ", created_date=" + created_date +
                ", repeat_type=" + repeat_type +
                ", seq=" + seq +
                ", uid='" + uid + '\'' +
                ", color_cd=" + color_cd +
                ", color_cd2=" + color_cd2 +
                ", sync_date=" + sync_date +
                ", sun_yn='" + sun_yn + '\'' +
                ", group_id='" + group_id + '\'' +
                ", thu_yn='" + thu_yn + '\'' +
                ", contents='" + contents + '\'' +
                ", uuid='" + uuid + '\'' +
                ", firebase_id='" + firebase_id + '\'' +
                ", use_yn='" + use_yn + '\'' +
                ", modified_date=" + modified_date +
                ", fri_yn='" + fri_yn + '\'' +
                ", version=" + version +
                ", top_yn='" + top_yn + '\'' +
                ", addTodaySchedule=" + addTodaySchedule +
                ", repeat_cycle=" + repeat_cycle +
                ", tue_yn='" + tue_yn + '\'' +
                ", wed_yn='" + wed_yn + '\'' +
                ", line_type=" + line_type +
                ", selected_day=" + selected_day +
                ", selectedDates=" + selectedDates +
                ", yearlyMonth=" + yearlyMonth +
                ", yearlyDay=" + yearlyDay +
                ", sat_yn='" + sat_yn + '\'' +
                ", next_ymd=" + next_ymd +
                '}';
    }
}
