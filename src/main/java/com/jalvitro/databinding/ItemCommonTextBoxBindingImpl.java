/*
 * Binds a text-box row: a theme helper supplies the TextView's background and text colour, and a
 * string supplies its text. Setters store a value, set a bit in mDirtyFlags under the object lock
 * and request a rebind. executeBindings later swaps the flags to zero and re-applies only the
 * views whose bits are set. Bit 0x1 marks the theme, 0x2 the text and 0x4 a full refresh, which
 * the constructor sets so the first pass applies everything.
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCommonTextBoxBindingImpl extends ItemCommonTextBoxBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemCommonTextBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the inflated hierarchy into a two-slot array, with slot 0 the ConstraintLayout
        // root and slot 1 the TextView, then delegates to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemCommonTextBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the bound views now that they are held in fields; setRootTag then
        // tags the root with this binding.
        this.layoutRoot.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Routes the numeric variable ids 34 and 33 to the theme and text setters; any other id
        // returns false and stores nothing.
        if (34 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
        }
        else if (33 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeUtil(@Nullable com.jalvitro.doiap.main.util.ThemeUtil ThemeUtil) {
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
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
            mDirtyFlags = 0;
        }
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        java.lang.String text = mText;
        int commonLabelTitleColor = 0;
        android.graphics.drawable.Drawable commonTextBoxBackgroundDrawable = null;

        // Mask 0x5 means the theme changed or a full refresh is pending. For example, after only
        // setText the flags are 0x2, so this block is skipped and only the text below is
        // reapplied.
        if ((dirtyFlags & 0x5L) != 0) {

                if (themeUtil != null) {
                    // read themeUtil.commonLabelTitleColor
                    commonLabelTitleColor = themeUtil.getCommonLabelTitleColor();
                    // read themeUtil.commonTextBoxBackgroundDrawable
                    commonTextBoxBackgroundDrawable = themeUtil.getCommonTextBoxBackgroundDrawable();
                }

                // With a null theme helper the background is set to null and the colour to 0,
                // which as an ARGB int is fully transparent.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvText, commonTextBoxBackgroundDrawable);
                this.tvText.setTextColor(commonLabelTitleColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, text);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
