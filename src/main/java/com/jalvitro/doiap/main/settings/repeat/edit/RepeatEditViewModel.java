/*
 * Backs a settings screen that edits the repeat schedule of one item, identified by itemID.
 * loadColors runs on the disk executor and builds one colour cell per stored colour. When an
 * itemID is set, it then chains to loadTargetRepeat, which fills repository.targetRepeat and this
 * model's fields from an active Repeat, or from the item's Task when there is none. Results are
 * signalled through the three Event LiveData fields rather than returned. reloadData turns the
 * current state into an ordered list of setting cells whose click listeners forward to
 * RepeatEditClickListener. reloadData should therefore run after the target has loaded, so that
 * the yearly date, delete rows and button title reflect it.
 */
package com.jalvitro.doiap.main.settings.repeat.edit;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Color;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingViewModel;
import com.jalvitro.doiap.main.ui.CenteredImageSpan;
import com.jalvitro.doiap.main.ui.Event;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.ThemeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class RepeatEditViewModel extends SettingViewModel {

    /**
     * Receives the row and control callbacks; every call site null-checks it, so clicks before it
     * is set only update this model's fields.
     */
    @Setter
    public RepeatEditClickListener listener;

    /**
     * Carries the number of colours loaded, or 0 when the list is empty or unavailable; it is not
     * posted when an itemID sends loading on to loadTargetRepeat.
     */
    @Getter
    public MutableLiveData<Event<Integer>> colorDataLoadEvent = new MutableLiveData<>();
    @Getter
    public MutableLiveData<Event<Integer>> groupDataLoadEvent = new MutableLiveData<>();
    /**
     * Posts 1 once targetRepeat and the fields are filled, or 0 when the item has neither an
     * active repeat nor a task.
     */
    @Getter
    public MutableLiveData<Event<Integer>> targetRepeatLoadEvent = new MutableLiveData<>();

    // row 데이터
    public List<RepeatEditItemData> itemList;
    /**
     * Holds one cell per Color, rebuilt by loadColors; each cell's listener calls colorSelected
     * with its own colour.
     */
    @Getter
    public List<RepeatEditItemData> colorItemList;

    /**
     * Read from the intent's "editType" key, defaulting to 0; 0 makes the bottom button read Add,
     * and 2 shows the delete section even without an existing repeat.
     */
    public int editType = 0;       // 편집 타입
    /**
     * True only when a stored repeat exists with useYn equal to "Y"; it also switches the bottom
     * button from Add to Save.
     */
    public boolean existRepeat = false;
    /**
     * An empty value makes loadColors skip loading a repeat and reset to defaults instead.
     */
    public String itemID = "";         // itemID는 한 개의 할일을 의미함

    @Getter
    public String itemText = "";
    /**
     * Set from a loaded repeat, reset to 0 for a new one, or changed through setRepeatType.
     */
    @Getter
    public int repeatType = 0;
    @Getter
    public boolean usePin = false;
    @Getter
    public boolean addTodaySchedule = true;
    @Getter
    @Setter
    public int colorCodeRepeat = 8;                // 지정 색상 코드 (기본 값: 8번)

    public List<Color> colorList;
    @Getter
    public List<Group> groupList;

    /**
     * Index of the group row in itemList, recorded by reloadData just before that row is appended.
     */
    @Getter
    public int groupStart = 0;

    @Getter
    public TextWatcher itemTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the field is updated; targetRepeat's text is left unchanged, so code that saves
            // must read itemText.
            itemText = s.toString();
        }
    };

    /**
     * Unlike addTodayScheduleListener, this writes nothing to targetRepeat; it only stores the
     * flag and passes it to the listener.
     */
    @Getter
    public CompoundButton.OnCheckedChangeListener pinListener = (buttonView, isChecked) -> {
        usePin = isChecked;
        if (listener != null) {
            listener.setPin(usePin);
        }
    };

    @Getter
    public CompoundButton.OnCheckedChangeListener addTodayScheduleListener = (buttonView, isChecked) -> {
        addTodaySchedule = isChecked;
        // Writes 1 or 0 through to the target repeat when one is loaded; before that, only the
        // field changes.
        if (this.repository.targetRepeat != null) {
            this.repository.targetRepeat.setAddTodaySchedule(isChecked? 1 : 0);
        }
    };

    // //////////////////////////////////////////////////////////////////////////////////////////////

    public AppExecutors executors = new AppExecutors();
    public DataRepository repository;

    // //////////////////////////////////////////////////////////////////////////////////////////////

    public RepeatEditViewModel(@NonNull Application application) {
        super(application);

        repository = BaseApp.sharedInstance().getRepository();
        // Keeps the superclass's list reference under an unchecked cast, so reloadData fills that
        // same list object.
        itemList = (List<RepeatEditItemData>) super.getItemList();
        colorItemList = new ArrayList<>();
    }

    public RepeatEditViewModel(@NonNull Application application, HashMap<String, Object> intentParams) {
        super(application);

        // Missing keys fall back to 0 and ""; present values are cast directly to int and String.
        editType = intentParams.containsKey("editType")? (int) intentParams.get("editType") : 0;
        itemID = intentParams.containsKey("itemID")? (String) intentParams.get("itemID") : "";

        repository = BaseApp.sharedInstance().getRepository();
        itemList = (List<RepeatEditItemData>) super.getItemList();
        colorItemList = new ArrayList<>();
    }

    @Override
    public List<RepeatEditItemData> getItemList() {
        return itemList;
    }

    public void loadTargetRepeat() {
        // Runs on the disk executor and reports completion only by posting to
        // targetRepeatLoadEvent.
        executors.diskIO().execute(() -> {

            Repeat tgRepeat = repository.getRepeat(this.itemID);
            // A stored repeat whose useYn is not "Y" counts as absent, so a fresh Repeat is built
            // from the task in its place.
            this.existRepeat = (tgRepeat != null && tgRepeat.getUseYn().equals("Y"));

            if (this.existRepeat) {

                repository.targetRepeat = tgRepeat;

                this.itemText = tgRepeat.getItemText();
                this.repeatType = tgRepeat.getRepeatType();
                this.usePin = (tgRepeat.getIsTop() == 1);
                this.addTodaySchedule = (tgRepeat.getAddTodaySchedule() == 1);
                this.setColorCodeRepeat(tgRepeat.getColor());
            } else {

                // With no active repeat, the item's task supplies the starting values.
                Task task = repository.getTask(this.itemID);

                if (task == null) {

                    // 0 tells observers there is nothing to edit; targetRepeat keeps whatever it
                    // held before.
                    this.targetRepeatLoadEvent.postValue(new Event<>(0));
                    return;
                }

                // 새 반복의 cycle은 항상 0으로 넣어준다.
                int cycle = 0;

                // The new Repeat receives only itemID, text, cycle and group; pin and colour live
                // in this model's fields, and addTodaySchedule keeps its previous value.
                repository.targetRepeat = new Repeat();

                repository.targetRepeat.setItemID(this.itemID);
                repository.targetRepeat.setItemText(task.getItemText());
                repository.targetRepeat.setRepeatCycle(cycle);
                repository.targetRepeat.setGroupID(task.getGroupID());

                this.itemText = task.getItemText();
                this.repeatType = 0;
                this.usePin = task.isPin();
                this.setColorCodeRepeat(task.getColor());
            }

            this.targetRepeatLoadEvent.postValue(new Event<>(1));
        });
    }

    public void loadColors() {
        // The callback casts the data to LiveData and reads getValue once; a null or empty value
        // leads to the 0 event below.
        executors.diskIO().execute(() -> repository.getColorsList(new DataRepository.DataLoadCallback() {
            @Override
            public void onDataLoaded(Object data) {
                LiveData<List<Color>> liveData = (LiveData<List<Color>>) data;
                colorList = liveData.getValue();

                if (colorList != null && !colorList.isEmpty()) {
                    // The list is cleared before refilling, so repeated loads do not duplicate
                    // colour cells.
                    if (colorItemList == null) { colorItemList = new ArrayList<>(); }
                    colorItemList.clear();

                    for (Color c : colorList) {
                        colorItemList.add(
                                RepeatEditItemData.builder()
                                        .color(c)
                                        .listener(view -> colorSelected(c))
                                        .build()
                        );
                    }

                    // With no itemID there is no repeat to load, so defaults are restored and the
                    // colour count is reported directly.
                    if (TextUtils.isEmpty(itemID)) {
                        existRepeat = false;
                        colorCodeRepeat = 8;

                        colorDataLoadEvent.postValue(new Event<>(colorList.size()));
                        return;
                    }

                    // Queues a second disk task; completion is then reported through
                    // targetRepeatLoadEvent instead of colorDataLoadEvent.
                    loadTargetRepeat();
                    return;
                }

                colorDataLoadEvent.postValue(new Event<>(0));
            }

            @Override
            public void onDataNotAvailable() {
                colorDataLoadEvent.postValue(new Event<>(0));
            }
        }));
    }

    public void loadGroups() {
        executors.diskIO().execute(() -> {
            this.groupList = repository.getGroups();
            // Observers receive the group count, which getGroupName depends on being loaded.
            this.groupDataLoadEvent.postValue(new Event<>(this.groupList.size()));
        });
    }

    // 리스트 데이터 새로고침
    public void reloadData() {

        // Clearing first lets reloadData be called repeatedly without duplicating rows.
        if (itemList == null) { itemList = new ArrayList<>(); }
        itemList.clear();

        // Each row's value is the name of a Value constant, which identifies the row independently
        // of its position.
        itemList.add(
            RepeatEditItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_INPUT)
                .title(context.getString(R.string.text_repeat))
                .extraTitle(context.getString(R.string.text_repeat_hint))
                .value(Value.REPEAT_NAME.name())
            .build()
        );

        itemList.add(
            RepeatEditItemData.builder()
                .type(CellConstant.SETTING_CELL.SECTION)
                .title(context.getString(R.string.text_repeat_cycle))
            .build()
        );

        // Only the none and everyday rows set repeatType here; the weekly, monthly and yearly rows
        // hand control to the listener.
        itemList.add(
            RepeatEditItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_CHECK)
                .title(context.getString(R.string.text_repeat_type_none))
                .value(Value.REPEAT_NONE.name())
                .listener(view -> setRepeatType(0))
            .build()
        );

        itemList.add(
            RepeatEditItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_CHECK)
                .title(context.getString(R.string.text_repeat_type_everyday))
                .value(Value.REPEAT_EVERYDAY.name())
                .listener(view -> setRepeatType(1))
            .build()
        );


        itemList.add(
            RepeatEditItemData.builder()
                .type(CellConstant.SETTING_CELL.WEEKDAY_SELECTION)
                .title(context.getString(R.string.text_repeat_type_weekly))
                .value(Value.REPEAT_WEEKLY.name())
                .listener(view -> {
                    if (listener != null) {
                        listener.toggleWeekdaySelection();
                    }
                })
            .build()
        );

        itemList.add(
            RepeatEditItemData.builder()
                .type(CellConstant.SETTING_CELL.MONTHDAY_SELECTION)
                .title(context.getString(R.string.text_repeat_type_monthly))
                .value(Value.REPEAT_MONTHLY.name())
                .listener(view -> {
                    if (listener != null) {
                        listener.toggleMonthdaySelection();
                    }
                })
            .build()
        );


        // Stays null, so the yearly row shows no extra title, unless targetRepeat has both a
        // positive month and a positive day.
        String yearlyDate = null;
        if (repository.targetRepeat != null) {

            int yearlyMonth = repository.targetRepeat.getYearlyMonth();
            int yearlyDay = repository.targetRepeat.getYearlyDay();

            if (yearlyMonth > 0 && yearlyDay > 0) {

                // For month 3 and day 14, dateDisplayType 1 gives "14.3" and 2 gives "3/14"; any
                // other value than 0 to 3 falls back to "3.14".
                int dateFormat = PreferencesManager.sharedInstance().getInt("dateDisplayType");
                switch (dateFormat) {

                    case 0: // M.d
                        yearlyDate = String.format("%d.%d", yearlyMonth, yearlyDay);
                        break;

                    case 1: // d.M
                        yearlyDate = String.format("%d.%d", yearlyDay, yearlyMonth);
                        break;

                    case 2: // M/d
                        yearlyDate = String.format("%d/%d", yearlyMonth, yearlyDay);
                        break;

                    case 3: // d/M
                        yearlyDate = String.format("%d/%d", yearlyDay, yearlyMonth);
                        break;

                    default:
                        yearlyDate = String.format("%d.%d", yearlyMonth, yearlyDay);
                        break;
                }
            }
        }

        itemList.add(
            RepeatEditItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_CHECK)
                .title(context.getString(R.string.text_repeat_type_yearly))
                .extraTitle(yearlyDate)
                .value(Value.REPEAT_YEARLY.name())
                .listener(view -> {
                    if (listener != null) {
                        listener.setYearly();
                    }
                })
            .build()
        );

        // -----------------------------------------------------------------------------------------

        itemList.add(
            RepeatEditItemData.builder()
                .type(CellConstant.SETTING_CELL.SECTION)
                .title(context.getString(R.string.text_option))
            .build()
        );

        // The pin row's title carries the pin icon after its text, built by getTitleWithIcon.
        itemList.add(
            RepeatEditItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_SWITCH)
                .title(getTitleWithIcon(context.getString(R.string.text_fixed_top), R.drawable.icon_task_item_pin))
                .value(Value.USE_PIN.name())
            .build()
        );

        itemList.add(
            RepeatEditItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_SWITCH)
                .title(context.getString(R.string.text_add_today_schedule))
                .value(Value.ADD_TODAY_SCHEDULE.name())
            .build()
        );

        // -----------------------------------------------------------------------------------------

        itemList.add(
            RepeatEditItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_LABEL)
                .title(context.getString(R.string.text_color_tag))
                .value(Value.USE_COLOR.name())
            .build()
        );

        itemList.add(
            RepeatEditItemData.builder()
                .type(CellConstant.SETTING_CELL.COLOR_GRID)
                .value(Value.SELECT_COLOR.name())
            .build()
        );

        // -----------------------------------------------------------------------------------------

        itemList.add(
            RepeatEditItemData.builder()
                .type(CellConstant.SETTING_CELL.BLANK)
                .height(20)
            .build()
        );

        itemList.add(
            RepeatEditItemData.builder()
                .type(CellConstant.SETTING_CELL.SEPARATOR)
            .build()
        );

        // With the fourteen rows added above, this is 14, and the group row sits at index 14.
        groupStart = itemList.size();

        itemList.add(
            RepeatEditItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_ARROW)
                .title(context.getString(R.string.text_group))
                .value(Value.GROUP_NAME.name())
                .listener(view -> {
                    if (listener != null) {
                        listener.setGroup();
                    }
                })
            .build()
        );

        // -----------------------------------------------------------------------------------------

        if (existRepeat || editType == 2) {

            // Delete rows appear only for an active existing repeat or when editType is 2.
            itemList.add(
                RepeatEditItemData.builder()
                    .type(CellConstant.SETTING_CELL.SECTION)
                    .title(context.getString(R.string.text_delete))
                .build()
            );

            itemList.add(
                RepeatEditItemData.builder()
                    .type(CellConstant.SETTING_CELL.COMMON_LABEL)
                    .title(context.getString(R.string.text_delete_repeat))
                    .value(Value.DELETE.name())
                    .listener(view -> {
                        if (listener != null) {
                            listener.deleteRepeat();
                        }
                    })
                .build()
            );
        }

        // -----------------------------------------------------------------------------------------

        itemList.add(
            RepeatEditItemData.builder()
                .type(CellConstant.SETTING_CELL.BLANK)
                .height(30)
            .build()
        );

        // The title reads Add when editType is 0 or no active repeat exists; for example, editType
        // 1 with existRepeat true gives Save.
        itemList.add(
            RepeatEditItemData.builder()
                .type(CellConstant.SETTING_CELL.CENTER_BUTTON)
                .title( (editType == 0 || !existRepeat)? context.getString(R.string.text_add) : context.getString(R.string.text_save))
                .value(Value.SAVE.name())
                .listener(view -> {
                    if (listener != null) {
                        listener.saveData();
                    }
                })
            .build()
        );
    }

    /**
     * 반복 타입 선택
     * @param rType : repeatType
     */
    public void setRepeatType(int rType) {
        // The field is stored first, so the listener can read the new type from this model.
        this.repeatType = rType;
        if (listener != null) {
            listener.setRepeatType(rType);
        }
    }

    public String getGroupName(String groupID) {

        // Returns null while groups are not loaded; a null or empty ID is looked up as
        // "defaultGroupID".
        if (this.groupList == null || this.groupList.isEmpty()) { return null; }
        if (groupID == null || groupID.isEmpty()) { groupID = "defaultGroupID"; }

        for (Group group : groupList) {

            if (group.getGroupID().equals(groupID)) {

                String groupName = group.getGroupName();
                // The placeholder name is replaced by the localized default name only when the
                // group is also flagged as default.
                if (groupName.equals("defaultGroupName") && group.getIsDefault() == 1) {
                    return context.getString(R.string.group_default_name);
                }

                return groupName;
            }
        }

        return null;
    }

    /**
     * Stores the chosen colour's code and forwards the same code to the listener.
     */
    final void colorSelected(Color c) {
        int cd = c.getColor();
        this.setColorCodeRepeat(cd);
        if (listener != null) {
            listener.colorSelected(cd);
        }
    }

    public final SpannableStringBuilder getTitleWithIcon(String title, int iconRes) {

        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(title);

        // Bounds are set to the intrinsic size so the image span has a drawable size to lay out.
        Drawable uDrawable = ThemeUtil.Companion.getInstance().getCommonTintDrawable(iconRes);
        uDrawable.setBounds(0, 0, uDrawable.getIntrinsicWidth(), uDrawable.getIntrinsicHeight());

        // Two spaces are appended and only the last one is covered by the image, so one space
        // separates the title from the icon.
        span.append("  ");
        span.setSpan(new CenteredImageSpan(uDrawable), span.length()-1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    // //////////////////////////////////////////////////////////////////////////////////////////////

    public enum Value {

        /**
         * Each constant carries a distinct number, so valueOf(int) matches at most one of them.
         */
        REPEAT_NAME(10),

        REPEAT_NONE(0),         // 반복 없음
        REPEAT_EVERYDAY(1),     // 매일
        REPEAT_WEEKDAY(2),      // 평일마다
        REPEAT_WEEKEND(3),      // 주말마다
        REPEAT_DAY_OF_WEEK(4),  // 매주 같은 요일
        REPEAT_DATE(5),         // 매월 같은 날짜
        REPEAT_YEARLY(6),       // 매년 같은 날짜
        REPEAT_WEEKLY(20),      // 요일 선택
        REPEAT_MONTHLY(21),      // 날짜 선택

        USE_PIN(11),
        ADD_TODAY_SCHEDULE(17),

        USE_COLOR(12),
        SELECT_COLOR(13),

        GROUP_NAME(14),

        DELETE(15),
        SAVE(16);

        public final int value;
        Value(int value) { this.value = value; }
        public int getValue() { return this.value; }

        /**
         * Overloads the built-in name lookup with a linear scan by number, returning null for an
         * unknown number.
         */
        public static Value valueOf(int i) {

            for (Value e : Value.values()) {
                if (e.getValue() == i) {
                    return e;
                }
            }

            return null;
        }
    }
}
