/*
 * Applies a sync pulled from the server. On HTTP 200 a disk executor task writes the group, task
 * and repeat lists through dataRepository, skipping any list that is null or empty. If untracked
 * local data remains, requestUntrackedDataToServer runs next; otherwise inUseConnection is freed
 * and active data is requested. Any error status, missing body or failure frees the flag and sets
 * the sync document listener again.
 */
package com.jalvitro.doiap.main.manager.firebase;

import com.jalvitro.doiap.main.manager.firebase.model.NmSync;

import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirebaseManager$12 implements Callback<NmSync> {
   public final FirebaseManager this$0;

   public FirebaseManager$12(final FirebaseManager this$0) {
      this.this$0 = this$0;
   }

   public void onResponse(Call<NmSync> call, Response<NmSync> response) {
      if (response.code() == HttpsURLConnection.HTTP_OK && response.body() != null) {
         this.this$0.executors.diskIO().execute(() -> {

            NmSync nmSync = response.body();

            if (nmSync.groupList != null && !nmSync.groupList.isEmpty()) {
               this.this$0.dataRepository.syncGroupFromServer(nmSync.groupList);
            }
            if (nmSync.taskList != null && !nmSync.taskList.isEmpty()) {
               this.this$0.dataRepository.syncTaskFromServer(nmSync.taskList);
            }
            if (nmSync.repeatList != null && !nmSync.repeatList.isEmpty()) {
               this.this$0.dataRepository.syncRepeatFromServer(nmSync.repeatList);
            }
            // Checked only after all three merges, so it sees the local state the server data just
            // produced.
            boolean nextSync = this.this$0.dataRepository.existsUnTrackedData();
            if (nextSync) {
               this.this$0.requestUntrackedDataToServer();
            } else {
               this.this$0.inUseConnection = false;
               Map<String, Object> reqData = new HashMap<>();
               // Every entry is "Y", so the follow-up asks for tasks, groups and repeats together,
               // with onlyUseY set as well.
               reqData.put("reqTask", "Y");
               reqData.put("reqGroup", "Y");
               reqData.put("reqRepeat", "Y");
               reqData.put("onlyUseY", "Y");
               this.this$0.requestActiveData(reqData);
            }
         });
      } else {
         // A non-200 status or null body abandons this pull without touching local data.
         this.this$0.inUseConnection = false;
         this.this$0.setSyncDocumentListener();
      }
   }

   public void onFailure(Call<NmSync> call, Throwable t) {
      this.this$0.inUseConnection = false;
      this.this$0.setSyncDocumentListener();
   }
}
