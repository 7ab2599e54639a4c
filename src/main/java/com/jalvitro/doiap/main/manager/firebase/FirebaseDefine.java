/*
 * Holds string constants only: preference key names, endpoint paths that each begin with a slash,
 * collection and document names, and request field keys. The only value not written as a literal
 * is NET_FIR_FUNCTIONS_HOST, which is fetched from FlavorManager once, when the class is first
 * initialized. Renaming a PREF_ value changes the key that is read and written, so data stored
 * under the old name would no longer be found.
 */
package com.jalvitro.doiap.main.manager.firebase;

import com.jalvitro.doiap.main.manager.FlavorManager;

public class FirebaseDefine {

    /// header
    public static final String PREF_CUR_FIR_UID = "FIR_CUR_UID";
    /**
     * Names a different key from PREF_CUR_FIR_UID, so the two values are stored separately.
     */
    public static final String PREF_FIR_UID = "FIR_UID";
    public static final String PREF_FIR_USER_EMAIL = "FIR_USER_EMAIL";
    /**
     * Three separate sync-date keys, one each for tasks, repeats and groups, so each kind is
     * tracked on its own.
     */
    public static final String PREF_FIR_SYNC_DATE_TASK = "FIR_SYNC_DATE_TASK";
    public static final String PREF_FIR_SYNC_DATE_REPEAT = "FIR_SYNC_DATE_REPEAT";
    public static final String PREF_FIR_SYNC_DATE_GROUP = "FIR_SYNC_DATE_GROUP";
    public static final String PREF_FIR_USER_ANONYMOUS = "FIR_USER_ANONYMOUS";
    public static final String PREF_FIR_IS_ANONYMOUS = "FIR_IS_ANONYMOUS";
    public static final String PREF_FIR_USER_DIFF_GMT = "FIR_USER_DIFF_GMT";
    public static final String PREF_FIR_USER_LOCALE = "FIR_USER_LOCALE";

    //ACCOUNT RESET
    public static final String PREF_FIR_ACCOUNT_RESET = "FIR_ACCOUNT_RESET";
    public static final String PREF_FIR_LAST_SYNC_COMPLETE = "FIR_LAST_SYNC_COMPLETE";

    //net
    public static final String NET_FIR_FUNCTIONS_HOST = FlavorManager.sharedInstance().getFirebasePath();
    public static final String NET_FIR_FUNCTIONS_FETCH_DATA = "/fetchData";
    public static final String NET_FIR_FUNCTIONS_WIDGET_REFRESH = "/client/widget/refresh";
    public static final String NET_FIR_FUNCTIONS_DELETE_ACCOUNT = "/auth/delete";
    public static final String NET_FIR_FUNCTIONS_SIGN_OUT = "/auth/signout";
    public static final String NET_FIR_FUNCTIONS_CHECK_DEVICE = "/auth/device";


    /// firestore collection
    public static final String DEVICES_COLLECTION = "device";
    public static final String SYNC_DOCUMENT = "sync";
    public static final String STATE_COLLECTION = "state";
    public static final String GROUP_COLLECTION = "group";

    //net for backup/sync
    public static final String NET_FIR_FUNCTIONS_SYNC_FROM_SERVER = "/sync/pull";
    public static final String NET_FIR_FUNCTIONS_MERGE_TO_SERVER = "/sync/data/merge";
    public static final String NET_FIR_FUNCTIONS_ADD_UNTRACKED_TO_SERVER = "/sync/data/add";
    public static final String NET_FIR_FUNCTIONS_SYNC_TO_SERVER = "/sync/push";
    public static final String NET_FIR_FUNCTIONS_SYNC_TASK_TO_SERVER = "/sync/task";
    public static final String NET_FIR_FUNCTIONS_SYNC_GROUP_TO_SERVER = "/sync/group";
    public static final String NET_FIR_FUNCTIONS_SYNC_REPEAT_TO_SERVER = "/sync/repeat";
    public static final String NET_FIR_FUNCTIONS_SYNC_NOTI_TO_SERVER = "/sync/notification";

    //common key
    public static final String KEY_METHOD = "method";
    public static final String KEY_DATA = "data";
}
