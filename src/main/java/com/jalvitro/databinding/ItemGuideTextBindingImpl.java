/*
 * Concrete binding for item_guide_text. setThemeUtil sets bit 0x1 and setTitle sets bit 0x2 in
 * mDirtyFlags before requesting a rebind, and invalidateAll sets 0x4. executeBindings then sets
 * the title text under mask 0x6 and the title color from ThemeUtil under mask 0x5, so a full
 * invalidation refreshes both.
 */
package com.jalvitro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class ItemGuideTextBindingImpl extends ItemGuideTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are bound by id alone, so mapBindings fills its 2 slots from the tagged views
        // only: slot 0 is the root and slot 1 the title.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ItemGuideTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemGuideTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.layoutRoot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The first pass therefore binds both the text and the color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks 0x5 and 0x6, so it forces every update in
                // executeBindings.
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
        // The ids 32 and 33 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (32 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
        }
        else if (33 == variableId) {
            setTitle((java.lang.CharSequence) variable);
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
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock, so a setter call made during binding
            // sets new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        int tvTitleAndroidColorTransparentThemeUtilGetCommonLabelTitleColor = 0;
        java.lang.CharSequence title = mTitle;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null themeUtil the color stays 0, and setTextColor then receives fully
            // transparent ARGB 0.
            if (themeUtil != null) {
                // read themeUtil.getCommonLabelTitleColor()
                tvTitleAndroidColorTransparentThemeUtilGetCommonLabelTitleColor = themeUtil.getCommonLabelTitleColor();
            }
        }
        // For example, if only setThemeUtil was called the flags are 0x1, so the text is not set
        // again and only the color updates.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvTitle.setTextColor(tvTitleAndroidColorTransparentThemeUtilGetCommonLabelTitleColor);
        }
    }
}
