/*
 * Shows the task settings screen and handles its row clicks by storing choices in preferences.
 * onCreateView creates the view model, registers this fragment as its click listener and attaches
 * TaskManagementAdapter, which reads the same preferences when binding. After a dialog choice is
 * written, the adapter is refreshed. Choices that change how tasks appear elsewhere are announced
 * with a SET_FRESH_CONDITION event on EventBus. Date format, color order and auto delete open
 * their own sub screens, and both delete actions need two confirmations before tasks are removed
 * on the disk IO thread.
 */
package com.jalvitro.doiap.main.settings.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.task.autodelete.AutoDeleteFragment;
import com.jalvitro.doiap.main.settings.task.color.ColorOrderFragment;
import com.jalvitro.doiap.main.settings.task.dateformat.DateFormatFragment;
import com.jalvitro.doiap.main.ui.MessageEvent;
import com.jalvitro.doiap.main.util.AppExecutors;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/*
 * TaskManagementFragment는 할 일과 관련된 설정의 Settings를 추상화한 클래스.
 * 이벤트 드리븐 방식으로 동작하여 다른 UI와 연결됨
 */

public class TaskManagementFragment extends BaseSettingFragment implements TaskManagementClickListener {
  public TaskManagementViewModel viewModel;

  @Override
  public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    binding.setTitle(getString(R.string.text_task_settings));

    // The view model must exist before the adapter, which reads its item list and listeners when
    // binding.
    viewModel = new ViewModelProvider(this).get(TaskManagementViewModel.class);
    viewModel.setListener(this);
    adapter = new TaskManagementAdapter(getContext(), getViewLifecycleOwner(), viewModel);
    binding.recyclerSettings.setAdapter(adapter);
    binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());
    if (this.fragmentDelegate != null) {
      this.fragmentDelegate.fragmentViewCreated(this);
    }
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Rebinds every row so each one rereads its preference when the screen comes back.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the view model and delegate references once the view is gone.
    if (null != viewModel) {
      viewModel = null;
    }
    this.fragmentDelegate = null;
  }

  @Override
  public void longPressShortCut() {
    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
    dialog.setTitle(getString(R.string.text_task_long_press));
    dialog.setNegativeButton(getString(R.string.text_cancel), null);
    // Index 0 stores 0 and index 1 stores 1, which the adapter shows as change order and edit
    // task.
    dialog.setItems(R.array.longpress_shortcut_menu, (dialogInterface, i) -> {
      switch (i) {
        case 0:
          pref.put("longPressFunc", 0);
          break;
        case 1:
          pref.put("longPressFunc", 1);
          break;
      }
      adapter.notifyDataSetChanged();// 리스트 내 뷰 갱신
    });
    dialog.show();
  }

  // 캘린더 시작 요일 설정
  public void setCalendarStartWeekday() {
    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
    dialog.setTitle(getString(R.string.text_start_day_of_calendar));
    dialog.setNegativeButton(getString(R.string.text_cancel), null);
    // Index 0 stores 0, shown as Sunday by the adapter, and index 1 stores 1, shown as Monday.
    dialog.setItems(R.array.calendar_start_weekday_menu, (dialogInterface, i) -> {
      switch (i) {
        case 0:
          pref.put("calendarStartWeekday", 0);
          break;
        case 1:
          pref.put("calendarStartWeekday", 1);
          break;
      }
      adapter.notifyDataSetChanged();
    });
    dialog.show();
  }

  // 기본 날짜 설정
  public void setDefaultDate() {
    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
    dialog.setTitle(getString(R.string.text_default_date));
    dialog.setNegativeButton(getString(R.string.text_cancel), null);
    // Stored values are shifted by one: indexes 0, 1 and 2 store 1, 2 and 3, the numbers the
    // adapter shows as none, today and tomorrow.
    dialog.setItems(R.array.default_date_menu, (dialogInterface, i) -> {
      switch (i) {
        case 0:
          pref.put("defaultDateSet", 1);
          break;
        case 1:
          pref.put("defaultDateSet", 2);
          break;
        case 2:
          pref.put("defaultDateSet", 3);
          break;
      }
      adapter.notifyDataSetChanged();
    });
    dialog.show();
  }

  // 날짜 표시 방식 설정
  public void setDateFormat() {
    openSubSettingMenu(DateFormatFragment.class);
  }

  // 할 일 추가 버튼 초기화
  public void resetAddButton() {
    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
    dialog.setMessage(getString(R.string.dialog_title_reset_add_button));
    dialog.setNegativeButton(getString(R.string.text_cancel), null);
    dialog.setPositiveButton(getString(R.string.text_reset), (dialogInterface, i) -> {
      // Clears the saved button position for both orientations, then posts RESET_ADD_BUTTON to
      // whoever listens for it.
      pref.put("addBtn_Portrait_point", null);
      pref.put("addBtn_Landscape_point", null);
      EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.RESET_ADD_BUTTON));
    });
    dialog.show();
  }

  // 색상 표시 순서 설정
  public void openColorOrder() {
    openSubSettingMenu(ColorOrderFragment.class);
  }

  // 색 라벨 크기 설정
  public void setColorLabelSize() {
    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
    dialog.setTitle(getString(R.string.text_color_label_type));
    dialog.setNegativeButton(getString(R.string.text_cancel), null);
    dialog.setItems(R.array.text_wide_color_label_option, (dialogInterface, i) -> {
      // Stored as the raw index, because the adapter indexes the same array to show the label.
      pref.put("isBigColor", i);

      adapter.notifyDataSetChanged();
      EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
    });
    dialog.show();
  }

  // 할 일을 추가하면 맨 아래로
  public void setTaskAddToBottom(boolean isON) {
    // Switch rows only store 0 or 1 and post the event; there is no adapter refresh here.
    pref.put("insertToBottom", isON ? 1 : 0);
    EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
  }

  // 완료한 항목을 마지막 순서로 옮기기
  public void setDoneTasksMoveToBottom(boolean isON) {
    pref.put("moveToBottom", isON ? 1 : 0);
    EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
  }

  // 완료된 작업 흐리게 표시
  public void setCompletedTaskDimmedType() {
    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
    dialog.setTitle(getString(R.string.text_done_task_dimmed));
    dialog.setNegativeButton(getString(R.string.text_cancel), null);
    dialog.setItems(R.array.completed_data_dimmed_option, (dialogInterface, i) -> {
      // Stored as the raw index; the adapter shows a short label for 2 and the array entry for any
      // other value.
      pref.put("typeCompletedTaskDimmed", i);

      adapter.notifyDataSetChanged();
      EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
    });
    dialog.show();
  }

  // 완료한 항목 화면에서 감춤
  public void setHideDoneTasks(boolean isON) {
    pref.put("hideCompletedTaskOnList", isON ? 1 : 0);
    EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
  }

  // 완료한 항목 자동 삭제
  public void setAutoDeleteDoneTasks() {
    openSubSettingMenu(AutoDeleteFragment.class);
  }

  // 반복 할 일 편집 시 항목 물어보기 on/off
  public void setReoccurAskEditMode(boolean isOn) {
    // Stored inverted: on writes 0 and off writes 1, and no event is posted.
    pref.put("reoccurEditOnlyThis", isOn ? 0 : 1);
  }

  // 전체 할 일 삭제
  public void deleteAllTasks() {
    MaterialAlertDialogBuilder dialog1 = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
    dialog1.setMessage(getString(R.string.dialog_title_delete_all_task));
    dialog1.setNegativeButton(getString(R.string.text_cancel), null);
    // A second warning dialog must also be confirmed before anything is deleted.
    dialog1.setPositiveButton(getString(R.string.text_delete), (dialog1_, id1) -> {
      MaterialAlertDialogBuilder dialog2 = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
      dialog2.setMessage(getString(R.string.msg_delete_warning));
      dialog2.setNegativeButton(getString(R.string.text_cancel), null);
      dialog2.setPositiveButton(getString(R.string.text_delete), (dialog2_, id2) -> {
        // Shows progress, then removes tasks and syncs on the disk IO thread; the sync starts only
        // after the removal call returns.
        this.startLoadingProgressView();
        new AppExecutors().diskIO().execute(() -> {
          BaseApp.sharedInstance().getRepository().removeAllTasks();
          FirebaseManager.sharedInstance().syncToServer();
        });
      });
      dialog2.show();
    });
    dialog1.show();
  }

  // 완료한 항목 전체 삭제
  public void deleteDoneTasks() {
    MaterialAlertDialogBuilder dialog1 = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
    dialog1.setMessage(getString(R.string.dialog_title_delete_all_done_task));
    dialog1.setNegativeButton(getString(R.string.text_cancel), null);
    dialog1.setPositiveButton(getString(R.string.text_delete), (dialog1_, id1) -> {
      MaterialAlertDialogBuilder dialog2 = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
      dialog2.setMessage(getString(R.string.msg_delete_warning));
      dialog2.setNegativeButton(getString(R.string.text_cancel), null);
      // Same two-step flow as deleteAllTasks, but only completed tasks are removed before the
      // sync.
      dialog2.setPositiveButton(getString(R.string.text_delete), (dialog2_, id2) -> {
        this.startLoadingProgressView();
        new AppExecutors().diskIO().execute(() -> {
          BaseApp.sharedInstance().getRepository().removeCompleteTasks();
          FirebaseManager.sharedInstance().syncToServer();
        });
      });
      dialog2.show();
    });
    dialog1.show();
  }
}
