/*
 * Hosts the screen that creates a new task group or edits an existing one. Arguments decide the
 * mode and seed the original values, which reach GroupEditViewModel through
 * SettingViewModelFactory. The view model calls back through GroupEditClickListener, and the
 * fragment reacts by refreshing GroupEditAdapter, opening dialogs or writing through the
 * repository. Writes run on the disk executor, post a MessageEvent on the default EventBus and
 * finish the activity. The original values are kept to detect unsaved changes when navigating
 * back, and inProgress stops a second add or edit while one is running.
 */
package com.jalvitro.doiap.main.settings.group.edit;

import android.app.Activity;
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
import com.jalvitro.doiap.main.settings.SettingViewModelFactory;
import com.jalvitro.doiap.main.ui.MessageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class GroupEditFragment extends BaseSettingFragment implements GroupEditClickListener {
    public enum Mode{
        ADD,
        EDIT,
    }

    public GroupEditViewModel viewModel;
    /**
     * Stays ADD when there are no arguments or the groupID argument is empty.
     */
    public Mode editMode = Mode.ADD;    //default
    public String originalGroupID = "";
    public String originalGroupName = "";
    public int isDefaultGroup = 0;
    /**
     * 8 is also the no-color code; values from the arguments outside 1..16 are reset to it.
     */
    public int originalColor = 8;
    public int originalShowWidget = 1;
    public int originalShowBadge = 1;

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. When the add-group screen opened from the move
     * dialog returns RESULT_OK, the move dialog is shown again so the new group can be picked as
     * the target.
     */
    public final ActivityResultLauncher<Intent> groupAddLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (result) ->{
                if (result.getResultCode() == Activity.RESULT_OK)
                    moveAllTasks();
            }
    );

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        //get group data
        Bundle bundle = getArguments();
        if(bundle != null){
            originalGroupID = bundle.getString("groupID", "");
            editMode = TextUtils.isEmpty(originalGroupID) ? Mode.ADD : Mode.EDIT;
            originalGroupName = bundle.getString("groupName", "");
            // The default group's name is stored as a fixed key and shown localized; editGroup
            // maps it back before saving.
            if(originalGroupName.equals("defaultGroupName"))
                originalGroupName = getString(R.string.group_default_name);
            isDefaultGroup = bundle.getInt("isDefaultGroup", 0);
            originalColor = bundle.getInt("groupColor", 8);
            if(originalColor <= 0 || originalColor > 16)
                originalColor = 8;
            originalShowWidget = bundle.getInt("showWidget", 1);
            originalShowBadge = bundle.getInt("showBadge", 1);
        }

        binding.setTitle(isAddMode() ? getString(R.string.text_group_add) : originalGroupName);

        HashMap<String, Object> json = new HashMap<>();
        json.put("isAddMode", isAddMode());
        json.put("isDefaultGroup", isDefaultGroup == 1 ? true : false);
        json.put("originalGroupName", originalGroupName);
        json.put("originalColor", originalColor);
        json.put("originalShowWidget", originalShowWidget);
        json.put("originalShowBadge", originalShowBadge);

        // The map carries the starting state into the view model. ViewModelProvider only uses the
        // factory when no instance exists yet for this owner, so on recreation the existing state
        // is kept.
        SettingViewModelFactory factory = new SettingViewModelFactory(BaseApp.sharedInstance(), json);
        viewModel = new ViewModelProvider(this, factory)
                .get(GroupEditViewModel.class);
        viewModel.setListener(this);

        // Data load events rebuild the item list and redraw every row. The checks skip an event
        // that arrives before the adapter exists or after the view model is cleared.
        viewModel.getDataLoadEvent().observe(getViewLifecycleOwner(), event -> {
            if(adapter != null)
                if(binding != null && viewModel != null){
                    viewModel.reloadData();
                    adapter.notifyDataSetChanged();
                }
        });

        adapter = new GroupEditAdapter(getContext(), getViewLifecycleOwner(), viewModel);
        viewModel.loadColors();
        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        return binding.getRoot();
    }

    @Override
    public void performBackNavigation() {
        // An empty name leaves without asking, even if other fields changed. Otherwise any
        // difference from the original name, color, badge or widget flag opens the unsaved-changes
        // dialog. Switches are compared as 1/0: for example, an original showBadge of 1 with the
        // switch now off counts as a change.
        if(TextUtils.isEmpty(viewModel.getGroupName()))
            super.performBackNavigation();
        else{
            //check if group data changed
            boolean nameChanged = originalGroupName.equals(viewModel.getGroupName()) ? false : true;
            boolean colorChanged = originalColor == viewModel.getColorCodeGroup() ? false : true;
            boolean showBadgeChanged = originalShowBadge == (viewModel.isShowBadge() ? 1 : 0) ? false : true;
            boolean showWidgetChanged = originalShowWidget == (viewModel.isShowWidget() ? 1 : 0) ? false : true;

            if(nameChanged || colorChanged || showBadgeChanged || showWidgetChanged)
                showExitAlert();
            else
                super.performBackNavigation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(viewModel != null){
            viewModel.getDataLoadEvent().removeObservers(getViewLifecycleOwner());
            // Clearing the reference makes the data load observer's null check skip any late
            // event.
            viewModel = null;
        }
    }

    public final boolean isAddMode() {
        return editMode == Mode.ADD;
    }

    /**
     * Reads every field on the main thread before the background work starts. It then builds the
     * group with a fresh id from the repository, stores it, and posts GROUP_CHANGED with the new
     * groupID. Finally it finishes with RESULT_OK, so a caller such as groupAddLauncher sees the
     * success.
     */
    private void addGroup() {
        if(inProgress)
            return;

        final String groupName = viewModel.getGroupName();
        final int colorCodeGroup = viewModel.getColorCodeGroup();
        final boolean showWidget = viewModel.isShowWidget();
        final boolean showBadge = viewModel.isShowBadge();

        if(groupName == null || groupName.isEmpty())
            return;

        inProgress = true;
        startLoadingProgressView();

        executors.diskIO().execute(() -> {
            Group group = new Group();
            group.setGroupID(repository.makeItemID());
            group.setGroupName(groupName);
            group.setColor(colorCodeGroup);
            group.setShowWidget(showWidget ? 1 : 0);
            group.setShowBadge(showBadge ? 1 : 0);

            repository.addGroup(group);

            HashMap<String, Object> json = new HashMap<>();
            json.put("groupID", group.getGroupID());

            EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.GROUP_CHANGED, json));

            inProgress = false;
            executors.mainThread().execute(() -> {
                hideLoadingProgressView();
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            });
        });
    }

    public final void editGroup(){
        if(inProgress)
            return;

        final String groupName = viewModel.getGroupName();
        final int colorCodeGroup = viewModel.getColorCodeGroup();
        final int showWidget = viewModel.isShowWidget() ? 1 : 0;
        final int showBadge = viewModel.isShowBadge() ? 1 : 0;

        if(groupName == null || groupName.isEmpty())
            return;

        // Renaming the default group to its localized default text stores the fixed key
        // defaultGroupName instead, so the name stays localized. Any other name, or any name on a
        // non-default group, is stored as typed.
        final String newName = isDefaultGroup == 1 && groupName.equals(getString(R.string.group_default_name)) ? "defaultGroupName" : groupName;
        inProgress = true;
        startLoadingProgressView();

        executors.diskIO().execute(() -> {
            repository.updateGroup(originalGroupID, newName, colorCodeGroup, showWidget, showBadge);
            EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.GROUP_CHANGED));

            inProgress = false;
            executors.mainThread().execute(() -> {
                hideLoadingProgressView();
            });
            getActivity().finish();
        });
    }

    public final void openGroupEditActivityInAddMode(){
        // Opens this fragment class again as a sub-setting; its result comes back to
        // groupAddLauncher.
        openSubSettingMenuForResult(GroupEditFragment.class, groupAddLauncher);
    }

    public final void moveGroup(String toGroupID){
        executors.diskIO().execute(() -> {
            // The screen stays open after the move; only the posted event tells other listeners to
            // refresh.
            BaseApp.sharedInstance().getRepository().moveGroup(originalGroupID, toGroupID);

            executors.mainThread().execute(() -> {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
            });
        });
    }

    private void showExitAlert(){
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle(getString(isAddMode() ? R.string.text_unsaved_add_title : R.string.text_unsaved_edit_title));
        // Position 0 saves and position 1 leaves without saving; the array chosen by mode supplies
        // the labels for these positions.
        int items = isAddMode() ? R.array.group_exit_add : R.array.group_exit_edit;
        alertDialogBuilder.setItems(items, ((dialogInterface, which) -> {
            switch (which){
                case 0:{    //save
                    saveData();
                    break;
                }
                case 1:{    //exit
                    getActivity().finish();
                    break;
                }
            }
            // Runs after either choice, including after finish has been requested.
            adapter.notifyDataSetChanged();
        }));
        alertDialogBuilder.show();
    }

    @Override
    public void useDefaultColor(boolean isChecked) {
        // Hides the keyboard, then rebuilds the item list from the view model and redraws every
        // row.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        viewModel.reloadData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void colorSelected(int colorCode) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        // Only redraws. The selected code lives in the view model, and the inner grid compares
        // against it on rebind.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showWidget(boolean isChecked) {

    }

    @Override
    public void showBadge(boolean isChecked) {

    }

    @Override
    public void moveAllTasks() {
        // Builds the target list off the main thread. Position 0 is a create-new-group entry with
        // an empty id, followed by every group except this one, so labels and groupIDs stay
        // index-aligned. For example, with groups A (this one), B and C, the dialog shows add, B,
        // C, and picking 2 moves the tasks to C.
        executors.diskIO().execute(() -> {
            List<Group> groups = repository.getGroups();
            ArrayList<String> labels = new ArrayList<>();
            ArrayList<String> groupIDs = new ArrayList<>();

            labels.add(getString(R.string.text_group_add_plus));
            groupIDs.add("");
            for(Group group : groups){
                if(originalGroupID.equals(group.getGroupID()))
                    continue;
                String groupName = group.getGroupName();
                // Only the default group's fixed key is shown localized; a normal group with that
                // literal name keeps it.
                if(groupName.equals("defaultGroupName") && group.getIsDefault() == 1)
                    groupName = getString(R.string.group_default_name);
                labels.add(groupName);
                groupIDs.add(group.getGroupID());
            }

            executors.mainThread().execute(() -> {
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
                alertDialogBuilder.setTitle(getString(R.string.text_group_move_all_task));
                alertDialogBuilder.setNegativeButton(getString(R.string.text_cancel), null);
                alertDialogBuilder.setItems(labels.toArray(new String[labels.size()]), ((dialogInterface, which) -> {
                    if(which == 0){
                        openGroupEditActivityInAddMode();
                    }
                    else {
                        moveGroup(groupIDs.get(which));
                    }
                }));
                alertDialogBuilder.show();
            });
        });
    }

    @Override
    public void deleteGroup() {
        // An unsaved group, the built-in list ids and the default group cannot be deleted; for
        // these the method returns without a dialog.
        if(originalGroupID == null || originalGroupID.isEmpty() || originalGroupID.equals("GROUP_ID_ALL") || originalGroupID.equals("GROUP_ID_TODAY") ||
                originalGroupID.equals("GROUP_ID_DONE") || originalGroupID.equals("GROUP_ID_OVERDUE") || originalGroupID.equals("GROUP_ID_TOMORROW") ||
                originalGroupID.equals("defaultGroupID"))
            return;

        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle(getString(R.string.text_group_delete) + " : " + originalGroupName);
        alertDialogBuilder.setMessage(getString(R.string.dialog_title_delete_all_group_task_sub));
        alertDialogBuilder.setNegativeButton(getString(R.string.text_cancel), null);
        alertDialogBuilder.setPositiveButton(getString(R.string.text_delete_group_task), ((dialogInterface, i) -> {
            executors.diskIO().execute(() -> {
                // The progress view is requested on the main thread while the removal runs on the
                // disk thread.
                executors.mainThread().execute(() -> {
                    startLoadingProgressView();
                });

                repository.removeGroupWithTask(originalGroupID, true);
                EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.GROUP_CHANGED));
                getActivity().finish();
            });
        }));
        alertDialogBuilder.show();
    }

    @Override
    public void saveData() {
        // Trims before checking, so a name of only spaces shows the enter-name toast. The trimmed
        // value is only checked: addGroup and editGroup read the name from the view model again.
        String groupName = viewModel.getGroupName().trim();
        if(groupName == null || groupName.isEmpty()){
            Toast.makeText(getContext(), getString(R.string.text_group_name_enter), Toast.LENGTH_SHORT).show();
        }
        else{
            if(isAddMode())
                addGroup();
            else
                editGroup();
        }
    }
}
