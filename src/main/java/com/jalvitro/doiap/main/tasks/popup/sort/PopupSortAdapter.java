/*
 * Binds each row of the sort-options list from the stored sort settings, which it reads again from
 * pref on every bind. The row's string value becomes a PopupSortViewModel.Value, and that value
 * picks the setup: switches for task separation, single-choice rows for manual and built-in sort
 * types, and four ranked custom-condition rows. getAscendingString supplies the direction label
 * beside the active built-in sort, and getConditionString builds each custom row's two-line
 * description. Callers change pref and then call notifyDataSetChanged, so the rows redraw from the
 * new values.
 */
package com.jalvitro.doiap.main.tasks.popup.sort;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;

public class PopupSortAdapter extends SettingAdapter {

    /**
     * Used only to resolve string resources for the direction and condition labels.
     */
    public Context context;

    /**
     * Fills the inherited lifecycleOwner and viewModel fields; the view model's item list is what
     * onBindViewHolder indexes by position.
     */
    public PopupSortAdapter(Context context, LifecycleOwner lifecycleOwner, PopupSortViewModel model) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = model;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettingItemData itemData = (SettingItemData) viewModel.getItemList().get(position);
        // Rows with no value are left to the base class binding, so only rows named by a Value
        // reach the switch below.
        if (itemData.getValue() == null) {
            super.onBindViewHolder(holder, position);
            return;
        }

        // When autoAlignment is 1, isSortType says which row is active: 0 to 4 for the built-in
        // rows and -10 for the custom row.
        boolean isSort = pref.getInt("autoAlignment") == 1;
        int isSortType = pref.getInt("isSortType");

        int sortCondition1 = pref.getInt("sortCondition1", -1);
        int sortCondition2 = pref.getInt("sortCondition2", -1);
        int sortCondition3 = pref.getInt("sortCondition3", -1);
        int sortCondition4 = pref.getInt("sortCondition4", -1);

        // The third condition is usable only when the second is any value other than -1, 1, 2 or
        // 3, such as 0, 4 or 5; for example sortCondition2 = 4 keeps it enabled, while
        // sortCondition2 = 2 dims it.
        boolean enableCustomSort2 = true;
        if (sortCondition2 == -1 || sortCondition2 == 1 || sortCondition2 == 2 || sortCondition2 == 3) {
            enableCustomSort2 = false;
        }

        // The same rule one rank down, which also needs the third rank enabled: sortCondition2 = 0
        // with sortCondition3 = 5 enables the fourth row, while sortCondition3 = 1 dims it.
        boolean enableCustomSort3 = true;
        if (!enableCustomSort2 || sortCondition3 == -1 || sortCondition3 == 1 || sortCondition3 == 2 || sortCondition3 == 3) {
            enableCustomSort3 = false;
        }

        // Value.valueOf throws IllegalArgumentException when the string names no constant, so
        // every valued item must use an exact constant name.
        switch (PopupSortViewModel.Value.valueOf(itemData.getValue())) {
            case TASK_SEPARATE: {
                CommonSwitchViewHolder sHolder = ((CommonSwitchViewHolder) holder);
                sHolder.setData(itemData);
                sHolder.setSwitch(pref.getInt("isNoneTaskSeparate") == 1, ((PopupSortViewModel) viewModel).getTaskSeparateListener());
                sHolder.setBoldDivider(false /* bold */);
                break;
            }
            case TASK_MOVE_TO_BOTTOM: {
                CommonSwitchViewHolder sHolder = ((CommonSwitchViewHolder) holder);
                sHolder.setData(itemData);
                // This switch is only interactive while task separation is on; the fragment clears
                // its value when separation is turned off.
                sHolder.setEnable(pref.getInt("isNoneTaskSeparate") == 1 /* isNoneTaskSeparate == ON*/);
                sHolder.setSwitch(pref.getInt("isNoneTaskMoveBottom") == 1, ((PopupSortViewModel) viewModel).getTaskMoveToBottomListener());
                sHolder.setBoldDivider(true /* bold */);
                break;
            }
            case SORT_MANUAL: {
                CommonSelectViewHolder sHolder = ((CommonSelectViewHolder) holder);
                sHolder.setData(itemData);
                // Manual is checked whenever automatic sorting is off, whatever isSortType holds.
                sHolder.setChecked(!isSort);
                break;
            }
            case SORT_BY_SCHEDULE_DATE: {
                CommonSelectViewHolder sHolder = ((CommonSelectViewHolder) holder);
                // The extra title is the direction label only for the active sort type and null
                // otherwise, so at most one of the five built-in rows is highlighted; e.g.
                // autoAlignment 1, isSortType 0, isAscending 1 shows the ascending label here.
                itemData.setExtraTitle(getAscendingString(0));
                sHolder.setData(itemData);
                sHolder.setExtraTitleHighlight(!TextUtils.isEmpty(itemData.getExtraTitle()));
                sHolder.setChecked(isSort && isSortType == 0);
                break;
            }
            case SORT_BY_CREATED: {
                CommonSelectViewHolder sHolder = ((CommonSelectViewHolder) holder);
                itemData.setExtraTitle(getAscendingString(1));
                sHolder.setData(itemData);
                sHolder.setExtraTitleHighlight(!TextUtils.isEmpty(itemData.getExtraTitle()));
                sHolder.setChecked(isSort && isSortType == 1);
                break;
            }
            case SORT_BY_MODIFIED: {
                CommonSelectViewHolder sHolder = ((CommonSelectViewHolder) holder);
                itemData.setExtraTitle(getAscendingString(2));
                sHolder.setData(itemData);
                sHolder.setExtraTitleHighlight(!TextUtils.isEmpty(itemData.getExtraTitle()));
                sHolder.setChecked(isSort && isSortType == 2);
                break;
            }
            case SORT_BY_ALPHABETICAL: {
                CommonSelectViewHolder sHolder = ((CommonSelectViewHolder) holder);
                itemData.setExtraTitle(getAscendingString(3));
                sHolder.setData(itemData);
                sHolder.setExtraTitleHighlight(!TextUtils.isEmpty(itemData.getExtraTitle()));
                sHolder.setChecked(isSort && isSortType == 3);
                break;
            }
            case SORT_BY_COLOR: {
                CommonSelectViewHolder sHolder = ((CommonSelectViewHolder) holder);
                itemData.setExtraTitle(getAscendingString(4));
                sHolder.setData(itemData);
                sHolder.setExtraTitleHighlight(!TextUtils.isEmpty(itemData.getExtraTitle()));
                sHolder.setChecked(isSort && isSortType == 4);
                break;
            }
            case SORT_BY_CUSTOM: {
                CommonSelectViewHolder sHolder = ((CommonSelectViewHolder) holder);
                sHolder.setData(itemData);
                // Custom sort is active when isSortType is -10; its divider then takes the same 50
                // start margin as the CUSTOM_SORT rows.
                sHolder.setChecked(isSort && isSortType == -10);
                if (isSort && isSortType == -10) {
                    sHolder.setDividerMarginStart(50.0f);
                }
                break;
            }
            case CUSTOM_SORT_1: {
                BottomSheetSortConditionViewHolder sHolder = ((BottomSheetSortConditionViewHolder) holder);
                // The chosen condition plus, when one is set, its direction on a second line; it
                // is highlighted only when a condition is chosen.
                itemData.setDesc(getConditionString(PopupSortViewModel.Value.CUSTOM_SORT_1, sortCondition1));

                sHolder.setData(itemData);
                sHolder.setDescHighlight(sortCondition1 != -1);
                sHolder.setContentMarginStart(50.0f);
                sHolder.setDividerMarginStart(50.0f);
                break;
            }
            case CUSTOM_SORT_2: {
                BottomSheetSortConditionViewHolder sHolder = ((BottomSheetSortConditionViewHolder) holder);
                itemData.setDesc(getConditionString(PopupSortViewModel.Value.CUSTOM_SORT_2, sortCondition2));

                sHolder.setData(itemData);
                sHolder.setDescHighlight(sortCondition2 != -1);
                sHolder.setContentMarginStart(50.0f);
                sHolder.setDividerMarginStart(50.0f);
                break;
            }
            case CUSTOM_SORT_3: {
                BottomSheetSortConditionViewHolder sHolder = ((BottomSheetSortConditionViewHolder) holder);
                itemData.setDesc(getConditionString(PopupSortViewModel.Value.CUSTOM_SORT_3, sortCondition3));

                sHolder.setData(itemData);
                // Dimmed when the second condition leaves no third choice; in that same case the
                // fragment offers an empty list for priority 3.
                sHolder.setTitleDimm(!enableCustomSort2);
                sHolder.setDescHighlight(sortCondition3 != -1);
                sHolder.setContentMarginStart(50.0f);
                sHolder.setDividerMarginStart(50.0f);
                break;
            }
            case CUSTOM_SORT_4: {
                BottomSheetSortConditionViewHolder sHolder = ((BottomSheetSortConditionViewHolder) holder);
                itemData.setDesc(getConditionString(PopupSortViewModel.Value.CUSTOM_SORT_4, sortCondition4));

                sHolder.setData(itemData);
                // Dimmed whenever enableCustomSort3 is false, for example while the third
                // condition is unset.
                sHolder.setTitleDimm(!enableCustomSort3);
                sHolder.setDescHighlight(sortCondition4 != -1);
                sHolder.setContentMarginStart(50.0f);
                sHolder.setDividerMarginStart(50.0f);
                break;
            }
        }
    }

    /**
     * Returns the direction label only when automatic sorting is on and currentSortType equals the
     * stored isSortType, else null; the argument uses the same 0 to 4 numbering.
     */
    public final String getAscendingString(int currentSortType) {
        boolean isSort = pref.getInt("autoAlignment") == 1;
        if (!isSort) {
            return null;
        }

        int isSortType = pref.getInt("isSortType");
        if (currentSortType != isSortType) {
            return null;
        }

        // isAscending 1 gives ascending; any other value, 0 included, gives descending.
        boolean isAscending = pref.getInt("isAscending") == 1;
        return isAscending ? context.getString(R.string.text_order_asc) : context.getString(R.string.text_order_desc);
    }

    /**
     * getConditionString
     *
     * @param sortCondition
     *  -1: 선택안함
     *  0: 할 일 날짜
     *  1: 생성된 날짜
     *  2: 수정된 날짜
     *  3: 가나다순
     *  4: 카테고리 순서대로
     *  5: 그룹 순서대로
     */
    public final String getConditionString(PopupSortViewModel.Value value, int sortCondition) {
        // Codes outside -1 to 5 append no label but still get the direction line, so the result is
        // a newline followed by the direction.
        StringBuilder builder = new StringBuilder();
        switch (sortCondition) {
            case -1:
                builder.append(context.getString(R.string.text_order_by_not_selected));
                break;
            case 0:
                builder.append(context.getString(R.string.text_order_by_schedule_date));
                break;
            case 1:
                builder.append(context.getString(R.string.text_order_by_created));
                break;
            case 2:
                builder.append(context.getString(R.string.text_order_by_modified));
                break;
            case 3:
                builder.append(context.getString(R.string.text_order_by_alphabetical));
                break;
            case 4:
                builder.append(context.getString(R.string.text_order_by_color));
                break;
            case 5:
                builder.append(context.getString(R.string.text_order_by_group));
                break;
        }

        // Each custom rank has its own order key, defaulting to 0 and so reading as descending
        // until set; a Value other than the four CUSTOM_SORT constants also gives descending.
        if (sortCondition != -1) {
            boolean isAscending = false;

            if (value == PopupSortViewModel.Value.CUSTOM_SORT_1) {
                isAscending = pref.getInt("sortOrderCondition1", 0) == 1;
            } else if (value == PopupSortViewModel.Value.CUSTOM_SORT_2) {
                isAscending = pref.getInt("sortOrderCondition2", 0) == 1;
            } else if (value == PopupSortViewModel.Value.CUSTOM_SORT_3) {
                isAscending = pref.getInt("sortOrderCondition3", 0) == 1;
            } else if (value == PopupSortViewModel.Value.CUSTOM_SORT_4) {
                isAscending = pref.getInt("sortOrderCondition4", 0) == 1;
            }

            // E.g. condition 0 on CUSTOM_SORT_1 with sortOrderCondition1 = 1 yields the
            // schedule-date label, a line break, then the ascending label.
            builder.append("\n");
            builder.append(context.getString(isAscending ? R.string.text_order_asc : R.string.text_order_desc));
        }
        return builder.toString();
    }
}
