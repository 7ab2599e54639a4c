/*
 * Implements the section-header binding with dirty bits: 0x1 for the theme, 0x2 for the
 * description, 0x4 for the title and 0x8 for a full refresh. Each setter stores its value, sets
 * its bit, notifies observers and requests a rebind. executeBindings takes a snapshot of the bits
 * under the lock, then updates only the views whose mask matches. The description is hidden when
 * empty and colored from the theme, while the title only receives its text.
 */
package com.jalvitro.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvitro.doiap.main.util.ThemeUtil;

public class ItemCommonSectionBindingImpl extends ItemCommonSectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ItemCommonSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size mapBindings fills: 0 is the root, 1 the title and 2 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings indices follow the layout tags, and the argument order follows the base
     * constructor.
     */
    public ItemCommonSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.layoutRoot.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root so that bind on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask below, so a full pass refreshes all three view updates.
                mDirtyFlags = 0x8L;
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
        // Routes each id to its typed setter. Ids that belong only to other layouts fall through
        // and return false.
        if (34 == variableId) {
            setThemeUtil((ThemeUtil) variable);
        }
        else if (5 == variableId) {
            setDesc((String) variable);
        }
        else if (35 == variableId) {
            setTitle((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeUtil(@Nullable ThemeUtil ThemeUtil) {
        // The field is written before the bit is set so the next pass reads the new theme.
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable String Desc) {
        // Bit 0x2 drives the description text and visibility.
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable CharSequence Title) {
        // Bit 0x4 drives only the title text.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits together under the lock, so a concurrent setter's bit
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeUtil themeUtil = mThemeUtil;
        String desc = mDesc;
        CharSequence title = mTitle;

        int tvDescTextColor = 0;
        boolean descIsEmpty = false;
        int tvDescVISIBLEVISIBLEGONE = 0;

        // Theme (0x1) or full refresh (0x8). With a null theme the color stays 0, which is
        // transparent.
        if ((dirtyFlags & 0x9L) != 0) {

                if (themeUtil != null) {
                    // read themeUtil.getCommonLabelDescColor()
                    tvDescTextColor = themeUtil.getCommonLabelDescColor();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read TextUtils.isEmpty(desc)
                descIsEmpty = TextUtils.isEmpty(desc);
            if((dirtyFlags & 0xaL) != 0) {
                if(descIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE
                tvDescVISIBLEVISIBLEGONE = ((descIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.tvDesc, desc);
            this.tvDesc.setVisibility(tvDescVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.tvDesc.setTextColor(tvDescTextColor);
        }
        // Title (0x4) or full refresh (0x8). No computed value is involved.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
