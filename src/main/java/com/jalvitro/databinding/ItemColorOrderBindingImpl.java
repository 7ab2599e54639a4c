/*
 * Concrete binding for item_color_order that colours the separator view from a ThemeUtil. The
 * constructor collects the layout's views into an array, using view ids and binding tags, passes
 * them to the parent and marks every binding dirty. setThemeUtil stores the value, sets its dirty
 * bit and requests a rebind. executeBindings later reads and clears the dirty bits under the
 * object's lock and applies the divider colour as the separator's background. All three share the
 * mDirtyFlags bit mask, and every access to it here is inside a synchronized block.
 */
package com.jalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalvitro.R;
import com.jalvitro.doiap.main.util.ThemeUtil;

public class ItemColorOrderBindingImpl extends ItemColorOrderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_preview, 2);
        sViewsWithIds.put(R.id.view_preview, 3);
        sViewsWithIds.put(R.id.iv_color_sort, 4);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemColorOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, with slots 0 to 4 covering the root, the separator and the three
        // views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemColorOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because themeUtil is held as a plain variable rather than an
        // observed field, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[4]
            , (View) bindings[1]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags are cleared now that these views are held in fields.
        this.mboundView0.setTag(null);
        this.separator.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the separator background even
        // if setThemeUtil is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending bits, which loses nothing because
                // 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not know, so a caller can tell the variable was
        // not applied.
        boolean variableSet = true;
        // 34 is the generated id of the themeUtil variable
        if (34 == variableId) {
            setThemeUtil((ThemeUtil) variable);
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
            // Only bit 0 is set here. notifyPropertyChanged then informs listeners of variable id
            // 34, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs concurrently sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeUtil themeUtil = mThemeUtil;
        // Stays 0 when themeUtil is null, and the separator then gets a ColorDrawable of colour 0,
        // which is fully transparent.
        int androidxDatabindingViewDataBindingSafeUnboxThemeUtilGetCommonLabelDividerColorFalse = 0;

        // The 0x3 mask covers both flags, so a new themeUtil or a full invalidate both recolour
        // the separator; for example 0x1 & 0x3 = 0x1, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (themeUtil != null) {
                        androidxDatabindingViewDataBindingSafeUnboxThemeUtilGetCommonLabelDividerColorFalse = themeUtil.getCommonLabelDividerColor(false);
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxThemeUtilGetCommonLabelDividerColorFalse));
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeUtil
        flag 1 (0x2L): null
    flag mapping end*/
}
