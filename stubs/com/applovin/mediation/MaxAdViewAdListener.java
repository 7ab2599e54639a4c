// Stand-in for com.applovin.mediation.MaxAdViewAdListener of the AppLovin MAX ad SDK (not served): the
// banner callbacks the app implements.
package com.applovin.mediation;

import androidx.annotation.NonNull;

public interface MaxAdViewAdListener {
    void onAdLoaded(@NonNull MaxAd ad);

    void onAdDisplayed(@NonNull MaxAd ad);

    void onAdHidden(@NonNull MaxAd ad);

    void onAdClicked(@NonNull MaxAd ad);

    void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error);

    void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error);

    void onAdExpanded(@NonNull MaxAd ad);

    void onAdCollapsed(@NonNull MaxAd ad);
}
