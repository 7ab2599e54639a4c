/*
 * Builds the group popup's rows: two fixed rows for adding and managing groups, then, when groups
 * are shown on this screen, a header, one row per visible group and a blank spacer, loaded on the
 * disk IO executor. reloadData resets the list to the fixed rows synchronously, and
 * VisibleGroupsCallback appends the rest later and posts dataLoadEvent with the row count, or -1
 * when loading fails. Every click lambda reads the listener that the fragment sets.
 */
package com.jalvitro.doiap.main.tasks.popup.groups;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingViewModel;
import com.jalvitro.doiap.main.settings.group.management.GroupItemData;
import com.jalvitro.doiap.main.ui.Event;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class PopupGroupViewModel extends SettingViewModel {
    public AppExecutors executors;
    public DataRepository repository;

    @Getter
    public MutableLiveData<Event<Integer>> dataLoadEvent = new MediatorLiveData<>();

    public List<GroupItemData> itemList;

    /**
     * The two fixed rows, built once in init and copied to the front of itemList on every reload.
     */
    public List<GroupItemData> topList;

    @Setter
    public PopupGroupClickListener listener;

    public PopupGroupViewModel(Application application) {
        super(application);
        init();
    }

    public PopupGroupViewModel(Application application, HashMap<String, Object> parameter) {
        super(application);
        init();
    }

    /**
     * Each call starts again from topList, so repeated resumes do not stack rows. When groups are
     * hidden, the event is posted at once with a count of 2; otherwise the callback posts it.
     */
    public void reloadData(Context context) {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }

        itemList.clear();
        itemList.addAll(topList);

        if (ScreenUtils.isShowGroup(context)) {
            executors.diskIO().execute(() -> repository.getVisibleGroups(ScreenUtils.isTabletScreen(context),
                    new VisibleGroupsCallback(this, context)));
        } else {
            dataLoadEvent.postValue(new Event<>(itemList.size()));
        }
    }

    public static class VisibleGroupsCallback implements DataRepository.DataLoadCallback {
        public final PopupGroupViewModel viewModel;
        public final Context context;

        public VisibleGroupsCallback(PopupGroupViewModel viewModel, Context context) {
            this.viewModel = viewModel;
            this.context = context;
        }

        @Override
        public void onDataLoaded(Object data) {
            // Only the LiveData's current value is read, without observing it, so a null LiveData
            // or an unset value both end in a -1 event with just the fixed rows in the list.
            LiveData<List<Group>> groupList = (LiveData<List<Group>>) data;
            if (groupList == null) {
                viewModel.dataLoadEvent.postValue(new Event<>(-1));
                return;
            }

            List<Group> groups = groupList.getValue();
            if (groups == null) {
                viewModel.dataLoadEvent.postValue(new Event<>(-1));
                return;
            }

            // The header appears whenever the query returned any group, even if every one of them
            // is a placeholder skipped below.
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

                // Each row shows the group's visible name and its task count, and keeps the Group
                // so that the adapter can bind it and the click can pass it to selectGroup.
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

            // A blank spacer with height 60 ends every loaded list, and because it has no value
            // the adapter binds it through the base class. Example: three real groups give 2 fixed
            // + 1 header + 3 + 1 spacer = 7 as the posted count; an empty result gives 2 + 1 = 3.
            viewModel.itemList.add(GroupItemData.builder()
                    .type(CellConstant.SETTING_CELL.BLANK)
                    .height(60)
                    .build());
            viewModel.dataLoadEvent.postValue(new Event<>(viewModel.itemList.size()));
        }

        @Override
        public void onDataNotAvailable() {
            // The list is reset to the fixed rows so that no partial group rows remain, and then
            // -1 reports the failure.
            viewModel.itemList.clear();
            viewModel.itemList.addAll(viewModel.topList);
            viewModel.dataLoadEvent.postValue(new Event<>(-1));
        }
    }

    private void init() {
        executors = new AppExecutors();
        repository = BaseApp.sharedInstance().getRepository();

        // itemList starts as the list from the base class's getItemList, the accessor the adapter
        // also reads; the context used below is inherited as well.
        itemList = (List<GroupItemData>) super.getItemList();

        topList = new ArrayList<>();
        topList.add(GroupItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_LABEL)
                .title(context.getString(R.string.text_group_add_plus))
                .listener(view -> {
                    if (listener != null) {
                        listener.groupAdd();
                    }
                })
                .value(Value.GROUP_ADD.name())
                .build());

        topList.add(GroupItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_LABEL)
                .title(context.getString(R.string.text_group_settings))
                .desc(context.getString(R.string.text_group_management_desc))
                .listener(view -> {
                    if (listener != null) {
                        listener.groupSetting();
                    }
                })
                .value(Value.GROUP_SETTING.name())
                .build());
    }

    /**
     * Row kinds, stored on each row by constant name; each one also carries a numeric code.
     */
    public enum Value {
        GROUP_ADD(1),
        GROUP_SETTING(2),
        GROUP_LIST(3),
        GROUP_LIST_ITEM(4);

        public final int value;
        Value(final int newValue) {
            value = newValue;
        }

        public int getValue() { return value; }

        /**
         * Linear search by numeric code: valueOf(3) gives GROUP_LIST, and a code with no match,
         * such as 5, gives null.
         */
        public static Value valueOf(final int value) {
            for (Value c : Value.values()) {
                if (c.getValue() == value) {
                    return c;
                }
            }

            return null;
        }
    }
}
