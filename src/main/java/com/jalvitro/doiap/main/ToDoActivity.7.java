package com.jalvitro.doiap.main;
import android.appwidget.AppWidgetManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalvitro.databinding.ActivityTodoBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseActivity;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Color;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.settings.PopupHostActivity;
import com.jalvitro.doiap.main.settings.SettingActivity;
import com.jalvitro.doiap.main.settings.group.edit.GroupEditFragment;
import com.jalvitro.doiap.main.settings.repeat.edit.RepeatEditFragment;
import com.jalvitro.doiap.main.tasks.TasksAdapter;
import com.jalvitro.doiap.main.tasks.colors.ColorsAdapter;
import com.jalvitro.doiap.main.tasks.groups.GroupsAdapter;
import com.jalvitro.doiap.main.tasks.groups.GroupsViewModel;
import com.jalvitro.doiap.main.tasks.todolist.TaskEditActionListener;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.DateFormatterUtil;
import com.jalvitro.doiap.main.util.ScreenUtils;
import com.jalvitro.doiap.main.util.SoundPoolPlayer;
import com.jalvitro.doiap.main.util.ThemeUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ToDoActivity extends BaseActivity implements TaskEditActionListener, TasksAdapter.TasksAdapterDataSource {
    public ActivityTodoBinding binding;
    public boolean isSearchShowing = false;
    public boolean dateChanged = false;
    public boolean colorChanged = false;
    public DataRepository repository;
    public AppExecutors executors;
    public GroupsAdapter groupListAdapter;
    public GroupsViewModel groupsViewModel;
    public ColorsAdapter colorsListAdapter;
    public ColorsAdapter colorsSearchAdapter;
    public StaggeredGridLayoutManager colorSearchLayoutManager;
    public SoundPoolPlayer soundPoolPlayer;
    public PreferencesManager pref;
    public boolean inProgress = false;
    public InputMethodManager imm;
    public Group currentGroup;
    public Task originalTask, targetTask;
    public Task pendingGroupMoveTask = null;

    public final void setTargetTaskTargetDate(long targetDate) {
        if (targetTask != null) {
            targetTask.setIsTargetDate(1);
            targetTask.setTargetDate(targetDate);
            // targetDate is in seconds, and Date takes milliseconds. ymd keeps the same day as an
            // int built by getYyyyMMddInt.
            targetTask.setYmd(DateFormatterUtil.getYyyyMMddInt(new Date(targetDate * 1000)));
        }
        // The accessory button is updated even when there is no target task.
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
     * The pattern is chosen by the dateDisplayType preference. 0 or any unknown value gives "M.d",
     * 1 gives "d.M", 2 gives "M/d" and 3 gives "d/M". The day of the week in parentheses is then
     * added, so with type 1, day 5 of month 3 reads "5.3(" + weekday + ")".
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
        // The weekday abbreviation follows the default locale of SimpleDateFormat.
        SimpleDateFormat tmpSdf = new SimpleDateFormat(tmpSdfString);
        String targetDateStr = tmpSdf.format(new Date(targetDateInSeconds * 1000));
        return targetDateStr;
    }

    public final void setTargetTaskPin() {
        if (targetTask != null) targetTask.setIsTop(1);
        // The tip keeps showing while the neverAgainShowPinTip preference is 0.
        if (pref.getInt("neverAgainShowPinTip") == 0) {
            showPinTip();
        }
        // The button reflects the task's actual pin state. With no target task it stays
        // unselected.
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

    public final void setTargetTaskAlarm(long alarmTimeInSeconds) {
        // The button is highlighted before the null check, so the accessory shows the alarm even
        // when no task is being edited.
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
        if (targetTask == null) return;
        // Valid colors are 1 to 16. Anything else is forced to 8 with colorSort 99999, so the task
        // gets a color before it reaches the adapter.
        if (targetTask.getColor() <= 0 || targetTask.getColor() > 16) {
            targetTask.setColor(8);
            targetTask.setColorSort(99999);
        }
        colorsListAdapter.setTargetTaskColor(targetTask.getColor());

        int colorSelectionState = targetTask.getColor();
        // Color 8 counts as "no color chosen": the button gets the normal background instead of
        // the selected one.
        boolean isUnselected = (colorSelectionState == 8);
        
        Drawable colorDrawable = ThemeUtil.Companion.getInstance().getKeyboardAccColorLabel(this, colorSelectionState);
        binding.btnKeyboardColor.setImageDrawable(colorDrawable);
        
        // The color 8 label is tinted white only in the dark theme. Every other case clears the
        // filter, so a tint left by an earlier task does not remain.
        if (colorSelectionState == 8 && ThemeUtil.Companion.getInstance().isDarkTheme()) {
            binding.btnKeyboardColor.setColorFilter(ContextCompat.getColor(this, R.color.color_white));
        } else {
            binding.btnKeyboardColor.clearColorFilter();
        }
        
        binding.containerKeyboardColor.setBackground(ContextCompat.getDrawable(this, isUnselected ? R.drawable.keyboard_acc_button_normal : R.drawable.keyboard_acc_button_selected));
    }

    public final void resetKeyboardAccColor() {
        binding.containerKeyboardColor.setBackground(ContextCompat.getDrawable(this, R.drawable.keyboard_acc_button_normal));
        // The reset shows the color 8 label, which matches the unselected state used above.
        binding.btnKeyboardColor.setImageResource(R.drawable.keyboard_acc_color_8);
    }

    /**
     * Delete completed task
     */

    public final void completeAutoDelete() {
        // 0 and 1 both mean auto-delete is off. 2 to 12 map to a keep period, and any other value
        // falls to the default.
        int isCompleteAutoDel = pref.getInt("isCompleteAutoDel");
        if (isCompleteAutoDel == 0 || isCompleteAutoDel == 1)
            return;

        // Seconds a completed task is kept before removal
        double deleteSec;
        // The periods in seconds are 3, 6 and 12 hours, 1, 2, 3 and 7 days, then 30, 60, 90 and
        // 180 days. For example, 10800 = 3 × 3600 and 604800 = 7 × 86400.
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
                // Integer.MAX_VALUE seconds is about 68 years, so tasks are in effect kept.
                deleteSec = 2147483647.0;
                break;
        }
        // Subtracting one second makes the check below fire once the full period has passed. A
        // task completed at 1000 with a 3-hour setting (10800) is removed once now reaches 11800,
        // not 11801.
        double finalDeleteSec = deleteSec - 1.0;
        // This refresh is queued on its own and does not wait for the removals on the disk thread
        // below.
        executors.mainThread().execute(() -> {
            reloadData();
            refreshListView();
        });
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

    public final void resetState(boolean isResetEditText) {
        // The task references are cleared before the reset calls below, so those calls only reset
        // the keyboard accessory buttons and never write into the task that was being edited.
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

    public final void clearAllCurrentFocus() {
        hideKeyboardAccView();
        hideColorPickerDialog();
        hideCalendarDialog();
        hideAlarmPickerDialog();
        showAD();
        showFloatingButton();
    }

    public final void clearAllInputFocus() {
        binding.etInputTask.clearFocus();
        binding.etInputSearch.clearFocus();
    }

    /**
     * Search filter color selection
     */

    public final void resetSearchFilterSelection() {
        binding.containerSelectedFilter.ivSelectedFilter.setVisibility(View.GONE);
        colorsSearchAdapter.setColorSearch(Color.getSearchAllColor());
        colorsSearchAdapter.notifyDataSetChanged();
    }

    public final void resetSearchFilterLayout() {
        // The span count is 8 in portrait, 16 in landscape on a phone, and 24 in landscape on a
        // tablet.
        int colorSpancount = isOrientationPortrait() ? 8 : (ScreenUtils.isTabletScreen(this) ? 24 : 16);
        colorSearchLayoutManager.setSpanCount(colorSpancount);
        binding.listSearchColorFilter.setLayoutManager(colorSearchLayoutManager);
        binding.listSearchColorFilter.getLayoutParams().height = FrameLayout.LayoutParams.WRAP_CONTENT;
        binding.listSearchColorFilter.requestLayout();

        binding.containerHeaderSearch.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        binding.containerHeaderSearch.requestLayout();

        if (colorsSearchAdapter != null) colorsSearchAdapter.notifyDataSetChanged();
    }

    public final void handleShowGroupSettingChanged(HashMap<String, Object> settingMap) {
        // Only the first matching key is handled, so a map holding several keys applies just one
        // change.
        if (settingMap.containsKey("groupShow")) {
            boolean isGroupShow = (boolean) settingMap.get("groupShow");
            if (!isGroupShow) {
                // With groups hidden, the current group becomes a freshly built "all" group with
                // color 8.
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
                // This expects currentGroup to be non-null. A selection that the new setting hides
                // is set to null before the groups are reloaded.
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

    @Override
    public void startLoadingProgressView() {
        if (loadingProgressBarContainer != null) {
            if (loadingProgressBarContainer.getVisibility() != View.VISIBLE) {
                loadingProgressBarContainer.setVisibility(View.VISIBLE);
                isLoadingViewShowing = true;
            }

            // inProgress makes sure FLAG_NOT_TOUCHABLE is added only once. The window ignores
            // touches while the flag is set.
            if (!inProgress) {
                inProgress = true;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            if (loadingProgressBar != null) {
                loadingProgressBar.setProgress(80);
                startLoadingProgressRotateAnimation();
                // Message 999 is sent after loadingTimeOut seconds, which is converted to
                // milliseconds here.
                loadingProgressHandler.sendEmptyMessageDelayed(999, loadingTimeOut * 1000);
            }
        }
    }

    public void handleIntent() {
        String action = getIntent().getAction();
        Bundle extras = getIntent().getExtras();
        // Both the action and the extras are required. A widget intent without extras is ignored.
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
        // Clearing the action means a later call on the same intent matches no branch and does
        // nothing again.
        getIntent().setAction("");
    }

    public void showDialogRestoreBackup() {
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
        dialog.setTitle(getString(R.string.text_data_restore));
        dialog.setNegativeButton(getString(R.string.text_cancel), null);
        // The list index picks the restore mode: item 0 is mode 2, item 1 is mode 3 and item 2 is
        // mode 4. Each runs on a disk thread.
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
        // The side menu is blocked while the task input has focus.
        return !binding.etInputTask.hasFocus();
    }

    @Override
    public void onDone(Task task) {
        if (task.getIsGuide() == 1) {
            pref.put("isInitialGuide", true);
        }
        executors.diskIO().execute(() -> {
            repository.setCompleteTask(task);
            executors.mainThread().execute(() -> {
                // The sound is chosen from the completion state read after setCompleteTask has
                // run.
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

    @Override
    public void onPin(Task task) {
        executors.diskIO().execute(() -> {
            // The task object is changed on the disk thread. The modified time is set before the
            // pin flag is toggled and saved.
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

    @Override
    public void onCopy(Task task) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(FlavorManager.sharedInstance().getAppName(), task.getItemText());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(ToDoActivity.this, getString(R.string.text_copy_to_clipboard_success), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onModify(Task task) {
        if (task.getIsGuide() == 1) {
            Toast.makeText(ToDoActivity.this, getString(R.string.text_guide_modify), Toast.LENGTH_SHORT).show();
            return;
        }
        // Tasks that are done cannot be edited.
        if (task.isDone()) return;

        hideSearchView();
        refreshListView();

        targetTask = task;
        // targetTask is the same object the list holds, so edits change it directly. The copy
        // keeps the values from before editing.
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
        // This may coerce an out-of-range color on the task itself before showing it.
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

    @Override
    public void onGroupMove(Task task) {
        if (task.getIsGuide() == 1) {
            Toast.makeText(ToDoActivity.this, getString(R.string.text_guide_group), Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<String> groupNames = new ArrayList<>();
        ArrayList<String> groupIds = new ArrayList<>();

        // Index 0 is the "add group" entry, with an empty id so that groupNames and groupIds stay
        // aligned by index.
        groupNames.add(getString(R.string.text_group_add_plus));
        groupIds.add("");

        for (Group group : groupListAdapter.getGroupList()) {
            // Virtual groups and the task's current group are not offered as targets.
            if (!group.isVirtualGroup() && !group.getGroupID().equals(task.getGroupID())) {
                String groupName = group.getGroupName();
                // A default group stored under the placeholder name is shown with the localized
                // default name.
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
            if (item != 0) {
                final String groupId = groupIds.get(item);
                // Repeating tasks go through a separate dialog instead of moving directly.
                if (task.getIsReoccur() == 1) {
                    showRepeatMoveGroupDialog(task, groupId);
                } else {
                    setTaskGroupID(task, groupId);
                }
                hideColorFilterView();
            } else {
                // The task is remembered so the group about to be created can receive it.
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
        // The keyboard is hidden using the search field's window token.
        imm.hideSoftInputFromWindow(binding.etInputSearch.getWindowToken(), 0);
        hideColorFilterView();
    }

}
