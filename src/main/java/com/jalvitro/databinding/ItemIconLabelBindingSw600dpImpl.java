/*
 * Binds title, description, highlight, last-item, dim and theme values to a tablet-width icon
 * label row. Each setter sets its own bit: 0x1 theme, 0x2 description, 0x4 highlight, 0x8 last
 * item, 0x10 title and 0x20 dim. invalidateAll sets 0x40, which is included in every mask in
 * executeBindings. executeBindings recomputes only the values whose inputs changed: colors depend
 * on ThemeUtil plus a flag, description visibility on its text, and title alpha on dim.
 */
package com.jalvitro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalvitro.R;

public class ItemIconLabelBindingSw600dpImpl extends ItemIconLabelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 hold id-only views. Slots 0 to 3 hold the tagged views: the root, the
        // title, the description and the divider view.
        sViewsWithIds.put(R.id.layout_content, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.btn_arrow, 6);
    }
    // views
    private final android.view.View mboundView3;

    private long mDirtyFlags = -1L;

    public ItemIconLabelBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemIconLabelBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.layoutRoot.setTag(null);
        // A plain View with no public field. Its background is set from the divider color.
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 sits above all six variable bits, so on its own it satisfies every mask in
                // executeBindings.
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
        if (32 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
        }
        else if (5 == variableId) {
            setDesc((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setHighlight((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setLastItem((java.lang.Boolean) variable);
        }
        else if (33 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (6 == variableId) {
            setDimm((java.lang.Boolean) variable);
        }
        else {
            // Any other id returns false. The Boolean setters above accept null, which
            // executeBindings later unboxes as false.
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
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        boolean descEmpty = false;
        int descEmptyViewGONEViewVISIBLE = 0;
        int mboundView3AndroidColorTransparentThemeUtilGetCommonLabelDividerColorGetSafeLastItem = 0;
        java.lang.Boolean lastItem = mLastItem;
        java.lang.Boolean highlight = mHighlight;
        java.lang.String desc = mDesc;
        int tvTitleThemeUtilGetCommonLabelTitleColorAndroidColorTransparent = 0;
        float tvTitleAlphaDimm = 0.0F;
        java.lang.CharSequence title = mTitle;
        java.lang.Boolean dimm = mDimm;
        int tvDescThemeUtilGetCommonLabelDescColorSafeHighlight = 0;

        // Mask 0x41 means a ThemeUtil change or a full invalidation.
        if ((dirtyFlags & 0x41L) != 0) {
            if(themeUtil != null) {
                // read themeUtil.getCommonLabelTitleColor()
                tvTitleThemeUtilGetCommonLabelTitleColorAndroidColorTransparent = themeUtil.getCommonLabelTitleColor();
            }
        }
        // TextUtils.isEmpty treats both null and "" as empty. For example, "" gives GONE, while
        // "Note" gives VISIBLE.
        if ((dirtyFlags & 0x42L) != 0) {
            // read TextUtils.isEmpty(desc)
            descEmpty = android.text.TextUtils.isEmpty(desc);
            // read TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE
            descEmptyViewGONEViewVISIBLE = descEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x45 because the description color depends on both themeUtil and highlight.
        // safeUnbox turns a null highlight into false.
        if ((dirtyFlags & 0x45L) != 0) {
            if(themeUtil != null) {
                // read themeUtil.getCommonLabelDescColor(safeUnbox(highlight))
                tvDescThemeUtilGetCommonLabelDescColorSafeHighlight = themeUtil.getCommonLabelDescColor(androidx.databinding.ViewDataBinding.safeUnbox(highlight));
            }
        }
        // Mask 0x49 covers themeUtil and lastItem. A null lastItem unboxes to false before it is
        // passed in.
        if ((dirtyFlags & 0x49L) != 0) {
            if(themeUtil != null) {
                // read themeUtil.getCommonLabelDividerColor(safeUnbox(lastItem))
                mboundView3AndroidColorTransparentThemeUtilGetCommonLabelDividerColorGetSafeLastItem = themeUtil.getCommonLabelDividerColor(androidx.databinding.ViewDataBinding.safeUnbox(lastItem));
            }
        }
        // For example, dim true gives alpha 0.4, while false or null gives 1.
        if ((dirtyFlags & 0x60L) != 0) {
            // read (safeUnbox(dimm)) ? (float)(0.4F) : (float)(1)
            tvTitleAlphaDimm = ((androidx.databinding.ViewDataBinding.safeUnbox(dimm)) ? (float)(0.4F) : (float)(1));
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The color int is wrapped in a drawable for the background. With a null themeUtil the
            // value is 0, which is a transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView3AndroidColorTransparentThemeUtilGetCommonLabelDividerColorGetSafeLastItem));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, desc);
            this.tvDesc.setVisibility(descEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.tvDesc.setTextColor(tvDescThemeUtilGetCommonLabelDescColorSafeHighlight);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // setAlpha is guarded on build SDK 11 or higher. Below that, the dim state has no
            // visible effect.
            if (getBuildSdkInt() >= 11) {

                this.tvTitle.setAlpha(tvTitleAlphaDimm);
            }
        }
        // Mask 0x50 means a title change or a full invalidation.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.tvTitle.setTextColor(tvTitleThemeUtilGetCommonLabelTitleColorAndroidColorTransparent);
        }
    }
}
