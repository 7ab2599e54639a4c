/*
 * Holds typed references to the views of the activity_todo layout and to the five variables that
 * layout binds to, built on the data binding library's ViewDataBinding. Callers get an instance
 * from one of the static inflate methods, which inflate R.layout.activity_todo, or from bind,
 * which attaches to a view that is already inflated; both paths go through ViewDataBinding and
 * cast the result to this type. View fields are final and set once in the constructor. The
 * bindable variables are written through abstract setters and read back through the plain getters
 * here. Fields marked @Nullable may hold null and need checks before use.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvitro.doiap.main.tasks.TasksViewModel;
import com.jalvitro.doiap.main.tasks.groups.GroupsViewModel;
import com.jalvitro.doiap.main.ui.ClearEditText;
import com.jalvitro.doiap.main.ui.MovableImageButton;
import com.jalvitro.doiap.main.util.FontsLoader;
import com.jalvitro.doiap.main.util.ThemeUtil;

/**
 * Abstract because the setters for the bound variables have no body here, so any instance is a
 * concrete subclass returned from inflate or bind.
 */
public abstract class ActivityTodoBinding extends ViewDataBinding {
  /**
   * Not a View but the binding object of a nested layout, so reach its own views through its
   * fields rather than directly from this class.
   */
  @NonNull
  public final LayoutAdBannerBinding containerAd;

  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final ImageView btnBreakLine;

  @Nullable
  public final ImageView btnGroup;

  @NonNull
  public final View btnHideSearch;

  @NonNull
  public final ImageView btnKeyboardAlarm;

  @NonNull
  public final ImageView btnKeyboardCalendar;

  @NonNull
  public final ImageView btnKeyboardColor;

  @NonNull
  public final ImageView btnKeyboardDateCancel;

  @NonNull
  public final ImageView btnKeyboardPin;

  @NonNull
  public final TextView btnKeyboardToday;

  @NonNull
  public final TextView btnKeyboardTomorrow;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final ImageView btnSearchOptions;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final View btnSort;

  @NonNull
  public final View btnToggleColorFilter;

  @Nullable
  public final ConstraintLayout containerContent;

  @NonNull
  public final ConstraintLayout containerFab;

  @NonNull
  public final ConstraintLayout containerGroup;

  @Nullable
  public final ConstraintLayout containerGroupMenuAdd;

  @Nullable
  public final ConstraintLayout containerGroupMenuManagement;

  @Nullable
  public final ConstraintLayout containerGroupMenus;

  @NonNull
  public final ConstraintLayout containerHeaderSearch;

  @NonNull
  public final ConstraintLayout containerHeaderTitle;

  @NonNull
  public final ConstraintLayout containerHeaders;

  @NonNull
  public final ConstraintLayout containerKeyboardAlarm;

  @NonNull
  public final ConstraintLayout containerKeyboardButtons;

  @NonNull
  public final ConstraintLayout containerKeyboardCalendar;

  @NonNull
  public final ConstraintLayout containerKeyboardColor;

  @NonNull
  public final ConstraintLayout containerKeyboardDate;

  @NonNull
  public final ConstraintLayout containerKeyboardInput;

  @NonNull
  public final ConstraintLayout containerKeyboardPin;

  @NonNull
  public final ConstraintLayout containerLoadingProgress;

  @Nullable
  public final RelativeLayout containerOptionsMenuL;

  @Nullable
  public final RelativeLayout containerOptionsMenuP;

  @NonNull
  public final ConstraintLayout containerSearchColorFilter;

  @NonNull
  public final ConstraintLayout containerSearchInput;

  /**
   * Another nested binding, like containerAd; reach its views through it rather than through this
   * class.
   */
  @NonNull
  public final SearchSelectedColorFilterBinding containerSelectedFilter;

  @Nullable
  public final ConstraintLayout containerTask;

  @NonNull
  public final EditText etInputSearch;

  /**
   * Typed as ClearEditText rather than plain EditText, so callers can use that widget's own
   * members without a cast.
   */
  @NonNull
  public final ClearEditText etInputTask;

  @NonNull
  public final MovableImageButton fabAdd;

  /**
   * A ConstraintLayout Group helper, so a visibility change made on it applies to every view it
   * references, not to a single widget.
   */
  @NonNull
  public final Group groupFab;

  @NonNull
  public final ImageView ivFabTopper;

  @Nullable
  public final ImageView ivGroupMenuAdd;

  @Nullable
  public final ImageView ivGroupMenuManagement;

  @NonNull
  public final ImageView ivHeaderBackground;

  @NonNull
  public final ImageView ivHideSearch;

  @NonNull
  public final ImageView ivSearchColorFilter;

  @NonNull
  public final ImageView ivSpringAcc;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ConstraintLayout keyboardAcc;

  @NonNull
  public final RecyclerView listGroup;

  @NonNull
  public final RecyclerView listSearchColorFilter;

  @NonNull
  public final RecyclerView listTask;

  @NonNull
  public final ProgressBar loadingProgress;

  @Nullable
  public final ConstraintLayout optionsMenu;

  @NonNull
  public final View separatorAd;

  @NonNull
  public final View separatorGroup;

  @NonNull
  public final View separatorHeaderSearch;

  @NonNull
  public final View separatorKeyboardAcc;

  @Nullable
  public final View separatorNoGroup;

  @NonNull
  public final SwipeRefreshLayout swipeLayoutTask;

  @NonNull
  public final TextView textSearchEmpty;

  @Nullable
  public final TextView tvAddNewTask;

  @NonNull
  public final TextView tvKeyboardDate;

  @NonNull
  public final TextView tvSearchColorFilter;

  @NonNull
  public final TextView tvSort;

  /**
   * Backing field for the bound click listener; it stays null until a value is stored, and
   * getDoBack reads it. The field is public, so assigning it directly bypasses setDoBack.
   */
  @Bindable
  public View.OnClickListener mDoBack;

  /**
   * Same pattern as mDoBack for the groups view model; it holds null until a value is stored.
   */
  @Bindable
  public GroupsViewModel mGroupsViewModel;

  /**
   * Backing field for the tasks view model, read by getTasksViewModel and null until set.
   */
  @Bindable
  public TasksViewModel mTasksViewModel;

  @Bindable
  public ThemeUtil mThemeUtil;

  @Bindable
  public FontsLoader mFontsLoader;

  /**
   * Receives every view the caller has already located. Arguments must follow this parameter
   * order, which is not the field declaration order: containerAd comes after btnToggleColorFilter
   * here, yet it is the first field. Many parameters share a type, so swapping two of them would
   * compile and silently store the wrong view.
   */
  public ActivityTodoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityRoot, ImageView btnBreakLine,
      ImageView btnGroup, View btnHideSearch, ImageView btnKeyboardAlarm,
      ImageView btnKeyboardCalendar, ImageView btnKeyboardColor, ImageView btnKeyboardDateCancel,
      ImageView btnKeyboardPin, TextView btnKeyboardToday, TextView btnKeyboardTomorrow,
      ImageView btnSearch, ImageView btnSearchClear, ImageView btnSearchOptions,
      ImageView btnSettings, View btnSort, View btnToggleColorFilter,
      LayoutAdBannerBinding containerAd, ConstraintLayout containerContent, ConstraintLayout containerFab,
      ConstraintLayout containerGroup, ConstraintLayout containerGroupMenuAdd,
      ConstraintLayout containerGroupMenuManagement, ConstraintLayout containerGroupMenus,
      ConstraintLayout containerHeaderSearch, ConstraintLayout containerHeaderTitle,
      ConstraintLayout containerHeaders, ConstraintLayout containerKeyboardAlarm,
      ConstraintLayout containerKeyboardButtons, ConstraintLayout containerKeyboardCalendar,
      ConstraintLayout containerKeyboardColor, ConstraintLayout containerKeyboardDate,
      ConstraintLayout containerKeyboardInput, ConstraintLayout containerKeyboardPin,
      ConstraintLayout containerLoadingProgress, RelativeLayout containerOptionsMenuL,
      RelativeLayout containerOptionsMenuP, ConstraintLayout containerSearchColorFilter,
      ConstraintLayout containerSearchInput, SearchSelectedColorFilterBinding containerSelectedFilter,
      ConstraintLayout containerTask, EditText etInputSearch, ClearEditText etInputTask,
      MovableImageButton fabAdd, Group groupFab, ImageView ivFabTopper,
      ImageView ivGroupMenuAdd, ImageView ivGroupMenuManagement, ImageView ivHeaderBackground,
      ImageView ivHideSearch, ImageView ivSearchColorFilter, ImageView ivSpringAcc,
      ImageView ivTitle, ConstraintLayout keyboardAcc, RecyclerView listGroup,
      RecyclerView listSearchColorFilter, RecyclerView listTask, ProgressBar loadingProgress,
      ConstraintLayout optionsMenu, View separatorAd, View separatorGroup,
      View separatorHeaderSearch, View separatorKeyboardAcc, View separatorNoGroup,
      SwipeRefreshLayout swipeLayoutTask, TextView textSearchEmpty, TextView tvAddNewTask,
      TextView tvKeyboardDate, TextView tvSearchColorFilter, TextView tvSort) {
    // Java requires this call first. It hands the binding component, the root view and the local
    // field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field must be assigned exactly once in this constructor or the class fails to
    // compile; the order of these assignments has no effect.
    this.containerAd = containerAd;
    this.activityRoot = activityRoot;
    this.btnBreakLine = btnBreakLine;
    this.btnGroup = btnGroup;
    this.btnHideSearch = btnHideSearch;
    this.btnKeyboardAlarm = btnKeyboardAlarm;
    this.btnKeyboardCalendar = btnKeyboardCalendar;
    this.btnKeyboardColor = btnKeyboardColor;
    this.btnKeyboardDateCancel = btnKeyboardDateCancel;
    this.btnKeyboardPin = btnKeyboardPin;
    this.btnKeyboardToday = btnKeyboardToday;
    this.btnKeyboardTomorrow = btnKeyboardTomorrow;
    this.btnSearch = btnSearch;
    this.btnSearchClear = btnSearchClear;
    this.btnSearchOptions = btnSearchOptions;
    this.btnSettings = btnSettings;
    this.btnSort = btnSort;
    this.btnToggleColorFilter = btnToggleColorFilter;
    this.containerContent = containerContent;
    this.containerFab = containerFab;
    this.containerGroup = containerGroup;
    this.containerGroupMenuAdd = containerGroupMenuAdd;
    this.containerGroupMenuManagement = containerGroupMenuManagement;
    this.containerGroupMenus = containerGroupMenus;
    this.containerHeaderSearch = containerHeaderSearch;
    this.containerHeaderTitle = containerHeaderTitle;
    this.containerHeaders = containerHeaders;
    this.containerKeyboardAlarm = containerKeyboardAlarm;
    this.containerKeyboardButtons = containerKeyboardButtons;
    this.containerKeyboardCalendar = containerKeyboardCalendar;
    this.containerKeyboardColor = containerKeyboardColor;
    this.containerKeyboardDate = containerKeyboardDate;
    this.containerKeyboardInput = containerKeyboardInput;
    this.containerKeyboardPin = containerKeyboardPin;
    this.containerLoadingProgress = containerLoadingProgress;
    this.containerOptionsMenuL = containerOptionsMenuL;
    this.containerOptionsMenuP = containerOptionsMenuP;
    this.containerSearchColorFilter = containerSearchColorFilter;
    this.containerSearchInput = containerSearchInput;
    this.containerSelectedFilter = containerSelectedFilter;
    this.containerTask = containerTask;
    this.etInputSearch = etInputSearch;
    this.etInputTask = etInputTask;
    this.fabAdd = fabAdd;
    this.groupFab = groupFab;
    this.ivFabTopper = ivFabTopper;
    this.ivGroupMenuAdd = ivGroupMenuAdd;
    this.ivGroupMenuManagement = ivGroupMenuManagement;
    this.ivHeaderBackground = ivHeaderBackground;
    this.ivHideSearch = ivHideSearch;
    this.ivSearchColorFilter = ivSearchColorFilter;
    this.ivSpringAcc = ivSpringAcc;
    this.ivTitle = ivTitle;
    this.keyboardAcc = keyboardAcc;
    this.listGroup = listGroup;
    this.listSearchColorFilter = listSearchColorFilter;
    this.listTask = listTask;
    this.loadingProgress = loadingProgress;
    this.optionsMenu = optionsMenu;
    this.separatorAd = separatorAd;
    this.separatorGroup = separatorGroup;
    this.separatorHeaderSearch = separatorHeaderSearch;
    this.separatorKeyboardAcc = separatorKeyboardAcc;
    this.separatorNoGroup = separatorNoGroup;
    this.swipeLayoutTask = swipeLayoutTask;
    this.textSearchEmpty = textSearchEmpty;
    this.tvAddNewTask = tvAddNewTask;
    this.tvKeyboardDate = tvKeyboardDate;
    this.tvSearchColorFilter = tvSearchColorFilter;
    this.tvSort = tvSort;
  }

  /**
   * Abstract, so storing the listener and any refresh of the views are left to the concrete
   * subclass; getDoBack only returns mDoBack.
   */
  public abstract void setDoBack(@Nullable View.OnClickListener doBack);

  /**
   * Returns the listener stored in mDoBack, or null when none has been set.
   */
  @Nullable
  public View.OnClickListener getDoBack() {
    return mDoBack;
  }

  /**
   * Same contract as setDoBack, applied to the groups view model; the annotation allows null.
   */
  public abstract void setGroupsViewModel(@Nullable GroupsViewModel groupsViewModel);

  @Nullable
  public GroupsViewModel getGroupsViewModel() {
    return mGroupsViewModel;
  }

  /**
   * Same contract as setDoBack, for the tasks view model read back by getTasksViewModel.
   */
  public abstract void setTasksViewModel(@Nullable TasksViewModel tasksViewModel);

  @Nullable
  public TasksViewModel getTasksViewModel() {
    return mTasksViewModel;
  }

  /**
   * Abstract setter for the theme helper; its value is read back from mThemeUtil.
   */
  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  /**
   * Abstract setter for the fonts helper; its value is read back from mFontsLoader.
   */
  public abstract void setFontsLoader(@Nullable FontsLoader fontsLoader);

  @Nullable
  public FontsLoader getFontsLoader() {
    return mFontsLoader;
  }

  /**
   * Supplies DataBindingUtil.getDefaultComponent() as the binding component and forwards to the
   * four-argument overload. As with LayoutInflater, attachToRoot true adds the new view to root. A
   * non-null root with false only lends its layout parameters.
   */
  @NonNull
  public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet every inflate call that takes a root ends here. It names the layout resource,
   * so inflateInternal inflates activity_todo and returns the binding cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTodoBinding>inflateInternal(inflater, com.jalvitro.R.layout.activity_todo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters apply and the view is not attached
   * anywhere. The caller must place getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the no-parent inflate above passes the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, which gives the no-parent behaviour described for
    // inflate(inflater).
    return ViewDataBinding.<ActivityTodoBinding>inflateInternal(inflater, com.jalvitro.R.layout.activity_todo, null, false, component);
  }

  /**
   * For a view already inflated from activity_todo; it uses the default component, just as the
   * inflate overloads do.
   */
  public static ActivityTodoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant of bind that lets the caller pass a specific binding component instead of
   * the default.
   */
  @Deprecated
  public static ActivityTodoBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the activity_todo layout id and casts it to this type. The cast
    // assumes the view came from that layout.
    return (ActivityTodoBinding)bind(component, view, com.jalvitro.R.layout.activity_todo);
  }
}
