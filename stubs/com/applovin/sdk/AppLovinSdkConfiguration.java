// Stand-in for com.applovin.sdk.AppLovinSdkConfiguration of the AppLovin MAX ad SDK (not served): what
// initialization hands to its listener; the app reads nothing from it.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {

    AppLovinSdkConfiguration() {}
}
