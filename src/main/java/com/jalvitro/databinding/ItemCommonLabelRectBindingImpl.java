/*
 * Binds seven values onto the rectangular label layout: a theme helper, a title, an extra title, a
 * description, two divider flags and a Dimm flag that fades all three text views. Setters store a
 * value, set one dirty bit each and request a rebind. executeBindings snapshots and clears the
 * bits under the lock, derives visibilities, colors and an alpha, then writes only the views whose
 * masks include a set bit. Bit 0x80 means a full rebind and is part of every mask, so the
 * constructor's invalidateAll writes every view.
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCommonLabelRectBindingImpl extends ItemCommonLabelRectBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are located by id; mapBindings fills all six slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These are two plain views the superclass does not expose. Slot 3 follows the extra title's
     * visibility, and slot 5 takes the divider color as its background and the showDivider
     * visibility.
     */
    @NonNull
    public final android.view.View mboundView3;
    @NonNull
    public final android.view.View mboundView5;

    public ItemCommonLabelRectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemCommonLabelRectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 2, 4 and 1 become the root, description, extra title and title. A local field
        // count of 0 matches onFieldChange, which never reacts.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on the mapped views are cleared, and setRootTag stores this binding on the root
        // before the first full pass.
        this.layoutRoot.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDesc.setTag(null);
        this.tvExtraTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x80 replaces any pending bits. Because 0x80 is in every mask, all views are still
     * rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    /**
     * Maps ids 34, 8, 5, 29, 35, 6 and 1 to the theme, extra title, description, showDivider,
     * title, Dimm and boldDivider setters. An unknown id returns false, and a value of the wrong
     * type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
        }
        else if (8 == variableId) {
            setExtraTitle((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setDesc((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setShowDivider((java.lang.Boolean) variable);
        }
        else if (35 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (6 == variableId) {
            setDimm((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setBoldDivider((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 rereads the description, title and divider colors. No extra-title color is read for
     * this layout, so tvExtraTitle's text color is never set here.
     */
    public void setThemeUtil(@Nullable com.jalvitro.doiap.main.util.ThemeUtil ThemeUtil) {
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setExtraTitle(@Nullable java.lang.String extraTitle) {
        this.mExtraTitle = extraTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setDesc(@Nullable java.lang.String desc) {
        this.mDesc = desc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setShowDivider(@Nullable java.lang.Boolean showDivider) {
        this.mShowDivider = showDivider;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.CharSequence title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Bit 0x20 changes only the alpha of the three text views.
     */
    public void setDimm(@Nullable java.lang.Boolean dimm) {
        this.mDimm = dimm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x40 recomputes the divider color and therefore mboundView5's background.
     */
    public void setBoldDivider(@Nullable java.lang.Boolean boldDivider) {
        this.mBoldDivider = boldDivider;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * For example, after setDimm(true) the flags are 0x20, so only the 0xa0 blocks run and the
     * three text views get alpha 0.4. A null Dimm unboxes to false and gives 1.0.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        java.lang.String extraTitle = mExtraTitle;
        java.lang.String desc = mDesc;
        java.lang.Boolean showDivider = mShowDivider;
        java.lang.CharSequence title = mTitle;
        boolean dimmUnboxed = false;
        float dimmAlpha = 0;
        java.lang.Boolean dimm = mDimm;
        java.lang.Boolean boldDivider = mBoldDivider;
        int themeUtilCommonLabelTitleColor = 0;
        int themeUtilCommonLabelDescColor = 0;
        int themeUtilCommonLabelDividerColor = 0;
        android.graphics.drawable.Drawable convertColorToDrawableBoldDividerGetThemeUtilCommonLabelDividerColor = null;
        boolean boldDividerUnboxed = false;
        boolean extraTitleEmpty = false;
        int extraTitleVisible = 0;
        boolean descEmpty = false;
        int descStringVisible = 0;
        boolean showDividerUnboxed = false;
        int showDividerVisible = 0;

        // 0xc1 covers the theme, boldDivider and full-rebind bits, while the text colors need only
        // 0x81.
        if ((dirtyFlags & 0xc1L) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                if (themeUtil != null) {
                    // read themeUtil.commonLabelDescColor
                    themeUtilCommonLabelDescColor = themeUtil.getCommonLabelDescColor();
                    // read themeUtil.commonLabelTitleColor
                    themeUtilCommonLabelTitleColor = themeUtil.getCommonLabelTitleColor();
                }
            }
                // read safeUnbox(boldDivider)
                boldDividerUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(boldDivider);
                // With no theme helper the divider color stays 0, giving a transparent background.
                if (themeUtil != null) {
                    // read themeUtil.getCommonLabelDividerColor(safeUnbox(boldDivider))
                    themeUtilCommonLabelDividerColor = themeUtil.getCommonLabelDividerColor(boldDividerUnboxed);
                }

            convertColorToDrawableBoldDividerGetThemeUtilCommonLabelDividerColor = androidx.databinding.adapters.Converters.convertColorToDrawable(themeUtilCommonLabelDividerColor);
        }
        // A null or empty extraTitle gives GONE, otherwise VISIBLE. The same value is applied to
        // both mboundView3 and tvExtraTitle, so they appear and disappear together.
        if ((dirtyFlags & 0x82L) != 0) {



                // read TextUtils.isEmpty(extraTitle)
                extraTitleEmpty = android.text.TextUtils.isEmpty(extraTitle);
            if((dirtyFlags & 0x82L) != 0) {
                if(extraTitleEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read TextUtils.isEmpty(extraTitle) ? View.GONE : View.VISIBLE
                extraTitleVisible = extraTitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x84L) != 0) {



                // read TextUtils.isEmpty(desc)
                descEmpty = android.text.TextUtils.isEmpty(desc);
            if((dirtyFlags & 0x84L) != 0) {
                if(descEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE
                descStringVisible = descEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // A null showDivider unboxes to false, so the divider shows only for an explicit true.
        if ((dirtyFlags & 0x88L) != 0) {



                // read safeUnbox(showDivider)
                showDividerUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showDivider);
            if((dirtyFlags & 0x88L) != 0) {
                if(showDividerUnboxed) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read safeUnbox(showDivider) ? View.VISIBLE : View.GONE
                showDividerVisible = showDividerUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xa0L) != 0) {



                // read safeUnbox(dimm)
                dimmUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dimm);
            if((dirtyFlags & 0xa0L) != 0) {
                if(dimmUnboxed) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read safeUnbox(dimm) ? 0.4f : 1.0f
                dimmAlpha = dimmUnboxed ? 0.4f : 1.0f;
        }

        // Writes begin only after every value above is computed, and each write reuses the mask of
        // its computing block.
        if ((dirtyFlags & 0x82L) != 0) {

            this.mboundView3.setVisibility(extraTitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExtraTitle, extraTitle);
            this.tvExtraTitle.setVisibility(extraTitleVisible);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, convertColorToDrawableBoldDividerGetThemeUtilCommonLabelDividerColor);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.mboundView5.setVisibility(showDividerVisible);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Below SDK 11 the alpha is never set, so Dimm has no visible effect there.
            if(getBuildSdkInt() >= 11) {

                this.tvDesc.setAlpha(dimmAlpha);
                this.tvExtraTitle.setAlpha(dimmAlpha);
                this.tvTitle.setAlpha(dimmAlpha);
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, desc);
            this.tvDesc.setVisibility(descStringVisible);
        }
        // Only the description and the title take theme text colors in this layout.
        if ((dirtyFlags & 0x81L) != 0) {

            this.tvDesc.setTextColor(themeUtilCommonLabelDescColor);
            this.tvTitle.setTextColor(themeUtilCommonLabelTitleColor);
        }
        // 0x90 covers the title bit and the full-rebind bit.
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flags: one bit per variable, 0x80 for a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
