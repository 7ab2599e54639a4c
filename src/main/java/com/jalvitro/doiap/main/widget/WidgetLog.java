/*
 * Writes debug and error log lines under the DoWidget tag, only when BaseApp.DEBUG is set.
 */
package com.jalvitro.doiap.main.widget;

import android.util.Log;

import com.jalvitro.doiap.main.base.BaseApp;

public final class WidgetLog {
    public static final String TAG = "DoWidget";

    public static void d(String message) {
        if (BaseApp.DEBUG) Log.d(TAG, message);
    }

    public static void e(String message) {
        if (BaseApp.DEBUG) Log.e(TAG, message);
    }
}
