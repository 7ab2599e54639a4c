/*
 * Holds the on/off state of five badge options and builds the rows that show them. The flags start
 * from preference values. The four check rows flip their flag on click, and the switch row takes
 * its flag from the switch. After each change the new state is passed to a BadgeClickListener,
 * which BadgeFragment uses to save it. BadgeAdapter reads the flags through the Lombok getters on
 * every bind.
 */
package com.jalvitro.doiap.main.settings.general.notification;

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

public class BadgeViewModel extends SettingViewModel {

    /**
     * Rows store the constant's name; the int codes run 1 to 5.
     */
    public enum Value {
        PAST_TASK(1),
        TODAY_TASK(2),
        UPCOMING_TASK(3),
        UNSCHEDULED_TASK(4),
        INCLUDE_DONE_TASK(5);

        public final int value;

        Value(final int newValue) {
            value = newValue;
        }

        /**
         * Returns null for a code outside 1 to 5, e.g. valueOf(6).
         */
        public static Value valueOf(final int value) {
            for (Value type : Value.values()) {
                if (type.getValue() == value) return type;
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * These initializers run after super(application) returns, so pref must be usable by then; any
     * stored value other than 1, including a missing one, reads as off.
     */
    @Getter
    public boolean isShowPastTask = pref.getInt("badgePast") == 1;
    @Getter
    public boolean isShowTodayTask = pref.getInt("badgeToday") == 1;
    @Getter
    public boolean isShowUpcomingTask = pref.getInt("badgeUpcoming") == 1;
    @Getter
    public boolean isShowUnscheduledTask = pref.getInt("badgeNone") == 1;
    @Getter
    public boolean isIncludeDoneTask = pref.getInt("badgeCompleteTask") == 1;

    /**
     * Copies the state from the switch instead of flipping, so the flag always equals what the
     * switch shows.
     */
    @Getter
    public CompoundButton.OnCheckedChangeListener includeDoneTaskListener
            = (buttonView, isChecked) -> {
                this.isIncludeDoneTask = isChecked;
                if( this.listener != null ) {
                    this.listener.includeDoneTask(isChecked);
                }
    };

    /**
     * Refers to the base class's list; rows are appended in display order.
     */
    public List<SettingItemData> itemList;

    @Setter
    public BadgeClickListener listener;

    public BadgeViewModel(@NonNull Application application) {
        super(application);

        itemList = super.getItemList();

        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_CHECK)
                .title(context.getString(R.string.text_overdue))
                .value(Value.PAST_TASK.name())
                .listener( v -> this.showPastTask())
                .build()
        );

        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_CHECK)
                .title(context.getString(R.string.text_badge_today_task))
                .value(Value.TODAY_TASK.name())
                .listener( v -> this.showTodayTask())
                .build()
        );

        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_CHECK)
                .title(context.getString(R.string.text_badge_upcoming_task))
                .value(Value.UPCOMING_TASK.name())
                .listener( v -> this.showUpcomingTask())
                .build()
        );

        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_CHECK)
                .title(context.getString(R.string.text_badge_unscheduled_task))
                .value(Value.UNSCHEDULED_TASK.name())
                .listener( v -> this.showUnscheduledTask())
                .build()
        );

        // No click listener: changes arrive through includeDoneTaskListener, which BadgeAdapter
        // attaches when binding this row.
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_SWITCH)
                .title(context.getString(R.string.text_badge_done_task))
                .value(Value.INCLUDE_DONE_TASK.name())
                .build()
        );
    }

    /**
     * Flips the flag and then reports the new value, e.g. stored 1 reads as true, a click makes it
     * false, and the fragment writes 0.
     */
    public void showPastTask() {
        this.isShowPastTask = !isShowPastTask;
        if( listener != null ) {
            listener.showPastTask(this.isShowPastTask);
        }
    }

    /**
     * Same flip-then-report pattern for the today option.
     */
    public void showTodayTask() {
        this.isShowTodayTask = !isShowTodayTask;
        if( listener != null ) {
            listener.showTodayTask(this.isShowTodayTask);
        }
    }

    /**
     * Same flip-then-report pattern for the upcoming option.
     */
    public void showUpcomingTask() {
        this.isShowUpcomingTask = !isShowUpcomingTask;
        if( listener != null ) {
            listener.showUpcomingTask(this.isShowUpcomingTask);
        }
    }

    /**
     * Same flip-then-report pattern for the unscheduled option, stored by the fragment under
     * "badgeNone".
     */
    public void showUnscheduledTask() {
        this.isShowUnscheduledTask = !isShowUnscheduledTask;
        if( listener != null ) {
            listener.showUnscheduledTask(this.isShowUnscheduledTask);
        }
    }

}
