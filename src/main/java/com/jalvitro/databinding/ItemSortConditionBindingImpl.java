/*
 * Turns six stored values into text, colors, title opacity and the clickability of the description
 * for item_sort_condition. Each setter stores its value, sets one bit of mDirtyFlags under the
 * object lock, notifies observers and requests a rebind. executeBindings takes and clears those
 * bits, computes derived values only for the masks that are hit, then applies them to the views
 * under the same masks. Colors come from ThemeUtil, so every color mask includes the themeUtil bit
 * 0x1. Each mask also includes the bit 0x40 that invalidateAll sets.
 */
package com.jalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;

public class ItemSortConditionBindingImpl extends ItemSortConditionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only layout_root needs this extra slot 4. Slots 0 to 3 hold the root, the title, the
        // description and the divider, which are found through their binding tags.
        sViewsWithIds.put(R.id.layout_root, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSortConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the title, 2 the description, 3 the divider and 4 the inner
        // layout_root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemSortConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Slot 0 is the binding's own root ConstraintLayout. It is held here because the parent's
        // layoutRoot field points at slot 4 instead.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings relied on. layoutRoot is left alone because it was
        // found by its id.
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        // Schedules the first full bind after every view reference is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone matches every mask in executeBindings, so the first pass, or any
                // forced pass, recomputes and applies everything.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the ids 34, 5, 35, 6, 13 and 20 to their setters. An unknown id returns false and
        // changes nothing, and a value of the wrong type throws ClassCastException at the cast.
        if (34 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
        }
        else if (5 == variableId) {
            setDesc((String) variable);
        }
        else if (35 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (6 == variableId) {
            setDimm((Boolean) variable);
        }
        else if (13 == variableId) {
            setHighlight((Boolean) variable);
        }
        else if (20 == variableId) {
            setLastItem((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setThemeUtil(@Nullable com.jalvitro.doiap.main.util.ThemeUtil ThemeUtil) {
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            // Bit 0x1 is part of the title-color, description-color and divider masks (0x41, 0x51
            // and 0x61), so a new ThemeUtil refreshes all three colors.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setDesc(@Nullable String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setDimm(@Nullable Boolean Dimm) {
        this.mDimm = Dimm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setHighlight(@Nullable Boolean Highlight) {
        this.mHighlight = Highlight;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setLastItem(@Nullable Boolean LastItem) {
        this.mLastItem = LastItem;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared in one locked step, so a setter that runs in the middle of a pass
            // sets its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        java.lang.String desc = mDesc;
        java.lang.CharSequence title = mTitle;
        java.lang.Boolean dimm = mDimm;
        java.lang.Boolean highlight = mHighlight;
        java.lang.Boolean lastItem = mLastItem;
        // If themeUtil is null, the color values stay 0, and they are still applied when their
        // mask is hit.
        int titleColor = 0;
        float titleAlpha = 0;
        boolean notDimm = false;
        int descColor = 0;
        int dividerColor = 0;

        if ((dirtyFlags & 0x71L) != 0) {
            // The title color is fetched only under 0x41. A change to highlight or lastItem passes
            // the outer 0x71 test but leaves titleColor unused, because the 0x41 test is repeated
            // before setTextColor.
            if ((dirtyFlags & 0x41L) != 0) {
                if (themeUtil != null) {
                    titleColor = themeUtil.getCommonLabelTitleColor();
                }
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // safeUnbox turns a null dimm into false, so an unset switch leaves the title fully
            // opaque and the description clickable.
            boolean dimmValue = safeUnbox(dimm);
            if((dirtyFlags & 0x48L) != 0) {
                if(dimmValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // a dimmed row shows its title at 40% opacity
                titleAlpha = dimmValue ? 0.4f : 1.0f;
                // notDimm drives both clickable and focusable on tvDesc, so the description of a
                // dimmed row takes no taps and no focus.
                notDimm = !dimmValue;
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Example: setHighlight(true) alone leaves dirtyFlags at 0x10. 0x10 & 0x51 is nonzero,
            // so the description color is fetched with true and applied below. 0x10 & 0x41 and
            // 0x10 & 0x61 are both 0, so the title and the divider keep their colors.
            boolean highlightValue = safeUnbox(highlight);
            if (themeUtil != null) {
                descColor = themeUtil.getCommonLabelDescColor(highlightValue);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // A null lastItem unboxes to false before ThemeUtil picks the divider color.
            boolean lastItemValue = safeUnbox(lastItem);
            if (themeUtil != null) {
                dividerColor = themeUtil.getCommonLabelDividerColor(lastItemValue);
            }
        }

        if ((dirtyFlags & 0x51L) != 0) {
            tvDesc.setTextColor(descColor);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // setAlpha exists only from API level 11, so builds below that keep the title fully
            // opaque.
            if (getBuildSdkInt() >= 11) {
                tvTitle.setAlpha(titleAlpha);
            }
            this.tvDesc.setClickable(notDimm);
            this.tvDesc.setFocusable(notDimm);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.tvTitle.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, desc);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The color int is wrapped in a drawable and set as the divider's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeUtil
        flag 1 (0x2L): desc
        flag 2 (0x4L): title
        flag 3 (0x8L): dimm
        flag 4 (0x10L): highlight
        flag 5 (0x20L): lastItem
        flag 6 (0x40L): null
        flag 7 (0x80L): dimm ? 0.4f : 1.0f
        flag 8 (0x100L): dimm ? 0.4f : 1.0f
    flag mapping end*/
}
