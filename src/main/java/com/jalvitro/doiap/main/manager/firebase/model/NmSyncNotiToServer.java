/*
 * Wraps a free-form string-keyed map under the JSON key data, with inherited code and message.
 */
package com.jalvitro.doiap.main.manager.firebase.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

//client to server
public class NmSyncNotiToServer extends NmCommon{
    @SerializedName("data")
    public Map<String, Object> data;
}
