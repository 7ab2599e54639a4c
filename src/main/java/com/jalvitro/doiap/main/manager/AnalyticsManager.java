/*
 * Logs a Firebase Analytics snapshot of the user's account state and stored settings, at most once
 * per calendar day. trackSettingsOnceDaily checks the build flavor and a stored date key in
 * PreferencesManager. It then logs three events, user_status, settings_ui and settings_behavior,
 * and saves today's date so later calls that day return false. A single lazily created shared
 * instance holds the FirebaseAnalytics handle and the preferences, and each logging method reads
 * the current values each time it runs.
 */
package com.jalvitro.doiap.main.manager;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.jalvitro.doiap.main.base.BaseApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AnalyticsManager {
    public static final String TAG = "AnalyticsManager";

    /**
     * Declared volatile so the double-checked locking in sharedInstance never lets another thread
     * see a partly constructed instance.
     */
    public static volatile AnalyticsManager _sharedInstance;

    public FirebaseAnalytics firebaseAnalytics;
    public PreferencesManager prefs;

    // One event per day only
    public static final String LAST_TRACKING_DATE_KEY = "AnalyticsLastTrackingDate";

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * threads that both passed the first check from creating two instances.
     */
    public static AnalyticsManager sharedInstance() {
        if (_sharedInstance == null) {
            synchronized (AnalyticsManager.class) {
                if (_sharedInstance == null) {
                    _sharedInstance = new AnalyticsManager();
                }
            }
        }
        return _sharedInstance;
    }

    /**
     * Reads BaseApp.sharedInstance(), so the application instance must already exist before the
     * first sharedInstance() call.
     */
    public AnalyticsManager() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(BaseApp.sharedInstance());
        prefs = PreferencesManager.sharedInstance();
    }


    /**
     * Check if tracking already done today (using SimpleDateFormat)
     */
    public final boolean hasTrackedToday() {
        // The empty default never equals an eight-digit date, so a device with no stored date is
        // treated as not yet tracked.
        String lastTrackedDate = prefs.getString(LAST_TRACKING_DATE_KEY, "");
        // Formats in the device's default time zone, so the day changes at local midnight;
        // Locale.US keeps the digits ASCII so the string comparison stays stable across device
        // locales.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return today.equals(lastTrackedDate);
    }

    /**
     * Save today's date as last tracking date
     */
    public final void markTrackedToday() {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        prefs.put(LAST_TRACKING_DATE_KEY, today);
    }

    /**
     * Check if analytics should run for current flavor
     */
    public final boolean isAnalyticsEnabled() {
        FlavorManager flavorMgr = FlavorManager.sharedInstance();
        // A paid flavor that is not Mdo returns false, a free flavor that is not spring style
        // returns true, and Mdo returns true whatever its other flags are.
        return (!flavorMgr.isPaid() && !flavorMgr.isSpringStyle()) || flavorMgr.isMdo();
    }

    /**
     * Track user status and settings (only once per day)
     */
    public boolean trackSettingsOnceDaily() {
        if (!isAnalyticsEnabled()) {
            Log.d(TAG, "Analytics disabled for this flavor");
            return false;
        }

        // The date is only saved after all three log calls return, so if one of them throws, the
        // next call on the same day runs the whole set again.
        if (hasTrackedToday()) {
            Log.d(TAG, "Already tracked today, skipping...");
            return false;
        }

        // Track all categories
        logUserStatus();
        logUISettings();
        logBehaviorSettings();

        // Mark as tracked
        markTrackedToday();
        Log.d(TAG, "Daily tracking completed");
        return true;
    }

    public final void logUserStatus() {
        // Anonymous Firebase users count as guests, the same as having no user at all.
        String status = isUserLogined() ? "member" : "guest";
        String accountType = getAccountType();
        int isRemoveAd = isAdRemoved() ? 1 : 0;

        // Set as user property
        firebaseAnalytics.setUserProperty("ad_removed", isRemoveAd == 1 ? "true" : "false");

        // Also log as event for tracking changes
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("account_type", accountType);
        bundle.putInt("ad_removed", isRemoveAd);
        firebaseAnalytics.logEvent("user_status", bundle);

        Log.d(TAG, "user_status logged - status: " + status + ", account_type: " + accountType + ", ad_removed: " + isRemoveAd);
    }

    public final boolean isUserLogined() {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        return currentUser != null && !currentUser.isAnonymous();
    }

    public final String getAccountType() {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

        if (currentUser == null) return "none";
        if (currentUser.isAnonymous()) return "anonymous";

        // Returns the first provider in the list that matches one of the three known IDs, so a
        // user linked to several providers is reported by whichever comes first; other providers
        // fall through to "unknown".
        for (UserInfo info : currentUser.getProviderData()) {
            switch (info.getProviderId()) {
                case "google.com": return "google";
                case "apple.com": return "apple";
                case "password": return "email";
            }
        }
        return "unknown";
    }

    public final boolean isAdRemoved() {
        FlavorManager flavorMgr = FlavorManager.sharedInstance();
        if (flavorMgr.isPaid()) return true;

        // Any non-empty value under "rad" counts as ads removed; the content itself is not
        // checked.
        String removedAd = prefs.getString("rad", "");
        return removedAd != null && !removedAd.isEmpty();
    }

    public final void logUISettings() {
        Bundle bundle = new Bundle();

        // UI & Appearance (15 parameters)
        int language = prefs.getInt("language", 0);
        // Stored codes outside 0 to 3 are reported as "unknown".
        bundle.putString("language", getLanguageString(language));
        bundle.putInt("theme", prefs.getInt("skin", 0));
        bundle.putInt("auto_dark_mode", prefs.getInt("auto_dark_theme", 0));
        bundle.putInt("font", prefs.getInt("fontType", 0));
        bundle.putInt("font_size", prefs.getInt("fontSize", 2));
        bundle.putInt("sound", prefs.getInt("isPlaySound", 1));
        bundle.putInt("date_format", prefs.getInt("dateDisplayType", 0));
        bundle.putInt("show_weekday", prefs.getInt("weekday", 0));
        bundle.putInt("dday_style", prefs.getInt("dDayStyle", 0));
        bundle.putInt("calendar_start", prefs.getInt("calendarStartWeekday", 0));
        bundle.putInt("clock_format", prefs.getInt("clockTimeFormat", 0));
        bundle.putInt("hide_completed", prefs.getInt("hideCompletedTaskOnList", 0));
        bundle.putInt("completed_dimmed", prefs.getInt("typeCompletedTaskDimmed", 2));
        bundle.putInt("big_color", prefs.getInt("isBigColor", 0));
        bundle.putInt("long_press_func", prefs.getInt("longPressFunc", 0));

        firebaseAnalytics.logEvent("settings_ui", bundle);
        Log.d(TAG, "settings_ui logged - 15 parameters");
    }

    public final String getLanguageString(int language) {
        switch (language) {
            case 0: return "Eng";
            case 1: return "Jp";
            case 2: return "Kor";
            case 3: return "zh-Hans";
            default: return "unknown";
        }
    }

    public final void logBehaviorSettings() {
        Bundle bundle = new Bundle();

        // Security & Basic Behavior (15 parameters)
        bundle.putInt("password_lock", prefs.getInt("isRequiredPassword", 0));
        bundle.putInt("biometric", prefs.getInt("touchId", 0));
        // When autoAlignment is 0 the sort type is sent as -1, so reports can tell manual ordering
        // apart from a chosen sort type.
        bundle.putInt("sort_type", prefs.getInt("autoAlignment", 0) == 0 ? -1 : prefs.getInt("isSortType", 0));
        bundle.putInt("sort_ascending", prefs.getInt("isAscending", 0));
        bundle.putInt("done_move_bottom", prefs.getInt("moveToBottom", 0));
        bundle.putInt("badge_enabled", prefs.getInt("isDisplayBadge", 1));
        // Packs four 0/1 flags into one number with weights 1, 2, 4 and 8. For example, past=1,
        // today=0, upcoming=1 and none=0 give 1+0+4+0=5, and the defaults (all 1) give 15.
        int badgeBitmask = prefs.getInt("badgePast", 1) +
                          (prefs.getInt("badgeToday", 1) * 2) +
                          (prefs.getInt("badgeUpcoming", 1) * 4) +
                          (prefs.getInt("badgeNone", 1) * 8);
        bundle.putInt("badge_config", badgeBitmask);
        bundle.putInt("group_show", prefs.getInt("groupShow", 1));
        bundle.putInt("group_show_number", prefs.getInt("groupShowNumber", 1));
        // Uses the same packing with weights 1 to 16. The defaults (all, today and tomorrow on,
        // done and overdue off) give 1+2+4+0+0=7, and all five on gives 31.
        int groupBitmask = prefs.getInt("groupShowAllGroup", 1) +
                          (prefs.getInt("groupShowTodayGroup", 1) * 2) +
                          (prefs.getInt("groupShowTomorrowGroup", 1) * 4) +
                          (prefs.getInt("groupShowDoneGroup", 0) * 8) +
                          (prefs.getInt("groupShowOverdueGroup", 0) * 16);
        bundle.putInt("group_config", groupBitmask);
        bundle.putInt("task_insert_bottom", prefs.getInt("insertToBottom", 0));
        bundle.putInt("default_date", prefs.getInt("defaultDateSet", 1));
        bundle.putInt("done_auto_delete", prefs.getInt("isCompleteAutoDel", 0));
        bundle.putInt("widget_theme", prefs.getInt("widgetTheme", 0));
        bundle.putInt("widget_text_size", prefs.getInt("widgetTaskTextSize", 2));

        firebaseAnalytics.logEvent("settings_behavior", bundle);
        Log.d(TAG, "settings_behavior logged - 15 parameters");
    }
}
