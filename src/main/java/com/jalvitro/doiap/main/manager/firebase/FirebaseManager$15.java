/*
 * Pulls data used to refresh the widget. On HTTP 200 with a body, a positive syncDate is saved as
 * lastFetchTimestamp, then groups and tasks are merged through dataRepository on the disk
 * executor. SYNC_DATA_COMPLETE is posted and the widget handler is messaged only if a merge
 * reports a change. Errors and failures are only logged, and inUseConnection is never touched.
 */
package com.jalvitro.doiap.main.manager.firebase;

import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.manager.firebase.model.NmFetchData;
import com.jalvitro.doiap.main.ui.MessageEvent;
import com.jalvitro.doiap.main.util.DLog;

import javax.net.ssl.HttpsURLConnection;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirebaseManager$15 implements Callback<NmFetchData> {
   public final FirebaseManager this$0;

   public FirebaseManager$15(final FirebaseManager this$0) {
      this.this$0 = this$0;
   }

   public void onResponse(Call<NmFetchData> call, Response<NmFetchData> response) {
      if (response.code() == HttpsURLConnection.HTTP_OK && response.body() != null) {
         final NmFetchData data = response.body();
         DLog.d("fetchDataForWidget success: syncDate=" + data.syncDate);
         // A syncDate of zero or less leaves the stored lastFetchTimestamp unchanged; the
         // timestamp is written on the callback thread, before the merges run.
         if (data.syncDate > 0) {
            PreferencesManager.sharedInstance().put("lastFetchTimestamp", data.syncDate);
         }
         this.this$0.executors.diskIO().execute(() -> {
            boolean hasChanges = false;
            if (data.groupList != null && !data.groupList.isEmpty()) {
               hasChanges = this.this$0.dataRepository.syncGroupFromServer(data.groupList);
            }
            if (data.taskList != null && !data.taskList.isEmpty()) {
               // |= evaluates both sides, so the task merge runs even when groups already changed;
               // groups false and tasks true gives true.
               hasChanges |= this.this$0.dataRepository.syncTaskFromServer(data.taskList);
            }
            if (hasChanges) {
               EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SYNC_DATA_COMPLETE));
               // Message 2 reaches the widget refresh handler after a 500 ms delay.
               BaseApp.sharedInstance().widgetRefreshHandler.sendEmptyMessageDelayed(2, 500);
            }
         });
      } else {
         DLog.e("fetchDataForWidget failed: " + response.code());
      }
   }

   public void onFailure(Call<NmFetchData> call, Throwable t) {
      DLog.e("fetchDataForWidget error: " + t.getMessage());
   }
}
