package com.jalvitro.doiap.main.tasks.popup.groups;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.group.management.GroupItemData;
import com.jalvitro.doiap.main.ui.Event;

import java.util.List;

/**
 * Callback for getVisibleGroups. It appends group rows after the top rows that reloadData already
 * placed in itemList.
 */
public class PopupGroupViewModel$1 implements DataRepository.DataLoadCallback {
    public final PopupGroupViewModel viewModel;
    public final Context context;

    public PopupGroupViewModel$1(PopupGroupViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void onDataLoaded(Object data) {
        LiveData<List<Group>> groupList = (LiveData<List<Group>>) data;
        if (groupList == null) {
            // -1 marks a failed load. itemList then keeps only the top rows.
            viewModel.dataLoadEvent.postValue(new Event<>(-1));
            return;
        }

        // Reads the LiveData's current value once. It is not observed, so later changes are not
        // picked up.
        List<Group> groups = groupList.getValue();
        if (groups == null) {
            viewModel.dataLoadEvent.postValue(new Event<>(-1));
            return;
        }

        // The header depends on the raw count, so it is added even if every group is a placeholder
        // skipped below.
        if (groups.size() > 0) {
            viewModel.itemList.add(GroupItemData.builder()
                    .type(CellConstant.SETTING_CELL.COMMON_LABEL)
                    .title(context.getString(R.string.text_group_list))
                    .desc(context.getString(R.string.text_group_select))
                    .value(PopupGroupViewModel.Value.GROUP_LIST.name())
                    .build());
        }

        for (Group group : groups) {
            // Placeholder entries are not selectable groups
            if (group.getGroupID().equals("GROUP_ID_ADD") || group.getGroupID().equals("GROUP_ID_USER_CREATED")) {
                continue;
            }

            GroupItemData groupItem =  GroupItemData.builder()
                    .type(CellConstant.SETTING_CELL.BOTTOMSHEET_GROUPS)
                    .title(group.getVisibleGroupName(false))
                    .desc(String.valueOf(group.taskCount))
                    .value(PopupGroupViewModel.Value.GROUP_LIST_ITEM.name())
                    .listener(view -> {
                        if (viewModel.listener != null) {
                            viewModel.listener.selectGroup(group);
                        }
                    })
                    .build();
            groupItem.setGroup(group);

            viewModel.itemList.add(groupItem);
        }

        // Trailing spacer of height 60. It has no value, so the adapter binds it through the base
        // class.
        viewModel.itemList.add(GroupItemData.builder()
                .type(CellConstant.SETTING_CELL.BLANK)
                .height(60)
                .build());
        viewModel.dataLoadEvent.postValue(new Event<>(viewModel.itemList.size()));
    }

    @Override
    public void onDataNotAvailable() {
        viewModel.itemList.clear();
        viewModel.itemList.addAll(viewModel.topList);
        viewModel.dataLoadEvent.postValue(new Event<>(-1));
    }
}
