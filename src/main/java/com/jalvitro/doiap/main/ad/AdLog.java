/*
 * Static logging helpers for ad code; the info, warning and error calls forward their message to
 * DLog with an "[AD]" prefix, so ad messages can be told apart from other log output.
 */
package com.jalvitro.doiap.main.ad;

import androidx.annotation.NonNull;

import com.jalvitro.doiap.main.util.DLog;

/**
 * Logging wrapper for ad-related operations
 */
public class AdLog {
    public static final String TAG = "AdManager";


    public static void d(@NonNull final String message) {

    }

    public static void i(@NonNull final String message) {
        DLog.i("[AD] " + message);
    }

    public static void w(@NonNull final String message) {
        DLog.w("[AD] " + message);
    }

    public static void e(@NonNull final String message) {
        DLog.e("[AD] " + message);
    }

    public static void logRevenue(final String adUnitId, final double revenue, final String currency) {
    }

    public static void logEvent(final String eventName, final String adFormat, final String adUnitId) {
    }
}
