/*
 * Binds a task screen's view tree to theme colors, drawables, fonts and text sizes. The
 * constructor receives the views in one 71-slot array and hands most of them to the parent class.
 * Setters store variables, and two of them (theme and fonts) mark bits in a shared dirty mask and
 * ask for a rebind. executeBindings later takes a snapshot of that mask and reapplies only the
 * groups of view properties whose bits are set. The included ad banner binding is invalidated and
 * re-executed together with this one, and it reports its changes back through onFieldChange.
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvitro.R;

/**
 * Only two variables, themeUtil and fontsLoader, affect what this binding draws. The other three
 * setters store their value but never set a dirty bit.
 */
public class ActivityTodoBindingSw600dpImpl extends ActivityTodoBinding  {

    /**
     * Says that the root view, slot 0, contains one included layout (layout_ad_banner), and that
     * its binding goes in slot 36 of the 71-slot array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views found by id: slot 35 and slots 37 to 70. Slots 0 to
     * 34 and the include slot 36 don't appear here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 71 must match the count given to mapBindings in the public constructor and
        // every bindings[i] index used below, which run from 0 to 70.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(71);
        // The three arrays are parallel: include name, target slot and layout resource, so entry k
        // of each describes the same include.
        sIncludes.setIncludes(0, 
            new String[] {"layout_ad_banner"},
            new int[] {36},
            new int[] {R.layout.layout_ad_banner});
        // Each put pairs a view id with its slot. Changing a number here moves where the
        // constructor reads that view, so the casts below must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_selected_filter, 35);
        sViewsWithIds.put(R.id.activity_root, 37);
        sViewsWithIds.put(R.id.container_content, 38);
        sViewsWithIds.put(R.id.container_headers, 39);
        sViewsWithIds.put(R.id.container_header_title, 40);
        sViewsWithIds.put(R.id.btn_sort, 41);
        sViewsWithIds.put(R.id.container_header_search, 42);
        sViewsWithIds.put(R.id.container_search_input, 43);
        sViewsWithIds.put(R.id.btn_hide_search, 44);
        sViewsWithIds.put(R.id.btn_toggle_color_filter, 45);
        sViewsWithIds.put(R.id.list_search_color_filter, 46);
        sViewsWithIds.put(R.id.container_group, 47);
        sViewsWithIds.put(R.id.iv_spring_acc, 48);
        sViewsWithIds.put(R.id.list_group, 49);
        sViewsWithIds.put(R.id.container_group_menus, 50);
        sViewsWithIds.put(R.id.container_group_menu_add, 51);
        sViewsWithIds.put(R.id.container_group_menu_management, 52);
        sViewsWithIds.put(R.id.container_task, 53);
        sViewsWithIds.put(R.id.swipe_layout_task, 54);
        sViewsWithIds.put(R.id.list_task, 55);
        sViewsWithIds.put(R.id.text_search_empty, 56);
        sViewsWithIds.put(R.id.container_fab, 57);
        sViewsWithIds.put(R.id.group_fab, 58);
        sViewsWithIds.put(R.id.container_keyboard_input, 59);
        sViewsWithIds.put(R.id.container_keyboard_buttons, 60);
        sViewsWithIds.put(R.id.container_keyboard_color, 61);
        sViewsWithIds.put(R.id.btn_keyboard_color, 62);
        sViewsWithIds.put(R.id.container_keyboard_alarm, 63);
        sViewsWithIds.put(R.id.container_keyboard_pin, 64);
        sViewsWithIds.put(R.id.container_keyboard_calendar, 65);
        sViewsWithIds.put(R.id.container_keyboard_date, 66);
        sViewsWithIds.put(R.id.tv_keyboard_date, 67);
        sViewsWithIds.put(R.id.btn_keyboard_date_cancel, 68);
        sViewsWithIds.put(R.id.container_loading_progress, 69);
        sViewsWithIds.put(R.id.loading_progress, 70);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View mboundView15;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.widget.TextView mboundView19;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.ImageView mboundView4;
    /**
     * Dirty mask shared by the setters and executeBindings. Bit 0x1 means the ad banner changed,
     * 0x4 means themeUtil was set, 0x10 means fontsLoader was set, and 0x40 means invalidate
     * everything. It starts at -1 (all bits set) so that any check passes before the constructor's
     * invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;

    /**
     * Collects the views of root into a 71-slot array using the include table and id map, then
     * delegates to the array constructor.
     */
    public ActivityTodoBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed local fields, and the only one is the ad
     * banner binding, field 0. Parameters given null get no view here, so the matching parent
     * fields stay null in this binding. Slot 35 is wrapped in its own binding only when that view
     * exists.
     */
    public ActivityTodoBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.ImageView) bindings[27]
            , null
            , (android.view.View) bindings[44]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[45]
            , (com.jalvitro.databinding.LayoutAdBannerBinding) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , bindings[35] != null ? com.jalvitro.databinding.SearchSelectedColorFilterBinding.bind((android.view.View) bindings[35]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.EditText) bindings[10]
            , (com.jalvitro.doiap.main.ui.ClearEditText) bindings[26]
            , (com.jalvitro.doiap.main.ui.MovableImageButton) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[58]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (android.widget.ProgressBar) bindings[70]
            , null
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[28]
            , null
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[54]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        // Views found through tags have those tags cleared, so the tags don't stay visible to
        // later view code. Views found only by id are not touched here.
        this.btnBreakLine.setTag(null);
        this.btnKeyboardAlarm.setTag(null);
        this.btnKeyboardCalendar.setTag(null);
        this.btnKeyboardPin.setTag(null);
        this.btnKeyboardToday.setTag(null);
        this.btnKeyboardTomorrow.setTag(null);
        this.btnSearch.setTag(null);
        this.btnSearchClear.setTag(null);
        this.btnSearchOptions.setTag(null);
        this.btnSettings.setTag(null);
        // Registers the included banner binding as local field 0. Its changes then reach
        // onFieldChange, and its pending work is covered by hasPendingBindings.
        setContainedBinding(this.containerAd);
        this.containerSearchColorFilter.setTag(null);
        this.etInputSearch.setTag(null);
        this.etInputTask.setTag(null);
        this.fabAdd.setTag(null);
        this.ivFabTopper.setTag(null);
        this.ivGroupMenuAdd.setTag(null);
        this.ivGroupMenuManagement.setTag(null);
        this.ivHeaderBackground.setTag(null);
        this.ivHideSearch.setTag(null);
        this.ivSearchColorFilter.setTag(null);
        this.ivTitle.setTag(null);
        this.keyboardAcc.setTag(null);
        // Root and the other unnamed views exist only as these fields. Each must be read from its
        // slot before its tag is cleared and before any binding runs.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.separatorAd.setTag(null);
        this.separatorGroup.setTag(null);
        this.separatorHeaderSearch.setTag(null);
        this.separatorKeyboardAcc.setTag(null);
        this.tvAddNewTask.setTag(null);
        this.tvSearchColorFilter.setTag(null);
        this.tvSort.setTag(null);
        // Links root to this binding, and then invalidateAll schedules the first full bind.
        // Without it, no theme or font values would be applied until a setter ran.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and the banner.
     */
    @Override
    public void invalidateAll() {
        // Assigns 0x40 instead of OR-ing it in, which drops any pending bits. That loses nothing,
        // because 0x40 passes both the 0x44 and the 0x50 checks in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The banner is invalidated separately because its own dirty state is not covered by this
        // mask.
        containerAd.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this mask has any bit set or the banner reports pending work. The lock is
     * released before the banner is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an unknown id, so the caller can tell that the variable doesn't belong to
     * this layout. A known id with a value of the wrong type fails at the cast with
     * ClassCastException. Example: id 34 leads to setThemeUtil, id 99 leads to false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setTasksViewModel((com.jalvitro.doiap.main.tasks.TasksViewModel) variable);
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
            setGroupsViewModel((com.jalvitro.doiap.main.tasks.groups.GroupsViewModel) variable);
        }
        else {
            // No setter runs for an unknown id, so the state is left unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the view model. No dirty bit is set and no rebind is requested, so
     * executeBindings never reads this value.
     */
    @Override
    public void setTasksViewModel(@Nullable com.jalvitro.doiap.main.tasks.TasksViewModel TasksViewModel) {
        this.mTasksViewModel = TasksViewModel;
    }
    /**
     * Stores the theme and sets 0x4, which the 0x44 checks in executeBindings pick up. A null
     * theme is allowed; the next bind then applies zero colors and null drawables.
     */
    @Override
    public void setThemeUtil(@Nullable com.jalvitro.doiap.main.util.ThemeUtil ThemeUtil) {
        this.mThemeUtil = ThemeUtil;
        // The bit is set under the same lock that executeBindings uses to take and clear the mask,
        // so a concurrent bind can't lose it.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 34 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Stores the listener only. Nothing here attaches it to a view, and no rebind is requested.
     */
    @Override
    public void setDoBack(@Nullable android.view.View.OnClickListener DoBack) {
        this.mDoBack = DoBack;
    }
    /**
     * Stores the font source and sets 0x10. Example: a mask of just 0x10 gives 0x10 & 0x44 == 0
     * and 0x10 & 0x50 != 0, so only typefaces and text sizes are reapplied.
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
     * Stores the groups view model only, with no dirty bit and no rebind.
     */
    @Override
    public void setGroupsViewModel(@Nullable com.jalvitro.doiap.main.tasks.groups.GroupsViewModel GroupsViewModel) {
        this.mGroupsViewModel = GroupsViewModel;
    }

    /**
     * Passes the lifecycle owner on to the banner as well, so its observers follow the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.containerAd.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the banner registered in the constructor. Any other field id returns false,
     * which means nothing was marked dirty.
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
     * Only field id 0 of the banner marks bit 0x1 and returns true. Bit 0x1 triggers neither
     * property group in executeBindings, but that method always ends by executing the banner's
     * bindings.
     */
    private boolean onChangeContainerAd(com.jalvitro.databinding.LayoutAdBannerBinding ContainerAd, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads both variables once, sets defaults (0 for colors and sizes, null for drawables and
     * typeface), and fills them only for the groups whose bits are set. It then applies the theme
     * group (mask 0x44) and the font group (mask 0x50), and finally runs the banner.
     */
    @Override
    public void executeBindings() {
        // The mask is copied and cleared inside one lock. A setter that runs during this pass
        // therefore sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals, so one pass uses one consistent theme and font source even
        // if a setter replaces them meanwhile.
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        com.jalvitro.doiap.main.util.FontsLoader fontsLoader = mFontsLoader;
        // These defaults are what gets applied when themeUtil or fontsLoader is null. Example:
        // with no theme, every tint and text color becomes 0 and backgrounds are set to null.
        int searchInputHintColor = 0;
        android.graphics.drawable.Drawable taskActivityBackground = null;
        int taskTabletActivityAddNewTaskTextColor = 0;
        int groupIconTint = 0;
        android.graphics.drawable.Drawable taskActivityButtonSortBackground = null;
        int taskActivityHeaderSortTextColor = 0;
        int taskListSeparatorColor = 0;
        int taskActivityAppLogoImageColor = 0;
        int bannerAdContainerSeparatorColor = 0;
        android.graphics.drawable.Drawable addButtonDrawable = null;
        android.graphics.drawable.Drawable keyboardAccBackgroundDrawable = null;
        int searchColorFilterTextColor = 0;
        android.graphics.drawable.Drawable taskHeaderBackground = null;
        int taskInputHintColor = 0;
        int keyboardAccSeparatorColor = 0;
        boolean isDarkTheme = false;
        android.graphics.drawable.Drawable taskTabletActivityAddNewTaskBackground = null;
        int searchSeparatorColor = 0;
        int groupListTextColor = 0;
        int searchInputTextColor = 0;
        int commonTint = 0;
        android.graphics.drawable.Drawable addButtonTopperDrawable = null;
        int taskInputTextColor = 0;
        int taskActivityOptionMenuColor = 0;
        android.graphics.drawable.Drawable btnBreakLineDrawable = null;
        int commonInputExtraTitleSize = 0;
        int mediumTextSize = 0;
        int smallTextSize = 0;
        android.graphics.Typeface typeface = null;

        // Runs when bit 0x4 (theme set) or 0x40 (full invalidate) is present.
        if ((dirtyFlags & 0x44L) != 0) {



                // When themeUtil is null, the getters are skipped and every value keeps its
                // default, including isDarkTheme = false.
                if (themeUtil != null) {
                    // read themeUtil.searchInputHintColor
                    searchInputHintColor = themeUtil.getSearchInputHintColor();
                    // read themeUtil.taskActivityBackground
                    taskActivityBackground = themeUtil.getTaskActivityBackground();
                    // read themeUtil.taskTabletActivityAddNewTaskTextColor
                    taskTabletActivityAddNewTaskTextColor = themeUtil.getTaskTabletActivityAddNewTaskTextColor();
                    // read themeUtil.getGroupIconTint(false)
                    groupIconTint = themeUtil.getGroupIconTint(false);
                    // read themeUtil.taskActivityButtonSortBackground
                    taskActivityButtonSortBackground = themeUtil.getTaskActivityButtonSortBackground();
                    // read themeUtil.taskActivityHeaderSortTextColor
                    taskActivityHeaderSortTextColor = themeUtil.getTaskActivityHeaderSortTextColor();
                    // read themeUtil.taskListSeparatorColor
                    taskListSeparatorColor = themeUtil.getTaskListSeparatorColor();
                    // read themeUtil.taskActivityAppLogoImageColor
                    taskActivityAppLogoImageColor = themeUtil.getTaskActivityAppLogoImageColor();
                    // read themeUtil.bannerAdContainerSeparatorColor
                    bannerAdContainerSeparatorColor = themeUtil.getBannerAdContainerSeparatorColor();
                    // read themeUtil.addButtonDrawable
                    addButtonDrawable = themeUtil.getAddButtonDrawable();
                    // read themeUtil.keyboardAccBackgroundDrawable
                    keyboardAccBackgroundDrawable = themeUtil.getKeyboardAccBackgroundDrawable();
                    // read themeUtil.searchColorFilterTextColor
                    searchColorFilterTextColor = themeUtil.getSearchColorFilterTextColor();
                    // read themeUtil.taskHeaderBackground
                    taskHeaderBackground = themeUtil.getTaskHeaderBackground();
                    // read themeUtil.taskInputHintColor
                    taskInputHintColor = themeUtil.getTaskInputHintColor();
                    // read themeUtil.keyboardAccSeparatorColor
                    keyboardAccSeparatorColor = themeUtil.getKeyboardAccSeparatorColor();
                    // read themeUtil.darkTheme
                    isDarkTheme = themeUtil.isDarkTheme();
                    // read themeUtil.taskTabletActivityAddNewTaskBackground
                    taskTabletActivityAddNewTaskBackground = themeUtil.getTaskTabletActivityAddNewTaskBackground();
                    // read themeUtil.searchSeparatorColor
                    searchSeparatorColor = themeUtil.getSearchSeparatorColor();
                    // read themeUtil.getGroupListTextColor(false)
                    groupListTextColor = themeUtil.getGroupListTextColor(false);
                    // read themeUtil.searchInputTextColor
                    searchInputTextColor = themeUtil.getSearchInputTextColor();
                    // read themeUtil.commonTint
                    commonTint = themeUtil.getCommonTint();
                    // read themeUtil.addButtonTopperDrawable
                    addButtonTopperDrawable = themeUtil.getAddButtonTopperDrawable();
                    // read themeUtil.taskInputTextColor
                    taskInputTextColor = themeUtil.getTaskInputTextColor();
                    // read themeUtil.taskActivityOptionMenuColor
                    taskActivityOptionMenuColor = themeUtil.getTaskActivityOptionMenuColor();
                }
                // Records the chosen branch in the local copy of the mask (0x100 for dark, 0x80
                // for light). mDirtyFlags is not affected.
                if ((dirtyFlags & 0x44L) != 0) {
                    if(isDarkTheme) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            // The break-line icon is a fixed drawable resource picked by theme, loaded with the
            // button's own context. A null theme leaves isDarkTheme false, so the light variant is
            // loaded.
            if(isDarkTheme) {
                btnBreakLineDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnBreakLine.getContext(), R.drawable.keyboard_acc_button_break_line_dark);
            }
            else {
                btnBreakLineDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnBreakLine.getContext(), R.drawable.keyboard_acc_button_break_line_light);
            }
        }
        // Runs when bit 0x10 (fonts set) or 0x40 is present. It only reads values; they are
        // applied further down.
        if ((dirtyFlags & 0x50L) != 0) {



                // Input fields get commonInputExtraTitleSize(true), group list text gets the
                // converted size 14, and the filter and sort labels get the converted size 12.
                // With a null loader all sizes stay 0 and the typeface stays null.
                if (fontsLoader != null) {
                    // read fontsLoader.commonInputExtraTitleSize(true)
                    commonInputExtraTitleSize = fontsLoader.commonInputExtraTitleSize(true);
                    // read fontsLoader.convertTextSize(14,true)
                    mediumTextSize = fontsLoader.convertTextSize(14, true);
                    // read fontsLoader.convertTextSize(12,true)
                    smallTextSize = fontsLoader.convertTextSize(12, true);
                    // read fontsLoader.getTypeface()
                    typeface = fontsLoader.getTypeface();
                }
        }

        // Same mask as the read block above, so the values applied here are the ones just read, or
        // the defaults when the theme is null.
        if ((dirtyFlags & 0x44L) != 0) {
            com.jalvitro.doiap.main.ui.CommonDataBindings.setSrcCompat(this.btnBreakLine, btnBreakLineDrawable);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnKeyboardAlarm, commonTint);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnKeyboardCalendar, commonTint);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnKeyboardPin, commonTint);
            // The two quick-date buttons are text views, so commonTint colors their text, while
            // the other keyboard buttons receive it as a tint.
            this.btnKeyboardToday.setTextColor(commonTint);
            this.btnKeyboardTomorrow.setTextColor(commonTint);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnSearch, taskActivityOptionMenuColor);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnSearchClear, taskActivityOptionMenuColor);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnSearchOptions, taskActivityOptionMenuColor);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnSettings, taskActivityOptionMenuColor);
            this.etInputSearch.setTextColor(searchInputTextColor);
            this.etInputSearch.setHintTextColor(searchInputHintColor);
            this.etInputTask.setTextColor(taskInputTextColor);
            this.etInputTask.setHintTextColor(taskInputHintColor);
            // Drawable backgrounds from the theme are applied directly. The separator views below
            // get a plain color, which convertColorToDrawable first turns into a ColorDrawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fabAdd, addButtonDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivFabTopper, addButtonTopperDrawable);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.ivGroupMenuAdd, groupIconTint);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.ivGroupMenuManagement, groupIconTint);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivHeaderBackground, taskHeaderBackground);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.ivHideSearch, taskActivityOptionMenuColor);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.ivSearchColorFilter, commonTint);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.ivTitle, taskActivityAppLogoImageColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.keyboardAcc, keyboardAccBackgroundDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, taskActivityBackground);
            // mboundView15 and separatorGroup share taskListSeparatorColor, so both change
            // together when that theme value changes.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView15, androidx.databinding.adapters.Converters.convertColorToDrawable(taskListSeparatorColor));
            this.mboundView17.setTextColor(groupListTextColor);
            this.mboundView19.setTextColor(groupListTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, taskActivityButtonSortBackground);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.mboundView4, taskActivityOptionMenuColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separatorAd, androidx.databinding.adapters.Converters.convertColorToDrawable(bannerAdContainerSeparatorColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separatorGroup, androidx.databinding.adapters.Converters.convertColorToDrawable(taskListSeparatorColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separatorHeaderSearch, androidx.databinding.adapters.Converters.convertColorToDrawable(searchSeparatorColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separatorKeyboardAcc, androidx.databinding.adapters.Converters.convertColorToDrawable(keyboardAccSeparatorColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAddNewTask, taskTabletActivityAddNewTaskBackground);
            this.tvAddNewTask.setTextColor(taskTabletActivityAddNewTaskTextColor);
            this.tvSearchColorFilter.setTextColor(searchColorFilterTextColor);
            this.tvSort.setTextColor(taskActivityHeaderSortTextColor);
        }
        // The font group repeats the 0x50 test, so a theme-only change (mask 0x4) leaves typefaces
        // and sizes as they are.
        if ((dirtyFlags & 0x50L) != 0) {

            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.etInputSearch, typeface);
            // The int size from fontsLoader is cast to float. A null loader gives 0f, which is
            // passed on unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.etInputSearch, (float) (commonInputExtraTitleSize));
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.etInputTask, typeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.etInputTask, (float) (commonInputExtraTitleSize));
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.mboundView17, typeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView17, (float) (mediumTextSize));
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.mboundView19, typeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView19, (float) (mediumTextSize));
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvSearchColorFilter, typeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvSearchColorFilter, (float) (smallTextSize));
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvSort, typeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvSort, (float) (smallTextSize));
        }
        // Runs the banner's own pending bindings on every pass, whatever bits were set, so a
        // change that only set 0x1 still reaches the banner views.
        executeBindingsOn(containerAd);
    }
}
