/*
 * Binds one license row to its views. Four setters store a theme helper, an extra title, a
 * description and a title. Each setter ORs its own bit into mDirtyFlags, announces the change by
 * variable id and asks for a rebind. executeBindings later takes and clears those bits and
 * re-applies only the affected values to three TextViews and one divider view. Bit 0x10 stands for
 * "refresh everything". All reads and writes of the flag field happen while synchronized on this
 * binding.
 */
package com.jalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalvitro.doiap.main.util.ThemeUtil;

public class ItemLicenseBindingImpl extends ItemLicenseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The view at binding index 4 has no id of its own. executeBindings paints its background with
     * the theme's divider color.
     */
    @NonNull
    public final View mboundView4;

    public ItemLicenseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 5-slot array whose indexes the next constructor casts
        // to concrete views. Both lookup tables are null, so no included layouts or id-only views
        // are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemLicenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The tag of each mapped view is cleared once it has been picked up. setRootTag then links
        // this binding to root.
        this.layoutRoot.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDesc.setTag(null);
        this.tvExtraTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // This schedules a first pass that applies every value, even though no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each guard in executeBindings includes 0x10 (0x11, 0x12, 0x14, 0x18), so this
                // single bit makes every block run. It also replaces the all-ones value the field
                // starts with.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any setter or invalidateAll call until executeBindings zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those passed to notifyPropertyChanged in the setters below. An unknown id
        // leaves state untouched and returns false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (34 == variableId) {
            setThemeUtil((ThemeUtil) variable);
        }
        else if (8 == variableId) {
            setExtraTitle((String) variable);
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
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            // Bit 0x1 gates only the color reads and color writes in executeBindings, not any
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setExtraTitle(@Nullable String ExtraTitle) {
        this.mExtraTitle = ExtraTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            // The flags are copied and zeroed in one locked step. A setter that runs during this
            // pass therefore sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ThemeUtil themeUtil = mThemeUtil;
        String extraTitle = mExtraTitle;
        String desc = mDesc;
        CharSequence title = mTitle;
        int tvDescAndroidColorTextViewSecondaryTextDark = 0;
        int tvExtraTitleAndroidColorTextViewSecondaryTextDark = 0;
        int tvTitleAndroidColorTextViewPrimaryDark = 0;
        int mboundView4AndroidColorDividerDark = 0;

        // With a null themeUtil all four colors stay 0, and the views receive a fully transparent
        // color instead of keeping their old one.
        if ((dirtyFlags & 0x11L) != 0) {
                if (themeUtil != null) {
                    // read themeUtil.getCommonLabelDescColor()
                    tvDescAndroidColorTextViewSecondaryTextDark = themeUtil.getCommonLabelDescColor();
                    // read themeUtil.getCommonLabelDescColor()
                    tvExtraTitleAndroidColorTextViewSecondaryTextDark = themeUtil.getCommonLabelDescColor();
                    // read themeUtil.getCommonLabelTitleColor()
                    tvTitleAndroidColorTextViewPrimaryDark = themeUtil.getCommonLabelTitleColor();
                    // read themeUtil.getCommonLabelDividerColor(false)
                    mboundView4AndroidColorDividerDark = themeUtil.getCommonLabelDividerColor(false);
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(mboundView4AndroidColorDividerDark));
            this.tvDesc.setTextColor(tvDescAndroidColorTextViewSecondaryTextDark);
            this.tvExtraTitle.setTextColor(tvExtraTitleAndroidColorTextViewSecondaryTextDark);
            this.tvTitle.setTextColor(tvTitleAndroidColorTextViewPrimaryDark);
        }
        // Example: after only setDesc the flags are 0x4. Then 0x4 & 0x11 is 0, so the colors are
        // skipped, and 0x4 & 0x14 is nonzero, so only tvDesc gets new text.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvDesc, desc);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvExtraTitle, extraTitle);
        }
        // Title is taken as a CharSequence, unlike the other two strings, so styled text reaches
        // tvTitle unchanged.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
