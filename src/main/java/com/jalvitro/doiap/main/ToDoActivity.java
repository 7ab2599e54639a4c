/*
 * Runs the main task list screen. It wires data-bound views, three view models (groups, tasks,
 * colors) and their adapters, and sends most task edits to the disk executor, with a main-thread
 * refresh afterwards. The group list drives the task list: choosing a group fires a change event
 * whose handler stores currentGroup, adjusts the draft task and asks the task view model to load
 * that group, unless search is open. A single draft, targetTask, is filled by the input field and
 * the keyboard accessory bar (date, pin, alarm, color). taskItemMake or taskItemUpdate saves it,
 * and resetState then clears it and its buttons. Window inset and layout listeners keep the list
 * padding in step with the keyboard, while EventBus messages, a date-change receiver and widget
 * intents trigger reloads. onCreate registers the result launchers before super.onCreate, then
 * runs the initialize steps in a fixed order, since later steps use executors, adapters and view
 * models made by earlier ones.
 */
package com.jalvitro.doiap.main;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.jalvitro.databinding.ActivityTodoBinding;
import com.jalvitro.databinding.PopupAlarmPickerBinding;
import com.jalvitro.databinding.PopupCalendarPickerBinding;
import com.jalvitro.databinding.PopupColorPickerBinding;
import com.jalvitro.databinding.PopupSearchOptionsBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.ad.AdManager;
import com.jalvitro.doiap.main.base.BaseActivity;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.base.BaseAppContextWrapper;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.tasks.TasksAdapter;
import com.jalvitro.doiap.main.tasks.TasksViewModel;
import com.jalvitro.doiap.main.tasks.colors.ColorsAdapter;
import com.jalvitro.doiap.main.tasks.colors.ColorsViewModel;
import com.jalvitro.doiap.main.tasks.groups.GroupsAdapter;
import com.jalvitro.doiap.main.tasks.groups.GroupsViewModel;
import com.jalvitro.doiap.main.tasks.todolist.TaskEditActionListener;
import com.jalvitro.doiap.main.ui.popup.CalendarPickerPopupWindow;
import com.jalvitro.doiap.main.ui.popup.DateTimePickerPopupWindow;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.DLog;
import com.jalvitro.doiap.main.util.DateFormatterUtil;
import com.jalvitro.doiap.main.util.LocaleUtil;
import com.jalvitro.doiap.main.util.ScreenUtils;
import com.jalvitro.doiap.main.util.SoundPoolPlayer;
import com.jalvitro.doiap.main.util.ThemeUtil;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import android.graphics.Rect;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.PopupHostActivity;
import com.jalvitro.doiap.main.settings.SettingActivity;
import com.jalvitro.doiap.main.settings.group.edit.GroupEditFragment;
import com.jalvitro.doiap.main.settings.group.management.GroupManagementFragment;
import com.jalvitro.doiap.main.settings.home.SettingHomeFragment;
import com.jalvitro.doiap.main.tasks.popup.groups.PopupGroupFragment;
import com.jalvitro.doiap.main.tasks.popup.sort.PopupSortFragment;
import com.jalvitro.doiap.main.tasks.todolist.SwipeDragCallback;
import com.jalvitro.doiap.main.ui.MovableImageButton;
import com.jalvitro.doiap.main.util.FontsLoader;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import com.jalvitro.doiap.main.tasks.groups.GroupListDecoration;
import com.jalvitro.doiap.main.util.DateUtils;
import com.jalvitro.doiap.main.util.SmoothScrollLinearLayoutManager;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.concurrent.TimeUnit;
import android.appwidget.AppWidgetManager;
import androidx.lifecycle.LiveData;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.widget.WidgetPreferenceUtil;
import java.util.Date;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.jalvitro.doiap.main.ad.BannerAdManager;
import android.os.SystemClock;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.jalvitro.doiap.main.data.entity.Color;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.jalvitro.doiap.main.settings.repeat.edit.RepeatEditFragment;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.jalvitro.doiap.main.ui.MessageEvent;
import java.util.Calendar;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.widget.BaseAdapter;
import android.widget.Button;
import androidx.appcompat.app.AlertDialog;
import java.text.DateFormat;
import java.util.Locale;

public class ToDoActivity extends BaseActivity implements TaskEditActionListener, TasksAdapter.TasksAdapterDataSource {

    /**
     * Data binding for the activity layout. Every view in this class is reached through it, and
     * onDestroy unsets its bound variables and adapters before the fields are dropped.
     */
    public ActivityTodoBinding binding;
    /**
     * Color grid adapter shown inside the color picker popup. Its pick listener writes color and
     * colorSort into targetTask. It shares colorsViewModel, and so the same color list, with
     * colorsSearchAdapter.
     */
    public ColorsAdapter colorsListAdapter;
    /**
     * Color filter adapter for the search header. Its getColorSearch() supplies the color argument
     * of every searchTasks call in this class.
     */
    public ColorsAdapter colorsSearchAdapter;
    /**
     * Group list adapter. Selection changes go through setSelectedGroup, and onGroupMove and the
     * group-select launcher read its getGroupList() to find groups by ID.
     */
    public GroupsAdapter groupListAdapter;
    public TasksAdapter tasksListAdapter;
    public GroupsViewModel groupsViewModel;
    public TasksViewModel tasksViewModel;
    public ColorsViewModel colorsViewModel;
    /**
     * Executors used throughout: diskIO for repository reads and writes, mainThread for the sound,
     * reload and reset steps that follow them, and networkIO for the server sync started by
     * pull-to-refresh.
     */
    public AppExecutors executors;
    public DataRepository repository;
    public PreferencesManager pref;
    /**
     * Group whose tasks the list shows. It is usually an element of the loaded group list, but it
     * can be a locally built Group with ID GROUP_ID_ALL and color 8. handleShowGroupSettingChanged
     * can also set it to null, and the next group load then falls back to the first group.
     */
    public Group currentGroup;
    /**
     * Copy of the task taken when editing starts in onModify. taskItemUpdate compares it with the
     * edited draft to decide whether a recurring task's content changed. It is null while a new
     * task is being created and after resetState.
     */
    public Task originalTask;
    /**
     * Draft task filled by the input field and the keyboard accessory buttons. It is created on
     * input focus when null, has no itemID until taskItemMake stores it, and is set back to null
     * by taskItemMake and resetState. While it is null, most accessory setters leave it alone but
     * still restyle their buttons.
     */
    public Task targetTask;
    /**
     * Built lazily on first use and then reused. Starting either animator cancels the other, so a
     * quick show followed by a hide ends in the state of the last call.
     */
    public ValueAnimator showGroupListAnimator;
    public ValueAnimator hideGroupListAnimator;
    /**
     * Kept as a field so resetSearchFilterLayout can change its span count when the orientation
     * changes, without building a new layout manager.
     */
    public StaggeredGridLayoutManager colorSearchLayoutManager;
    /**
     * At most one group menu is held here. dismissGroupContextMenu dismisses it and sets the field
     * to null, and showContextMenu replaces it with a new window.
     */
    public PopupWindow groupContextMenu;
    public SoundPoolPlayer soundPoolPlayer;

    // 언어 변경 재시작 플래그
    public boolean pendingLanguageRecreate = false;

    /**
     * Created together with colorPickerBinding on the first showColorPickerDialog call, then
     * reused. onDestroy clears its dismiss listener before dismissing it.
     */
    public PopupWindow colorPickerDialog;
    public PopupColorPickerBinding colorPickerBinding;

    public InputMethodManager imm;
    /**
     * True while the search header is open. In this state the task list holds search results,
     * group change events update currentGroup without reloading tasks, the floating button stays
     * hidden, and bottom padding ignores the keyboard.
     */
    public boolean isSearchShowing = false;
    /**
     * Passed as the last argument of searchTasks. The search options popup toggles it and then
     * reruns the search.
     */
    public boolean isHideDoneTaskOnSearch = false;
    /**
     * Starts true, so the first showColorFilterView call returns at once and treats the filter
     * grid as already visible. A later show animates the grid back only after hideColorFilterView
     * has run.
     */
    public boolean isColorFilterShowing = true;
    /**
     * Toast from the first back press. It is kept so that a second press within two seconds, or
     * any touch, can cancel it.
     */
    public Toast closeToast;
    /**
     * Kept so that a new order-failure message cancels the previous one instead of queueing behind
     * it.
     */
    public Toast failedOrderChangeMessage;

    /**
     * Listens for date and time-zone changes; onCreate registers it as not exported.
     * onDeviceDateChanged then reloads groups and redraws visible rows, so date-based groups and
     * labels match the new day.
     */
    public final BroadcastReceiver dateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onDeviceDateChanged();
        }
    };

    /**
     * The search options popup and its binding are inflated once in initializeOptionsMenu. The
     * popup is shown and hidden many times but never rebuilt.
     */
    public PopupWindow searchOptionPopupWindow;
    public PopupSearchOptionsBinding searchOptionsBinding;

    /**
     * The calendar and alarm pickers are inflated once, in initializeCalendarPicker and
     * initializeAlarmPicker. Their dismiss listeners write the picked value into targetTask and
     * restyle the accessory buttons.
     */
    public CalendarPickerPopupWindow calendarPopupWindow;
    public PopupCalendarPickerBinding calendarPickerBinding;

    public DateTimePickerPopupWindow alarmPickerPopupWindow;
    public PopupAlarmPickerBinding alarmPickerBinding;

    /**
     * Set when the user picks a date or color for the draft explicitly. While set, the group
     * change handler leaves that date or color alone. Both flags are cleared when a draft is
     * created or reset.
     */
    public boolean dateChanged = false;
    public boolean colorChanged = false;

    /**
     * Compared with today's yyyyMMdd string in checkReoccurTask. A difference means the day rolled
     * over while the activity was away, so the group list is reloaded.
     */
    public String lastKnownDate;  // yyyyMMdd 형식으로 현재 날짜 저장
    /**
     * ID of a group to select after the next group list load; the group-add result and
     * GROUP_CHANGED events set it. The group list observer clears it on its first pass, whether or
     * not a matching group exists.
     */
    public String pendingGroupID = null;
    /**
     * Task whose group move was interrupted because the user chose to create a new group. onResume
     * or the group list observer, whichever sees it first, clears it and reopens the move dialog
     * after 300 ms.
     */
    public Task pendingGroupMoveTask = null;
    public ActivityResultLauncher<Intent> groupAddLauncher;
    public ActivityResultLauncher<Intent> groupSelectLauncher;

    /**
     * True while the loading overlay has made the window not touchable. startLoadingProgressView
     * sets it only once per showing, so the window flag is added a single time.
     */
    public boolean inProgress = false;
    /**
     * Tracks onResume and onPause. It keeps the floating button hidden and suppresses the sign-out
     * dialog while the screen is not in front.
     */
    public boolean isPaused = false;

    /**
     * Keyboard visibility as reported by window insets; showFloatingButton polls until it turns
     * false. The next flag comes instead from the tablet root-height check in
     * setupTabletKeyboardDetection.
     */
    public boolean isKeyboardShowing = false;
    public boolean isKeyboardShowingByGlobalLayout = false;

    // Keyboard 높이 관련 변수
    public int baseSwipeBottomPadding = 0;
    /**
     * Last positive IME inset height. The inset of 0 reported when the keyboard hides does not
     * overwrite it.
     */
    public int keyboardHeight = 0;
    public int baseListBottomPadding = 0;
    /**
     * 60 dp in pixels, added below the last task row by the list's item decoration.
     */
    public int lastItemBottomSpacerPx = 0;

    /**
     * Time of the first back press in milliseconds; 0 means no exit is pending.
     */
    public long backKeyPressedTime = 0;
    /**
     * Height of the keyboard accessory bar measured at wrap size. It is used as the translation
     * that parks the bar below its resting place before it slides up. It stays -1 until
     * initializeKeyboardAccView runs.
     */
    public int keyboardAccHeight = -1;
    /**
     * Filled in by the measurements in showSearchView and showColorFilterView respectively; -1
     * until the first show.
     */
    public int searchViewHeight = -1;
    public int colorFilterHeight = -1;

    // activity resume 이전에 onNewIntent 되는 상황에 대응
    @Override
    public void onNewIntent(Intent intent) {
        // Stores the new intent so that handleIntent, called from the following onResume, reads
        // the action of this launch rather than the action that first created the activity.
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the language chosen in LocaleUtil, so resources loaded by
        // this activity resolve in that language.
        Context context = BaseAppContextWrapper.wrap(newBase, LocaleUtil.getLanguage());
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Result of group creation. The returned groupID is held in pendingGroupID and the groups
        // are reloaded; once the new list arrives, the group list observer selects that group.
        groupAddLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Intent data = result.getData();
                        if (data.getExtras() != null && data.getExtras().getString("groupID") != null) {
                            pendingGroupID = data.getExtras().getString("groupID", null);
                            if (groupsViewModel != null) {
                                groupsViewModel.loadGroups(ToDoActivity.this);
                            }
                        }
                    }
                }
        );
        // Result of the group picker on phones. The returned ID is matched against the adapter's
        // current list and that group is selected. An empty list or an unknown ID leaves the
        // selection unchanged.
        groupSelectLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Intent data = result.getData();
                        if (data.getExtras() != null && data.getExtras().getString("groupID") != null) {
                            String groupID = data.getExtras().getString("groupID", null);
                            List<Group> currentGroups = this.groupListAdapter.getGroupList();
                            if (groupID == null || currentGroups == null || currentGroups.isEmpty()) {
                                return;
                            }
                            Group selectedGroup = null;
                            for (Group group : currentGroups) {
                                if (group.getGroupID().equals(groupID)) {
                                    selectedGroup = group;
                                    break;
                                }
                            }
                            if (selectedGroup != null) {
                                this.groupListAdapter.setSelectedGroup(selectedGroup);
                                this.groupListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
        );
        // Both launchers are registered before super.onCreate, while the lifecycle has not yet
        // reached STARTED, which the activity result API requires for registration.
        super.onCreate(savedInstanceState);
        // 1. 데이터 바인딩 설정
        binding = DataBindingUtil.setContentView(this, R.layout.activity_todo);
        // 3. EventBus 등록
        EventBus.getDefault().register(this);
        // 4. 날짜 변경 리시버 등록

        IntentFilter filter = new IntentFilter();
        // Both a calendar day change and a time-zone change can move "today", so both actions go
        // to the same receiver.
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // Registered as not exported, so only system broadcasts of these actions reach it.
        // onDestroy unregisters it.
        ContextCompat.registerReceiver(this, dateChangedReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // 5. 현재 날짜 저장
        lastKnownDate = DateFormatterUtil.getTodayYyyyMMdd();

        getWindow().getDecorView().setBackground(ThemeUtil.Companion.getInstance().getTaskActivityBackground());
        // Back presses go through handleBackPress. It closes the topmost open thing first and
        // exits only on a confirmed second press.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        });

        // Order matters here. initialize creates the executors, pref and imm that later steps use.
        // The task list is set up before the group list because the group observers call
        // tasksListAdapter and tasksViewModel. The color adapters exist before the search view,
        // whose listeners read colorsSearchAdapter.
        initialize();
        initializeHeaderView();
        initializeTaskListView();
        initializeGroupListView();
        initializeColorListView();
        initializeTaskEditText();
        initializeKeyboardAccView();
        initializeCalendarPicker();
        initializeAlarmPicker();
        initializeSearchView();
        initializeOptionsMenu();
        initializeBanner();
        initializeLoadingProgressView();

        // setContentView 직후에는 windowToken이 null 이므로 뷰가 붙은 뒤에 실행되도록 post
        new Handler(Looper.getMainLooper()).post(this::startLoadingProgressView);

        // Counts launches toward the rating prompt threshold; see requestReviewInfo.
        requestReviewInfo();

        // 광고 초기화
        if (!FlavorManager.sharedInstance().isPaid()) {
            // Ads are set up only in the unpaid flavor.
            AdManager.getInstance().initAd(BaseApp.sharedInstance(), this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;

        // 언어 변경 재시작 체크
        if (pendingLanguageRecreate) {
            // The flag is cleared before recreate, so the onResume of the recreated activity does
            // not recreate again.
            pendingLanguageRecreate = false;
            LocaleUtil.onLocaleChange(this, false);
            recreate();
            return;
        }

        // 터치 차단 flag 해제
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The theme may have changed while another activity was in front, so every resume
        // reapplies the background and status bar.
        getWindow().getDecorView().setBackground(ThemeUtil.Companion.getInstance().getTaskActivityBackground());
        invalidateStatusBarColor();

        // Set when the user left the move dialog to create a group. The field is read again inside
        // the delayed block because the group list observer may already have taken it and cleared
        // it, which keeps the dialog from opening twice.
        if (pendingGroupMoveTask != null) {
            // 약간의 delay 후에 실행
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (pendingGroupMoveTask != null) {
                    Task task = pendingGroupMoveTask;
                    pendingGroupMoveTask = null;
                    onGroupMove(task);
                }
            }, 300);
        }

        // On each resume: clear alarms of past tasks and migrate date fields on the disk thread,
        // match pull-to-refresh to the login state, check for a new day, show the floating button,
        // and act on any widget or restore intent.
        setAlarmOffOutdatedTasks();
        migrationYMDFromTargetDate();
        checkSwipeLayoutTask();
        checkReoccurTask();
        showFloatingButton();
        handleIntent();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Popups and the accessory bar are closed when the screen is left, so they are not left
        // floating over a stale draft on return.
        isPaused = true;
        hideAllKeyboardAccessoryPopups();
        if (binding.keyboardAcc.getVisibility() == View.VISIBLE) {
            binding.etInputTask.clearFocus();
            hideKeyboardAccView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Expired completed tasks are removed each time the activity stops, according to the
        // auto-delete setting.
        completeAutoDelete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the register call in onCreate; events posted after this no longer reach
        // onMessageEvent.
        EventBus.getDefault().unregister(this);

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // so the call is wrapped and the exception ignored.
        try {
            unregisterReceiver(dateChangedReceiver);
        }
        catch (Exception ignored) {}

        // Clears the variables bound into the layout and detaches adapters, so the binding no
        // longer refers to the view models and singletons once the activity ends.
        binding.setFontsLoader(null);
        binding.setThemeUtil(null);
        binding.setGroupsViewModel(null);
        binding.setTasksViewModel(null);
        binding.setDoBack(null);

        // Observers registered with this activity as owner are removed before the view model's own
        // destory call.
        if (groupsViewModel != null) {
            groupsViewModel.getGroupList().removeObservers(this);
            groupsViewModel.getChangeGroupEvent().removeObservers(this);
            groupsViewModel.destory();
        }
        groupsViewModel = null;
        if (groupListAdapter != null) {
            binding.listGroup.setAdapter(null);
        }
        groupListAdapter = null;

        if (tasksViewModel != null) {
            tasksViewModel.getTaskList().removeObservers(this);
        }
        tasksViewModel = null;
        if (tasksListAdapter != null) {
            binding.listTask.setAdapter(null);
        }
        tasksListAdapter = null;

        if (colorsViewModel != null) {
            colorsViewModel.getColorsList().removeObservers(this);
            colorsViewModel = null;
        }
        colorsViewModel = null;

        if (colorPickerBinding != null) {
            colorPickerBinding.setThemeUtil(null);
            colorPickerBinding.recyclerColor.setAdapter(null);
            colorsListAdapter = null;
        }
        binding.listSearchColorFilter.setAdapter(null);
        colorsSearchAdapter = null;

        // Dismiss listeners are removed before dismissing, so closing popups during teardown does
        // not run handlers that restyle accessory buttons.
        if (colorPickerDialog != null) {
            colorPickerDialog.setOnDismissListener(null);
            colorPickerDialog.dismiss();
            colorPickerDialog = null;
        }

        if (searchOptionPopupWindow != null) {
            searchOptionPopupWindow.setOnDismissListener(null);
            searchOptionPopupWindow.dismiss();
        }
        searchOptionPopupWindow = null;

        if (searchOptionsBinding != null) {
            searchOptionsBinding.setFontsLoader(null);
            searchOptionsBinding.setThemeUtil(null);
        }
        searchOptionsBinding = null;

        if (calendarPickerBinding != null) {
            calendarPickerBinding.setFontsLoader(null);
            calendarPickerBinding.setThemeUtil(null);
        }
        calendarPickerBinding = null;

        if (calendarPopupWindow != null) {
            calendarPopupWindow.setOnDismissListener(null);
        }
        calendarPopupWindow = null;

        if (alarmPickerBinding != null) {
            alarmPickerBinding.setFontsLoader(null);
            alarmPickerBinding.setThemeUtil(null);
        }
        alarmPickerBinding = null;

        if (alarmPickerPopupWindow != null) {
            alarmPickerPopupWindow.setOnDismissListener(null);
        }
        alarmPickerPopupWindow = null;

        targetTask = null;
        originalTask = null;
        currentGroup = null;

        closeToast = null;
        failedOrderChangeMessage = null;

        executors = null;
        repository = null;
        pref = null;
        // Releases the sound pool. The field is then set to null.
        if (soundPoolPlayer != null) {
            soundPoolPlayer.release();
        }
        soundPoolPlayer = null;
        imm = null;
    }

    /**
     * 백 버튼 처리
     * 각 상태에 맞는 처리 메서드를 호출하여 책임을 분리
     */
    public final void handleBackPress() {
        // 1순위: 팝업 닫기 (가장 높은 우선순위)
        if (handlePopupClose()) return;

        // 2순위: 키보드/입력 모드 종료
        if (handleKeyboardAndInputClose()) return;

        // 3순위: 검색 뷰 닫기
        if (isSearchShowing) {
            // Third priority: an open search closes before any focus or exit handling.
            hideSearchView();
            return;
        }

        // 4순위: EditText 포커스 제거
        if (binding.etInputTask.hasFocus()) {
            // Fourth priority: drop focus from the task input. Its focus listener then hides the
            // keyboard and resets the draft.
            binding.etInputTask.clearFocus();
            return;
        }

        // 5순위: 앱 종료
        handleAppExit();
    }

    /**
     * 1순위: 열린 팝업 창 닫기
     * @return 팝업이 닫혔으면 true, 아니면 false
     */
    public final boolean handlePopupClose() {
        // One back press closes only the first popup found showing, checked in the order color
        // picker, search options, calendar, alarm.
        if (colorPickerDialog != null && colorPickerDialog.isShowing()) {
            hideColorPickerDialog();
            return true;
        }
        if (searchOptionPopupWindow != null && searchOptionPopupWindow.isShowing()) {
            hideSearchOptionsMenu();
            return true;
        }
        if (calendarPopupWindow != null && calendarPopupWindow.isShowing()) {
            hideCalendarDialog();
            return true;
        }
        if (alarmPickerPopupWindow != null && alarmPickerPopupWindow.isShowing()) {
            hideAlarmPickerDialog();
            return true;
        }
        return false;
    }

    /**
     * 2순위: 키보드/입력 모드 종료
     * @return 처리되었으면 true, 아니면 false
     */
    public final boolean handleKeyboardAndInputClose() {
        // A visible accessory bar means the task input is active, so closing it ends input without
        // exiting. The loss of focus also schedules resetState through the input's focus listener.
        if (binding.keyboardAcc.getVisibility() == View.VISIBLE) {
            DLog.d("handleBackPress - Hiding keyboard and keyboard acc, ending input process");
            binding.etInputTask.clearFocus();
            imm.hideSoftInputFromWindow(binding.etInputTask.getWindowToken(), 0);
            hideKeyboardAccView();
            return true;
        }
        return false;
    }

    /**
     * 5순위: 앱 종료
     */
    public final void handleAppExit() {
        // Exit needs two presses within 2000 ms. Example: a first press at 10000 ms stores 10000
        // and shows the toast. A second press at 11500 satisfies 11500 <= 12000 and finishes; a
        // second press at 12500 instead restarts the window with a new toast.
        if (System.currentTimeMillis() <= (backKeyPressedTime + 2000)) {
            // safely cancel closeToast
            if (closeToast != null) {
                closeToast.cancel();
            }
            finish();
            return;
        }
        backKeyPressedTime = System.currentTimeMillis();
        closeToast = Toast.makeText(this, getString(R.string.text_back_key_alert), Toast.LENGTH_SHORT);
        closeToast.show();
    }


    /**
     * 백 키 누른 후 2초 이내 사용자 액션 수행시 토스트 메시지 제거
     */
    public final void cancelBackKeyToast() {
        // Resetting the time to 0 makes the next back press count as a first press again.
        if (closeToast != null) {
            closeToast.cancel();
            closeToast = null;
        }
        backKeyPressedTime = 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any new touch cancels a pending exit, so back must be pressed twice in a row with no
        // touch in between.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            cancelBackKeyToast();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Tracks the left Ctrl key in isCtrlPressed. Releasing N while Ctrl is held opens a new
        // task, which gives a Ctrl+N shortcut on hardware keyboards.
        if (keyCode == KeyEvent.KEYCODE_CTRL_LEFT) {
            isCtrlPressed = false;
            return true;
        }

        else if (keyCode == KeyEvent.KEYCODE_N && isCtrlPressed) {
            onNewTask();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CTRL_LEFT) {
            isCtrlPressed = true;
            return true;
        }

        else if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Enter key-downs are consumed at the activity level and not passed to default
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(@NonNull @NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The task input allows 5 lines in portrait. In landscape it allows 5 on tablets and 3 on
        // phones.
        if (isOrientationPortrait()) {
            binding.etInputTask.setMaxLines(5);
        }
        else {
            int limitLines = ScreenUtils.isTabletScreen(this) ? 5 : 3;
            binding.etInputTask.setMaxLines(limitLines);
        }
        colorsListAdapter.clearTargetTaskColorList();

        // Layout-dependent state is rebuilt for the new size. Popups are closed because their
        // sizes and positions were computed for the old one.
        resetMovableMenus();
        resetSearchFilterLayout();
        hideCalendarDialog();
        hideAlarmPickerDialog();
        hideColorPickerDialog();
        dismissGroupContextMenu();

        binding.fabAdd.resetPosition();
        // A configuration change can arrive while paused; the button reset above may show the
        // button, so it is hidden again.
        if (isPaused) {
            hideFloatingButton();
        }
    }

	/**
	 * Sets up window-inset handling, shared services, the floating add button, pull-to-refresh and
	 * the tablet-only group buttons. The executors, repository, pref and imm created here are used
	 * by every later initialize step.
	 */
	private void initialize() {
		binding.setLifecycleOwner(this);
		binding.setThemeUtil(ThemeUtil.Companion.getInstance());
		binding.setFontsLoader(FontsLoader.sharedInstance());

		// Base paddings from the layout are captured before any inset handling changes them.
		// calculateDynamicBottomPadding and resetPaddingToDefault build on the larger of the two.
		baseSwipeBottomPadding = binding.swipeLayoutTask.getPaddingBottom();
		baseListBottomPadding = binding.listTask.getPaddingBottom();

// 💡 60dp를 px로 변환하여 미리 저장해 둠
		lastItemBottomSpacerPx = ScreenUtils.dpToPx(60);

// ------------------------------------------------------------------
// 1. 통합 윈도우 인셋 리스너 연결
// ------------------------------------------------------------------
		ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {


			// Visibility and height of the on-screen keyboard, read from the current insets.
			boolean isImeVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
			int imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;

			boolean wasShowing = isKeyboardShowing;
			isKeyboardShowing = isImeVisible;

			// Keeps the last known keyboard height, so a hide, whose inset is 0, does not erase
			// it.
			if (imeHeight > 0) {
				keyboardHeight = imeHeight;
			}

// 1. 키보드 툴바(KeyboardAcc) 가시성 체크
			boolean isAccShowing = binding.keyboardAcc.getVisibility() == View.VISIBLE;

// 2. 하단 여백 계산
			int finalBottomPadding = calculateDynamicBottomPadding(
							isSearchShowing,
							isImeVisible,
							isAccShowing,
							imeHeight
			);

// 3. UI 반영 (값이 다를 때만 수행)
			try {
				// Padding is set only when it differs, because setPadding requests layout and
				// could otherwise cause repeated layout passes. Example: a base of 20 px with the
				// keyboard open at 800 px and no accessory bar gives 820; with search open it
				// stays 20.
				if (binding.swipeLayoutTask.getPaddingBottom() != finalBottomPadding) {
					binding.swipeLayoutTask.setPadding(
									binding.swipeLayoutTask.getPaddingLeft(),
									binding.swipeLayoutTask.getPaddingTop(),
									binding.swipeLayoutTask.getPaddingRight(),
									finalBottomPadding
					);
				}

				if (binding.listTask.getPaddingBottom() != finalBottomPadding) {
					binding.listTask.setPadding(
									binding.listTask.getPaddingLeft(),
									binding.listTask.getPaddingTop(),
									binding.listTask.getPaddingRight(),
									finalBottomPadding
					);
				}
			} catch (Throwable ignored) {}

			// Ads toggle only when the keyboard state changes, not on every inset pass.
			if (wasShowing != isKeyboardShowing) {
				if (isKeyboardShowing) {
					hideAD();
				} else {
					showAD();
				}
			}

			DLog.d("WindowInsets - Keyboard visible: " + isImeVisible + ", height: " + imeHeight);

			// Insets are returned unconsumed, so child views still receive them.
			return insets;
		});

// 💡 키보드 가시성 백업 감지기 등록
		setupKeyboardVisibilityBackup();

		executors = new AppExecutors();
		repository = BaseApp.sharedInstance().getRepository();
		pref = PreferencesManager.sharedInstance();
		soundPoolPlayer = new SoundPoolPlayer(this);

		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		invalidateStatusBarColor();

		resetMovableMenus();

		// The decoration drawn above the add button is repositioned on every draw of the button,
		// so it follows the button wherever the button is placed.
		binding.fabAdd.getViewTreeObserver()
						.addOnDrawListener(() -> resetFabTopper());

		// Once the movable button finishes its initial placement, it becomes visible unless the
		// activity was paused in the meantime.
		binding.fabAdd.setActionListener(new MovableImageButton.MovableImageButtonActionListener() {
			@Override
			public void onInitCompleted() {
				if(isPaused) {
					hideFloatingButton();
				} else {
					showFloatingButton();
				}
			}
		});
		binding.fabAdd.setOnClickListener(view -> {
			onNewTask();
		});

		View ivFabTopper = binding.ivFabTopper;
		if (ivFabTopper != null) {
			ivFabTopper.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> resetFabTopper());
		}

		// Pull-to-refresh is enabled only for signed-in users. The sync runs on the network
		// executor; the refreshing arrow is cleared later by the CHANGED_DATA_FROM_SERVER event or
		// by checkSwipeLayoutTask.
		binding.swipeLayoutTask.setEnabled(FirebaseManager.sharedInstance().isUserLogined());
		binding.swipeLayoutTask.setColorSchemeResources(R.color.md_theme_light_primary);
		binding.swipeLayoutTask.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (!FirebaseManager.sharedInstance().isUserLogined()) {
					hideTaskRefreshingArrow();
					return;
				}
				executors.networkIO().execute(() -> FirebaseManager.sharedInstance().invokeRequestSyncFromServer());
			}
		});

// 💡 태블릿이 가진 추가 버튼(Group) 리스너
		if (ScreenUtils.isTabletScreen(this)) {

			// Tablets have add and manage buttons in the group side panel. Adding goes through
			// groupAddLauncher, so the created group's ID comes back and is selected; management
			// is started without expecting a result.
			binding.containerGroupMenuAdd.setOnClickListener(v -> {
				Intent intent = new Intent(this, PopupHostActivity.class);
				intent.putExtra("targetFragment", GroupEditFragment.class.getName());
				intent.putExtra("headerType", 2);
				intent.putExtra("popupType", 3);
				intent.putExtra("dimBackground", false);

				launchActivityForResult(groupAddLauncher, intent);

				overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_hold);
			});

			binding.containerGroupMenuManagement.setOnClickListener(v -> {
				Intent intent = new Intent(this, PopupHostActivity.class);
				intent.putExtra("targetFragment", GroupManagementFragment.class.getName());
				intent.putExtra("headerType", 2);
				intent.putExtra("popupType", 3);
				intent.putExtra("dimBackground", false);
				startActivity(intent);
				overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_hold);
			});
		}
	}

	/**
	 * Wires the header buttons, which differ by device. Tablets get settings, new-task and an
	 * anchored sort popup; phones get sort, group and settings screens. The method ends by setting
	 * the sort label from preferences.
	 */
	public final void initializeHeaderView() {
		binding.btnSearch.setOnClickListener(v -> {
			if(isSearchShowing == true) {
				hideSearchView();
			} else {
				showSearchView();
			}
		});

		if(ScreenUtils.isTabletScreen(this) == true) {
			binding.btnSettings.setOnClickListener(v -> {
				Intent intent = new Intent(this, SettingActivity.class);
				intent.putExtra("targetFragment", SettingHomeFragment.class.getName());
				this.startActivity(intent);
			});

			binding.tvAddNewTask.setOnClickListener(v -> {
				onNewTask();
			});

			binding.btnSort.setOnClickListener(v -> {

				// The sort popup is anchored under the button: the top margin is the button's
				// bottom edge and the right margin is the gap from the button to the header's
				// right edge. Example: a header width of 1200 and a button right edge at 1150 give
				// a right margin of 50.
				View headerView = (View) v.getParent();
				int targetMarginTop = v.getBottom()-0;
				int targetMarginRight = headerView.getWidth() - v.getRight()-0;

				Intent intent = new Intent(this, PopupHostActivity.class);
				intent.putExtra("targetFragment", PopupSortFragment.class.getName());
				intent.putExtra("headerType", 2);
				intent.putExtra("popupType", 2);
				intent.putExtra("dimBackground", false);
				intent.putExtra("popupMarginTop", targetMarginTop);      // 💡 위쪽 여백(px) 전달
				intent.putExtra("popupMarginRight", targetMarginRight);


				this.startActivity(intent);
				this.overridePendingTransition(R.anim.activity_fade_in_immediately, R.anim.activity_hold);
			});
		} else {
			binding.btnSort.setOnClickListener(v -> {
				Intent intent = new Intent(this, PopupHostActivity.class);
				intent.putExtra("targetFragment", PopupSortFragment.class.getName());
				intent.putExtra("headerType", 2);
				intent.putExtra("popupType", 4);
				this.startActivity(intent);
			});

			binding.btnGroup.setOnClickListener(v -> {
				// When groups are shown, the group picker opens and returns the chosen group
				// through groupSelectLauncher. Otherwise the button leads to the group management
				// settings.
				if(ScreenUtils.isShowGroup(this)) {
					Intent intent = new Intent(this, PopupHostActivity.class);
					intent.putExtra("targetFragment", PopupGroupFragment.class.getName());
					intent.putExtra("headerType", 2);
					intent.putExtra("popupType", 4);
					launchActivityForResult(groupSelectLauncher, intent);
				} else {
					Intent intent = new Intent(this, SettingActivity.class);
					intent.putExtra("targetFragment", GroupManagementFragment.class.getName());
					this.startActivity(intent);
				}
			});

			binding.btnSettings.setOnClickListener(v -> {
				Intent intent = new Intent(this, SettingActivity.class);
				intent.putExtra("targetFragment", SettingHomeFragment.class.getName());
				this.startActivity(intent);
			});

		}
		refreshSortButtonText();
	}

	/**
	 * Builds the task list: pull-to-refresh, the activity-scoped TasksViewModel, the adapter with
	 * this activity as its action listener and data source, a bottom spacer decoration, drag
	 * handling, and the observer that renders each loaded list.
	 */
	public final void initializeTaskListView() {
		binding.swipeLayoutTask.setEnabled(FirebaseManager.sharedInstance().isUserLogined());
		binding.swipeLayoutTask.setColorSchemeResources(R.color.md_theme_light_primary);
		binding.swipeLayoutTask.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (!FirebaseManager.sharedInstance().isUserLogined()) {
					hideTaskRefreshingArrow();
					return;
				}
				executors.networkIO().execute(() -> FirebaseManager.sharedInstance().invokeRequestSyncFromServer());
			}
		});
		tasksViewModel = new ViewModelProvider(this).get(TasksViewModel.class);
		binding.setTasksViewModel(tasksViewModel);

		tasksListAdapter = new TasksAdapter(BaseApp.sharedInstance(), this, this);
		binding.listTask.setAdapter(tasksListAdapter);
		binding.listTask.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		// With no item animator, replaced data redraws the rows at once, without change
		// animations.
		binding.listTask.setItemAnimator(null);
		// Gives only the last row extra bottom space. getChildAdapterPosition can return -1 for a
		// view no longer in the adapter, and with an empty adapter itemCount - 1 is also -1, so
		// such a view gets the spacer as well.
		binding.listTask.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);

// 현재 뷰가 리스트의 마지막 아이템인지 확인 (0부터 시작하므로 Count - 1)
				int position = parent.getChildAdapterPosition(view);
				RecyclerView.Adapter<?> adapter = parent.getAdapter();
				if (adapter == null) return;

				int itemCount = adapter.getItemCount();

// 만약 마지막 아이템이라면 하단에 lastItemBottomSpacerPx만큼 여백 추가, 아니면 0
				if (position == itemCount - 1) {
					outRect.bottom = lastItemBottomSpacerPx;
				} else {
					outRect.bottom = 0;
				}
			}
		});

		// While a row is dragged, pull-to-refresh is turned off so the drag is not taken as a
		// refresh. Afterwards checkSwipeLayoutTask restores the login-based setting.
		SwipeDragCallback callback = new SwipeDragCallback(tasksListAdapter);
		callback.setDragStateListener(onDrag -> {
			if (onDrag == true) {
				binding.swipeLayoutTask.setEnabled(false);
			} else {
				checkSwipeLayoutTask();
			}
		});
		ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
		itemTouchHelper.attachToRecyclerView(binding.listTask);

		// A null list triggers reloadData instead of being shown. A real list hides the loading
		// overlay and replaces the rows. The empty-search message replaces the list only when
		// search is open and no task matched.
		tasksViewModel.getTaskList().observe(this, taskList -> {
			if (taskList == null) {
				reloadData();
				return;
			}
			hideLoadingProgressView();
			tasksListAdapter.replaceData(taskList);
			if (isSearchShowing && taskList.isEmpty()) {
				binding.textSearchEmpty.setVisibility(View.VISIBLE);
				binding.listTask.setVisibility(View.GONE);
			} else {
				binding.textSearchEmpty.setVisibility(View.GONE);
				binding.listTask.setVisibility(View.VISIBLE);
			}
		});
	}

    /**
     * Group List 화면 UI 초기화, 그룹 리스트 Event Listener 등록, 그룹 로드
     * */
    public final void initializeGroupListView() {
        // Handles group changes: it finds the group by ID, scrolls to it, lets the draft take the
        // group's color and date, then loads its tasks. getContentIfNotHandled returns the ID only
        // once per event, so a repeated delivery does nothing.
        groupsViewModel = new ViewModelProvider(this).get(GroupsViewModel.class);
        groupsViewModel.getChangeGroupEvent().observe(this, groupIDEvent -> {
            String groupID = groupIDEvent.getContentIfNotHandled();
            if (groupID != null) {
                List<Group> groupList = groupsViewModel.getGroupList() != null ? groupsViewModel.getGroupList().getValue() : null ;
                if (groupList != null) {
                    // If the ID is not in the list, the index stays 0 and the first group is used.
                    int groupIndex = 0;
                    for (int i = 0; i < groupList.size(); i++) {
                        if (groupList.get(i).getGroupID().equals(groupID)) {
                            groupIndex = i;
                            break;
                        }
                    }
                    currentGroup = groupList.get(groupIndex);
                    binding.listGroup.getLayoutManager().smoothScrollToPosition(binding.listGroup, null, groupIndex);

                    // A draft takes the group's color only for real groups, and only when the user
                    // has not picked a color. The virtual groups (all, today, tomorrow, overdue
                    // and done) leave the draft's color as it is.
                    if (currentGroup != null && !colorChanged && !currentGroup.getGroupID().equals("GROUP_ID_ALL") && !currentGroup.getGroupID().equals("GROUP_ID_TODAY")
                            && !currentGroup.getGroupID().equals("GROUP_ID_TOMORROW") && !currentGroup.getGroupID().equals("GROUP_ID_OVERDUE") && !currentGroup.getGroupID().equals("GROUP_ID_DONE")) {
                        if (targetTask != null) {
                            targetTask.setColor(currentGroup.getColor());
                            setKeyboardAccColor();
                        }
                    }

                    // Unless the user picked a date, switching groups resets the draft date. Today
                    // and overdue use the start of today, tomorrow adds one day, real groups use
                    // the default date, and all or done leave the date as it is.
                    if (targetTask != null && !dateChanged && currentGroup != null) {
                        if (currentGroup.getGroupID().equals("GROUP_ID_TODAY")) {
                            setTargetTaskTargetDate(DateUtils.getTimeAtStartOfTodayInSeconds());
                        } else if (currentGroup.getGroupID().equals("GROUP_ID_TOMORROW")) {
                            setTargetTaskTargetDate(DateUtils.getTimeAtStartOfTodayInSeconds() + TimeUnit.DAYS.toSeconds(1));
                        } else if (currentGroup.getGroupID().equals("GROUP_ID_OVERDUE")) {
                            setTargetTaskTargetDate(DateUtils.getTimeAtStartOfTodayInSeconds());
                        } else if (!currentGroup.getGroupID().equals("GROUP_ID_ALL") && !currentGroup.getGroupID().equals("GROUP_ID_DONE")) {
                            setTargetTaskDefaultDate();
                        }
                    }
                    // With search open, the list keeps showing search results; hideSearchView
                    // later loads currentGroup.
                    if (isSearchShowing) return;
                    boolean isDoneGroup = currentGroup != null && "GROUP_ID_DONE".equals(currentGroup.getGroupID());
                    tasksListAdapter.setDoneGroup(isDoneGroup);
                    // When the only group is the add placeholder, tasks are loaded with a null
                    // group ID instead of the placeholder's ID.
                    if (groupList.size() == 1 && groupList.get(0).getGroupID().equals("GROUP_ID_ADD")) {
                        tasksViewModel.loadTasks(null, true);
                    } else {
                        tasksViewModel.loadTasks(currentGroup.getGroupID(), true);
                    }
                }
            }
        });
        binding.setGroupsViewModel(groupsViewModel);

        groupListAdapter = new GroupsAdapter(this, this, groupsViewModel);
        // Adding a group from the list clears input focus first, so the draft is reset before the
        // screen is left. The created group's ID returns through groupAddLauncher.
        groupListAdapter.setGroupAddListener(() -> {
            clearAllInputFocus();
            Intent intent = new Intent(this, SettingActivity.class);
            intent.putExtra("targetFragment", GroupEditFragment.class.getName());
            launchActivityForResult(groupAddLauncher, intent);
        });
        groupListAdapter.setGroupLongClickListener((group, view) -> {
            showGroupLongPressMenu(group, view);
        });
        binding.listGroup.setAdapter(groupListAdapter);



        // Tablets show groups vertically in a side panel with drag reordering. Phones show a
        // horizontal strip centred by GroupListDecoration.
        if (ScreenUtils.isTabletScreen(this)) {
            SmoothScrollLinearLayoutManager layoutManager = new SmoothScrollLinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.listGroup.setLayoutManager(layoutManager);

            SwipeDragCallback swipeDragCallback = new SwipeDragCallback(groupListAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeDragCallback);
            itemTouchHelper.attachToRecyclerView(binding.listGroup);
        } else {
            SmoothScrollLinearLayoutManager layoutManager = new SmoothScrollLinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            binding.listGroup.setLayoutManager(layoutManager);
            GroupListDecoration groupListDecoration = new GroupListDecoration(Gravity.CENTER);
            binding.listGroup.addItemDecoration(groupListDecoration);
        }

        // Runs on every group load and chooses currentGroup in priority order. First comes the
        // forced all group when groups are hidden, then pendingGroupID, then a pending move task,
        // then the current group matched by ID. Last comes the first group, or a local all group
        // when the list is empty.
        groupsViewModel.getGroupList().observe(this, groupList -> {
            if (groupList == null) return;
            groupListAdapter.replaceData(groupList);
            binding.fabAdd.resetPosition();
            if (ScreenUtils.isTabletScreen(this)) {
                // After layout, the tablet list gets 40 dp of bottom padding, but only when its
                // content is taller than the view. Example: density 2.0 gives 80 px; content that
                // fits gives 0.
                binding.listGroup.post(() -> {
                    int bottomPadding = 0;
                    if (binding.listGroup.computeVerticalScrollRange() > binding.listGroup.getHeight()) {
                        bottomPadding = (int)(40 * getResources().getDisplayMetrics().density);
                    }
                    if (binding.listGroup.getPaddingBottom() != bottomPadding) {
                        binding.listGroup.setPadding(binding.listGroup.getPaddingLeft(), binding.listGroup.getPaddingTop(), binding.listGroup.getPaddingRight(), bottomPadding);
                    }
                });
            }
            // With groups hidden, all tasks are loaded directly and any pending selection is
            // dropped.
            if (!ScreenUtils.isShowGroup(this)) {
                pendingGroupID = null;
                Group allGroup = new Group();
                allGroup.setGroupID("GROUP_ID_ALL");
                allGroup.setColor(8);
                allGroup.setGroupName(getString(R.string.group_all_name));
                currentGroup = allGroup;
                tasksListAdapter.setDoneGroup(false);
                tasksViewModel.loadTasks(currentGroup.getGroupID(), true);
                return;
            }
            // The pending ID is cleared before the search. If no group has that ID, selection
            // falls through to the later rules.
            if (pendingGroupID != null) {
                String pendingID = pendingGroupID;
                pendingGroupID = null;
                int idx = -1;
                for (int i = 0; i < groupList.size(); i++) {
                    if (groupList.get(i).getGroupID().equals(pendingID)) {
                        idx = i;
                        break;
                    }
                }
                if (idx >= 0) {
                    currentGroup = groupList.get(idx);
                    groupListAdapter.setSelectedGroup(currentGroup);
                    return;
                }
            }
            // A pending move is taken here when the group list reloads after a group was created.
            // The delay lets the list settle before the dialog opens.
            if (pendingGroupMoveTask != null) {
                Task moveTask = pendingGroupMoveTask;
                pendingGroupMoveTask = null;
                new Handler(Looper.getMainLooper()).postDelayed(() -> onGroupMove(moveTask), 300);
                return;
            }
            // Keeps the selected group across reloads by matching its ID against the new list, or
            // selects the first group if it has gone. The new object replaces the old one, so
            // later reads see updated counts and names.
            if (null != currentGroup && currentGroup.getGroupID() != null && !currentGroup.getGroupID().equals("GROUP_ID_ADD")) {
                int selectedIdx = -1;
                for (int i = 0; i < groupList.size(); i++) {
                    if (groupList.get(i).getGroupID().equals(currentGroup.getGroupID())) {
                        selectedIdx = i;
                        break;
                    }
                }
                currentGroup = groupList.get(selectedIdx >= 0 ? selectedIdx : 0);
                groupListAdapter.setSelectedGroup(currentGroup);
                return;
            }
            // An empty list gets a local all group, so this branch never leaves currentGroup null.
            if (groupList.isEmpty()) {
                Group allGroup = new Group();
                allGroup.setGroupID("GROUP_ID_ALL");
                allGroup.setColor(8);
                allGroup.setGroupName(getString(R.string.group_all_name));
                currentGroup = allGroup;
            } else {
                currentGroup = groupList.get(0);
            }
            groupListAdapter.setSelectedGroup(currentGroup);
        });
        // Loading groups feeds the observer above. The header and list visibility are set at once
        // from the group-show setting, without waiting for that load.
        groupsViewModel.loadGroups(this);
        invalidateHeaderAndGroupListView();
    }

    /**
     * 팝업에 있는 본래 색상 관련 메소드(클릭 시 팝업 닫기)
     */
    public final void initializeColorListView() {
        // Creates two color adapters over one ColorsViewModel. The popup adapter writes the picked
        // color into the draft; the search adapter changes the search filter and reruns the
        // search.
        colorsViewModel = new ViewModelProvider(this).get(ColorsViewModel.class);

        colorsListAdapter = new ColorsAdapter(this, this,
                ColorsAdapter.COLOR_LIST_TYPE.POPUP, colorsViewModel);
        colorsListAdapter.setColorPopupItemListener(color -> {
            if (targetTask == null) return;
            // colorChanged stops the group change handler from replacing this explicit choice with
            // the group's color.
            colorChanged = true;
            targetTask.setColor(color.getColor());
            targetTask.setColorSort(color.getColorSort());
            setKeyboardAccColor();
            hideColorPickerDialog();
        });

        colorsSearchAdapter = new ColorsAdapter(this, this,
                ColorsAdapter.COLOR_LIST_TYPE.SEARCH, colorsViewModel);
        colorsSearchAdapter.setColorSearchItemListener(color -> {
            // A null color removes the selected-filter badge; a color sets the badge's label.
            if (color == null) {
                binding.containerSelectedFilter.ivSelectedFilter.setVisibility(View.GONE);
            }
            if (color != null) {
                Drawable colorDrawable = ThemeUtil.Companion.getInstance().getSearchColorLabel(this, color.getColor());
                binding.containerSelectedFilter.ivSelectedFilter.setBackground(colorDrawable);
            }
            // Assigning the same text fires the search field's TextWatcher, which reruns
            // searchTasks with the newly chosen filter color.
            binding.etInputSearch.setText(binding.etInputSearch.getText().toString());
            colorsSearchAdapter.notifyDataSetChanged();
        });

        // Starts with 8 columns; resetSearchFilterLayout later sets 8, 16 or 24 depending on
        // orientation and device.
        colorSearchLayoutManager = new StaggeredGridLayoutManager(8, RecyclerView.VERTICAL);
        binding.listSearchColorFilter.setLayoutManager(colorSearchLayoutManager);
        binding.listSearchColorFilter.setAdapter(colorsSearchAdapter);

        colorsViewModel.getColorsList().observe(this, colorsList -> {
            colorsListAdapter.replaceData(colorsList);
            colorsSearchAdapter.replaceData(colorsList);
        });
    }

    /**
     * Configures the task input. Gaining focus starts a draft and losing it ends the draft, a
     * leading newline is stripped, and Done or Enter either creates the draft or updates the
     * edited task, depending on whether it already has an itemID.
     */
    public final void initializeTaskEditText() {
        binding.etInputTask.setClearDrawable(null);
        binding.etInputTask.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_FULLSCREEN);
        binding.etInputTask.setRawInputType(InputType.TYPE_CLASS_TEXT);
        binding.etInputTask.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
        binding.etInputTask.setAutofillHints(View.AUTOFILL_HINT_NAME);

        binding.etInputTask.setDefaultFocusHighlightEnabled(true);

        // Gaining focus creates a draft when none exists and clears the explicit-choice flags. An
        // existing draft, such as one set by onModify, is kept.
        binding.etInputTask.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (targetTask == null) {
                    targetTask = new Task();
                    dateChanged = false;
                    colorChanged = false;
                }
                if (currentGroup != null && !currentGroup.getGroupID().equals("GROUP_ID_ALL") && !currentGroup.getGroupID().equals("GROUP_ID_TODAY")
                        && !currentGroup.getGroupID().equals("GROUP_ID_TOMORROW") && !currentGroup.getGroupID().equals("GROUP_ID_OVERDUE") && !currentGroup.getGroupID().equals("GROUP_ID_DONE")) {
                    // Color 8 counts as "not chosen", so only then does the draft take the current
                    // real group's color.
                    if (targetTask.getColor() == 8) targetTask.setColor(currentGroup.getColor());
                }
                // Only new drafts, which have no itemID, get the default date; an edited task
                // keeps its own date.
                if (TextUtils.isEmpty(targetTask.getItemID())) {
                    setTargetTaskDefaultDate();
                }
                setKeyboardAccColor();
                showKeyboardAccView();
                hideAD();
                hideFloatingButton();
            } else {
                // Losing focus hides the keyboard and resets the draft 300 ms later. taskItemMake
                // and the update paths also call resetState themselves.
                imm.hideSoftInputFromWindow(binding.etInputTask.getWindowToken(), 0);
                new Handler(Looper.getMainLooper()).postDelayed(() -> resetState(true), 300);
            }
        });

        binding.etInputTask.addTextChangedListener(new TextWatcher() {
            String text = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                text = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 맨 앞의 줄바꿈 제거
                if (s.toString().length() > 0 && s.toString().startsWith("\n")) {
                    // Removes one leading newline and sets the text again. setText runs this
                    // watcher again, so several leading newlines are removed one per pass.
                    // Example: "\n\nabc" becomes "\nabc", then "abc".
                    text = s.toString().replaceFirst("\n", "");

                    binding.etInputTask.setText(text);
                }
            }
        });
        // Done on the soft keyboard saves: a draft without an itemID is created, otherwise the
        // edited task is updated. With no draft, the action is reported as not handled.
        binding.etInputTask.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (targetTask == null) return false;
                if (targetTask.getItemID() == null)
                    taskItemMake();
                else
                    taskItemUpdate();
                return true;
            }
            return false;
        });
        // Hardware key handling from the input. Key code 10 on release inserts a newline, key code
        // 66 on release saves the draft the same way Done does, and key code 66 on press is
        // ignored. Any other key event is handled as back.
        binding.etInputTask.setKeyImeChangeListener((keyCode, event) -> {
            if (keyCode == 10 && event.getAction() == KeyEvent.ACTION_UP) {
                addNewLineToInputTask();
            } else if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_UP) {
                if (targetTask != null && targetTask.getItemID() != null) taskItemUpdate();
                else if (targetTask != null) taskItemMake();
            } else if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_DOWN) {
                // 키를 누를 때는 아무것도 하지 않음
            } else {
                handleBackPress();
            }
        });
    }

    /**
     * Builds the keyboard accessory bar: it parks the bar below its resting place by its own
     * height, makes it swallow touches, and wires the calendar, newline, today, tomorrow,
     * clear-date, pin, alarm and color buttons.
     */
    public final void initializeKeyboardAccView() {
        keyboardAccHeight = ScreenUtils.getHeightForWrapContent(this, binding.keyboardAcc);
        binding.keyboardAcc.setTranslationY(keyboardAccHeight);
        binding.keyboardAcc.setVisibility(View.GONE);
        // Returning true consumes touches on the bar's background, so they do not reach the list
        // underneath.
        binding.keyboardAcc.setOnTouchListener((v, event) -> {
            return true;
        });

        binding.containerKeyboardCalendar.setOnClickListener(v -> {
            if (targetTask == null) {
                DLog.d("targetTask is null");
                return;
            }
            // Without a draft or a picker the button only logs; otherwise it toggles the calendar
            // between shown and hidden.
            if (calendarPopupWindow == null) {
                DLog.d("calendarPickerPopupWindow is null");
                return;
            }
            if (calendarPopupWindow.isShowing()) {
                hideCalendarDialog();
            } else {
                showCalendarDialog();
            }
        });

        binding.btnBreakLine.setOnClickListener(v -> {
            addNewLineToInputTask();
        });

        // The quick date buttons mark the date as chosen, so a later group switch does not replace
        // it. Tomorrow is the start of today plus 86400 seconds.
        binding.btnKeyboardToday.setOnClickListener(v -> {
            dateChanged = true;
            setTargetTaskTargetDate(DateUtils.getTimeAtStartOfTodayInSeconds());
        });

        binding.btnKeyboardTomorrow.setOnClickListener(v -> {
            dateChanged = true;
            setTargetTaskTargetDate(DateUtils.getTimeAtStartOfTodayInSeconds() + TimeUnit.DAYS.toSeconds(1));
        });

        binding.btnKeyboardDateCancel.setOnClickListener(v -> {
            dateChanged = true;
            resetTargetTaskTargetDate();
        });

        binding.containerKeyboardPin.setOnClickListener(v -> {
            if (this.targetTask == null) return;
            if (this.targetTask.isPin()) {
                resetTargetTaskPin();
            } else {
                setTargetTaskPin();
            }
        });

        binding.containerKeyboardAlarm.setOnClickListener(v -> {
            if (this.targetTask == null) return;
            showDateTimePicker();
        });

        binding.containerKeyboardColor.setOnClickListener(v -> {
            if (this.targetTask == null) return;
            if (colorPickerDialog != null && colorPickerDialog.isShowing()) {
                hideColorPickerDialog();
            } else {
                showColorPickerDialog();
            }
        });

        // The bar starts with no date, so the today and tomorrow buttons are showing.
        resetTargetTaskTargetDate();
    }

    /**
     * Builds the full-screen calendar popup. A picked day becomes the start of that day in the
     * device time zone, stored on the draft as epoch seconds, and the popup closes 300 ms later.
     */
    public final void initializeCalendarPicker() {
        calendarPickerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_calendar_picker, null, false);
        calendarPickerBinding.setThemeUtil(ThemeUtil.Companion.getInstance());
        calendarPickerBinding.setFontsLoader(FontsLoader.sharedInstance());
        calendarPopupWindow = new CalendarPickerPopupWindow(this, calendarPickerBinding, ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        calendarPopupWindow.setDayClickListener((v, cEvent) -> {
            LocalDate localDate = cEvent.getDate();
            ZoneId zone = ZoneId.systemDefault();
            // Milliseconds are divided by 1000, so 1,700,000,000,000 ms is stored as 1,700,000,000
            // s. A time of exactly 0 clears the date; a negative time only sets dateChanged.
            long time = localDate.atStartOfDay(zone).toInstant().toEpochMilli();

            dateChanged = true;
            if (time > 0) {
                setTargetTaskTargetDate(time / 1000);
            } else if (time == 0) {
                resetTargetTaskTargetDate();
            }
            new Handler(Looper.getMainLooper()).postDelayed(() -> calendarPopupWindow.dismiss(), 300);
        });
        // On close, the calendar button shows as selected only if the draft has a date.
        calendarPopupWindow.setOnDismissListener(() -> {
            if (targetTask != null) {
                if (targetTask.isTarget()) {
                    binding.containerKeyboardCalendar.setBackground(getDrawable(R.drawable.keyboard_acc_button_selected));
                } else {
                    binding.containerKeyboardCalendar.setBackground(getDrawable(R.drawable.keyboard_acc_button_normal));
                }
            }
        });
    }

    /**
     * Builds the full-screen alarm picker. Closing it writes or clears the draft's alarm,
     * depending on whether a push date was picked, then restyles the alarm button from the draft.
     */
    public final void initializeAlarmPicker() {

        alarmPickerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_alarm_picker, null, false);
        alarmPickerBinding.setThemeUtil(ThemeUtil.Companion.getInstance());
        alarmPickerBinding.setFontsLoader(FontsLoader.sharedInstance());

        alarmPickerPopupWindow = new DateTimePickerPopupWindow(this, alarmPickerBinding, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        alarmPickerPopupWindow.setOnDismissListener(() -> {

            // dismiss 시 pushDate 선택됌여부 체크
            if (alarmPickerPopupWindow.isPushDate()) {                                                                           // 날짜 선택합니다.
                setTargetTaskAlarm(alarmPickerPopupWindow.getPushDate());
            } else {
                resetTargetTaskAlarm();
            }

            // 키보드 알람 버튼 배경 변경
            if (targetTask != null) {
                if (targetTask.getIsPush() == 1) {
                    binding.containerKeyboardAlarm.setBackground(ContextCompat.getDrawable(this, R.drawable.keyboard_acc_button_selected));
                } else {
                    binding.containerKeyboardAlarm.setBackground(ContextCompat.getDrawable(this, R.drawable.keyboard_acc_button_normal));
                }
            }
        });
    }

    /**
     * Wires the search header. Gaining focus and each text change run searchTasks with the trimmed
     * text, the selected filter color and the hide-done flag; the buttons clear the text, open the
     * options and toggle the color filter.
     */
    public final void initializeSearchView() {

        // toggle search show / hide
        binding.btnHideSearch.setOnClickListener(v -> { if (isSearchShowing) hideSearchView(); });

        // 키보드 액션은 완료(done), 전체화면 입력 모드는 사용하지 않는다.
        binding.etInputSearch.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_FULLSCREEN);
        binding.etInputSearch.setDefaultFocusHighlightEnabled(true);  // 기본 강조 표시 활성화
        // Gaining focus also runs a search, so returning to the field shows results without
        // typing.
        binding.etInputSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // search keyword with color
                tasksViewModel.searchTasks(binding.etInputSearch.getText().toString().trim(), colorsSearchAdapter.getColorSearch().getColor(), isHideDoneTaskOnSearch);
            }
        });
        binding.etInputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button appears whenever there is text. A search runs only while search
                // is open; hideSearchView clears the flag before emptying the text, so that clear
                // does not start a search.
                binding.btnSearchClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                if (!isSearchShowing) return;
                // search keyword with color
                tasksViewModel.searchTasks(s.toString().trim(), colorsSearchAdapter.getColorSearch().getColor(), isHideDoneTaskOnSearch);
            }
        });

        // 검색 필드 삭제
        binding.btnSearchClear.setOnClickListener(v -> binding.etInputSearch.setText(null));

        // 검색 옵션 버튼 클릭
        binding.btnSearchOptions.setOnClickListener(v -> showSearchOptionsMenu());

        // 컬러 필터 표시 토글
        binding.btnToggleColorFilter.setOnClickListener(v -> {
            // Toggles the color grid. hideColorFilterView shows a badge when a specific color is
            // still selected.
            if (isColorFilterShowing) {
                hideColorFilterView();
            } else {
                showColorFilterView();
            }
        });
    }

    /**
     * Inflates the search options popup once. Its single entry toggles hiding done tasks, reruns
     * the search by reassigning the search text, and closes the popup.
     */
    public final void initializeOptionsMenu() {

        searchOptionsBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_search_options, null, false);
        searchOptionsBinding.setThemeUtil(ThemeUtil.Companion.getInstance());
        searchOptionsBinding.setFontsLoader(FontsLoader.sharedInstance());

        searchOptionsBinding.btnHideDoneTask.setOnClickListener(v -> {

            isHideDoneTaskOnSearch = !isHideDoneTaskOnSearch;
            // force search again
            binding.etInputSearch.setText(binding.etInputSearch.getText().toString());

            searchOptionPopupWindow.dismiss();
        });

        searchOptionPopupWindow = new PopupWindow(searchOptionsBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        searchOptionPopupWindow.setOutsideTouchable(true);
    }

    ////////////////////////////////////////////////////////

    public void handleLaunchIntent(int appWidgetId) {

        // A widget launch selects the widget's group, retrying every 100 ms until groups are
        // loaded. Saved all and color IDs become defaultGroupID unless the all group is enabled,
        // and a saved today ID does the same unless today or all is enabled. Example: today saved,
        // today hidden and all shown gives GROUP_ID_ALL. An ID that matches no group changes
        // nothing.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {

            String widgetGroupID = WidgetPreferenceUtil.getGroupID(appWidgetId);
            if (widgetGroupID == null) {
                widgetGroupID = "defaultGroupID";
            }

            LiveData<List<Group>> groupList = groupsViewModel.getGroupList();
            List<Group> groups = null;
            if (groupList != null) {
                groups = groupList.getValue();
            }

            if (groups == null) {

                // posting delayed (single)
                new Handler(Looper.getMainLooper()).postDelayed(() -> handleLaunchIntent(appWidgetId), 100);
                return;
            }

            // safety validation for default group id
            if (widgetGroupID.equals("GROUP_ID_ALL") || widgetGroupID.equals("GROUP_ID_COLOR")) {

                widgetGroupID = "defaultGroupID";

                // check group lock
                if (pref.getInt("groupShowAllGroup") == 1 ) {
                    widgetGroupID = "GROUP_ID_ALL";
                }

            } else if (widgetGroupID.equals("GROUP_ID_TODAY")) {

                widgetGroupID = "defaultGroupID";

                // check group lock
                if (pref.getInt("groupShowTodayGroup") == 1 ) {
                    widgetGroupID = "GROUP_ID_TODAY";
                } else {
                    if (pref.getInt("groupShowAllGroup") == 1 ) {
                        widgetGroupID = "GROUP_ID_ALL";
                    }
                }
            }

            for(Group g : groups) {

                if (g.getGroupID().equals(widgetGroupID)) {
                    // select group
                    groupListAdapter.setSelectedGroup(g);

                    break;
                }
            }
        }
    }

    /**
     * A widget add-task launch selects the widget's group the same way as handleLaunchIntent, also
     * mapping tomorrow and overdue, then opens a new draft. The date choice is the defaultDateSet
     * preference, replaced by 2 for today or overdue and by 3 for tomorrow, the values
     * onNewTask(int) reads as today and tomorrow.
     */
    public void handleAddTaskIntent(int appWidgetId) {

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            return;
        }

        String widgetGroupID = WidgetPreferenceUtil.getGroupID(appWidgetId);
        if (widgetGroupID == null) {
            widgetGroupID = "defaultGroupID";
        }

        LiveData<List<Group>> groupList = groupsViewModel.getGroupList();
        List<Group> groups = null;
        if (groupList != null) {
            groups = groupList.getValue();
        }

        // The retry repeats every 100 ms for as long as the group list value is null.
        if (groups == null) {
            // posting delayed (single)
            new Handler(Looper.getMainLooper()).postDelayed(() -> handleAddTaskIntent(appWidgetId), 100);
            return;
        }

        // safety validation for default group id
        if (widgetGroupID.equals("GROUP_ID_ALL") || widgetGroupID.equals("GROUP_ID_COLOR")) {

            widgetGroupID = "defaultGroupID";

            // check group lock
            if (pref.getInt("groupShowAllGroup") == 1 ) {
                widgetGroupID = "GROUP_ID_ALL";
            }

        } else if (widgetGroupID.equals("GROUP_ID_TODAY")) {

            widgetGroupID = "defaultGroupID";

            // check group lock
            if (pref.getInt("groupShowTodayGroup") == 1 ) {
                widgetGroupID = "GROUP_ID_TODAY";
            } else {
                if (pref.getInt("groupShowAllGroup") == 1 ) {
                    widgetGroupID = "GROUP_ID_ALL";
                }
            }

        } else if (widgetGroupID.equals("GROUP_ID_TOMORROW")) {

            widgetGroupID = "defaultGroupID";

            // check group lock
            if (pref.getInt("groupShowTomorrowGroup") == 1 ) {
                widgetGroupID = "GROUP_ID_TOMORROW";
            } else {
                if (pref.getInt("groupShowAllGroup") == 1 ) {
                    widgetGroupID = "GROUP_ID_ALL";
                }
            }

        } else if (widgetGroupID.equals("GROUP_ID_OVERDUE")) {

            widgetGroupID = "defaultGroupID";

            // check group lock
            if (pref.getInt("groupShowOverdueGroup") == 1 ) {
                widgetGroupID = "GROUP_ID_OVERDUE";
            } else {
                if (pref.getInt("groupShowAllGroup") == 1 ) {
                    widgetGroupID = "GROUP_ID_ALL";
                }
            }

        }

        for(Group g : groups) {

            if (g.getGroupID().equals(widgetGroupID)) {
                // select group
                groupListAdapter.setSelectedGroup(g);

                break;
            }
        }

        int targetDateSet = pref.getInt("defaultDateSet");

        if (widgetGroupID.equals("GROUP_ID_TODAY") || widgetGroupID.equals("GROUP_ID_OVERDUE")) {
            targetDateSet = 2;
        } else if (widgetGroupID.equals("GROUP_ID_TOMORROW")) {
            targetDateSet = 3;
        }

        // Example: a widget bound to tomorrow, with tomorrow enabled, selects that group and opens
        // a draft dated the start of tomorrow.
        onNewTask(targetDateSet);
    }

    /**
     * Inserts a newline at the selection start and moves the cursor just past it. At position 0
     * nothing happens, which matches the watcher that strips leading newlines. Example: "abc" with
     * the cursor at 3 becomes "abc\n" with the cursor at 4.
     */
    public void addNewLineToInputTask() {

        int cursorPosition = binding.etInputTask.getSelectionStart();
        if (cursorPosition == 0) {
            return;
        }

        // 현재 텍스트를 가져옵니다.
        String currentText = binding.etInputTask.getText().toString();

        // StringBuffer를 사용하여 문자 삽입 작업을 수행합니다.
        StringBuffer sb = new StringBuffer(currentText);
        sb.insert(cursorPosition, "\n");

        // 변경된 텍스트를 EditText에 설정
        binding.etInputTask.setText(sb.toString());

        // 커서 위치를 재설정 (원래 위치에서 1만 증가)
        binding.etInputTask.setSelection(cursorPosition + 1);
    }

    /**
     * Saves a new task from the draft. The input text is trimmed, and an empty result is ignored
     * with the draft left in place. The draft is copied into a local and the field cleared at
     * once, so a second Done before the disk work runs finds no draft to save again.
     */
    public void taskItemMake() {

        String trimmedText = binding.etInputTask.getText().toString().trim();

        if (trimmedText.isEmpty()) {
            return;
        }
        final Task task = targetTask;
        if (task == null) return;
        targetTask = null;

        // DB
        executors.diskIO().execute(() -> {

            // currentGroup is read on the disk thread. Virtual groups and a null ID map to
            // defaultGroupID, so tasks created in all, today, tomorrow, overdue, done or the add
            // placeholder land in the default group.
            String newTaskGroupID = currentGroup.getGroupID();

            // validation
            if (newTaskGroupID == null        || newTaskGroupID.equals("GROUP_ID_ALL")   || newTaskGroupID.equals("GROUP_ID_TODAY")  || newTaskGroupID.equals("GROUP_ID_TOMORROW") ||
                              newTaskGroupID.equals("GROUP_ID_OVERDUE") || newTaskGroupID.equals("GROUP_ID_DONE") || newTaskGroupID.equals("GROUP_ID_ADD")) {
                newTaskGroupID = "defaultGroupID";
            }

            // The repository supplies the new itemID, sequence number and UUID; createdDate is in
            // epoch seconds.
            task.setItemID(repository.makeItemID());
            task.setItemText(trimmedText);
            task.setCreatedDate(new Date().getTime() / 1000);
            task.setSeq(repository.nextTaskSeq());
            task.setGroupID(newTaskGroupID);
            task.setUuid(repository.getUUID());

            // 만약 푸시 할려는 날짜가 vaild하지 않으면 pushDate 0으로 셋팅 isPush 0으로 셋팅
            if (task.getIsPush() == 1  &&  task.getPushDate() < System.currentTimeMillis() / 1000) {
                // An alarm time already in the past is dropped before saving. Example: a pushDate
                // 1000 s earlier than now sets isPush to 0 and pushDate to 0.
                task.setIsPush(0);
                task.setPushDate(0L);
            }

            repository.addTask(task);

            // 알람이 설정되어 있으면 알람 동기화가 필요하다고 표시
            if (task.getIsPush() == 1  &&  task.getPushDate() != 0) {
                // Only tasks that still have an alarm are marked for alarm sync.
                repository.setNeedAlarmSync(task.getItemID());
            }

            // main thread
            executors.mainThread().execute(() -> {

                // The UI follow-up goes to the main thread. The group reload refreshes per-group
                // counts, and the widget refresh is requested 300 ms later.
                soundPoolPlayer.playRandomPenSound();
                resetState(true);
            });

            // 그룹뷰 텍스트 갯수 라벨 리프레쉬 필요합니다.
            groupsViewModel.loadGroups(this);

            // 위젯 refresh
            BaseApp.sharedInstance().widgetRefreshHandler.sendEmptyMessageDelayed(2, 300L);
        });
    }

    /**
     * Saves edits to an existing task. For a recurring task it asks whether to change only this
     * one or all future ones, unless the reoccurEditOnlyThis preference is 1 or no relevant
     * content changed.
     */
    public void taskItemUpdate() {

        if (binding == null || binding.etInputTask == null) return;

        String trimmedText = binding.etInputTask.getText().toString().trim();

        if (trimmedText.isEmpty() || targetTask == null) {
            return;
        }

        // DB
        executors.diskIO().execute(() -> {

            // 비동기 처리 중 targetTask가 null로 변경되었을 경우 체크
            if (targetTask == null) {
                return;
            }

            // Same virtual-group mapping as taskItemMake: a task edited while a virtual group is
            // shown moves to defaultGroupID.
            String newTaskGroupID = currentGroup.getGroupID();

            // validation
            if (newTaskGroupID == null || newTaskGroupID.equals("GROUP_ID_ALL")   || newTaskGroupID.equals("GROUP_ID_TODAY")  || newTaskGroupID.equals("GROUP_ID_TOMORROW") ||
                                                       newTaskGroupID.equals("GROUP_ID_OVERDUE") || newTaskGroupID.equals("GROUP_ID_DONE") || newTaskGroupID.equals("GROUP_ID_ADD")) {
                newTaskGroupID = "defaultGroupID";
            }

            // 반복 할일 수정 중
            if (targetTask.getIsReoccur() == 1 && originalTask != null) {

                // 팝업 표시 설정 확인
                if (pref.getInt("reoccurEditOnlyThis") == 1) {
                    updateTaskOnly(targetTask, trimmedText, newTaskGroupID);
                    return;
                }

                // 내용이 실제로 변경되었는지 확인
                Task changedTask = targetTask.copy();
                changedTask.setItemText(trimmedText);
                changedTask.setGroupID(newTaskGroupID);

                if (originalTask.hasContentChangesForRecurring(changedTask)) {
                    final String finalGroupID = newTaskGroupID;
                    executors.mainThread().execute(() -> {
                        showRepeatEditDialog(targetTask, trimmedText, finalGroupID);
                    });
                    return;
                }
            }

            // RECURRING 할일이 아니거나 내용변경이 없는 경우 - 바로 업데이트
            updateTaskOnly(targetTask, trimmedText, newTaskGroupID);
        });
    }

    /**
     * Moves a task to another group on the disk thread and sets its modified date to 0. Then, on
     * the main thread, it plays a sound, reloads, ends any pending touch on the list and drops
     * input focus.
     */
    public void setTaskGroupID(Task task, String targetGroupID) {

        executors.diskIO().execute(() -> {

            task.setGroupID(targetGroupID);
            task.setModifiedDate(0L);

            repository.updateTask(task);

            executors.mainThread().execute(() -> {

                soundPoolPlayer.playRandomPenSound();

                reloadData();
                refreshListView();

                clearAllInputFocus();
            });
        });
    }

    /**
     * The item index picks the action. 0 updates only this task and 1 also rewrites the repeat
     * rule. 2 saves reoccurEditOnlyThis, so later edits skip this dialog, and then updates only
     * this task. The writes run on the disk thread.
     */
    public final void showRepeatEditDialog(Task task, String newContent, String groupID) {

        String[] items = {
                getString(R.string.text_repeat_this_only),
                getString(R.string.text_repeat_all_future),
                getString(R.string.text_repeat_dont_ask_again)
        };

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);

        builder.setTitle(R.string.dialog_msg_repeat_edit);

        builder.setItems(items, (dialog, which) -> {
            switch (which) {
                case 0: // 이 작업만
                    executors.diskIO().execute(() -> {
                        updateTaskOnly(task, newContent, groupID);
                    });
                    break;
                case 1: // 계속 반복될 할일
                    executors.diskIO().execute(() -> {
                        updateTaskAndRepeat(task, newContent, groupID);
                    });
                    break;
                case 2: // 다시 묻지 않기 (항상 이 작업만 수행)
                    // Once stored, taskItemUpdate checks this preference and goes straight to
                    // updateTaskOnly.
                    pref.put("reoccurEditOnlyThis", 1);
                    executors.diskIO().execute(() -> {
                        updateTaskOnly(task, newContent, groupID);
                    });
                    break;
            }
        });

        builder.show();
    }

    /**
     * Runs on the disk thread. It writes text and group, drops a past alarm, saves and marks alarm
     * sync, then plays a sound and resets the draft on the main thread and requests a widget
     * refresh.
     */
    public final void updateTaskOnly(Task task, String content, String groupID) {

        task.setItemText(content);
        task.setGroupID(groupID);

        // 만약 푸시 할려는 날짜가 vaild하지 않으면 pushDate 0으로 셋팅 isPush 0으로 셋팅
        if (task.getIsPush() == 1  &&  task.getPushDate() < System.currentTimeMillis() / 1000) {
            task.setIsPush(0);
            task.setPushDate(0L);
        }

        repository.updateTask(task);

        // 알람이 설정되어 있으면 알람 동기화가 필요하다고 표시
        if (task.getIsPush() == 1  &&  task.getPushDate() != 0) {
            repository.setNeedAlarmSync(task.getItemID());
        }

        executors.mainThread().execute(() -> {
            soundPoolPlayer.playRandomPenSound();
            resetState(true);
        });

        // 위젯 refresh
        BaseApp.sharedInstance().widgetRefreshHandler.sendEmptyMessageDelayed(2, 300L);
    }

    /**
     * Copies the edited text, group, color, color sort and pin flag into the task's repeat rule,
     * so future repeats match. If no rule exists, only the task is updated.
     */
    public final void updateTaskAndRepeat(Task task, String content, String groupID) {

        // 반복 정보 업데이트
        Repeat repeat = repository.getRepeat(task.getItemID());
        if (repeat != null) {
            repeat.setItemText(content);
            repeat.setGroupID(groupID);
            repeat.setColor(task.getColor());
            repeat.setColorSort(task.getColorSort());
            repeat.setIsTop(task.getIsTop());
            repository.updateRepeat(repeat, true);
        }

        updateTaskOnly(task, content, groupID);
    }

    /**
     * Asks how far a group move of a recurring task reaches. The positive button moves only this
     * task; the neutral one also updates the repeat rule. Dismissing the dialog moves nothing.
     */
    public final void showRepeatMoveGroupDialog(Task task, String targetGroupID) {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);

        builder.setTitle(R.string.text_repeat_move_group);
        builder.setMessage(getString(R.string.dialog_msg_repeat_edit));

        builder.setPositiveButton(getString(R.string.text_repeat_this_only), (dialog, which) -> {

            setTaskGroupID(task, targetGroupID);
        });
        builder.setNeutralButton(getString(R.string.text_repeat_all_future), (dialog, which) -> {

            setTaskAndRepeatGroupID(task, targetGroupID);
        });
        builder.show();
    }

    /**
     * Like setTaskGroupID, but it first changes the repeat rule's group so future repeats follow
     * the move.
     */
    public final void setTaskAndRepeatGroupID(Task task, String targetGroupID) {

        executors.diskIO().execute(() -> {

            Repeat repeat = repository.getRepeat(task.getItemID());
            if (repeat != null) {
                repeat.setGroupID(targetGroupID);
                repository.updateRepeat(repeat, true);
            }

            // reoccur task update
            task.setGroupID(targetGroupID);
            task.setModifiedDate(0L);
            repository.updateTask(task);

            executors.mainThread().execute(() -> {

                soundPoolPlayer.playRandomPenSound();

                reloadData();
                refreshListView();

                clearAllInputFocus();
            });
        });
    }

    ////////////////////////////////////////////////////////

    public void onNewTask() {
        // Focusing the input runs its focus listener, which creates the draft and shows the
        // accessory bar. An input that already has focus is left alone.
        if (binding.etInputTask.hasFocus()) return;

        binding.etInputTask.requestFocus();
        imm.showSoftInput(binding.etInputTask, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Opens a draft with a chosen date. The focus listener runs during requestFocus and may set a
     * default date, which is then cleared: 2 sets today, 3 sets tomorrow, and any other value
     * leaves no date. The keyboard appears 400 ms later.
     */
    public void onNewTask(int dateSet) {

        // 이미 포커스되어 있다면 종료
        if (binding.etInputTask.hasFocus()) {
            return;
        }

        binding.etInputTask.requestFocus();

        // 키보드는 약간의 딜레이 후에 표시
        binding.etInputTask.postDelayed(() -> imm.showSoftInput(binding.etInputTask, InputMethodManager.SHOW_IMPLICIT), 400);
        resetTargetTaskTargetDate();

        if (dateSet == 2) {                             // Today

            long timeAtStartOfTodayInSeconds = DateUtils.getTimeAtStartOfTodayInSeconds();
            setTargetTaskTargetDate(timeAtStartOfTodayInSeconds);

        } else if (dateSet == 3) {                      // Tomorrow

            long timeAtStartOfTodayInSeconds = DateUtils.getTimeAtStartOfTodayInSeconds();
            setTargetTaskTargetDate(timeAtStartOfTodayInSeconds + TimeUnit.DAYS.toSeconds(1));
        }
    }

    /**
     * Both maintenance calls run on the disk thread and return at once.
     */
    public final void migrationYMDFromTargetDate() {

        executors.diskIO().execute(() -> BaseApp.sharedInstance().getRepository().migrationYMDFromTargetDate());
    }

    // 지난 할일들의 알람을 해제합니다.
    public final void setAlarmOffOutdatedTasks() {

        executors.diskIO().execute(() -> BaseApp.sharedInstance().getRepository().setAlarmOffOutdatedTasks());
    }

    /**
     * On the first resume of a day, judged against the stored latestOpenDate, a repeat check is
     * requested from FirebaseManager. Separately, if the day changed since lastKnownDate was set,
     * groups are reloaded so date-based groups recount.
     */
    public final void checkReoccurTask() {

        // 1. 최근 앱을 켠 날짜가 오늘이 아니면 반복 할일을 확인한다.
        String latestOpenDate = pref.getString("latestOpenDate", null);
        String todayDate      = DateFormatterUtil.getTodayYyyyMMdd();

        if (latestOpenDate == null  ||  !latestOpenDate.equals(todayDate)) {

            FirebaseManager.sharedInstance().syncCheckForRepeatCheck();
        }

        // 2. 날짜가 변경되었다면 그룹 리스트 뷰를 새로고침 합니다.
        if (lastKnownDate != null  &&  !lastKnownDate.equals(todayDate)) {

            lastKnownDate = todayDate;

            if (groupsViewModel != null) {
                groupsViewModel.loadGroups(this);
            }
        }
    }

    /**
     * 디바이스 날짜가 변경되었을 때 호출됩니다.
     */
    public final void onDeviceDateChanged() {

        // Stores the new day first, so checkReoccurTask on the next resume does not reload again
        // for the same change.
        lastKnownDate = DateFormatterUtil.getTodayYyyyMMdd();

        // refresh groups
        if (groupsViewModel != null) {
            groupsViewModel.loadGroups(this);
        }

        // refresh visible tasks
        if (tasksListAdapter != null) {
            tasksListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Pull-to-refresh follows the login state, and the refreshing arrow is cleared whichever way
     * it goes.
     */
    public final void checkSwipeLayoutTask() {
        binding.swipeLayoutTask.setEnabled(FirebaseManager.sharedInstance().isUserLogined());
        hideTaskRefreshingArrow();
    }

    public final void hideTaskRefreshingArrow() {
        binding.swipeLayoutTask.setRefreshing(false);
    }

    /**
     * The ad separator follows the banner's visibility.
     */
    private void showAD() {
        BannerAdManager.getInstance().showBanner();

        binding.separatorAd.setVisibility(View.VISIBLE);
    }

    private void hideAD() {
        BannerAdManager.getInstance().hideBanner();

        binding.separatorAd.setVisibility(View.GONE);
    }


    /**
     * Phones only. It shows or hides the group strip from the groupShow preference and moves the
     * options menu between the portrait and landscape containers. The menu is removed from its
     * parent first because a view can have only one parent. Any exception during the move is
     * ignored.
     */
    public final void resetMovableMenus() {
        if (ScreenUtils.isTabletScreen(this)) {
            return;
        }

        try {
            boolean isShowGroup = pref.getInt("groupShow", 0) == 1 ? true : false;
            binding.containerGroup.setVisibility(isShowGroup ? View.VISIBLE : View.GONE);

            // remove from the parent
            ((RelativeLayout) binding.optionsMenu.getParent()).removeView(binding.optionsMenu);

            // In landscape with groups shown, the title is hidden and the menu sits beside the
            // groups. Otherwise the menu stays in the portrait container, and the title shows
            // unless search is open.
            if(isOrientationPortrait()){
                // add to the new parent
                (binding.containerOptionsMenuP).addView(binding.optionsMenu);

                binding.containerHeaderTitle.setVisibility(isSearchShowing ? View.GONE: View.VISIBLE);
            } else{
                if(isShowGroup){
                    binding.containerHeaderTitle.setVisibility(View.GONE);
                    // add to the new parent
                    (binding.containerOptionsMenuL).addView(binding.optionsMenu);
                } else{
                    binding.containerHeaderTitle.setVisibility(View.VISIBLE);
                    // add to the new parent
                    (binding.containerOptionsMenuP).addView(binding.optionsMenu);
                }

            }
        } catch (Exception e) { }
    }

    /**
     * Hidden while searching. While the keyboard is up it checks again every 100 ms and shows the
     * button once the keyboard is gone.
     */
    public final void showFloatingButton() {
        if(isSearchShowing) {
            hideFloatingButton();
        } else{
            if(isKeyboardShowing){
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    showFloatingButton();
                }, 100);
            } else{
                binding.containerFab.setVisibility(View.VISIBLE);

                binding.groupFab.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout.
     */
    public final void hideFloatingButton() {
        binding.containerFab.setVisibility(View.INVISIBLE);

        binding.groupFab.setVisibility(View.INVISIBLE);
    }

    /**
     * Places the topper at the button's top: x is the button centre minus 30 % of the topper
     * width, and y is the button top minus 10 % of the button height. Example: a button at x 500
     * with width 100 and a topper width of 40 gives x = 550 - 12 = 538.
     */
    public final void resetFabTopper() {
        binding.ivFabTopper.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        binding.ivFabTopper.setX((binding.fabAdd.getX() + binding.fabAdd.getMeasuredWidth() * 0.5f) - (binding.ivFabTopper.getMeasuredWidth() * 0.3f));
        binding.ivFabTopper.setY(binding.fabAdd.getY() - (binding.fabAdd.getMeasuredHeight() * 0.1f));
    }

    /**
     * Tablets always show the title. On phones the title shows only when the options menu is its
     * child, and the options menu itself becomes visible again.
     */
    public final void showContainerHeaderView() {
        if (ScreenUtils.isTabletScreen(this)) {
            binding.containerHeaderTitle.setVisibility(View.VISIBLE);
            return;
        }

        if (binding.optionsMenu.getParent().equals(binding.containerHeaderTitle)) {
            binding.containerHeaderTitle.setVisibility(View.VISIBLE);
        } else {
            binding.containerHeaderTitle.setVisibility(View.GONE);
        }
        binding.optionsMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Phones also hide the options menu while searching; tablets keep it.
     */
    public final void hideContainerHeaderView() {
        binding.containerHeaderTitle.setVisibility(View.GONE);

        if (ScreenUtils.isTabletScreen(this)) {
            return;
        }

        binding.optionsMenu.setVisibility(View.GONE);
    }

    /**
     * Built once and reused. Tablets grow the side panel width from 1 px to the side-view width;
     * phones grow the strip height from 1 px to 45 dp. Both fade alpha from 0 to 1 over 300 ms,
     * and the start listener makes the view visible before the first frame.
     */
    public final void showGroupListView() {
        if (showGroupListAnimator == null) {
            if (ScreenUtils.isTabletScreen(this)) {
                showGroupListAnimator = ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofInt("width", 1, getResources().getDimensionPixelSize(R.dimen.tablet_side_view_width)),
                        PropertyValuesHolder.ofFloat("alpha", 0f, 1f));

                showGroupListAnimator.addUpdateListener(animation -> {
                    binding.containerGroup.setAlpha((float) animation.getAnimatedValue("alpha"));
                    binding.containerGroup.getLayoutParams().width = (int) animation.getAnimatedValue("width");
                    binding.containerGroup.requestLayout();
                });
            } else {
                showGroupListAnimator = ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofInt("height", 1, ScreenUtils.dpToPx(45)),
                        PropertyValuesHolder.ofFloat("alpha", 0f, 1f));

                showGroupListAnimator.addUpdateListener(animation -> {
                    binding.listGroup.setAlpha((float) animation.getAnimatedValue("alpha"));
                    binding.listGroup.getLayoutParams().height = (int) animation.getAnimatedValue("height");
                    binding.listGroup.requestLayout();
                });
            }

            showGroupListAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);

                    if (ScreenUtils.isTabletScreen(ToDoActivity.this)) {
                        binding.ivHeaderBackground.setVisibility(View.VISIBLE);
                        binding.containerGroup.setAlpha(0.f);
                        binding.containerGroup.setVisibility(View.VISIBLE);
                    } else {
                        binding.separatorGroup.setVisibility(View.VISIBLE);
                        binding.listGroup.setAlpha(0.f);
                        binding.listGroup.setVisibility(View.VISIBLE);

                        // With groups shown on phones, the no-group separator and the spring
                        // decoration are hidden and the list's top padding is set to 0.
                        binding.separatorNoGroup.setVisibility(View.GONE);

                        binding.listTask.setPadding(binding.listTask.getPaddingLeft(), 0,
                                binding.listTask.getPaddingRight(), binding.listTask.getPaddingBottom());

                        binding.ivSpringAcc.setVisibility(View.GONE);
                        binding.ivSpringAcc.setImageDrawable(null);
                    }
                }
            });

            showGroupListAnimator.setDuration(300);
        }

        if (hideGroupListAnimator != null) {
            hideGroupListAnimator.cancel();
        }
        showGroupListAnimator.start();
    }

    /**
     * The start size is measured when the animator is first built and reused for later hides. At
     * the end the view is hidden and its alpha restored to 1, so the next show starts from a known
     * state.
     */
    public final void hideGroupListView() {
        if (hideGroupListAnimator == null) {
            if (ScreenUtils.isTabletScreen(this)) {
                hideGroupListAnimator = ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofInt("width", binding.listGroup.getMeasuredWidth(), 0),
                        PropertyValuesHolder.ofFloat("alpha", 1f, 0f));

                hideGroupListAnimator.addUpdateListener(animation -> {
                    binding.containerGroup.setAlpha((float) animation.getAnimatedValue("alpha"));
                    binding.containerGroup.getLayoutParams().width = (int) animation.getAnimatedValue("width");
                    binding.containerGroup.requestLayout();
                });
            } else {
                hideGroupListAnimator = ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofInt("height", binding.listGroup.getMeasuredHeight(), 0),
                        PropertyValuesHolder.ofFloat("alpha", 1f, 0f));

                hideGroupListAnimator.addUpdateListener(animation -> {
                    binding.listGroup.setAlpha((float) animation.getAnimatedValue("alpha"));
                    binding.listGroup.getLayoutParams().height = (int) animation.getAnimatedValue("height");
                    binding.listGroup.requestLayout();
                });
            }

            hideGroupListAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);

                    if (ScreenUtils.isTabletScreen(ToDoActivity.this)) {
                        binding.ivHeaderBackground.setVisibility(View.GONE);
                    } else {
                        binding.separatorGroup.setVisibility(View.GONE);

                        updateSpringAccVisibility();
                    }

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    if (ScreenUtils.isTabletScreen(ToDoActivity.this)) {
                        binding.containerGroup.setAlpha(1.f);
                        binding.containerGroup.setVisibility(View.GONE);
                    } else {
                        binding.listGroup.setAlpha(1.f);
                        binding.listGroup.setVisibility(View.GONE);
                    }
                }
            });

            hideGroupListAnimator.setStartDelay(0);
            hideGroupListAnimator.setDuration(300);
        }

        if (showGroupListAnimator != null) {
            showGroupListAnimator.cancel();
        }
        hideGroupListAnimator.start();
    }

    /**
     * Slides the bar up from keyboardAccHeight to 0 over 300 ms, after a 200 ms delay. The outline
     * is invalidated each frame so its shadow follows. A bar that is already visible is left as it
     * is.
     */
    public final void showKeyboardAccView() {
        if (binding.keyboardAcc.getVisibility() == View.VISIBLE) {
            return;
        }

        binding.keyboardAcc.setTranslationY(keyboardAccHeight);
        binding.keyboardAcc.setVisibility(View.VISIBLE);

        binding.keyboardAcc.animate()
                .setStartDelay(200)
                .setDuration(300)
                .translationY(0)
                .withLayer()
                .setUpdateListener(animation -> {
                    binding.keyboardAcc.invalidateOutline();
                })
                .start();
    }

    /**
     * Hiding is immediate. The translation stays at 0 until the next show sets it again.
     */
    public final void hideKeyboardAccView() {
        binding.keyboardAcc.setVisibility(View.GONE);
    }

    /**
     * Builds the color popup on first use, then sizes its card for the column count and positions
     * it against the color button after layout. The width is 20 dp plus 40 dp per column, and the
     * height is 20 dp plus 40 dp per full row. Example: 16 colors in 4 columns give 180 by 180 dp;
     * in 8 columns, 340 by 100 dp.
     */
    public final void showColorPickerDialog() {
        if (colorPickerDialog == null) {
            colorPickerBinding =
                    DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_color_picker, null, false);
            colorPickerBinding.setThemeUtil(ThemeUtil.Companion.getInstance());

            colorPickerBinding.recyclerColor.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            colorPickerBinding.recyclerColor.setAdapter(colorsListAdapter);

            if (ScreenUtils.isTabletScreen(this)) {
                colorPickerDialog =
                        new PopupWindow(colorPickerBinding.getRoot(),
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                colorPickerDialog =
                        new PopupWindow(colorPickerBinding.getRoot(),
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
            }
            colorPickerDialog.setOutsideTouchable(true);
            // On close, the color button shows the draft's color, or is reset when there is no
            // draft.
            colorPickerDialog.setOnDismissListener(() -> {
                if(targetTask == null){
                    resetKeyboardAccColor();
                } else{
                    setKeyboardAccColor();
                }
            });


            // Tapping the dim backdrop closes the popup. The empty listener on the card consumes
            // taps inside it, so they do not reach the backdrop.
            colorPickerBinding.popupColor.setOnClickListener(view -> colorPickerDialog.dismiss());
            colorPickerBinding.cardviewColorPicker.setOnClickListener(view -> {
            });
        }

        int col;
        if(ScreenUtils.isTabletScreen(this)){
            col = 4;
        } else if(isOrientationPortrait()){
            col = 4;
        } else{
            col = 8;
        }

        colorPickerBinding.recyclerColor.setLayoutManager(new StaggeredGridLayoutManager(col, StaggeredGridLayoutManager.VERTICAL));

        int width = ScreenUtils.dpToPx(20) + ScreenUtils.dpToPx(40) * col;
        // Integer division drops a partial last row: 17 colors in 4 columns count as 4 rows.
        int height = ScreenUtils.dpToPx(20) + ((colorsListAdapter.getItemCount() / col) * ScreenUtils.dpToPx(40));

        if(ScreenUtils.isTabletScreen(this)){
            colorPickerDialog.showAtLocation(binding.containerKeyboardColor, Gravity.CENTER, 0, 0);
            setColorPickerCardViewSize(width, height);
            // Positioning waits for a post because screen locations are valid only after the popup
            // is laid out.
            colorPickerBinding.cardviewColorPicker.post(ToDoActivity.this::positionColorPickerCardView);
        } else{
            colorPickerDialog.showAtLocation(binding.containerKeyboardColor, Gravity.CENTER, 0, 0);
            setColorPickerCardViewSize(width, height);
            colorPickerBinding.cardviewColorPicker.post(ToDoActivity.this::positionColorPickerCardView);
        }

        binding.containerKeyboardColor.setBackground(ContextCompat.getDrawable(this, R.drawable.keyboard_acc_button_selected));
    }

    public final void hideColorPickerDialog() {
        if (colorPickerDialog != null && colorPickerDialog.isShowing()) {
            colorPickerDialog.dismiss();
        }
    }

    public final void hideAllKeyboardAccessoryPopups() {
        hideColorPickerDialog();
        hideCalendarDialog();
        hideAlarmPickerDialog();
    }

    /**
     * Bottom padding for the list. It is the base alone when search is open or the keyboard is
     * down, the result of calculatePaddingWithKeyboardAcc when the accessory bar is visible, and
     * otherwise the base plus the keyboard height. Example: a base of 20 and a keyboard of 800
     * with no bar give 820.
     */
    public final int calculateDynamicBottomPadding(boolean isSearchViewVisible, boolean isKeyboardVisible,
                                              boolean isKeyboardAccVisible, int imeHeight) {
        int basePadding = Math.max(baseSwipeBottomPadding, baseListBottomPadding);

        if (isSearchViewVisible || !isKeyboardVisible) {
            return basePadding;
        }

        if (isKeyboardAccVisible) {
            return calculatePaddingWithKeyboardAcc(basePadding);
        }

        return basePadding + imeHeight;
    }

    /**
     * Phones add nothing here, leaving the base padding; tablets add the accessory bar's height.
     */
    public final int calculatePaddingWithKeyboardAcc(int baseBottomPadding) {
        int paddingToAdd = 0;

        // Tablet
        if (ScreenUtils.isTabletScreen(this)) {
            int keyboardAccHeight = getKeyboardAccHeight();
            paddingToAdd = keyboardAccHeight;
        }

        return baseBottomPadding + paddingToAdd;
    }

    /**
     * Uses the laid-out height when there is one. Before layout it estimates 1 + 48 + 1 dp plus
     * the input row height, with 48 dp standing in for that row as well. Example at density 2.0
     * with no layout: 2 + 96 + 2 + 96 = 196 px.
     */
    public final int getKeyboardAccHeight() {
        int measuredHeight = binding.keyboardAcc.getHeight();
        if (measuredHeight > 0) {
            return measuredHeight;
        }

        int keyboardAccHeight = ScreenUtils.dpToPx(1)
                + ScreenUtils.dpToPx(48) + ScreenUtils.dpToPx(1)
                + (binding.containerKeyboardInput.getHeight() > 0 ? binding.containerKeyboardInput.getHeight() : ScreenUtils.dpToPx(48));

        return keyboardAccHeight;
    }

    public final void setupKeyboardVisibilityBackup() {
        // Fires on every layout pass. updatePaddingForKeyboardAcc skips setPadding when the value
        // already matches, so it does not keep requesting layout.
        // Runs on every global layout pass. It recomputes the padding while the keyboard accessory is
        // visible and resets it when the accessory is gone or invisible.
        binding.keyboardAcc.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // On phones updatePaddingForKeyboardAcc returns at once, so only the reset branch
            // changes padding there.
            if (binding.keyboardAcc.getVisibility() == View.VISIBLE) {
                // Post to ensure layout is complete
                binding.keyboardAcc.post(() -> updatePaddingForKeyboardAcc());
            } else if (binding.keyboardAcc.getVisibility() == View.GONE || 
                       binding.keyboardAcc.getVisibility() == View.INVISIBLE) {
                // Keyboard accessory is hidden, reset padding to default
                resetPaddingToDefault();
            }
        });

        if (ScreenUtils.isTabletScreen(this)) {
            setupTabletKeyboardDetection();
        }
    }

    /**
     * Tablets only. A root height change of more than 100 dp counts as the keyboard opening
     * (height shrank) or closing (height grew). The first pass only records a height, and smaller
     * changes keep the old reference height. Example: with a threshold of 200 px, a height going
     * from 1600 to 1000 sets the flag to shown.
     */
    public final void setupTabletKeyboardDetection() {
        final View rootView = binding.getRoot();

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public int previousHeight = 0;

            @Override
            public void onGlobalLayout() {
                int currentHeight = rootView.getHeight();

                if (previousHeight == 0) {
                    previousHeight = currentHeight;
                    return;
                }

                int heightDifference = Math.abs(currentHeight - previousHeight);
                int threshold = ScreenUtils.dpToPx(100);

                if (heightDifference > threshold) {
                    boolean wasKeyboardShowing = isKeyboardShowingByGlobalLayout;
                    isKeyboardShowingByGlobalLayout = currentHeight < previousHeight;
                    previousHeight = currentHeight;
                }
            }
        });
    }

    /**
     * Updates only the list's bottom padding, to the base plus the accessory bar height, and only
     * on tablets while the bar is visible.
     */
    public final void updatePaddingForKeyboardAcc() {
        if (!ScreenUtils.isTabletScreen(this) || binding.keyboardAcc.getVisibility() != View.VISIBLE) {
            return;
        }

        int basePadding = Math.max(baseSwipeBottomPadding, baseListBottomPadding);
        int keyboardAccHeight = getKeyboardAccHeight();
        int newPadding = basePadding + keyboardAccHeight;

        if (binding.listTask.getPaddingBottom() != newPadding) {
            binding.listTask.setPadding(
                    binding.listTask.getPaddingLeft(),
                    binding.listTask.getPaddingTop(),
                    binding.listTask.getPaddingRight(),
                    newPadding
            );
        }
    }

    /**
     * Restores the list to the larger base padding. The swipe layout's padding is left as the
     * inset listener set it.
     */
    public final void resetPaddingToDefault() {
        int basePadding = Math.max(baseSwipeBottomPadding, baseListBottomPadding);

        if (binding.listTask.getPaddingBottom() != basePadding) {
            binding.listTask.setPadding(
                    binding.listTask.getPaddingLeft(),
                    binding.listTask.getPaddingTop(),
                    binding.listTask.getPaddingRight(),
                    basePadding
            );
        }
    }

    /**
     * Sizes are in pixels. Nothing happens before the picker binding exists.
     */
    public void setColorPickerCardViewSize(int width, int height) {
        if (colorPickerBinding != null && colorPickerBinding.cardviewColorPicker != null) {
            ViewGroup.LayoutParams layoutParams = colorPickerBinding.cardviewColorPicker.getLayoutParams();
            layoutParams.width = width;  // 픽셀 단위
            layoutParams.height = height;
            colorPickerBinding.cardviewColorPicker.setLayoutParams(layoutParams);
        }
    }

    /**
     * Anchors the color card to the popup's bottom-right using the color button's position. The
     * right margin is the space to the right of the button. The bottom margin is the space below
     * the button, minus 10 dp on phones so the card overlaps the button, or plus the button height
     * and 6 dp on tablets so the card sits above it.
     */
    public final void positionColorPickerCardView() {
        if (colorPickerBinding == null || colorPickerBinding.cardviewColorPicker == null) {
            return;
        }
        int[] popColorLocation = new int[2];
        int[] keyboardColorLocation = new int[2];

        colorPickerBinding.popupColor.getLocationOnScreen(popColorLocation);
        binding.containerKeyboardColor.getLocationOnScreen(keyboardColorLocation);

        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        // position of the color button relative to the popup
        int containerLeft = keyboardColorLocation[0] - popColorLocation[0];
        int containerTop = keyboardColorLocation[1] - popColorLocation[1];

        int containerBottom = containerTop + binding.containerKeyboardColor.getHeight();
        // Example: a screen height of 2000, popup top 0, button top 1800 and button height 100
        // give containerBottom 1900 and distanceBottom 100. A phone at density 2.0 then uses an 80
        // px bottom margin.
        int distanceBottom = screenHeight - popColorLocation[1] - containerBottom;

        int containerRight = containerLeft + binding.containerKeyboardColor.getWidth();
        int distanceRight = screenWidth - popColorLocation[0] - containerRight;

        int marginBottom;
        if(ScreenUtils.isTabletScreen(this)){
            marginBottom = distanceBottom + ScreenUtils.dpToPx(6) + binding.containerKeyboardColor.getHeight();
        } else{
            marginBottom = distanceBottom - ScreenUtils.dpToPx(10);
        }

        int marginRight = distanceRight;

        // layout params
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) colorPickerBinding.cardviewColorPicker.getLayoutParams();

        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

        layoutParams.bottomMargin = marginBottom;
        layoutParams.rightMargin = marginRight;

        colorPickerBinding.cardviewColorPicker.setLayoutParams(layoutParams);
    }

    /**
     * Callers check that a draft exists before calling. The calendar opens on the draft's date, or
     * on 0 when it has none. It takes a 440 dp width on tablets and landscape phones and the full
     * width in portrait.
     */
    public final void showCalendarDialog() {
        binding.containerKeyboardCalendar.setBackground(ContextCompat.getDrawable(this,
                            R.drawable.keyboard_acc_button_selected));
        if (calendarPopupWindow != null && !calendarPopupWindow.isShowing()) {
            calendarPopupWindow.updateWeekdayText();
            calendarPopupWindow.updateAppearance();

            calendarPopupWindow.setTargetDate(targetTask.isTarget() ? targetTask.getTargetDate() : 0L);
            calendarPopupWindow.showAtLocation(binding.containerKeyboardCalendar, Gravity.CENTER, 0, 0);

            // Set specific sizes based on screen type
            if (ScreenUtils.isTabletScreen(this)) {
                calendarPopupWindow.setCardViewSize(ScreenUtils.dpToPx(440), ViewGroup.LayoutParams.WRAP_CONTENT);
            } else if(isOrientationPortrait()){
                calendarPopupWindow.setCardViewSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else{
                calendarPopupWindow.setCardViewSize(ScreenUtils.dpToPx(440), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * dismiss is called even when the popup is not showing.
     */
    public final void hideCalendarDialog() {
        if(calendarPopupWindow != null) {
            calendarPopupWindow.dismiss();
        }
    }

    /**
     * The negative button stores neverAgainShowPinTip, which setTargetTaskPin checks before
     * showing this dialog.
     */
    public final void showPinTip() {
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
        builder.setTitle(R.string.text_tip);
        builder.setPositiveButton(getString(R.string.text_confirm), null);

        builder.setNegativeButton(getString(R.string.text_never_show_again), (dialog, which) -> {
            pref.put("neverAgainShowPinTip", 1);
        });

        builder.setMessage(getString(R.string.text_tip_pin));

        builder.show();
    }


    /**
     * The picker starts at the draft's alarm time if one is set, otherwise at one minute from now,
     * in epoch seconds.
     */
    public final void showDateTimePicker() {
        binding.containerKeyboardAlarm.setBackground(ContextCompat.getDrawable(this, R.drawable.keyboard_acc_button_selected));

        if(alarmPickerPopupWindow != null && !alarmPickerPopupWindow.isShowing()) {

            Date nextRemindTime = new Date();
            nextRemindTime.setTime(nextRemindTime.getTime() + TimeUnit.MINUTES.toMillis(1));

            alarmPickerPopupWindow.setPushDate(targetTask.getIsPush() == 1? targetTask.getPushDate():
                    nextRemindTime.getTime() / 1000L);
            alarmPickerPopupWindow.showAtLocation(binding.containerKeyboardAlarm, Gravity.CENTER, 0, 0);

            if(ScreenUtils.isTabletScreen(this)) {
                alarmPickerPopupWindow.setCardViewSize(ScreenUtils.dpToPx(440), WindowManager.LayoutParams.WRAP_CONTENT);
            } else if(isOrientationPortrait()) {
                alarmPickerPopupWindow.setCardViewSize(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                alarmPickerPopupWindow.setCardViewSize(ScreenUtils.dpToPx(440), WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public final void hideAlarmPickerDialog() {
        if(alarmPickerPopupWindow != null) {
            alarmPickerPopupWindow.dismiss();
        }
    }

    /**
     * Opens search. The task list switches to all tasks, the header and groups hide, the filter
     * resets, and the header grows from the input row height to its measured full height over 300
     * ms. After 300 ms the field takes focus and its text is cleared, which fires a search through
     * the watcher.
     */
    public final void showSearchView() {

        if(isSearchShowing) return;
        isSearchShowing = true;
        tasksListAdapter.setDoneGroup(false);
        tasksViewModel.loadTasks(null, true);
        refreshListView();

        showColorFilterView();

        hideContainerHeaderView();
        hideGroupListView();

        hideFloatingButton();
        hideKeyboardAccView();

        resetSearchFilterSelection();
        resetSearchFilterLayout();

        if(ScreenUtils.isTabletScreen(this)) binding.ivTitle.setVisibility(View.GONE);

        binding.getRoot().clearFocus();

        binding.containerHeaderSearch.setVisibility(View.VISIBLE);
        binding.containerHeaderSearch.setAlpha(0);


        // The header is measured at its current width with unbounded height, to learn the full
        // height it animates toward.
        int parentWidth = View.MeasureSpec.makeMeasureSpec(binding.containerHeaderSearch.getWidth(), View.MeasureSpec.EXACTLY);
        int parentHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        binding.containerHeaderSearch.measure(parentWidth, parentHeight);
        this.searchViewHeight = binding.containerHeaderSearch.getMeasuredHeight();

        PropertyValuesHolder heightPropertyHolder = PropertyValuesHolder.ofInt("height", binding.containerSearchInput.getMeasuredHeight(), this.searchViewHeight);
        PropertyValuesHolder alphaPropertyHolder = PropertyValuesHolder.ofFloat("alpha", 0, 1);

        ValueAnimator bottomSheetAnim = ValueAnimator.ofPropertyValuesHolder(heightPropertyHolder, alphaPropertyHolder);

        bottomSheetAnim.addUpdateListener(animation -> {
            float alpha = (Float) animation.getAnimatedValue("alpha");
            binding.containerHeaderSearch.setAlpha(alpha);

            int height = (Integer) animation.getAnimatedValue("height");
            binding.containerHeaderSearch.getLayoutParams().height = height;
            binding.containerHeaderSearch.requestLayout();
        });

        bottomSheetAnim.setStartDelay(0);
        bottomSheetAnim.setDuration(300);
        bottomSheetAnim.start();

        binding.etInputSearch.postDelayed(() -> {
            if(this.isSearchShowing) {
                binding.etInputSearch.requestFocus();
                binding.etInputSearch.setText(null);
                imm.showSoftInput(binding.etInputSearch, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);
    }

    /**
     * Closes search. The flag is cleared first, the current group's tasks are reloaded, the text
     * is cleared, and the groups and header come back while the header shrinks to the input row
     * height. At the end the header is hidden with its alpha restored, the keyboard closes, and
     * the menus and floating button return.
     */
    public final void hideSearchView() {
        if(!isSearchShowing) return;
        isSearchShowing = false;

        binding.textSearchEmpty.setVisibility(View.GONE);
        binding.listTask.setVisibility(View.VISIBLE);

        boolean isDoneGroup =
                this.currentGroup != null && "GROUP_ID_DONE".equals(currentGroup.getGroupID());

        tasksListAdapter.setDoneGroup(isDoneGroup);
        tasksViewModel.loadTasks(this.currentGroup != null ? this.currentGroup.getGroupID() : null, true);

        String text=null;
        binding.etInputSearch.setText(text);

        if(ScreenUtils.isShowGroup(this)) showGroupListView();
        showContainerHeaderView();

        if(ScreenUtils.isTabletScreen(this)) binding.ivTitle.setVisibility(View.VISIBLE);

        PropertyValuesHolder heightPropertyHolder = PropertyValuesHolder.ofInt("height", binding.containerHeaderSearch.getMeasuredHeight(), binding.containerSearchInput.getMeasuredHeight());
        PropertyValuesHolder alphaPropertyHolder = PropertyValuesHolder.ofFloat("alpha", 1, 0);

        ValueAnimator bottomSheetAnim = ValueAnimator.ofPropertyValuesHolder(heightPropertyHolder, alphaPropertyHolder);


        bottomSheetAnim.addUpdateListener(animation -> {
            float alpha = (Float) animation.getAnimatedValue("alpha");
            binding.containerHeaderSearch.setAlpha(alpha);

            int height = (Integer) animation.getAnimatedValue("height");
            binding.containerHeaderSearch.getLayoutParams().height = height;
            binding.containerHeaderSearch.requestLayout();
        });

        bottomSheetAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.containerHeaderSearch.setAlpha(1);
                binding.containerHeaderSearch.setVisibility(View.GONE);


                imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

                resetMovableMenus();
                showFloatingButton();
            }
        });

        bottomSheetAnim.setDuration(300);
        bottomSheetAnim.start();
    }

    /**
     * The single menu entry names the opposite of the current state, so with done tasks hidden it
     * offers to show them. The popup sits at the top end, 24 dp plus the status bar below the top,
     * moved 15 dp inward on tablets.
     */
    public final void showSearchOptionsMenu() {
        if(searchOptionPopupWindow != null && !searchOptionPopupWindow.isShowing()) {
            searchOptionsBinding.tvText1.setText(getString(isHideDoneTaskOnSearch?
                    R.string.text_search_menu_show_completed_task:
                    R.string.text_search_menu_hide_completed_task)
            );

            searchOptionPopupWindow.showAtLocation(binding.btnSearchOptions, Gravity.TOP | Gravity.END, ScreenUtils.isTabletScreen(this)? ScreenUtils.dpToPx(15): 0, ScreenUtils.dpToPx(24) + ScreenUtils.getStatusBarMargin());
        }
    }

    public final void hideSearchOptionsMenu() {
        if(searchOptionPopupWindow == null) return;

        searchOptionPopupWindow.dismiss();
    }

    /**
     * Measures the grid at its width with unbounded height, then grows it from 1 px to that height
     * while fading it in. The header is reset to wrap content on each frame so it grows with the
     * grid. The badge is hidden because the grid itself shows the selection.
     */
    public final void showColorFilterView() {
        if(isColorFilterShowing) return;

        this.isColorFilterShowing = true;

        int colorFilterViewParentWidth = View.MeasureSpec.makeMeasureSpec(binding.listSearchColorFilter.getWidth(), View.MeasureSpec.EXACTLY);
        int colorFilterViewParentHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        binding.listSearchColorFilter.measure(colorFilterViewParentWidth, colorFilterViewParentHeight);
        this.colorFilterHeight = binding.listSearchColorFilter.getMeasuredHeight();

        binding.getRoot().clearFocus();
        binding.listSearchColorFilter.setVisibility(View.VISIBLE);
        binding.listSearchColorFilter.setAlpha(0);
        PropertyValuesHolder heightPropertyHolder = PropertyValuesHolder.ofInt("height", 1, this.colorFilterHeight);
        PropertyValuesHolder alphaPropertyHolder = PropertyValuesHolder.ofFloat("alpha", 0, 1);

        ValueAnimator bottomSheetAnim = ValueAnimator.ofPropertyValuesHolder(heightPropertyHolder, alphaPropertyHolder);

        bottomSheetAnim.addUpdateListener(animation -> {
            float alpha = (Float) animation.getAnimatedValue("alpha");
            binding.listSearchColorFilter.setAlpha(alpha);

            int height = (Integer) animation.getAnimatedValue("height");
            binding.listSearchColorFilter.getLayoutParams().height = height;
            binding.listSearchColorFilter.requestLayout();

            binding.containerHeaderSearch.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
            binding.containerHeaderSearch.requestLayout();
        });

        bottomSheetAnim.setDuration(300);
        bottomSheetAnim.start();

        binding.containerSelectedFilter.ivSelectedFilter.setVisibility(View.GONE);
    }

    /**
     * Shrinks the grid to 0 and hides it at the end. If a specific color is still selected, the
     * badge stays visible, so the active filter is still shown while the grid is collapsed.
     */
    public final void hideColorFilterView() {
        if(!isColorFilterShowing) return;

        isColorFilterShowing = false;

        PropertyValuesHolder heightPropertyHolder = PropertyValuesHolder.ofInt("height", binding.listSearchColorFilter.getMeasuredHeight(), 0);
        PropertyValuesHolder alphaPropertyHolder = PropertyValuesHolder.ofFloat("alpha", 1, 0);

        ValueAnimator bottomSheetAnim = ValueAnimator.ofPropertyValuesHolder(heightPropertyHolder, alphaPropertyHolder);

        bottomSheetAnim.addUpdateListener(animation -> {
            float alpha = (Float) animation.getAnimatedValue("alpha");
            binding.listSearchColorFilter.setAlpha(alpha);

            int height = (Integer) animation.getAnimatedValue("height");
            binding.listSearchColorFilter.getLayoutParams().height = height;
            binding.listSearchColorFilter.requestLayout();

            binding.containerHeaderSearch.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
            binding.containerHeaderSearch.requestLayout();
        });

        bottomSheetAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.listSearchColorFilter.setAlpha(1);
                binding.listSearchColorFilter.setVisibility(View.GONE);
            }
        });

        bottomSheetAnim.setDuration(300);
        bottomSheetAnim.start();

        if(colorsSearchAdapter.getColorSearch().equals(Color.getSearchAllColor())) {
            binding.containerSelectedFilter.ivSelectedFilter.setVisibility(View.GONE);
        } else binding.containerSelectedFilter.ivSelectedFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the group-show setting without animation. Tablets show or hide the side panel at its
     * full width, and phones show or hide the strip at wrap height; then the spring decoration is
     * updated.
     */
    public final void invalidateHeaderAndGroupListView() {
        if(ScreenUtils.isShowGroup(ToDoActivity.this)) {
            if(ScreenUtils.isTabletScreen(ToDoActivity.this)) {
                binding.ivHeaderBackground.setVisibility(View.VISIBLE);

                binding.containerGroup.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.tablet_side_view_width);
                binding.containerGroup.setVisibility(View.VISIBLE);
                binding.containerGroup.requestLayout();
            } else {
                binding.separatorGroup.setVisibility(View.VISIBLE);
                binding.listGroup.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.listGroup.setVisibility(View.VISIBLE);
                binding.listGroup.requestLayout();
            }
        } else {
            if(ScreenUtils.isTabletScreen(ToDoActivity.this)) {
                binding.ivHeaderBackground.setVisibility(View.GONE);

                binding.containerGroup.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.tablet_side_view_width);
                binding.containerGroup.setVisibility(View.GONE);
                binding.containerGroup.requestLayout();
            } else {
                binding.separatorGroup.setVisibility(View.GONE);
                binding.listGroup.setVisibility(View.GONE);
            }
        }

        updateSpringAccVisibility();
    }

    /**
     * Tablets show the theme's spring drawable when there is one. When groups are hidden, phones
     * also show a 1 dp separator and use a 1 dp list top padding. They anchor the drawable to the
     * end with a 24 dp margin when groups show, and to the start with 100 dp when they do not; a
     * constraint target of 0 is ConstraintLayout's PARENT_ID.
     */
    public final void updateSpringAccVisibility() {
        Drawable springAccDrawable = ThemeUtil.Companion.getInstance().getSpringAccDrawable();

        if(ScreenUtils.isTabletScreen(ToDoActivity.this)) {
            if(springAccDrawable != null) {
                binding.ivSpringAcc.setImageDrawable(springAccDrawable);
                binding.ivSpringAcc.setVisibility(View.VISIBLE);
            } else {
                binding.ivSpringAcc.setVisibility(View.GONE);
                binding.ivSpringAcc.setImageDrawable(null);
            }
        } else {
            boolean isShowGroup = ScreenUtils.isShowGroup(ToDoActivity.this);

            binding.separatorNoGroup.setVisibility(isShowGroup? View.GONE: View.VISIBLE);

            int listTopPadding = isShowGroup? 0: ScreenUtils.dpToPx(1);
            binding.listTask.setPadding(
                    binding.listTask.getPaddingLeft(),
                    listTopPadding,
                    binding.listTask.getPaddingRight(),
                    binding.listTask.getPaddingBottom()
            );

            if(springAccDrawable != null) {
                ConstraintLayout.LayoutParams lp = ((ConstraintLayout.LayoutParams) binding.ivSpringAcc.getLayoutParams());
                if(isShowGroup) {
                    lp.startToStart = ConstraintLayout.LayoutParams.UNSET;
                    lp.setMarginStart(0);
                    lp.endToEnd = 0;
                    lp.setMarginEnd(ScreenUtils.dpToPx(24));
                } else {
                    lp.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                    lp.setMarginEnd(0);
                    lp.startToStart = 0;
                    lp.setMarginStart(ScreenUtils.dpToPx(100));
                }

                binding.ivSpringAcc.setLayoutParams(lp);
                binding.ivSpringAcc.setImageDrawable(springAccDrawable);
                binding.ivSpringAcc.setVisibility(View.VISIBLE);
            } else {
                binding.ivSpringAcc.setVisibility(View.GONE);
                binding.ivSpringAcc.setImageDrawable(null);
            }
        }
    }

    /**
     * Increments a stored launch counter on each call. From the 30th call on, a rating flow is
     * requested, and it is launched only if the request succeeded and the user is not typing a
     * task. Example: a stored 29 becomes 30 and the request is made.
     */
    public final void requestReviewInfo() {
        int reviewThreshold = PreferencesManager.sharedInstance().getInt("reviewThreshold", 0);

        PreferencesManager.sharedInstance().put("reviewThreshold", ++reviewThreshold);

        if(reviewThreshold < 30) return;

        ReviewManager manager = ReviewManagerFactory.create(this);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            // Only launch the review flow while the user is not typing a task
            if(!binding.etInputTask.hasFocus() && task.isSuccessful()) {
                manager.launchReviewFlow(ToDoActivity.this, task.getResult()).addOnCompleteListener(tt -> {
                });
            }
        });
    }

    /**
     * During search it reruns the current search. Otherwise it reloads the groups, whose observer
     * keeps or picks the selection, and the colors.
     */
    public final void reloadData() {
        if(isSearchShowing) {
            if(tasksViewModel != null)
                tasksViewModel.searchTasks(binding.etInputSearch.getText().toString().trim(), colorsSearchAdapter.getColorSearch().getColor(), isHideDoneTaskOnSearch);
        } else {
            if(groupsViewModel != null) {
                groupsViewModel.loadGroups(this);
            }

            if(groupsViewModel != null) {
                colorsViewModel.loadColors();
            }
        }

    }

    /**
     * Shows the manual label unless autoAlignment is 1. Otherwise isSortType picks the label, and
     * unknown values use the schedule-date label. An empty label hides the sort button.
     */
    public final void refreshSortButtonText() {
        String sortText;
        int autoAlignment = pref.getInt("autoAlignment");

        if(autoAlignment != 1) {
            sortText = getString(R.string.text_sort_manual);
        } else {
            int isSort = pref.getInt("isSortType");

            switch(isSort) {
                case 1: {
                    sortText = getString(R.string.text_order_by_created);
                    break;
                }

                case 2: {
                    sortText = getString(R.string.text_order_by_modified);
                    break;
                }

                case 3: {
                    sortText = getString(R.string.text_order_by_alphabetical);
                    break;
                }

                case 0: {
                    sortText = getString(R.string.text_order_by_schedule_date);
                    break;
                }

                case 4: {
                    sortText = getString(R.string.text_order_by_color);
                    break;
                }

                case -10: {
                    sortText = getString(R.string.text_order_by_custom);
                    break;
                }

                default: {
                    sortText = getString(R.string.text_order_by_schedule_date);
                    break;
                }
            }
        }

        if(TextUtils.isEmpty(sortText)) {
            binding.btnSort.setVisibility(View.GONE);
            return;
        }

        binding.btnSort.setVisibility(View.VISIBLE);
        binding.tvSort.setText(sortText);
    }

    /**
     * Sends a synthetic ACTION_UP to the list, which ends any touch gesture in progress, such as a
     * swipe left open on a row.
     */
    public final void refreshListView() {
        long now = SystemClock.uptimeMillis();
        MotionEvent cancelEvent = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 0, 0, 0);

        binding.listTask.dispatchTouchEvent(cancelEvent);
    }

    /**
     * Shows the formatted date on the bar in place of the today and tomorrow buttons, together
     * with a clear button.
     */
    public final void setKeyboardAccDate(long addDateInSecond) {
        binding.containerKeyboardCalendar.setBackground(ContextCompat.getDrawable(this, R.drawable.keyboard_acc_button_selected));
        binding.btnKeyboardToday.setVisibility(View.GONE);
        binding.btnKeyboardTomorrow.setVisibility(View.GONE);
        binding.tvKeyboardDate.setText(getKeyboardDateText(addDateInSecond));
        binding.tvKeyboardDate.setVisibility(View.VISIBLE);
        binding.btnKeyboardDateCancel.setVisibility(View.VISIBLE);
    }

    public final void resetKeyboardAccDate() {
        binding.containerKeyboardCalendar.setBackground(ContextCompat.getDrawable(this, R.drawable.keyboard_acc_button_normal));
        binding.btnKeyboardToday.setVisibility(View.VISIBLE);
        binding.btnKeyboardTomorrow.setVisibility(View.VISIBLE);
        binding.tvKeyboardDate.setText("");
        binding.tvKeyboardDate.setVisibility(View.GONE);
        binding.btnKeyboardDateCancel.setVisibility(View.GONE);
    }

    /**
     * Date groups set their own day. Otherwise defaultDateSet decides: 1 clears the date, 2 is
     * today, 3 is tomorrow, and any other value leaves the draft's date unchanged.
     */
    public final void setTargetTaskDefaultDate() {
        if(this.currentGroup != null && this.currentGroup.getGroupID().equals("GROUP_ID_TODAY")) {
            setTargetTaskTargetDate(DateUtils.getTimeAtStartOfTodayInSeconds());
        } else if(this.currentGroup != null && this.currentGroup.getGroupID().equals("GROUP_ID_TOMORROW")) {
            setTargetTaskTargetDate(DateUtils.getTimeAtStartOfTodayInSeconds() + TimeUnit.DAYS.toSeconds(1));
        } else if(this.currentGroup != null && this.currentGroup.getGroupID().equals("GROUP_ID_OVERDUE")) {
            setTargetTaskTargetDate(DateUtils.getTimeAtStartOfTodayInSeconds());
        } else {
            int defaultDateType = pref.getInt("defaultDateSet");

            // 1: no default date, 2: today, 3: tomorrow
            switch(defaultDateType) {
                case 2: {
                    setTargetTaskTargetDate(DateUtils.getTimeAtStartOfTodayInSeconds());
                    break;
                }

                case 1: {
                    resetTargetTaskTargetDate();
                    break;
                }

                case 3: {
                    setTargetTaskTargetDate(DateUtils.getTimeAtStartOfTodayInSeconds() + TimeUnit.DAYS.toSeconds(1));
                    break;
                }
            }
        }
    }

    /**
     * targetDate is in epoch seconds, and ymd stores the same day as a yyyyMMdd integer. The bar
     * is updated even when there is no draft.
     */
    public final void setTargetTaskTargetDate(long targetDate) {
        if (targetTask != null) {
            targetTask.setIsTargetDate(1);
            targetTask.setTargetDate(targetDate);
            targetTask.setYmd(DateFormatterUtil.getYyyyMMddInt(new Date(targetDate * 1000)));
        }
        setKeyboardAccDate(targetDate);
    }

    public final void resetTargetTaskTargetDate() {
        if (targetTask != null) {
            targetTask.setIsTargetDate(0);
            targetTask.setTargetDate(0);
            targetTask.setYmd(0);
        }
        resetKeyboardAccDate();
    }

    /**
     * Builds a short date with the weekday, using the dateDisplayType preference and
     * SimpleDateFormat in the default locale. Example: type 1 gives the pattern "d.M(EEE)", so
     * March 5 reads 5.3 followed by the weekday in parentheses. Unknown types use "M.d".
     */
    public final String getKeyboardDateText(long targetDateInSeconds) {
        int selectedDateType = PreferencesManager.sharedInstance().getInt("dateDisplayType");
        String tmpSdfString = "M.d";
        switch (selectedDateType) {
            case 0:
                tmpSdfString = "M.d";
                break;
            case 1:
                tmpSdfString = "d.M";
                break;
            case 2:
                tmpSdfString = "M/d";
                break;
            case 3:
                tmpSdfString = "d/M";
                break;
        }
        tmpSdfString += "(EEE)";
        SimpleDateFormat tmpSdf = new SimpleDateFormat(tmpSdfString);
        String targetDateStr = tmpSdf.format(new Date(targetDateInSeconds * 1000));
        return targetDateStr;
    }

    /**
     * The pin tip dialog appears on every pin until the user chooses never again.
     */
    public final void setTargetTaskPin() {
        if (targetTask != null) targetTask.setIsTop(1);
        if (pref.getInt("neverAgainShowPinTip") == 0) {
            showPinTip();
        }
        setKeyboardAccPin(targetTask != null && targetTask.getIsTop() == 1);
    }

    public final void resetTargetTaskPin() {
        if (targetTask != null) {
            targetTask.setIsTop(0);
        }
        setKeyboardAccPin(targetTask != null && targetTask.getIsTop() == 1);
    }

    public final void setKeyboardAccPin(boolean isTop) {
        binding.containerKeyboardPin.setBackground(ContextCompat.getDrawable(this, isTop ? R.drawable.keyboard_acc_button_selected : R.drawable.keyboard_acc_button_normal));
    }

    /**
     * The alarm button is styled before the null check, so it changes even without a draft. Times
     * are in epoch seconds.
     */
    public final void setTargetTaskAlarm(long alarmTimeInSeconds) {
        setKeyboardAccAlarm(true);
        if (targetTask == null) return;
        targetTask.setIsPush(1);
        targetTask.setPushDate(alarmTimeInSeconds);
    }

    public final void resetTargetTaskAlarm() {
        setKeyboardAccAlarm(false);
        if (targetTask == null) return;
        targetTask.setIsPush(0);
        targetTask.setPushDate(0);
    }

    public final void setKeyboardAccAlarm(boolean isSet) {
        binding.containerKeyboardAlarm.setBackground(ContextCompat.getDrawable(this, isSet ? R.drawable.keyboard_acc_button_selected : R.drawable.keyboard_acc_button_normal));
    }

    /**
     * Show the target task's color on the keyboard accessory
     */
    public final void setKeyboardAccColor() {
        // Colors outside 1..16 are set to 8 with colorSort 99999. Color 8 counts as unselected:
        // the button background is the normal one, and in dark theme the label is tinted white.
        // Example: color 0 becomes 8 with the normal background.
        if (targetTask == null) return;
        if (targetTask.getColor() <= 0 || targetTask.getColor() > 16) {
            targetTask.setColor(8);
            targetTask.setColorSort(99999);
        }
        colorsListAdapter.setTargetTaskColor(targetTask.getColor());

        int colorSelectionState = targetTask.getColor();
        boolean isUnselected = (colorSelectionState == 8);
        
        Drawable colorDrawable = ThemeUtil.Companion.getInstance().getKeyboardAccColorLabel(this, colorSelectionState);
        binding.btnKeyboardColor.setImageDrawable(colorDrawable);
        
        if (colorSelectionState == 8 && ThemeUtil.Companion.getInstance().isDarkTheme()) {
            binding.btnKeyboardColor.setColorFilter(ContextCompat.getColor(this, R.color.color_white));
        } else {
            binding.btnKeyboardColor.clearColorFilter();
        }
        
        binding.containerKeyboardColor.setBackground(ContextCompat.getDrawable(this, isUnselected ? R.drawable.keyboard_acc_button_normal : R.drawable.keyboard_acc_button_selected));
    }

    /**
     * Shows the color-8 label and the normal background, matching a draft with no chosen color.
     */
    public final void resetKeyboardAccColor() {
        binding.containerKeyboardColor.setBackground(ContextCompat.getDrawable(this, R.drawable.keyboard_acc_button_normal));
        binding.btnKeyboardColor.setImageResource(R.drawable.keyboard_acc_color_8);
    }

    /**
     * Delete completed task
     */

    public final void completeAutoDelete() {
        // Settings 0 and 1 turn auto-delete off. Otherwise a completed task is removed once this
        // many seconds have passed since completion: 2 is 3 hours, 3 is 6 hours, 4 is 12 hours, 5
        // is 1 day, 6 is 2 days, 7 is 3 days, 8 is 7 days, 9 is 30 days, 10 is 60 days, 11 is 90
        // days, and 12 is 180 days. Other values use Integer.MAX_VALUE seconds.
        int isCompleteAutoDel = pref.getInt("isCompleteAutoDel");
        if (isCompleteAutoDel == 0 || isCompleteAutoDel == 1)
            return;

        // Seconds a completed task is kept before removal
        double deleteSec;
        switch (isCompleteAutoDel) {
            case 2:
                deleteSec = 10800.0;
                break;
            case 3:
                deleteSec = 21600.0;
                break;
            case 4:
                deleteSec = 43200.0;
                break;
            case 5:
                deleteSec = 86400.0;
                break;
            case 6:
                deleteSec = 172800.0;
                break;
            case 7:
                deleteSec = 259200.0;
                break;
            case 8:
                deleteSec = 604800.0;
                break;
            case 9:
                deleteSec = 2592000.0;
                break;
            case 10:
                deleteSec = 5184000.0;
                break;
            case 11:
                deleteSec = 7776000.0;
                break;
            case 12:
                deleteSec = 15552000.0;
                break;
            default:
                deleteSec = 2147483647.0;
                break;
        }
        // With whole seconds, now > completed + period - 1 means now >= completed + period.
        // Example: a task completed at 1000 with setting 2 is removed from 11800 on.
        double finalDeleteSec = deleteSec - 1.0;
        executors.mainThread().execute(() -> {
            reloadData();
            refreshListView();
        });
        // The done-task list is read and filtered on the disk thread; the UI reload is posted
        // separately to the main thread.
        executors.diskIO().execute(() -> {
            DataRepository repository = BaseApp.sharedInstance().getRepository();
            List<Task> tasks = repository.getDoneTasksList();
            for (Task task : tasks) {
                if (repository.nowDateTypeSeconds() > (task.getCompletedDate() + finalDeleteSec)) {
                    repository.removeTask(task);
                }
            }
        });
    }

    /**
     * Clears the draft, the originalTask copy and the explicit-choice flags, resets every
     * accessory button, optionally empties the input, and closes the popups and the bar.
     */
    public final void resetState(boolean isResetEditText) {
        targetTask = null;
        originalTask = null;
        dateChanged = false;
        colorChanged = false;
        resetTargetTaskTargetDate();
        resetTargetTaskPin();
        resetTargetTaskAlarm();
        resetKeyboardAccColor();
        if (isResetEditText) binding.etInputTask.setText("");
        clearAllCurrentFocus();
    }

    /**
     * Closes the accessory bar and its popups and brings back the ad and the floating button.
     * showFloatingButton waits until the keyboard is gone.
     */
    public final void clearAllCurrentFocus() {
        hideKeyboardAccView();
        hideColorPickerDialog();
        hideCalendarDialog();
        hideAlarmPickerDialog();
        showAD();
        showFloatingButton();
    }

    /**
     * Focus loss on the task input runs its listener, which hides the keyboard and resets the
     * draft after 300 ms.
     */
    public final void clearAllInputFocus() {
        binding.etInputTask.clearFocus();
        binding.etInputSearch.clearFocus();
    }

    /**
     * Search filter color selection
     */

    public final void resetSearchFilterSelection() {
        // Selects the all-colors search filter and hides the badge, so a new search starts
        // unfiltered.
        binding.containerSelectedFilter.ivSelectedFilter.setVisibility(View.GONE);
        colorsSearchAdapter.setColorSearch(Color.getSearchAllColor());
        colorsSearchAdapter.notifyDataSetChanged();
    }

    public final void resetSearchFilterLayout() {
        // The span count is 8 in portrait, 16 in landscape on phones and 24 in landscape on
        // tablets. Heights return to wrap content for the new width.
        int colorSpancount = isOrientationPortrait() ? 8 : (ScreenUtils.isTabletScreen(this) ? 24 : 16);
        colorSearchLayoutManager.setSpanCount(colorSpancount);
        binding.listSearchColorFilter.setLayoutManager(colorSearchLayoutManager);
        binding.listSearchColorFilter.getLayoutParams().height = FrameLayout.LayoutParams.WRAP_CONTENT;
        binding.listSearchColorFilter.requestLayout();

        binding.containerHeaderSearch.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        binding.containerHeaderSearch.requestLayout();

        if (colorsSearchAdapter != null) colorsSearchAdapter.notifyDataSetChanged();
    }

    /**
     * Handles one changed group setting. Keys are checked in the listed order, so only the first
     * key present is acted on. Setting currentGroup to null makes the next group load fall back to
     * the first group, and hiding groups replaces it with a local all group. Every branch reloads
     * the groups.
     */
    public final void handleShowGroupSettingChanged(HashMap<String, Object> settingMap) {
        if (settingMap.containsKey("groupShow")) {
            boolean isGroupShow = (boolean) settingMap.get("groupShow");
            if (!isGroupShow) {
                Group group = new Group();
                group.setGroupID("GROUP_ID_ALL");
                group.setColor(8);
                group.setGroupName(getString(R.string.group_all_name));
                currentGroup = group;
            }
            resetMovableMenus();
            invalidateHeaderAndGroupListView();
            groupsViewModel.loadGroups(ToDoActivity.this);
        } else if (settingMap.containsKey("groupShowNumber")) {
            groupsViewModel.loadGroups(ToDoActivity.this);
        } else if (settingMap.containsKey("groupShowAllGroup")) {
            boolean isChecked = (boolean) settingMap.get("groupShowAllGroup");
            if (isChecked) {
                if (currentGroup.getGroupID().equals("GROUP_ID_ADD")) {
                    currentGroup = null;
                }
            } else {
                if (currentGroup.getGroupID().equals("GROUP_ID_ALL")) {
                    currentGroup = null;
                }
            }
            groupsViewModel.loadGroups(ToDoActivity.this);
        } else if (settingMap.containsKey("groupShowTodayGroup")) {
            boolean isChecked = (boolean) settingMap.get("groupShowTodayGroup");
            if (!isChecked) {
                if (currentGroup.getGroupID().equals("GROUP_ID_TODAY")) {
                    currentGroup = null;
                }
            }
            groupsViewModel.loadGroups(ToDoActivity.this);
        } else if (settingMap.containsKey("groupShowTomorrowGroup")) {
            boolean isChecked = (boolean) settingMap.get("groupShowTomorrowGroup");
            if (!isChecked) {
                if (currentGroup.getGroupID().equals("GROUP_ID_TOMORROW")) {
                    currentGroup = null;
                }
            }
            groupsViewModel.loadGroups(ToDoActivity.this);
        } else if (settingMap.containsKey("groupShowOverdueGroup")) {
            boolean isChecked = (boolean) settingMap.get("groupShowOverdueGroup");
            if (!isChecked) {
                if (currentGroup.getGroupID().equals("GROUP_ID_OVERDUE")) {
                    currentGroup = null;
                }
            }
            groupsViewModel.loadGroups(ToDoActivity.this);
        } else if (settingMap.containsKey("groupShowDoneGroup")) {
            boolean isChecked = (boolean) settingMap.get("groupShowDoneGroup");
            if (!isChecked) {
                if (currentGroup.getGroupID().equals("GROUP_ID_DONE")) {
                    currentGroup = null;
                }
            }
            groupsViewModel.loadGroups(ToDoActivity.this);
        }
    }

    /**
     * Shows the overlay and blocks touches on the window; onResume clears the not-touchable flag
     * again. A timeout message is scheduled loadingTimeOut seconds later.
     */
    @Override
    public void startLoadingProgressView() {
        if (loadingProgressBarContainer != null) {
            if (loadingProgressBarContainer.getVisibility() != View.VISIBLE) {
                loadingProgressBarContainer.setVisibility(View.VISIBLE);
                isLoadingViewShowing = true;
            }

            if (!inProgress) {
                inProgress = true;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            if (loadingProgressBar != null) {
                loadingProgressBar.setProgress(80);
                startLoadingProgressRotateAnimation();
                loadingProgressHandler.sendEmptyMessageDelayed(999, loadingTimeOut * 1000);
            }
        }
    }

    /**
     * Dispatches the widget launch, widget add-task and restore actions from the current intent;
     * intents with no action or no extras are ignored. The action is then replaced, so later
     * resumes do not handle the same intent again.
     */
    public void handleIntent() {
        String action = getIntent().getAction();
        Bundle extras = getIntent().getExtras();
        if (action == null || extras == null) return;

        if (TextUtils.equals(action, "com.jalvitro.do.widget.appLaunch")) {
            int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            handleLaunchIntent(appWidgetId);
        } else if (TextUtils.equals(action, "com.jalvitro.do.widget.addTask")) {
            int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            handleAddTaskIntent(appWidgetId);
        } else if (TextUtils.equals(action, "com.jalvitro.do.data.restore")) {
            String dbPath = extras.getString("dbPath");
            if (dbPath != null) {
                showDialogRestoreBackup();
            }
        }
        getIntent().setAction("");
    }

    /**
     * The chosen list entry, 0 to 2, selects the mode value 2 to 4 that is passed to
     * restoreDataProcess along with the same backup file name. The work runs on a new disk
     * executor.
     */
    public void showDialogRestoreBackup() {
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
        dialog.setTitle(getString(R.string.text_data_restore));
        dialog.setNegativeButton(getString(R.string.text_cancel), null);
        dialog.setItems(R.array.restore_backup_data, (di, item) -> {
            switch (item) {
                case 0: {
                    AppExecutors executors = new AppExecutors();
                    executors.diskIO().execute(() -> BaseApp.sharedInstance().restoreDataProcess(2, "do_backup.newsu1do"));
                    break;
                }
                case 1: {
                    AppExecutors executors = new AppExecutors();
                    executors.diskIO().execute(() -> BaseApp.sharedInstance().restoreDataProcess(3, "do_backup.newsu1do"));
                    break;
                }
                case 2: {
                    AppExecutors executors = new AppExecutors();
                    executors.diskIO().execute(() -> BaseApp.sharedInstance().restoreDataProcess(4, "do_backup.newsu1do"));
                    break;
                }
            }
        });
        dialog.show();
    }

    @Override
    public boolean canShowSideMenu() {
        // The side menu is allowed only while the task input does not have focus.
        return !binding.etInputTask.hasFocus();
    }

    /**
     * The repository toggles completion on the disk thread. The sound then follows the task's
     * completion flag as read after that call: pen for complete, erase otherwise.
     */
    @Override
    public void onDone(Task task) {
        if (task.getIsGuide() == 1) {
            pref.put("isInitialGuide", true);
        }
        executors.diskIO().execute(() -> {
            repository.setCompleteTask(task);
            executors.mainThread().execute(() -> {
                if (task.getIsComplete() == 1) {
                    soundPoolPlayer.playRandomPenSound();
                } else {
                    soundPoolPlayer.playRandomEraseSound();
                }
                reloadData();
                refreshListView();
            });
        });
    }

    /**
     * Toggles the pin flag and stamps the modified date with the repository's current time in
     * seconds before saving.
     */
    @Override
    public void onPin(Task task) {
        executors.diskIO().execute(() -> {
            long now = repository.nowDateTypeSeconds();
            task.setModifiedDate(now);
            if (task.getIsTop() == 1) {
                task.setIsTop(0);
            } else {
                task.setIsTop(1);
            }
            repository.updateTask(task);
            executors.mainThread().execute(() -> {
                reloadData();
                refreshListView();
            });
        });
    }

    /**
     * Guide tasks only show a hint. For other tasks it opens the repeat editor, in a popup host on
     * tablets and in settings on phones.
     */
    @Override
    public void onRepeat(Task task) {
        if (task.getIsGuide() == 1) {
            Toast.makeText(ToDoActivity.this, getString(R.string.text_guide_repeat), Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intentRepeat;
        if (ScreenUtils.isTabletScreen(ToDoActivity.this)) {
            intentRepeat = new Intent(ToDoActivity.this, PopupHostActivity.class);
            intentRepeat.putExtra("targetFragment", RepeatEditFragment.class.getName());
            intentRepeat.putExtra("headerType", 2);
            intentRepeat.putExtra("popupType", 3);
        } else {
            intentRepeat = new Intent(this, SettingActivity.class);
            intentRepeat.putExtra("targetFragment", RepeatEditFragment.class.getName());
        }
        intentRepeat.putExtra("repeatTaskEditType", 1);
        intentRepeat.putExtra("repeatTaskID", task.getItemID());
        startActivity(intentRepeat);
    }

    /**
     * Copies the task text to the clipboard with the app name as the clip label, and confirms with
     * a toast.
     */
    @Override
    public void onCopy(Task task) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(FlavorManager.sharedInstance().getAppName(), task.getItemText());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(ToDoActivity.this, getString(R.string.text_copy_to_clipboard_success), Toast.LENGTH_LONG).show();
    }

    /**
     * Guide tasks show a hint and completed tasks are ignored. Otherwise search closes, the task
     * becomes the draft with a copy kept in originalTask, and the accessory buttons load its date,
     * pin, alarm and color. The input then gets its text with the cursor at the end.
     */
    @Override
    public void onModify(Task task) {
        if (task.getIsGuide() == 1) {
            Toast.makeText(ToDoActivity.this, getString(R.string.text_guide_modify), Toast.LENGTH_SHORT).show();
            return;
        }
        if (task.isDone()) return;

        hideSearchView();
        refreshListView();

        targetTask = task;
        originalTask = task.copy();
        dateChanged = false;
        colorChanged = false;

        if (task.getIsTargetDate() == 1) {
            setKeyboardAccDate(task.getTargetDate());
        } else {
            resetKeyboardAccDate();
        }
        setKeyboardAccPin(targetTask.getIsTop() == 1);
        setKeyboardAccAlarm(targetTask.getIsPush() == 1);
        setKeyboardAccColor();

        binding.etInputTask.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.etInputTask.setText(task.getItemText());
                binding.etInputTask.requestFocus();
                binding.etInputTask.setSelection(binding.etInputTask.getText().length());
                imm.showSoftInput(binding.etInputTask, InputMethodManager.SHOW_IMPLICIT);
            }
        }, (isSearchShowing) ? 300 : 0);
    }

    /**
     * Offers a dialog of groups to move the task to. Entry 0 is "add group" with an empty ID,
     * which keeps the two lists index-aligned. Virtual groups and the task's current group are
     * left out, and the default group's placeholder name is shown in its translated form.
     */
    @Override
    public void onGroupMove(Task task) {
        if (task.getIsGuide() == 1) {
            Toast.makeText(ToDoActivity.this, getString(R.string.text_guide_group), Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<String> groupNames = new ArrayList<>();
        ArrayList<String> groupIds = new ArrayList<>();

        groupNames.add(getString(R.string.text_group_add_plus));
        groupIds.add("");

        for (Group group : groupListAdapter.getGroupList()) {
            if (!group.isVirtualGroup() && !group.getGroupID().equals(task.getGroupID())) {
                String groupName = group.getGroupName();
                if (groupName.equals("defaultGroupName") && group.getIsDefault() == 1) {
                    groupName = getString(R.string.group_default_name);
                }
                groupNames.add(groupName);
                groupIds.add(group.getGroupID());
            }
        }

        clearAllInputFocus();

        MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(ToDoActivity.this, R.style.AlertDialogTheme);
        builder2.setTitle(getString(R.string.text_group));
        builder2.setNegativeButton(getString(R.string.text_cancel), null);
        builder2.setItems(groupNames.toArray(new String[groupNames.size()]), (di, item) -> {
            // Recurring tasks ask whether the move applies to future repeats. Choosing add group
            // stores the task in pendingGroupMoveTask and opens the group editor; on return,
            // onResume or the group observer reopens the dialog.
            if (item != 0) {
                final String groupId = groupIds.get(item);
                if (task.getIsReoccur() == 1) {
                    showRepeatMoveGroupDialog(task, groupId);
                } else {
                    setTaskGroupID(task, groupId);
                }
                hideColorFilterView();
            } else {
                pendingGroupMoveTask = task;
                Intent intentAddGroup;
                if (ScreenUtils.isTabletScreen(ToDoActivity.this)) {
                    intentAddGroup = new Intent(ToDoActivity.this, PopupHostActivity.class);
                    intentAddGroup.putExtra("targetFragment", GroupEditFragment.class.getName());
                    intentAddGroup.putExtra("headerType", 2);
                    intentAddGroup.putExtra("popupType", 3);
                } else {
                    intentAddGroup = new Intent(ToDoActivity.this, SettingActivity.class);
                    intentAddGroup.putExtra("targetFragment", GroupEditFragment.class.getName());
                }
                startActivity(intentAddGroup);
                if (ScreenUtils.isTabletScreen(ToDoActivity.this))
                    overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_hold);
                hideColorFilterView();
            }
        });
        builder2.show();
        imm.hideSoftInputFromWindow(binding.etInputSearch.getWindowToken(), 0);
        hideColorFilterView();
    }

    /**
     * コンテキストメニューアイテム。
     */
    public static class ContextMenuItem {
        /**
         * Text shown for the item; null for dividers.
         */
        public final String text;
        public final int iconResId;
        /**
         * Runs after the menu is dismissed. It is null for dividers, which get no click handler.
         */
        public final Runnable action;
        /**
         * Dividers are drawn as a thin line, and their other fields are ignored.
         */
        public final boolean isDivider;
        /**
         * Destructive items draw both text and icon in red.
         */
        public final boolean isDestructive;

        public ContextMenuItem(String text, int iconResId, Runnable action) {
            this(text, iconResId, action, false, false);
        }

        public ContextMenuItem(String text, int iconResId, Runnable action, boolean isDivider, boolean isDestructive) {
            this.text = text;
            this.iconResId = iconResId;
            this.action = action;
            this.isDivider = isDivider;
            this.isDestructive = isDestructive;
        }

        /**
         * A divider has no text, icon or action.
         */
        public static ContextMenuItem divider() {
            return new ContextMenuItem(null, 0, null, true, false);
        }

        public static ContextMenuItem destructive(String text, int iconResId, Runnable action) {
            return new ContextMenuItem(text, iconResId, action, false, true);
        }
    }

    /**
     * The add placeholder has no menu, and a group whose item list comes back empty, such as the
     * color group, shows nothing. Input focus is cleared and any open menu dismissed first.
     */
    public final void showGroupLongPressMenu(Group group, View anchorView) {
        if (group == null || group.getGroupID().equals("GROUP_ID_ADD")) return;

        List<ContextMenuItem> items = buildGroupMenuItems(group);
        if (items.isEmpty()) return;

        // 顯示選單前清除所有輸入焦點
        clearAllInputFocus();
        dismissGroupContextMenu();
        showContextMenu(group.getTodoListGroupName(), items, anchorView);
    }

    /**
     * Builds the menu for a group according to its kind; custom means any ID outside the virtual
     * set. Example: today gets postpone to tomorrow, mark complete, mark incomplete and export,
     * plus delete done when that setting allows. Done gets mark incomplete, export and delete
     * done. Overdue gets both overdue moves, mark complete and export.
     */
    public final List<ContextMenuItem> buildGroupMenuItems(Group group) {
        List<ContextMenuItem> items = new ArrayList<>();
        String groupID = group.getGroupID();

        boolean isOverdue = groupID.equals("GROUP_ID_OVERDUE");
        boolean isToday = groupID.equals("GROUP_ID_TODAY");
        boolean isTomorrow = groupID.equals("GROUP_ID_TOMORROW");
        boolean isAll = groupID.equals("GROUP_ID_ALL");
        boolean isDone = groupID.equals("GROUP_ID_DONE");
        boolean isCustom = !(isOverdue || isToday || isTomorrow || isAll || isDone
                || groupID.equals("GROUP_ID_ADD")
                || groupID.equals("GROUP_ID_COLOR"));

        // The today and tomorrow icons show the day of the month, so month ends roll over: on the
        // 31st, tomorrow's icon is day 1.
        Calendar todayCal = Calendar.getInstance();
        int todayDay = todayCal.get(Calendar.DAY_OF_MONTH);
        Calendar tomorrowCal = Calendar.getInstance();
        tomorrowCal.add(Calendar.DAY_OF_MONTH, 1);
        int tomorrowDay = tomorrowCal.get(Calendar.DAY_OF_MONTH);

        int todayIconResId = getCalendarIconResId(todayDay);
        int tomorrowIconResId = getCalendarIconResId(tomorrowDay);

        String groupName = group.getTodoListGroupName();

        // 1. 延期任務移動到今天
        if (isAll || isOverdue || isCustom) {
            items.add(new ContextMenuItem(getString(R.string.text_move_overdue_to_today), todayIconResId,
                    () -> showConfirmAndExecute(groupName,
                            getString(R.string.text_move_overdue_to_today),
                            () -> moveOverdueTasksToDate(group, true))));
        }

        // 2. 延期任務移動到明天
        if (isAll || isOverdue || isCustom) {
            items.add(new ContextMenuItem(getString(R.string.text_move_overdue_to_tomorrow), tomorrowIconResId,
                    () -> showConfirmAndExecute(groupName,
                            getString(R.string.text_move_overdue_to_tomorrow),
                            () -> moveOverdueTasksToDate(group, false))));
        }

        // 3. 明天任務提前到今天
        if (isAll || isTomorrow || isCustom) {
            items.add(new ContextMenuItem(getString(R.string.text_move_tomorrow_to_today), R.drawable.ic_arrow_left_24,
                    () -> showConfirmAndExecute(groupName,
                            getString(R.string.text_move_tomorrow_to_today),
                            () -> moveTomorrowTasksToToday(group))));
        }

        // 4. 將今天任務推遲到明天
        if (isAll || isToday || isCustom) {
            items.add(new ContextMenuItem(getString(R.string.text_postpone_today_to_tomorrow), R.drawable.ic_arrow_right_24,
                    () -> showConfirmAndExecute(groupName,
                            getString(R.string.text_postpone_today_to_tomorrow),
                            () -> moveTodayTasksToTomorrow(group))));
        }

        // 5. 標示所有任務為完成
        if (isAll || isOverdue || isToday || isTomorrow || isCustom) {
            items.add(new ContextMenuItem(getString(R.string.text_mark_all_complete), R.drawable.ic_check_circle_24,
                    () -> showConfirmAndExecute(groupName,
                            getString(R.string.text_mark_all_complete),
                            () -> markAllComplete(group))));
        }

        // 6. 標示所有任務為未完成
        if (isAll || isToday || isTomorrow || isDone || isCustom) {
            items.add(new ContextMenuItem(getString(R.string.text_mark_all_incomplete), R.drawable.ic_undo_circle_24,
                    () -> showConfirmAndExecute(groupName,
                            getString(R.string.text_mark_all_incomplete),
                            () -> markAllIncomplete(group))));
        }

        // 匯出任務
        if (isAll || isOverdue || isToday || isTomorrow || isDone || isCustom) {
            items.add(new ContextMenuItem(getString(R.string.text_export_as_text), R.drawable.ic_export_text_24,
                    () -> showExportFormatDialog(group)));
        }

        // 7. 刪除已完成事項
        boolean showDoneGroupSetting = ScreenUtils.isTabletScreen(this)
                || pref.getInt("groupShowDoneGroup") == 1;
        // Delete done appears after a divider for the done group. It appears for all, today,
        // tomorrow and custom groups on tablets, or on phones when the done group is enabled.
        if (isDone || ((isAll || isToday || isTomorrow || isCustom) && showDoneGroupSetting)) {
            items.add(ContextMenuItem.divider());
            items.add(ContextMenuItem.destructive(getString(R.string.text_delete_done_tasks), R.drawable.ic_trash_24,
                    () -> confirmDeleteDoneTasks(group)));
        }

        return items;
    }

    /**
     * Looks up a drawable named after the day, such as ic_calendar_7, and uses the right-arrow
     * icon when none exists.
     */
    public final int getCalendarIconResId(int dayOfMonth) {
        String iconName = "ic_calendar_" + dayOfMonth;
        int resId = getResources().getIdentifier(iconName, "drawable", getPackageName());
        return resId != 0 ? resId : R.drawable.ic_arrow_right_24;
    }

    /**
     * Inflates the menu card, themes it and adds one row per item or one line per divider. It then
     * measures the card and places it below the anchor, or above it when there is no room, inside
     * the visible window area.
     */
    public final void showContextMenu(String title, List<ContextMenuItem> items, View anchorView) {
        // 1. 載入模板
        View menuView = getLayoutInflater().inflate(R.layout.popup_context_menu, null);
        TextView menuTitle = menuView.findViewById(R.id.menuTitle);
        LinearLayout menuItemsContainer = menuView.findViewById(R.id.menuItemsContainer);

        // 取得主題顏色
        ThemeUtil themeUtil = ThemeUtil.getInstance();
        int backgroundColor = themeUtil.getPopupWindowBackgroundColor();

        int textColor = themeUtil.getPopupWindowTextColor();

        int titleColor = themeUtil.getPopupWindowDescColor();

        // 分隔線顏色
        int dividerColor = themeUtil.isDarkTheme() ? 0xFF616161 : 0xFFE0E0E0;

        // 套用顏色
        CardView card = (CardView) menuView;
        card.setCardBackgroundColor(backgroundColor);

        // 滾動條樣式
        if (themeUtil.isDarkTheme() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // setVerticalScrollbarThumbDrawable exists only from API 29, hence the version check.
            ScrollView menuScrollView = menuView.findViewById(R.id.menuScrollView);
            GradientDrawable thumbDrawable = new GradientDrawable();
            thumbDrawable.setColor(0x80FFFFFF);
            thumbDrawable.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            menuScrollView.setVerticalScrollbarThumbDrawable(thumbDrawable);
        }

        // 設定標題
        if (title != null && !title.isEmpty()) {
            menuTitle.setText(title);
            menuTitle.setTextColor(titleColor);
            menuTitle.setVisibility(View.VISIBLE);
        }

        // 2. 動態產生項目
        for (ContextMenuItem item : items) {
            if (item.isDivider) {
                View divider = new View(this);
                divider.setBackgroundColor(dividerColor);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (1 * getResources().getDisplayMetrics().density)
                );
                params.setMargins(0, (int) (4 * getResources().getDisplayMetrics().density),
                        0, (int) (4 * getResources().getDisplayMetrics().density));
                divider.setLayoutParams(params);
                menuItemsContainer.addView(divider);
                continue;
            }

            View itemView = getLayoutInflater().inflate(R.layout.popup_context_menu_item, menuItemsContainer, false);
            ImageView icon = itemView.findViewById(R.id.menuItemIcon);
            TextView text = itemView.findViewById(R.id.menuItemText);

            text.setText(item.text);

            if (item.isDestructive) {
                text.setTextColor(ContextCompat.getColor(this, R.color.color_red));
            } else {
                text.setTextColor(textColor);
            }

            // Without an icon, the text's start margin is removed so the text lines up with the
            // card edge.
            if (item.iconResId != 0) {
                icon.setImageResource(item.iconResId);
                icon.setVisibility(View.VISIBLE);
                if (item.isDestructive) {
                    // 刪除選項固定用紅色 icon，與文字一致
                    icon.setImageTintList(ColorStateList.valueOf(
                            ContextCompat.getColor(this, R.color.color_red)));
                } else {
                    icon.setImageTintList(ColorStateList.valueOf(textColor));
                }
            } else {
                icon.setVisibility(View.GONE);
                // 無圖示時移除文字的起始邊距
                LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) text.getLayoutParams();
                textParams.setMarginStart(0);
                text.setLayoutParams(textParams);
            }

            // The menu is dismissed before the action runs, so an action that opens a dialog is
            // not covered by the menu.
            itemView.setOnClickListener(v -> {
                dismissGroupContextMenu();
                item.action.run();
            });

            menuItemsContainer.addView(itemView);
        }

        // 3. 手動計算位置與放置
        menuView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measured with unbounded specs to get the full content height before the popup height is
        // chosen.
        int menuHeight = menuView.getMeasuredHeight();

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int anchorY = location[1];

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // 取得可見顯示範圍（螢幕坐標）
        Rect visibleFrame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        int safeTop = visibleFrame.top;
        int safeBottom = visibleFrame.bottom;
        int safeHeight = safeBottom - safeTop;

        // 安全邊距（與彈窗上下各留一點空隙，不貼邊）
        int margin = (int) (8 * displayMetrics.density);

        // 彈窗最大可用高度 = 安全區域高度 - 上下邊距
        int availableHeight = safeHeight - margin * 2;

        // 決定是否需要限制高度（內容超過可用空間時）
        int popupHeight;
        // Example: a visible frame of 2000 px at density 2.0 gives a margin of 16 and an available
        // height of 1968. A 2500 px menu is capped at 1968 and scrolls; a 400 px one wraps.
        if (menuHeight > availableHeight) {
            // 內容高於可用空間：限制彈窗高度，由 ScrollView 處理滾動
            popupHeight = availableHeight;
        } else {
            // 內容未超過可用空間：使用完整內容高度，不限制
            popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // 彈窗與錨點之間的固定間距，與安全邊距相同
        int verticalGap = margin;

        groupContextMenu = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT,
                popupHeight, true);
        // 提高彈窗 elevation
        groupContextMenu.setElevation(16);

        groupContextMenu.setOutsideTouchable(true);
        groupContextMenu.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // 使用系統 Dialog 的進出動畫
        groupContextMenu.setAnimationStyle(android.R.style.Animation_Dialog);

        // 觸發按鈕區塊（錨點）的頂部與底部
        int actionAreaTop = anchorY;
        // Example: an anchor from 1700 to 1800, menu height 400, safe bottom 2000 and margin 16.
        // Below, the menu would start at 1816 and end at 2216, past 1984, so it goes above at 1700
        // - 16 - 400 = 1284. The top clamp then keeps it at least 16 px inside the frame.
        int actionAreaBottom = anchorY + anchorView.getHeight();

        // 計算 Y 位置：優先顯示在錨點下方，空間不足時改為顯示在錨點上方，兩者皆保留 verticalGap 的間距。
        int effectiveHeight = Math.min(menuHeight, availableHeight);
        int popupTop;  // 彈窗頂部位置（螢幕坐標）

        // 嘗試將彈窗頂部放在觸發按鈕行下緣 + verticalGap（向下浮出）
        popupTop = actionAreaBottom + verticalGap;

        // 若向下浮出會超出安全區域下邊界，改為在觸發按鈕行上緣 - verticalGap - 彈窗高度（向上浮出）
        if (popupTop + effectiveHeight > safeBottom - margin) {
            popupTop = actionAreaTop - verticalGap - effectiveHeight;
        }

        // 防止彈窗超出安全區域上邊界
        if (popupTop < safeTop + margin) {
            popupTop = safeTop + margin;
        }

        int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; // TOP 對齊 + 水平置中
        // The computed screen Y is used as the offset from the top, with the menu centred
        // horizontally.
        int yOffset = popupTop;

        // 顯示彈窗
        groupContextMenu.showAtLocation(anchorView, gravity, 0, yOffset);
    }

    /**
     * The action runs only on the positive button; cancel and dismissal do nothing.
     */
    public final void showConfirmAndExecute(String title, String message, Runnable action) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(getString(R.string.text_cancel), null);
        builder.setPositiveButton(getString(R.string.text_confirm), (dialog, which) -> {
            action.run();
        });
        builder.show();
    }

    /**
     * Ends any open swipe on the row first. The sound and group reload run only when groups show
     * task counts.
     */
    @Override
    public void onDelete(Task task) {
        refreshListView();

        executors.diskIO().execute(() -> {
            repository.removeTask(task);

            // 只在群組顯示數量時播放音效並更新群組以顯示新計數
            if (pref.getInt("groupShowNumber") != 0) {
                executors.mainThread().execute(() -> {
                    soundPoolPlayer.playRandomRemoveSound();
                    groupsViewModel.loadGroups(this);
                });
            }
        });
    }

    /**
     * The previous message is cancelled before the new toast is shown.
     */
    @Override
    public void onFailedOrderChange() {
        if (failedOrderChangeMessage != null) failedOrderChangeMessage.cancel();
        failedOrderChangeMessage = Toast.makeText(this, getString(R.string.err_order_condition), Toast.LENGTH_SHORT);
        failedOrderChangeMessage.show();
    }

    // --- 訊息處理 ---

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // EventBus delivers these on the main thread.
        switch (event.getType()) {
            // After a server sync, the refresh arrow and loading overlay close and the groups
            // reload.
            case CHANGED_DATA_FROM_SERVER:
                hideTaskRefreshingArrow();
                hideLoadingProgressView();

                // 刷新群組列表
                if (groupsViewModel != null) {
                    groupsViewModel.loadGroups(this);
                }
                break;
            case PURCHASE_RAD:
                hideAD();
                break;

            case SIGN_OUT_OTHER_DEVICE:
                // The sign-out notice appears only while the screen is in front.
                if (!isPaused) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this,
                            R.style.AlertDialogTheme);
                    builder.setMessage(getString(R.string.dialog_msg_signout_device_from_other));
                    builder.setPositiveButton(getString(R.string.text_confirm), null);
                    builder.show();
                }
                break;
            case RESET_ADD_BUTTON:
                binding.fabAdd.resetPosition();
                break;
            // Colors reload and both color adapters redraw; groups reload too, since group labels
            // use colors.
            case COLOR_CHANGED:
                if (colorsViewModel != null) {
                    colorsViewModel.loadColors();

                    if (colorsListAdapter != null) {
                        colorsListAdapter.notifyDataSetChanged();
                    }
                    if (colorsSearchAdapter != null) {
                        colorsSearchAdapter.notifyDataSetChanged();
                    }

                    // 確保群組列表也獲得更新以反映可能的顏色變化
                    if (groupsViewModel != null) {
                        groupsViewModel.loadGroups(this);
                    }
                }
                break;
            case GROUP_CHANGED:
                if (groupsViewModel != null) {
                    // 群組資料變更時，將需要選取的群組ID存入
                    if (pendingGroupMoveTask == null && event.getData() != null && event.getData().containsKey("groupID")) {
                        // A pending move takes priority, so the event's group ID is kept only when
                        // no move is waiting. The observer selects that group on the reload.
                        pendingGroupID = (String) event.getData().get("groupID");
                    }
                    groupsViewModel.loadGroups(this);
                }
                break;

            case LANGUAGE_CHANGED:
                // Tablets defer the recreate to onResume through pendingLanguageRecreate; phones
                // call LocaleUtil at once.
                if (ScreenUtils.isTabletScreen(this)) {
                    pendingLanguageRecreate = true;
                } else {
                    LocaleUtil.onLocaleChange(this, true);
                }
                break;
            case THEME_CHANGED:
                // Reapplies the theme to the window, every binding and every adapter.
                getWindow().getDecorView().setBackground(ThemeUtil.getInstance().getTaskActivityBackground());
                invalidateStatusBarColor(); // 確保狀態列繪製外觀與當前主題顏色一致
                binding.invalidateAll();
                if (calendarPickerBinding != null) calendarPickerBinding.invalidateAll();
                if (colorPickerBinding != null) colorPickerBinding.invalidateAll();
                if (searchOptionsBinding != null) searchOptionsBinding.invalidateAll();

                if (groupListAdapter != null) groupListAdapter.notifyDataSetChanged();
                if (tasksListAdapter != null) tasksListAdapter.notifyDataSetChanged();
                if (colorsSearchAdapter != null) colorsSearchAdapter.notifyDataSetChanged();
                if (colorsListAdapter != null) colorsListAdapter.notifyDataSetChanged();

                updateSpringAccVisibility();
                break;
            case FONT_CHANGED:
                // Fonts are bound through FontsLoader, so rebinding and redrawing the adapters
                // picks up the new font.
                binding.invalidateAll();

                // 通知適配器字體改變
                if (tasksListAdapter != null) {
                    tasksListAdapter.notifyDataSetChanged();
                }
                if (searchOptionsBinding != null) searchOptionsBinding.invalidateAll();

                // 字體改變時也刷新群組列表
                if (groupListAdapter != null) {
                    groupListAdapter.notifyDataSetChanged();
                }
                break;
            case SHOW_GROUP_SETTING_CHANGED:
                // Events without data are ignored.
                HashMap<String, Object> data = event.getData();
                if (data == null) break;
                handleShowGroupSettingChanged(data);
                break;
            case CLOSE_ALL_ACTIVITY:
                // 只刷新群組資料
                if (groupsViewModel != null) {
                    groupsViewModel.loadGroups(this);
                }
                break;
            // The sort setting changed, so the label is refreshed and the groups reload.
            case SET_FRESH_CONDITION:
                refreshSortButtonText();
                if (groupsViewModel != null) {
                    groupsViewModel.loadGroups(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the field to null even when the menu was not showing.
     */
    public final void dismissGroupContextMenu() {
        if (groupContextMenu != null && groupContextMenu.isShowing()) {
            groupContextMenu.dismiss();
        }
        groupContextMenu = null;
    }

    /**
     * グループ内の期限切れタスクを今日または明日の日付に移動する。
     *
     * @param group   対象のグループ
     * @param isToday 今日に移動する場合はtrue、明日に移動する場合はfalse
     */
    public final void moveOverdueTasksToDate(Group group, boolean isToday) {
        // Moves the group's overdue tasks to the start of today or tomorrow. Each task is saved
        // with updateTask(t, false), then the widget is flagged and one sync runs for the whole
        // batch. With no overdue tasks, nothing is saved, synced or reloaded.
        executors.diskIO().execute(() -> {

            long targetDate;
            if (isToday) {
                targetDate = DateUtils.getTimeAtStartOfTodayInSeconds();
            } else {
                targetDate = DateUtils.getTimeAtStartOfTomorrowInSeconds();
            }

            List<Task> tasks = repository.getOverdueTasksForGroup(group.getGroupID());

            if (tasks != null && !tasks.isEmpty()) {
                // The ymd integer is the yyyyMMdd of the new date, whether today or tomorrow.
                int todayYmd = DateFormatterUtil.getYyyyMMddInt(new Date(targetDate * 1000));
                for (Task t : tasks) {
                    t.setTargetDate(targetDate);
                    t.setYmd(todayYmd);
                    repository.updateTask(t, false);
                }

                // 変更をFirebaseに同期する。
                FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
                FirebaseManager.sharedInstance().syncToServer();

                // UIスレッドでUIを更新する
                executors.mainThread().execute(() -> {
                    // Main-thread follow-up: a sound, group counts, the current group's tasks, and
                    // a widget refresh 300 ms later.
                    soundPoolPlayer.playRandomPenSound();
                    if (groupsViewModel != null) {
                        groupsViewModel.loadGroups(ToDoActivity.this);
                    }
                    if (tasksViewModel != null && currentGroup != null) {
                        tasksViewModel.loadTasks(currentGroup.getGroupID(), true);
                    }
                    BaseApp.sharedInstance().widgetRefreshHandler.sendEmptyMessageDelayed(2, 300);
                });
            }
        });
    }

    /**
     * 明日タスクを今日に移動する。
     *
     * @param group   対象のグループ
     */
    public final void moveTomorrowTasksToToday(Group group) {
        // Moves the group's tasks dated tomorrow to the start of today, saving each one, then
        // syncs once. Nothing happens when there are none.
        executors.diskIO().execute(() -> {

            long targetDate = DateUtils.getTimeAtStartOfTodayInSeconds();

            List<Task> tasks = repository.getTomorrowTasksForGroup(group.getGroupID());

            if (tasks != null && !tasks.isEmpty()) {
                int todayYmd = DateFormatterUtil.getYyyyMMddInt(new Date(targetDate * 1000));
                for (Task t : tasks) {
                    t.setTargetDate(targetDate);
                    t.setYmd(todayYmd);
                    repository.updateTask(t, false);
                }

                // 変更をFirebaseに同期する。
                FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
                FirebaseManager.sharedInstance().syncToServer();

                // UIスレッドでUIを更新する
                executors.mainThread().execute(() -> {
                    soundPoolPlayer.playRandomPenSound();
                    if (groupsViewModel != null) {
                        groupsViewModel.loadGroups(ToDoActivity.this);
                    }
                    if (tasksViewModel != null && currentGroup != null) {
                        tasksViewModel.loadTasks(currentGroup.getGroupID(), true);
                    }
                    BaseApp.sharedInstance().widgetRefreshHandler.sendEmptyMessageDelayed(2, 300);
                });
            }
        });
    }

    /**
     * 今日タスクを明日に移動する。
     *
     * @param group   対象のグループ
     */
    public final void moveTodayTasksToTomorrow(Group group) {
        // Moves the group's tasks dated today to the start of tomorrow, with the same save, sync
        // and refresh steps.
        executors.diskIO().execute(() -> {

            long targetDate = DateUtils.getTimeAtStartOfTomorrowInSeconds();

            List<Task> tasks = repository.getTodayTasksForGroup(group.getGroupID());

            if (tasks != null && !tasks.isEmpty()) {
                int todayYmd = DateFormatterUtil.getYyyyMMddInt(new Date(targetDate * 1000));
                for (Task t : tasks) {
                    t.setTargetDate(targetDate);
                    t.setYmd(todayYmd);
                    repository.updateTask(t, false);
                }

                // 変更をFirebaseに同期する。
                FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
                FirebaseManager.sharedInstance().syncToServer();

                // UIスレッドでUIを更新する
                executors.mainThread().execute(() -> {
                    soundPoolPlayer.playRandomPenSound();
                    if (groupsViewModel != null) {
                        groupsViewModel.loadGroups(ToDoActivity.this);
                    }
                    if (tasksViewModel != null && currentGroup != null) {
                        tasksViewModel.loadTasks(currentGroup.getGroupID(), true);
                    }
                    BaseApp.sharedInstance().widgetRefreshHandler.sendEmptyMessageDelayed(2, 300);
                });
            }
        });
    }

    /**
     * グループ内のすべてのタスクを完了状態にする。
     *
     * @param group   対象のグループ
     */
    public final void markAllComplete(Group group) {
        // The repository marks the group's tasks complete and returns how many changed. With 0
        // there is no sync and no UI refresh.
        executors.diskIO().execute(() -> {
            // 指定したグループ内のすべてのタスクを完了状態にする。
            int updatedTasksCount = repository.markAllTasksComplete(group.getGroupID());
            if (updatedTasksCount == 0) {
                return;
            }
            // 変更をFirebaseに同期する。
            FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
            FirebaseManager.sharedInstance().syncToServer();
            // UIスレッドでUIを更新する
            executors.mainThread().execute(() -> {
                soundPoolPlayer.playRandomPenSound();
                if (groupsViewModel != null) {
                    groupsViewModel.loadGroups(ToDoActivity.this);
                }
                if (tasksViewModel != null && currentGroup != null) {
                    tasksViewModel.loadTasks(currentGroup.getGroupID(), true);
                }
                BaseApp.sharedInstance().widgetRefreshHandler.sendEmptyMessageDelayed(2, 300);
            });
        });
    }

    /**
     * グループ内のすべてのタスクを未完了状態にする。
     *
     * @param group 対象のグループ
     */
    public final void markAllIncomplete(Group group) {
        // The same as markAllComplete in reverse, with the erase sound.
        executors.diskIO().execute(() -> {
            // 指定したグループ内のすべてのタスクを未完了状態にする。
            int updatedTasksCount = repository.markAllTasksIncomplete(group.getGroupID());
            if (updatedTasksCount == 0) {
                return;
            }
            // 変更をFirebaseに同期する。
            FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
            FirebaseManager.sharedInstance().syncToServer();
            // UIスレッドでUIを更新する
            executors.mainThread().execute(() -> {
                soundPoolPlayer.playRandomEraseSound();
                if (groupsViewModel != null) {
                    groupsViewModel.loadGroups(ToDoActivity.this);
                }
                if (tasksViewModel != null && currentGroup != null) {
                    tasksViewModel.loadTasks(currentGroup.getGroupID(), true);
                }
                BaseApp.sharedInstance().widgetRefreshHandler.sendEmptyMessageDelayed(2, 300);
            });
        });
    }

    /**
     * グループ内の完了済みタスクをすべて削除する確認ダイアログを表示する。
     *
     * @param group 対象のグループ
     */
    public final void confirmDeleteDoneTasks(Group group) {

        // Asks before deleting completed tasks. For the done group, every completed task is
        // removed; for other groups, the completed ones among the group's active tasks are
        // removed. The sync and refresh follow.
        String title = group.getTodoListGroupName();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
        builder.setTitle(title);
        builder.setMessage(getString(R.string.dialog_title_delete_all_done_task));
        builder.setNegativeButton(getString(R.string.text_cancel), null);
        builder.setPositiveButton(getString(R.string.text_delete), (dialog, which) -> {
            executors.diskIO().execute(() -> {
                // 指定したグループ内の完了済みタスクをすべて削除する。
                if (group.getGroupID().equals("GROUP_ID_DONE")) {
                    repository.removeCompleteTasks();
                } else {
                    List<Task> targetRows = repository.getAllActiveTasksForGroup(group.getGroupID());
                    for (Task t : targetRows) {
                        if (t.getIsComplete() == 1) {
                            repository.removeTask(t);
                        }
                    }
                }

                // 変更をFirebaseに同期する。
                FirebaseManager.sharedInstance().syncToServer();
                executors.mainThread().execute(() -> {
                    soundPoolPlayer.playRandomRemoveSound();
                    if (groupsViewModel != null) {
                        groupsViewModel.loadGroups(ToDoActivity.this);
                    }
                    if (tasksViewModel != null && currentGroup != null) {
                        tasksViewModel.loadTasks(currentGroup.getGroupID(), true);
                    }
                    BaseApp.sharedInstance().widgetRefreshHandler.sendEmptyMessageDelayed(2, 300);
                });
            });
        });
        AlertDialog dialog = builder.show();
        // The positive button exists only after show, so it is colored red here.
        Button btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btn.setTextColor(ContextCompat.getColor(this, R.color.color_red));
    }

    /**
     * エクスポート形式を選択するダイアログを表示する。
     *
     * @param group 対象のグループ
     */
    public final void showExportFormatDialog(Group group) {
        // Offers plain text or Markdown. which is the item index, so 1 means Markdown.
        String[] formats = {
                getString(R.string.text_export_plain_text),
                getString(R.string.text_export_markdown)
        };
        int[] formatIcons = {
                R.drawable.ic_plain_text_24,
                R.drawable.ic_markdown_24
        };

        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return formats.length;
            }

            @Override
            public Object getItem(int position) {
                return formats[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.dialog_list_item_with_icon, parent, false);
                }
                ImageView icon = convertView.findViewById(R.id.dialogItemIcon);
                TextView text = convertView.findViewById(R.id.dialogItemText);
                icon.setImageResource(formatIcons[position]);
                // The icon tint is a fixed dark gray, not a theme color.
                icon.setImageTintList(ColorStateList.valueOf(0xFF191919));
                text.setText(formats[position]);
                return convertView;
            }
        };

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
        builder.setTitle(getString(R.string.text_export_as_text));
        builder.setAdapter(adapter, (dialog, which) -> {
            boolean useMarkdown = (which == 1);
            performExportGroup(group, useMarkdown);
        });
        builder.setNegativeButton(getString(R.string.text_cancel), null);
        builder.show();
    }

    /**
     * グループのタスクを選択した形式でエクスポートする。
     *
     * @param group        対象のグループ
     * @param useMarkdown  Markdown形式の場合はtrue、プレーンテキストの場合はfalse
     */
    public final void performExportGroup(Group group, boolean useMarkdown) {
        // Reads the group's tasks on the disk thread and shows a toast when there are none. Dates
        // are left out for the today and tomorrow groups. The text is shared through a chooser
        // whose title includes the task count.
        executors.diskIO().execute(() -> {
            // テキストに変換する対象のタスクを取得する。
            List<Task> tasks = repository.getTasksForExport(group.getGroupID());
            if (tasks == null || tasks.isEmpty()) {
                executors.mainThread().execute(() ->
                        Toast.makeText(ToDoActivity.this,
                                getString(R.string.text_export_no_tasks),
                                Toast.LENGTH_SHORT).show());
                return;
            }

            String groupTitle = group.getTodoListGroupName();
            boolean showDate = !(group.getGroupID().equals("GROUP_ID_TODAY")
                    || group.getGroupID().equals("GROUP_ID_TOMORROW"));

            String result;
            if (useMarkdown) {
                result = formatTasksAsMarkdown(groupTitle, tasks, showDate);
            } else {
                result = formatTasksAsPlainText(groupTitle, tasks, showDate);
            }

            // 完了済みの数をカウントする。
            int completedCount = 0;
            for (Task t : tasks) {
                if (t.getIsComplete() == 1) {
                    completedCount++;
                }
            }
            String shareSubtitle = String.format(
                    getString(R.string.text_export_share_subtitle), tasks.size());
            String finalResult = result;

            executors.mainThread().execute(() -> {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, groupTitle);
                shareIntent.putExtra(Intent.EXTRA_TEXT, finalResult);
                startActivity(Intent.createChooser(shareIntent, shareSubtitle));
            });
        });
    }

    /**
     * タスクリストをプレーンテキスト形式に変換する。
     *
     * @param title    グループのタイトル
     * @param tasks    タスクのリスト
     * @param showDate 期日を表示する場合はtrue、表示しない場合はfalse
     * @return フォーマットされたプレーンテキストの文字列
     */
    public final String formatTasksAsPlainText(String title, List<Task> tasks, boolean showDate) {
        // Output is a bracketed title, a divider line, one line per task with a checked or empty
        // box and an optional date in parentheses, another divider, and a completed-of-total line.
        // Example: "☐ Call (3.5)".
        StringBuilder sb = new StringBuilder();
        sb.append("[ ").append(title).append(" ]\n");
        sb.append("\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n");

        DateFormat dateFormat = new SimpleDateFormat(getExportDatePattern(), Locale.getDefault());

        int completedCount = 0;
        for (Task t : tasks) {
            boolean isCompleted = (t.getIsComplete() == 1);
            if (isCompleted) completedCount++;
            sb.append(isCompleted ? "☑ " : "☐ ");
            sb.append(t.getItemText() != null ? t.getItemText() : "");

            // A date is added only when dates are shown and the task has a positive target date.
            // Null text becomes empty.
            if (showDate && t.getIsTargetDate() == 1 && t.getTargetDate() > 0) {
                sb.append(" (").append(dateFormat.format(new Date(t.getTargetDate() * 1000))).append(")");
            }
            sb.append("\n");
        }

        sb.append("\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n");
        sb.append(String.format(getString(R.string.text_export_stats), completedCount, tasks.size()));

        return sb.toString();
    }

    /**
     * タスクリストをMarkdown形式に変換する。
     *
     * @param title    グループのタイトル
     * @param tasks    タスクのリスト
     * @param showDate 期日を表示する場合はtrue、表示しない場合はfalse
     * @return フォーマットされたMarkdown形式の文字列
     */
    public final String formatTasksAsMarkdown(String title, List<Task> tasks, boolean showDate) {
        // Markdown output: a heading, one task-list item per task with [x] for completed, an
        // optional date in inline code, a rule, and the completed-of-total line. Example: "- [x]
        // Buy milk `3.5 Tue`".
        StringBuilder sb = new StringBuilder();
        sb.append("# ").append(title).append("\n\n");

        DateFormat dateFormat = new SimpleDateFormat(getExportDatePattern(), Locale.getDefault());

        int completedCount = 0;
        for (Task t : tasks) {
            boolean isCompleted = (t.getIsComplete() == 1);
            if (isCompleted) completedCount++;

            sb.append(isCompleted ? "- [x] " : "- [ ] ");
            sb.append(t.getItemText() != null ? t.getItemText() : "");
            if (showDate && t.getIsTargetDate() == 1 && t.getTargetDate() > 0) {
                sb.append(" `").append(dateFormat.format(new Date(t.getTargetDate() * 1000))).append("`");
            }
            sb.append("\n");
        }
        sb.append("\n---\n");
        sb.append(String.format(getString(R.string.text_export_stats), completedCount, tasks.size()));

        return sb.toString();
    }

    /**
     * エクスポート用の日付のフォーマットを取得する。
     *
     * @return 日付フォーマットの文字列
     */
    public final String getExportDatePattern() {
        // The order of month and day comes from dateDisplayType, with unknown values using "M.d".
        // A weekday suffix is added when the weekday preference is 1. Example: type 3 with the
        // weekday on gives "d/M EEE".
        String patternDate;
        int dateType = pref.getInt("dateDisplayType");
        switch (dateType) {
            case 2:
                patternDate = "M/d";
                break;
            case 1:
                patternDate = "d.M";
                break;
            case 3:
                patternDate = "d/M";
                break;
            default:
                patternDate = "M.d";
                break;
        }

        int weekdayType = pref.getInt("weekday");
        if (weekdayType == 1) {
            return patternDate + " EEE";
        } else {
            return patternDate;
        }
    }

    @Override
    public void onClose() {
        // 特に処理なし
    }
}
