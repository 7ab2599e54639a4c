// Stand-in for com.google.android.ump.ConsentForm of Google's User Messaging Platform (consent SDK,
// not served): a form with nothing to show; showing it dismisses it at once without an error.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

public class ConsentForm {

    ConsentForm() {}

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
