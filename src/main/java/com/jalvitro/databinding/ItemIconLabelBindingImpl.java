/*
 * Binds an icon-and-label row by pushing title, description, highlight, last-item, dimm and theme
 * values into two text views, a divider view and the title's alpha. Each setter stores its value,
 * ORs one dirty bit under the lock, notifies property listeners and requests a rebind.
 * executeBindings copies and clears those bits, then recomputes and applies only the values whose
 * inputs changed. All three colors come from the ThemeUtil instance, so a new theme recolors the
 * title, description and divider together. Every update also runs on the full-rebind bit 0x40,
 * which invalidateAll sets.
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvitro.R;

public class ItemIconLabelBindingImpl extends ItemIconLabelBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 6 are found by view id. Slots 0 to 3 (root, divider view, title, description)
        // are not listed; the constructor reads them and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.btn_arrow, 6);
    }
    // views
    @NonNull
    public final android.view.View mboundView1;

    // dirty bits: 0x1 themeUtil, 0x2 desc, 0x4 highlight, 0x8 lastItem, 0x10 title, 0x20 dimm, 0x40 full rebind
    public long mDirtyFlags = -1L;

    public ItemIconLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 7 slots, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemIconLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order (arrow, icon, content, root, description, title),
        // so slot 3 becomes tvDesc and slot 2 becomes tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutRoot.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first executeBindings applies every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because each update mask in executeBindings includes
                // 0x40.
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
        // An unknown id returns false and changes nothing. A wrong value type for a known id
        // throws ClassCastException at the cast.
        if (34 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
        }
        else if (5 == variableId) {
            setDesc((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setHighlight((java.lang.Boolean) variable);
        }
        else if (20 == variableId) {
            setLastItem((java.lang.Boolean) variable);
        }
        else if (35 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (6 == variableId) {
            setDimm((java.lang.Boolean) variable);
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
            // The theme bit 0x1 appears in masks 0x41, 0x45 and 0x49, so a new ThemeUtil refreshes
            // the title color, description color and divider color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable java.lang.String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHighlight(@Nullable java.lang.Boolean Highlight) {
        this.mHighlight = Highlight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setLastItem(@Nullable java.lang.Boolean LastItem) {
        this.mLastItem = LastItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setDimm(@Nullable java.lang.Boolean Dimm) {
        this.mDimm = Dimm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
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
            // Copying and clearing under the lock keeps bits set by setters during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        java.lang.String desc = mDesc;
        java.lang.Boolean highlight = mHighlight;
        java.lang.Boolean lastItem = mLastItem;
        java.lang.CharSequence title = mTitle;
        java.lang.Boolean dimm = mDimm;
        int commonLabelDividerColor = 0;
        int colorThemeUtilGetCommonLabelTitleColor = 0;
        int tvDescVisibility = 0;
        int commonLabelDescColor = 0;
        float dimmFloat = 0;

        // 0x4d combines theme, highlight, lastItem and full rebind, but the inner 0x41 test
        // rereads the title color only for theme or full. With highlight alone, 0x4 & 0x41 = 0, so
        // it is skipped.
        if ((dirtyFlags & 0x4dL) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                if (themeUtil != null) {
                    // read themeUtil.getCommonLabelTitleColor()
                    colorThemeUtilGetCommonLabelTitleColor = themeUtil.getCommonLabelTitleColor();
                }
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // read TextUtils.isEmpty(desc)
                boolean descEmpty = android.text.TextUtils.isEmpty(desc);
            if((dirtyFlags & 0x42L) != 0) {
                if(descEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE
                tvDescVisibility = ((descEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x45L) != 0) {
                // read ViewDataBinding.safeUnbox(highlight)
                boolean highlightSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(highlight);
                // With a null theme the color stays 0 and is still applied below; the same holds
                // for the divider and title colors.
                if (themeUtil != null) {
                    // read themeUtil.getCommonLabelDescColor(highlight)
                    commonLabelDescColor = themeUtil.getCommonLabelDescColor(highlightSafeUnbox);
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {
                // read ViewDataBinding.safeUnbox(lastItem)
                boolean lastItemSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(lastItem);
                if (themeUtil != null) {
                    // read themeUtil.getCommonLabelDividerColor(lastItem)
                    commonLabelDividerColor = themeUtil.getCommonLabelDividerColor(lastItemSafeUnbox);
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // read ViewDataBinding.safeUnbox(dimm)
                boolean dimmSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(dimm);
            if((dirtyFlags & 0x60L) != 0) {
                if(dimmSafeUnbox) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read dimm ? 0.4f : 1.0f
                dimmFloat = ((dimmSafeUnbox) ? (0.4f) : (1.0f));
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The divider color int is wrapped into a drawable by convertColorToDrawable and set
            // as the view's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(commonLabelDividerColor));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, desc);
            // Text and visibility share one mask, so visibility always matches the text that was
            // just set.
            this.tvDesc.setVisibility(tvDescVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.tvDesc.setTextColor(commonLabelDescColor);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The alpha is set only when the build SDK reports 11 or higher; otherwise the title
            // keeps its current alpha.
            if (getBuildSdkInt() >= 11) {
                this.tvTitle.setAlpha(dimmFloat);
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // 0x50 covers title (0x10) and full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // 0x41 covers theme (0x1) and full rebind, the same bits that control reading the
            // title color above.
            this.tvTitle.setTextColor(colorThemeUtilGetCommonLabelTitleColor);
        }
    }
}
