/*
 * Groups shared integer constants: two screen-type codes, animation delay and duration values, a
 * native ad banner duration, and two skip-finish codes.
 */
package com.jalvitro.doiap.main.define;

public class ConstDefine {
    public static final int SCREEN_TYPE_PHONE = 0;
    public static final int SCREEN_TYPE_TABLET = 1;

    public static final int COMMON_ANIMATION_DELAY = 0;
    public static final int COMMON_ANIMATION_DURATION = 300;
    public static final int SWITCH_ANIMATION_DURATION = 250;
    public static final int NATIVE_AD_BANNER_DURATION = 30000;

    public static final int RQC_SKIP_FINISH = 1000;
    public static final int RSC_SKIP_FINISH_WITH_SUCCESS = 1001;
}
