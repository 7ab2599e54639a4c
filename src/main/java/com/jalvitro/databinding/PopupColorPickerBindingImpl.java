/*
 * Concrete color-popup binding that finds its three views and tracks pending changes in a small
 * bit mask. When the library calls executeBindings, it paints the card background with the popup
 * color from the theme helper. Setting the helper sets bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2, which triggers the same repaint.
 */
package com.jalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;

public class PopupColorPickerBindingImpl extends PopupColorPickerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_color, 2);
    }

    /**
     * Starts as all ones, but the constructor's call to invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public PopupColorPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PopupColorPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // These two views are reached by slot rather than by id, so their tags are cleared after
        // mapping. The root tag then points back to this binding.
        this.cardviewColorPicker.setTag(null);
        this.popupColor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending theme bit; 0x2 alone is enough to repaint the
                // card.
                mDirtyFlags = 0x2L;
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
        // Only id 34 is accepted; any other id returns false with nothing stored.
        if (34 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so nothing is handled here and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock keeps a concurrent setter's bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        int popupWindowBackgroundColor = 0;

        // Mask 0x3 matches a new helper or a full invalidation. If the helper is null, the color
        // stays 0 and the card background is still set to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (themeUtil != null) {
                popupWindowBackgroundColor = themeUtil.getPopupWindowBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                this.cardviewColorPicker.setCardBackgroundColor(popupWindowBackgroundColor);
        }
    }
}
