// Stand-in for com.applovin.mediation.MaxAd of the AppLovin MAX ad SDK (not served): a loaded ad as the
// listener callbacks name it; the app reads nothing from it.
package com.applovin.mediation;

public interface MaxAd {
}
