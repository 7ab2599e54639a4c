/*
 * Stores each widget instance's settings as one JSON map of string keys to string values, under
 * the preference key KEY_WIDGET_SETTING followed by the widget id. Map readers go through
 * loadData, which always yields a map, and the setters load that map, change keys and save it
 * through putItem, which first fills every missing key with its default. The widget's reported
 * size is kept apart, as two int preferences whose keys add "_width" and "_height" to the same
 * prefix.
 */
package com.jalvitro.doiap.main.widget;

import static com.jalvitro.doiap.main.widget.DoTaskListWidget.DEFAULT_ALPHA;
import static com.jalvitro.doiap.main.widget.DoTaskListWidget.DEFAULT_COMPLETE_METHOD;
import static com.jalvitro.doiap.main.widget.DoTaskListWidget.DEFAULT_TEXT_SIZE_INDEX;
import static com.jalvitro.doiap.main.widget.DoTaskListWidget.DEFAULT_THEME_INDEX;
import static com.jalvitro.doiap.main.widget.DoTaskListWidget.KEY_WIDGET_ALPHA;
import static com.jalvitro.doiap.main.widget.DoTaskListWidget.KEY_WIDGET_COMPLETE_METHOD;
import static com.jalvitro.doiap.main.widget.DoTaskListWidget.KEY_WIDGET_GROUP_ID;
import static com.jalvitro.doiap.main.widget.DoTaskListWidget.KEY_WIDGET_GROUP_NAME;
import static com.jalvitro.doiap.main.widget.DoTaskListWidget.KEY_WIDGET_SETTING;
import static com.jalvitro.doiap.main.widget.DoTaskListWidget.KEY_WIDGET_TEXT_SIZE;
import static com.jalvitro.doiap.main.widget.DoTaskListWidget.KEY_WIDGET_THEME;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvitro.doiap.main.manager.PreferencesManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class WidgetPreferenceUtil {

    /**
     * Gson needs this token to build a Map<String, String>, because the generic type is erased at
     * runtime.
     */
    public static final Type MAP_TYPE = new TypeToken<Map<String, String>>(){}.getType();
    public static final Gson GSON = new Gson();

    // appWidgetId key 값으로 각각의 설정값 가져오기
    @NonNull
    public static Map<String, String> loadData(int id) {
        // A missing entry reads as "{}", which parses to an empty map; malformed JSON or a null
        // parse also give a new empty map, so callers never get null.
        String jsonString = PreferencesManager.sharedInstance().getString(KEY_WIDGET_SETTING + id, "{}");

        try {
            Map<String, String> rtn = GSON.fromJson(jsonString, MAP_TYPE);
            return rtn != null ? rtn : new HashMap<>();
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    // 투두 위젯 설정값 통합 변경
    public static void saveData(int id, Map<String, String> data) {
        try {
            if (data == null) {
                return;
            }

            // Null maps are skipped, and any exception while serializing or storing is printed,
            // not thrown.
            String json = GSON.toJson(data, MAP_TYPE);
            if (json == null || json.isEmpty()) {
                return;
            }

            PreferencesManager.sharedInstance().putSync(KEY_WIDGET_SETTING + id, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills each missing key with its default and saves, changing the caller's map in place.
     * Example: a map holding only groupId "X" is saved with themeIndex "0", textSizeIndex "1",
     * alphaValue "10", groupName "defaultGroupName" and completeMethod "1"; a null map is saved
     * with all defaults including groupId "defaultGroupID".
     */
    public static void putItem(int id, Map<String, String> setting) {
        if (setting == null) {
            setting = new HashMap<>();
        }
        
        if (!setting.containsKey(KEY_WIDGET_THEME)) {
            setting.put(KEY_WIDGET_THEME, Integer.toString(DEFAULT_THEME_INDEX));
        }

        if (!setting.containsKey(KEY_WIDGET_TEXT_SIZE)) {
            setting.put(KEY_WIDGET_TEXT_SIZE, Integer.toString(DEFAULT_TEXT_SIZE_INDEX));
        }

        if (!setting.containsKey(KEY_WIDGET_ALPHA)) {
            setting.put(KEY_WIDGET_ALPHA, Integer.toString(DEFAULT_ALPHA));
        }

        if (!setting.containsKey(KEY_WIDGET_GROUP_ID)) {
            setting.put(KEY_WIDGET_GROUP_ID, "defaultGroupID");
        }

        if (!setting.containsKey(KEY_WIDGET_GROUP_NAME)) {
            setting.put(KEY_WIDGET_GROUP_NAME, "defaultGroupName");
        }

        if (!setting.containsKey(KEY_WIDGET_COMPLETE_METHOD)) {
            setting.put(KEY_WIDGET_COMPLETE_METHOD, Integer.toString(DEFAULT_COMPLETE_METHOD));
        }

        saveData(id, setting);
    }

    public static void deleteData(String id) {
        // Overwrites the entry with an empty map instead of removing it; the size entries are left
        // as they are.
        PreferencesManager.sharedInstance().put(KEY_WIDGET_SETTING + id, "{}");
    }

    /**
     * 그룹 ID
     */
    @Nullable
    public static String getGroupID(@NonNull String id) {
        // The string id must be numeric, since Integer.parseInt throws otherwise.
        Map<String, String> pref = loadData(Integer.parseInt(id));

        if (pref != null && pref.containsKey(KEY_WIDGET_GROUP_ID))
            return pref.get(KEY_WIDGET_GROUP_ID);

        return null;
    }

    @Nullable
    public static String getGroupID(int id) {
        return getGroupID(Integer.toString(id));
    }

    public static void setGroupID(int id, String groupID) {
        Map<String, String> pref = loadData(id);

        // Nothing is written unless a group id is already stored and the new one is non-null;
        // setGroupIdAndName has no such requirement.
        if (pref != null && pref.containsKey(KEY_WIDGET_GROUP_ID) && groupID != null) {
            pref.put(KEY_WIDGET_GROUP_ID, groupID);
            putItem(id, pref);
        }
    }

    /**
     * 그룹 이름
     */
    @Nullable
    public static String getGroupName(@NonNull String id) {
        Map<String, String> pref = loadData(Integer.parseInt(id));

        if (pref != null && pref.containsKey(KEY_WIDGET_GROUP_NAME))
            return pref.get(KEY_WIDGET_GROUP_NAME);

        return null;
    }

    public static void setGroupIdAndName(int id, String groupID, String groupName) {
        Map<String, String> data = loadData(id);
        if (data == null) data = new HashMap<>();
        // Null arguments keep the stored values; putItem then supplies defaults for anything still
        // missing.
        if (groupID != null) data.put(KEY_WIDGET_GROUP_ID, groupID);
        if (groupName != null) data.put(KEY_WIDGET_GROUP_NAME, groupName);
        putItem(id, data);
    }

    @Nullable
    public static String getGroupName(int id) {
        return getGroupName(Integer.toString(id));
    }

    public static void setGroupName(int id, String groupName) {
        Map<String, String> data = loadData(id);

        // Unlike setGroupID, this writes the name even when none was stored before.
        if (data != null && groupName != null) {
            data.put(KEY_WIDGET_GROUP_NAME, groupName);
            putItem(id, data);
        }
    }

    /**
     * 테마
     */
    @NonNull
    public static String getThemeIndex(@NonNull String id) {
        Map<String, String> pref = loadData(Integer.parseInt(id));

        if (pref != null && pref.containsKey(KEY_WIDGET_THEME))
            return pref.get(KEY_WIDGET_THEME);

        // Falls back to DEFAULT_THEME_INDEX as a string, "0".
        return Integer.toString(DEFAULT_THEME_INDEX);
    }

    /**
     * 완료 방식
     */
    @NonNull
    public static String getCompleteMethod(int id) {
        Map<String, String> pref = loadData(id);

        if (pref != null && pref.containsKey(KEY_WIDGET_COMPLETE_METHOD))
            return pref.get(KEY_WIDGET_COMPLETE_METHOD);

        // Falls back to "1", the double-tap method, when unset.
        return Integer.toString(DEFAULT_COMPLETE_METHOD);
    }

    /**
     * 위젯 크기
     */
    // 크기 저장
    public static void saveWidgetSize(int widgetId, int width, int height) {
        // Stored as plain ints outside the JSON map, in the dp units the host reports in the
        // options bundle.
        PreferencesManager.sharedInstance().put(KEY_WIDGET_SETTING + widgetId + "_width", width);
        PreferencesManager.sharedInstance().put(KEY_WIDGET_SETTING + widgetId + "_height", height);
    }

    // 크기 읽기
    public static int getWidgetWidth(int widgetId) {
        // 0 when no size has been saved for this widget yet.
        return PreferencesManager.sharedInstance().getInt(KEY_WIDGET_SETTING + widgetId + "_width", 0);
    }

    public static int getWidgetHeight(int widgetId) {
        return PreferencesManager.sharedInstance().getInt(KEY_WIDGET_SETTING + widgetId + "_height", 0);
    }
}
