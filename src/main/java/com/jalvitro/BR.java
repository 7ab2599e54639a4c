/*
 * Gives each bindable property name used by the data-binding layouts a fixed integer id, numbered
 * consecutively from 0. Generated bindings use these ids to report which property changed by
 * number instead of by name.
 */
package com.jalvitro;

public class BR {
    /**
     * Id 0 stands for every property at once; notifying it tells observers that any bound value
     * may have changed.
     */
    public static final int _all = 0;
    public static final int boldDivider = 1;
    public static final int buttonText = 2;
    public static final int checked = 3;
    public static final int closeListener = 4;
    public static final int desc = 5;
    public static final int dimm = 6;
    public static final int doBack = 7;
    public static final int extraTitle = 8;
    /**
     * extraTitle and extra_title are distinct names with separate ids, so a layout expression is
     * tied only to the spelling it uses.
     */
    public static final int extra_title = 9;
    public static final int fontsLoader = 10;
    public static final int group = 11;
    public static final int groupsViewModel = 12;
    public static final int highlight = 13;
    public static final int highlightDesc = 14;
    public static final int highlightExtraTitle = 15;
    public static final int isDoneTaskMode = 16;
    public static final int isEnabled = 17;
    public static final int isOn = 18;
    public static final int isTrashMode = 19;
    public static final int lastItem = 20;
    public static final int layout_height = 21;
    public static final int listener = 22;
    public static final int message = 23;
    public static final int optionListener = 24;
    public static final int optionMenuText = 25;
    public static final int popupType = 26;
    public static final int repeat = 27;
    public static final int showCompletedDate = 28;
    public static final int showDivider = 29;
    public static final int showGroup = 30;
    public static final int task = 31;
    public static final int tasksViewModel = 32;
    public static final int text = 33;
    public static final int themeUtil = 34;
    public static final int title = 35;
}
