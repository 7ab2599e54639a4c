// Stand-in for com.applovin.sdk.AppLovinSdkInitializationConfiguration of the AppLovin MAX ad SDK (not
// served): what the app passes to initialize. Initialization goes to no server, so the SDK key, mediation
// provider and test device ids are accepted and not kept.
package com.applovin.sdk;

import java.util.List;

public class AppLovinSdkInitializationConfiguration {

    private AppLovinSdkInitializationConfiguration() {}

    public static Builder builder(String sdkKey) {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {}

        public Builder setMediationProvider(String mediationProvider) {
            return this;
        }

        public Builder setTestDeviceAdvertisingIds(List<String> testDeviceAdvertisingIds) {
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration();
        }
    }
}
