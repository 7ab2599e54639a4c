/*
 * Binds a settings screen layout to eight variables (theme, fonts, title, option text, popup type
 * and three click listeners) and pushes their values into the views. The constructor collects
 * nineteen views into an index-addressed array, hands most of them to the superclass and keeps one
 * itself. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears that mask and updates only the views whose inputs
 * changed. Bit 0x100 is part of every mask tested there, so invalidateAll forces a full refresh.
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvitro.R;

public class FragmentSettingsBindingSw600dpImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 8 through 18 of the bindings array; slots 0 through 7 hold the
        // views whose tags the constructor clears, so the array needs 19 entries in all.
        sViewsWithIds = new android.util.SparseIntArray();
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
    @NonNull
    private final android.view.View mboundView4;

    public FragmentSettingsBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 passed here is the bindings array size and must cover the highest slot used, 18;
        // any new view mapped to a higher slot would need a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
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
        // Only the views taken from slots 0 through 7 have their tags cleared; the id-mapped views
        // from slot 8 up are passed on untouched.
        this.activityTitle.setTag(null);
        this.activityTitle2.setTag(null);
        this.btnBack.setTag(null);
        this.btnCloseActivity.setTag(null);
        this.layoutRoot.setTag(null);
        // Slot 4 is the one view not handed to the superclass; it receives the doBack click
        // listener in executeBindings.
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.optionMenu.setTag(null);
        this.separatorMenu.setTag(null);
        // Tags the root and then invalidates everything, so the first binding pass applies every
        // variable, null ones included.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask, but 0x100 is included in every branch test of
                // executeBindings, so no earlier pending bit is lost in effect.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending work, including the all-ones value the field starts with
            // before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a numeric variable id to its typed setter; an unknown id returns false, and a
        // value of the wrong type fails at the cast with ClassCastException.
        if (32 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
        }
        else if (22 == variableId) {
            setOptionListener((android.view.View.OnClickListener) variable);
        }
        else if (7 == variableId) {
            setDoBack((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setOptionMenuText((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setCloseListener((android.view.View.OnClickListener) variable);
        }
        else if (24 == variableId) {
            setPopupType((java.lang.Integer) variable);
        }
        else if (33 == variableId) {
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
        // Each setter follows the same order: store the field, set its bit under the lock, notify
        // observers of the property id, then schedule a rebind; bits match the flag table at the
        // end of the class.
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setOptionListener(@Nullable android.view.View.OnClickListener OptionListener) {
        this.mOptionListener = OptionListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setDoBack(@Nullable android.view.View.OnClickListener DoBack) {
        this.mDoBack = DoBack;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setOptionMenuText(@Nullable java.lang.String OptionMenuText) {
        this.mOptionMenuText = OptionMenuText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setCloseListener(@Nullable android.view.View.OnClickListener CloseListener) {
        this.mCloseListener = CloseListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPopupType(@Nullable java.lang.Integer PopupType) {
        this.mPopupType = PopupType;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setFontsLoader(@Nullable com.jalvitro.doiap.main.util.FontsLoader FontsLoader) {
        this.mFontsLoader = FontsLoader;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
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
            // The mask is copied and cleared under the lock, so a setter called while views are
            // being updated marks a fresh bit for the next pass instead of being wiped.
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
        android.graphics.Typeface fontsLoaderGetStyledTypeface = null;
        android.graphics.drawable.Drawable themeUtilGetSettingActivityBackground = null;
        int themeUtilGetCommonTint = 0;
        int fontsLoaderConvertTextSize = 0;
        android.graphics.Typeface fontsLoaderGetTypeface = null;
        int fontsLoaderConvertTextSize1 = 0;
        int themeUtilGetSettingMenuSeparatorColor = 0;
        int themeUtilGetSettingActivityTitleColor = 0;

        // Mask 0x121 covers themeUtil, popupType and full refresh, since the root background
        // depends on both; if only setPopupType ran (0x20), this block runs but the inner 0x101
        // block is skipped, so the colors stay 0 and are not applied.
        if ((dirtyFlags & 0x121L) != 0) {
            if ((dirtyFlags & 0x101L) != 0) {


                if (themeUtil != null) {
                    // read themeUtil.commonTint
                    themeUtilGetCommonTint = themeUtil.getCommonTint();
                    // read themeUtil.settingActivityTitleColor
                    themeUtilGetSettingActivityTitleColor = themeUtil.getSettingActivityTitleColor();
                    // read themeUtil.settingMenuSeparatorColor
                    themeUtilGetSettingMenuSeparatorColor = themeUtil.getSettingMenuSeparatorColor();
                }
            }

                    // read popupType
                    int popupTypeInt = androidx.databinding.ViewDataBinding.safeUnbox(popupType);


                    // With no themeUtil the background stays null, and the root view's background
                    // is then set to null.
                    if (themeUtil != null) {
                        // read ThemeUtil.getSettingActivityBackground(int)
                        themeUtilGetSettingActivityBackground = themeUtil.getSettingActivityBackground(popupTypeInt);
                    }
        }
        if ((dirtyFlags & 0x180L) != 0) {



                // A null fontsLoader leaves both sizes at 0 and both typefaces null, and these are
                // still applied below because the flag is set.
                if (fontsLoader != null) {
                    // read fontsLoader.convertTextSize(16,true)
                    fontsLoaderConvertTextSize = fontsLoader.convertTextSize(16, true);
                    // read fontsLoader.convertTextSize(14,true)
                    fontsLoaderConvertTextSize1 = fontsLoader.convertTextSize(14, true);
                    // read fontsLoader.getStyledTypeface(1)
                    fontsLoaderGetStyledTypeface = fontsLoader.getStyledTypeface(1);
                    // read fontsLoader.getTypeface()
                    fontsLoaderGetTypeface = fontsLoader.getTypeface();
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Both title views get the styled typeface and the 16-unit converted size, while the
            // option menu gets the plain typeface and the 14-unit size.
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.activityTitle, fontsLoaderGetStyledTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.activityTitle, (float) fontsLoaderConvertTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.activityTitle2, fontsLoaderGetStyledTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.activityTitle2, (float) fontsLoaderConvertTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.optionMenu, fontsLoaderGetTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.optionMenu, (float) fontsLoaderConvertTextSize1);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The same title string goes to both title views; which one is visible is decided by
            // the layout, not here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityTitle2, title);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.activityTitle.setTextColor(themeUtilGetSettingActivityTitleColor);
            this.activityTitle2.setTextColor(themeUtilGetSettingActivityTitleColor);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnBack, themeUtilGetCommonTint);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnCloseActivity, themeUtilGetCommonTint);
            // The separator color is wrapped into a drawable because a view background takes a
            // drawable rather than a color int.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separatorMenu, androidx.databinding.adapters.Converters.convertColorToDrawable(themeUtilGetSettingMenuSeparatorColor));
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // Passing a null listener here replaces any earlier click listener on the close
            // button.
            this.btnCloseActivity.setOnClickListener(closeListener);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // Reuses the 0x121 mask so the background is reapplied whenever the theme or the popup
            // type changes.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutRoot, themeUtilGetSettingActivityBackground);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.mboundView4.setOnClickListener(doBack);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.optionMenu.setOnClickListener(optionListener);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // A null optionMenuText is passed straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionMenu, optionMenuText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeUtil
        flag 1 (0x2L): optionListener
        flag 2 (0x4L): doBack
        flag 3 (0x8L): optionMenuText
        flag 4 (0x10L): closeListener
        flag 5 (0x20L): popupType
        flag 6 (0x40L): title
        flag 7 (0x80L): fontsLoader
        flag 8 (0x100L): null
    flag mapping end*/
}
