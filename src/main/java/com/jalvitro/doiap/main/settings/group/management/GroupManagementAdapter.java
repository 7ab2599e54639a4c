/*
 * Binds the rows of the group settings list and lets the user drag group rows into a new order.
 * onBindViewHolder picks the holder type from each row's value string: switch rows read their
 * on/off state from ScreenUtils or pref and take their listeners from GroupManagementViewModel,
 * while rows with no value fall back to SettingAdapter. For drag, getMovementFlags, canItemMove
 * and onItemMove work together: only group-name rows other than the add row can be dragged,
 * built-in groups are refused, and each move step swaps the two groups' seq values. Every swapped
 * pair is written to the repository on the disk executor, and one server sync follows a second
 * after the last step.
 */
package com.jalvitro.doiap.main.settings.group.management;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.ScreenUtils;

import java.util.Collections;
import java.util.List;

public class GroupManagementAdapter extends SettingAdapter {
	/**
	 * Read only by ScreenUtils.isShowGroup when binding the show-group switch.
	 */
	private Context context;

	/**
	 * lifecycleOwner and viewModel are inherited from SettingAdapter; binding casts viewModel to
	 * GroupManagementViewModel, so it must be one.
	 */
	public GroupManagementAdapter(Context context, LifecycleOwner lifecycleOwner, GroupManagementViewModel viewModel) {
		this.context = context;
		this.lifecycleOwner = lifecycleOwner;
		this.viewModel = viewModel;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Every row is cast to GroupItemData, so the view model's list must hold only that type or
		// binding throws ClassCastException.
		GroupItemData data = (GroupItemData)viewModel.getItemList().get(position);
		if(data.getValue() != null) {
			// valueOf throws IllegalArgumentException if the value string does not name a Value
			// constant.
			switch(GroupManagementViewModel.Value.valueOf(data.getValue())) {
				case SHOW_GROUP:
					CommonSwitchViewHolder groupShow = ((CommonSwitchViewHolder)holder);
					groupShow.setData(data);
					groupShow.setSwitch(ScreenUtils.isShowGroup(context), ((GroupManagementViewModel)viewModel).getShowGroupListener());
					break;
				case SHOW_TASK_COUNT:
					CommonSwitchViewHolder showTaskCount = ((CommonSwitchViewHolder)holder);
					showTaskCount.setData(data);
					showTaskCount.setSwitch(pref.getInt("groupShowNumber") == 1, ((GroupManagementViewModel)viewModel).getShowGroupNumberListener());
					break;
				case SHOW_ALL_GROUP:
					CommonSwitchViewHolder showAllGroup = ((CommonSwitchViewHolder)holder);
					showAllGroup.setData(data);
					showAllGroup.setSwitch(pref.getInt("groupShowAllGroup") == 1, ((GroupManagementViewModel)viewModel).getShowAllGroupListener());
					break;
				case SHOW_OVERDUE_GROUP:
					CommonSwitchViewHolder showOverdueGroup = ((CommonSwitchViewHolder)holder);
					showOverdueGroup.setData(data);
					showOverdueGroup.setSwitch(pref.getInt("groupShowOverdueGroup", 1) == 1, ((GroupManagementViewModel)viewModel).getShowOverdueGroupListener());
					break;
				case SHOW_TODAY_GROUP:
					CommonSwitchViewHolder showTodayGroup = ((CommonSwitchViewHolder)holder);
					showTodayGroup.setData(data);
					showTodayGroup.setSwitch(pref.getInt("groupShowTodayGroup") == 1, ((GroupManagementViewModel)viewModel).getShowTodayGroupListener());
					break;
				case SHOW_TOMORROW_GROUP:
					CommonSwitchViewHolder showTomorrowGroup = ((CommonSwitchViewHolder)holder);
					showTomorrowGroup.setData(data);
					showTomorrowGroup.setSwitch(pref.getInt("groupShowTomorrowGroup") == 1, ((GroupManagementViewModel)viewModel).getShowTomorrowGroupListener());
					break;
				case SHOW_DONE_GROUP:
					CommonSwitchViewHolder showDoneGroup = ((CommonSwitchViewHolder)holder);
					showDoneGroup.setData(data);
					showDoneGroup.setSwitch(pref.getInt("groupShowDoneGroup") == 1, ((GroupManagementViewModel)viewModel).getShowDoneGroupListener());
					break;
				case GROUP_ITEM:
					SettingGroupNameListViewHolder groupList = ((SettingGroupNameListViewHolder)holder);
					groupList.setData(data);
					break;
				// The add row reuses the group-name holder and is the only case here that sets the
				// dim flag.
				case ADD_GROUP:
					SettingGroupNameListViewHolder addGroup = ((SettingGroupNameListViewHolder)holder);
					addGroup.setData(data);
					addGroup.binding.setDimm(true);
					break;
				default:
					break;
			}
		} else {
			// Rows without a value are bound by SettingAdapter's own logic.
			super.onBindViewHolder(holder, position);
		}
	}

	/**
	 * Static, so every adapter instance shares it; it runs on the main looper, and moveGroupUpdate
	 * uses it to debounce the server sync.
	 */
	public static final Handler syncHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(@NonNull Message msg) {
			switch(msg.what) {
				case 0:
					removeMessages(0);
					break;
			}
		}
	};

	/**
	 * Swaps the seq values of the two groups and saves both groups off the main thread. It then
	 * cancels any sync still pending and schedules a new one 1000 ms later. For example, a drag
	 * across three rows calls this three times but starts only one syncToServer, one second after
	 * the last step.
	 */
	private void moveGroupUpdate(Group item, Group changeItem) {
		double tmpSeq = item.getSeq();
		item.setSeq(changeItem.getSeq());
		changeItem.setSeq(tmpSeq);

		new AppExecutors().diskIO().execute(() -> {
			DataRepository repository = BaseApp.sharedInstance().getRepository();
			repository.updateGroupToSync(item, false);
			repository.updateGroupToSync(changeItem, false);
		});

		// Clears every pending callback and message on the shared handler, including ones posted
		// by other adapter instances.
		syncHandler.removeCallbacksAndMessages(null);
		syncHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				new AppExecutors().networkIO().execute(() -> FirebaseManager.sharedInstance().syncToServer());
			}
		}, 1000);
	}

	/**
	 * Moves the dragged row one step at a time from fromPosition to toPosition, swapping seq
	 * values and list entries at each step. For example, a move from 2 to 4 swaps rows (2,3) and
	 * then (3,4), so the dragged group ends at 4 and the two groups it passed each move up one
	 * row.
	 */
	@Override
	public boolean onItemMove(int fromPosition, int toPosition) {
		if(fromPosition < toPosition) {
			for(int i = fromPosition; i < toPosition; i++) {
				Group item = ((GroupItemData)viewModel.getItemList().get(i)).getGroup();
				Group changeItem = ((GroupItemData)viewModel.getItemList().get(i + 1)).getGroup();

				// If the two seq values are equal, a swap would change nothing, so one is raised
				// first. For example, with both at 5.0 the neighbour becomes 5.001, and after the
				// swap the dragged group holds 5.001 and the neighbour 5.0.
				if(item.getSeq() == changeItem.getSeq()) {
					changeItem.setSeq(changeItem.getSeq() + 0.001);
				}

				moveGroupUpdate(item, changeItem);

				// The list entries are swapped after the seq values, so the order of the view
				// model's list matches the new seq values.
				Collections.swap(viewModel.getItemList(), i, i + 1);
			}
		} else {
			for(int i = fromPosition; i > toPosition; i--) {
				Group item = ((GroupItemData)viewModel.getItemList().get(i)).getGroup();
				Group changeItem = ((GroupItemData)viewModel.getItemList().get(i - 1)).getGroup();

				// Same tie-break as in the downward case, but the dragged group is raised instead,
				// so after the swap it holds the smaller of the two values.
				if(item.getSeq() == changeItem.getSeq()) {
					item.setSeq(item.getSeq() + 0.001);
				}

				moveGroupUpdate(item, changeItem);

				Collections.swap(viewModel.getItemList(), i, i - 1);
			}
		}

		// A single notification covers the whole range, because the list was already reordered
		// step by step above.
		notifyItemMoved(fromPosition, toPosition);
		return true;
	}

	/**
	 * Allows a move only when the list exists, both rows carry a group, and neither group's ID is
	 * one of the five built-in group IDs listed below.
	 */
	@Override
	public boolean canItemMove(int fromPosition, int toPosition) {
		List<GroupItemData> items = (List<GroupItemData>)viewModel.getItemList();
		if(items == null) return false;
		GroupItemData curItem = items.get(fromPosition);
		GroupItemData overItem = items.get(toPosition);
		if(curItem.getGroup() == null || overItem.getGroup() == null) return false;

		Group item = curItem.getGroup();
		Group changeItem = overItem.getGroup();
		if(item == null || changeItem == null) return false;

		return !(
						item.getGroupID().equals("GROUP_ID_ALL") ||
						item.getGroupID().equals("GROUP_ID_OVERDUE") ||
						item.getGroupID().equals("GROUP_ID_TODAY") ||
						item.getGroupID().equals("GROUP_ID_TOMORROW") ||
						item.getGroupID().equals("GROUP_ID_DONE") ||
						changeItem.getGroupID().equals("GROUP_ID_ALL") ||
						changeItem.getGroupID().equals("GROUP_ID_OVERDUE") ||
						changeItem.getGroupID().equals("GROUP_ID_TODAY") ||
						changeItem.getGroupID().equals("GROUP_ID_TOMORROW") ||
						changeItem.getGroupID().equals("GROUP_ID_DONE")
		);
	}

	/**
	 * Only group-name rows can be dragged, and only vertically; no row can be swiped. The add row
	 * shares that holder type, so it is excluded by its value instead.
	 */
	@Override
	public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
		if(viewHolder instanceof SettingGroupNameListViewHolder) {
			SettingItemData itemData = (SettingItemData)viewModel.getItemList().get(viewHolder.getAdapterPosition());

			if(itemData.getValue().equals(GroupManagementViewModel.Value.ADD_GROUP.name())) {
				return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
			} else {
				return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
			}
		} else {
			return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
		}
	}
}
