/*
 * DialogFragment base that shows the dialog only once at a time and only while the FragmentManager
 * can still commit, dismisses while allowing state loss, reports dismissal to an optional
 * listener, and gives subclasses a 500 ms check against repeated button clicks.
 */
package com.jalvitro.doiap.main.base;

import android.content.DialogInterface;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class BaseDialog extends DialogFragment {
	public boolean isOpen = false;
	public DismissListener dismissListener;

	public long btnClickTime = 0;
	public static final long DOUBLE_CLICK_TIME_DELTA = 500;//milliseconds
	
	@Override
	public void show(FragmentManager manager, String tag) {
		// isOpen is set before super.show so a second call arriving before the dialog appears is
		// ignored; showing after the state is saved would throw IllegalStateException.
		if (isOpen == false) {
			if(!manager.isDestroyed() && !manager.isStateSaved()){
				isOpen = true;
				super.show(manager, tag);
			}
		}
	}

	@Override
	public void dismiss() {
		// Avoids the IllegalStateException that dismiss() throws after the host's state has been
		// saved.
		super.dismissAllowingStateLoss();
	}
	
	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		// Clearing the flag here lets the same instance be shown again.
		isOpen = false;

		if (dismissListener != null) {
			dismissListener.dialogDismissed();
		}
	}

	public void setDismissListener(DismissListener listener) {
		dismissListener = listener;
	}
	
	public interface DismissListener {
		void dialogDismissed();
	}

	/**
	 * Returns true if a button was clicked again within DOUBLE_CLICK_TIME_DELTA of the last click,
	 * so the repeated action can be ignored.
	 */
	public boolean checkDoubleClick() {
		// The time is updated only for accepted clicks: last accepted at 1000 ms, a tap at 1300 ms
		// returns true, a tap at 1600 ms returns false and becomes the new reference.
		if (SystemClock.elapsedRealtime() - btnClickTime < DOUBLE_CLICK_TIME_DELTA) {
			return true;
		}

		btnClickTime = SystemClock.elapsedRealtime();
		return false;
	}

}
