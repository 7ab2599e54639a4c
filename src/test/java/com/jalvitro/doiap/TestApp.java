package com.jalvitro.doiap;

import android.content.pm.ProviderInfo;
import android.provider.Settings;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.jalvitro.doiap.main.ad.AdManager;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.AppDatabase;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.manager.AnalyticsManager;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.util.FontsLoader;

/**
 * The manifest's BaseApp, started the same way for every test. Robolectric keeps static fields from
 * one test to the next in the same JVM, so the app's singletons, which would still point at the
 * previous test's files, are cleared first.
 */
public class TestApp extends BaseApp {

    @Override
    public void onCreate() {
        if (AppDatabase._sharedInstance != null) AppDatabase._sharedInstance.close();
        AppDatabase._sharedInstance = null;
        DataRepository._sharedInstance = null;
        PreferencesManager.mInstance = null;
        stopSync();
        FlavorManager._sharedInstance = null;
        AnalyticsManager._sharedInstance = null;
        FontsLoader._sharedInstance = null;
        AdManager.mInstance = null;
        // EventBus.getDefault() is a static too: a new bus, so screens left open by earlier tests hear no events.
        // ThemeUtil and BannerAdManager keep their singletons in private statics (ThemeUtil holds the prefs).
        clear(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        clear(com.jalvitro.doiap.main.util.ThemeUtil.class, "instance");
        clear(com.jalvitro.doiap.main.ad.BannerAdManager.class, "instance");
        // A fresh install: the Auth stand-in's session of the previous test is gone, and the device has an
        // ANDROID_ID (Robolectric gives none), which the app uses as this device's id.
        FirebaseAuth.getInstance().signOut();
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Android runs the manifest's providers before Application.onCreate; Robolectric runs none, so the
        // default FirebaseApp that FirebaseInitProvider makes from the google-services strings is made here.
        FirebaseApp.clearInstancesForTest();
        ProviderInfo firebaseInit = new ProviderInfo();
        firebaseInit.authority = getPackageName() + ".firebaseinitprovider";
        new FirebaseInitProvider().attachInfo(this, firebaseInit);
        super.onCreate();
    }

    private static void clear(Class<?> type, String field) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * On a device the previous start's process is gone; here its sync manager still runs. It ends its work
     * with the app's own calls: signed out (its listener and request methods then do nothing), its snapshot
     * listener paused, its queue emptied, its network callback released. The next sharedInstance starts anew.
     */
    public static void stopSync() {
        FirebaseManager previous = FirebaseManager._sharedInstance;
        if (previous != null) {
            previous.isSigned = false;
            previous.pauseSyncListener();
            previous.requestQueue.clear();
            previous.releaseNetworkCallback();
        }
        FirebaseManager._sharedInstance = null;
    }
}
