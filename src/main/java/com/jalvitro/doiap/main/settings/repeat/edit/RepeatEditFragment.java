/*
 * Lets the user create or change a repeat schedule, save it, and optionally create today's entry
 * from it. Arguments pick one of three edit types and an item ID. The working Repeat lives in the
 * shared repository.targetRepeat, which the adapter callbacks edit in place and which is cleared
 * when the view is destroyed. On creation a load chain runs: groups, then colors, then the target
 * repeat, each started by the previous one's event while isFirst is true. Saving goes through
 * saveData, which sends add and task-edit modes to addRepeat and list edits to editRepeat; storage
 * work runs on the disk executor, then a refresh event is posted and the activity finishes.
 */
package com.jalvitro.doiap.main.settings.repeat.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.settings.SettingViewModelFactory;
import com.jalvitro.doiap.main.settings.group.edit.GroupEditFragment;
import com.jalvitro.doiap.main.ui.MessageEvent;
import com.jalvitro.doiap.main.ui.dialog.RepeatYearlyPickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class RepeatEditFragment extends BaseSettingFragment implements RepeatEditClickListener{
    public RepeatEditViewModel viewModel;

    /**
     * Holds one of the three EDIT_TYPE constants, read from the "repeatTaskEditType" argument;
     * with no arguments it stays EDIT_TYPE_ADD. It decides whether saving adds or updates, and
     * which exit dialog texts are shown.
     */
    public int editType;
    public static final int EDIT_TYPE_ADD = 0;
    public static final int EDIT_TYPE_EDIT_TASK = 1;
    public static final int EDIT_TYPE_EDIT_LIST = 2;

    /**
     * Stays true until the target repeat has loaded. While true, the group and color load events
     * start the next load in the chain; afterwards a group event only refreshes the group row.
     */
    public boolean isFirst = true;
    /**
     * Comes from the "repeatTaskID" argument. In add mode, addRepeat replaces it with a newly made
     * ID when saving.
     */
    public String itemID = "";

    /**
     * Snapshot of the target repeat taken when it loads. performBackNavigation and editRepeat
     * compare the live target against it to detect unsaved changes.
     */
    public Repeat originalRepeat;
    /**
     * Created on first use and kept, so its dismiss listener is set only once.
     */
    public RepeatYearlyPickerDialog yearlyPickerDialog;

    public boolean isWeekdaySelectionExpanded = false;
    public boolean isMonthdaySelectionExpanded = false;

    public RepeatEditFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The temporary repeat must exist before the load chain runs, because the target-load
        // observer reads repository.targetRepeat.
        if(getArguments() != null){
            editType = getArguments().getInt("repeatTaskEditType", EDIT_TYPE_ADD);
            itemID = getArguments().getString("repeatTaskID", "");

            if(editType == EDIT_TYPE_ADD) createTempRepeat();
        }

        binding.setTitle(getString(R.string.text_repeat));

        HashMap<String, Object> bundles = new HashMap<>();
        bundles.put("editType", editType);
        bundles.put("itemID", itemID);

        SettingViewModelFactory factory = new SettingViewModelFactory(
                BaseApp.sharedInstance(),
                bundles);
        // The provider is scoped to this fragment, so the factory's bundle only matters when the
        // view model is first created.
        viewModel = new ViewModelProvider(this, factory).get(RepeatEditViewModel.class);

        viewModel.setListener(this);

        viewModel.getColorDataLoadEvent().observe(getViewLifecycleOwner(), soleEvent -> {
            int count = soleEvent.getContentIfNotHandled();

            // A zero count or any missing piece means the screen cannot be built, so the user is
            // told to retry and the activity closes.
            if (adapter == null || binding == null || viewModel == null || repository == null || count == 0) {
                Toast.makeText(getContext(), getString(R.string.err_retry), Toast.LENGTH_SHORT).show();
                getActivity().finish();
                return;
            }

            if (isFirst)
                viewModel.loadTargetRepeat();
        });

        viewModel.getGroupDataLoadEvent().observe(getViewLifecycleOwner(), soleEvent -> {
            int count = soleEvent.getContentIfNotHandled();

            // 액티비티가 없거나 종료된 경우에는 오류 처리 없이 진행
            if ((adapter == null || binding == null || viewModel == null || repository == null || count == 0) && getActivity() != null && !getActivity().isDestroyed()) {
                Toast.makeText(getContext(), getString(R.string.err_retry), Toast.LENGTH_SHORT).show();
                getActivity().finish();
                return;
            }

            // First pass: go on to load colors. Later passes come from a group being picked in
            // setGroup, and only the group row needs redrawing.
            if (isFirst)
                viewModel.loadColors();
            else
                adapter.notifyItemChanged(viewModel.getGroupStart());
        });

        viewModel.getTargetRepeatLoadEvent().observe(getViewLifecycleOwner(), soleEvent -> {
            if (adapter == null || binding == null || viewModel == null || repository == null || repository.targetRepeat == null)
                return;

            // Clearing isFirst here stops later group or color events from restarting the chain.
            isFirst = false;
            viewModel.reloadData();

            // The copy has to be a separate object; comparing the live target with itself would
            // never show an edit.
            originalRepeat = repository.targetRepeat.copy();

            if(!TextUtils.isEmpty(originalRepeat.getItemText())){
                binding.setTitle(originalRepeat.getItemText());
            }

            adapter.notifyDataSetChanged();
        });

        adapter = new RepeatEditAdapter(getContext(), getViewLifecycleOwner(), viewModel);
        ((RepeatEditAdapter) adapter).setFragment(this);
        binding.recyclerSettings.setAdapter(adapter);

        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        // Starts the chain: groups, then colors, then the target repeat, each triggered by the
        // previous observer.
        viewModel.loadGroups();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the shared target so the next screen that uses the repository does not pick up
        // this screen's repeat.
        repository.targetRepeat = null;

        if(viewModel != null) {
            viewModel.getColorDataLoadEvent().removeObservers(getViewLifecycleOwner());
            viewModel.getGroupDataLoadEvent().removeObservers(getViewLifecycleOwner());
            viewModel.getTargetRepeatLoadEvent().removeObservers(getViewLifecycleOwner());
            viewModel = null;
        }
    }

    @Override
    public void performBackNavigation() {
        // With blank text nothing can be saved, so the screen closes without asking.
        if(TextUtils.isEmpty(viewModel.getItemText())){
            super.performBackNavigation();
            return;
        }

        // Text and color live in the view model until saved; they are copied into the target so
        // the comparison below includes them.
        repository.targetRepeat.setItemText(viewModel.getItemText());
        repository.targetRepeat.setColor(viewModel.getColorCodeRepeat());

        boolean originalEdit = originalRepeat.isEdited(repository.targetRepeat);
        // The repeat type is also compared on its own; either kind of change brings up the
        // save-or-discard dialog.
        boolean repeatTypeEdit = (originalRepeat.getRepeatType() != repository.targetRepeat.getRepeatType());

        if(!originalEdit && !repeatTypeEdit){
            super.performBackNavigation();
        }
        else{
            showExitAlert();
        }
    }

    /**
     * Builds the blank repeat used in add mode. Its item ID stays null until addRepeat assigns
     * one; the cycle is 0 and the group is "defaultGroupID".
     */
    public final void createTempRepeat() {
        repository.targetRepeat = new Repeat();
        repository.targetRepeat.setItemID(null);
        repository.targetRepeat.setRepeatCycle(0);
        repository.targetRepeat.setGroupID("defaultGroupID");

        resetRepeatDayOfWeek();
        resetRepeatSelectedDay();
        resetRepeatYearly();
    }

    public final void resetRepeatDayOfWeek() {
        if (repository.targetRepeat == null) {
            return;
        }

        repository.targetRepeat.setIsSun(0);
        repository.targetRepeat.setIsMon(0);
        repository.targetRepeat.setIsTue(0);
        repository.targetRepeat.setIsWed(0);
        repository.targetRepeat.setIsThu(0);
        repository.targetRepeat.setIsFri(0);
        repository.targetRepeat.setIsSat(0);
    }

    public final void resetRepeatSelectedDay() {
        if (repository.targetRepeat == null) {
            return;
        }

        repository.targetRepeat.setSelectedDay(0);
        repository.targetRepeat.setSelectedDays("");
    }

    /**
     * -1 marks "no yearly date". Case 6 of addToDataFromRepeatItem rejects it through its month >
     * 0 check, and setYearly passes it to the picker as no selection.
     */
    public final void resetRepeatYearly() {
        if (repository.targetRepeat == null) {
            return;
        }

        repository.targetRepeat.setYearlyMonth(-1);
        repository.targetRepeat.setYearlyDay(-1);
    }

    /**
     * Whitespace-only text returns here without a message; saveData shows the hint before calling
     * this.
     */
    public final void addRepeat(){
        String itemText = viewModel.getItemText().trim();
        if(itemText.isEmpty())
            return;

        startLoadingProgressView();

        executors.diskIO().execute(() -> {
            // A new repeat gets a fresh ID and the sequence value from maxRepeatSeq before it is
            // stored.
            if(editType == EDIT_TYPE_ADD) {
                itemID = repository.makeItemID();
                repository.targetRepeat.setItemID(itemID);
                repository.targetRepeat.setSeq(repository.maxRepeatSeq());
                repository.targetRepeat.setItemText(itemText);
                repository.targetRepeat.setIsTop(viewModel.isUsePin() ? 1 : 0);
                repository.targetRepeat.setColor(viewModel.getColorCodeRepeat());
                repository.targetRepeat.setLineType(repository.getLineType());
                repository.addRepeat(repository.targetRepeat);

                addToDataFromRepeatItem(repository.targetRepeat);

                //상태 변경 적용
                EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
                executors.mainThread().execute(() -> hideLoadingProgressView());
                getActivity().finish();
            }
            else{
                repository.targetRepeat.setItemID(itemID);
                repository.targetRepeat.setItemText(itemText);
                repository.targetRepeat.setIsTop(viewModel.isUsePin() ? 1 : 0);
                repository.targetRepeat.setColor(viewModel.getColorCodeRepeat());
                repository.targetRepeat.setLineType(repository.getLineType());
                repository.addRepeat(repository.targetRepeat);

                addToDataFromRepeatItem(repository.targetRepeat);

                // Only task mode has a task to flag; a repeat made this way sets the task's
                // isReoccur to 1.
                if(editType == EDIT_TYPE_EDIT_TASK){
                    Task task = repository.getTask(itemID);
                    task.setIsReoccur(1);
                    repository.updateTask(task);
                }

                //상태 변경 적용
                EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
                executors.mainThread().execute(() -> hideLoadingProgressView());
                getActivity().finish();
            }
        });
    }

    /**
     * List-edit path. The check and the save run on the disk thread; the dialog hops back to the
     * main thread.
     */
    public final void editRepeat(){
        String itemText = viewModel.getItemText().trim();
        if(itemText.isEmpty())
            return;

        executors.diskIO().execute(() -> {
            repository.targetRepeat.setItemText(itemText);
            repository.targetRepeat.setColor(viewModel.getColorCodeRepeat());

            // The user is asked only when something changed and a task with the same ID has a
            // repeat cycle above 0. Otherwise the repeat is saved without touching existing tasks.
            if (originalRepeat.isEdited(repository.targetRepeat)) {
                Task task = repository.getTask(repository.targetRepeat.getItemID());

                if (task != null && task.getRepeatCycle() > 0) {
                    executors.mainThread().execute(() -> showApplyToExistingTaskDialog(itemText));
                    // Ends this worker run; one of the dialog's buttons calls performEditRepeat
                    // later.
                    return;
                }
            }

            performEditRepeat(itemText, false);
        });
    }

    /**
     * Apply copies the repeat's fields into the existing task; Not apply saves only the repeat.
     * There is no cancel button, so closing the dialog any other way saves nothing.
     */
    public final void showApplyToExistingTaskDialog(String itemText) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme);
        builder.setTitle(R.string.text_repeat_edit);
        builder.setMessage(getString(R.string.dialog_msg_apply_to_existing));
        builder.setPositiveButton(getString(R.string.text_apply), (dialog, which) -> {
            executors.diskIO().execute(() -> {
                performEditRepeat(itemText, true);
            });
        });
        builder.setNeutralButton(getString(R.string.text_not_apply), (dialog, which) -> {
            executors.diskIO().execute(() -> {
                performEditRepeat(itemText, false);
            });
        });
        builder.show();
    }

    /**
     * Runs on the disk executor; only the progress view calls go to the main thread.
     */
    public final void performEditRepeat(String itemText, boolean applyToExisting) {
        executors.mainThread().execute(() -> startLoadingProgressView());

        // Text and color are set again because this can run later from the dialog, after the view
        // model may have changed.
        repository.targetRepeat.setItemText(itemText);
        repository.targetRepeat.setColor(viewModel.getColorCodeRepeat());
        repository.updateRepeat(repository.targetRepeat, true);

        // Copies text, color, color sort, pin and group from the repeat into the task with the
        // same ID.
        if (applyToExisting) {
            Task task = repository.getTask(repository.targetRepeat.getItemID());
            if (task != null) {
                task.setItemText(itemText);
                task.setColor(repository.targetRepeat.getColor());
                task.setColorSort(repository.targetRepeat.getColorSort());
                task.setIsTop(repository.targetRepeat.getIsTop());
                task.setGroupID(repository.targetRepeat.getGroupID());
                repository.updateTask(task);
            }
        }

        addToDataFromRepeatItem(repository.targetRepeat);

        //상태 변경 적용
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
        executors.mainThread().execute(() -> hideLoadingProgressView());
        getActivity().finish();
    }

    /**
     * Creates today's entry right away when the saved repeat falls on today. By type: 1 always; 2
     * when today is not Saturday or Sunday; 3 only on Saturday or Sunday; 4 when today's weekday
     * flag is 1; 5 when today's day of month is in the selected days; 6 when month and day match.
     * Any other type adds nothing, and nothing is added when "add today's schedule" is off.
     */
    public final void addToDataFromRepeatItem(Repeat repeatItem){
        if (repeatItem.getAddTodaySchedule() == 0) return;
        // Calendar.MONTH starts at 0, so the +1 below makes March 3 and lets it match yearlyMonth
        // directly.
        Calendar calendar = Calendar.getInstance(Locale.US);
        int nowDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        int nowDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        boolean isHoliday = (nowDayOfWeek == Calendar.SATURDAY || nowDayOfWeek == Calendar.SUNDAY);

        switch (repeatItem.getRepeatType()) {
            case 1:
                repository.addToDataFromRepeatItem(repeatItem, false);
                break;

            case 2:
                if (!isHoliday)
                    repository.addToDataFromRepeatItem(repeatItem, false);
                break;

            case 3:
                if (isHoliday)
                    repository.addToDataFromRepeatItem(repeatItem, false);
                break;

            case 4:
                if (checkWeekday(repeatItem, nowDayOfWeek))
                    repository.addToDataFromRepeatItem(repeatItem, false);
                break;

            case 5:
                // For example, with selected days {1, 15} and today the 15th, the entry is added
                // once. The inner break leaves only the loop, so a day listed twice still adds one
                // entry.
                int[] selectedDays = repeatItem.getSelectedDaysAsArray();
                for (int day : selectedDays) {
                    if (nowDayOfMonth == day) {
                        repository.addToDataFromRepeatItem(repeatItem, false);
                        break;
                    }
                }
                break;

            case 6:
                int nowYearlyMonth = repeatItem.getYearlyMonth();
                int nowYearlyDay = repeatItem.getYearlyDay();
                // The month > 0 test rejects the -1 set by resetRepeatYearly. For example, month 3
                // and day 15 match only on March 15.
                if (nowYearlyMonth > 0 && nowMonth == nowYearlyMonth && nowDayOfMonth == nowYearlyDay) {
                    repository.addToDataFromRepeatItem(repeatItem, false);
                }
                break;
        }
    }

    /**
     * Maps the Calendar weekday constant to the matching flag. A flag counts only when it is
     * exactly 1; any other value gives false.
     */
    public final boolean checkWeekday(Repeat repeatItem, int nowDayOfWeek){
        switch (nowDayOfWeek){
            case Calendar.SUNDAY:
                if(repeatItem.getIsSun() == 1) return true;
                break;
            case Calendar.MONDAY:
                if(repeatItem.getIsMon() == 1) return true;
                break;
            case Calendar.TUESDAY:
                if(repeatItem.getIsTue() == 1) return true;
                break;
            case Calendar.WEDNESDAY:
                if(repeatItem.getIsWed() == 1) return true;
                break;
            case Calendar.THURSDAY:
                if(repeatItem.getIsThu() == 1) return true;
                break;
            case Calendar.FRIDAY:
                if(repeatItem.getIsFri() == 1) return true;
                break;
            case Calendar.SATURDAY:
                if(repeatItem.getIsSat() == 1) return true;
                break;
        }

        return false;
    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * created, as the activity result API requires. On success the group picker opens again so the
     * new group can be chosen.
     */
    public final ActivityResultLauncher<Intent> groupAddLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if(result.getResultCode() == Activity.RESULT_OK){
            setGroup();
        }
    });

    private void openGroupEditActivityInAddMode(){
        openSubSettingMenuForResult(GroupEditFragment.class, groupAddLauncher);
    }

    public void showExitAlert(){
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
        // List-edit mode uses the "edit" title and items; add and task modes use the "add" ones.
        builder.setTitle(getString(editType == EDIT_TYPE_EDIT_LIST ? R.string.text_unsaved_edit_title : R.string.text_unsaved_add_title));
        builder.setItems(editType == EDIT_TYPE_EDIT_LIST ? R.array.repeat_exit_edit : R.array.repeat_exit_add, (dialog, which) -> {
            // Item 0 saves and item 1 discards and closes. Any other index just refreshes the
            // list.
            switch (which) {
                case 0:
                    saveData();
                    break;

                case 1:
                    getActivity().finish();
                    break;
            }

            adapter.notifyDataSetChanged();
        });
        builder.show();
    }

    @Override
    public void setRepeatType(int repeatType) {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        // Clears the data of the types not chosen: 4 keeps weekday flags, 5 keeps selected days, 6
        // keeps the yearly date. For example, switching from 4 to 1 clears all seven weekday
        // flags.
        if(repeatType != 4){
            resetRepeatDayOfWeek();
        }

        if(repeatType != 5){
            resetRepeatSelectedDay();
        }

        if(repeatType != 6){
            resetRepeatYearly();
        }

        repository.targetRepeat.setRepeatType(repeatType);
        viewModel.reloadData();
        adapter.notifyDataSetChanged();
    }

    /**
     * Flips the flag, mirrors it into the adapter, and redraws everything so the section opens or
     * closes.
     */
    @Override
    public void toggleWeekdaySelection() {
        isWeekdaySelectionExpanded = !isWeekdaySelectionExpanded;
        ((RepeatEditAdapter) adapter).setWeekdaySelectionExpanded(isWeekdaySelectionExpanded);
        adapter.notifyDataSetChanged();
    }

    /**
     * Does not redraw the list; the caller has to refresh the adapter.
     */
    public void resetWeekdaySelectionExpanded() {
        isWeekdaySelectionExpanded = false;
        ((RepeatEditAdapter) adapter).setWeekdaySelectionExpanded(false);
    }

    @Override
    public void toggleMonthdaySelection() {
        isMonthdaySelectionExpanded = !isMonthdaySelectionExpanded;
        ((RepeatEditAdapter) adapter).setMonthdaySelectionExpanded(isMonthdaySelectionExpanded);
        adapter.notifyDataSetChanged();
    }

    public void resetMonthdaySelectionExpanded() {
        isMonthdaySelectionExpanded = false;
        ((RepeatEditAdapter) adapter).setMonthdaySelectionExpanded(false);
    }

    @Override
    public void setYearly() {
        if(yearlyPickerDialog == null){
            yearlyPickerDialog = RepeatYearlyPickerDialog.newInstance();
            // When the picker closes, a type-6 repeat is sent through the view model's
            // setRepeatType, and the data is reloaded in every case.
            yearlyPickerDialog.dismissListener = () -> {
                if(repository.targetRepeat.getRepeatType() == 6){
                    viewModel.setRepeatType(6);
                }

                viewModel.reloadData();
            };
        }

        // Both checks stop the same dialog instance from being shown twice.
        if(!yearlyPickerDialog.isAdded() && !yearlyPickerDialog.isOpen) {
            // Only a repeat that is already yearly has a date to prefill; other types open with
            // month and day at -1.
            if (repository.targetRepeat.getRepeatType() == 6) {
                int sYearlyMonth = repository.targetRepeat.getYearlyMonth();
                int sYearlyDay = repository.targetRepeat.getYearlyDay();

                yearlyPickerDialog.setSelectMonth(sYearlyMonth);
                yearlyPickerDialog.setSelectDay(sYearlyDay);
            } else {
                yearlyPickerDialog.setSelectMonth(-1);
                yearlyPickerDialog.setSelectDay(-1);
            }

            yearlyPickerDialog.show(getActivity().getSupportFragmentManager(), "yearlyPickerDialog");
        }
    }

    @Override
    public void setPin(boolean isUsePin) {
        repository.targetRepeat.setIsTop(isUsePin ? 1 : 0);
    }

    @Override
    public void useColor(boolean isOn) {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        viewModel.reloadData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void colorSelected(int colorIndex) {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void setGroup() {
        executors.diskIO().execute(() -> {
            List<Group> groups = repository.getGroups();

            ArrayList<String> groupNames = new ArrayList<>();
            ArrayList<String> groupIDs = new ArrayList<>();

            // Index 0 is always "add group" with an empty ID, so names and IDs stay at matching
            // indices for the choice handler.
            groupNames.add(getString(R.string.text_group_add_plus));
            groupIDs.add("");

            for (Group group : groups) {
                // The repeat's current group is left out of the choices.
                if (repository.targetRepeat.getGroupID().equals(group.getGroupID())) {
                    continue;
                }

                String groupName = group.getGroupName();

                // The built-in default group keeps a fixed stored name, so the localized label is
                // shown instead.
                if(groupName.equals("defaultGroupName") && group.getIsDefault() == 1){
                    groupName = getString(R.string.group_default_name);
                }

                groupNames.add(groupName);
                groupIDs.add(group.getGroupID());
            }

            executors.mainThread().execute(() -> {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
                builder.setTitle(getString(R.string.text_group));
                builder.setNegativeButton(getString(R.string.text_cancel), null);

                builder.setItems(groupNames.toArray(new String[groupNames.size()]), (dialog, which) -> {
                    // Picking a group sets its ID and reloads groups. After the first load that
                    // only redraws the group row; index 0 opens group creation instead.
                    if (which != 0) {
                        repository.targetRepeat.setGroupID(groupIDs.get(which));
                        viewModel.loadGroups();
                    }
                    else{
                        openGroupEditActivityInAddMode();
                    }
                });
                builder.show();
            });
        });
    }

    @Override
    public void deleteRepeat() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
        builder.setTitle(R.string.text_delete);
        builder.setMessage(getString(R.string.dialog_msg_delete_repeat));
        builder.setNegativeButton(getString(R.string.text_cancel), null);
        builder.setPositiveButton(getString(R.string.text_delete), (dialog, which) -> {
            executors.diskIO().execute(() -> {
                // Removal goes by itemID, so in add mode it targets the ID passed in the
                // arguments.
                repository.removeRepeat(itemID);
                getActivity().finish();
            });
        });
        builder.show();
    }

    @Override
    public void saveData() {
        String itemText = viewModel.getItemText();

        // Blank or whitespace-only text shows the hint and saves nothing.
        if(itemText.trim().isEmpty()){
            Toast.makeText(getContext(), getString(R.string.text_repeat_hint), Toast.LENGTH_SHORT).show();
            return;
        }

        // Add and task modes both go through addRepeat, which stores the repeat with
        // repository.addRepeat; list edits update it through editRepeat.
        if(editType == EDIT_TYPE_ADD || editType == EDIT_TYPE_EDIT_TASK){
            addRepeat();
        }
        else{
            editRepeat();
        }
    }
}
