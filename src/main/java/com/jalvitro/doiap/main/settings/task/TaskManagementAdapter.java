/*
 * Binds the task settings rows, filling each row's extra title or switch state from stored
 * preferences at bind time. onBindViewHolder takes the row from the view model's item list. Rows
 * without a value use the base binding; the rest are matched to a setting, and the holder is cast
 * to the type that setting's view type needs. Helper methods turn the stored numbers for color
 * label size, dimmed style and auto delete into display text. Preferences are read on every bind,
 * so notifyDataSetChanged is enough to show a changed setting.
 */
package com.jalvitro.doiap.main.settings.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;

/*
 * 할 일과 관련된 설정의 어댑터.
 * Settings 화면 구성을 위한 어댑터를 상속하고, List<SettingItemData> 데이터를 뷰모델에서 받아서 데이터를 가져옴
 */

public class TaskManagementAdapter extends SettingAdapter {

  public Context context;

  /**
   * Sets the inherited lifecycleOwner and viewModel used by the base adapter, and enables stable
   * ids so RecyclerView can keep item identity across notifyDataSetChanged.
   */
  public TaskManagementAdapter(Context context, LifecycleOwner lifecycleOwner, TaskManagementViewModel viewModel) {
    this.context = context;
    this.lifecycleOwner = lifecycleOwner;
    this.viewModel = viewModel;
    this.setHasStableIds(true);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The row at this position must be a SettingItemData; a null value marks a row that needs no
    // setting-specific binding.
    SettingItemData data = (SettingItemData) viewModel.getItemList().get(position);
    if (data.getValue() == null) {
      super.onBindViewHolder(holder, position);
    } else {
      TaskManagementViewModel.Value value = TaskManagementViewModel.Value.valueOf(data.getValue());
      // Each case casts holder to the type its row's view type produced, so a row and its holder
      // type must stay paired.
      switch (value) {
        case LONG_PRESS_SHORTCUT:
          // A stored 1 shows the edit task label; any other value shows change order.
          data.setExtraTitle(pref.getInt("longPressFunc") ==
                             1 ? context.getString(R.string.text_edit_task)
                               : context.getString(R.string.text_change_order));
          ((CommonArrowViewHolder) holder).setData(data);
          break;
        case CALENDAR_START_WEEKDAY:
          // A stored 0 shows Sunday; any other value shows Monday.
          data.setExtraTitle(pref.getInt("calendarStartWeekday") == 0 ? context.getString(
                R.string.text_day_of_week_sun) : context.getString(R.string.text_day_of_week_mon));
          ((CommonArrowViewHolder) holder).setData(data);
          break;
        case DEFAULT_DATE:
          // 1, 2 and 3 show none, today and tomorrow; any other value also shows none.
          int defaultDateSet = pref.getInt("defaultDateSet");
          if (defaultDateSet == 1) {
            data.setExtraTitle(context.getString(R.string.text_task_default_date_none));
          } else if (defaultDateSet == 2) {
            data.setExtraTitle(context.getString(R.string.text_today));
          } else if (defaultDateSet == 3) {
            data.setExtraTitle(context.getString(R.string.text_tomorrow));
          } else {
            data.setExtraTitle(context.getString(R.string.text_task_default_date_none));
          }

          ((CommonArrowViewHolder) holder).setData(data);
          break;
        case DATE_FORMAT:
          String dateTypeStr = null;
          // A d-day style of 1 takes priority over dateDisplayType. Otherwise 0 to 3 pick one of
          // four formats, and any other value falls back to the first.
          if (pref.getInt("dDayStyle") == 1) {
            dateTypeStr = context.getString(R.string.text_dday);
          } else {
            int dateType = pref.getInt("dateDisplayType");
            if (dateType == 0) {
              dateTypeStr = context.getString(R.string.text_date_format_m_dot_d);
            } else if (dateType == 1) {
              dateTypeStr = context.getString(R.string.text_date_format_d_dot_m);
            } else if (dateType == 2) {
              dateTypeStr = context.getString(R.string.text_date_format_m_slash_d);
            } else if (dateType == 3) {
              dateTypeStr = context.getString(R.string.text_date_format_d_slash_m);
            } else {
              dateTypeStr = context.getString(R.string.text_date_format_m_dot_d);
            }
          }
          data.setExtraTitle(dateTypeStr);
          ((CommonArrowViewHolder) holder).setData(data);
          break;
        case ADD_RESET:
          ((CommonLabelViewHolder) holder).setData(data);
          break;
        case COLOR_ORDER:
          ((CommonArrowViewHolder) holder).setData(data);
          break;
        case COLOR_LABEL_SIZE:
          data.setExtraTitle(this.getColorLabelSizeExtraTitle());
          ((CommonArrowViewHolder) holder).setData(data);
          break;
        case TASK_ADD_TO_BOTTOM:
          CommonSwitchViewHolder switchViewHolder1 = (CommonSwitchViewHolder) holder;
          switchViewHolder1.setData(data);
          // Each switch row gets its on state from a 0/1 preference and its matching listener from
          // the view model.
          switchViewHolder1.setSwitch(pref.getInt("insertToBottom") == 1,
                                      ((TaskManagementViewModel) viewModel).getAddTaskToBottomListener());
          break;
        case DONE_TASK_MOVE_TO_BOTTOM:
          CommonSwitchViewHolder switchViewHolder2 = (CommonSwitchViewHolder) holder;
          switchViewHolder2.setData(data);
          switchViewHolder2.setSwitch(pref.getInt("moveToBottom") == 1,
                                      ((TaskManagementViewModel) viewModel).getMoveToBottomListener());
          break;
        case DONE_TASK_HIDE:
          CommonSwitchViewHolder switchViewHolder3 = (CommonSwitchViewHolder) holder;
          switchViewHolder3.setData(data);
          switchViewHolder3.setSwitch(pref.getInt("hideCompletedTaskOnList") == 1,
                                      ((TaskManagementViewModel) viewModel).getHideDoneTaskListener());
          break;
        case DONE_TASK_DIMMED:
          data.setExtraTitle(this.getDoneTaskDimmedExtraTitle());
          ((CommonArrowViewHolder) holder).setData(data);
          break;
        case DONE_TASK_AUTO_DELETE:
          data.setExtraTitle(this.getAutoDeleteExtraTitle());
          ((CommonArrowViewHolder) holder).setData(data);
          break;
        case REOCCUR_ASK_EDIT_MODE:
          CommonSwitchViewHolder viewHolder = (CommonSwitchViewHolder) holder;
          viewHolder.setData(data);
          // Inverted: the switch is on when the stored value is 0, which matches the fragment
          // storing 0 for on.
          viewHolder.setSwitch(pref.getInt("reoccurEditOnlyThis") == 0,
                               ((TaskManagementViewModel) viewModel).getReoccurAskEditModeListener());
          break;
        case DELETE_ALL_TASKS:
          ((CommonLabelViewHolder) holder).setData(data);
          break;
        case DELETE_DONE_TASKS:
          ((CommonLabelViewHolder) holder).setData(data);
          break;
      }
    }
  }

  /**
   * Uses the stored number as an index into the same array the fragment offers as choices, so 0,
   * the default when unset, gives the first option. The number must be within the array's length.
   */
  public final String getColorLabelSizeExtraTitle() {
    PreferencesManager pref = PreferencesManager.sharedInstance();
    int type = pref.getInt("isBigColor", 0);

    String[] typeStr = context.getResources().getStringArray(R.array.text_wide_color_label_option);
    return typeStr[type];
  }

  /**
   * Defaults to 1 when unset. 2 returns a short label instead of the array entry; other values
   * index the option array, for example 0 gives its first entry.
   */
  public final String getDoneTaskDimmedExtraTitle() {
    PreferencesManager pref = PreferencesManager.sharedInstance();
    int type = pref.getInt("typeCompletedTaskDimmed", 1);
    if (type == 2) {
      return context.getString(R.string.text_done_task_dimmed_option3_short);
    }

    String[] types = context.getResources().getStringArray(R.array.completed_data_dimmed_option);
    return types[type];
  }

  /**
   * Maps stored values 0 to 12 to labels, for example 4 gives the after-12-hours label; any other
   * value returns null.
   */
  public final String getAutoDeleteExtraTitle() {
    String autoDelStr = null;
    int    autoDel    = pref.getInt("isCompleteAutoDel");
    switch (autoDel) {
      case 0:
        autoDelStr = context.getString(R.string.text_auto_delete_no);
        break;
      case 1:
        autoDelStr = context.getString(R.string.text_auto_delete_immediately);
        break;
      case 2:
        autoDelStr = context.getString(R.string.text_auto_delete_after_3h);
        break;
      case 3:
        autoDelStr = context.getString(R.string.text_auto_delete_after_6h);
        break;
      case 4:
        autoDelStr = context.getString(R.string.text_auto_delete_after_12h);
        break;
      case 5:
        autoDelStr = context.getString(R.string.text_auto_delete_after_1d);
        break;
      case 6:
        autoDelStr = context.getString(R.string.text_auto_delete_after_2d);
        break;
      case 7:
        autoDelStr = context.getString(R.string.text_auto_delete_after_3d);
        break;
      case 8:
        autoDelStr = context.getString(R.string.text_auto_delete_after_1w);
        break;
      case 9:
        autoDelStr = context.getString(R.string.text_auto_delete_after_1m);
        break;
      case 10:
        autoDelStr = context.getString(R.string.text_auto_delete_after_2m);
        break;
      case 11:
        autoDelStr = context.getString(R.string.text_auto_delete_after_3m);
        break;
      case 12:
        autoDelStr = context.getString(R.string.text_auto_delete_after_6m);
        break;
    }
    return autoDelStr;
  }
}
