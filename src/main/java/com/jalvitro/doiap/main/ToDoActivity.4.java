package com.jalvitro.doiap.main;
import android.appwidget.AppWidgetManager;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalvitro.databinding.ActivityTodoBinding;
import com.jalvitro.databinding.PopupAlarmPickerBinding;
import com.jalvitro.databinding.PopupSearchOptionsBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseActivity;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.tasks.TasksAdapter;
import com.jalvitro.doiap.main.tasks.TasksViewModel;
import com.jalvitro.doiap.main.tasks.colors.ColorsAdapter;
import com.jalvitro.doiap.main.tasks.groups.GroupsAdapter;
import com.jalvitro.doiap.main.tasks.groups.GroupsViewModel;
import com.jalvitro.doiap.main.tasks.todolist.TaskEditActionListener;
import com.jalvitro.doiap.main.ui.popup.DateTimePickerPopupWindow;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.DateFormatterUtil;
import com.jalvitro.doiap.main.util.DateUtils;
import com.jalvitro.doiap.main.util.FontsLoader;
import com.jalvitro.doiap.main.util.SoundPoolPlayer;
import com.jalvitro.doiap.main.util.ThemeUtil;
import com.jalvitro.doiap.main.widget.WidgetPreferenceUtil;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Main to-do screen: task input, search, alarm picker and widget launch handling, with database
 * work on the disk executor and UI work on the main thread.
 */
public class ToDoActivity extends BaseActivity implements TaskEditActionListener, TasksAdapter.TasksAdapterDataSource {

    public ActivityTodoBinding          binding;
    public TasksViewModel               tasksViewModel;
    public GroupsViewModel              groupsViewModel;
    public TasksAdapter                 tasksListAdapter;
    public GroupsAdapter                groupListAdapter;
    public Group                        currentGroup;
    public Task                         targetTask;
    public InputMethodManager           imm;
    public SoundPoolPlayer              soundPoolPlayer;
    public PreferencesManager           pref;
    public AppExecutors                 executors;
    public DataRepository               repository;

    public PopupAlarmPickerBinding      alarmPickerBinding;
    public DateTimePickerPopupWindow    alarmPickerPopupWindow;

    public PopupSearchOptionsBinding    searchOptionsBinding;
    public PopupWindow                  searchOptionPopupWindow;

    public ColorsAdapter                colorsSearchAdapter;

    /**
     * Gates searching in afterTextChanged.
     */
    public boolean isSearchShowing = false;
    public boolean isHideDoneTaskOnSearch = false;

    public boolean isColorFilterShowing = true;

    // repeat recurring task
    public String  lastKnownDate;      // track device date change
    /**
     * Snapshot of the task before editing; compared with the edited copy to decide whether
     * recurring edits ask the user.
     */
    public Task    originalTask;       // 반복 업데이트를 위한 기존 임시 저장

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

    public final void initializeSearchView() {

        // toggle search show / hide
        binding.btnHideSearch.setOnClickListener(v -> { if (isSearchShowing) hideSearchView(); });

        // 키보드 액션은 완료(done), 전체화면 입력 모드는 사용하지 않는다.
        binding.etInputSearch.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_FULLSCREEN);
        binding.etInputSearch.setDefaultFocusHighlightEnabled(true);  // 기본 강조 표시 활성화
        binding.etInputSearch.setOnFocusChangeListener((v, hasFocus) -> {
            // Gaining focus runs the search with the current text, color and done-task option.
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
                binding.btnSearchClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                // The clear button follows the text even while search is hidden; searching only
                // happens while it is shown.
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
            if (isColorFilterShowing) {
                hideColorFilterView();
            } else {
                showColorFilterView();
            }
        });
    }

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
        // Touches outside the popup close it.
        searchOptionPopupWindow.setOutsideTouchable(true);
    }

    ////////////////////////////////////////////////////////

    public void handleLaunchIntent(int appWidgetId) {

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

            // When no group carries the resolved ID, nothing is selected and the current selection
            // stays.
            for(Group g : groups) {

                if (g.getGroupID().equals(widgetGroupID)) {
                    // select group
                    groupListAdapter.setSelectedGroup(g);

                    break;
                }
            }
        }
    }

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

        // Checked after the remapping above, so a hidden Today, Tomorrow or Overdue group that
        // fell back to All or default uses the stored defaultDateSet instead.
        if (widgetGroupID.equals("GROUP_ID_TODAY") || widgetGroupID.equals("GROUP_ID_OVERDUE")) {
            targetDateSet = 2;
        } else if (widgetGroupID.equals("GROUP_ID_TOMORROW")) {
            targetDateSet = 3;
        }

        onNewTask(targetDateSet);
    }

    public void addNewLineToInputTask() {

        int cursorPosition = binding.etInputTask.getSelectionStart();
        // At the start of the text no line break is inserted.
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
     * New tasks are built on targetTask and saved on the disk thread; empty or blank input is
     * ignored.
     */
    public void taskItemMake() {

        String trimmedText = binding.etInputTask.getText().toString().trim();

        if (trimmedText.isEmpty()) {
            return;
        }

        // DB
        executors.diskIO().execute(() -> {

            String newTaskGroupID = currentGroup.getGroupID();

            // validation
            if (newTaskGroupID == null        || newTaskGroupID.equals("GROUP_ID_ALL")   || newTaskGroupID.equals("GROUP_ID_TODAY")  || newTaskGroupID.equals("GROUP_ID_TOMORROW") ||
                              newTaskGroupID.equals("GROUP_ID_OVERDUE") || newTaskGroupID.equals("GROUP_ID_DONE") || newTaskGroupID.equals("GROUP_ID_ADD")) {
                newTaskGroupID = "defaultGroupID";
            }

            targetTask.setItemID(repository.makeItemID());
            targetTask.setItemText(trimmedText);
            // Creation time is stored in seconds, not milliseconds.
            targetTask.setCreatedDate(new Date().getTime() / 1000);
            targetTask.setSeq(repository.nextTaskSeq());
            targetTask.setGroupID(newTaskGroupID);
            targetTask.setUuid(repository.getUUID());

            // 만약 푸시 할려는 날짜가 vaild하지 않으면 pushDate 0으로 셋팅 isPush 0으로 셋팅
            if (targetTask.getIsPush() == 1  &&  targetTask.getPushDate() < System.currentTimeMillis() / 1000) {
                targetTask.setIsPush(0);
                targetTask.setPushDate(0L);
            }

            // The task row is written first; the alarm sync mark below refers to its item ID.
            repository.addTask(targetTask);

            // 알람이 설정되어 있으면 알람 동기화가 필요하다고 표시
            if (targetTask.getIsPush() == 1  &&  targetTask.getPushDate() != 0) {
                repository.setNeedAlarmSync(targetTask.getItemID());
            }

            // main thread
            executors.mainThread().execute(() -> {

                soundPoolPlayer.playRandomPenSound();
                resetState(true);
            });

            // 그룹뷰 텍스트 갯수 라벨 리프레쉬 필요합니다.
            groupsViewModel.loadGroups(this);

            // 위젯 refresh
            BaseApp.sharedInstance().widgetRefreshHandler.sendEmptyMessageDelayed(2, 300L);
        });
    }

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
                    // The dialog must be built on the main thread; the chosen update goes back to
                    // the disk thread.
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
     * Moves a single task, then reloads and refreshes the list on the main thread.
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

    public final void showRepeatEditDialog(Task task, String newContent, String groupID) {

        String[] items = {
                getString(R.string.text_repeat_this_only),
                getString(R.string.text_repeat_all_future),
                getString(R.string.text_repeat_dont_ask_again)
        };

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);

        builder.setTitle(R.string.dialog_msg_repeat_edit);

        builder.setItems(items, (dialog, which) -> {
            // Cases follow the order of items above; reordering the array changes what each choice
            // does.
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
                    // Saved before the update so later edits skip the dialog in taskItemUpdate.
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
     * Runs on the disk thread; UI work is posted to the main thread.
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
     * The repeat rule is updated before the task so future occurrences take the new text, group,
     * color and top flag; without a rule only the task changes.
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

    public final void showRepeatMoveGroupDialog(Task task, String targetGroupID) {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);

        builder.setTitle(R.string.text_repeat_move_group);
        builder.setMessage(getString(R.string.dialog_msg_repeat_edit));

        // Positive moves this occurrence only; neutral also moves the repeat rule.
        builder.setPositiveButton(getString(R.string.text_repeat_this_only), (dialog, which) -> {

            setTaskGroupID(task, targetGroupID);
        });
        builder.setNeutralButton(getString(R.string.text_repeat_all_future), (dialog, which) -> {

            setTaskAndRepeatGroupID(task, targetGroupID);
        });
        builder.show();
    }

    public final void setTaskAndRepeatGroupID(Task task, String targetGroupID) {

        executors.diskIO().execute(() -> {

            // Without a repeat rule only the task is moved.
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
        // Already focused: no new focus request and no keyboard call.
        if (binding.etInputTask.hasFocus()) return;

        binding.etInputTask.requestFocus();
        imm.showSoftInput(binding.etInputTask, InputMethodManager.SHOW_IMPLICIT);
    }

    public void onNewTask(int dateSet) {

        // 이미 포커스되어 있다면 종료
        if (binding.etInputTask.hasFocus()) {
            return;
        }

        binding.etInputTask.requestFocus();

        // 키보드는 약간의 딜레이 후에 표시
        binding.etInputTask.postDelayed(() -> imm.showSoftInput(binding.etInputTask, InputMethodManager.SHOW_IMPLICIT), 400);
        // Cleared first, so a dateSet other than 2 or 3 leaves the new task without a date.
        resetTargetTaskTargetDate();

        if (dateSet == 2) {                             // Today

            long timeAtStartOfTodayInSeconds = DateUtils.getTimeAtStartOfTodayInSeconds();
            setTargetTaskTargetDate(timeAtStartOfTodayInSeconds);

        } else if (dateSet == 3) {                      // Tomorrow

            long timeAtStartOfTodayInSeconds = DateUtils.getTimeAtStartOfTodayInSeconds();
            // One day in seconds past start of today, e.g. 1,700,000,000 gives 1,700,086,400.
            setTargetTaskTargetDate(timeAtStartOfTodayInSeconds + TimeUnit.DAYS.toSeconds(1));
        }
    }

    public final void migrationYMDFromTargetDate() {

        executors.diskIO().execute(() -> BaseApp.sharedInstance().getRepository().migrationYMDFromTargetDate());
    }

    // 지난 할일들의 알람을 해제합니다.
    public final void setAlarmOffOutdatedTasks() {

        executors.diskIO().execute(() -> BaseApp.sharedInstance().getRepository().setAlarmOffOutdatedTasks());
    }

    public final void checkReoccurTask() {

        // 1. 최근 앱을 켠 날짜가 오늘이 아니면 반복 할일을 확인한다.
        String latestOpenDate = pref.getString("latestOpenDate", null);
        String todayDate      = DateFormatterUtil.getTodayYyyyMMdd();

        // Dates are yyyyMMdd strings; no stored date, as on first run, also starts the repeat
        // check.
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

        lastKnownDate = DateFormatterUtil.getTodayYyyyMMdd();

        // refresh groups
        if (groupsViewModel != null) {
            groupsViewModel.loadGroups(this);
        }

        // refresh visible tasks
        if (tasksListAdapter != null) {
            // Rows are rebound without reloading data, so labels that depend on today are shown
            // again.
            tasksListAdapter.notifyDataSetChanged();
        }
    }
}
