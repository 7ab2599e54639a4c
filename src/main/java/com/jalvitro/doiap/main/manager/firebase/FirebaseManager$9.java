/*
 * Receives the reply to a repeat upload. Every HTTP outcome ends with syncRequestComplete followed
 * by freeing inUseConnection, either in a disk executor task after a 200 with a body or directly
 * otherwise. A transport failure only frees the flag.
 */
package com.jalvitro.doiap.main.manager.firebase;

import com.jalvitro.doiap.main.manager.firebase.model.NmSyncRepeatToServer;

import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirebaseManager$9 implements Callback<NmSyncRepeatToServer> {
   public final FirebaseManager this$0;

   public FirebaseManager$9(final FirebaseManager this$0) {
      this.this$0 = this$0;
   }

   public void onResponse(Call<NmSyncRepeatToServer> call, Response<NmSyncRepeatToServer> response) {
      if (response.code() == HttpsURLConnection.HTTP_OK && response.body() != null) {
         this.this$0.executors.diskIO().execute(() -> {
            Map<String, Object> data = response.body().data;

            // A non-null but empty data map ends here, while a null or non-empty map falls through
            // to the same completion steps below.
            if (data != null && data.size() < 1) {
               this.this$0.syncRequestComplete();
               this.this$0.inUseConnection = false;
               return;
            }
            this.this$0.syncRequestComplete();
            this.this$0.inUseConnection = false;
         });
      } else {
         this.this$0.syncRequestComplete();
         this.this$0.inUseConnection = false;
      }
   }

   public void onFailure(Call<NmSyncRepeatToServer> call, Throwable t) {
      // syncRequestComplete is not called on a transport failure.
      this.this$0.inUseConnection = false;
   }
}
