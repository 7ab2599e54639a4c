package com.jalvitro.doiap;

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
        FirebaseManager._sharedInstance = null;
        FlavorManager._sharedInstance = null;
        AnalyticsManager._sharedInstance = null;
        FontsLoader._sharedInstance = null;
        AdManager.mInstance = null;
        super.onCreate();
    }
}
