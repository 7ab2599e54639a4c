/*
 * Receives the reply to an upload sync. A 200 response with a body goes to responseSyncToServer on
 * the disk executor. Any other status calls syncRequestComplete and frees inUseConnection.
 * Transport failures free the flag, then send network errors to handleNetworkError and others to
 * syncRequestComplete.
 */
package com.jalvitro.doiap.main.manager.firebase;

import com.jalvitro.doiap.main.manager.firebase.model.NmSync;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirebaseManager$8 implements Callback<NmSync> {
   public final FirebaseManager this$0;

   public FirebaseManager$8(final FirebaseManager this$0) {
      this.this$0 = this$0;
   }

   public void onResponse(Call<NmSync> call, Response<NmSync> response) {
      if (response.code() == HttpsURLConnection.HTTP_OK && response.body() != null) {
         // inUseConnection stays as it is on this path.
         this.this$0.executors.diskIO().execute(() -> this.this$0.responseSyncToServer(response.body()));
      }
      else {
         this.this$0.syncRequestComplete();
         this.this$0.inUseConnection = false;
      }
   }

   public void onFailure(Call<NmSync> call, Throwable t) {
      t.printStackTrace();
      this.this$0.inUseConnection = false;
      if (this.this$0.isNetworkError(t)) {
         this.this$0.handleNetworkError();
      } else {
         this.this$0.syncRequestComplete();
      }
   }
}
