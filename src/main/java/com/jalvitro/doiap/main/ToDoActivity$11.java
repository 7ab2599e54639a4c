package com.jalvitro.doiap.main;

import android.view.View;
import android.view.ViewTreeObserver;

    /**
     * Runs on every global layout pass. It recomputes the padding while the keyboard accessory is
     * visible and resets it when the accessory is gone or invisible.
     */
    public class ToDoActivity$11 implements ViewTreeObserver.OnGlobalLayoutListener {
        public final ToDoActivity activity;
        public ToDoActivity$11(final ToDoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            // The padding update is posted so it runs after the current layout pass.
            if (activity.binding.keyboardAcc.getVisibility() == View.VISIBLE) {
                // Post to ensure layout is complete
                activity.binding.keyboardAcc.post(() -> activity.updatePaddingForKeyboardAcc());
            } else if (activity.binding.keyboardAcc.getVisibility() == View.GONE || 
                       activity.binding.keyboardAcc.getVisibility() == View.INVISIBLE) {
                // Keyboard accessory is hidden, reset padding to default
                activity.resetPaddingToDefault();
            }
        }
    }
