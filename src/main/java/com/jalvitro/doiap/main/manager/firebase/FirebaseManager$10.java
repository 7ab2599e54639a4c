/*
 * Handles the server reply to a notification sync upload. On HTTP 200 with a body, a network
 * executor task marks the alarm sync complete for the returned uid, removes that uid from the
 * pending notiTaskList and then frees inUseConnection. Any other status or a failure only frees
 * the flag.
 */
package com.jalvitro.doiap.main.manager.firebase;

import com.jalvitro.doiap.main.manager.firebase.model.NmSyncNotiToServer;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirebaseManager$10 implements Callback<NmSyncNotiToServer> {
   public final FirebaseManager this$0;

   public FirebaseManager$10(final FirebaseManager this$0) {
      this.this$0 = this$0;
   }

   public void onResponse(Call<NmSyncNotiToServer> call, Response<NmSyncNotiToServer> response) {
      if (response.code() == HttpsURLConnection.HTTP_OK && response.body() != null) {
         this.this$0.executors.networkIO().execute(() -> {
            if (response.body().data != null && response.body().data.get("uid") != null) {
               this.this$0.dataRepository.updateCompleteAlarmSync((String) response.body().data.get("uid"));
               // indexOf returns -1 when the uid is not pending, so the bounds check below skips
               // the removal in that case.
               int findIndex = this.this$0.notiTaskList.indexOf(response.body().data.get("uid"));
               if (findIndex >= 0 && findIndex < this.this$0.notiTaskList.size()) {
                  this.this$0.notiTaskList.remove(findIndex);
               }
            }
            // Cleared inside the task, after the list update, so the flag is released only once
            // that work has finished.
            this.this$0.inUseConnection = false;
         });
      } else {
         this.this$0.inUseConnection = false;
      }
   }

   public void onFailure(Call<NmSyncNotiToServer> call, Throwable t) {
      this.this$0.inUseConnection = false;
   }
}
