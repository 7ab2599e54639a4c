// Stand-in for com.applovin.sdk.AppLovinSdkSettings of the AppLovin MAX ad SDK (not served): keeps the
// settings the app applies before initialization.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    private boolean creativeDebuggerEnabled = true;
    private boolean muted = false;
    private boolean verboseLogging = false;

    AppLovinSdkSettings() {}

    public void setCreativeDebuggerEnabled(boolean creativeDebuggerEnabled) {
        this.creativeDebuggerEnabled = creativeDebuggerEnabled;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }
}
