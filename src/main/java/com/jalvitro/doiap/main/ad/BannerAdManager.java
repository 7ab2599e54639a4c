package com.jalvitro.doiap.main.ad;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseActivity;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.util.ScreenUtils;
import com.jalvitro.doiap.main.util.ThemeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * BannerAdManager - manages a single shared MaxAdView across activities.
 * 
 * The same MaxAdView instance is reused, detached from its previous container
 * and reattached to the container of the activity showing it. State is tracked
 * per activity.
 */
public class BannerAdManager {
    /**
     * Applies only after a successful load, because lastLoadTime is set only in onAdLoaded. A load
     * at 10000 ms blocks further loads until 13000 ms.
     */
    private static final long MIN_LOAD_INTERVAL_MS = 3000; // 3 seconds minimum between loads
    
    private static BannerAdManager instance;
    
    private MaxAdView maxAdView;
    /**
     * These flags are written from ad listener callbacks and read from UI calls.
     */
    private volatile boolean isLoadingAd = false;
    private volatile boolean isAdLoaded = false;
    private volatile boolean isInitialized = false;
    private long lastLoadTime = 0;
    
    // Track the current activity and container
    private WeakReference<BaseActivity> currentActivityRef;
    /**
     * Weak references keep a finished activity or view from being retained. get() may return null.
     */
    private WeakReference<ViewGroup> currentContainerRef;
    
    // Callbacks waiting for initialization to finish
    private final List<Runnable> pendingCallbacks = new ArrayList<>();
    
    // Track state for each activity
    private final Map<String, ActivityState> activityStates = new ConcurrentHashMap<>();
    
    /**
     * Stored under a key built from the activity's simple class name and identity. Each instance
     * has its own entry.
     */
    private static class ActivityState {
        WeakReference<ViewGroup> containerRef;
        boolean isAttached = false;
        boolean isPaused = false;
        
        ActivityState(ViewGroup container) {
            this.containerRef = new WeakReference<>(container);
        }
        
        ViewGroup getContainer() {
            return containerRef != null ? containerRef.get() : null;
        }
    }

    /**
     * Synchronized, so only one instance is ever created.
     */
    public static synchronized BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    /**
     * Initialize the banner ad manager once remote config has been fetched.
     */
    public void initialize(final BaseActivity activity) {
        // Each call before the view exists starts another fetch. initializeBannerInternal discards
        // the extra runs.
        if (isInitialized || FlavorManager.sharedInstance().isPaid() || isExistRad()) {
            return;
        }
        
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                // Runs whether the fetch succeeded or failed.
                initializeBannerInternal(activity);
            }
        });
    }
    
    private void initializeBannerInternal(BaseActivity activity) {
        // Prevent double initialization
        if (isInitialized || maxAdView != null) {
            return;
        }
        
        // The check is deferred until AdManager is ready. If the activity is destroyed by then,
        // the method returns and pendingCallbacks stay queued.
        if (!AdManager.getInstance().isInitialized()) {
            AdManager.getInstance().addInitializationCallback(() -> initializeBannerInternal(activity));
            return;
        }

        if (activity == null || activity.isDestroyed()) {
            return;
        }

        // Tablets and phones use different ad units.
        String adUnitId = FlavorManager.sharedInstance().getBannerAdKey(ScreenUtils.isTabletScreen(activity));

        // A single view is created with this activity's context. It is then reused in every other
        // activity's container.
        maxAdView = new MaxAdView(adUnitId, activity);
        maxAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(@NonNull MaxAd ad) {
                // A successful load starts the 3 s rate-limit window.
                isLoadingAd = false;
                isAdLoaded = true;
                lastLoadTime = System.currentTimeMillis();
            }

            @Override
            public void onAdDisplayed(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdHidden(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdClicked(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                isLoadingAd = false;
                AdLog.e("Banner Ad Load Failed: " + adUnitId + ", Error: " + error.getMessage() + ", Code: " + error.getCode());

                // Error code 204 is never retried. Any other failure retries once after 30000 ms
                // (30 s) on the main looper, still subject to loadBannerAd's checks.
                if (error.getCode() != 204) {
                    // No retry on error code 204; otherwise retry after a delay
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        loadBannerAd();
                    }, 30000);
                }
            }

            @Override
            public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
            }

            @Override
            public void onAdExpanded(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(@NonNull MaxAd ad) {
            }
        });

        // Full width, with a fixed height from the banner_height dimension.
        int height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        );
        maxAdView.setLayoutParams(layoutParams);
        maxAdView.setBackgroundColor(Color.TRANSPARENT);
        
        // This flag is set before the pending callbacks run, so queued showBannerIn calls attach
        // instead of queueing again.
        isInitialized = true;
        
        // Execute any pending callbacks
        for (Runnable callback : pendingCallbacks) {
            callback.run();
        }
        pendingCallbacks.clear();
        
        // If a replayed showBannerIn already started a load, isLoadingAd makes this call return.
        loadBannerAd();
    }
    
    /**
     * Show the banner ad in the specified container for the given activity.
     */
    public void showBannerIn(final BaseActivity activity, final ViewGroup container) {
        if (FlavorManager.sharedInstance().isPaid() || isExistRad()) {
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            return;
        }
        
        // If not initialized yet, queue the callback
        if (!isInitialized) {
            // Every call made while uninitialized queues its own replay and triggers another
            // initialize.
            pendingCallbacks.add(() -> showBannerIn(activity, container));
            initialize(activity);
            return;
        }
        
        // Validate inputs
        if (activity == null || activity.isDestroyed() || container == null || maxAdView == null) {
            return;
        }
        
        // Check if we're already attached to this container
        ViewGroup currentContainer = currentContainerRef != null ? currentContainerRef.get() : null;
        // The view is already in this container, so only its visibility is restored and nothing
        // reloads.
        if (currentContainer == container && maxAdView.getParent() == container) {
            container.setVisibility(View.VISIBLE);
            return;
        }
        
        // Detach from current container if different
        detachFromCurrentContainer();
        
        // Attach to new container
        currentActivityRef = new WeakReference<>(activity);
        currentContainerRef = new WeakReference<>(container);
        
        // The container background is reapplied from the theme on every attach.
        container.setBackground(
                ThemeUtil.getInstance().getBannerAdContainerBackground(false)
        );

        // Clear container and add banner
        container.removeAllViews();
        
        // Detach MaxAdView from its current parent if any
        ViewGroup parent = (ViewGroup) maxAdView.getParent();
        // The view is removed from any parent first, because addView throws when the view already
        // has one.
        if (parent != null) {
            parent.removeView(maxAdView);
        }
        
        // Add to new container
        try {
            // On failure the error is only logged, and the container is left empty.
            container.addView(maxAdView);
            container.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AdLog.e("Error adding banner to container: " + e.getMessage());
        }
        
        // Load ad if needed
        if (!isAdLoaded && !isLoadingAd) {
            // Moving an already-loaded banner to another container does not reload it.
            loadBannerAd();
        }
    }
    

    /**
     * Detach the MaxAdView from its current container.
     */
    private void detachFromCurrentContainer() {
        if (maxAdView != null) {
            ViewGroup parent = (ViewGroup) maxAdView.getParent();
            if (parent != null) {
                parent.removeView(maxAdView);
            }
        }
    }

    /**
     * Hide the banner ad.
     */
    public void hideBanner() {
        // Every registered container is hidden, but the view stays attached.
        ViewGroup container = currentContainerRef != null ? currentContainerRef.get() : null;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        
        // Also hide any other registered containers
        for (Map.Entry<String, ActivityState> entry : activityStates.entrySet()) {
            ViewGroup state = entry.getValue().getContainer();
            if (state != null) {
                state.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Show the banner ad in its current container.
     */
    public void showBanner() {
        // Only the current container is shown. Other registered containers keep their state.
        if (FlavorManager.sharedInstance().isPaid() || isExistRad()) {
            hideBanner();
            return;
        }
        
        ViewGroup container = currentContainerRef != null ? currentContainerRef.get() : null;
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Check if the ad is currently showing in the given activity.
     */
    public boolean isShowingInActivity(BaseActivity activity) {
        // Compares references. A null argument matches when there is no current activity or it has
        // been collected.
        BaseActivity currentActivity = currentActivityRef != null ? currentActivityRef.get() : null;
        return currentActivity == activity;
    }

    /**
     * Get a key for an activity, based on its class name and identity.
     */
    private String getActivityKey(BaseActivity activity) {
        // Instances of the same class map to different keys.
        if (activity != null) {
            return activity.getClass().getSimpleName() + "@" + System.identityHashCode(activity);
        }
        return "null";
    }
    
    /**
     * Load the banner ad with rate limiting.
     */
    private void loadBannerAd() {
        // Only the paid flavor blocks loading here. "rad" does not.
        if (FlavorManager.sharedInstance().isPaid() || isLoadingAd) {
            return;
        }
        
        // Check rate limiting
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastLoadTime < MIN_LOAD_INTERVAL_MS) {
            return;
        }
        
        // isLoadingAd is set only when a view exists to load.
        if (maxAdView != null) {
            isLoadingAd = true;
            maxAdView.loadAd();
        }
    }

    /**
     * Check whether a "rad" preference value is stored.
     */
    private boolean isExistRad() {
        return !TextUtils.isEmpty(PreferencesManager.sharedInstance().getString("rad"));
    }

    /**
     * Check if the manager is initialized.
     */
    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * Check if an ad is loaded.
     */
    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    /**
     * Destroy the banner ad manager and clean up resources.
     */
    public void destroy() {
        // A later initialize builds a new view. lastLoadTime keeps its value.
        if (maxAdView != null) {
            maxAdView.destroy();
            maxAdView = null;
        }
        isInitialized = false;
        isAdLoaded = false;
        isLoadingAd = false;
        pendingCallbacks.clear();
        activityStates.clear();
        
        if (currentActivityRef != null) {
            currentActivityRef.clear();
            currentActivityRef = null;
        }
        if (currentContainerRef != null) {
            currentContainerRef.clear();
            currentContainerRef = null;
        }
    }
    
    /**
     * Handle activity resume: restarts auto refresh and reattaches the banner
     * to this activity's container.
     */
    public void onActivityResume(BaseActivity activity) {
        // Only activities registered through attachToActivity are handled.
        if (activity == null) return;
        
        String activityKey = getActivityKey(activity);
        ActivityState state = activityStates.get(activityKey);
        if (state != null) {
            state.isPaused = false;
            
            ViewGroup container = state.getContainer();
            // Reattaching moves the shared view out of whichever activity last held it.
            if (container != null && !FlavorManager.sharedInstance().isPaid() && !isExistRad()) {
                // Re-attach the banner to this activity's container
                showBannerIn(activity, container);
            } else if (container != null) {
                container.setVisibility(View.GONE);
            }
            
            // Only start auto refresh if this is the current activity showing the ad
            BaseActivity currentActivity = currentActivityRef != null ? currentActivityRef.get() : null;
            // Auto refresh restarts only for the activity currently holding the banner.
            if (currentActivity == activity && maxAdView != null) {
                maxAdView.startAutoRefresh();
            }
        }
    }
    
    /**
     * Handle activity pause: marks the activity as paused and stops auto refresh.
     */
    public void onActivityPause(BaseActivity activity) {
        if (activity == null) return;
        
        String activityKey = getActivityKey(activity);
        ActivityState state = activityStates.get(activityKey);
        if (state != null) {
            state.isPaused = true;
            
            // Stop auto refresh when paused
            BaseActivity currentActivity = currentActivityRef != null ? currentActivityRef.get() : null;
            if (currentActivity == activity && maxAdView != null) {
                maxAdView.stopAutoRefresh();
            }
        }
    }
    
    /**
     * Attach to an activity with a specific container
     */
    public void attachToActivity(BaseActivity activity, ViewGroup container) {
        if (activity == null || container == null) {
            AdLog.w("Cannot attach to null activity or container");
            return;
        }
        
        String activityKey = getActivityKey(activity);
        
        // No state is registered here, so later resume and pause calls do nothing for this
        // activity.
        if (FlavorManager.sharedInstance().isPaid() || isExistRad()) {
            container.setVisibility(View.GONE);
            return;
        }
        
        // Set up activity state
        activityStates.put(activityKey, new ActivityState(container));
        
        // Show banner immediately
        showBannerIn(activity, container);
    }
    
    /**
     * Detach from an activity
     * This cleans up the state for that activity
     */
    public void detachFromActivity(BaseActivity activity) {
        if (activity == null) return;
        
        String activityKey = getActivityKey(activity);
        // Removal is by instance key, so entries of other instances of the same class remain.
        activityStates.remove(activityKey);
        
        // If this is the current activity, detach the ad
        BaseActivity currentActivity = currentActivityRef != null ? currentActivityRef.get() : null;
        // The view is removed but not destroyed, so it can be attached again elsewhere.
        if (currentActivity == activity) {
            detachFromCurrentContainer();
            currentActivityRef = null;
            currentContainerRef = null;
        }
    }
}
