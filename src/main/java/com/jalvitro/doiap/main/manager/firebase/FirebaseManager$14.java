/*
 * Receives the reply to a merge upload. A 200 response with a body goes to responseMergeToServer
 * on the disk executor with false as its flag. Any other status or a transport failure frees
 * inUseConnection and sets the sync document listener again.
 */
package com.jalvitro.doiap.main.manager.firebase;

import com.jalvitro.doiap.main.manager.firebase.model.NmSync;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirebaseManager$14 implements Callback<NmSync> {
   public final FirebaseManager this$0;

   public FirebaseManager$14(final FirebaseManager this$0) {
      this.this$0 = this$0;
   }

   public void onResponse(Call<NmSync> call, Response<NmSync> response) {
      if (response.code() == HttpsURLConnection.HTTP_OK && response.body() != null) {
         // Unlike the error branches, this path leaves inUseConnection as it is.
         this.this$0.executors.diskIO().execute(() -> this.this$0.responseMergeToServer(response.body(), false));
      } else {
         this.this$0.inUseConnection = false;
         this.this$0.setSyncDocumentListener();
      }
   }

   public void onFailure(Call<NmSync> call, Throwable t) {
      t.printStackTrace();
      this.this$0.inUseConnection = false;
      this.this$0.setSyncDocumentListener();
   }
}
