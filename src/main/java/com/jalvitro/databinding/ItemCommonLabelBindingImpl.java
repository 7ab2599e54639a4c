/*
 * Binds six values onto a label row of three text views and a separator view: a theme helper, a
 * title, an extra title, a description and two divider flags. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings then copies and clears those bits
 * under the object lock and rewrites only the views whose masks include a set bit. The constructor
 * maps the layout into a six-slot array and calls invalidateAll, so the first pass writes every
 * view.
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvitro.R;

public class ItemCommonLabelBindingImpl extends ItemCommonLabelBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the layout_content view is located by its id, into slot 5; mapBindings fills the
        // other slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 5);
    }

    public ItemCommonLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemCommonLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matters here. Slot 5 (layout_content) goes first, slot 0 (the root)
        // second, then slots 4, 2, 3 and 1. A local field count of 0 matches onFieldChange, which
        // never reacts.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on the mapped views are cleared, and setRootTag stores this binding on the root
        // before the first full pass is scheduled.
        this.layoutRoot.setTag(null);
        this.separator.setTag(null);
        this.tvDesc.setTag(null);
        this.tvExtraTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x40 replaces any pending bits rather than adding to them. Because 0x40 is part of
     * every mask in executeBindings, all views are still rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
     * Maps ids 34, 8, 5, 29, 35 and 1 to the theme, extra title, description, showDivider, title
     * and boldDivider setters. An unknown id returns false and changes nothing, and a value of the
     * wrong type throws ClassCastException at the cast.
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
        else if (1 == variableId) {
            setBoldDivider((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the field, set its bit under the lock, notify with
     * the id used in setVariable, then request a rebind. Bit 0x1 makes the next pass reread all
     * four theme colors.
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
    /**
     * Bit 0x8 affects only the separator's visibility.
     */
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
     * Bit 0x20 recomputes the divider color, and with it the separator background, without
     * touching the text colors.
     */
    public void setBoldDivider(@Nullable java.lang.Boolean boldDivider) {
        this.mBoldDivider = boldDivider;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock, so a setter called during this pass sets a
     * fresh bit for the next pass instead of being lost. For example, after only setDesc the flags
     * are 0x4, so just the 0x44 blocks run and only tvDesc's text and visibility are written.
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
        java.lang.Boolean boldDivider = mBoldDivider;
        // With a null theme helper every color stays 0, which is fully transparent.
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
        int themeUtilCommonLabelExtraTitleColor = 0;

        // Mask 0x61 is the theme, boldDivider and full-rebind bits. The three text colors need
        // only 0x41, but the divider color depends on both the theme and boldDivider.
        if ((dirtyFlags & 0x61L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                if (themeUtil != null) {
                    // read themeUtil.commonLabelDescColor
                    themeUtilCommonLabelDescColor = themeUtil.getCommonLabelDescColor();
                    // read themeUtil.commonLabelTitleColor
                    themeUtilCommonLabelTitleColor = themeUtil.getCommonLabelTitleColor();
                    // read themeUtil.commonLabelExtraTitleColor
                    themeUtilCommonLabelExtraTitleColor = themeUtil.getCommonLabelExtraTitleColor();
                }
            }
                // read safeUnbox(boldDivider)
                boldDividerUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(boldDivider);
                // safeUnbox above turns a null boldDivider into false before the divider color is
                // requested.
                if (themeUtil != null) {
                    // read themeUtil.getCommonLabelDividerColor(safeUnbox(boldDivider))
                    themeUtilCommonLabelDividerColor = themeUtil.getCommonLabelDividerColor(boldDividerUnboxed);
                }

            convertColorToDrawableBoldDividerGetThemeUtilCommonLabelDividerColor = androidx.databinding.adapters.Converters.convertColorToDrawable(themeUtilCommonLabelDividerColor);
        }
        // TextUtils.isEmpty is true for both null and "", so either hides the extra title with
        // GONE; "x" gives VISIBLE.
        if ((dirtyFlags & 0x42L) != 0) {



                // read TextUtils.isEmpty(extraTitle)
                extraTitleEmpty = android.text.TextUtils.isEmpty(extraTitle);
            if((dirtyFlags & 0x42L) != 0) {
                if(extraTitleEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read TextUtils.isEmpty(extraTitle) ? View.GONE : View.VISIBLE
                extraTitleVisible = extraTitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x44L) != 0) {



                // read TextUtils.isEmpty(desc)
                descEmpty = android.text.TextUtils.isEmpty(desc);
            if((dirtyFlags & 0x44L) != 0) {
                if(descEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE
                descStringVisible = descEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // A null showDivider unboxes to false, so the separator appears only for an explicit true.
        if ((dirtyFlags & 0x48L) != 0) {



                // read safeUnbox(showDivider)
                showDividerUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showDivider);
            if((dirtyFlags & 0x48L) != 0) {
                if(showDividerUnboxed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read safeUnbox(showDivider) ? View.VISIBLE : View.GONE
                showDividerVisible = showDividerUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Views are written only after every value is computed, and each write repeats the mask of
        // the block that computed its value.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separator, convertColorToDrawableBoldDividerGetThemeUtilCommonLabelDividerColor);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.separator.setVisibility(showDividerVisible);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, desc);
            this.tvDesc.setVisibility(descStringVisible);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.tvDesc.setTextColor(themeUtilCommonLabelDescColor);
            this.tvExtraTitle.setTextColor(themeUtilCommonLabelExtraTitleColor);
            this.tvTitle.setTextColor(themeUtilCommonLabelTitleColor);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExtraTitle, extraTitle);
            this.tvExtraTitle.setVisibility(extraTitleVisible);
        }
        // 0x50 covers the title bit and the full-rebind bit.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flags: one bit per variable, 0x40 for a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
