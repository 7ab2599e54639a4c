/*
 * Keeps the done-task data for the settings screen. loadDoneTasks forwards the repository's
 * done-task LiveData into taskList, which the fragment observes. setItemList turns each emitted
 * list into rows in itemList, clearing and refilling in place the list taken from the base view
 * model.
 */
package com.jalvitro.doiap.main.settings.done;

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

import lombok.Getter;

public class DoneTasksViewModel extends SettingViewModel {

  /**
   * Row kinds are tagged by name in each row's value string; TASK_ITEM is the only kind and
   * carries the code 1.
   */
  public static enum Value {
    TASK_ITEM(1),
    ;

    public final int value;

    private Value(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    /**
     * Finds a constant by its numeric code, returning null when none matches; the adapter instead
     * uses the built-in name-based valueOf.
     */
    public static Value valueOf(int value) {
      for (int i = 0; i < values().length; i++) {
        if (values()[i].getValue() == value) {
          return values()[i];
        }
      }

      return null;
    }
  }

   @Getter
   public boolean useAutoDarkTheme = false;

  public AppExecutors executors = new AppExecutors();
  public DataRepository repository = BaseApp.sharedInstance().getRepository();
  public LiveData<List<Task>> curVisibleSource;
  public MediatorLiveData<List<Task>> taskList;
  public List<SettingItemData> itemList;

  public DoneTasksViewModel(@NonNull Application application) {
    super(application);

     taskList = new MediatorLiveData<>();
     // The initial null is ignored by the fragment's observer until the repository source emits.
     taskList.setValue(null);
    itemList = (List<SettingItemData>) super.getItemList();
  }

  public void loadDoneTasks() {
    // Any earlier source is detached first, so repeated loads leave only one repository feed, and
    // each emission is copied straight into taskList.
    if (curVisibleSource != null) {
      taskList.removeSource(curVisibleSource);
    }

     curVisibleSource = repository.getDoneTasks();
     taskList.addSource(curVisibleSource, taskList::setValue);
  }

  // done tasks as live data
  public LiveData<List<Task>> getTaskList() {
    return taskList;
  }

  // set item list for setting list
  public void setItemList(List<Task> taskList) {
    // A null list leaves the previous rows untouched.
    if (taskList == null) {
      return;
    }

    if (itemList == null) {
      itemList = new ArrayList<>();
    }

    itemList.clear();

    if (taskList.isEmpty()) {
      // An empty list yields one label row with no value, so the adapter binds it through the base
      // path, not as a task row.
      itemList.add(DoneTasksItemData.builder().type(CellConstant.SETTING_CELL.COMMON_LABEL).title(context.getString(R.string.no_data_done_task)).build());
    } else {
      for (Task task : taskList) {
        // Each row's value is the string "TASK_ITEM", which the adapter's switch matches to bind a
        // done-task row.
        itemList.add(DoneTasksItemData.builder().type(CellConstant.SETTING_CELL.SETTING_DONE_TASK).value(Value.TASK_ITEM.name()).task(task).build());
      }
    }
  }
}
