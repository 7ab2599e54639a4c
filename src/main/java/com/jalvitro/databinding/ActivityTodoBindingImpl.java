/*
 * Connects the views of the to-do screen layout to a set of bindable variables and pushes theme
 * colors, drawables, typefaces and text sizes into those views. The constructor maps the inflated
 * view tree into a 64-slot array, hands the slots to the base binding's fields and attaches an
 * included ad-banner binding. The theme and fonts setters set a bit in mDirtyFlags and request a
 * rebind, while the other setters only store a reference. executeBindings later snapshots and
 * clears those bits and applies only the groups of views whose bits were set. The included banner
 * binding follows this binding for invalidation, lifecycle owner and execution.
 */
package com.jalvitro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvitro.R;
import com.jalvitro.doiap.main.tasks.TasksViewModel;
import com.jalvitro.doiap.main.tasks.groups.GroupsViewModel;

public class ActivityTodoBindingImpl extends ActivityTodoBinding  {

    /**
     * Both tables are static, built once when the class loads and shared by every instance;
     * mapBindings reads them on each construction.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(64);
        // The only include is the ad banner layout: setIncludes(0, …) places it inside the view at
        // slot 0, the root, and its binding lands in slot 32. IncludedLayouts is sized 64 to match
        // the array length passed to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"layout_ad_banner"},
            new int[] {32},
            new int[] {com.jalvitro.R.layout.layout_ad_banner});
        // Maps layout view ids to slots in the bindings array so mapBindings can place views by
        // id; this fills slots 31 and 33 to 63, while slot 32 comes from the include and slots 0
        // to 30 are found otherwise.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 31 is not cast like the others: the constructor wraps it with
        // SearchSelectedColorFilterBinding.bind when it is present.
        sViewsWithIds.put(R.id.container_selected_filter, 31);
        sViewsWithIds.put(R.id.activity_root, 33);
        sViewsWithIds.put(R.id.iv_spring_acc, 34);
        sViewsWithIds.put(R.id.container_headers, 35);
        sViewsWithIds.put(R.id.container_header_title, 36);
        sViewsWithIds.put(R.id.container_options_menu_p, 37);
        sViewsWithIds.put(R.id.options_menu, 38);
        sViewsWithIds.put(R.id.container_header_search, 39);
        sViewsWithIds.put(R.id.container_search_input, 40);
        sViewsWithIds.put(R.id.btn_hide_search, 41);
        sViewsWithIds.put(R.id.btn_toggle_color_filter, 42);
        sViewsWithIds.put(R.id.list_search_color_filter, 43);
        sViewsWithIds.put(R.id.container_group, 44);
        sViewsWithIds.put(R.id.container_options_menu_l, 45);
        sViewsWithIds.put(R.id.list_group, 46);
        sViewsWithIds.put(R.id.swipe_layout_task, 47);
        sViewsWithIds.put(R.id.list_task, 48);
        sViewsWithIds.put(R.id.text_search_empty, 49);
        sViewsWithIds.put(R.id.container_fab, 50);
        sViewsWithIds.put(R.id.group_fab, 51);
        sViewsWithIds.put(R.id.container_keyboard_input, 52);
        sViewsWithIds.put(R.id.container_keyboard_buttons, 53);
        sViewsWithIds.put(R.id.container_keyboard_color, 54);
        sViewsWithIds.put(R.id.btn_keyboard_color, 55);
        sViewsWithIds.put(R.id.container_keyboard_alarm, 56);
        sViewsWithIds.put(R.id.container_keyboard_pin, 57);
        sViewsWithIds.put(R.id.container_keyboard_calendar, 58);
        sViewsWithIds.put(R.id.container_keyboard_date, 59);
        sViewsWithIds.put(R.id.tv_keyboard_date, 60);
        sViewsWithIds.put(R.id.btn_keyboard_date_cancel, 61);
        sViewsWithIds.put(R.id.container_loading_progress, 62);
        sViewsWithIds.put(R.id.loading_progress, 63);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root at slot 0 and the image at slot 4 are held by this class, not the base. In
     * executeBindings mboundView0 gets the activity background and mboundView4 gets the
     * option-menu tint.
     */
    @NonNull
    public final android.widget.ImageView mboundView4;

    /**
     * mapBindings walks root and returns a 64-element array where each slot holds the view or
     * included binding found for it, or null when the layout has none; the other constructor then
     * reads fixed slots from it.
     */
    public ActivityTodoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    public ActivityTodoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 1 tells the base binding there is one observed local field, the banner
        // binding handled as localFieldId 0 in onFieldChange. Each cast reads a fixed slot, so a
        // change to sViewsWithIds or the include slot must be matched here. Arguments passed as
        // null leave those base fields null. Slot 31 is bound only when non-null, so a missing
        // view yields null rather than an exception.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[41]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[42]
            , (com.jalvitro.databinding.LayoutAdBannerBinding) bindings[32]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , null
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (bindings[31] != null) ? com.jalvitro.databinding.SearchSelectedColorFilterBinding.bind((android.view.View) bindings[31]) : null
            , null
            , (android.widget.EditText) bindings[12]
            , (com.jalvitro.doiap.main.ui.ClearEditText) bindings[22]
            , (com.jalvitro.doiap.main.ui.MovableImageButton) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[51]
            , (android.widget.ImageView) bindings[20]
            , null
            , null
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.widget.ProgressBar) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[18]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[47]
            , (android.widget.TextView) bindings[49]
            , null
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags of the views that take bound values, so no leftover tag value stays on
        // them after mapping.
        this.btnBreakLine.setTag(null);
        this.btnGroup.setTag(null);
        this.btnKeyboardAlarm.setTag(null);
        this.btnKeyboardCalendar.setTag(null);
        this.btnKeyboardPin.setTag(null);
        this.btnKeyboardToday.setTag(null);
        this.btnKeyboardTomorrow.setTag(null);
        this.btnSearch.setTag(null);
        this.btnSearchClear.setTag(null);
        this.btnSearchOptions.setTag(null);
        this.btnSettings.setTag(null);
        this.btnSort.setTag(null);
        // Registers this binding as the parent of the included banner binding instead of clearing
        // a tag, since slot 32 holds a binding rather than a view.
        setContainedBinding(this.containerAd);
        this.containerSearchColorFilter.setTag(null);
        this.etInputSearch.setTag(null);
        this.etInputTask.setTag(null);
        this.fabAdd.setTag(null);
        this.ivFabTopper.setTag(null);
        this.ivHeaderBackground.setTag(null);
        this.ivHideSearch.setTag(null);
        this.ivSearchColorFilter.setTag(null);
        this.ivTitle.setTag(null);
        this.keyboardAcc.setTag(null);
        // These two fields are assigned only after super() returns, because Java requires the
        // superclass constructor to run first.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.separatorAd.setTag(null);
        this.separatorGroup.setTag(null);
        this.separatorHeaderSearch.setTag(null);
        this.separatorKeyboardAcc.setTag(null);
        this.separatorNoGroup.setTag(null);
        this.tvSearchColorFilter.setTag(null);
        this.tvSort.setTag(null);
        // Attaches this binding to the root view. invalidateAll then replaces the all-ones initial
        // dirty value with 0x40, so the first executeBindings applies both the theme and the font
        // groups.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 means the banner binding changed, 0x4 means themeUtil was set, 0x10 means
     * fontsLoader was set, and 0x40 means a full invalidation. executeBindings tests 0x44 for the
     * theme group and 0x50 for the font group, so 0x40 alone reaches both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x40 already passes every group test in
                // executeBindings, so earlier bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        // The banner is invalidated too, so a full rebind refreshes the included layout;
        // requestRebind then schedules executeBindings.
        containerAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a
        // half-updated value is never seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the banner counts too, so a caller that waits on this binding also waits
        // for the include.
        if (containerAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on variable id: 32 is tasksViewModel, 34 themeUtil, 7 doBack, 10 fontsLoader and
     * 12 groupsViewModel. An unknown id returns false and changes nothing. A known id given an
     * object of the wrong type throws ClassCastException at the cast, while null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setTasksViewModel((TasksViewModel) variable);
        }
        else if (34 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
        }
        else if (7 == variableId) {
            setDoBack((android.view.View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setFontsLoader((com.jalvitro.doiap.main.util.FontsLoader) variable);
        }
        else if (12 == variableId) {
            setGroupsViewModel((GroupsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; unlike setThemeUtil it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setTasksViewModel(@Nullable TasksViewModel TasksViewModel) {
        this.mTasksViewModel = TasksViewModel;
    }
    /**
     * Worked case: with flags at 0 this sets 0x4. On the next executeBindings, 0x4 & 0x44 is
     * nonzero, so all theme values are reapplied. 0x4 & 0x50 is zero, so fonts are left as they
     * are. notifyPropertyChanged(34) tells listeners on this binding that the themeUtil variable
     * changed.
     */
    @Override
    public void setThemeUtil(@Nullable com.jalvitro.doiap.main.util.ThemeUtil ThemeUtil) {
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Only stores the listener; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setDoBack(@Nullable android.view.View.OnClickListener DoBack) {
        this.mDoBack = DoBack;
    }
    /**
     * Sets 0x10, which matches only the 0x50 font test. A fontsLoader change therefore reapplies
     * typefaces and sizes without touching theme colors.
     */
    @Override
    public void setFontsLoader(@Nullable com.jalvitro.doiap.main.util.FontsLoader FontsLoader) {
        this.mFontsLoader = FontsLoader;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Only stores the reference, like setTasksViewModel.
     */
    @Override
    public void setGroupsViewModel(@Nullable GroupsViewModel GroupsViewModel) {
        this.mGroupsViewModel = GroupsViewModel;
    }

    /**
     * Hands the same owner to the banner binding so both observe data with one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.containerAd.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the only observed field, the banner binding. Any other id returns false,
     * meaning nothing was marked dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainerAd((com.jalvitro.databinding.LayoutAdBannerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the banner as a whole changed: it sets 0x1 and returns true so the base
     * class requests a rebind, while other field ids return false. 0x1 matches neither 0x44 nor
     * 0x50, so such a pass updates none of this layout's own views and only reaches the banner
     * through executeBindingsOn.
     */
    public final boolean onChangeContainerAd(com.jalvitro.databinding.LayoutAdBannerBinding ContainerAd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A setter that runs during this pass then
        // sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // themeUtil
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        // fontsLoader
        com.jalvitro.doiap.main.util.FontsLoader fontsLoader = mFontsLoader;

        // These defaults stand when a variable is null: zero colors and sizes, null drawables and
        // typeface, and false for isDarkTheme.
        int themeUtilBannerAdContainerSeparatorColor = 0;
        android.graphics.drawable.Drawable themeUtilKeyboardAccBackgroundDrawable = null;
        int fontsLoaderCommonInputExtraTitleSizeJavaLangObjectBooleanTrue = 0;
        int themeUtilTaskListSeparatorColor = 0;
        int themeUtilCommonTint = 0;
        boolean themeUtilIsDarkTheme = false;
        int themeUtilTaskInputTextColor = 0;
        android.graphics.drawable.Drawable themeUtilAddButtonTopperDrawable = null;
        android.graphics.drawable.Drawable themeUtilTaskActivityBackground = null;
        android.graphics.drawable.Drawable themeUtilAddButtonDrawable = null;
        int themeUtilTaskActivityHeaderSortTextColor = 0;
        int themeUtilKeyboardAccSeparatorColor = 0;
        int themeUtilTaskActivityAppLogoImageColor = 0;
        android.graphics.drawable.Drawable themeUtilTaskActivityButtonSortBackground = null;
        android.graphics.Typeface fontsLoaderTypefaceJavaLangObjectFontsLoaderTypeface = null;
        int themeUtilSearchColorFilterTextColor = 0;
        int themeUtilSearchInputHintColor = 0;
        int fontsLoaderConvertTextSize12JavaLangObjectBooleanTrue = 0;
        int themeUtilSearchInputTextColor = 0;
        android.graphics.drawable.Drawable themeUtilIsDarkThemeBtnBreakLineDrawable = null;
        int themeUtilSearchSeparatorColor = 0;
        int themeUtilTaskInputHintColor = 0;
        int themeUtilTaskActivityOptionMenuColor = 0;
        android.graphics.drawable.Drawable themeUtilTaskHeaderBackground = null;

        // Runs when themeUtil was set (0x4) or on full invalidation (0x40).
        if ((dirtyFlags & 0x44L) != 0) {



                // With themeUtil null every theme local keeps its default, so tints become 0 and
                // backgrounds become null when applied below.
                if (themeUtil != null) {
                    // read themeUtil.bannerAdContainerSeparatorColor
                    themeUtilBannerAdContainerSeparatorColor = themeUtil.getBannerAdContainerSeparatorColor();
                    // read themeUtil.keyboardAccBackgroundDrawable
                    themeUtilKeyboardAccBackgroundDrawable = themeUtil.getKeyboardAccBackgroundDrawable();
                    // read themeUtil.taskListSeparatorColor
                    themeUtilTaskListSeparatorColor = themeUtil.getTaskListSeparatorColor();
                    // read themeUtil.commonTint
                    themeUtilCommonTint = themeUtil.getCommonTint();
                    // read themeUtil.isDarkTheme
                    themeUtilIsDarkTheme = themeUtil.isDarkTheme();
                    // read themeUtil.taskInputTextColor
                    themeUtilTaskInputTextColor = themeUtil.getTaskInputTextColor();
                    // read themeUtil.addButtonTopperDrawable
                    themeUtilAddButtonTopperDrawable = themeUtil.getAddButtonTopperDrawable();
                    // read themeUtil.taskActivityBackground
                    themeUtilTaskActivityBackground = themeUtil.getTaskActivityBackground();
                    // read themeUtil.addButtonDrawable
                    themeUtilAddButtonDrawable = themeUtil.getAddButtonDrawable();
                    // read themeUtil.taskActivityHeaderSortTextColor
                    themeUtilTaskActivityHeaderSortTextColor = themeUtil.getTaskActivityHeaderSortTextColor();
                    // read themeUtil.keyboardAccSeparatorColor
                    themeUtilKeyboardAccSeparatorColor = themeUtil.getKeyboardAccSeparatorColor();
                    // read themeUtil.taskActivityAppLogoImageColor
                    themeUtilTaskActivityAppLogoImageColor = themeUtil.getTaskActivityAppLogoImageColor();
                    // read themeUtil.taskActivityButtonSortBackground
                    themeUtilTaskActivityButtonSortBackground = themeUtil.getTaskActivityButtonSortBackground();
                    // read themeUtil.searchColorFilterTextColor
                    themeUtilSearchColorFilterTextColor = themeUtil.getSearchColorFilterTextColor();
                    // read themeUtil.searchInputHintColor
                    themeUtilSearchInputHintColor = themeUtil.getSearchInputHintColor();
                    // read themeUtil.searchInputTextColor
                    themeUtilSearchInputTextColor = themeUtil.getSearchInputTextColor();
                    // read themeUtil.searchSeparatorColor
                    themeUtilSearchSeparatorColor = themeUtil.getSearchSeparatorColor();
                    // read themeUtil.taskInputHintColor
                    themeUtilTaskInputHintColor = themeUtil.getTaskInputHintColor();
                    // read themeUtil.taskActivityOptionMenuColor
                    themeUtilTaskActivityOptionMenuColor = themeUtil.getTaskActivityOptionMenuColor();
                    // read themeUtil.taskHeaderBackground
                    themeUtilTaskHeaderBackground = themeUtil.getTaskHeaderBackground();
                }
            // With themeUtil null, isDarkTheme stays false, so the light break-line drawable is
            // the one loaded below from btnBreakLine's context.
            if((dirtyFlags & 0x44L) != 0) {
                if(themeUtilIsDarkTheme) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read themeUtil.isDarkTheme ? @drawable/keyboard_acc_button_break_line_dark : @drawable/keyboard_acc_button_break_line_light
                themeUtilIsDarkThemeBtnBreakLineDrawable = themeUtilIsDarkTheme
                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnBreakLine.getContext(), R.drawable.keyboard_acc_button_break_line_dark)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnBreakLine.getContext(), R.drawable.keyboard_acc_button_break_line_light);
        }
        // Runs when fontsLoader was set (0x10) or on full invalidation (0x40); a null fontsLoader
        // leaves both sizes at 0 and the typeface null.
        if ((dirtyFlags & 0x50L) != 0) {



                if (fontsLoader != null) {
                    // read fontsLoader.commonInputExtraTitleSize(true)
                    fontsLoaderCommonInputExtraTitleSizeJavaLangObjectBooleanTrue = fontsLoader.commonInputExtraTitleSize(true);
                    // read fontsLoader.convertTextSize(12, true)
                    fontsLoaderConvertTextSize12JavaLangObjectBooleanTrue = fontsLoader.convertTextSize(12, true);
                    // read fontsLoader.getTypeface()
                    fontsLoaderTypefaceJavaLangObjectFontsLoaderTypeface = fontsLoader.getTypeface();
                }
        }
        // Shares the 0x44 test with the read block above, so every value applied here was freshly
        // read in the same pass.
        if ((dirtyFlags & 0x44L) != 0) {

            com.jalvitro.doiap.main.ui.CommonDataBindings.setSrcCompat(this.btnBreakLine, themeUtilIsDarkThemeBtnBreakLineDrawable);
            // taskActivityOptionMenuColor is reused for btnGroup, the search buttons, btnSettings,
            // ivHideSearch and mboundView4, so one theme value recolors all of them.
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnGroup, themeUtilTaskActivityOptionMenuColor);
            // commonTint tints the alarm, calendar and pin buttons and also colors the Today and
            // Tomorrow text, so those five stay the same color.
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnKeyboardAlarm, themeUtilCommonTint);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnKeyboardCalendar, themeUtilCommonTint);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnKeyboardPin, themeUtilCommonTint);
            this.btnKeyboardToday.setTextColor(themeUtilCommonTint);
            this.btnKeyboardTomorrow.setTextColor(themeUtilCommonTint);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnSearch, themeUtilTaskActivityOptionMenuColor);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnSearchClear, themeUtilTaskActivityOptionMenuColor);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnSearchOptions, themeUtilTaskActivityOptionMenuColor);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnSettings, themeUtilTaskActivityOptionMenuColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground((LinearLayout) this.btnSort, themeUtilTaskActivityButtonSortBackground);
            this.etInputSearch.setTextColor(themeUtilSearchInputTextColor);
            this.etInputSearch.setHintTextColor(themeUtilSearchInputHintColor);
            this.etInputTask.setTextColor(themeUtilTaskInputTextColor);
            this.etInputTask.setHintTextColor(themeUtilTaskInputHintColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fabAdd, themeUtilAddButtonDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivFabTopper, themeUtilAddButtonTopperDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivHeaderBackground, themeUtilTaskHeaderBackground);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.ivHideSearch, themeUtilTaskActivityOptionMenuColor);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.ivSearchColorFilter, themeUtilCommonTint);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.ivTitle, themeUtilTaskActivityAppLogoImageColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.keyboardAcc, themeUtilKeyboardAccBackgroundDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, themeUtilTaskActivityBackground);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.mboundView4, themeUtilTaskActivityOptionMenuColor);
            // Each separator gets a ColorDrawable built from an int color. separatorGroup and
            // separatorNoGroup share taskListSeparatorColor. With themeUtil null the color is 0,
            // which in ARGB is fully transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separatorAd, androidx.databinding.adapters.Converters.convertColorToDrawable(themeUtilBannerAdContainerSeparatorColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separatorGroup, androidx.databinding.adapters.Converters.convertColorToDrawable(themeUtilTaskListSeparatorColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separatorHeaderSearch, androidx.databinding.adapters.Converters.convertColorToDrawable(themeUtilSearchSeparatorColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separatorKeyboardAcc, androidx.databinding.adapters.Converters.convertColorToDrawable(themeUtilKeyboardAccSeparatorColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separatorNoGroup, androidx.databinding.adapters.Converters.convertColorToDrawable(themeUtilTaskListSeparatorColor));
            this.tvSearchColorFilter.setTextColor(themeUtilSearchColorFilterTextColor);
            this.tvSort.setTextColor(themeUtilTaskActivityHeaderSortTextColor);
        }
        // Font group: the two inputs get commonInputExtraTitleSize(true) and the two small labels
        // get convertTextSize(12, true). The int sizes are cast to float for setTextSize, so a
        // null fontsLoader passes 0.
        if ((dirtyFlags & 0x50L) != 0) {

            // All four text views receive the same typeface, so a single fontsLoader change
            // updates them together.
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.etInputSearch, fontsLoaderTypefaceJavaLangObjectFontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.etInputSearch, (float) fontsLoaderCommonInputExtraTitleSizeJavaLangObjectBooleanTrue);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.etInputTask, fontsLoaderTypefaceJavaLangObjectFontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.etInputTask, (float) fontsLoaderCommonInputExtraTitleSizeJavaLangObjectBooleanTrue);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvSearchColorFilter, fontsLoaderTypefaceJavaLangObjectFontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvSearchColorFilter, (float) fontsLoaderConvertTextSize12JavaLangObjectBooleanTrue);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvSort, fontsLoaderTypefaceJavaLangObjectFontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvSort, (float) fontsLoaderConvertTextSize12JavaLangObjectBooleanTrue);
        }
        // Runs on every pass whatever bits were set, letting the banner apply its own pending
        // bindings; this is where a change recorded only under 0x1 takes effect.
        executeBindingsOn(containerAd);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
