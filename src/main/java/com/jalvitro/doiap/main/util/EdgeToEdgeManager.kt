/*
 * Lets an activity draw behind its status and navigation bars and shifts chosen views clear of
 * them. The setup routes turn off decor fitting, write bar colors and choose icon appearance on
 * the activity's window. The update methods change colors or icons later without touching decor
 * fitting. The padding and margin helpers capture a view's current spacing once, install an insets
 * listener that adds the current inset to that captured base on each dispatch, and request a
 * dispatch so the listener runs at once. The height getters read framework dimension resources
 * rather than live insets.
 */
package com.jalvitro.doiap.main.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object EdgeToEdgeManager {

    @JvmStatic
    @JvmOverloads
    fun setup(activity: Activity, colorRes: Int, useLightStatusBarIcons: Boolean = true) {
        // Both branches end with the same colors and icon flags; they differ in step order and in
        // whether contrast enforcement is changed.
        if (activity is ComponentActivity) {
            setupWithEdgeToEdge(activity, colorRes, useLightStatusBarIcons)
        } else {
            setupLegacy(activity, colorRes, useLightStatusBarIcons)
        }
    }

    fun setupWithEdgeToEdge(
        activity: ComponentActivity,
        colorRes: Int,
        useLightStatusBarIcons: Boolean
    ) {
        // A window-less activity makes this a no-op.
        val window = activity.window ?: return

        // With fitting off, content is laid out under the bars, so views need the padding or
        // margin helpers below to stay visible.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // colorRes is written straight to the window as a color int, as the Color.BLACK defaults
        // further down show. Below API 35 the status bar gets it; from 35 that write is skipped
        // and the system contrast scrims on both bars are switched off instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            @Suppress("DEPRECATION")
            window.statusBarColor = colorRes
        } else {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        window.navigationBarColor = colorRes

        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // True selects the light bar appearance, under which the system draws dark icons;
        // setupForDarkBackground passes false to get light icons.
        windowInsetsController.isAppearanceLightStatusBars = useLightStatusBarIcons
        windowInsetsController.isAppearanceLightNavigationBars = useLightStatusBarIcons
    }

    fun setupLegacy(
        activity: Activity,
        colorRes: Int,
        useLightStatusBarIcons: Boolean
    ) {
        val window = activity.window ?: return

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            @Suppress("DEPRECATION")
            window.statusBarColor = colorRes
        }

        window.navigationBarColor = colorRes

        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = useLightStatusBarIcons
        windowInsetsController.isAppearanceLightNavigationBars = useLightStatusBarIcons

        // Here decor fitting is turned off last, after the colors, and contrast enforcement is
        // left as it was.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    @JvmStatic
    fun updateSystemBarsColor(
        activity: Activity,
        colorRes: Int,
        useLightStatusBarIcons: Boolean
    ) {
        // Same color and icon work as setup but leaves decor fitting alone, so it can run
        // repeatedly after setup.
        val window = activity.window ?: return

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            @Suppress("DEPRECATION")
            window.statusBarColor = colorRes
        }

        window.navigationBarColor = colorRes

        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = useLightStatusBarIcons
        windowInsetsController.isAppearanceLightNavigationBars = useLightStatusBarIcons
    }

    @JvmStatic
    fun updateSystemBarsIconColor(
        activity: Activity,
        useLightIcons: Boolean
    ) {
        // Only icon appearance changes; bar colors stay as last set.
        val window = activity.window ?: return
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = useLightIcons
        windowInsetsController.isAppearanceLightNavigationBars = useLightIcons
    }

    @JvmStatic
    @JvmOverloads
    fun applySystemBarsPadding(
        view: View,
        applyTop: Boolean = true,
        applyBottom: Boolean = true,
        applyLeft: Boolean = true,
        applyRight: Boolean = true
    ) {
        // The base is read once, outside the listener, so each insets pass adds to the original
        // spacing instead of to the result of the previous pass. With top padding 16, a status bar
        // of 24 and a cutout of 32, top becomes 48 on every pass.
        val paddingLeft = view.paddingLeft
        val paddingTop = view.paddingTop
        val paddingRight = view.paddingRight
        val paddingBottom = view.paddingBottom

        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            val displayCutoutInsets =
                windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout())

            // Bars and cutout overlap on the same edge, so the larger of the two is used per side
            // rather than their sum.
            val maxLeft = maxOf(systemBarsInsets.left, displayCutoutInsets.left)
            val maxTop = maxOf(systemBarsInsets.top, displayCutoutInsets.top)
            val maxRight = maxOf(systemBarsInsets.right, displayCutoutInsets.right)
            val maxBottom = maxOf(systemBarsInsets.bottom, displayCutoutInsets.bottom)

            v.setPadding(
                if (applyLeft) paddingLeft + maxLeft else paddingLeft,
                if (applyTop) paddingTop + maxTop else paddingTop,
                if (applyRight) paddingRight + maxRight else paddingRight,
                if (applyBottom) paddingBottom + maxBottom else paddingBottom
            )

            // Insets are returned unconsumed, so child views still receive them.
            windowInsets
        }

        // Without this request an already attached view would not get padding until some later
        // insets dispatch.
        ViewCompat.requestApplyInsets(view)
    }

    @JvmStatic
    @JvmOverloads
    fun applySystemBarsAndImePadding(
        view: View,
        applyTop: Boolean = true,
        applyBottom: Boolean = true,
        applyLeft: Boolean = true,
        applyRight: Boolean = true
    ) {
        val paddingLeft = view.paddingLeft
        val paddingTop = view.paddingTop
        val paddingRight = view.paddingRight
        val paddingBottom = view.paddingBottom

        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val displayCutoutInsets =
                windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout())
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())

            val maxLeft = maxOf(systemBarsInsets.left, displayCutoutInsets.left)
            val maxTop = maxOf(systemBarsInsets.top, displayCutoutInsets.top)
            val maxRight = maxOf(systemBarsInsets.right, displayCutoutInsets.right)

            // The keyboard covers the navigation bar rather than stacking on it: an IME of 300
            // over a bar of 48 adds 300, not 348. When the keyboard closes, its inset drops to 0
            // and the bar value returns.
            val imeOrSystemBottom = maxOf(
                systemBarsInsets.bottom,
                displayCutoutInsets.bottom,
                imeInsets.bottom
            )

            v.setPadding(
                if (applyLeft) paddingLeft + maxLeft else paddingLeft,
                if (applyTop) paddingTop + maxTop else paddingTop,
                if (applyRight) paddingRight + maxRight else paddingRight,
                if (applyBottom) paddingBottom + imeOrSystemBottom else paddingBottom
            )

            windowInsets
        }

        ViewCompat.requestApplyInsets(view)
    }

    @JvmStatic
    @JvmOverloads
    fun applySystemBarsMargin(
        view: View,
        applyTop: Boolean = true,
        applyBottom: Boolean = true,
        applyLeft: Boolean = true,
        applyRight: Boolean = true
    ) {
        // Views whose params are not margin params get no listener at all.
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return

        val leftMargin = layoutParams.leftMargin
        val topMargin = layoutParams.topMargin
        val rightMargin = layoutParams.rightMargin
        val bottomMargin = layoutParams.bottomMargin

        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val displayCutoutInsets =
                windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout())

            val maxLeft = maxOf(systemBarsInsets.left, displayCutoutInsets.left)
            val maxTop = maxOf(systemBarsInsets.top, displayCutoutInsets.top)
            val maxRight = maxOf(systemBarsInsets.right, displayCutoutInsets.right)
            val maxBottom = maxOf(systemBarsInsets.bottom, displayCutoutInsets.bottom)

            // The hard cast relies on the view's params still being MarginLayoutParams when insets
            // arrive.
            val params = v.layoutParams as ViewGroup.MarginLayoutParams

            params.leftMargin =
                if (applyLeft) leftMargin + maxLeft else leftMargin
            params.topMargin =
                if (applyTop) topMargin + maxTop else topMargin
            params.rightMargin =
                if (applyRight) rightMargin + maxRight else rightMargin
            params.bottomMargin =
                if (applyBottom) bottomMargin + maxBottom else bottomMargin

            // Assigning the params back is what makes the view lay out again with the new margins.
            v.layoutParams = params

            windowInsets
        }

        ViewCompat.requestApplyInsets(view)
    }

    @JvmStatic
    fun removeInsetsListener(view: View) {
        // Clears whatever listener this view has, including one not set here; padding or margins
        // already applied are not reset.
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
    }

    @JvmStatic
    @JvmOverloads
    fun applySystemBarsPaddingToContent(
        activity: Activity,
        applyTop: Boolean = true,
        applyBottom: Boolean = true
    ) {
        // The content frame always gets left and right insets; only top and bottom are optional.
        val rootView = activity.findViewById<View>(android.R.id.content) ?: return
        applySystemBarsPadding(rootView, applyTop, applyBottom, true, true)
    }

    @JvmStatic
    fun setupPopupWindow(activity: Activity) {
        // Only decor fitting changes; colors and icons are left untouched.
        val window = activity.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    @JvmStatic
    @JvmOverloads
    fun setupForDarkBackground(activity: Activity, colorRes: Int = Color.BLACK) {
        // Passing false asks for light icons, which suit dark bars.
        setup(activity, colorRes, false)
    }

    @JvmStatic
    @JvmOverloads
    fun updateSystemBarsForDarkBackground(activity: Activity, colorRes: Int = Color.BLACK) {
        updateSystemBarsColor(activity, colorRes, false)
    }

    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int {
        // The identifier lookup returns 0 when the framework has no such dimen, and this getter
        // then reports a height of 0. The value is the configured size, whether or not the bar is
        // currently shown.
        val resourceId =
            activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            activity.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    @JvmStatic
    fun getNavigationBarHeight(activity: Activity): Int {
        // Same lookup as the status bar getter, so a missing dimen again yields 0.
        val resourceId =
            activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            activity.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
}
