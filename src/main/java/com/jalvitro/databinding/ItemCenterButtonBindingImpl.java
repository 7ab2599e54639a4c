/*
 * Concrete center-button binding that keeps the label and the enabled state in a small dirty mask
 * and applies them to its single TextView in executeBindings. setIsEnabled sets 0x1 and setText
 * sets 0x2; each one notifies its property id and requests a rebind. invalidateAll sets 0x4 so
 * that both values refresh. executeBindings snapshots and clears the mask under the lock, then
 * updates clickability, focusability and color for 0x5 and the text for 0x6.
 */
package com.jalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;

public class ItemCenterButtonBindingImpl extends ItemCenterButtonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts and no id-only views, so the root TextView
        // is the only slot.
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;

    public ItemCenterButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemCenterButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because both masks in executeBindings include 0x4.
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
        // Ids match the ones passed to notifyPropertyChanged. An unknown id returns false; a value
        // of the wrong type fails the cast.
        if (17 == variableId) {
            setIsEnabled((java.lang.Boolean) variable);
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
    public void setIsEnabled(@Nullable java.lang.Boolean isEnabled) {
        this.mIsEnabled = isEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter called during the pass sets a
        // new bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEnabled = mIsEnabled;
        java.lang.String text = mText;

        int isEnabledViewTvTextAndroidColorColorWhiteViewTvTextAndroidColorColorWhiteA40 = 0;
        boolean isEnabledSafeUnbox = false;

        // Example: setIsEnabled(null) sets 0x1, and safeUnbox turns null into false. The text then
        // becomes non-clickable and non-focusable and takes color_white_a40; true would give
        // color_white.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read safe_unbox(isEnabled)
                    isEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isEnabled);
                if((dirtyFlags & 0x5L) != 0) {
                    if(isEnabledSafeUnbox) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read (safe_unbox(isEnabled)) ? @color/color_white : @color/color_white_a40
                    isEnabledViewTvTextAndroidColorColorWhiteViewTvTextAndroidColorColorWhiteA40 = ((isEnabledSafeUnbox) ? (getColorFromResource(tvText, R.color.color_white)) : (getColorFromResource(tvText, R.color.color_white_a40)));
        }
        // Uses the same mask as the computation above, so the unboxed flag and color here are
        // always freshly computed.
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvText.setClickable(isEnabledSafeUnbox);
            this.tvText.setFocusable(isEnabledSafeUnbox);
            this.tvText.setTextColor(isEnabledViewTvTextAndroidColorColorWhiteViewTvTextAndroidColorColorWhiteA40);
        }
        // The text refreshes only after setText (0x2) or a full invalidation (0x4); null is passed
        // to the adapter unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, text);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields registered, so there is never a field change to handle.
        return false;
    }
}
