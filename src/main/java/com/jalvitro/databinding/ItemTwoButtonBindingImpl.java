/*
 * Keeps the item_two_button views in step with three bound values by means of a bit mask of
 * pending changes. Each setter stores its value, ORs in its bit, notifies listeners and requests a
 * rebind. executeBindings later copies and clears the mask under the instance lock, then updates
 * only the views whose bit, or the full-refresh bit 0x8, is set. The constructor maps the inflated
 * views into a slot array, hands them to the base class, clears their tags and calls
 * invalidateAll, so the first pass writes every view.
 */
package com.jalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ItemTwoButtonBindingImpl extends ItemTwoButtonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The base class does not expose this view. It is kept here because executeBindings paints its
     * background with the separator colour.
     */
    @NonNull
    public final View mboundView3;

    public ItemTwoButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's bound views into a four-slot array. Both lookup tables
        // are null, so no included layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemTwoButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slot 1 the title text, slot 2 the extra-title text and slot 3 the
        // separator view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags that mapBindings used to find these views are cleared now that the slots are
        // filled. setRootTag then links this binding to root.
        this.layoutRoot.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.tvExtraTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the mask instead of ORing into it. Bit 0x8 alone
                // matches the 0x9, 0xa and 0xc tests in executeBindings, so all views refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change that has not yet been written to the views. The
            // field's starting value of all ones also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8, 34 and 35 route to the three setters. Any other id returns false and leaves every
        // field untouched.
        if (8 == variableId) {
            setExtraTitle((String) variable);
        }
        else if (34 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
        }
        else if (35 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExtraTitle(@Nullable String ExtraTitle) {
        this.mExtraTitle = ExtraTitle;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take the mask. A
            // change made during a pass is therefore either picked up by that pass or left for the
            // next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setThemeUtil(@Nullable com.jalvitro.doiap.main.util.ThemeUtil ThemeUtil) {
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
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
        java.lang.String extraTitle = mExtraTitle;
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        java.lang.CharSequence title = mTitle;
        // The mask 0x9 is the extraTitle bit plus the full-refresh bit. For example, after only
        // setTitle the mask is 0x4: 0x4 & 0x9 and 0x4 & 0xa are both 0, so only the branch that
        // tests 0xc runs.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvExtraTitle, extraTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // colours stay 0 while no theme is set
            int themeUtilCommonLabelDescColor = 0;
            int themeUtilTwoButtonSeparatorColor = 0;
            int themeUtilCommonLabelTitleColor = 0;
                // A null themeUtil leaves all three colours at 0, which as an ARGB value is fully
                // transparent.
                if (themeUtil != null) {
                    themeUtilCommonLabelDescColor = themeUtil.getCommonLabelDescColor(true);
                    themeUtilTwoButtonSeparatorColor = themeUtil.getTwoButtonSeparatorColor();
                    themeUtilCommonLabelTitleColor = themeUtil.getCommonLabelTitleColor();
                }
            if ((dirtyFlags & 0xaL) != 0) {
                // Converters wraps the int colour in a drawable for the separator. tvExtraTitle
                // receives the title colour and tvTitle receives the description colour.
                ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(themeUtilTwoButtonSeparatorColor));
                this.tvExtraTitle.setTextColor(themeUtilCommonLabelTitleColor);
                this.tvTitle.setTextColor(themeUtilCommonLabelDescColor);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): extraTitle
        flag 1 (0x2L): themeUtil
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
