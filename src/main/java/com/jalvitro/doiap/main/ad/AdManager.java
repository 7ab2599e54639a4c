/*
 * Starts the AppLovin MAX SDK for the non-paid flavor after settling user consent. initAd stores
 * the application and activity. If AppLovin consent is already granted it goes straight to
 * initMediation; otherwise it asks the UMP SDK for consent info and may show a consent form first.
 * initMediation copies the UMP result into AppLovin's consent flag and starts the SDK. Code that
 * needs ads registers through addInitializationCallback, and queued callbacks run once the SDK
 * reports completion. A non-empty "rad" preference makes the manager report itself initialized
 * without the SDK.
 */
package com.jalvitro.doiap.main.ad;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.util.DLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

public class AdManager {
    /**
     * Created lazily on the first getInstance call; that one instance holds every field below.
     */
    public static AdManager mInstance;
    /**
     * While true, a call to initAd does nothing, so only one consent and start-up sequence runs at
     * a time.
     */
    public boolean isInitializing = false;
    private Application mApplication;
    private AppCompatActivity mActivity;
    /**
     * Assigned only by checkAdmobGDPR, so it stays null until the consent path has run.
     */
    private ConsentInformation mConsentInformation;
    /**
     * Filled by addInitializationCallback before the SDK is ready; emptied by
     * notifyInitializationCallbacks or destroy.
     */
    private List<Runnable> mInitializationCallbacks = new ArrayList<>();

    public static AdManager getInstance() {
        if (mInstance == null) {
            mInstance = new AdManager();
        }
        return mInstance;
    }

    public boolean isInitialized() {
        // A non-empty "rad" preference counts as initialized even if initAd never ran.
        if (isExistRad()) {
            return true;
        }

        // Both references are set only by initAd. For the paid flavor isAppLovinInitialized is
        // false, so this line is false for that flavor.
        return mApplication != null && mActivity != null && isAppLovinInitialized(mApplication);
    }

    public void destroy(){
        // For the paid flavor the queue is left as it is; other fields are never reset here.
        if (FlavorManager.sharedInstance().isPaid()) {
            return;
        }
        mInitializationCallbacks.clear();
    }

    public void addInitializationCallback(Runnable callback) {
        // When already initialized, the callback runs at once on the caller's thread. Otherwise it
        // waits in the queue until the SDK completion callback runs.
        if (isInitialized()) {
            callback.run();
        } else {
            mInitializationCallbacks.add(callback);
        }
    }

    private void notifyInitializationCallbacks() {
        // Callbacks run in the order they were added, then the list is cleared so none runs twice.
        for (Runnable callback : mInitializationCallbacks) {
            callback.run();
        }
        mInitializationCallbacks.clear();
    }

    private boolean isAppLovinInitialized(Application application) {
        // The paid flavor never touches the AppLovin SDK.
        if (FlavorManager.sharedInstance().isPaid()) {
            return false;
        }
        return AppLovinSdk.getInstance(application.getApplicationContext()).isInitialized();
    }

    /**
     * isInitializing is reset only in the SDK completion callback. Repeat calls during the consent
     * flow or SDK start-up are ignored.
     */
    public void initAd(@NonNull final Application application, @NonNull final AppCompatActivity activity) {
        // Nothing is stored for the paid flavor, so isInitialized stays false unless "rad" is set.
        if (FlavorManager.sharedInstance().isPaid()) {
            return;
        }
        AdLog.d("initAd");
        AdLog.d("isInitializing = " + isInitializing);
        AdLog.d("AppLovinSdk isInitialized = " + isAppLovinInitialized(application));

        // The flag is set before any async work starts, so a second initAd during the consent flow
        // is ignored.
        if (!isInitializing) {
            isInitializing = true;
            mApplication = application;
            mActivity = activity;

            DLog.d("hasUserConsent: " + AppLovinPrivacySettings.hasUserConsent(mActivity));
            DLog.d("isUserConsentSet: " + AppLovinPrivacySettings.isUserConsentSet(mActivity));

            // Consent already granted in AppLovin skips the UMP request entirely.
            if (AppLovinPrivacySettings.hasUserConsent()) {
                initMediation();
            } else {
                checkAdmobGDPR();
            }
        }
    }

    private void checkAdmobGDPR() {
        // The request marks the user as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        mConsentInformation = UserMessagingPlatform.getConsentInformation(mActivity);

        // Every result leads to initMediation, a shown form once it is dismissed: a failed update
        // initializes anyway.
        mConsentInformation.requestConsentInfoUpdate(
                mActivity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // The form path is taken only when consent is REQUIRED and a form exists.
                        // For example, NOT_REQUIRED, or REQUIRED with no form available, goes
                        // straight to initMediation.
                        if (mConsentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED &&
                                mConsentInformation.isConsentFormAvailable()) {
                            loadFormGDPR();
                        } else {
                            initMediation();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(@NonNull FormError formError) {
                        initMediation();
                    }
                }
        );
    }

    private void initMediation() {
        // UMP status is mapped onto AppLovin's flag. For example, OBTAINED with AppLovin consent
        // unset sets it to true. REQUIRED leaves AppLovin's flag unchanged.
        if (!AppLovinPrivacySettings.hasUserConsent(mActivity) &&
                (mConsentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED ||
                        mConsentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED ||
                        mConsentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN)) {
            AppLovinPrivacySettings.setHasUserConsent(true, mActivity);
        }

        // Fetch Advertising ID
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mActivity);
                // Get the Advertising ID
                String advertisingId = adInfo.getId();

                // Check if the user has opted out of ad tracking
                boolean isTrackingLimited = adInfo.isLimitAdTrackingEnabled();

                // Processing the result
                mActivity.runOnUiThread(() -> {
                    DLog.d("[AdManager] Advertising ID: " + advertisingId);
                    DLog.d("[AdManager] Is Limit Ad Tracking Enabled: " + isTrackingLimited);
                });

            } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                // Lookup failures are only logged; they do not stop SDK initialization.
                DLog.e("[AdManager] Failed to get Advertising ID: " + e.getMessage());
            } catch (Exception e) {
                DLog.e("[AdManager] Unexpected error getting Advertising ID: " + e.getMessage());
            }
        });

        // Uses the SDK key from the string resources with MAX as the mediation provider and a
        // fixed list of test-device advertising IDs.
        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(mActivity.getString(R.string.applovin_sdk_key))
                .setMediationProvider(AppLovinMediationProvider.MAX)
                .setTestDeviceAdvertisingIds(Arrays.asList("00000000-0000-0000-0000-000000000001", "00000000-0000-0000-0000-000000000002"))
                .build();

        // Configure and initialize the AppLovin SDK
        AppLovinSdkSettings sdkSettings = AppLovinSdk.getInstance(mActivity.getApplicationContext()).getSettings();
        // These settings are applied before initialize is called below: creative debugger off,
        // audio muted and verbose logging off.
        sdkSettings.setCreativeDebuggerEnabled(false);
        sdkSettings.setMuted(true);
        sdkSettings.setVerboseLogging(false);

        // On completion the flag is cleared so initAd can run again, then queued callbacks run.
        // isInitialized now reports true because the SDK is initialized.
        AppLovinSdk.getInstance(mActivity).initialize(initConfig, configuration -> {
            isInitializing = false;
            notifyInitializationCallbacks(); // Notify all waiting callbacks
        });
    }

    private void loadFormGDPR() {
        UserMessagingPlatform.loadConsentForm(
                mActivity,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        // The status is read again after the form loads; if it is no longer
                        // REQUIRED, no form is shown.
                        if (mConsentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(mActivity, new ConsentForm.OnConsentFormDismissedListener() {
                                @Override
                                public void onConsentFormDismissed(@Nullable FormError formError) {
                                    // Any dismissal initializes the SDK, so queued callbacks
                                    // run; initMediation reads the consent status itself.
                                    initMediation();
                                }
                            });
                        } else {
                            initMediation();
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        // A form that fails to load still starts the SDK, so waiting callbacks are
                        // not stranded.
                        initMediation();
                    }
                }
        );
    }

    private boolean isExistRad(){
        // TextUtils.isEmpty treats both null and "" as empty, so only a stored non-empty value
        // returns true.
        return !TextUtils.isEmpty(PreferencesManager.sharedInstance().getString("rad"));
    }
}
