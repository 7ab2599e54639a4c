// Stand-in for com.applovin.mediation.ads.MaxAdView of the AppLovin MAX ad SDK (not served): a real,
// empty banner view the app places in its containers. No ad request goes on the network, so every
// load is reported to the listener, on the main thread, as failed for want of a network.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    /** The load error this view reports: no network. */
    private static final int ERROR_CODE_NO_NETWORK = -1009;

    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxAdViewAdListener listener;
    private boolean destroyed = false;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            listener.onAdLoadFailed(adUnitId, new MaxError() {
                @Override
                public int getCode() {
                    return ERROR_CODE_NO_NETWORK;
                }

                @Override
                public String getMessage() {
                    return "No network: ad requests are not sent";
                }
            });
        });
    }

    /** No banner ever loads, so there is nothing to refresh. */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
