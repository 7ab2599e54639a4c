/*
 * Same shape as NmSyncNotiToServer: an untyped map under key data, plus code and message.
 */
package com.jalvitro.doiap.main.manager.firebase.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

//client to server
public class NmSyncRepeatToServer extends NmCommon{
    @SerializedName("data")
    public Map<String, Object> data;
}
