/*
 * Binds five nullable variables to the setting row: themeUtil colors the arrow tint, both texts
 * and the divider; desc and title fill the texts; dimm sets the title alpha; lastItem picks the
 * divider color. Each setter stores its value, ORs its own bit into mDirtyFlags and requests a
 * rebind. executeBindings copies and clears the flags under the lock, then recomputes and applies
 * only the outputs whose inputs changed. Bit 0x20, set by invalidateAll, is in every mask, so a
 * full invalidation refreshes all views.
 */
package com.jalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalvitro.R;
import com.jalvitro.doiap.main.ui.CommonDataBindings;
import com.jalvitro.doiap.main.util.ThemeUtil;

public class ItemSettingGroupNameListBindingImpl extends ItemSettingGroupNameListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only btn_delete is mapped by id, to slot 5; slots 0 to 4 hold the root, arrow, title,
        // description and divider, which the constructor casts by position.
        sViewsWithIds.put(R.id.btn_delete, 5);
    }
    @NonNull
    public final View mboundView4;

    public ItemSettingGroupNameListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSettingGroupNameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.btnArrow.setTag(null);
        this.layoutRoot.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets 0x20 so the first pass applies every binding even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Dispatches on the same ids the setters pass to notifyPropertyChanged and returns false for
     * any other id, so callers can tell the variable does not belong to this layout. A value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setThemeUtil((ThemeUtil) variable);
        }
        else if (5 == variableId) {
            setDesc((String) variable);
        }
        else if (35 == variableId) {
            setTitle((CharSequence) variable);
        }
        else if (6 == variableId) {
            setDimm((Boolean) variable);
        }
        else if (20 == variableId) {
            setLastItem((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All five setters follow one order: store the field, OR in its bit under the lock, notify the
     * property id, then request a rebind. For example, setDesc then setTitle leaves 0x2 | 0x4 =
     * 0x6 for the next pass.
     */
    @Override
    public void setThemeUtil(@Nullable ThemeUtil ThemeUtil) {
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setDimm(@Nullable Boolean Dimm) {
        this.mDimm = Dimm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLastItem(@Nullable Boolean LastItem) {
        this.mLastItem = LastItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under the lock means a setter that runs during the pass sets a bit
        // for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so this pass uses a single value for each
        // variable.
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        java.lang.String desc = mDesc;
        java.lang.CharSequence title = mTitle;
        java.lang.Boolean dimm = mDimm;
        java.lang.Boolean lastItem = mLastItem;

        float tvTitleAndroidxDatabindingViewsDataBindingChooseButtom = 0f;
        int androidxDatabindingViewAdaptersViewBackgroundValue = 0;
        android.graphics.drawable.Drawable androidxDatabindingAdaptersConvertersConvertColorToDrawableArray1Value = null;
        int themeUtilGetCommonLabelDividerColorLastItemValue = 0;
        boolean dimmBooleanValue = false;
        int themeUtilGetCommonLabelDescColorInt1TintColorInt1TvDescSetTextColorInt0 = 0;
        int themeUtilGetCommonLabelTitleColorInt2 = 0;
        int themeUtilGetCommonTintInt0 = 0;

        // Mask 0x21 means themeUtil changed or a full invalidation; with themeUtil null the three
        // colors stay 0.
        if ((dirtyFlags & 0x21L) != 0) {
            if (themeUtil != null) {
                // read themeUtil.getCommonLabelDescColor()
                themeUtilGetCommonLabelDescColorInt1TintColorInt1TvDescSetTextColorInt0 = themeUtil.getCommonLabelDescColor();
                // read themeUtil.getCommonLabelTitleColor()
                themeUtilGetCommonLabelTitleColorInt2 = themeUtil.getCommonLabelTitleColor();
                // read themeUtil.getCommonTint()
                themeUtilGetCommonTintInt0 = themeUtil.getCommonTint();
            }
        }
        // The divider depends on both themeUtil and lastItem, so either bit (0x31) triggers it; a
        // null lastItem unboxes to false.
        if ((dirtyFlags & 0x31L) != 0) {


            // read safeUnbox(lastItem)
            boolean lastItemBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(lastItem);
            if (themeUtil != null) {
                // read themeUtil.getCommonLabelDividerColor(lastItemBooleanValue)
                themeUtilGetCommonLabelDividerColorLastItemValue = themeUtil.getCommonLabelDividerColor(lastItemBooleanValue);
            }

            // The color int is wrapped in a drawable because the background is set through a
            // Drawable-taking adapter.
            androidxDatabindingViewAdaptersViewBackgroundValue = themeUtilGetCommonLabelDividerColorLastItemValue;
            // divider color as a background drawable
            androidxDatabindingAdaptersConvertersConvertColorToDrawableArray1Value = Converters.convertColorToDrawable(androidxDatabindingViewAdaptersViewBackgroundValue);
        }
        // Mask 0x28 means dimm changed; true yields alpha 0.4 and false or null yields 1.0.
        if ((dirtyFlags & 0x28L) != 0) {


                // read safeUnbox(dimm)
                dimmBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(dimm);
            // Bit 0x80 or 0x40 records which branch of the dimm conditional applies.
            if((dirtyFlags & 0x28L) != 0) {
                if(dimmBooleanValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read safeUnbox(dimm) ? 0.4f : 1.0f
                tvTitleAndroidxDatabindingViewsDataBindingChooseButtom = ((dimmBooleanValue) ? (0.4f) : (1.0f));
        }
        // Views are updated only after all values are computed, each under the same mask as its
        // computation, so only recomputed values are applied.
        if ((dirtyFlags & 0x21L) != 0) {

            CommonDataBindings.setTintCompat(this.btnArrow, themeUtilGetCommonTintInt0);
            this.tvDesc.setTextColor(themeUtilGetCommonLabelDescColorInt1TintColorInt1TvDescSetTextColorInt0);
            this.tvTitle.setTextColor(themeUtilGetCommonLabelTitleColorInt2);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // mboundView4 is the divider view, which gets the theme's divider color as its
            // background.
            ViewBindingAdapter.setBackground(this.mboundView4, androidxDatabindingAdaptersConvertersConvertColorToDrawableArray1Value);
        }
        // Mask 0x22 means desc changed or a full invalidation.
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.tvDesc, desc);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // View.setAlpha exists from API 11, so older build targets skip the dimming.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {

                this.tvTitle.setAlpha(tvTitleAndroidxDatabindingViewsDataBindingChooseButtom);
            }
        }
        // Mask 0x24 means title changed or a full invalidation.
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeUtil
        flag 1 (0x2L): desc
        flag 2 (0x4L): title
        flag 3 (0x8L): dimm
        flag 4 (0x10L): lastItem
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(dimm) is false
        flag 7 (0x80L): safeUnbox(dimm) is true
    flag mapping end*/
}
