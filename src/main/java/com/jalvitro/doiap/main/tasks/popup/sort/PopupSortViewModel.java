/*
 * Builds the rows of a sort-options popup and turns taps on them into calls on a
 * PopupSortClickListener. reloadData rebuilds the row list from string resources and two stored
 * preferences; each row stores a Value name and, where tappable, a lambda that goes through
 * sortByChange or showConditionOptions. Those two methods and the two switch listeners made in the
 * constructor forward only when a listener has been set, so events before setListener are dropped.
 */
package com.jalvitro.doiap.main.tasks.popup.sort;

import android.app.Application;
import android.widget.CompoundButton;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.settings.CellConstant.SETTING_CELL;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.settings.SettingViewModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class PopupSortViewModel extends SettingViewModel {
    @Getter
    public CompoundButton.OnCheckedChangeListener taskSeparateListener;
    @Getter
    public CompoundButton.OnCheckedChangeListener taskMoveToBottomListener;

    /**
     * Starts as whatever the base class's getItemList returned, cast unchecked to SettingItemData
     * elements; reloadData clears and refills that same object.
     */
    public List<SettingItemData> itemList;

    @Setter
    public PopupSortClickListener listener;

    public PopupSortViewModel(Application application) {
        super(application);
        // Both switch lambdas read the listener field when toggled, not at construction, so a
        // listener set later is still reached.
        taskSeparateListener = (buttonView, isChecked) -> {
            if(listener != null) listener.taskSeparate(isChecked);
        };

        taskMoveToBottomListener = (buttonView, isChecked) -> {
            if(listener != null) listener.taskMoveToBottom(isChecked);
        };

        itemList = (List<SettingItemData>) super.getItemList();
    }

    public void reloadData() {
        // If the base class gave no list, a new one is made; otherwise the existing object is
        // cleared and refilled, so anything holding that reference sees the new rows.
        if(itemList == null) itemList = new ArrayList<>();
        itemList.clear();

        // Rows are appended in display order: two switches, seven sort radios, the optional
        // condition rows, then a spacer.
        itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_SWITCH)
                .title(context.getString(R.string.text_task_separate_date))
                .desc(context.getString(R.string.text_task_separate_date_desc))
                .value(Value.TASK_SEPARATE.name())
                .build());

        itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_SWITCH)
                .title(context.getString(R.string.text_task_move_to_bottom))
                .value(Value.TASK_MOVE_TO_BOTTOM.name())
                .build());

        itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_RADIO)
                .title(context.getString(R.string.text_sort_manual))
                .listener(v -> sortByChange(Value.SORT_MANUAL))
                .value(Value.SORT_MANUAL.name())
                .build());

        itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_RADIO)
                .title(context.getString(R.string.text_order_by_schedule_date))
                .listener(v -> sortByChange(Value.SORT_BY_SCHEDULE_DATE))
                .listener2(v -> sortByChange(Value.SORT_BY_SCHEDULE_DATE))
                .value(Value.SORT_BY_SCHEDULE_DATE.name())
                .build());

        itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_RADIO)
                .title(context.getString(R.string.text_order_by_created))
                .listener(v -> sortByChange(Value.SORT_BY_CREATED))
                .listener2(v -> sortByChange(Value.SORT_BY_CREATED))
                .value(Value.SORT_BY_CREATED.name())
                .build());

        itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_RADIO)
                .title(context.getString(R.string.text_order_by_modified))
                .listener(v -> sortByChange(Value.SORT_BY_MODIFIED))
                .listener2(v -> sortByChange(Value.SORT_BY_MODIFIED))
                .value(Value.SORT_BY_MODIFIED.name())
                .build());

        itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_RADIO)
                .title(context.getString(R.string.text_order_by_alphabetical))
                .listener(v -> sortByChange(Value.SORT_BY_ALPHABETICAL))
                .listener2(v -> sortByChange(Value.SORT_BY_ALPHABETICAL))
                .value(Value.SORT_BY_ALPHABETICAL.name())
                .build());

        itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_RADIO)
                .title(context.getString(R.string.text_order_by_color))
                .listener(v -> sortByChange(Value.SORT_BY_COLOR))
                .listener2(v -> sortByChange(Value.SORT_BY_COLOR))
                .value(Value.SORT_BY_COLOR.name())
                .build());

        itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_RADIO)
                .title(context.getString(R.string.text_order_by_custom))
                .desc(context.getString(R.string.text_order_by_custom_desc))
                .listener(v -> sortByChange(Value.SORT_BY_CUSTOM))
                .value(Value.SORT_BY_CUSTOM.name())
                .build());

        // Both preferences are read again on every reload; the four condition rows appear only
        // when autoAlignment is 1 and isSortType equals SORT_TYPE_CUSTOM (-10), so autoAlignment 1
        // with isSortType 3 shows none.
        boolean isOn = PreferencesManager.sharedInstance().getInt("autoAlignment") == 1;
        boolean isSortTypeCustom = PreferencesManager.sharedInstance().getInt("isSortType") == SORT_TYPE_CUSTOM;

        if(isOn && isSortTypeCustom) {
            // Each condition row passes its slot number, 1 to 4, to showConditionOptions.
            itemList.add(SettingItemData.builder().type(SETTING_CELL.BOTTOMSHEET_SORT_CONDITION)
                    .title(context.getString(R.string.text_order_by_priority1))
                    .listener(v -> showConditionOptions(1))
                    .value(Value.CUSTOM_SORT_1.name())
                    .build());

            itemList.add(SettingItemData.builder().type(SETTING_CELL.BOTTOMSHEET_SORT_CONDITION)
                    .title(context.getString(R.string.text_order_by_priority2))
                    .listener(v -> showConditionOptions(2))
                    .value(Value.CUSTOM_SORT_2.name())
                    .build());

            itemList.add(SettingItemData.builder().type(SETTING_CELL.BOTTOMSHEET_SORT_CONDITION)
                    .title(context.getString(R.string.text_order_by_priority3))
                    .listener(v -> showConditionOptions(3))
                    .value(Value.CUSTOM_SORT_3.name())
                    .build());

            itemList.add(SettingItemData.builder().type(SETTING_CELL.BOTTOMSHEET_SORT_CONDITION)
                    .title(context.getString(R.string.text_order_by_priority4))
                    .listener(v -> showConditionOptions(4))
                    .value(Value.CUSTOM_SORT_4.name())
                    .build());
        }

        // Spacer row with height 40, added last on every reload whether or not the condition rows
        // were.
        itemList.add(SettingItemData.builder().type(SETTING_CELL.BLANK)
                .height(40)
                .build());
    }

    /**
     * Turns a radio row's Value into the int sort code the listener receives; manual maps to -1,
     * which has no named constant.
     */
    public void sortByChange(Value sortType) {
        if(listener != null) {
            // Values outside the switch, such as TASK_SEPARATE or CUSTOM_SORT_1, leave type at
            // this initial 0.
            int type = 0;

            switch (sortType) {
                case SORT_MANUAL -> type = -1;
                case SORT_BY_SCHEDULE_DATE -> type = SORT_TYPE_SCHEDULE_DATE;
                case SORT_BY_CREATED -> type = SORT_TYPE_CREATED;
                case SORT_BY_MODIFIED -> type = SORT_TYPE_MODIFIED;
                case SORT_BY_ALPHABETICAL -> type = SORT_TYPE_ALPHABETICAL;
                case SORT_BY_COLOR -> type = SORT_TYPE_COLOR;
                case SORT_BY_CUSTOM -> type = SORT_TYPE_CUSTOM;
            }

            listener.sortByChange(type);
        }
    }

    public void showConditionOptions(int index) {
        if(listener != null) listener.showConditionOptions(index);
    }

    /**
     * Int sort codes sent to the listener; only SORT_TYPE_CUSTOM is compared with the stored
     * isSortType preference here.
     */
    public static final int SORT_TYPE_SCHEDULE_DATE = 0;
    public static final int SORT_TYPE_CREATED = 1;
    public static final int SORT_TYPE_MODIFIED = 2;
    public static final int SORT_TYPE_ALPHABETICAL = 3;
    public static final int SORT_TYPE_COLOR = 4;
    public static final int SORT_TYPE_CUSTOM = -10;

    /**
     * reloadData stores each constant's name() in its row, while the int codes group them as
     * switches (1-2), sort choices (10-16) and condition slots (21-24).
     */
    public enum Value {
        TASK_SEPARATE 				(1),
        TASK_MOVE_TO_BOTTOM 				(2),

        SORT_MANUAL 				(10),
        SORT_BY_SCHEDULE_DATE 				(11),
        SORT_BY_CREATED 				(12),
        SORT_BY_MODIFIED 				(13),
        SORT_BY_ALPHABETICAL 				(14),
        SORT_BY_COLOR 				(15),
        SORT_BY_CUSTOM 				(16),

        CUSTOM_SORT_1			(21),
        CUSTOM_SORT_2			(22),
        CUSTOM_SORT_3			(23),
        CUSTOM_SORT_4			(24);

        public final int value;
        Value(int value){ this.value = value; }
        public int getValue(){ return value; }

        /**
         * Linear search by int code, separate from the built-in valueOf(String); an unknown code
         * such as 20 returns null instead of throwing.
         */
        public static Value valueOf(int value) {
            for(Value en : Value.values())
                if(en.getValue() == value) return en;
            return null;
        }
    }
}
