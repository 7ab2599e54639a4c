package com.jalvitro.doiap.main;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.jalvitro.databinding.ActivityTodoBinding;
import com.jalvitro.databinding.PopupCalendarPickerBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseActivity;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.settings.SettingActivity;
import com.jalvitro.doiap.main.settings.group.edit.GroupEditFragment;
import com.jalvitro.doiap.main.tasks.TasksAdapter;
import com.jalvitro.doiap.main.tasks.TasksViewModel;
import com.jalvitro.doiap.main.tasks.colors.ColorsAdapter;
import com.jalvitro.doiap.main.tasks.colors.ColorsViewModel;
import com.jalvitro.doiap.main.tasks.groups.GroupListDecoration;
import com.jalvitro.doiap.main.tasks.groups.GroupsAdapter;
import com.jalvitro.doiap.main.tasks.groups.GroupsViewModel;
import com.jalvitro.doiap.main.tasks.todolist.SwipeDragCallback;
import com.jalvitro.doiap.main.tasks.todolist.TaskEditActionListener;
import com.jalvitro.doiap.main.ui.popup.CalendarPickerPopupWindow;
import com.jalvitro.doiap.main.util.DLog;
import com.jalvitro.doiap.main.util.DateUtils;
import com.jalvitro.doiap.main.util.FontsLoader;
import com.jalvitro.doiap.main.util.ScreenUtils;
import com.jalvitro.doiap.main.util.SmoothScrollLinearLayoutManager;
import com.jalvitro.doiap.main.util.ThemeUtil;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 *
 * 기본적 Task 처리를 하는 화면
 * TodoActivity
 */
public class ToDoActivity extends BaseActivity
        implements TaskEditActionListener, TasksAdapter.TasksAdapterDataSource {
    public ActivityTodoBinding binding;

    public GroupsViewModel groupsViewModel;
    public GroupsAdapter groupListAdapter;
    public TasksViewModel tasksViewModel;
    public TasksAdapter tasksListAdapter;
    public ColorsViewModel colorsViewModel;
    public ColorsAdapter colorsListAdapter;
    public ColorsAdapter colorsSearchAdapter;

    public ActivityResultLauncher<Intent> groupAddLauncher;
    public InputMethodManager imm;

    public PopupWindow colorPickerDialog;
    public StaggeredGridLayoutManager colorSearchLayoutManager;
    public PopupCalendarPickerBinding calendarPickerBinding;
    public CalendarPickerPopupWindow calendarPopupWindow;

    public Group currentGroup;
    public Task targetTask;
    public boolean isSearchShowing = false;
    /**
     * Set once the user picks a date or color, so a group switch doesn't overwrite it.
     */
    public boolean dateChanged = false;
    public boolean colorChanged = false;
    /**
     * Read once by the group list observer, then cleared.
     */
    public String pendingGroupID = null;
    public Task pendingGroupMoveTask = null;

    /**
     * -1 until the bar has been measured.
     */
    public int keyboardAccHeight = -1;

    /**
     * Group List 화면 UI 초기화, 그룹 리스트 Event Listener 등록, 그룹 로드
     * */
    public final void initializeGroupListView() {
        groupsViewModel = new ViewModelProvider(this).get(GroupsViewModel.class);
        groupsViewModel.getChangeGroupEvent().observe(this, groupIDEvent -> {
            String groupID = groupIDEvent.getContentIfNotHandled();
            if (groupID != null) {
                List<Group> groupList = groupsViewModel.getGroupList() != null ? groupsViewModel.getGroupList().getValue() : null ;
                if (groupList != null) {
                    // If no group matches the ID, the first group is used.
                    int groupIndex = 0;
                    for (int i = 0; i < groupList.size(); i++) {
                        if (groupList.get(i).getGroupID().equals(groupID)) {
                            groupIndex = i;
                            break;
                        }
                    }
                    currentGroup = groupList.get(groupIndex);
                    binding.listGroup.getLayoutManager().smoothScrollToPosition(binding.listGroup, null, groupIndex);

                    // Only a user group, not one of the built-in views, passes its color to the
                    // draft task, and only while the user hasn't picked a color, so an explicit
                    // choice always wins.
                    if (currentGroup != null && !colorChanged && !currentGroup.getGroupID().equals("GROUP_ID_ALL") && !currentGroup.getGroupID().equals("GROUP_ID_TODAY")
                            && !currentGroup.getGroupID().equals("GROUP_ID_TOMORROW") && !currentGroup.getGroupID().equals("GROUP_ID_OVERDUE") && !currentGroup.getGroupID().equals("GROUP_ID_DONE")) {
                        if (targetTask != null) {
                            targetTask.setColor(currentGroup.getColor());
                            setKeyboardAccColor();
                        }
                    }

                    // Switching group changes the draft's date only while the user hasn't set one;
                    // TODAY and OVERDUE both use the start of today, TOMORROW adds 86,400 seconds,
                    // and ALL and DONE leave the date alone.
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
                    // During search the selection and draft task still update above, but the task
                    // list is not reloaded.
                    if (isSearchShowing) return;
                    boolean isDoneGroup = currentGroup != null && "GROUP_ID_DONE".equals(currentGroup.getGroupID());
                    tasksListAdapter.setDoneGroup(isDoneGroup);
                    // When the add placeholder is the only entry, tasks load with a null group ID.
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



        // Tablets use a vertical list with drag and swipe; phones use a horizontal, centered list
        // without them.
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

        // Picks the group after each update: forced ALL, then a pending ID, then a pending move,
        // then the current group, then the first, or a new ALL when the list is empty.
        groupsViewModel.getGroupList().observe(this, groupList -> {
            if (groupList == null) return;
            groupListAdapter.replaceData(groupList);
            binding.fabAdd.resetPosition();
            if (ScreenUtils.isTabletScreen(this)) {
                // Posted so the scroll range and height are read after the new items are laid out.
                binding.listGroup.post(() -> {
                    int bottomPadding = 0;
                    if (binding.listGroup.computeVerticalScrollRange() > binding.listGroup.getHeight()) {
                        // Extra bottom space appears only when the list overflows, e.g. 40 dp at
                        // density 2.0 is 80 px.
                        bottomPadding = (int)(40 * getResources().getDisplayMetrics().density);
                    }
                    // Padding is set only when it changes, to avoid a needless layout pass.
                    if (binding.listGroup.getPaddingBottom() != bottomPadding) {
                        binding.listGroup.setPadding(binding.listGroup.getPaddingLeft(), binding.listGroup.getPaddingTop(), binding.listGroup.getPaddingRight(), bottomPadding);
                    }
                });
            }
            // With groups hidden, ALL is always forced and any pending group ID is dropped; a
            // pending move task is kept for a later update.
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
            if (pendingGroupID != null) {
                // The ID is cleared before the search, so it is used once; if no group matches,
                // the branches below run.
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
            if (pendingGroupMoveTask != null) {
                Task moveTask = pendingGroupMoveTask;
                pendingGroupMoveTask = null;
                // The move runs 300 ms after this list update.
                new Handler(Looper.getMainLooper()).postDelayed(() -> onGroupMove(moveTask), 300);
                return;
            }
            if (null != currentGroup && currentGroup.getGroupID() != null && !currentGroup.getGroupID().equals("GROUP_ID_ADD")) {
                int selectedIdx = -1;
                for (int i = 0; i < groupList.size(); i++) {
                    if (groupList.get(i).getGroupID().equals(currentGroup.getGroupID())) {
                        selectedIdx = i;
                        break;
                    }
                }
                // If the current group is no longer in the list, the first group is selected
                // instead.
                currentGroup = groupList.get(selectedIdx >= 0 ? selectedIdx : 0);
                groupListAdapter.setSelectedGroup(currentGroup);
                return;
            }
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
        // Both observers are registered before loading starts, so the first list goes through
        // them.
        groupsViewModel.loadGroups(this);
        invalidateHeaderAndGroupListView();
    }

    /**
     * 팝업에 있는 본래 색상 관련 메소드(클릭 시 팝업 닫기)
     */
    public final void initializeColorListView() {
        colorsViewModel = new ViewModelProvider(this).get(ColorsViewModel.class);

        colorsListAdapter = new ColorsAdapter(this, this,
                ColorsAdapter.COLOR_LIST_TYPE.POPUP, colorsViewModel);
        colorsListAdapter.setColorPopupItemListener(color -> {
            // Picks made with no draft task are ignored.
            if (targetTask == null) return;
            colorChanged = true;
            targetTask.setColor(color.getColor());
            targetTask.setColorSort(color.getColorSort());
            setKeyboardAccColor();
            hideColorPickerDialog();
        });

        colorsSearchAdapter = new ColorsAdapter(this, this,
                ColorsAdapter.COLOR_LIST_TYPE.SEARCH, colorsViewModel);
        colorsSearchAdapter.setColorSearchItemListener(color -> {
            if (color == null) {
                binding.containerSelectedFilter.ivSelectedFilter.setVisibility(View.GONE);
            }
            if (color != null) {
                Drawable colorDrawable = ThemeUtil.Companion.getInstance().getSearchColorLabel(this, color.getColor());
                binding.containerSelectedFilter.ivSelectedFilter.setBackground(colorDrawable);
            }
            // Setting the same text makes text-change listeners on the search field run again with
            // the new color filter.
            binding.etInputSearch.setText(binding.etInputSearch.getText().toString());
            colorsSearchAdapter.notifyDataSetChanged();
        });

        // Eight columns.
        colorSearchLayoutManager = new StaggeredGridLayoutManager(8, RecyclerView.VERTICAL);
        binding.listSearchColorFilter.setLayoutManager(colorSearchLayoutManager);
        binding.listSearchColorFilter.setAdapter(colorsSearchAdapter);

        colorsViewModel.getColorsList().observe(this, colorsList -> {
            colorsListAdapter.replaceData(colorsList);
            colorsSearchAdapter.replaceData(colorsList);
        });
    }

    /**
     * Sets up the task input field: keyboard action, focus-driven draft creation, leading newline
     * removal and key handling.
     */
    public final void initializeTaskEditText() {
        binding.etInputTask.setClearDrawable(null);
        binding.etInputTask.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_FULLSCREEN);
        // setRawInputType changes only the input type given to the keyboard, not the view's line
        // mode.
        binding.etInputTask.setRawInputType(InputType.TYPE_CLASS_TEXT);
        binding.etInputTask.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
        binding.etInputTask.setAutofillHints(View.AUTOFILL_HINT_NAME);

        binding.etInputTask.setDefaultFocusHighlightEnabled(true);

        binding.etInputTask.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // A draft and its flags are created only when none exists, so refocusing keeps the
                // edit in progress.
                if (targetTask == null) {
                    targetTask = new Task();
                    dateChanged = false;
                    colorChanged = false;
                }
                if (currentGroup != null && !currentGroup.getGroupID().equals("GROUP_ID_ALL") && !currentGroup.getGroupID().equals("GROUP_ID_TODAY")
                        && !currentGroup.getGroupID().equals("GROUP_ID_TOMORROW") && !currentGroup.getGroupID().equals("GROUP_ID_OVERDUE") && !currentGroup.getGroupID().equals("GROUP_ID_DONE")) {
                    // Only a task whose color is still 8, the same value the built-in ALL group
                    // gets, takes the group color, so a chosen color is kept.
                    if (targetTask.getColor() == 8) targetTask.setColor(currentGroup.getColor());
                }
                // Only a task with a null or empty item ID gets a default date; the Done action
                // below treats only a null ID as new.
                if (TextUtils.isEmpty(targetTask.getItemID())) {
                    setTargetTaskDefaultDate();
                }
                setKeyboardAccColor();
                showKeyboardAccView();
                hideAD();
                hideFloatingButton();
            } else {
                imm.hideSoftInputFromWindow(binding.etInputTask.getWindowToken(), 0);
                // resetState runs 300 ms after the keyboard is asked to hide.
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
                    text = s.toString().replaceFirst("\n", "");

                    binding.etInputTask.setText(text);
                }
            }
        });
        binding.etInputTask.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Without a draft task, the action is left to the default handling.
                if (targetTask == null) return false;
                if (targetTask.getItemID() == null)
                    taskItemMake();
                else
                    taskItemUpdate();
                return true;
            }
            return false;
        });
        binding.etInputTask.setKeyImeChangeListener((keyCode, event) -> {
            // Code 66 acts on release only; its press is ignored so one keystroke makes one task.
            // Every other combination, including code 10 on press, runs handleBackPress.
            if (keyCode == 10 && event.getAction() == KeyEvent.ACTION_UP) {
                addNewLineToInputTask();
            } else if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_UP) {
                taskItemMake();
            } else if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_DOWN) {
                // 키를 누를 때는 아무것도 하지 않음
            } else {
                handleBackPress();
            }
        });
    }

    /**
     * Sets up the accessory bar above the keyboard and its date, pin, alarm and color buttons.
     */
    public final void initializeKeyboardAccView() {
        // The bar starts pushed down by its own height and hidden, until it is shown.
        keyboardAccHeight = ScreenUtils.getHeightForWrapContent(this, binding.keyboardAcc);
        binding.keyboardAcc.setTranslationY(keyboardAccHeight);
        binding.keyboardAcc.setVisibility(View.GONE);
        // Touches are consumed so they don't reach the views under the bar.
        binding.keyboardAcc.setOnTouchListener((v, event) -> {
            return true;
        });

        binding.containerKeyboardCalendar.setOnClickListener(v -> {
            if (targetTask == null) {
                DLog.d("targetTask is null");
                return;
            }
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

        binding.btnKeyboardToday.setOnClickListener(v -> {
            dateChanged = true;
            setTargetTaskTargetDate(DateUtils.getTimeAtStartOfTodayInSeconds());
        });

        binding.btnKeyboardTomorrow.setOnClickListener(v -> {
            dateChanged = true;
            setTargetTaskTargetDate(DateUtils.getTimeAtStartOfTodayInSeconds() + TimeUnit.DAYS.toSeconds(1));
        });

        binding.btnKeyboardDateCancel.setOnClickListener(v -> {
            // Clearing counts as a user choice, so a later group switch won't set a date again.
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

        // The bar starts with no date selected.
        resetTargetTaskTargetDate();
    }

    /**
     * Builds the calendar popup, whose picks set the draft's date in seconds from local midnight.
     */
    public final void initializeCalendarPicker() {
        calendarPickerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_calendar_picker, null, false);
        calendarPickerBinding.setThemeUtil(ThemeUtil.Companion.getInstance());
        calendarPickerBinding.setFontsLoader(FontsLoader.sharedInstance());
        calendarPopupWindow = new CalendarPickerPopupWindow(this, calendarPickerBinding, ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        calendarPopupWindow.setDayClickListener((v, cEvent) -> {
            LocalDate localDate = cEvent.getDate();
            ZoneId zone = ZoneId.systemDefault();
            long time = localDate.atStartOfDay(zone).toInstant().toEpochMilli();

            dateChanged = true;
            // A positive time sets the date in seconds, e.g. 86,400,000 ms becomes 86,400 s;
            // exactly 0 clears it; a negative time changes nothing, though dateChanged is already
            // set.
            if (time > 0) {
                setTargetTaskTargetDate(time / 1000);
            } else if (time == 0) {
                resetTargetTaskTargetDate();
            }
            // The popup stays open 300 ms after a day is picked.
            new Handler(Looper.getMainLooper()).postDelayed(() -> calendarPopupWindow.dismiss(), 300);
        });
        calendarPopupWindow.setOnDismissListener(() -> {
            // On close, the calendar button shows whether the task has a target date.
            if (targetTask != null) {
                if (targetTask.isTarget()) {
                    binding.containerKeyboardCalendar.setBackground(getDrawable(R.drawable.keyboard_acc_button_selected));
                } else {
                    binding.containerKeyboardCalendar.setBackground(getDrawable(R.drawable.keyboard_acc_button_normal));
                }
            }
        });
    }
}
