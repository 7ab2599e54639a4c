/*
 * Holds task constants: a color count of 16, three color-label styles numbered 0 to 2, a
 * search-all color code of -1, no-color sort and code values, and three tutorial guide keys.
 */
package com.jalvitro.doiap.main.define;

public class TaskDefine {
    public static final int COLOR_COUNT = 16;

    public static final int COLOR_LABEL_SMALL = 0;
    public static final int COLOR_LABEL_BIG = 1;
    public static final int COLOR_LABEL_FILL = 2;

    public static final int COLOR_SEARCH_ALL_CODE = -1;

    public static final int COLOR_NONE_SORT = 99999;
    public static final int COLOR_NONE_CODE = 8;

    //************ Tutorial ***********
    public static final String GUIDE_DONE = "doneGuide";
    public static final String GUIDE_RTL = "rightToLeft";
    public static final String GUIDE_LTR = "leftToRight";
}
