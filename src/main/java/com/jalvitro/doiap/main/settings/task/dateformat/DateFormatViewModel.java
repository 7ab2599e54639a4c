/*
 * Builds the fixed row list for the date-format screen and turns row taps and switch changes into
 * calls on a listener that the host sets. Rows are appended to the base class's list, which the
 * adapter reads by position. Format rows carry their own click handler. Switch rows get this
 * class's switch listeners from the adapter at bind time.
 */
package com.jalvitro.doiap.main.settings.task.dateformat;

import android.app.Application;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.settings.SettingViewModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class DateFormatViewModel extends SettingViewModel {
    /**
     * Set by the fragment after construction. Every handler checks it for null, so events that
     * arrive before it is set are dropped.
     */
    @Setter
    public DateFormatClickListener listener;

    /**
     * The adapter hands this to the weekday switch row on each bind.
     */
    @Getter
    public CompoundButton.OnCheckedChangeListener weekdaySwitchListener
            = (buttonView, isChecked) -> {
        if (listener != null) {
            listener.changeWeekdayShowing(isChecked);
        }
    };

    @Getter
    public CompoundButton.OnCheckedChangeListener ddaySwitchListener
            = (buttonView, isChecked) -> {
        if (listener != null) {
            listener.changeDDayStyle(isChecked);
        }
    };

    /**
     * Built lazily by getFormatList. Each string's position is the index stored as
     * "dateDisplayType".
     */
    public String[] formatList;

    public List<SettingItemData> itemList;

    /**
     * Rows store these constant names as strings, and the adapter turns them back with the
     * built-in name lookup. Renaming a constant therefore changes which rows the adapter
     * recognizes.
     */
    public enum Value {
        DATE_FORMAT(1),
        DATE_WEEKDAY(2),
        DATE_DDAY(3);

        public final int value;

        Value(int value) {
            this.value = value;
        }

        public static Value valueOf(int value) {
            for (Value type : Value.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }

    public DateFormatViewModel(@NonNull Application application) {
        super(application);
        // Keeps a typed reference to the base list itself, so the rows added here are the ones the
        // adapter sees.
        itemList = (List<SettingItemData>) super.getItemList();

        itemList.add(
                SettingItemData.builder()
                        .type(CellConstant.SETTING_CELL.SECTION)
                        .title(context.getString(R.string.text_date_format))
                        .build()
        );
        // Each of the four format rows uses the same index, 0 to 3, for its title and for the
        // value it reports. That keeps the adapter's title comparison pointing at the row that was
        // tapped.
        itemList.add(
                SettingItemData.builder()
                        .type(CellConstant.SETTING_CELL.COMMON_CHECK)
                        .title(getFormatList()[0])
                        .value(Value.DATE_FORMAT.name())
                        .listener(view -> {
                            // A tap reports the format index, which the fragment stores as
                            // "dateDisplayType".
                            if (listener != null) {
                                listener.changeDateFormat(0);
                            }
                        })
                        .build()
        );
        itemList.add(
                SettingItemData.builder()
                        .type(CellConstant.SETTING_CELL.COMMON_CHECK)
                        .title(getFormatList()[1])
                        .value(Value.DATE_FORMAT.name())
                        .listener(view -> {
                            if (listener != null) {
                                listener.changeDateFormat(1);
                            }
                        })
                        .build()
        );
        itemList.add(
                SettingItemData.builder()
                        .type(CellConstant.SETTING_CELL.COMMON_CHECK)
                        .title(getFormatList()[2])
                        .value(Value.DATE_FORMAT.name())
                        .listener(view -> {
                            if (listener != null) {
                                listener.changeDateFormat(2);
                            }
                        })
                        .build()
        );
        itemList.add(
                SettingItemData.builder()
                        .type(CellConstant.SETTING_CELL.COMMON_CHECK)
                        .title(getFormatList()[3])
                        .value(Value.DATE_FORMAT.name())
                        .listener(view -> {
                            if (listener != null) {
                                listener.changeDateFormat(3);
                            }
                        })
                        .build()
        );
        // A blank spacer of height 20 separates the two sections.
        itemList.add(
                SettingItemData.builder()
                        .type(CellConstant.SETTING_CELL.BLANK)
                        .height(20)
                        .build()
        );
        itemList.add(
                SettingItemData.builder()
                        .type(CellConstant.SETTING_CELL.SECTION)
                        .title(context.getString(R.string.text_show_detail_info))
                        .build()
        );
        // Switch rows get no click listener here; the adapter attaches the switch listeners when
        // it binds them.
        itemList.add(
                SettingItemData.builder()
                        .type(CellConstant.SETTING_CELL.COMMON_SWITCH)
                        .title(context.getString(R.string.text_show_day_of_week))
                        .value(Value.DATE_WEEKDAY.name())
                        .build()
        );
        itemList.add(
                SettingItemData.builder()
                        .type(CellConstant.SETTING_CELL.COMMON_SWITCH)
                        .title(context.getString(R.string.text_date_dday_style))
                        .desc(context.getString(R.string.text_dday_dday_style_desc))
                        .value(Value.DATE_DDAY.name())
                        .build()
        );
    }

    public String[] getFormatList() {
        // Also rebuilds when the array is empty. The first call, which comes from the constructor,
        // fills it from string resources.
        if (formatList == null || formatList.length == 0) {
            formatList = new String[]{
                    context.getString(R.string.text_date_format_m_dot_d),
                    context.getString(R.string.text_date_format_d_dot_m),
                    context.getString(R.string.text_date_format_m_slash_d),
                    context.getString(R.string.text_date_format_d_slash_m),
            };
        }

        return formatList;
    }
}
