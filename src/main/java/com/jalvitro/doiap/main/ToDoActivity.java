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

public class ToDoActivity extends BaseActivity implements TaskEditActionListener, TasksAdapter.TasksAdapterDataSource {

    public ActivityTodoBinding binding;
    public ColorsAdapter colorsListAdapter;
    public ColorsAdapter colorsSearchAdapter;
    public GroupsAdapter groupListAdapter;
    public TasksAdapter tasksListAdapter;
    public GroupsViewModel groupsViewModel;
    public TasksViewModel tasksViewModel;
    public ColorsViewModel colorsViewModel;
    public AppExecutors executors;
    public DataRepository repository;
    public PreferencesManager pref;
    public Group currentGroup;
    public Task originalTask;
    public Task targetTask;
    public ValueAnimator showGroupListAnimator;
    public ValueAnimator hideGroupListAnimator;
    public StaggeredGridLayoutManager colorSearchLayoutManager;
    public PopupWindow groupContextMenu;
    public SoundPoolPlayer soundPoolPlayer;

    // 언어 변경 재시작 플래그
    public boolean pendingLanguageRecreate = false;

    public PopupWindow colorPickerDialog;
    public PopupColorPickerBinding colorPickerBinding;

    public InputMethodManager imm;
    public boolean isSearchShowing = false;
    public boolean isHideDoneTaskOnSearch = false;
    public boolean isColorFilterShowing = true;
    public Toast closeToast;
    public Toast failedOrderChangeMessage;

    public final BroadcastReceiver dateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onDeviceDateChanged();
        }
    };

    public PopupWindow searchOptionPopupWindow;
    public PopupSearchOptionsBinding searchOptionsBinding;

    public CalendarPickerPopupWindow calendarPopupWindow;
    public PopupCalendarPickerBinding calendarPickerBinding;

    public DateTimePickerPopupWindow alarmPickerPopupWindow;
    public PopupAlarmPickerBinding alarmPickerBinding;

    public boolean dateChanged = false;
    public boolean colorChanged = false;

    public String lastKnownDate;  // yyyyMMdd 형식으로 현재 날짜 저장
    public String pendingGroupID = null;
    public Task pendingGroupMoveTask = null;
    public ActivityResultLauncher<Intent> groupAddLauncher;
    public ActivityResultLauncher<Intent> groupSelectLauncher;

    public boolean inProgress = false;
    public boolean isPaused = false;

    public boolean isKeyboardShowing = false;
    public boolean isKeyboardShowingByGlobalLayout = false;

    // Keyboard 높이 관련 변수
    public int baseSwipeBottomPadding = 0;
    public int keyboardHeight = 0;
    public int baseListBottomPadding = 0;
    public int lastItemBottomSpacerPx = 0;

    public long backKeyPressedTime = 0;
    public int keyboardAccHeight = -1;
    public int searchViewHeight = -1;
    public int colorFilterHeight = -1;

    // activity resume 이전에 onNewIntent 되는 상황에 대응
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent keeps the previous one. setIntent makes handleIntent in onResume read the
        // newest intent instead of the one that started the activity.
        if (intent != null) {
            setIntent(intent);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped with the stored language before anything is inflated, so
        // every resource lookup uses that locale.
        Context context = BaseAppContextWrapper.wrap(newBase, LocaleUtil.getLanguage());
        super.attachBaseContext(context);
    }

    /**
     * Both result launchers are registered before super.onCreate, because registration has to
     * happen before the activity reaches STARTED. Registering later throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        groupAddLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Intent data = result.getData();
                        // A result without a "groupID" extra is ignored. When one is present, the
                        // ID is kept in pendingGroupID and the groups are reloaded, but no group
                        // is selected here.
                        if (data.getExtras() != null && data.getExtras().getString("groupID") != null) {
                            pendingGroupID = data.getExtras().getString("groupID", null);
                            if (groupsViewModel != null) {
                                groupsViewModel.loadGroups(ToDoActivity.this);
                            }
                        }
                    }
                }
        );
        groupSelectLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Intent data = result.getData();
                        if (data.getExtras() != null && data.getExtras().getString("groupID") != null) {
                            String groupID = data.getExtras().getString("groupID", null);
                            List<Group> currentGroups = this.groupListAdapter.getGroupList();
                            // If the adapter has no groups yet, the returned ID cannot be matched,
                            // so the result is dropped rather than kept for later.
                            if (groupID == null || currentGroups == null || currentGroups.isEmpty()) {
                                return;
                            }
                            Group selectedGroup = null;
                            // This is a linear search by ID. An ID that is not in the current list
                            // leaves the selection unchanged.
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
        super.onCreate(savedInstanceState);
        // 1. 데이터 바인딩 설정
        binding = DataBindingUtil.setContentView(this, R.layout.activity_todo);
        // 3. EventBus 등록
        EventBus.getDefault().register(this);
        // 4. 날짜 변경 리시버 등록

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // Date and timezone changes are system broadcasts, so they still reach this receiver while
        // it is registered as not exported.
        ContextCompat.registerReceiver(this, dateChangedReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // 5. 현재 날짜 저장
        lastKnownDate = DateFormatterUtil.getTodayYyyyMMdd();

        getWindow().getDecorView().setBackground(ThemeUtil.Companion.getInstance().getTaskActivityBackground());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        });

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

        // Ads are initialized only when the flavor is not paid.
        requestReviewInfo();

        // 광고 초기화
        if (!FlavorManager.sharedInstance().isPaid()) {
            AdManager.getInstance().initAd(BaseApp.sharedInstance(), this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 언어 변경 재시작 체크
        if (pendingLanguageRecreate) {
            // The flag is cleared before recreate(), so a second onResume on this instance does
            // not recreate again. Returning skips the rest, since the activity is about to be
            // rebuilt.
            pendingLanguageRecreate = false;
            LocaleUtil.onLocaleChange(this, false);
            recreate();
            return;
        }

        // 터치 차단 flag 해제
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The background and status bar are reapplied on every resume, so a theme change made
        // while paused shows up here.
        getWindow().getDecorView().setBackground(ThemeUtil.Companion.getInstance().getTaskActivityBackground());
        invalidateStatusBarColor();

        if (pendingGroupMoveTask != null) {
            // 약간의 delay 후에 실행
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // The task is checked again inside the delayed runnable because the field may be
                // cleared during the 300 ms wait. It is nulled before onGroupMove, so a later
                // resume cannot run the same move twice.
                if (pendingGroupMoveTask != null) {
                    Task task = pendingGroupMoveTask;
                    pendingGroupMoveTask = null;
                    onGroupMove(task);
                }
            }, 300);
        }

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
        // Keyboard accessory popups and the accessory bar are closed on pause, so the activity
        // never comes back with the bar shown over a hidden keyboard.
        hideAllKeyboardAccessoryPopups();
        if (binding.keyboardAcc.getVisibility() == View.VISIBLE) {
            binding.etInputTask.clearFocus();
            hideKeyboardAccView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        completeAutoDelete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        // unregisterReceiver throws if the receiver is not registered, and that case is ignored.
        try {
            unregisterReceiver(dateChangedReceiver);
        }
        catch (Exception ignored) {}

        // Binding variables are cleared so the binding no longer references the loaders, view
        // models or callbacks of this activity.
        binding.setFontsLoader(null);
        binding.setThemeUtil(null);
        binding.setGroupsViewModel(null);
        binding.setTasksViewModel(null);
        binding.setDoBack(null);

        if (groupsViewModel != null) {
            groupsViewModel.getGroupList().removeObservers(this);
            groupsViewModel.getChangeGroupEvent().removeObservers(this);
            groupsViewModel.destory();
        }
        groupsViewModel = null;
        if (groupListAdapter != null) {
            // Adapters are detached from the RecyclerViews before the fields are nulled, so the
            // views no longer hold them.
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
        if (soundPoolPlayer != null) {
            // The sound pool is released before the reference is dropped. Nulling the field alone
            // would not free its native resources.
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
            hideSearchView();
            return;
        }

        // 4순위: EditText 포커스 제거
        if (binding.etInputTask.hasFocus()) {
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
        // Only one popup is closed per back press, in this order: color picker, search options,
        // calendar, alarm.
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
        if (binding.keyboardAcc.getVisibility() == View.VISIBLE) {
            DLog.d("handleBackPress - Hiding keyboard and keyboard acc, ending input process");
            binding.etInputTask.clearFocus();
            // The soft keyboard is hidden explicitly, since clearing focus alone does not close
            // it.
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
        // A second back press within 2000 ms of the first finishes the activity. For example, a
        // press at 10000 ms followed by one at 11500 ms exits, but one at 12500 ms only shows the
        // toast again and restarts the window. Because backKeyPressedTime starts at 0, the first
        // press always shows the toast.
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
        if (closeToast != null) {
            closeToast.cancel();
            closeToast = null;
        }
        // Resetting the time to 0 means any touch after the toast requires two fresh back presses
        // to exit.
        backKeyPressedTime = 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN cancels the toast, so a gesture does it once. The event is always
        // passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            cancelBackKeyToast();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Left Ctrl up and down are consumed here, and only the left key is tracked for the Ctrl+N
        // shortcut.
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
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(@NonNull @NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The input allows 5 lines in portrait. In landscape it allows 5 on tablets and 3 on other
        // screens.
        if (isOrientationPortrait()) {
            binding.etInputTask.setMaxLines(5);
        }
        else {
            int limitLines = ScreenUtils.isTabletScreen(this) ? 5 : 3;
            binding.etInputTask.setMaxLines(limitLines);
        }
        colorsListAdapter.clearTargetTaskColorList();

        // Movable menus, the search filter layout and every popup are reset or closed instead of
        // being kept across the configuration change.
        resetMovableMenus();
        resetSearchFilterLayout();
        hideCalendarDialog();
        hideAlarmPickerDialog();
        hideColorPickerDialog();
        dismissGroupContextMenu();

        binding.fabAdd.resetPosition();
        // The floating button stays hidden if the change arrives while paused.
        if (isPaused) {
            hideFloatingButton();
        }
    }
}
