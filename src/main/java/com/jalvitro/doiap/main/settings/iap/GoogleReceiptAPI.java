package com.jalvitro.doiap.main.settings.iap;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The receipt verification server. The purchase fields are posted as a JSON body; the reply
 * carries result_code and origin (see IapFragment).
 */
public interface GoogleReceiptAPI {

    @POST("checkReceipt")
    Call<JsonObject> checkReceipt(@Body Map<String, Object> body);
}
