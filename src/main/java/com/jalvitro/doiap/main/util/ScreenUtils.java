/*
 * Screen helpers built on the application's resources: dp and sp to pixel conversion, and a tablet
 * check read from a resource integer. It also gives the group-display choice, which joins that
 * check with a stored preference, the status bar height with a density-based fallback, and the
 * measured height of a wrap_content view at screen width minus its margins. All methods are
 * static, and the conversion and status bar methods read BaseApp.sharedInstance(), so the
 * application instance must already exist.
 */
package com.jalvitro.doiap.main.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.manager.PreferencesManager;

public class ScreenUtils
{
    /**
     * Fallback heights in pixels, used by getStatusBarMargin only when the platform dimension
     * cannot be found.
     */
    public static final int LOW_DPI_STATUS_BAR_HEIGHT = 19;        //주로 120dpi magnification 0.75
    public static final int MEDIUM_DPI_STATUS_BAR_HEIGHT = 25;     //주로 160dpi
    public static final int HIGH_DPI_STATUS_BAR_HEIGHT = 38;       //주로 240dpi

    /**
     * applyDimension multiplies by the display density and the int cast truncates: 10 dp at
     * density 2.625 gives 26.25, returned as 26.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, BaseApp.sharedInstance().getResources().getDisplayMetrics());
    };
    public static int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, BaseApp.sharedInstance().getResources().getDisplayMetrics());
    };

    /**
     * Like dpToPx but uses the scaled density, so the result also follows the user's font size
     * setting.
     */
    public static int spToPx(int spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, BaseApp.sharedInstance().getResources().getDisplayMetrics());
    };
    public static int spToPx(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, BaseApp.sharedInstance().getResources().getDisplayMetrics());
    };

    public static boolean isTabletScreen(Context context)
    {
        return context.getResources().getInteger(R.integer.screenType) == 1;
    }
    /**
     * The fragment must be attached, since getContext() returns null otherwise.
     */
    public static boolean isTabletScreen(Fragment fragment)
    {
        return fragment.getContext().getResources().getInteger(R.integer.screenType) == 1;
    }

    /**
     * 데이터 테이블 보여주기 타입
     * @param context Context
     * @return true: 그룹별로 보여주기, false:그룹 구분없이 보여주기
     */
    public static boolean isShowGroup(Context context)
    {
        // Tablets always group; on other screens the stored groupShow value decides, and only 1
        // means grouped.
        return isTabletScreen(context) || PreferencesManager.sharedInstance().getInt("groupShow") == 1;
    }
    /**
     * 데이터 테이블 보여주기 타입
     * @param fragment Fragment
     * @return true: 그룹별로 보여주기, false:그룹 구분없이 보여주기
     */
    public static boolean isShowGroup(Fragment fragment)
    {
        return isTabletScreen(fragment.getContext()) || PreferencesManager.sharedInstance().getInt("groupShow") == 1;
    }

    @SuppressLint("InternalInsetResource")
    public static int getStatusBarHeight() {
        // getIdentifier returns 0 when the platform has no such dimen, which leaves result at 0.
        int result = 0, resourceId = BaseApp.sharedInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = BaseApp.sharedInstance().getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * StatusBar 영역의 높이 가져오기
     * @return StatusBar의 높이를 돌려줌
     */
    public static int getStatusBarMargin(){
        int height = getStatusBarHeight();

        // Reached only when the platform dimen is missing. 120 dpi gives 19, 160 gives 25, 240
        // gives 38, and any other density, such as 480, falls back to 25. These are fixed pixel
        // counts, not scaled by density.
        if(height == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) BaseApp.sharedInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

            int margin = metrics.densityDpi;
            switch (margin) {
                case DisplayMetrics.DENSITY_LOW:
                    return LOW_DPI_STATUS_BAR_HEIGHT;

                case DisplayMetrics.DENSITY_MEDIUM:
                    return MEDIUM_DPI_STATUS_BAR_HEIGHT;

                case DisplayMetrics.DENSITY_HIGH:
                    return HIGH_DPI_STATUS_BAR_HEIGHT;
                default:
                    return MEDIUM_DPI_STATUS_BAR_HEIGHT;
            }
        }

        return height;
    }

    /**
     * android:layout_height="wrap_content" 뷰를 대상의 높이 구하기
     *
     * @return int height
     */
    public static int getHeightForWrapContent(Activity act, View v) {
        // The view's layout params must be MarginLayoutParams. Width is fixed at screen width
        // minus the horizontal margins and height is left unbounded, so the result is the height
        // the content asks for. On a 1080 px wide screen with 32 px margins on each side, the view
        // is measured 1016 px wide.
        DisplayMetrics metrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

        int leftMargin = p.leftMargin;
        int rightMargin = p.rightMargin;
        int width = metrics.widthPixels - (leftMargin + rightMargin);
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), spec);
        return v.getMeasuredHeight();
    }
}
