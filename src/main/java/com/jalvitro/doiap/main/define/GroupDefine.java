/*
 * Defines string IDs for built-in groups (done, all, color, search, overdue, today, tomorrow, add)
 * and a marker for user-created groups; each built-in value repeats its constant name.
 */
package com.jalvitro.doiap.main.define;

public class GroupDefine {
    public static final String GROUP_ID_DONE = "GROUP_ID_DONE";
    public static final String GROUP_ID_ALL = "GROUP_ID_ALL";
    public static final String GROUP_ID_COLOR = "GROUP_ID_COLOR";
    public static final String GROUP_ID_SEARCH = "GROUP_ID_SEARCH";
    public static final String GROUP_ID_OVERDUE = "GROUP_ID_OVERDUE";
    public static final String GROUP_ID_TODAY = "GROUP_ID_TODAY";
    public static final String GROUP_ID_TOMORROW = "GROUP_ID_TOMORROW";
    public static final String GROUP_ID_ADD = "GROUP_ID_ADD";

    public static final String GROUP_ID_USER_CREATED = "GROUP_ID_USER_CREATED";

    /**
     * The default group's ID and name use camel-case values, unlike the upper-case IDs above.
     */
    public static final String GROUP_ID_DEFAULT = "defaultGroupID";

    public static final String GROUP_NAME_DEFAULT = "defaultGroupName";
}
