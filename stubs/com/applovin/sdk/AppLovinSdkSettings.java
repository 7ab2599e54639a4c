// Stand-in for com.applovin.sdk.AppLovinSdkSettings of the AppLovin MAX ad SDK (not served): no ad is ever
// shown, so the settings the app applies before initialization are accepted and not kept.
package com.applovin.sdk;

public class AppLovinSdkSettings {

    AppLovinSdkSettings() {}

    public void setCreativeDebuggerEnabled(boolean creativeDebuggerEnabled) {
    }

    public void setMuted(boolean muted) {
    }

    public void setVerboseLogging(boolean verboseLogging) {
    }
}
