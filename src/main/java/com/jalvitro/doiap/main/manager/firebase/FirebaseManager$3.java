package com.jalvitro.doiap.main.manager.firebase;

import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.ui.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts TASK_CHANGED for every completion; the success flag is not checked.
 */
public class FirebaseManager$3 implements DataRepository.TaskCompleteCallback {
   public final FirebaseManager this$0;

   public FirebaseManager$3(final FirebaseManager this$0) {
      this.this$0 = this$0;
   }

   public void onComplete(boolean success) {
      EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.TASK_CHANGED));
   }
}
