/*
 * Builds the rows of the group-management settings screen and forwards row clicks and switch
 * toggles to a listener set from outside. reloadData clears the shared itemList and adds the fixed
 * rows at once. It then builds the per-group rows on the disk executor and appends them on the
 * main executor. dataLoadEvent tells observers the list is ready. A generation counter drops the
 * results of any reload that a newer call has superseded.
 */
package com.jalvitro.doiap.main.settings.group.management;

import android.app.Application;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.settings.CellConstant.SETTING_CELL;
import com.jalvitro.doiap.main.settings.SettingViewModel;
import com.jalvitro.doiap.main.ui.Event;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class GroupManagementViewModel extends SettingViewModel {

    /**
     * Row kinds with integer codes, which are not in declaration order (SHOW_OVERDUE_GROUP is 13).
     * Rows store name(), not the code, as their value.
     */
    public enum Value {
        SHOW_GROUP(1),
        SHOW_TASK_COUNT(2),
        SHOW_ALL_GROUP(3),
        SHOW_OVERDUE_GROUP(13),
        SHOW_TODAY_GROUP(4),
        SHOW_TOMORROW_GROUP(5),
        SHOW_DONE_GROUP(6),
        HIDE_DONE_TASK(7),

        GROUP_LIST(10),
        GROUP_ITEM(11),
        ADD_GROUP(12);
        public final int value;
        Value(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear scan over all constants. A code with no match, such as 8 or 9, returns null, so
         * callers must handle null.
         */
        public static Value valueOf(int value) {
            for (Value v : Value.values()) {
                if (v.getValue() == value) {
                    return v;
                }
            }
            return null;
        }
    }

    /**
     * May stay null. Every callback reads this field at click time and does nothing while it is
     * unset.
     */
    @Setter
    public GroupsManagementClickListener listener;

    /**
     * Built once in init. Its same row instances are re-added on every reload while groups are
     * shown.
     */
    public List<GroupItemData> topList;
    public List<GroupItemData> itemList;

    public GroupItemData showGroupItem;
    public GroupItemData addGroupItem;

    /**
     * The payload is 1 both on the early exit and after the async append, so observers can only
     * tell that the list changed.
     */
    @Getter
    public MutableLiveData<Event<Integer>> dataLoadEvent = new MutableLiveData<>();

    public AppExecutors executors;
    public DataRepository repository;

    /**
     * Incremented by each reloadData call. A posted append applies only if its captured value
     * still matches.
     */
    private int reloadGeneration;

    public GroupManagementViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    private void init() {
        executors = new AppExecutors();
        repository = BaseApp.sharedInstance().getRepository();

        // The list comes from the superclass and is mutated in place, so whatever displays it sees
        // each clear and append.
        itemList = super.getItemList();

        // Shared across reloads and added only on non-tablet screens.
        showGroupItem = GroupItemData.builder()
                .type(SETTING_CELL.COMMON_SWITCH)
                .title(context.getString(R.string.text_show_group))
                .desc(context.getString(R.string.text_group_union))
                .value(Value.SHOW_GROUP.name())
                .build();

        topList = new ArrayList<>();
        topList.add(GroupItemData.builder()
                .type(SETTING_CELL.SECTION)
                .title(context.getString(R.string.text_group_settings))
                .build());
        topList.add(GroupItemData.builder()
                .type(SETTING_CELL.COMMON_SWITCH)
                .title(context.getString(R.string.text_show_count_in_group))
                .value(Value.SHOW_TASK_COUNT.name())
                .build());

        // One instance is reused by every reload. Its lambda reads listener when clicked, so
        // setting the listener after init still works.
        addGroupItem = GroupItemData.builder()
                .type(SETTING_CELL.SETTING_GROUP)
                .title(context.getString(R.string.text_group_add_plus))
                .listener(v->{
                    if (listener != null) {
                        listener.addGroup();
                    }
                })
                .value(Value.ADD_GROUP.name())
                .build();
    }

    public void reloadData() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        // Captured before any work so the main-thread append can tell whether another reload
        // started in the meantime.
        final int generation = ++reloadGeneration;
        itemList.clear();

        if (!ScreenUtils.isTabletScreen(context)) {
            itemList.add(showGroupItem);
        }
        // With groups hidden, the list holds only the show-group switch, or nothing on a tablet.
        // The event is posted without touching the disk executor.
        if (!ScreenUtils.isShowGroup(context)) {
            dataLoadEvent.postValue(new Event<>(1));
            return;
        }
        // Added synchronously. Everything after this line is built on the disk thread and appended
        // on the main thread.
        itemList.addAll(topList);

        executors.diskIO().execute(()->{
            List<GroupItemData> newItems = new ArrayList<>();
            // Each group then costs one DAO count query. The result is stored on taskCount and
            // later shown as the row's desc text.
            List<Group> groups = repository.getGroups(false);
            for (Group group : groups) {
                int count = BaseApp.sharedInstance().getDatabase().taskDao().getTaskCountInGroup(group.getGroupID());
                group.taskCount = count;
            }
            // is not Tablet screen
            if (!ScreenUtils.isTabletScreen(context)) {
                newItems.add(GroupItemData.builder()
                        .type(SETTING_CELL.SECTION)
                        .title(context.getString(R.string.text_default_group))
                        .desc(context.getString(R.string.group_default_name_desc))
                        .build());

                newItems.add(GroupItemData.builder()
                        .type(SETTING_CELL.COMMON_SWITCH)
                        .title(context.getString(R.string.group_all_name))
                        .value(Value.SHOW_ALL_GROUP.name())
                        .build());


                newItems.add(GroupItemData.builder()
                        .type(SETTING_CELL.COMMON_SWITCH)
                        .title(context.getString(R.string.group_overdue_name))
                        .value(Value.SHOW_OVERDUE_GROUP.name())
                        .build());
                newItems.add(GroupItemData.builder()
                        .type(SETTING_CELL.COMMON_SWITCH)
                        .title(context.getString(R.string.group_today_name))
                        .value(Value.SHOW_TODAY_GROUP.name())
                        .build());
                newItems.add(GroupItemData.builder()
                        .type(SETTING_CELL.COMMON_SWITCH)
                        .title(context.getString(R.string.group_tomorrow_name))
                        .value(Value.SHOW_TOMORROW_GROUP.name())
                        .build());
                newItems.add(GroupItemData.builder()
                        .type(SETTING_CELL.COMMON_SWITCH)
                        .title(context.getString(R.string.group_done_name))
                        .value(Value.SHOW_DONE_GROUP.name())
                        .build());
            }

            newItems.add(GroupItemData.builder()
                    .type(SETTING_CELL.SECTION)
                    .title(context.getString(R.string.group_color_user_created))
                    .desc(context.getString(R.string.group_color_user_created_desc))
                    .build());

            for (final Group group : groups) {
                String title = group.getVisibleGroupName(false);
                // A group counts as the default if its ID is the literal "defaultGroupID" or
                // getIsDefault() returns 1. Its title then becomes, for example, name + " (" +
                // localized default label + ")".
                if (TextUtils.equals(group.getGroupID(), "defaultGroupID")
                        || group.getIsDefault() == 1) { // mark the default group
                    title = title + " (" + getApplication().getString(R.string.group_default_name) + ")";
                }
                // Each group row captures its own group. listener opens editing, listener2 (the
                // delete icon) requests deletion, and desc is the count as text, such as "5".
                newItems.add(GroupItemData.builder()
                        .type(SETTING_CELL.SETTING_GROUP)
                        .title(title)
                        .desc(String.valueOf(group.taskCount))
                        .value(Value.GROUP_ITEM.name())
                        .icon(ContextCompat.getDrawable(context, R.drawable.icon_group_setting_delete))
                        .listener((v)->{
                            if (listener != null) {
                                listener.editGroup(group);
                            }
                        })
                        .listener2(v-> {
                            if (listener != null) {
                                listener.deleteGroup(group);
                            }
                        })
                        .group(group)
                        .build());
            }

            newItems.add(addGroupItem);
            // A trailing blank row of height 10 ends the list.
            newItems.add(GroupItemData.builder()
                    .type(SETTING_CELL.BLANK)
                    .height(10)
                    .build());
            // Posted only after the last row is appended, unless a newer reload has started. The
            // payload is always 1.
            executors.mainThread().execute(() -> {
                // Without this check, two quick reloads would both append, and the group rows
                // would appear twice after the single clear.
                if (generation != reloadGeneration) {
                    return;
                }
                // Runs on the main executor, so the rows land after the fixed rows added
                // synchronously.
                itemList.addAll(newItems);
                dataLoadEvent.postValue(new Event<>(1));
            });
        });
    }

    /**
     * Each switch listener below forwards the new checked state to its matching callback. The
     * toggle is dropped when no listener is set.
     */
    @Getter
    public CompoundButton.OnCheckedChangeListener showGroupListener = (buttonView, isChecked) -> {
        if (listener != null) {
            listener.showGroup(isChecked);
        }
    };
    @Getter
    public CompoundButton.OnCheckedChangeListener showGroupNumberListener = (buttonView, isChecked) -> {
        if (listener != null) {
            listener.showTaskCount(isChecked);
        }
    };
    @Getter
    public CompoundButton.OnCheckedChangeListener showAllGroupListener = (buttonView, isChecked) -> {
        if (listener != null) {
            listener.showAllGroup(isChecked);
        }
    };
    @Getter
    public CompoundButton.OnCheckedChangeListener showOverdueGroupListener = (buttonView, isChecked) -> {
        if (listener != null) {
            listener.showOverdueGroup(isChecked);
        }
    };
    @Getter
    public CompoundButton.OnCheckedChangeListener showTodayGroupListener = (buttonView, isChecked) -> {
        if (listener != null) {
            listener.showTodayGroup(isChecked);
        }
    };
    @Getter
    public CompoundButton.OnCheckedChangeListener showTomorrowGroupListener = (buttonView, isChecked) -> {
        if (listener != null) {
            listener.showTomorrowGroup(isChecked);
        }
    };
    @Getter
    public CompoundButton.OnCheckedChangeListener showDoneGroupListener = (buttonView, isChecked) -> {
        if (listener != null) {
            listener.showDoneGroup(isChecked);
        }
    };
}
