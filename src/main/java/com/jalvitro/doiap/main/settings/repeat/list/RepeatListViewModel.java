/*
 * Builds the rows of the repeat list screen from stored repeats and tells observers when they are
 * ready. The constructor calls reloadData. That method reads repeats on the disk IO thread and
 * turns them into row data: either a guide row, one clickable row per repeat and a bottom spacer,
 * or a single empty-state row. It then copies the rows into itemList on the main thread and posts
 * dataLoadEvent. Clicks on a repeat row go to the listener set through setListener.
 */
package com.jalvitro.doiap.main.settings.repeat.list;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.settings.CellConstant.SETTING_CELL;
import com.jalvitro.doiap.main.settings.SettingViewModel;
import com.jalvitro.doiap.main.ui.Event;
import com.jalvitro.doiap.main.util.AppExecutors;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/*
 * 반복 설정 화면의 리스트 화면에서 사용됨. 반복 설정의 항목별 View 타입 정의와 리스너 정의.
 */

public class RepeatListViewModel extends SettingViewModel {
  /**
   * Each repeat row reads this when it is clicked, so it can be set after the rows are built;
   * while it is null, clicks do nothing.
   */
  public RepeatListClickListener listener;

  @Getter
  public MutableLiveData<Event<Integer>> dataLoadEvent = new MutableLiveData<>();
  @Getter
  public List<RepeatListItemData> itemList = (List<RepeatListItemData>)super.getItemList();
  public AppExecutors         executors     = new AppExecutors();
  public DataRepository         repository    = BaseApp.sharedInstance().getRepository();
  /**
   * Field initializers run after the superclass constructor, so the inherited context is usable
   * here; this one instance is reused on every reload that finds no repeats.
   */
  public RepeatListItemData emptyRepeatItem = RepeatListItemData.builder()
                                                                 .type(SETTING_CELL.COMMON_LABEL)
                                                                 .title(context.getString(R.string.no_data_repeat))
                                                                 .build();

  public enum Value {
    REPEAT_ITEM(1);

    public final int value;

    Value(int value) {
      this.value = value;
    }

    /**
     * Looks a constant up by its number, for example 1 gives REPEAT_ITEM; any other number returns
     * null.
     */
    public static Value valueOf(int value) {
      for (Value e : values()) {
        if (e.getValue() == value) {
          return e;
        }
      }
      return null;
    }

    public int getValue() {
      return this.value;
    }
  }

  public RepeatListViewModel(@NonNull Application application) {
    super(application);
    // Runs after all field initializers, so executors, repository and emptyRepeatItem are set
    // before loading starts.
    this.reloadData();
  }

  // 화면에 보이는 리스트의 항목 정의
  public void reloadData() {
    // Repeats are read on the disk IO thread and itemList is refilled on the main thread. Readers
    // should wait for dataLoadEvent before using itemList.
    executors.diskIO().execute(() -> {
      // Runs before the read on the same thread, so getRepeats sees whatever this call changed.
      repository.fixDuplicateRepeatSeq();
      List<Repeat> repeats = repository.getRepeats();
      List<RepeatListItemData> newList = new ArrayList<>();
      // With no repeats the list holds only the empty-state row; with two repeats it holds four
      // rows: the guide, two repeat rows and a blank of height 10.
      if (repeats.isEmpty()) {
        newList.add(emptyRepeatItem);
      } else {
        newList.add(RepeatListItemData.builder()
                                       .type(SETTING_CELL.GUIDE_TEXT)
                                       .title(context.getString(R.string.repeat_guide_text))
                                       .build());
        for (Repeat repeat : repeats) {
          RepeatListItemData data = RepeatListItemData.builder()
                                                      .type(SETTING_CELL.SETTING_REPEAT)
                                                      .value(Value.REPEAT_ITEM.name())
                                                      .listener(v -> {
                                                        if (listener != null) {
                                                          listener.editRepeat(repeat);
                                                        }
                                                      })
                                                      .build();
          data.setRepeat(repeat);
          newList.add(data);
        }
        newList.add(RepeatListItemData.builder()
                                       .type(SETTING_CELL.BLANK)
                                       .height(10)
                                       .build());
      }
      // The new rows are built off the main thread and only copied into itemList here, so itemList
      // is changed only on the main thread.
      executors.mainThread().execute(() -> {
        if (itemList == null) {
          itemList = new ArrayList<>();
        }
        itemList.clear();
        itemList.addAll(newList);
        // Runs on the main thread, so setValue is used. The payload 1 carries no count.
        this.dataLoadEvent.setValue(new Event<>(1));
      });
    });
  }

  public void setListener(RepeatListClickListener listener) {
    this.listener = listener;
  }
}
