/*
 * Maps one device entry of a Gson JSON payload onto public fields, each bound to the key in its
 * @SerializedName, and inherits code and message from NmCommon. All of its own fields are strings,
 * so flags and dates arrive as text, and a key absent from the JSON leaves its field null.
 */
package com.jalvitro.doiap.main.manager.firebase.model;

import com.google.gson.annotations.SerializedName;

public class NmCheckDevice extends NmCommon {
    @SerializedName("active_yn")
    public String active_yn;
    @SerializedName("firebase_id")
    public String firebase_id;
    @SerializedName("hw")
    public String hw;
    @SerializedName("model")
    public String model;
    @SerializedName("name")
    public String name;
    @SerializedName("recent_date")
    public String recent_date;
    @SerializedName("system_name")
    public String system_name;
    @SerializedName("system_version")
    public String system_version;
    @SerializedName("uid")
    public String uid;
    @SerializedName("email")
    public String email;
    @SerializedName("signin_yn")
    public String signin_yn;
    @SerializedName("signout_from")
    public String signout_from;

    /**
     * Prints the inherited code and message after the device fields, so one log line shows both
     * the record and the response status.
     */
    @Override
    public String toString() {
        return "NmCheckDevice{" +
                "active_yn='" + active_yn + '\'' +
                ", firebase_id='" + firebase_id + '\'' +
                ", hw='" + hw + '\'' +
                ", model='" + model + '\'' +
                ", name='" + name + '\'' +
                ", recent_date='" + recent_date + '\'' +
                ", system_name='" + system_name + '\'' +
                ", system_version='" + system_version + '\'' +
                ", uid='" + uid + '\'' +
                ", email='" + email + '\'' +
                ", signin_yn='" + signin_yn + '\'' +
                ", signout_from='" + signout_from + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
