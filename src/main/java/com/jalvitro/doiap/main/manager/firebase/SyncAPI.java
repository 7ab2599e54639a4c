/*
 * Declares the sync server's endpoints for Retrofit, which builds the implementation from these
 * annotations. Each method only builds a Call, so nothing is sent until the caller runs execute or
 * enqueue on it. The converter turns the reply body into the model type named in the Call, so a
 * path and its reply type change together.
 */
package com.jalvitro.doiap.main.manager.firebase;

import com.jalvitro.doiap.main.manager.firebase.model.NmCheckDevice;
import com.jalvitro.doiap.main.manager.firebase.model.NmCommon;
import com.jalvitro.doiap.main.manager.firebase.model.NmFetchData;
import com.jalvitro.doiap.main.manager.firebase.model.NmSync;
import com.jalvitro.doiap.main.manager.firebase.model.NmSyncNotiToServer;
import com.jalvitro.doiap.main.manager.firebase.model.NmSyncRepeatToServer;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Calls to the sync server at FirebaseDefine.NET_FIR_FUNCTIONS_HOST. Every call posts the given
 * map as a JSON body; the paths begin with '/', so they are resolved from the host root.
 */
public interface SyncAPI {

    /**
     * The reply has its own type, NmCheckDevice, unlike the account calls below.
     */
    @POST(FirebaseDefine.NET_FIR_FUNCTIONS_CHECK_DEVICE)
    Call<NmCheckDevice> checkDevice(@Body Map<String, Object> body);

    /**
     * Sign-out, account deletion and widget refresh all answer with NmCommon.
     */
    @POST(FirebaseDefine.NET_FIR_FUNCTIONS_SIGN_OUT)
    Call<NmCommon> signOut(@Body Map<String, Object> body);

    @POST(FirebaseDefine.NET_FIR_FUNCTIONS_DELETE_ACCOUNT)
    Call<NmCommon> deleteAccount(@Body Map<String, Object> body);

    @POST(FirebaseDefine.NET_FIR_FUNCTIONS_FETCH_DATA)
    Call<NmFetchData> fetchData(@Body Map<String, Object> body);

    @POST(FirebaseDefine.NET_FIR_FUNCTIONS_WIDGET_REFRESH)
    Call<NmCommon> widgetRefresh(@Body Map<String, Object> body);

    /**
     * The three sync calls share NmSync, so one reply type covers sync from, sync to and merge.
     */
    @POST(FirebaseDefine.NET_FIR_FUNCTIONS_SYNC_FROM_SERVER)
    Call<NmSync> syncFromServer(@Body Map<String, Object> body);

    @POST(FirebaseDefine.NET_FIR_FUNCTIONS_SYNC_TO_SERVER)
    Call<NmSync> syncToServer(@Body Map<String, Object> body);

    @POST(FirebaseDefine.NET_FIR_FUNCTIONS_MERGE_TO_SERVER)
    Call<NmSync> mergeToServer(@Body Map<String, Object> body);

    /**
     * Repeat and notification sync each read their own reply type.
     */
    @POST(FirebaseDefine.NET_FIR_FUNCTIONS_SYNC_REPEAT_TO_SERVER)
    Call<NmSyncRepeatToServer> syncRepeatToServer(@Body Map<String, Object> body);

    @POST(FirebaseDefine.NET_FIR_FUNCTIONS_SYNC_NOTI_TO_SERVER)
    Call<NmSyncNotiToServer> syncNotiToServer(@Body Map<String, Object> body);
}
