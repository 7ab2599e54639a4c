/*
 * Runs the group settings screen. It builds the list from GroupManagementAdapter over a
 * GroupManagementViewModel, attaches an ItemTouchHelper for drag reordering, and handles the view
 * model's callbacks. Each switch callback stores 1 or 0 in pref under its key and posts
 * SHOW_GROUP_SETTING_CHANGED on EventBus with a map from that key to the new boolean. The list is
 * redrawn whenever the view model's data-load event fires. reloadData is called on resume, on
 * GROUP_CHANGED events, and shortly after the show-group switch changes. Edit and add open
 * GroupEditFragment, and delete asks for confirmation before removing the group and its tasks off
 * the main thread.
 */
package com.jalvitro.doiap.main.settings.group.management;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.settings.group.edit.GroupEditFragment;
import com.jalvitro.doiap.main.tasks.todolist.SwipeDragCallback;
import com.jalvitro.doiap.main.ui.MessageEvent;
import com.jalvitro.doiap.main.util.ScreenUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class GroupManagementFragment extends BaseSettingFragment implements GroupsManagementClickListener {
	/**
	 * Set to null in onDestroyView; the delayed reload in showGroup checks for null before using
	 * it.
	 */
	private GroupManagementViewModel viewModel;

	@Nullable
	@Override
	public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		binding.setTitle(getString(R.string.text_group_settings));
		binding.setOptionMenuText(getString(R.string.text_add));
		// Before any data loads, the Add menu is shown only when group display is on;
		// invalidateAddGroupButton later also shows it on tablets.
		binding.optionMenu.setVisibility(ScreenUtils.isShowGroup(GroupManagementFragment.this) ? View.VISIBLE : View.GONE);
		binding.setOptionListener(v -> addGroup());

		// Scoped to this fragment; registering the fragment as the listener routes the view
		// model's row actions to the methods below.
		viewModel = new ViewModelProvider(GroupManagementFragment.this).get(GroupManagementViewModel.class);
		viewModel.setListener(GroupManagementFragment.this);

		adapter = new GroupManagementAdapter(getContext(), getViewLifecycleOwner(), viewModel);
		binding.recyclerSettings.setAdapter(adapter);
		binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

		// Observes with the view lifecycle. Each load event redraws the whole list and rechecks
		// the Add button; the null checks skip an event that arrives while the view is being torn
		// down.
		viewModel.getDataLoadEvent().observe(getViewLifecycleOwner(), event -> {
			if(adapter != null && binding != null && viewModel != null) {
				adapter.notifyDataSetChanged();
				invalidateAddGroupButton();
			}
		});

		SwipeDragCallback swipeDragCallback = new SwipeDragCallback(adapter);
		ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeDragCallback);
		itemTouchHelper.attachToRecyclerView(binding.recyclerSettings);

		if(fragmentDelegate != null) fragmentDelegate.fragmentViewCreated(GroupManagementFragment.this);

		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads every time the screen resumes, so data changed while it was paused appears.
		viewModel.reloadData();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(viewModel != null) {
			// Clearing viewModel also cancels the effect of a delayed reload still queued by
			// showGroup.
			viewModel.getDataLoadEvent().removeObservers(getViewLifecycleOwner());
			viewModel = null;
		}
		fragmentDelegate = null;
	}

	/**
	 * On tablets the Add menu is always visible; on other screens it follows the show-group
	 * setting.
	 */
	private void invalidateAddGroupButton() {
		if(ScreenUtils.isTabletScreen(GroupManagementFragment.this)) {
			binding.optionMenu.setVisibility(View.VISIBLE);
		} else {
			binding.optionMenu.setVisibility(ScreenUtils.isShowGroup(GroupManagementFragment.this) ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Updates the Add menu at once, stores the setting and broadcasts it. The list is reloaded 250
	 * ms later through the recycler's queue, and the reload is skipped if the view was destroyed
	 * in the meantime.
	 */
	@Override
	public void showGroup(boolean tf) {
		binding.optionMenu.setVisibility(tf ? View.VISIBLE : View.GONE);
		pref.put("groupShow", tf ? 1 : 0);
		HashMap<String, Object> data = new HashMap<>();
		data.put("groupShow", tf);
		EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SHOW_GROUP_SETTING_CHANGED, data));
		binding.recyclerSettings.postDelayed(() -> {
			if(viewModel != null) viewModel.reloadData();
		}, 250);
	}

	/**
	 * Unlike showGroup, this and the following toggles only store and broadcast the value; the
	 * adapter reads pref again the next time it binds these switches.
	 */
	@Override
	public void showTaskCount(boolean tf) {
		pref.put("groupShowNumber", tf ? 1 : 0);
		HashMap<String, Object> data = new HashMap<>();
		data.put("groupShowNumber", tf);
		EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SHOW_GROUP_SETTING_CHANGED, data));
	}

	@Override
	public void showAllGroup(boolean tf) {
		pref.put("groupShowAllGroup", tf ? 1 : 0);
		HashMap<String, Object> data = new HashMap<>();
		data.put("groupShowAllGroup", tf);
		EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SHOW_GROUP_SETTING_CHANGED, data));
	}

	@Override
	public void showOverdueGroup(boolean tf) {
		pref.put("groupShowOverdueGroup", tf ? 1 : 0);
		HashMap<String, Object> data = new HashMap<>();
		data.put("groupShowOverdueGroup", tf);
		EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SHOW_GROUP_SETTING_CHANGED, data));
	}

	@Override
	public void showTodayGroup(boolean tf) {
		pref.put("groupShowTodayGroup", tf ? 1 : 0);
		HashMap<String, Object> data = new HashMap<>();
		data.put("groupShowTodayGroup", tf);
		EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SHOW_GROUP_SETTING_CHANGED, data));
	}

	@Override
	public void showTomorrowGroup(boolean tf) {
		pref.put("groupShowTomorrowGroup", tf ? 1 : 0);
		HashMap<String, Object> data = new HashMap<>();
		data.put("groupShowTomorrowGroup", tf);
		EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SHOW_GROUP_SETTING_CHANGED, data));
	}

	@Override
	public void showDoneGroup(boolean tf) {
		pref.put("groupShowDoneGroup", tf ? 1 : 0);
		HashMap<String, Object> data = new HashMap<>();
		data.put("groupShowDoneGroup", tf);
		EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SHOW_GROUP_SETTING_CHANGED, data));
	}

	@Override
	public void hideDoneTask(boolean tf) {
	}

	/**
	 * Copies the group's ID, name, default flag, color, widget flag and badge flag into arguments
	 * under these keys, then opens the edit screen. group must not be null.
	 */
	@Override
	public void editGroup(Group group) {
		Bundle args = new Bundle();
		args.putString("groupID", group.getGroupID());
		args.putString("groupName", group.getGroupName());
		args.putInt("isDefaultGroup", group.getIsDefault());
		args.putInt("groupColor", group.getColor());
		args.putInt("showWidget", group.getShowWidget());
		args.putInt("showBadge", group.getShowBadge());
		openSubSettingMenu(GroupEditFragment.class, args, false);
	}

	@Override
	public void deleteGroup(Group group) {
		// Null groups, groups without an ID, and the group with ID "defaultGroupID" cannot be
		// deleted; no dialog appears for them.
		if(group == null || group.getGroupID() == null || group.getGroupID().equals("defaultGroupID")) return;

		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
		builder.setTitle(getString(R.string.text_group_delete) + " : " + group.getGroupName());
		builder.setMessage(getString(R.string.dialog_title_delete_all_group_task_sub));
		builder.setNegativeButton(getString(R.string.text_cancel), null);
		// After confirmation, the disk executor removes the group together with its tasks. The
		// loading view is shown and hidden through the main-thread executor. The GROUP_CHANGED
		// post makes onMessageEvent reload this list.
		builder.setPositiveButton(getString(R.string.text_delete_group_task), (dialog, which) -> {
			executors.diskIO().execute(() -> {
				executors.mainThread().execute(this::startLoadingProgressView);
				repository.removeGroupWithTask(group.getGroupID(), true);
				EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.GROUP_CHANGED));
				executors.mainThread().execute(this::hideLoadingProgressView);
			});
		});
		builder.show();
	}

	@Override
	public void addGroup() {
		openSubSettingMenu(GroupEditFragment.class);
	}

	/**
	 * Delivered on the main thread; only GROUP_CHANGED is acted on, and it reloads the list from
	 * the view model.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		switch(event.getType()) {
			case GROUP_CHANGED:
				viewModel.reloadData();
				break;
		}
	}
}
