/*
 * Wraps one private SharedPreferences file as a lazily created shared instance with typed setters
 * and getters. Building the instance opens the file and then runs setInitialValue, which writes a
 * default only for each known key that is still absent. Later reads through the one-argument
 * getters therefore see those defaults rather than zero, false or null. Setters and removals each
 * open a fresh editor and use apply, except putSync, which uses commit.
 */
package com.jalvitro.doiap.main.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvitro.doiap.main.base.BaseApp;

import java.util.Locale;

public class PreferencesManager {

    public static final String SETTINGS_NAME = "default_settings";

    public static PreferencesManager mInstance;

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two
     * instances. The first call pays for opening the file and seeding defaults.
     */
    public static synchronized PreferencesManager sharedInstance() {
        if (mInstance == null) {
            mInstance = new PreferencesManager();
        }
        return mInstance;
    }

    public final SharedPreferences prefs;

    public PreferencesManager() {
        // The file must be open before setInitialValue runs, because that method reads and writes
        // through prefs.
        prefs = BaseApp.sharedInstance().getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
        setInitialValue();
    }

    /************************************************************************
     * 셋터
     ***********************************************************************/
    public void put(String key, boolean value) {
        // apply updates the in-memory map at once, so a following get sees the new value. The
        // write to disk happens in the background and reports no failure.
        prefs.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void put(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putSync(String key, String value) {
        // commit blocks until the value is on disk and returns whether it succeeded; that boolean
        // is not passed back to the caller.
        prefs.edit().putString(key, value).commit();
    }


    /************************************************************************
     * 게터
     ***********************************************************************/
    public boolean getBoolean(String key) {
        // An absent key gives false, 0, 0f, 0L or null in the one-argument getters.
        // SharedPreferences throws ClassCastException if the key holds another type, e.g. reading
        // an int key with getString.
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public float getFloat(String key) {
        return prefs.getFloat(key, 0);
    }

    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * Batches every removal into one editor and a single apply, so the keys go together; with no
     * arguments nothing changes. A call with exactly one key binds to the single-key overload
     * instead.
     */
    public void remove(String... keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public void clear() {
        // Also removes the seeded defaults; they come back only when setInitialValue runs again.
        prefs.edit().clear().apply();
    }

    /**
     * Each check reads with a sentinel default, null for strings and Integer.MIN_VALUE for ints,
     * so a key is written only when absent and stored choices survive. A stored Integer.MIN_VALUE
     * reads as absent and is reset. Order matters where one default is derived from a key seeded
     * earlier.
     */
    public final void setInitialValue() {
        if (getString("rad") == null)
            put("rad", "");
        if (getString("radDate") == null)
            put("radDate", "");

        if (getString("fcmToken") == null)
            put("fcmToken", "");

        if (getInt("neverAgainShowPinTip", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("neverAgainShowPinTip", 0);

        if (getInt("isCompleteAutoDel", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("isCompleteAutoDel", 0);

        if (getInt("isRequiredPassword", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("isRequiredPassword", 0);
        if (getString("password") == null)
            put("password", "0000");

        if (getInt("isPlaySound", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("isPlaySound", 1);
        if (getInt("defaultDateSet", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("defaultDateSet", 1);
        if (getInt("fontType", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("fontType", 0);
        if (getString("fontPath") == null)
            put("fontPath", "system");
        if (getInt("dateDisplayType", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("dateDisplayType", 0);
        if (getInt("autoAlignment", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("autoAlignment", 0);
        if (getInt("moveToBottom", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("moveToBottom", 0);
        if (getInt("weekday", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("weekday", 0);
        if (getInt("skin", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("skin", 0);

        if (getInt("auto_dark_theme", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("auto_dark_theme", 0);

        if (getInt("insertToBottom", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("insertToBottom", 0);
        if (getInt("dDayStyle", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("dDayStyle", 0);

        // The five badge keys are seeded together when isDisplayBadge is absent. This overwrites
        // any badgePast, badgeToday, badgeUpcoming or badgeNone value already stored.
        if (getInt("isDisplayBadge", Integer.MIN_VALUE) == Integer.MIN_VALUE) {
            put("isDisplayBadge", 1);
            put("badgePast", 1);
            put("badgeToday", 1);
            put("badgeUpcoming", 1);
            put("badgeNone", 1);
        }
        if (getInt("badgeNotificationID", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("badgeNotificationID", 1000);
        if (getInt("badgeCompleteTask", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("badgeCompleteTask", 0);

        if (getInt("fontSize", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("fontSize", 2);

        // Derives the new setting from isCompletedTaskDimmed with the values swapped. A stored 0
        // gives 1 and a stored 1 gives 0; an absent key (Integer.MIN_VALUE) or any other number
        // gives 2.
        if (getInt("typeCompletedTaskDimmed", Integer.MIN_VALUE) == Integer.MIN_VALUE) {
            int isCompletedTaskDimmed = getInt("isCompletedTaskDimmed", Integer.MIN_VALUE);
            switch (isCompletedTaskDimmed) {
                case 0:
                    put("typeCompletedTaskDimmed", 1);
                    break;
                case 1:
                    put("typeCompletedTaskDimmed", 0);
                    break;
                default:
                    put("typeCompletedTaskDimmed", 2);
                    break;
            }
        }
        if (getInt("isRememberLastDoneTaskOnWidget", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("isRememberLastDoneTaskOnWidget", 1);
        if (getString("lastDoneID") == null)
            put("lastDoneID", "");
        if (getInt("clockTimeFormat", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("clockTimeFormat", 0);
        if (getInt("isClockShowSecond", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("isClockShowSecond", 1);
        // The second and third conditions are seeded to -1 only together with the first. If
        // sortCondition1 exists, they are left untouched even when absent.
        if (getInt("sortCondition1", Integer.MIN_VALUE) == Integer.MIN_VALUE) {
            put("sortCondition1", 0);
            put("sortCondition2", -1);
            put("sortCondition3", -1);
        }
        if (getInt("language", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("language", getDefaultLanguage());

        if (getInt("widgetTheme", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("widgetTheme", 0);

        if (getInt("widgetTaskTextSize", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("widgetTaskTextSize", 2);

        if (getInt("groupShow", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("groupShow", 1);
        if (getInt("groupShowNumber", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("groupShowNumber", 1);
        if (getInt("groupShowAllGroup", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("groupShowAllGroup", 1);
        if (getInt("groupShowTodayGroup", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("groupShowTodayGroup", 1);

        // Copies whatever groupShowTodayGroup holds by now. The line above has already seeded that
        // key, so the fallback 1 is not reached here.
        if (getInt("groupShowTomorrowGroup", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("groupShowTomorrowGroup", getInt("groupShowTodayGroup", 1));

        // Shows the overdue group if either today or tomorrow is shown. E.g. a stored today of 0
        // with tomorrow just copied as 0 gives 0, while today 1 gives 1.
        if (getInt("groupShowOverdueGroup", Integer.MIN_VALUE) == Integer.MIN_VALUE) {
            boolean today = getInt("groupShowTodayGroup", 1) == 1;
            boolean tomorrow = getInt("groupShowTomorrowGroup", 1) == 1;
            put("groupShowOverdueGroup", today || tomorrow ? 1 : 0);
        }
        if (getInt("groupShowDoneGroup", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("groupShowDoneGroup", 0);

        if (getInt("longPressFunc", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("longPressFunc", 0);

        if (getInt("hideCompletedTaskOnList", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("hideCompletedTaskOnList", 0);

        if (getInt("calendarStartWeekday", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("calendarStartWeekday", 0);

        if (getInt("isBigColor", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            put("isBigColor", 0);
    }

    public final int getDefaultLanguage() {
        // Only the language code is compared, so zh_CN and zh_TW both map to 3. Codes with no
        // branch, e.g. fr, fall through to 0 like en.
        String lang = Locale.getDefault().getLanguage();
        if (lang.equals("en"))
            return 0;
        else if (lang.equals("ja"))
            return 1;
        else if (lang.equals("ko"))
            return 2;
        else if (lang.equals("zh"))
            return 3;

        return 0;
    }
}
