/*
 * Collects string keys, grouped by feature under the section comments, with a few integer codes
 * mixed in: password input modes, sort conditions, a review count and a font size index. Many key
 * values are camel-case forms of the constant name, but several differ (KEY_IS_PASSWORD_LOCKED is
 * isRequiredPassword), so search by the value string to find readers and writers of an entry.
 * Widget and intent entries use dotted action-style strings instead of plain names.
 */
package com.jalvitro.doiap.main.define;

public class SettingDefine {
    /**
     * Where these strings key stored entries, changing a value string detaches it from entries
     * written under the old string, while renaming the constant does not.
     */
    public static final String KEY_UUID = "uuid";
    public static final String KEY_LAST_FETCH_TIMESTAMP = "lastFetchTimestamp";

    public static final String KEY_PASSWORD = "password";
    /**
     * The key string is isRequiredPassword, not a form of the constant name, so search by this
     * value to find where it is read.
     */
    public static final String KEY_IS_PASSWORD_LOCKED = "isRequiredPassword";
    public static final String KEY_IS_TOUCH_ID = "touchId";

    /**
     * The three password-entry modes are ints, not keys: 0 unlock, 1 lock and 2 change;
     * KEY_PASSWORD_INPUT_TYPE is the string key that carries one of them.
     */
    public static final int KEY_PASSWORD_INPUT_UNLOCK = 0;
    public static final int KEY_PASSWORD_INPUT_LOCK = 1;
    public static final int KEY_PASSWORD_INPUT_CHANGE = 2;
    public static final String KEY_PASSWORD_INPUT_TYPE = "passwordInputType";

    public static final String KEY_HASH = "hash";
    public static final String KEY_RAD = "rad";
    public static final String KEY_RAD_REFRESH = "radDate";
    public static final String KEY_AD_HASH = "adHash";

    // Notification ID for badge number
    public static final String KEY_BADGE_NOTI_ID = "badgeNotificationID";

    //Sync
    public static final String KEY_SYNC_PASS = "syncPass";

    //Public Key Define
    public static final String KEY_CANCELABLE = "cancelable";
    /**
     * The four animation keys cover each pairing of start or finish with enter or exit.
     */
    public static final String KEY_FINISH_ACTIVITY_ENTER_ANIM = "finishActivityEnterAnim";
    public static final String KEY_FINISH_ACTIVITY_EXIT_ANIM = "finishActivityExitAnim";
    public static final String KEY_START_ACTIVITY_ENTER_ANIM = "startActivityEnterAnim";
    public static final String KEY_START_ACTIVITY_EXIT_ANIM = "startActivityExitAnim";
    public static final String KEY_DIM_BACKGROUND = "dimBackground";
    public static final String KEY_HIDE_CLOSE_BUTTON = "hideCloseButton";
    public static final String KEY_IS_PLAY_SOUND = "isPlaySound";

    //Public Value Define
    public static final String KEY_FORGOT_PW_TITLE = "forgotPasswordTitle";

    // About Theme
    public static final String KEY_THEME = "skin";
    public static final String KEY_WIDGET_THEME = "widgetTheme";
    public static final String KEY_WIDGET_OPACITY = "widgetTheme";
    /**
     * The badge toggle is stored as isDisplayBadge; the five keys below name badge categories
     * none, past, today, upcoming and completed tasks, the last stored as badgeCompleteTask.
     */
    public static final String KEY_IS_SHOW_BADGE_NUMBER = "isDisplayBadge";
    public static final String KEY_BADGE_NONE = "badgeNone";
    public static final String KEY_BADGE_PAST = "badgePast";
    public static final String KEY_BADGE_TODAY = "badgeToday";
    public static final String KEY_BADGE_UPCOMING = "badgeUpcoming";
    public static final String KEY_BADGE_DONE_TASK = "badgeCompleteTask";
    /**
     * This value is snake_case, unlike the camel-case keys around it, so it must be matched
     * exactly when read or written.
     */
    public static final String KEY_AUTO_DARK_THEME = "auto_dark_theme";

    // About Font
    public static final String KEY_FONT = "fontType";
    public static final String KEY_FONT_PATH = "fontPath";
    public static final String KEY_FONT_SIZE = "fontSize";
    public static final String KEY_LANGUAGE = "language";

    // About Task List UI
    public static final String KEY_LONG_PRESS_FUNC = "longPressFunc";
    public static final String KEY_HEADER_TYPE = "headerType";
    public static final String KEY_IS_NONE_TASK_MOVE_TO_BOTTOM = "isNoneTaskMoveBottom";
    public static final String KEY_IS_NONE_TASK_SEPARATE = "isNoneTaskSeparate";

    // About Task Add
    public static final String KEY_DEFAULT_DATE = "defaultDateSet";
    public static final String KEY_DBX_ACCESS_TOKEN = "dbxAccessToken";
    public static final String KEY_BACKUP_DB_PATH = "dbPath";

    // About Sort
    public static final String KEY_SORT_TYPE = "isSortType";
    /**
     * COUNT_REVIEW_THRESHOLD is the integer 30, not a key; the string key reviewThreshold is
     * KEY_REVIEW_THRESHOLD, declared further down with the install-related keys.
     */
    public static final int COUNT_REVIEW_THRESHOLD = 30;

    // Quick Task
    public static final String KEY_ADD_BUTTON_LAND_POINT = "addBtn_Landscape_point";
    public static final String KEY_ADD_BUTTON_PORT_POINT = "addBtn_Portrait_point";

    // Date format
    public static final String KEY_DATE_DISPLAY_FORMAT = "dateDisplayType";
    public static final String KEY_CLOCK_TIME_FORMAT = "clockTimeFormat";
    public static final String KEY_IS_SHOW_WEEKDAY = "weekday";
    public static final String KEY_IS_DATE_DDAY_STYLE = "dDayStyle";
    public static final String KEY_CALENDAR_START_WEEKDAY = "calendarStartWeekday";
    public static final String KEY_POPUP_TYPE = "popupType";
    public static final String KEY_POPUP_MARGIN_RIGHT = "popupMarginRight";
    public static final String KEY_POPUP_MARGIN_TOP = "popupMarginTop";
    public static final String KEY_HIDE_COMPLETED_TASK_ON_LIST = "hideCompletedTaskOnList";

    public static final String KEY_NEVER_SHOW_AGAIN_PIN_TIP = "neverAgainShowPinTip";

    // About group main
    public static final String KEY_GROUP_SHOW = "groupShow";
    /**
     * Next to the overall groupShow and groupShowNumber keys, one key each covers the today,
     * tomorrow, overdue, all and done groups, matching five of the built-in IDs in GroupDefine.
     */
    public static final String KEY_GROUP_SHOW_NUMBER = "groupShowNumber";
    public static final String KEY_GROUP_SHOW_TODAY_GROUP = "groupShowTodayGroup";
    public static final String KEY_GROUP_SHOW_TOMORROW_GROUP = "groupShowTomorrowGroup";
    public static final String KEY_GROUP_SHOW_OVERDUE_GROUP = "groupShowOverdueGroup";
    public static final String KEY_GROUP_SHOW_ALL_GROUP = "groupShowAllGroup";
    public static final String KEY_GROUP_SHOW_DONE_GROUP = "groupShowDoneGroup";

    // FCM Token
    public static final String KEY_FCM_TOKEN = "fcmToken";

    // Store Version
    public static final String KEY_STORE_VERSION = "storeVersion";

    // GroupEdit
    public static final String KEY_GROUP_ADD_MODE = "isAddGroup";
    /**
     * Next to the add-mode key isAddGroup, these keys carry a group's ID, color, name,
     * default-group flag, and widget and badge visibility.
     */
    public static final String KEY_GROUP_EDIT_ID = "groupID";
    public static final String KEY_GROUP_EDIT_COLOR = "groupColor";
    public static final String KEY_GROUP_EDIT_NAME = "groupName";
    public static final String KEY_GROUP_EDIT_DEFAULT_GROUP = "isDefaultGroup";
    public static final String KEY_GROUP_EDIT_SHOW_WIDGET = "showWidget";
    public static final String KEY_GROUP_EDIT_SHOW_BADGE = "showBadge";

    // ——————————————————— TASK EDIT ———————————————————
    public static final String KEY_IS_TASK_INSERT_TO_BOTTOM = "insertToBottom";
    /**
     * Repeat-task editing uses three keys: a repeat task ID, an edit type and a flag for editing
     * only this occurrence.
     */
    public static final String KEY_REPEAT_TASK_ID = "repeatTaskID";
    public static final String KEY_REPEAT_EDIT_TYPE = "repeatTaskEditType";
    public static final String KEY_REOCCUR_EDIT_ONLY_THIS = "reoccurEditOnlyThis";
    public static final String KEY_BIG_COLOR = "isBigColor";
    public static final String KEY_DONE_TASK_MOVE_TO_BOTTOM = "moveToBottom";

    public static final String KEY_IS_COMPLETED_TASK_DIMMED = "isCompletedTaskDimmed";
    /**
     * Completed-task dimming has an on/off key and a separate type key; auto-delete is stored as
     * isCompleteAutoDel.
     */
    public static final String KEY_COMPLETED_TASK_DIMMED_TYPE = "typeCompletedTaskDimmed";
    public static final String KEY_IS_COMPLETED_TASK_AUTO_DELETE = "isCompleteAutoDel";

    // SORT
    public static final String KEY_IS_ASCENDING = "isAscending";
    /**
     * KEY_AUTO_SORT is stored as autoAlignment. By their names, the sortConditionN and
     * sortOrderConditionN keys pair up for N from 1 to 4.
     */
    public static final String KEY_AUTO_SORT = "autoAlignment";
    public static final String KEY_SORT_CONDITION_1 = "sortCondition1";
    public static final String KEY_SORT_CONDITION_2 = "sortCondition2";
    public static final String KEY_SORT_CONDITION_3 = "sortCondition3";
    public static final String KEY_SORT_CONDITION_4 = "sortCondition4";

    public static final String KEY_SORT_ORDER_CONDITION_1 = "sortOrderCondition1";
    public static final String KEY_SORT_ORDER_CONDITION_2 = "sortOrderCondition2";
    public static final String KEY_SORT_ORDER_CONDITION_3 = "sortOrderCondition3";
    public static final String KEY_SORT_ORDER_CONDITION_4 = "sortOrderCondition4";

    /**
     * Concrete sort conditions run from 0 to 5; UNDEFINED (-1) and CUSTOM (-10) are both negative,
     * so neither overlaps a concrete condition.
     */
    public static final int SORT_CONDITION_UNDEFINED = -1;

    public static final int SORT_CONDITION_DATE = 0;
    public static final int SORT_CONDITION_CREATED = 1;
    public static final int SORT_CONDITION_MODIFIED = 2;
    public static final int SORT_CONDITION_ALPHABETICAL = 3;
    public static final int SORT_CONDITION_COLOR = 4;
    public static final int SORT_CONDITION_GROUP = 5;
    public static final int SORT_CONDITION_CUSTOM = -10;
    /**
     * DEFAULT_FONT_SIZE_INDEX is the integer index 2, not a key, though it sits among the sort
     * codes.
     */
    public static final int DEFAULT_FONT_SIZE_INDEX = 2;

    // INITIAL GUIDE
    public static final String KEY_INITIAL_GUIDE = "isInitialGuide";

    public static final String KEY_DEVICE_MODEL = "deviceModel";
    public static final String KEY_DEVICE_MODEL_COMPLETE = "deviceModelComplete";

    public static final String KEY_INSTALLED_TIME = "createdTime";
    public static final String KEY_FIRST_INSTALL_VERSION = "firstInstallVersion";
    public static final String KEY_LATEST_OPEN_DATE = "latestOpenDate";

    public static final String KEY_SIGN_UP = "signUp";
    public static final String KEY_REVIEW_THRESHOLD = "reviewThreshold";

    // Widget
    public static final String KEY_CONFIGURE_ACTION = "com.jalvitro.do.widget.config";
    /**
     * Action entries here are dotted strings, while the task-text-size, clicked-task,
     * clicked-widget and last-done entries are camel-case keys, so both kinds are mixed in this
     * section.
     */
    public static final String KEY_APP_LAUNCH = "com.jalvitro.do.widget.appLaunch";
    public static final String KEY_ADD_TASK = "com.jalvitro.do.widget.addTask";
    public static final String KEY_GROUP_NAME_ACTION = "com.jalvitro.do.widget.groupName";
    public static final String KEY_WIDGET_CONTENT_TEXT_SIZE = "widgetTaskTextSize";
    public static final String KEY_DONE_ACTION = "com.jalvitro.do.widget.done";
    public static final String KEY_WIDGET_CLICKED_TASK_ID = "clickedTaskId";
    public static final String KEY_WIDGET_CLICKED_WIDGET_ID = "clickedWidgetId";
    public static final String KEY_LAST_DONE_ID = "lastDoneID";
    public static final String KEY_IS_REMEMBER_LAST_DONE_TASK_ON_WIDGET = "isRememberLastDoneTaskOnWidget";

    // Intent Key
    public static final String KEY_SYNC_ACTION = "com.jalvitro.do.widget.sync";
    /**
     * Sync and update share the widget action prefix, the data-restore action uses a data prefix,
     * and targetPage and targetFragment are plain keys.
     */
    public static final String KEY_UPDATE_ACTION = "com.jalvitro.do.widget.update";
    public static final String KEY_DATA_RESTORE = "com.jalvitro.do.data.restore";
    public static final String KEY_TARGET_PAGE = "targetPage";
    public static final String KEY_TARGET_FRAGMENT = "targetFragment";

    //Time
    public static final String KEY_IS_CLOCK_SHOW_SECOND = "isClockShowSecond";

    //URL
    public static final String URL_GUIDE_RESTORE_DBX = "https://www.appmaker.example/link/HMXVVzqZ11MAOS.html";
    public static final String URL_GUIDE_RESTORE_EMAIL = "https://www.appmaker.example/link/UKQTGrbk408AOS.html";
}
