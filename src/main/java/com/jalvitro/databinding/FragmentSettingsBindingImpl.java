/*
 * Concrete settings binding that maps the inflated views into a slot array, records which bindable
 * values changed in a bitmask, and pushes them to the views in executeBindings. Each setter stores
 * its value, ORs its own bit into mDirtyFlags under the object lock, notifies listeners with the
 * matching property id, and calls requestRebind. invalidateAll sets the extra 0x100 bit, which
 * stands for every value at once. executeBindings snapshots and clears the mask, computes derived
 * values only for groups whose bits are set, and then applies them, so one setter call touches
 * only its own views.
 */
package com.jalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 8 to 18 in the bindings
        // array. Slots 0 to 7 hold the root and the views that carry expressions, which
        // mapBindings finds by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
        sViewsWithIds.put(R.id.guideline_top, 10);
        sViewsWithIds.put(R.id.guideline_bottom, 11);
        sViewsWithIds.put(R.id.container_setting, 12);
        sViewsWithIds.put(R.id.header_container, 13);
        sViewsWithIds.put(R.id.header_type1, 14);
        sViewsWithIds.put(R.id.header_type2, 15);
        sViewsWithIds.put(R.id.recycler_settings, 16);
        sViewsWithIds.put(R.id.container_loading_progress, 17);
        sViewsWithIds.put(R.id.loading_progress, 18);
    }
    /**
     * One bit per bindable: 0x1 themeUtil, 0x2 optionListener, 0x4 doBack, 0x8 optionMenuText,
     * 0x10 closeListener, 0x20 popupType, 0x40 title, 0x80 fontsLoader, and 0x100 for everything.
     * It starts as -1L, and the constructor's invalidateAll replaces that with 0x100.
     */
    public long mDirtyFlags = -1L;
    /**
     * A bound view that has no id and is known only by slot 4. executeBindings gives it the doBack
     * listener.
     */
    @NonNull
    public final android.view.View mboundView4;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the total slot count, covering indices 0 through 18 that the second constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. The slot indices must agree with sViewsWithIds and the
        // tagged layout; otherwise a cast fails with ClassCastException or a field receives the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[7]
            );
        // Clears the tags that the mapping step used to find the bound views, leaving those views
        // with a null tag.
        this.activityTitle.setTag(null);
        this.activityTitle2.setTag(null);
        this.btnBack.setTag(null);
        this.btnCloseActivity.setTag(null);
        this.layoutRoot.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.optionMenu.setTag(null);
        this.separatorMenu.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view gets its initial values even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because every group mask in executeBindings
                // includes 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one the matching setter passes to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException from the cast; an unknown id changes nothing and
        // returns false.
        if (34 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
        }
        else if (24 == variableId) {
            setOptionListener((android.view.View.OnClickListener) variable);
        }
        else if (7 == variableId) {
            setDoBack((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setOptionMenuText((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setCloseListener((android.view.View.OnClickListener) variable);
        }
        else if (26 == variableId) {
            setPopupType((java.lang.Integer) variable);
        }
        else if (35 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setFontsLoader((com.jalvitro.doiap.main.util.FontsLoader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeUtil(@Nullable com.jalvitro.doiap.main.util.ThemeUtil ThemeUtil) {
        // Null is stored as is. On the next pass it leaves the tint and both colors at 0 and the
        // root background null.
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setOptionListener(@Nullable android.view.View.OnClickListener optionListener) {
        this.mOptionListener = optionListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setDoBack(@Nullable android.view.View.OnClickListener doBack) {
        this.mDoBack = doBack;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setOptionMenuText(@Nullable java.lang.String optionMenuText) {
        this.mOptionMenuText = optionMenuText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setCloseListener(@Nullable android.view.View.OnClickListener closeListener) {
        this.mCloseListener = closeListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPopupType(@Nullable java.lang.Integer popupType) {
        // Bit 0x20 belongs only to the 0x121 group. The next pass therefore re-reads and reapplies
        // the background, but leaves the tint and colors untouched.
        this.mPopupType = popupType;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Bit 0x80 selects the 0x180 group, which recomputes the typeface and both text sizes for the
     * three text views.
     */
    @Override
    public void setFontsLoader(@Nullable com.jalvitro.doiap.main.util.FontsLoader fontsLoader) {
        this.mFontsLoader = fontsLoader;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter that runs during this pass sets
        // a fresh bit and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        android.view.View.OnClickListener optionListener = mOptionListener;
        android.view.View.OnClickListener doBack = mDoBack;
        java.lang.String optionMenuText = mOptionMenuText;
        android.view.View.OnClickListener closeListener = mCloseListener;
        java.lang.Integer popupType = mPopupType;
        java.lang.String title = mTitle;
        com.jalvitro.doiap.main.util.FontsLoader fontsLoader = mFontsLoader;

        // Defaults used when a helper is null: 0 for colors and sizes, null for the typeface and
        // the drawable.
        int commonTint = 0;
        int settingActivityTitleColor = 0;
        int settingMenuSeparatorColor = 0;
        android.graphics.drawable.Drawable settingActivityBackgroundPopupTypeNewNotebookGetValue = null;
        int safeUnboxPopupType = 0;
        int fontsLoaderConvertTextSizeTextSize16TrueValue = 0;
        android.graphics.Typeface fontsLoaderTypeface = null;
        int fontsLoaderConvertTextSizeTextSize14TrueValue = 0;

        // 0x121 means a change to themeUtil or popupType, or a full invalidation. The background
        // depends on both values, while the three colors are read only for 0x101. Example:
        // setPopupType(2) alone leaves 0x20, so only getSettingActivityBackground(2) is called.
        if ((dirtyFlags & 0x121L) != 0) {

            if (((dirtyFlags & 0x101L) != 0) && themeUtil != null) {
                    // read themeUtil.commonTint
                    commonTint = themeUtil.getCommonTint();
                    // read themeUtil.settingActivityTitleColor
                    settingActivityTitleColor = themeUtil.getSettingActivityTitleColor();
                    // read themeUtil.settingMenuSeparatorColor
                    settingMenuSeparatorColor = themeUtil.getSettingMenuSeparatorColor();
            }
            // read safe_unbox(popupType)
            safeUnboxPopupType = androidx.databinding.ViewDataBinding.safeUnbox(popupType);
                // A null popupType has already been unboxed to 0 before it reaches
                // getSettingActivityBackground.
                if (themeUtil != null) {
                    // read themeUtil.getSettingActivityBackground(popupType)
                    settingActivityBackgroundPopupTypeNewNotebookGetValue = themeUtil.getSettingActivityBackground(safeUnboxPopupType);
                }
        }
        // The loader converts sizes 16 and 14, each with true as the second argument. The first
        // goes to both titles, the second to the option menu.
        if ((dirtyFlags & 0x180L) != 0) {

                if (fontsLoader != null) {
                    // read fontsLoader.convertTextSize(16, true)
                    fontsLoaderConvertTextSizeTextSize16TrueValue = fontsLoader.convertTextSize(16, true);
                    // read fontsLoader.convertTextSize(14, true)
                    fontsLoaderConvertTextSizeTextSize14TrueValue = fontsLoader.convertTextSize(14, true);
                    // read fontsLoader.getTypeface()
                    fontsLoaderTypeface = fontsLoader.getTypeface();
                }
        }

        // Uses the same mask as the block above, so the typeface and sizes applied here are always
        // the ones just computed.
        if ((dirtyFlags & 0x180L) != 0) {
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.activityTitle, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.activityTitle, (float) fontsLoaderConvertTextSizeTextSize16TrueValue);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.activityTitle2, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.activityTitle2, (float) fontsLoaderConvertTextSizeTextSize16TrueValue);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.optionMenu, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.optionMenu, (float) fontsLoaderConvertTextSizeTextSize14TrueValue);
        }
        // Both title views get the same string, and a null title is passed to the adapter
        // unchanged.
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityTitle2, title);
        }
        // With no ThemeUtil the 0 defaults are applied unchanged. The separator's int color is
        // wrapped into a drawable by Converters before it is set as the background.
        if ((dirtyFlags & 0x101L) != 0) {

            this.activityTitle.setTextColor(settingActivityTitleColor);
            this.activityTitle2.setTextColor(settingActivityTitleColor);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnBack, commonTint);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnCloseActivity, commonTint);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separatorMenu, androidx.databinding.adapters.Converters.convertColorToDrawable(settingMenuSeparatorColor));
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.btnCloseActivity.setOnClickListener(closeListener);
        }
        // Shares the 0x121 mask with the background lookup, so a null drawable computed there is
        // also set here.
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutRoot, settingActivityBackgroundPopupTypeNewNotebookGetValue);
        }
        // The back listener goes to the slot-4 view; btnBack only receives a tint.
        if ((dirtyFlags & 0x104L) != 0) {

            this.mboundView4.setOnClickListener(doBack);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.optionMenu.setOnClickListener(optionListener);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionMenu, optionMenuText);
        }
    }

    /**
     * There are no observable fields registered, so there is never a field change to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
