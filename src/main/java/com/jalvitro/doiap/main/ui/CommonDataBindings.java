/*
 * Data-binding adapters that let layout XML set view properties with no direct attribute, or apply
 * app-specific styling. Sizes given in dp or sp are converted to pixels first, and the color-label
 * and date-background adapters change their result when FlavorManager reports the spring style.
 * The date_auto_size_max adapter works in two passes: it turns on uniform auto-sizing at once,
 * then later fixes every visible text child to the smallest size that produced.
 */
package com.jalvitro.doiap.main.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.adapters.Converters;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.ui.dialog.RepeatYearlyPicker;
import com.jalvitro.doiap.main.util.ScreenUtils;

public class CommonDataBindings {

    /**
     * Converts the dp height to pixels and edits the view's existing layout params, so the view
     * must already have them.
     */
    @BindingAdapter("layout_height")
    public static void setLayoutHeight(View view, int heightDp) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ScreenUtils.dpToPx(heightDp);
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("app:srcCompat")
    public static void setSrcCompat(ImageView view, Drawable srcCompat) {
        view.setImageDrawable(srcCompat);
    }

    @BindingAdapter("android:button")
    public static void setButtonDrawable(MaterialCheckBox view, Drawable drawable) {
        view.setButtonDrawable(drawable);
    }

    @BindingAdapter("android:fontFamily")
    public static void setTypeface(TextView view, Typeface typeface) {
        view.setTypeface(typeface);
    }

    /**
     * requireAll is false, so a missing color_label_icon_style arrives as null and selects the
     * background branch.
     */
    @BindingAdapter(value = {"color_label", "color_label_icon_style"}, requireAll = false)
    public static void setColorTagDrawable(ImageView imageView, Drawable colorTagDrawable, Boolean iconStyle) {
        if (iconStyle != null && iconStyle && colorTagDrawable != null) {
            imageView.setImageDrawable(colorTagDrawable);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setBackgroundColor(Color.WHITE);
            imageView.setClipToOutline(false);
        } else {
            imageView.setImageDrawable(null);
            imageView.setBackground(colorTagDrawable);

            if (FlavorManager.sharedInstance().isSpringStyle() && colorTagDrawable != null && !(colorTagDrawable instanceof NinePatchDrawable)) {
                int radius = 0;
                float density = imageView.getResources().getDisplayMetrics().density;
                // The radius tier comes from the drawable's intrinsic width in dp: 24 px at
                // density 3 is 8 dp, over 6 and at most 15, so corners get a 3 dp radius.
                float widthInDp = colorTagDrawable.getIntrinsicWidth() / density;

                // Over 15 dp the method returns before touching clip or outline, so settings from
                // an earlier binding stay on the view.
                if(widthInDp <= 6) radius = ScreenUtils.dpToPx(2);
                else if (widthInDp <= 15) radius = ScreenUtils.dpToPx(3);
                else return;

                // Copied into a float local because the anonymous outline provider can only
                // capture effectively final variables.
                float finalRadius = radius;
                imageView.setClipToOutline(true);
                imageView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), finalRadius);
                    }
                });
            } else {
                imageView.setClipToOutline(false);
            }
        }
    }

    @SuppressLint("NewApi")
    @BindingAdapter("image_tint")
    public static void setTintCompat(ImageView view, @ColorInt int color) {
        view.setImageTintList(Converters.convertColorToColorStateList(color));
    }

    @BindingAdapter("picker_textColor")
    public static void setPickerTextColor(SingleDateAndTimePicker view, @ColorInt int color) {
        view.setTextColor(color);
    }

    /**
     * Same attribute name as the SingleDateAndTimePicker overload; data binding picks the adapter
     * by the view's type.
     */
    @BindingAdapter("picker_textColor")
    public static void setPickerTextColor(RepeatYearlyPicker view, @ColorInt int color) {
        view.setTextColor(color);
    }

    @BindingAdapter("date_auto_size_max")
    public static void setDateAutoSize(ViewGroup layout, int autoSizeMax) {
        // The minimum is 8 sp in pixels, such as 16 px at a scaled density of 2, while autoSizeMax
        // is taken as pixels; a max of 10 there becomes 17.
        int minPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, layout.getResources().getDisplayMetrics());
        if (autoSizeMax <= minPx) autoSizeMax = minPx + 1; // maxSize가 minSize보다 작거나 같을 경우 예외 처리

        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TextView) {
                // Granularity is 1 px; only direct TextView children are set, nested ones are
                // skipped.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        (TextView) child, minPx, autoSizeMax, 1, TypedValue.COMPLEX_UNIT_PX
                );
            }
        }

        // Queued on the view so it runs after the auto-size settings above have taken effect, when
        // each child's text size reflects them.
        layout.post(() -> {
            // GONE children are skipped; if none are visible the sentinel stays at MAX_VALUE and
            // nothing changes.
            float globalMinSp = Float.MAX_VALUE;
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                if (child instanceof TextView && child.getVisibility() != View.GONE) {
                    globalMinSp = Math.min(globalMinSp, ((TextView) child).getTextSize());
                }
            }

            if (globalMinSp < Float.MAX_VALUE) {
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View child = layout.getChildAt(i);
                    if (child instanceof TextView && child.getVisibility() != View.GONE) {
                        TextView tv = (TextView) child;
                        // Auto-sizing is switched off before the fixed size is set, so every
                        // visible child keeps the shared smallest size instead of resizing again.
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(tv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, globalMinSp);
                    }
                }
            }
        });
    }

    /**
     * The white 3 dp rounded rectangle is drawn only in spring style, for a filled color label,
     * getIsTargetDate of 1 and a color other than 8, 14 or 16; every other case clears the
     * background.
     */
    @BindingAdapter("date_background")
    public static void setDateBackground(View view, Task task) {
        if (FlavorManager.sharedInstance().isSpringStyle()) {
            if (task.getIsFilledColorLabel() && task.getIsTargetDate() == 1 && task.getColor() != 8 && task.getColor() != 14 && task.getColor() != 16) {
                GradientDrawable backgroundRect = new GradientDrawable();
                backgroundRect.setColor(Color.WHITE);
                backgroundRect.setCornerRadius(ScreenUtils.dpToPx(3));
                // The alpha fraction is scaled to 0-255 and truncated, so 0.5 gives 127.
                backgroundRect.setAlpha((int) (task.getDateRectAlpha() * 255));
                view.setBackground(backgroundRect);
            } else {
                view.setBackground(null);
            }
        } else {
            view.setBackground(null);
        }
    }
}
