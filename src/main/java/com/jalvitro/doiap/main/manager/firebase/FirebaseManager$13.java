/*
 * Receives the active-data reply. A 200 response with a body goes to responseActiveData on the
 * disk executor with false as its second argument. Otherwise inUseConnection is freed, the sync
 * document listener is set again, and the status code is logged.
 */
package com.jalvitro.doiap.main.manager.firebase;

import com.jalvitro.doiap.main.manager.firebase.model.NmSync;
import com.jalvitro.doiap.main.util.DLog;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirebaseManager$13 implements Callback<NmSync> {
   public final FirebaseManager this$0;

   public FirebaseManager$13(final FirebaseManager this$0) {
      this.this$0 = this$0;
   }

   public void onResponse(Call<NmSync> call, Response<NmSync> response) {
      if (response.code() == HttpsURLConnection.HTTP_OK && response.body() != null) {
         // inUseConnection is not cleared on this path.
         this.this$0.executors.diskIO().execute(() -> this.this$0.responseActiveData(response.body(), false));
      } else {
         this.this$0.inUseConnection = false;
         this.this$0.setSyncDocumentListener();
         DLog.w(String.format("response code : %d", response.code()));
      }
   }

   public void onFailure(Call<NmSync> call, Throwable t) {
      // A transport failure logs the stack trace, while the error-status branch logs the code.
      t.printStackTrace();
      this.this$0.inUseConnection = false;
      this.this$0.setSyncDocumentListener();
   }
}
