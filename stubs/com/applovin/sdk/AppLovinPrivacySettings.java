// Stand-in for com.applovin.sdk.AppLovinPrivacySettings of the AppLovin MAX ad SDK (not served): the
// user's consent flag, kept in the process; unset until the app sets it.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static Boolean hasUserConsent;

    private AppLovinPrivacySettings() {}

    public static synchronized void setHasUserConsent(boolean hasUserConsent, Context context) {
        AppLovinPrivacySettings.hasUserConsent = hasUserConsent;
    }

    public static synchronized boolean hasUserConsent(Context context) {
        return hasUserConsent();
    }

    public static synchronized boolean hasUserConsent() {
        return hasUserConsent != null && hasUserConsent;
    }

    public static synchronized boolean isUserConsentSet(Context context) {
        return hasUserConsent != null;
    }
}
