// Stand-in for com.applovin.sdk.AppLovinMediationProvider of the AppLovin MAX ad SDK (not served): the
// mediation provider name the app selects.
package com.applovin.sdk;

public final class AppLovinMediationProvider {
    public static final String MAX = "max";

    private AppLovinMediationProvider() {}
}
