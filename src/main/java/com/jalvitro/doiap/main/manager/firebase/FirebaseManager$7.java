/*
 * Handles the reply to a sync request, holding the body and flags maps it was sent with. The reply
 * is first checked against the current user's decrypted FIR_UID. On a match with HTTP 200 and a
 * body, the body and flags go to responseSyncFromServer on the disk executor. A mismatch or error
 * status calls syncRequestComplete and frees inUseConnection. Transport failures free the flag and
 * send network errors to handleNetworkError, others to syncRequestComplete.
 */
package com.jalvitro.doiap.main.manager.firebase;

import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.manager.firebase.model.NmSync;
import com.jalvitro.doiap.main.util.AES256Chiper;
import com.jalvitro.doiap.main.util.DLog;

import java.util.Map;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirebaseManager$7 implements Callback<NmSync> {
   public final FirebaseManager this$0;
   /**
    * Its firebaseID entry names the user the request was sent for.
    */
   public final Map val$bodyObject;
   /**
    * Passed on unchanged to responseSyncFromServer.
    */
   public final Map val$flags;

   public FirebaseManager$7(final FirebaseManager this$0, final Map val$bodyObject, final Map val$flags) {
      this.this$0 = this$0;
      this.val$bodyObject = val$bodyObject;
      this.val$flags = val$flags;
   }

   /**
    * Objects.equals counts two nulls as a match, so a missing firebaseID passes when the stored
    * uid decodes to null.
    */
   public void onResponse(Call<NmSync> call, Response<NmSync> response) {
      // Drop the response if the signed-in user changed since the request was sent
      if (!Objects.equals(this.val$bodyObject.get("firebaseID"), AES256Chiper.AES_Decode(PreferencesManager.sharedInstance().getString("FIR_UID")))) {
         DLog.d("firebaseID mismatch");
         this.this$0.syncRequestComplete();
         this.this$0.inUseConnection = false;
      } else if (response.code() == HttpsURLConnection.HTTP_OK && response.body() != null) {
         this.this$0.executors.diskIO().execute(() -> this.this$0.responseSyncFromServer(response.body(), this.val$flags, false));
      } else {
         // Any exception while reading the error body is caught, so the completion and flag reset
         // below still run.
         try {
            DLog.d(response.errorBody().string());
         } catch (Exception e) {
            e.printStackTrace();
         }
         this.this$0.syncRequestComplete();
         this.this$0.inUseConnection = false;
      }
   }

   public void onFailure(Call<NmSync> call, Throwable t) {
      // Cleared before the branch, so both kinds of failure release the connection.
      this.this$0.inUseConnection = false;
      if (this.this$0.isNetworkError(t)) {
         this.this$0.handleNetworkError();
      } else {
         this.this$0.syncRequestComplete();
      }
   }
}
