/*
 * Binds a repeat list row to a Repeat and a theme helper. setThemeUtil flags bit 0x1 and setRepeat
 * flags bit 0x2. Each then notifies by variable id and requests a rebind. executeBindings takes
 * and clears the flags under a lock. On 0x1 it applies four theme colors: the arrow tint, the
 * title color, the extra title color and the divider background. On 0x2 it sets the repeat type
 * text, the visible contents and a color label that hides when no drawable exists. Bit 0x4 forces
 * both paths.
 */
package com.jalvitro.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.ui.CommonDataBindings;
import com.jalvitro.doiap.main.util.ThemeUtil;

public class ItemRepeatListBindingImpl extends ItemRepeatListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The view at binding index 5 has no id. It serves as the divider whose background is filled
     * with the theme's divider color.
     */
    @NonNull
    public final View mboundView5;

    public ItemRepeatListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: index 0 is the root, 1 the color label, 2 the title, 3 the arrow,
        // 4 the extra title and 5 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRepeatListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.btnArrow.setTag(null);
        this.ivColorLabel.setTag(null);
        this.layoutRoot.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.tvExtraTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both guards (0x5 and 0x6), so setting it alone makes the next
                // pass rewrite every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those passed to notifyPropertyChanged in the setters. An unknown id returns
        // false and stores nothing.
        if (34 == variableId) {
            setThemeUtil((ThemeUtil) variable);
        }
        else if (27 == variableId) {
            setRepeat((Repeat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeUtil(@Nullable ThemeUtil ThemeUtil) {
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setRepeat(@Nullable Repeat Repeat) {
        this.mRepeat = Repeat;
        synchronized(this) {
            // Bit 0x2 drives the label and the texts only; the theme colors are untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so changes made during the pass
            // are kept for the next one.
            mDirtyFlags = 0;
        }
        boolean repeatColorLabelNotNull = false;
        int btnArrowAndroidColorIconArrowDark = 0;
        int TextViewCommonTitleTextBackgroundAndroidColorDividerDark = 0;
        int ivColorLabelVISIBLEGONE = 0;
        Drawable repeatColorLabel = null;
        ThemeUtil themeUtil = null;
        String repeatStringRepeatType = null;
        int TextViewCommonTitleTextExtraAndroidColorTextViewPrimaryDark = 0;
        SpannableStringBuilder repeatVisibleContents = null;
        int TextViewCommonTitleTextColorAndroidColorTextViewPrimaryDark = 0;
        Repeat repeat = null;

        themeUtil = mThemeUtil;
        repeat = mRepeat;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null theme leaves all four colors at 0, so the tint, the text colors and the
                // divider become transparent.
                if (themeUtil != null) {
                    // read themeUtil.getCommonTint()
                    btnArrowAndroidColorIconArrowDark = themeUtil.getCommonTint();
                    // read themeUtil.getCommonLabelTitleColor()
                    TextViewCommonTitleTextBackgroundAndroidColorDividerDark = themeUtil.getCommonLabelTitleColor();

                    // read themeUtil.getCommonLabelExtraTitleColor()
                    TextViewCommonTitleTextExtraAndroidColorTextViewPrimaryDark = themeUtil.getCommonLabelExtraTitleColor();

                    // read themeUtil.getCommonLabelDividerColor(false)
                    TextViewCommonTitleTextColorAndroidColorTextViewPrimaryDark = themeUtil.getCommonLabelDividerColor(false);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null repeat leaves the drawable, the type string and the contents null. The
                // label then becomes GONE.
                if (repeat != null) {
                    // read repeat.getColorLabelDrawable()
                    repeatColorLabel = repeat.getColorLabelDrawable();
                    // read repeat.getStringRepeatType()
                    repeatStringRepeatType = repeat.getStringRepeatType();
                    // read repeat.getVisibleContents()
                    repeatVisibleContents = repeat.getVisibleContents();
                }


                // read repeat.getColorLabelDrawable() != null
                repeatColorLabelNotNull = (repeatColorLabel) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(repeatColorLabelNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read repeat.getColorLabelDrawable() != null ? View.VISIBLE : View.GONE
                ivColorLabelVISIBLEGONE = ((repeatColorLabelNotNull) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Theme colors are applied only when bit 0x1 or 0x4 is set. Example: flags of 0x2 give
            // 0x2 & 0x5 = 0, so this block is skipped.
            CommonDataBindings.setTintCompat(this.btnArrow, btnArrowAndroidColorIconArrowDark);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(TextViewCommonTitleTextColorAndroidColorTextViewPrimaryDark));
            this.tvExtraTitle.setTextColor(TextViewCommonTitleTextExtraAndroidColorTextViewPrimaryDark);
            this.tvTitle.setTextColor(TextViewCommonTitleTextBackgroundAndroidColorDividerDark);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivColorLabel.setVisibility(ivColorLabelVISIBLEGONE);
            CommonDataBindings.setColorTagDrawable(this.ivColorLabel, repeatColorLabel, null);
            TextViewBindingAdapter.setText(this.tvExtraTitle, repeatStringRepeatType);
            // The contents arrive as a SpannableStringBuilder, so any spans it carries are shown
            // in the title as they are.
            TextViewBindingAdapter.setText(this.tvTitle, repeatVisibleContents);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
