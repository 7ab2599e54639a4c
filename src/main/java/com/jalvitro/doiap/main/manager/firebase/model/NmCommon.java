/*
 * Holds the numeric code and message fields that the response models extend.
 */
package com.jalvitro.doiap.main.manager.firebase.model;

import com.google.gson.annotations.SerializedName;

public class NmCommon {

    @SerializedName("code")
    public int code = 0;
    @SerializedName("message")
    public String message;


}
