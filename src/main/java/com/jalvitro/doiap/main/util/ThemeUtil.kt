/*
 * Maps the app's current theme to concrete colors, drawables and resource IDs for the task,
 * setting, search, popup, ad, calendar and widget screens. Most getters call getThemeIndex, which
 * reads the "auto_dark_theme" and "skin" preferences and the system night mode on every call.
 * Nothing is cached, so a theme change shows up on the next call. Index 4 (DARK_THEME_INDEX) is
 * the dark theme and indices 0 to 5 pick per-theme resources, while most getters send an unknown
 * index to the theme-1 or light resource. A few helpers build drawable names at run time and look
 * them up with getIdentifier, and a few adjust views only for the spring-style flavor. Callers
 * reach the shared object through getInstance.
 */
package com.jalvitro.doiap.main.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider

import androidx.core.content.ContextCompat

import com.jalvitro.doiap.R
import com.jalvitro.doiap.main.base.BaseApp
import com.jalvitro.doiap.main.manager.FlavorManager
import com.jalvitro.doiap.main.manager.PreferencesManager

/**
 * The only state this class keeps is the preferences reference. Every color and drawable is
 * rebuilt from preferences and configuration on each call, using the application context from
 * BaseApp unless a Context is passed in.
 */
class ThemeUtil {

    companion object {
        @Volatile
        private var instance: ThemeUtil? = null

        /**
         * This is double-checked locking. The first null check skips the lock once instance is
         * set. The second check inside synchronized stops two threads that both saw null from each
         * building and publishing their own object.
         */
        @JvmStatic
        fun getInstance(): ThemeUtil = instance ?: synchronized(this) {
            instance ?: ThemeUtil().also { instance = it }
        }
    }

    val LOW_DPI_STATUS_BAR_HEIGHT = 19
    val MEDIUM_DPI_STATUS_BAR_HEIGHT = 25
    val HIGH_DPI_STATUS_BAR_HEIGHT = 38
    /**
     * Every method checks for the dark theme against this index, but several when blocks use the
     * literal 4 for the same case. Changing this value alone would leave those literal branches on
     * the old index.
     */
    val DARK_THEME_INDEX = 4

    /**
     * This reference is taken once, when the singleton is built. getThemeIndex reads
     * "auto_dark_theme" through it but reads "skin" through a new
     * PreferencesManager.sharedInstance() call each time.
     */
    var pref: PreferencesManager = PreferencesManager.sharedInstance()

    // With auto dark theme on, the system night mode forces the dark theme; otherwise the chosen skin is used.
    fun getThemeIndex(): Int {
        // A stored value of 0 returns the skin unchanged, and any other value checks the
        // configuration. Example: auto on and night bits UI_MODE_NIGHT_YES give 4 even when skin
        // is 2. Auto on with UI_MODE_NIGHT_UNDEFINED falls to the else branch and returns the
        // skin.
        return if (pref.getInt("auto_dark_theme") == 0) {
            PreferencesManager.sharedInstance().getInt("skin")
        } else {
            // Masking with UI_MODE_NIGHT_MASK drops the mode-type bits, so only the night flags
            // are compared. The configuration comes from the application resources, not from any
            // single activity.
            when (BaseApp.sharedInstance().getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> PreferencesManager.sharedInstance().getInt("skin")
                Configuration.UI_MODE_NIGHT_YES -> DARK_THEME_INDEX
                else -> PreferencesManager.sharedInstance().getInt("skin")
            }
        }
    }

    /**
     * This is true only when the resolved index is 4. With auto dark theme on and the system in
     * night mode, it holds even when the stored skin is a light one.
     */
    fun isDarkTheme(): Boolean {
        return getThemeIndex() == DARK_THEME_INDEX
    }

    /**
     * Returns white on index 4 and black on every other index. getCommonTintDrawable applies this
     * color to icons it loads.
     */
    fun getCommonTint(): Int {
        return if (isDarkTheme()) {
            ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white)
        } else {
            ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
        }
    }

    /**
     * This is the pattern most single-resource getters below follow. Indices 0, 1, 2, 3 and 5 and
     * any out-of-range index share the light resource, and only index 4 picks the white or dark
     * variant. Example: skin 5 with auto dark off gives color_black_a40.
     */
    fun getPasswordDigitNormalColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a40)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white_a40)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a40)
        }
    }

    /**
     * Gives the same black or white pair as getCommonTint and getCommonLabelTitleColor, but
     * through its own when block, so its resources can change per theme on their own.
     */
    fun getPasswordButtonTextColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
        }
    }

    /**
     * The popup getters each pick a *_light_* or *_dark_* color resource. Title, text,
     * description, both buttons and background have separate pairs, so each can be tuned in
     * resources without touching this code.
     */
    fun getPopupWindowTitleColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5-> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_popupwindow_light_title)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_popupwindow_dark_title)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_popupwindow_light_title)
        }
    }

    /**
     * Popup body text follows the same index-4 split as the popup title.
     */
    fun getPopupWindowTextColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_popupwindow_light_text)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_popupwindow_dark_text)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_popupwindow_light_text)
        }
    }

    /**
     * The description color has its own resource pair, separate from the title and body text
     * pairs.
     */
    fun getPopupWindowDescColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_popupwindow_light_desc)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_popupwindow_dark_desc)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_popupwindow_light_desc)
        }
    }

    /**
     * Resolves the positive-button text color, dark pair on index 4 and light pair on all others.
     */
    fun getPopupWindowPositiveBtnTextColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_popupwindow_light_positive_btn)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_popupwindow_dark_positive_btn)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_popupwindow_light_positive_btn)
        }
    }

    /**
     * Resolves the negative-button text color with the same split as the positive button.
     */
    fun getPopupWindowNegativeBtnTextColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_popupwindow_light_negative_btn)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_popupwindow_dark_negative_btn)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_popupwindow_light_negative_btn)
        }
    }

    /**
     * This is the color form of the popup background. getSettingActivityBackground returns the
     * popupwindow_*_background drawable instead when the window style is not 1.
     */
    fun getPopupWindowBackgroundColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_popupwindow_light_background)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_popupwindow_dark_background)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_popupwindow_light_background)
        }
    }

    /**
     * Label titles use full black or white, while the extra-title and description getters below
     * use the a40 resources.
     */
    fun getCommonLabelTitleColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
        }
    }

    @JvmOverloads
    fun getCommonLabelExtraTitleColor(highlighted: Boolean = false): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (highlighted) R.color.color_blue else R.color.color_black_a40)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), if (highlighted) R.color.color_blue else R.color.color_white_a40)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), if (highlighted) R.color.color_blue else R.color.color_black_a40)
        }
    }

    /**
     * For every index and flag, this returns the same colors as getCommonLabelExtraTitleColor.
     */
    @JvmOverloads
    fun getCommonLabelDescColor(highlighted: Boolean = false): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (highlighted) R.color.color_blue else R.color.color_black_a40)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), if (highlighted) R.color.color_blue else R.color.color_white_a40)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), if (highlighted) R.color.color_blue else R.color.color_black_a40)
        }
    }

    /**
     * isLast picks the dividerLast* resource over dividerNormal*, and the Light or Dark suffix
     * follows the index-4 split. Example: index 4 with isLast true gives dividerLastDark.
     */
    fun getCommonLabelDividerColor(isLast: Boolean): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isLast) R.color.dividerLastLight else R.color.dividerNormalLight)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isLast) R.color.dividerLastDark else R.color.dividerNormalDark)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isLast) R.color.dividerLastLight else R.color.dividerNormalLight)
        }
    }

    /**
     * Gives the text color for common input fields. getTaskInputTextColor resolves the same
     * resources.
     */
    fun getCommonInputTextColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.common_input_text_light)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.common_input_text_dark)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.common_input_text_light)
        }
    }

    /**
     * Gives the hint color for common input fields. getTaskInputHintColor resolves the same
     * resources.
     */
    fun getCommonInputHintColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.common_input_hint_light)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.common_input_hint_dark)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.common_input_hint_light)
        }
    }

    /**
     * The return type is nullable because ContextCompat.getDrawable can return null, so callers
     * must handle a missing drawable.
     */
    fun getCommonInputBackgroundDrawable(): Drawable? {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.common_input_background_light)
            DARK_THEME_INDEX -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.common_input_background_dark)
            else -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.common_input_background_light)
        }
    }

    /**
     * Picks the light or dark text-box background drawable with the same index-4 split.
     */
    fun getCommonTextBoxBackgroundDrawable(): Drawable? {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.common_item_text_box_background_light)
            DARK_THEME_INDEX -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.common_item_text_box_background_dark)
            else -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.common_item_text_box_background_light)
        }
    }

    /**
     * The checkbox drawable has a dark variant only for index 4.
     */
    fun getCommonCheckBoxDrawable(): Drawable? {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.common_checkbox_light)
            DARK_THEME_INDEX -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.common_checkbox_dark)
            else -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.common_checkbox_light)
        }
    }

    /**
     * The separator between two buttons uses the a10 resources, which are lighter than the a40
     * resources used for secondary text.
     */
    fun getTwoButtonSeparatorColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a10)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white_a10)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a10)
        }
    }

    /**
     * Gives the radio-button drawable used in common lists, with the dark variant on index 4.
     */
    fun getCommonRadioButtonDrawable(): Drawable? {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.common_radio_button_light)
            DARK_THEME_INDEX -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.common_radio_button_dark)
            else -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.common_radio_button_light)
        }
    }

    /**
     * isOn is nullable, and only true selects common_radio_on, so both false and null get the off
     * drawable. The on drawable is the same on every theme, and only the off state has a dark
     * variant for index 4.
     */
    fun getRadioDrawable(isOn: Boolean?): Drawable?  {
        return if (isOn == true) {
            ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.common_radio_on)
        } else {
            when (getThemeIndex()) {
                DARK_THEME_INDEX -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.common_radio_off_dark)
                else -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.common_radio_off)
            }
        }
    }

    /**
     * Resolves the ad title color through the usual light and dark pair.
     */
    fun getAdTitleTextTextColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.ad_color_title_light)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.ad_color_title_dark)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.ad_color_title_light)
        }
    }

    /**
     * Resolves the ad body text color through the usual light and dark pair.
     */
    fun getAdBodyTextTextColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.ad_color_body_light)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.ad_color_body_dark)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.ad_color_body_light)
        }
    }

    /**
     * All three branches resolve ad_color_ad_light, so this color stays the same across themes.
     * getAdAdTextColor, by contrast, switches to ad_color_ad_dark on index 4.
     */
    fun getAdCtaTextColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.ad_color_ad_light)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.ad_color_ad_light)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.ad_color_ad_light)
        }
    }

    /**
     * Unlike getAdCtaTextColor, this switches to the dark ad resource on index 4.
     */
    fun getAdAdTextColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.ad_color_ad_light)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.ad_color_ad_dark)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.ad_color_ad_light)
        }
    }

    /**
     * The banner separator uses the same a10 pair as the other list and keyboard separators.
     */
    fun getBannerAdContainerSeparatorColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a10)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white_a10)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a10)
        }
    }


    /**
     * For each index this returns the same activity_background_themeN drawable as
     * getTaskActivityBackground, so the banner container shares the task screen's background.
     */
    fun getBannerAdContainerBackground(isAlternate: Boolean): Drawable? {
        return when (getThemeIndex()) {
            0 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.activity_background_theme1)
            1 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.activity_background_theme2)
            2 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.activity_background_theme3)
            3 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.activity_background_theme4)
            // The dark theme uses the theme5 background, matching the dark activity screen. The
            // isAlternate flag has no effect on any theme.
            4 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.activity_background_theme5)
            5 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.activity_background_theme6)
            else -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.activity_background_theme1)
        }
    }

    /**
     * Returns a color resource ID, not a resolved color, because it delegates to
     * getTaskActivityBackgroundColor. Callers that need an ARGB value should use
     * getTaskActivityBackgroundColorInt.
     */
    @Deprecated("Use getTaskActivityBackgroundColor() instead", ReplaceWith("getTaskActivityBackgroundColor()"))
    fun getTaskActivityStatusBarColor(): Int {
        return getTaskActivityBackgroundColor()
    }

    /**
     * Reuses the option-menu color resources for the logo. Index 2 alone checks the flavor: with
     * isSpringStyle() true it returns white, so only there does it differ from
     * getTaskActivityOptionMenuColor.
     */
    fun getTaskActivityAppLogoImageColor(): Int {
        return when (getThemeIndex()) {
            0 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityOptionMenuColorTheme1)
            1 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityOptionMenuColorTheme2)
            2 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (FlavorManager.sharedInstance().isSpringStyle()) R.color.color_white else R.color.taskActivityOptionMenuColorTheme3)
            3 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityOptionMenuColorTheme4)
            4 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityOptionMenuColorTheme5)
            5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityOptionMenuColorTheme6)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityOptionMenuColorTheme1)
        }
    }

    /**
     * Resource suffixes run one above the index, so index 0 uses Theme1 and index 5 uses Theme6.
     * Example: index 3 gives taskActivityHeaderSortTextTheme4. An unknown index uses Theme1.
     */
    fun getTaskActivityHeaderSortTextColor(): Int {
        return when (getThemeIndex()) {
            0 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityHeaderSortTextTheme1)
            1 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityHeaderSortTextTheme2)
            2 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityHeaderSortTextTheme3)
            3 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityHeaderSortTextTheme4)
            4 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityHeaderSortTextTheme5)
            5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityHeaderSortTextTheme6)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityHeaderSortTextTheme1)
        }
    }

    /**
     * Uses the same per-index resources as getTaskActivityAppLogoImageColor, except index 2, where
     * this ignores the flavor.
     */
    fun getTaskActivityOptionMenuColor(): Int {
        return when (getThemeIndex()) {
            0 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityOptionMenuColorTheme1)
            1 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityOptionMenuColorTheme2)
            2 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityOptionMenuColorTheme3)
            3 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityOptionMenuColorTheme4)
            4 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityOptionMenuColorTheme5)
            5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityOptionMenuColorTheme6)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityOptionMenuColorTheme1)
        }
    }

    /**
     * Gives the full-screen task background drawable, with the suffix one above the index and
     * theme1 as the fallback.
     */
    fun getTaskActivityBackground(): Drawable? {
        return when (getThemeIndex()) {
            0 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.activity_background_theme1)
            1 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.activity_background_theme2)
            2 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.activity_background_theme3)
            3 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.activity_background_theme4)
            4 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.activity_background_theme5)
            5 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.activity_background_theme6)
            else -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.activity_background_theme1)
        }
    }

    /**
     * Gives the background of the task sort button, one drawable per theme with theme1 as the
     * fallback.
     */
    fun getTaskActivityButtonSortBackground(): Drawable? {
        return when (getThemeIndex()) {
            0 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.task_sort_background_theme1)
            1 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.task_sort_background_theme2)
            2 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.task_sort_background_theme3)
            3 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.task_sort_background_theme4)
            4 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.task_sort_background_theme5)
            5 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.task_sort_background_theme6)
            else -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.task_sort_background_theme1)
        }
    }

    /**
     * Gives the text color for the add-task view on tablets. Example: index 4 gives
     * addTaskViewTextColorTheme5.
     */
    fun getTaskTabletActivityAddNewTaskTextColor(): Int {
        return when (getThemeIndex()) {
            0 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.addTaskViewTextColorTheme1)
            1 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.addTaskViewTextColorTheme2)
            2 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.addTaskViewTextColorTheme3)
            3 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.addTaskViewTextColorTheme4)
            4 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.addTaskViewTextColorTheme5)
            5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.addTaskViewTextColorTheme6)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.addTaskViewTextColorTheme1)
        }
    }

    /**
     * Gives the drawable behind the tablet add-task view, suffix index + 1.
     */
    fun getTaskTabletActivityAddNewTaskBackground(): Drawable? {
        return when (getThemeIndex()) {
            0 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.tab_task_list_add_background_theme1)
            1 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.tab_task_list_add_background_theme2)
            2 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.tab_task_list_add_background_theme3)
            3 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.tab_task_list_add_background_theme4)
            4 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.tab_task_list_add_background_theme5)
            5 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.tab_task_list_add_background_theme6)
            else -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.tab_task_list_add_background_theme1)
        }
    }

    /**
     * A header drawable is returned only for the spring-style flavor on index 2. Every other
     * combination returns null, so callers must handle a missing header background.
     */
    fun getTaskHeaderBackground(): Drawable? {
        return if (FlavorManager.sharedInstance().isSpringStyle()) {
            when (getThemeIndex()) {
                2 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.group_list_bg_spring_theme3)
                else -> null
            }
        } else {
            null
        }
    }

    /**
     * isSelected picks between the selected and Unselect variants of the current theme. Example:
     * index 3 with isSelected false gives taskActivityGroupListUnselectTextTheme4.
     */
    fun getGroupListTextColor(isSelected: Boolean): Int {
        return when (getThemeIndex()) {
            0 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isSelected) R.color.taskActivityGroupListTextTheme1 else R.color.taskActivityGroupListUnselectTextTheme1)
            1 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isSelected) R.color.taskActivityGroupListTextTheme2 else R.color.taskActivityGroupListUnselectTextTheme2)
            2 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isSelected) R.color.taskActivityGroupListTextTheme3 else R.color.taskActivityGroupListUnselectTextTheme3)
            3 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isSelected) R.color.taskActivityGroupListTextTheme4 else R.color.taskActivityGroupListUnselectTextTheme4)
            4 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isSelected) R.color.taskActivityGroupListTextTheme5 else R.color.taskActivityGroupListUnselectTextTheme5)
            5 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isSelected) R.color.taskActivityGroupListTextTheme6 else R.color.taskActivityGroupListUnselectTextTheme6)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isSelected) R.color.taskActivityGroupListTextTheme1 else R.color.taskActivityGroupListUnselectTextTheme1)
        }
    }

    /**
     * Group counts use the a40 pair, so they read dimmer than the group name colors from
     * getGroupListTextColor.
     */
    fun getGroupListCountTextColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a40)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white_a40)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a40)
        }
    }

    /**
     * Separator text in the group list uses the a40 pair, not the a10 pair that line separators
     * use.
     */
    fun getGroupListSeparatorTextColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a40)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white_a40)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a40)
        }
    }

    /**
     * Only index 5 draws a rectangle behind the selected group. This returns null for unselected
     * groups on index 5 and for every group on every other index.
     */
    fun getSelectedGroupBackgroundDrawable(isSelected: Boolean): Drawable? {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 4 -> null
            5 -> if (isSelected) ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.group_plain_selected_rectangle_theme6) else null
            else -> null
        }
    }

    /**
     * Gives the highlight color for the selected group, one resource per theme with Theme1 as the
     * fallback.
     */
    fun getSelectedGroupHighlightColor(): Int {
        return when (getThemeIndex()) {
            0 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityGroupListSelectedLineColorTheme1)
            1 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityGroupListSelectedLineColorTheme2)
            2 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityGroupListSelectedLineColorTheme3)
            3 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityGroupListSelectedLineColorTheme4)
            4 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityGroupListSelectedLineColorTheme5)
            5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityGroupListSelectedLineColorTheme6)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityGroupListSelectedLineColorTheme1)
        }
    }

    /**
     * Picks between the selected and unselected icon tints of the current theme. Example: index 1
     * with isSelected false gives taskActivityGroupListIconUnselectedTintTheme2.
     */
    fun getGroupIconTint(isSelected: Boolean): Int {
        return when (getThemeIndex()) {
            0 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isSelected) R.color.taskActivityGroupListIconTintTheme1 else R.color.taskActivityGroupListIconUnselectedTintTheme1)
            1 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isSelected) R.color.taskActivityGroupListIconTintTheme2 else R.color.taskActivityGroupListIconUnselectedTintTheme2)
            2 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isSelected) R.color.taskActivityGroupListIconTintTheme3 else R.color.taskActivityGroupListIconUnselectedTintTheme3)
            3 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isSelected) R.color.taskActivityGroupListIconTintTheme4 else R.color.taskActivityGroupListIconUnselectedTintTheme4)
            4 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isSelected) R.color.taskActivityGroupListIconTintTheme5 else R.color.taskActivityGroupListIconUnselectedTintTheme5)
            5 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isSelected) R.color.taskActivityGroupListIconTintTheme6 else R.color.taskActivityGroupListIconUnselectedTintTheme6)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.taskActivityGroupListIconTintTheme1)
        }
    }

    /**
     * Returns a drawable only for the spring-style flavor on index 0, and null in every other
     * case.
     */
    fun getSpringAccDrawable(): Drawable? {
        return if (FlavorManager.sharedInstance().isSpringStyle()) {
            when (getThemeIndex()) {
                0 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.group_list_acc_spring_theme1)
                else -> null
            }
        } else {
            null
        }
    }

    /**
     * Task list separators use the a10 pair: black on light themes, white on index 4.
     */
    fun getTaskListSeparatorColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a10)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white_a10)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a10)
        }
    }

    /**
     * The preference is read on every call. Dimming applies only when the task is completed and
     * typeCompletedTaskDimmed is not 1, so a stored 1 keeps completed tasks at full black or
     * white. Example: completed, preference 0, index 4 gives color_white_a40.
     */
    fun getTaskListContentTextColor(isCompleted: Boolean): Int {
        val typeCompletedTaskDimmed = PreferencesManager.sharedInstance().getInt("typeCompletedTaskDimmed")

        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isCompleted && typeCompletedTaskDimmed != 1) R.color.color_black_a40 else R.color.color_black)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isCompleted && typeCompletedTaskDimmed != 1) R.color.color_white_a40 else R.color.color_white)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isCompleted && typeCompletedTaskDimmed != 1) R.color.color_black_a40 else R.color.color_black)
        }
    }

    /**
     * Chooses white or black date text for a task whose label is drawn filled. The label id that
     * turns the text white depends on the flavor: 14 for spring style and 16 otherwise. Index 4
     * also whitens label 8. Example: non-spring on index 4 with label 8 gives white, and index 0
     * with label 8 gives black.
     */
    fun getTaskListDateTextColorWithFilledLabel(labelId: Int): Int {
        val isSpringStyle = FlavorManager.sharedInstance().isSpringStyle()

        return when (getThemeIndex()) {
            0 -> if (isSpringStyle) if (labelId == 14) ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white) else ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
                else if (labelId == 16) ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white) else ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
            1 -> if (isSpringStyle) if (labelId == 14) ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white) else ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
                else if (labelId == 16) ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white) else ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
            2 -> if (isSpringStyle) if (labelId == 14) ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white) else ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
                else if (labelId == 16) ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white) else ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
            3 -> if (isSpringStyle) if (labelId == 14) ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white) else ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
                else if (labelId == 16) ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white) else ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
            DARK_THEME_INDEX -> if (isSpringStyle) if (labelId == 8 || labelId == 14) ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white) else ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
                else if (labelId == 8 || labelId == 16) ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white) else ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
            5 -> if (isSpringStyle) if (labelId == 14) ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white) else ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
                else if (labelId == 16) ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white) else ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
            else -> if (isSpringStyle) if (labelId == 14) ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white) else ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
                else if (labelId == 16) ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white) else ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)

        }
    }

    /**
     * Dates of completed tasks use the dimmed a40 pair.
     */
    fun getTaskListCompletedDateTextColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a40)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white_a40)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a40)
        }
    }

    /**
     * Trash dates use the same dimmed pair as completed-task dates.
     */
    fun getTaskListTrashDateTextColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a40)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white_a40)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a40)
        }
    }

    /**
     * Only index 4 gets the dark keyboard-accessory background. For every index the result matches
     * getKeyboardAccBackgroundDrawable.
     */
    fun getNewGroupAccBackgroundDrawable(): Drawable? {
        return when (getThemeIndex()) {
            0 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.keyboard_acc_light_background)
            1 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.keyboard_acc_light_background)
            2 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.keyboard_acc_light_background)
            3 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.keyboard_acc_light_background)
            4 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.keyboard_acc_dark_background)
            5 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.keyboard_acc_light_background)
            else -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.keyboard_acc_light_background)
        }
    }

    /**
     * Gives the keyboard-accessory background: the light drawable on all indices except 4.
     */
    fun getKeyboardAccBackgroundDrawable(): Drawable? {
        return when (getThemeIndex()) {
            0 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.keyboard_acc_light_background)
            1 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.keyboard_acc_light_background)
            2 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.keyboard_acc_light_background)
            3 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.keyboard_acc_light_background)
            4 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.keyboard_acc_dark_background)
            5 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.keyboard_acc_light_background)
            else -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.keyboard_acc_light_background)
        }
    }

    /**
     * Gives the separator color inside the keyboard accessory, using the a10 pair.
     */
    fun getKeyboardAccSeparatorColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a10)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white_a10)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a10)
        }
    }

    /**
     * Returns a color resource ID, not a resolved color, so callers must resolve it, for example
     * with ContextCompat.getColor. The enabled state uses one resource on every theme, and the
     * disabled state picks dark or light through isDarkTheme.
     */
    fun getKeyboardDoneButtonTextColor(isEnabled: Boolean): Int {
        return if (isEnabled) {
            R.color.keyboard_done_btn_textColor_enabled
        } else {
            if (isDarkTheme()) {
                R.color.keyboard_done_btn_textColor_disabled_dark
            } else {
                R.color.keyboard_done_btn_textColor_disabled_light
            }
        }
    }

    /**
     * For every index this returns exactly what getCommonInputTextColor returns.
     */
    fun getTaskInputTextColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.common_input_text_light)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.common_input_text_dark)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.common_input_text_light)

        }
    }

    /**
     * For every index this returns exactly what getCommonInputHintColor returns.
     */
    fun getTaskInputHintColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.common_input_hint_light)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.common_input_hint_dark)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.common_input_hint_light)
        }
    }

    /**
     * The search text, hint and color-filter text getters share the same index-2 condition, so
     * they switch together.
     */
    fun getSearchInputTextColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.common_input_text_light)
            // For theme index 2, the dark input text color is used only on a non-tablet screen in
            // spring style. Tablets and other flavors keep the light text.
            2 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (ScreenUtils.isTabletScreen(BaseApp.sharedInstance()) || !FlavorManager.sharedInstance().isSpringStyle()) R.color.common_input_text_light else R.color.common_input_text_dark)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.common_input_text_dark)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.common_input_text_light)
        }
    }

    fun getSearchInputHintColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.common_input_hint_light)
            // Uses the same test as the text color's index-2 branch. A tablet or a non-spring
            // flavor gets the light hint, and a non-tablet spring-style screen gets the dark hint.
            2 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (ScreenUtils.isTabletScreen(BaseApp.sharedInstance()) || !FlavorManager.sharedInstance().isSpringStyle()) R.color.common_input_hint_light else R.color.common_input_hint_dark)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.common_input_hint_dark)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.common_input_hint_light)
        }
    }

    /**
     * The "all" item in the color filter uses full black or white and does not depend on flavor or
     * screen.
     */
    fun getSearchColorFilterAllItemTextColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
        }
    }

    /**
     * Index 5 has its own branch but returns the same color_black_a40 as 0, 1 and 3. On index 2, a
     * non-tablet spring-style screen gets color_white_a40 instead.
     */
    fun getSearchColorFilterTextColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 3 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a40)
            2 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (ScreenUtils.isTabletScreen(BaseApp.sharedInstance()) || !FlavorManager.sharedInstance().isSpringStyle()) R.color.color_black_a40 else R.color.color_white_a40)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white_a40)
            5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a40)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a40)
        }
    }

    /**
     * The search separator uses the a40 pair, while the list and keyboard separators use a10.
     */
    fun getSearchSeparatorColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a40)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white_a40)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a40)
        }
    }

    /**
     * Gives the clear-input button drawable, with the dark variant only on index 4.
     */
    fun getClearInputDrawable(): Drawable? {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.btn_clear_input_light)
            DARK_THEME_INDEX -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.btn_clear_input_dark)
            else -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.btn_clear_input_light)
        }
    }

    /**
     * Gives the add button drawable, one per theme with suffix index + 1. Example: index 2 gives
     * btn_fab_add_theme3.
     */
    fun getAddButtonDrawable(): Drawable? {
        return when (getThemeIndex()) {
            0 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.btn_fab_add_theme1)
            1 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.btn_fab_add_theme2)
            2 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.btn_fab_add_theme3)
            3 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.btn_fab_add_theme4)
            4 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.btn_fab_add_theme5)
            5 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.btn_fab_add_theme6)
            else -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.btn_fab_add_theme1)
        }
    }

    /**
     * Only index 1 has a topper drawable above the add button. Every other index returns null.
     */
    fun getAddButtonTopperDrawable(): Drawable? {
        return when (getThemeIndex()) {
                1 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.task_add_topper_theme2)
                else -> null
            }
    }

    /**
     * Gives the calendar header text color: black, or white on index 4.
     */
    fun getCalendarHeaderTextColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
        }
    }

    /**
     * Weekday labels use the dimmed a40 pair, below the header's full black or white.
     */
    fun getCalendarWeekdayColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a40)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white_a40)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a40)
        }
    }

    /**
     * Returns a color resource ID through getSettingActivityBackgroundColor. Use
     * getSettingActivityBackgroundColorInt for a resolved color.
     */
    @Deprecated("Use getSettingActivityBackgroundColor() instead", ReplaceWith("getSettingActivityBackgroundColor()"))
    fun getSettingActivityStatusBarColor(): Int {
        return getSettingActivityBackgroundColor()
    }

    /**
     * The no-argument form passes style 1, which selects the activity background rather than the
     * popup background.
     */
    fun getSettingActivityBackground(): Drawable? {
        return getSettingActivityBackground(1)
    }

    // Any window style other than 1 gets the popup window background instead of the activity one.
    fun getSettingActivityBackground(customWindowStyle: Int): Drawable? {
        // Example: index 4 with style 0 gives popupwindow_dark_background, and index 4 with style
        // 1 gives activity_background_theme5. Index 4 is the only one that gets the dark popup
        // background.
        return when (getThemeIndex()) {
            0 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), if (customWindowStyle != 1) R.drawable.popupwindow_light_background else R.drawable.activity_background_theme1)
            1 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), if (customWindowStyle != 1) R.drawable.popupwindow_light_background else R.drawable.activity_background_theme2)
            2 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), if (customWindowStyle != 1) R.drawable.popupwindow_light_background else R.drawable.activity_background_theme3)
            3 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), if (customWindowStyle != 1) R.drawable.popupwindow_light_background else R.drawable.activity_background_theme4)
            4 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), if (customWindowStyle != 1) R.drawable.popupwindow_dark_background else R.drawable.activity_background_theme5)
            5 -> ContextCompat.getDrawable(BaseApp.sharedInstance(), if (customWindowStyle != 1) R.drawable.popupwindow_light_background else R.drawable.activity_background_theme6)
            else -> ContextCompat.getDrawable(BaseApp.sharedInstance(), if (customWindowStyle != 1) R.drawable.popupwindow_light_background else R.drawable.activity_background_theme1)
        }
    }

    /**
     * Gives the settings title color, one resource per theme with Theme1 as the fallback.
     */
    fun getSettingActivityTitleColor(): Int {
        return when (getThemeIndex()) {
            0 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.settingActivityTitleTheme1)
            1 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.settingActivityTitleTheme2)
            2 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.settingActivityTitleTheme3)
            3 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.settingActivityTitleTheme4)
            4 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.settingActivityTitleTheme5)
            5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.settingActivityTitleTheme6)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.settingActivityTitleTheme1)

        }
    }

    /**
     * Indices 0, 1, 2 and 5 use plain white. Index 3 uses color_tablet_selected_bg_light and index
     * 4 uses color_tablet_selected_bg_dark.
     */
    fun getSelectedSettingMenuHighlightColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white)
            3 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_tablet_selected_bg_light)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_tablet_selected_bg_dark)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white)
        }
    }

    /**
     * Separators in the settings menu use the a10 pair.
     */
    fun getSettingMenuSeparatorColor(): Int {
        return when (getThemeIndex()) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a10)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white_a10)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a10)
        }
    }

    /**
     * The widget getters take themeIndex as a parameter instead of calling getThemeIndex. Their
     * results follow the index supplied, not the current preferences or night mode.
     */
    fun getWidgetGroupTextColor(themeIndex: Int): Int {
        return when (themeIndex) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black)
        }
    }

    /**
     * isDimmed picks the a40 variant. Index 4 uses the white pair, and 0 to 3 and 5 use the black
     * pair.
     */
    fun getWidgetTaskContentTextColor(themeIndex: Int, isDimmed: Boolean): Int {
        return when (themeIndex) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isDimmed) R.color.color_black_a40 else R.color.color_black)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isDimmed) R.color.color_white_a40 else R.color.color_white)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isDimmed) R.color.color_white_a40 else R.color.color_white)
        }
    }

    /**
     * For indices 0 to 5 this gives the same colors as getWidgetTaskContentTextColor, so widget
     * dates and content match.
     */
    fun getWidgetTaskDateTextColor(themeIndex: Int, isDimmed: Boolean): Int {
        return when (themeIndex) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isDimmed) R.color.color_black_a40 else R.color.color_black)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isDimmed) R.color.color_white_a40 else R.color.color_white)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), if (isDimmed) R.color.color_white_a40 else R.color.color_white)
        }
    }

    /**
     * This is the resolved-color form of getWidgetTaskListSeparatorColorID.
     */
    fun getWidgetTaskListSeparatorColor(themeIndex: Int): Int {
        return when (themeIndex) {
            0, 1, 2, 3, 5 -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a10)
            DARK_THEME_INDEX -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_white_a10)
            else -> ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_black_a10)
        }
    }

    /**
     * colorIndex 8 returns null before any lookup. Otherwise the resource id is built from the
     * name. A result of 0 means no drawable with that name exists, and null is returned. Resources
     * load through the given context, not BaseApp.
     */
    fun getTaskColorLabel(context: Context, style: Int, colorIndex: Int): Drawable? {
        if (colorIndex == 8) {
            return null
        }

        val resourceId = getTaskColorLabelDrawableResourceID(context, style, colorIndex)

        return if (resourceId != 0) {
            ContextCompat.getDrawable(context, resourceId)
        } else {
            null
        }
    }

    // Resolves drawables named like "[spring_]task_color_label_<small|big|fill>_<colorIndex>".
    fun getTaskColorLabelDrawableResourceID(context: Context, style: Int, colorIndex: Int): Int {
        // The same index-8 check is repeated here, so callers that only want the id also get 0 for
        // it.
        if (colorIndex == 8) {
            return 0
        }

        // The spring-style flavor looks up drawables under a "spring_" prefix, so both flavors
        // need matching drawable names.
        val isSpringStyle = FlavorManager.sharedInstance().isSpringStyle()
        val resourceString = StringBuilder()
        resourceString.append(if (isSpringStyle) "spring_" else "")
        resourceString.append("task_color_label")

        // A style other than 0, 1 or 2 adds no size part. Example: style 1, colorIndex 3, spring
        // gives "spring_task_color_label_big_3". Style 5, colorIndex 3, non-spring gives
        // "task_color_label_3".
        when (style) {
            0 -> resourceString.append("_small")
            1 -> resourceString.append("_big")
            2 -> resourceString.append("_fill")
        }

        resourceString.append("_")
        resourceString.append(colorIndex)

        DLog.d(resourceString.toString())
        // getIdentifier looks the name up in this package's drawables at run time and returns 0
        // when nothing matches.
        return context.resources.getIdentifier(resourceString.toString(), "drawable", context.packageName)
    }

    /**
     * Unlike getTaskColorLabel, this has no special case for index 8 and no spring prefix.
     * Example: colorIndex 2 looks up keyboard_acc_color_2, and a missing name gives null.
     */
    fun getKeyboardAccColorLabel(context: Context, colorIndex: Int): Drawable? {
        val resourceId = context.resources.getIdentifier("keyboard_acc_color_$colorIndex", "drawable", context.packageName)

        return if (resourceId != 0) {
            ContextCompat.getDrawable(context, resourceId)
        } else {
            null
        }
    }

    /**
     * Returns null when the built name does not match any drawable.
     */
    fun getSearchColorLabel(context: Context, colorIndex: Int): Drawable? {
        val resourceId = getSearchColorLabelDrawableResourceID(context, colorIndex)

        return if (resourceId != 0) {
            ContextCompat.getDrawable(context, resourceId)
        } else {
            null
        }
    }

    /**
     * Only colorIndex 8 gets a theme suffix: search_color_label_8_dark on the dark theme and
     * search_color_label_8_light otherwise. Other indices, for example 3, give
     * search_color_label_3 with no suffix.
     */
    fun getSearchColorLabelDrawableResourceID(context: Context, colorIndex: Int): Int {
        val resourceString = StringBuilder()
        resourceString.append("search_color_label")
        resourceString.append("_")
        resourceString.append(colorIndex)

        if (colorIndex == 8) {
            resourceString.append(if (isDarkTheme()) "_dark" else "_light")
        }

        return context.resources.getIdentifier(resourceString.toString(), "drawable", context.packageName)
    }

    /**
     * Tints the loaded drawable with getCommonTint, then sets its bounds to its intrinsic size.
     * Setting the bounds lets it be passed straight to APIs that need bounds, such as
     * setCompoundDrawables. Returns null when the resource can't be loaded.
     */
    fun getCommonTintDrawable(resId: Int): Drawable? {
        val drawable = ContextCompat.getDrawable(BaseApp.sharedInstance(), resId)?.apply {
            setTint(getCommonTint())
        }

        drawable?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

        return drawable
    }

    /**
     * Any index other than 4 counts as light, including out-of-range values.
     */
    fun isLightTheme() = !isDarkTheme()

    /**
     * Returns a color resource ID, not a resolved color. getTaskActivityBackgroundColorInt
     * resolves it, and the deprecated getTaskActivityStatusBarColor returns it unchanged.
     */
    fun getTaskActivityBackgroundColor(): Int {
        return when (getThemeIndex()) {
            0 -> R.color.taskActivityBackgroundTheme1
            1 -> R.color.taskActivityBackgroundTheme2
            2 -> R.color.taskActivityBackgroundTheme3
            3 -> R.color.taskActivityBackgroundTheme4
            4 -> R.color.taskActivityBackgroundTheme5
            5 -> R.color.taskActivityBackgroundTheme6
            else -> R.color.taskActivityBackgroundTheme1
        }
    }

    /**
     * Resolves the per-theme resource ID into an ARGB int against the application context.
     */
    fun getTaskActivityBackgroundColorInt(): Int {
        return ContextCompat.getColor(BaseApp.sharedInstance(), getTaskActivityBackgroundColor())
    }

    /**
     * Returns a color resource ID, one per theme with Theme1 as the fallback.
     * getSettingActivityBackgroundColorInt resolves it.
     */
    fun getSettingActivityBackgroundColor(): Int {
        return when (getThemeIndex()) {
            0 -> R.color.settingActivityBackgroundTheme1
            1 -> R.color.settingActivityBackgroundTheme2
            2 -> R.color.settingActivityBackgroundTheme3
            3 -> R.color.settingActivityBackgroundTheme4
            4 -> R.color.settingActivityBackgroundTheme5
            5 -> R.color.settingActivityBackgroundTheme6
            else -> R.color.settingActivityBackgroundTheme1
        }
    }

    /**
     * Resolves the settings background resource ID into an ARGB int.
     */
    fun getSettingActivityBackgroundColorInt(): Int {
        return ContextCompat.getColor(BaseApp.sharedInstance(), getSettingActivityBackgroundColor())
    }

    /**
     * The splash color does not depend on theme or preferences.
     */
    fun getSplashBackgroundColorInt(): Int {
        return ContextCompat.getColor(BaseApp.sharedInstance(), R.color.splash_background)
    }

    /**
     * Pairs a resolved bar color with a light-appearance flag. Both factory methods below fill the
     * flag from isLightTheme, so it is false only on index 4.
     */
    data class SystemBarsConfig(
        val systemBarColor: Int,
        val isLightSystemBar: Boolean,
    )

    /**
     * The bar color matches the task screen background, so the system bars blend with it.
     */
    fun getTaskActivitySystemBarsConfig(): SystemBarsConfig {
        return SystemBarsConfig(
            systemBarColor = getTaskActivityBackgroundColorInt(),
            isLightSystemBar = isLightTheme()
        )
    }

    /**
     * Same as the task version, but uses the settings background color.
     */
    fun getSettingActivitySystemBarsConfig(): SystemBarsConfig {
        return SystemBarsConfig(
            systemBarColor = getSettingActivityBackgroundColorInt(),
            isLightSystemBar = isLightTheme()
        )
    }

    /**
     * Non-spring flavors clip the container to an oval spanning its full width and height, so a
     * square view shows as a circle. Spring style leaves the container's clipping unchanged.
     * getOutline reads the view's current size, so the oval follows size changes.
     */
    fun applyColorPreviewClipping(container: android.view.View) {
        if (!FlavorManager.sharedInstance().isSpringStyle()) {
            container.clipToOutline = true
            container.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setOval(0, 0, view.width, view.height)
                }
            }
        }
    }

    /**
     * Spring style only: the ImageView is set to wrap its content in both dimensions. Reassigning
     * layoutParams requests a new layout, so the change takes effect.
     */
    fun adjustColorPreviewSize(imageView: android.widget.ImageView) {
        if (FlavorManager.sharedInstance().isSpringStyle()) {
            val layoutParams = imageView.layoutParams
            layoutParams.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            imageView.layoutParams = layoutParams
        }
    }

    /**
     * Spring style only. The icon's parent must be a ConstraintLayout, because the cast throws
     * ClassCastException for other layout params. Bottom and start constraints are cleared, and
     * the icon is pinned to the parent's top and end.
     */
    fun positionColorCheckIcon(checkIcon: android.widget.ImageView) {
        if (FlavorManager.sharedInstance().isSpringStyle()) {
            val params = checkIcon.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            params.bottomToBottom = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
            params.startToStart = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
            params.topToTop = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID

            // 5 dp and 7 dp are converted to pixels with the app's display density and truncated
            // by toInt. Example: at density 2.0 this gives 10 px top and 14 px end.
            val topMarginPx = android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP,
                5f,
                BaseApp.sharedInstance().resources.displayMetrics
            ).toInt()
            val endMarginPx = android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP,
                7f,
                BaseApp.sharedInstance().resources.displayMetrics
            ).toInt()

            // The margins take effect only because layoutParams is reassigned after the changes.
            params.topMargin = topMarginPx
            params.marginEnd = endMarginPx
            checkIcon.layoutParams = params
        }
    }
    
    /**
     * Returns a drawable resource ID, not a Drawable, with suffix themeIndex + 1. An unknown index
     * uses widget_bg_theme1.
     */
    fun getWidgetBackgroundDrawableID(themeIndex: Int): Int {
        return when (themeIndex) {
            0 -> R.drawable.widget_bg_theme1
            1 -> R.drawable.widget_bg_theme2
            2 -> R.drawable.widget_bg_theme3
            3 -> R.drawable.widget_bg_theme4
            4 -> R.drawable.widget_bg_theme5
            5 -> R.drawable.widget_bg_theme6
            else -> R.drawable.widget_bg_theme1
        }
    }
    
    /**
     * Returns resource IDs rather than colors. Index 4 gives the white a10 resource, and every
     * other index, 5 included, gives color_black_a10, matching getWidgetTaskListSeparatorColor.
     */
    fun getWidgetTaskListSeparatorColorID(themeIndex: Int): Int {
        return when (themeIndex) {
            0, 1, 2, 3 -> R.color.color_black_a10
            4 -> R.color.color_white_a10
            else -> R.color.color_black_a10
        }
    }
}
