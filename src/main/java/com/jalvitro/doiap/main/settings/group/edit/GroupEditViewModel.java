/*
 * Holds the state of the group add/edit settings screen and builds the rows that screen shows.
 * Each constructor may read starting values from a map, then calls init() to set up the executors,
 * the repository and the row lists. reloadData() rebuilds the fixed row list. loadColors() fetches
 * colors off the main thread, swaps the swatch rows in on the main thread, and posts a count
 * event. Row listeners, the text watcher and the switch listeners write back into groupName,
 * colorCodeGroup, showWidget and showBadge, and forward changes to the GroupEditClickListener if
 * one is set.
 */
package com.jalvitro.doiap.main.settings.group.edit;

import android.app.Application;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Color;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingViewModel;
import com.jalvitro.doiap.main.ui.Event;
import com.jalvitro.doiap.main.util.AppExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class GroupEditViewModel extends SettingViewModel {

    /**
     * Tags each configurable row; reloadData stores the constant's name, not its number, as the
     * row's value string.
     */
    public enum Value {
        GROUP_NAME(1),
        USE_DEFAULT_COLOR(2),
        SELECT_COLOR(3),
        SHOW_WIDGET(4),
        SHOW_BADGE(5),
        MOVE_ALL_TASKS(6),
        DELETE(7),
        SAVE(8);

        private final int value;

        Value(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans the constants in order and returns null for a number no constant uses, such as 0
         * or 9.
         */
        public static Value valueOf(int value) {
            for (Value v : Value.values()) {
                if (v.getValue() == value) {
                    return v;
                }
            }
            return null;
        }
    }

    private AppExecutors executors;
    private DataRepository repository;
    /**
     * Each event carries the number of swatch rows just loaded, or 0 when the repository reports
     * no data.
     */
    @Getter private MutableLiveData<Event<Integer>> dataLoadEvent;

    @Getter private List<GroupEditItemData> itemList;
    @Getter private List<GroupEditItemData> colorItemList;
    /**
     * Colors from the last load; stays null until loadColors receives a non-null list.
     */
    private List<Color> colorList;

    // item callback
    @Setter private GroupEditClickListener listener;

    /**
     * In add mode, reloadData leaves out the task-management and delete rows and labels the button
     * with the add string.
     */
    @Setter private boolean isGroupAddMode = true;

    // for data
    @Setter private boolean isDefaultGroup = false;
    @Setter @Getter private String groupName = "";
    @Setter @Getter private int colorCodeGroup = 8;
    @Setter @Getter private boolean showWidget = true;
    @Setter @Getter private boolean showBadge = true;

    public GroupEditViewModel(@NonNull Application application) {
        super(application);
        dataLoadEvent = new MutableLiveData<>();
        init();
    }

    /**
     * Every key is optional. A missing isDefaultGroup means true, and missing show flags mean
     * false, unlike the no-argument constructor's defaults. The show flags arrive as ints where
     * only 1 means on, so originalShowWidget 0 or 2 gives false. A value of the wrong type fails
     * the cast, and a null boolean or int fails when unboxed.
     */
    public GroupEditViewModel(@NonNull Application application, HashMap<String, Object> groupData) {
        super(application);
        dataLoadEvent = new MutableLiveData<>();

        if (groupData.containsKey("isAddMode")) {
            isGroupAddMode = (boolean) groupData.get("isAddMode");
        }
        if (groupData.containsKey("isDefaultGroup")) {
            isDefaultGroup = (boolean) groupData.get("isDefaultGroup");
        } else {
            isDefaultGroup = true;
        }
        if (groupData.containsKey("originalGroupName")) {
            groupName = (String) groupData.get("originalGroupName");
        }
        if (groupData.containsKey("originalColor")) {
            colorCodeGroup = (int) groupData.get("originalColor");
        }
        if (groupData.containsKey("originalShowWidget")) {
            showWidget = (int) groupData.get("originalShowWidget") == 1;
        } else {
            showWidget = false;
        }
        if (groupData.containsKey("originalShowBadge")) {
            showBadge = (int) groupData.get("originalShowBadge") == 1;
        } else {
            showBadge = false;
        }

        init();
    }

    public void loadColors() {
        // Only the repository call is started on the disk executor; the callback runs on whatever
        // thread the repository uses.
        executors.diskIO().execute(() -> repository.getColorsList(new DataRepository.DataLoadCallback() {
            @Override
            public void onDataLoaded(Object data) {
                // Reads the LiveData's current snapshot without observing it, so if its value is
                // not yet set, the load ends here and posts no event.
                LiveData<List<Color>> currentLiveData = (LiveData<List<Color>>) data;
                colorList = currentLiveData.getValue();
                if (colorList == null) {
                    return;
                }

                List<GroupEditItemData> newItems = new ArrayList<>();
                // Each swatch row captures its own Color, so clicking it records that color's code
                // through colorSelected.
                colorList.forEach(c -> {
                    newItems.add(GroupEditItemData.builder()
                            .color(c)
                            .listener(v -> colorSelected(c))
                            .build());
                });

                // The shared colorItemList is changed only on the main thread, not on the thread
                // that built the new rows.
                executors.mainThread().execute(() -> {
                    if (colorItemList == null) {
                        colorItemList = new ArrayList<>();
                    }
                    colorItemList.clear();
                    colorItemList.addAll(newItems);

                    // The event carries the swatch count; for example, twelve colors give
                    // Event(12).
                    dataLoadEvent.postValue(new Event<>(newItems.size()));
                });
            }

            @Override
            public void onDataNotAvailable() {
                // postValue can be called from the repository's callback thread because it
                // delivers the value on the main thread.
                dataLoadEvent.postValue(new Event<>(0));
            }
        }));
    }

    /**
     * Clears and refills the same list instance, so a reference taken from getItemList stays
     * current. Add mode gives 10 rows. Edit mode gives 12, or 14 when the group is not the default
     * group.
     */
    public void reloadData() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        itemList.clear();

        // group name
        itemList.add(GroupEditItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_INPUT)
                .title(context.getString(R.string.text_group_name))
                .extraTitle(context.getString(R.string.text_group_name_enter))
                .value(Value.GROUP_NAME.name())
                .build());

        // group default color
        itemList.add(GroupEditItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_LABEL)
                .title(context.getString(R.string.text_color_tag))
                .desc(context.getString(R.string.text_group_default_color_desc))
                .value(Value.USE_DEFAULT_COLOR.name())
                .build());

        // select group color
        itemList.add(GroupEditItemData.builder()
                .type(CellConstant.SETTING_CELL.COLOR_GRID)
                .value(Value.SELECT_COLOR.name())
                .build());

        // blank
        itemList.add(GroupEditItemData.builder()
                .type(CellConstant.SETTING_CELL.BLANK)
                .height(10)
                .build());

        // widget and badge
        itemList.add(GroupEditItemData.builder()
                .type(CellConstant.SETTING_CELL.SEPARATOR)
                .build());
        itemList.add(GroupEditItemData.builder()
                .type(CellConstant.SETTING_CELL.SECTION)
                .title(context.getString(R.string.text_widget_and_badge))
                .build());

        // show widget
        itemList.add(GroupEditItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_SWITCH)
                .title(context.getString(R.string.text_group_show_widget))
                .value(Value.SHOW_WIDGET.name())
                .build());

        // show badge
        itemList.add(GroupEditItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_SWITCH)
                .title(context.getString(R.string.text_group_apply_badge))
                .value(Value.SHOW_BADGE.name())
                .build());

        // Task-management rows exist only when editing an existing group.
        if (!isGroupAddMode) {
            itemList.add(GroupEditItemData.builder()
                    .type(CellConstant.SETTING_CELL.SECTION)
                    .title(context.getString(R.string.text_task_management))
                    .build());

            // move all tasks
            itemList.add(GroupEditItemData.builder()
                    .type(CellConstant.SETTING_CELL.COMMON_LABEL)
                    .title(context.getString(R.string.text_group_move_all_task))
                    .value(Value.MOVE_ALL_TASKS.name())
                    .listener(view -> {
                        // The listener field is read at click time, not build time, so a listener
                        // set after reloadData still gets the click.
                        if (listener != null) {
                            listener.moveAllTasks();
                        }
                    })
                    .build());

            // delete
            if (!isDefaultGroup) {
                // The default group gets no delete section, even in edit mode.
                itemList.add(GroupEditItemData.builder()
                        .type(CellConstant.SETTING_CELL.SECTION)
                        .title(context.getString(R.string.text_delete))
                        .build());
                itemList.add(GroupEditItemData.builder()
                        .type(CellConstant.SETTING_CELL.COMMON_LABEL)
                        .title(context.getString(R.string.text_group_delete))
                        .value(Value.DELETE.name())
                        .listener(view -> {
                            if (listener != null) {
                                listener.deleteGroup();
                            }
                        })
                        .build());
            }
        }

        itemList.add(GroupEditItemData.builder()
                .type(CellConstant.SETTING_CELL.BLANK)
                .height(30)
                .build());

        // save
        itemList.add(GroupEditItemData.builder()
                .type(CellConstant.SETTING_CELL.CENTER_BUTTON)
                .title(context.getString(isGroupAddMode ? R.string.text_add : R.string.text_save))
                .value(Value.SAVE.name())
                .listener(v -> {
                    if (listener != null) {
                        listener.saveData();
                    }
                })
                .build());
    }

    /**
     * Both constructors call this after setting their fields. itemList starts as the base class's
     * list; if that is null, reloadData creates a new one.
     */
    private void init() {
        executors = new AppExecutors();
        repository = BaseApp.sharedInstance().getRepository();
        // This unchecked cast relies on the base list holding only GroupEditItemData rows;
        // reloadData clears it before adding any rows.
        itemList = (List<GroupEditItemData>) super.getItemList();
        colorItemList = new ArrayList<>();
    }

    /**
     * Stores the code before notifying, so a listener reading getColorCodeGroup() sees the new
     * value.
     */
    private void colorSelected(Color color) {
        this.colorCodeGroup = color.getColor();
        if (listener != null) {
            listener.colorSelected(colorCodeGroup);
        }
    }

    /**
     * Linear search by color code. It falls back to Color.getNoneColor() both before colors load
     * and when no loaded color has that code.
     */
    private Color findColorByColorCode(int color) {
        if (colorList == null) {
            return Color.getNoneColor();
        }

        for (Color tempColor : colorList) {
            if (tempColor.getColor() == color) {
                return tempColor;
            }
        }

        return Color.getNoneColor();
    }

    @Getter
    private final TextWatcher groupNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit replaces groupName with the field's whole text, untrimmed; only this
            // after-change hook does anything.
            groupName = s.toString();
        }
    };

    @Getter
    private final CompoundButton.OnCheckedChangeListener showWidgetListener = (buttonView, isChecked) -> {
        // Updates the field before notifying, so the listener sees the new state through
        // isShowWidget().
        showWidget = isChecked;

        if (listener != null) {
            listener.showWidget(isChecked);
        }
    };

    @Getter
    private final CompoundButton.OnCheckedChangeListener showBadgeListener = (buttonView, isChecked) -> {
        // Same order as the widget switch: the state changes first, then the listener is notified.
        showBadge = isChecked;

        if (listener != null) {
            listener.showBadge(isChecked);
        }
    };
}
