/*
 * Builds the ordered row list for the task settings screen and sends each user action from those
 * rows to a single TaskManagementClickListener. The constructor appends section headers and rows
 * to the list taken from the parent view model. Each non-header row is tagged with the name of a
 * Value constant so it can be told apart later. Arrow and label rows carry click lambdas, while
 * switch rows have none; a toggled state instead passes through the four OnCheckedChangeListener
 * fields. Every callback reads the listener field when it fires, so setListener may be called
 * after construction, and events before that are ignored.
 */
package com.jalvitro.doiap.main.settings.task;

import android.app.Application;
import android.widget.CompoundButton.OnCheckedChangeListener;

import androidx.annotation.NonNull;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.settings.CellConstant.SETTING_CELL;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.settings.SettingViewModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * addTaskToBottomListener      할일 추가시 목록 하단에 위치
 * moveToBottomListener         완료된 항목을 목록 하단으로 이동
 * hideDoneTaskListener         완료된 항목 숨기기
 * reoccurAskEditModeListener   반복 설정 항목 수정 모드 물어보기
 */
public class TaskManagementViewModel extends SettingViewModel {
    /**
     * Receives every action from this screen. It stays null until the setter is called, and each
     * callback below checks it, so an event arriving earlier is dropped instead of throwing a
     * NullPointerException.
     */
    @Setter
    public TaskManagementClickListener listener;

    /**
     * Passes isChecked unchanged to setTaskAddToBottom and ignores the button argument, so the
     * lambda behaves the same whichever view it is attached to.
     */
    @Getter
    public OnCheckedChangeListener addTaskToBottomListener = ((button, isChecked) -> {
        if (listener != null) {
            listener.setTaskAddToBottom(isChecked);
        }
    });

    @Getter
    public OnCheckedChangeListener moveToBottomListener = ((button, isChecked) -> {
        if (listener != null) {
            listener.setDoneTasksMoveToBottom(isChecked);
        }
    });

    @Getter
    public OnCheckedChangeListener hideDoneTaskListener = ((button, isChecked) -> {
        if (listener != null) {
            listener.setHideDoneTasks(isChecked);
        }
    });

    /**
     * Like the three listeners above, this one keeps no state and leaves itemList untouched; its
     * only effect is the forwarded call with the new checked value.
     */
    @Getter
    public OnCheckedChangeListener reoccurAskEditModeListener = ((button, isChecked) -> {
        if (listener != null) {
            listener.setReoccurAskEditMode(isChecked);
        }
    });

    /**
     * Rows store a constant's name() as their value, not its int code. The codes 1 to 15 follow
     * declaration order and are used only by valueOf(int).
     */
    public enum Value {
        LONG_PRESS_SHORTCUT(1),
        CALENDAR_START_WEEKDAY(2),
        DEFAULT_DATE(3),
        DATE_FORMAT(4),
        ADD_RESET(5),
        COLOR_ORDER(6),
        COLOR_LABEL_SIZE(7),
        TASK_ADD_TO_BOTTOM(8),
        DONE_TASK_MOVE_TO_BOTTOM(9),
        DONE_TASK_HIDE(10),
        DONE_TASK_DIMMED(11),
        DONE_TASK_AUTO_DELETE(12),
        REOCCUR_ASK_EDIT_MODE(13),
        DELETE_ALL_TASKS(14),
        DELETE_DONE_TASKS(15),
        ;

        @Getter public final int value;

        Value(int value) {
            this.value = value;
        }

        /**
         * Scans every constant in turn: valueOf(8) yields TASK_ADD_TO_BOTTOM, but a code outside
         * 1..15, such as 0 or 16, yields null, so a caller must check before switching on the
         * result. This overloads the enum's built-in valueOf(String), which still resolves names.
         */
        static public Value valueOf(int value) {
            for(Value v : values()) {
                if(v.getValue() == value)
                    return v;
            }
            return null;
        }
    }

    /**
     * Initialised after super(application) returns and before the constructor body runs, so it
     * holds whatever the parent's getItemList gives back. The constructor then appends to it, and
     * the append order fixes each row's index.
     */
    public List<SettingItemData> itemList = super.getItemList();

    /**
     * Appends five groups in this order: default values, additional options, done tasks, repeat
     * tasks and task deletion. Each group starts with a SECTION row that has only a title, with no
     * value and no listener.
     */
    public TaskManagementViewModel(@NonNull Application application) {
        super(application);

        // 빠른 기본값 설정
        itemList.add(SettingItemData.builder()
                .type(SETTING_CELL.SECTION)
                .title(context.getString(R.string.text_default_value_settings))
                .build()
        );

        // Arrow rows hold a click lambda that calls a no-argument listener method. Some also add a
        // desc line under the title.
        itemList.add(
                SettingItemData.builder()
                        .type(SETTING_CELL.COMMON_ARROW)
                        .title(context.getString(R.string.text_task_long_press))
                        .desc(context.getString(R.string.text_task_long_press_desc))
                        .value(Value.LONG_PRESS_SHORTCUT.name())
                        .listener(view -> {
                            if (listener != null) {
                                listener.longPressShortCut();
                            }
                        }).build());

        itemList.add(
                SettingItemData.builder()
                        .type(SETTING_CELL.COMMON_ARROW)
                        .title(context.getString(R.string.text_start_day_of_calendar))
                        .value(Value.CALENDAR_START_WEEKDAY.name())
                        .listener(view -> {
                            if (listener != null) {
                                listener.setCalendarStartWeekday();
                            }
                        }).build());

        itemList.add(
                SettingItemData.builder()
                        .type(SETTING_CELL.COMMON_ARROW)
                        .title(context.getString(R.string.text_default_date))
                        .desc(context.getString(R.string.text_default_date_desc))
                        .value(Value.DEFAULT_DATE.name())
                        .listener(view -> {
                            if (listener != null) {
                                listener.setDefaultDate();
                            }
                        }).build());

        itemList.add(
                SettingItemData.builder()
                        .type(SETTING_CELL.COMMON_ARROW)
                        .title(context.getString(R.string.text_date_format))
                        .value(Value.DATE_FORMAT.name())
                        .listener(view -> {
                            if (listener != null) {
                                listener.setDateFormat();
                            }
                        }).build());

        // 할일 추가 옵션
        itemList.add(SettingItemData.builder()
                .type(SETTING_CELL.SECTION)
                .title(context.getString(R.string.text_additional_options))
                .build()
        );

        // A COMMON_LABEL row still carries a click handler, just as arrow rows do. Only the cell
        // type differs, and resetAddButton receives no argument.
        itemList.add(
                SettingItemData.builder()
                        .type(SETTING_CELL.COMMON_LABEL)
                        .title(context.getString(R.string.text_reset_add_task_button))
                        .value(Value.ADD_RESET.name())
                        .listener(view -> {
                            if (listener != null) {
                                listener.resetAddButton();
                            }
                        }).build());

        itemList.add(SettingItemData.builder()
                .type(SETTING_CELL.COMMON_ARROW)
                .title(context.getString(R.string.text_color_tag_order))
                .value(Value.COLOR_ORDER.name())
                .listener(view -> {
                    if (listener != null) {
                        listener.openColorOrder();
                    }
                }).build());

        itemList.add(SettingItemData.builder()
                .type(SETTING_CELL.COMMON_ARROW)
                .title(context.getString(R.string.text_color_label_type))
                .value(Value.COLOR_LABEL_SIZE.name())
                .listener(view -> {
                    if (listener != null) {
                        listener.setColorLabelSize();
                    }
                }).build());

        // Switch rows build no click lambda. Within this class, a toggle reaches the listener only
        // through addTaskToBottomListener and its three sibling fields.
        itemList.add(
                SettingItemData.builder()
                        .type(SETTING_CELL.COMMON_SWITCH)
                        .title(context.getString(R.string.text_task_add_to_bottom))
                        .value(Value.TASK_ADD_TO_BOTTOM.name())
                        .build());

        // 완료된 할일
        itemList.add(
                SettingItemData.builder()
                        .type(SETTING_CELL.SECTION)
                        .title(context.getString(R.string.text_done_task))
                        .build());

        itemList.add(
                SettingItemData.builder()
                        .type(SETTING_CELL.COMMON_SWITCH)
                        .title(context.getString(R.string.text_done_task_move_to_bottom))
                        .value(Value.DONE_TASK_MOVE_TO_BOTTOM.name())
                        .build());

        itemList.add(
                SettingItemData.builder()
                        .type(SETTING_CELL.COMMON_SWITCH)
                        .title(context.getString(R.string.text_done_task_hide))
                        .value(Value.DONE_TASK_HIDE.name())
                        .build());

        // Unlike the two switches above, these arrow rows pass no state to their handlers, so
        // choosing a value is left entirely to the listener implementation.
        itemList.add(
                SettingItemData.builder()
                        .type(SETTING_CELL.COMMON_ARROW)
                        .title(context.getString(R.string.text_done_task_dimmed))
                        .value(Value.DONE_TASK_DIMMED.name())
                        .listener(view -> {
                            if (listener != null) {
                                listener.setCompletedTaskDimmedType();
                            }
                        }).build());

        // Here the listener is set before the value. Each builder call sets its own field, so the
        // built row ends up the same as in the other rows.
        itemList.add(
                SettingItemData.builder()
                        .type(SETTING_CELL.COMMON_ARROW)
                        .title(context.getString(R.string.text_done_task_auto_delete))
                        .desc(context.getString(R.string.text_done_task_auto_delete_desc))
                        .listener(view -> {
                            if (listener != null) {
                                listener.setAutoDeleteDoneTasks();
                            }
                        })
                        .value(Value.DONE_TASK_AUTO_DELETE.name())
                        .build());

        itemList.add(
                SettingItemData.builder()
                        .type(SETTING_CELL.SECTION)
                        .title(context.getString(R.string.text_repeat_task_setting))
                        .build());

        // The only switch row with a desc line. Like the other switches, it has no click lambda
        // and depends on reoccurAskEditModeListener.
        itemList.add(
                SettingItemData.builder()
                        .type(SETTING_CELL.COMMON_SWITCH)
                        .title(context.getString(R.string.text_repeat_ask_edit_mode))
                        .desc(context.getString(R.string.text_repeat_ask_edit_mode_desc))
                        .value(Value.REOCCUR_ASK_EDIT_MODE.name())
                        .build()
        );

        itemList.add(
                SettingItemData.builder()
                        .type(SETTING_CELL.SECTION)
                        .title(context.getString(R.string.text_delete_task))
                        .build());

        // The two delete rows are appended last. Each calls a no-argument listener method straight
        // away, so any confirmation step has to come from the listener implementation.
        itemList.add(
                SettingItemData.builder()
                        .type(SETTING_CELL.COMMON_LABEL)
                        .title(context.getString(R.string.text_delete_all_task))
                        .listener(view -> {
                            if (listener != null) {
                                listener.deleteAllTasks();
                            }
                        })
                        .value(Value.DELETE_ALL_TASKS.name())
                        .build());

        itemList.add(
                SettingItemData.builder()
                        .type(SETTING_CELL.COMMON_LABEL)
                        .title(context.getString(R.string.text_delete_all_done_task))
                        .listener(view -> {
                            if (listener != null) {
                                listener.deleteDoneTasks();
                            }
                        })
                        .value(Value.DELETE_DONE_TASKS.name())
                        .build());

    }
}
