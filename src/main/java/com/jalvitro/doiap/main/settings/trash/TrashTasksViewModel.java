/*
 * Holds the trash screen's data. A MediatorLiveData forwards the repository's trash task list, and
 * a row list that the adapter binds is rebuilt from each task list. loadTrashTasks swaps the
 * mediator's source. The fragment observes getTaskList and passes each emission to setItemList
 * before notifying the adapter.
 */
package com.jalvitro.doiap.main.settings.trash;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.settings.SettingViewModel;
import com.jalvitro.doiap.main.util.AppExecutors;

import java.util.ArrayList;
import java.util.List;

public class TrashTasksViewModel extends SettingViewModel {

    /**
     * Tags task rows through their value field. The adapter looks rows up by constant name. The
     * int valueOf here instead matches the numeric code and returns null when no constant has it.
     */
    public enum Value {
        TASK_ITEM(1);

        public final int value;

        Value(int value) {
            this.value = value;
        }

        public static Value valueOf(int value) {
            for (Value type : Value.values()) {
                if (type.getValue() == value) return type;
            }

            return null;
        }

        public int getValue() {
            return value;
        }
    }

    public boolean useAutoDarkTheme = false;
    public AppExecutors executors = new AppExecutors();

    public DataRepository repository;
    public LiveData<List<Task>> curVisibleSource;
    public MediatorLiveData<List<Task>> taskList;
    public List<SettingItemData> itemList;

    public TrashTasksViewModel(@NonNull Application application) {
        super(application);

        repository = BaseApp.sharedInstance().getRepository();

        taskList = new MediatorLiveData<>();
        // Starts at null so an unloaded state differs from an empty trash. The fragment ignores
        // the null.
        taskList.setValue(null);

        // Aliases the superclass list, so rows added in setItemList are the ones the adapter reads
        // through getItemList.
        itemList = (List<SettingItemData>) super.getItemList();
    }

    public boolean isUseAutoDarkTheme() {
        return useAutoDarkTheme;
    }

    public void loadTrashTasks() {
        // Detaches any earlier source, so repeated loads leave the mediator with exactly one
        // source.
        if (curVisibleSource != null) {
            taskList.removeSource(curVisibleSource);
            curVisibleSource = null;
        }

        curVisibleSource = repository.getTrashTasksList();
        taskList.addSource(curVisibleSource, taskList::setValue);
    }

    public LiveData<List<Task>> getTaskList() {
        return taskList;
    }

    public void setItemList(List<Task> list) {
        // A null list leaves the current rows untouched.
        if (list == null) return;

        if (itemList == null) itemList = new ArrayList<>();
        itemList.clear();

        // An empty trash yields a single label row with the no-data text.
        if (list.isEmpty()) {
            TrashTasksItemData data = TrashTasksItemData.builder()
                    .type(CellConstant.SETTING_CELL.COMMON_LABEL)
                    .title(context.getString(R.string.no_data_trash_task))
                    .build();
            itemList.add(data);

            return;
        }

        // A non-empty trash yields a guide row, a 14-height spacer and then one row per task in
        // list order. For example, 3 tasks give 5 rows, with the first task at position 2.
        TrashTasksItemData guideData = TrashTasksItemData.builder()
                .type(CellConstant.SETTING_CELL.GUIDE_TEXT)
                .title(context.getString(R.string.trash_guide_text))
                .build();
        itemList.add(guideData);

        SettingItemData divider = TrashTasksItemData.builder()
                .type(CellConstant.SETTING_CELL.BLANK)
                .height(14)
                .build();
        itemList.add(divider);

        for (Task task : list) {
            // The TASK_ITEM name in value is what makes the adapter bind this row as a task
            // holder.
            TrashTasksItemData data = TrashTasksItemData.builder()
                    .type(CellConstant.SETTING_CELL.SETTING_TRASH_TASK)
                    .value(TrashTasksViewModel.Value.TASK_ITEM.name())
                    .task(task)
                    .build();

            itemList.add(data);
        }
    }
}
