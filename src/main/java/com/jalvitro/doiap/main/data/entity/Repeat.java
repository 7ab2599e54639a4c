/*
 * Holds one recurring item of the tb_reoccur Room table and can be built four ways: by Room
 * through the all-arguments constructor, from a raw Cursor, from a synced NmRepeat whose text is
 * decrypted, or empty with defaults. getRepeatMapForSync turns it back into a key/value map with
 * the text encrypted again. repeatType decides how getStringRepeatType builds its label and how
 * isTodayIncluded and isTodayNotIncluded test the current date. isEdited builds on those two date
 * tests. Monthly days live in one string column, selectedDays. getSelectedDaysAsArray and
 * setSelectedDaysFromArray convert it to and from an int array for the sync, label and date code.
 */
package com.jalvitro.doiap.main.data.entity;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.manager.firebase.model.NmRepeat;
import com.jalvitro.doiap.main.ui.CenteredImageSpan;
import com.jalvitro.doiap.main.util.AES256Chiper;
import com.jalvitro.doiap.main.util.CommonUtils;
import com.jalvitro.doiap.main.util.ThemeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * itemID is unique across the table, so inserting a second row with the same itemID breaks the
 * index. useYn is indexed alone and together with seq, which matches queries that filter on useYn
 * and then order by seq.
 */
@Entity(indices = {@Index(value = "itemID", unique = true), @Index(value = "useYn"), @Index(value = {"useYn", "seq"}), @Index(value = "groupID")}, tableName = "tb_reoccur")
public class Repeat {

    // Room assigns this key on insert when it is 0. The column is named t_Index, which is also the
    // name the Cursor constructor reads.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "t_Index")
    private int index;

    // Every constructor except the all-arguments one starts this at null, and it stays null unless
    // the source carries a value.
    private String uuid;

    // This is the unique key of the row. The NmRepeat constructor fills it from the uid field of
    // NmRepeat, not from its uuid.
    @NonNull
    private String itemID;

    private long createdDate;
    private long modifiedDate;
    // The sort order is a double. The combined useYn/seq index serves ordered reads of the rows in
    // use.
    private double seq;
    private int version;
    private int lineType;
    private String itemText;

    // The code uses repeat types 0 to 6. Type 0 is none and 1 is every day. Type 2 means Monday to
    // Friday and 3 means Saturday and Sunday. Type 4 uses the isMon..isSun flags, 5 uses the days
    // of the month in selectedDays, and 6 uses yearlyMonth and yearlyDay.
    private int repeatType;

    // The value 1 pins the item, and only then does getVisibleContents prefix the pin icon.
    private int isTop;

    // This defaults to 1 in the non-Room constructors. The NmRepeat constructor also falls back to
    // 1 when the synced value is null.
    private int addTodaySchedule;

    // getColorLabelDrawable draws a label only for values 1 to 16 other than 8. The default of 8
    // therefore shows no label.
    private int color;
    // The non-Room constructors default this to 99999. The NmRepeat constructor never reads it, so
    // objects built from sync keep 99999.
    private int colorSort;

    // setSelectedDaysFromArray sets this to the smallest entry of selectedDays, or to -1 when
    // there are no days.
    private int selectedDay;

    // Monthly days are stored as text such as "[1,15]". Code never leaves this null: the
    // constructors and the setter turn null into "".
    @NonNull
    private String selectedDays = "";

    // The month is 1-based, since isTodayIncluded compares it with Calendar.MONTH + 1. The value
    // -1 together with yearlyDay -1 means no yearly date is set.
    private int yearlyMonth = -1;
    private int yearlyDay = -1;

    // Each day flag is 1 when that weekday is selected. Only type 4 reads the flags for the date
    // check, while getStringRepeatType reads them for types 2, 3 and 4.
    private int isMon;
    private int isTue;
    private int isWed;
    private int isThu;
    private int isFri;
    private int isSat;
    private int isSun;

    // This default applies only until a source overwrites it. The Cursor, NmRepeat and Room paths
    // all assign it unconditionally.
    private String groupID = "defaultGroupID";

    private int nextYMD;

    private String firebaseID;
    private long syncDate;

    // "Y" is the default for a live row. It is part of two indexes.
    private String useYn = "Y";
    private int repeatCycle;

    // This builds a blank item with the defaults. @Ignore makes Room skip it, so Room uses the
    // all-arguments constructor.
    @Ignore
    public Repeat() {
        this.uuid = null;
        this.version = 2;
        this.addTodaySchedule = 1;
        this.color = 8;

        this.colorSort = 99999;
        this.selectedDay = -1;
        this.selectedDays = "";
        this.yearlyMonth = -1;
        this.yearlyDay = -1;
        this.groupID = "defaultGroupID";
        this.useYn = "Y";
    }

    // This reads a row by column name. The defaults are assigned first so that the optional
    // columns, which are checked below, keep them when the column is absent.
    @Ignore
    public Repeat(Cursor cursor) throws IllegalArgumentException {
        this.uuid = null;
        this.version = 2;
        this.addTodaySchedule = 1;
        this.color = 8;
        this.colorSort = 99999;
        this.selectedDay = -1;
        this.selectedDays = "";
        this.yearlyMonth = -1;
        this.yearlyDay = -1;
        this.groupID = "defaultGroupID";
        this.useYn = "Y";

        // Each required column goes through getColumnIndexOrThrow. A cursor missing any of them
        // throws IllegalArgumentException, and the object is never built.
        this.index = cursor.getInt(cursor.getColumnIndexOrThrow("t_Index"));
        this.uuid = cursor.getString(cursor.getColumnIndexOrThrow("uuid"));
        this.itemID = cursor.getString(cursor.getColumnIndexOrThrow("itemID"));
        this.createdDate = cursor.getLong(cursor.getColumnIndexOrThrow("createdDate"));
        this.modifiedDate = cursor.getLong(cursor.getColumnIndexOrThrow("modifiedDate"));
        this.seq = cursor.getDouble(cursor.getColumnIndexOrThrow("seq"));
        this.version = cursor.getInt(cursor.getColumnIndexOrThrow("version"));
        this.lineType = cursor.getInt(cursor.getColumnIndexOrThrow("lineType"));
        this.itemText = cursor.getString(cursor.getColumnIndexOrThrow("itemText"));

        this.repeatType = cursor.getInt(cursor.getColumnIndexOrThrow("repeatType"));

        this.isTop = cursor.getInt(cursor.getColumnIndexOrThrow("isTop"));

        this.addTodaySchedule = cursor.getInt(cursor.getColumnIndexOrThrow("addTodaySchedule"));

        this.color = cursor.getInt(cursor.getColumnIndexOrThrow("color"));
        this.colorSort = cursor.getInt(cursor.getColumnIndexOrThrow("colorSort"));

        this.selectedDay = cursor.getInt(cursor.getColumnIndexOrThrow("selectedDay"));

        // Optional columns that may be missing in older schemas
        int selectedDaysIndex = cursor.getColumnIndex("selectedDays");
        if (selectedDaysIndex != -1) {
            this.selectedDays = cursor.getString(selectedDaysIndex);
            // A NULL stored value becomes "" to keep this field non-null.
            if (this.selectedDays == null) {
                this.selectedDays = "";
            }
        }
        // When the yearly columns are missing, yearlyMonth and yearlyDay stay at -1, so
        // getStringRepeatType shows only the generic yearly text for such rows.
        int yearlyMonthIndex = cursor.getColumnIndex("yearlyMonth");
        if (yearlyMonthIndex != -1) {
            this.yearlyMonth = cursor.getInt(yearlyMonthIndex);
        }
        int yearlyDayIndex = cursor.getColumnIndex("yearlyDay");
        if (yearlyDayIndex != -1) {
            this.yearlyDay = cursor.getInt(yearlyDayIndex);
        }
        this.isMon = cursor.getInt(cursor.getColumnIndexOrThrow("isMon"));
        this.isTue = cursor.getInt(cursor.getColumnIndexOrThrow("isTue"));
        this.isWed = cursor.getInt(cursor.getColumnIndexOrThrow("isWed"));
        this.isThu = cursor.getInt(cursor.getColumnIndexOrThrow("isThu"));
        this.isFri = cursor.getInt(cursor.getColumnIndexOrThrow("isFri"));
        this.isSat = cursor.getInt(cursor.getColumnIndexOrThrow("isSat"));
        this.isSun = cursor.getInt(cursor.getColumnIndexOrThrow("isSun"));

        // getString returns null for a NULL column, and that null replaces the "defaultGroupID"
        // default.
        this.groupID = cursor.getString(cursor.getColumnIndexOrThrow("groupID"));

        this.nextYMD = cursor.getInt(cursor.getColumnIndexOrThrow("nextYMD"));

        this.firebaseID = cursor.getString(cursor.getColumnIndexOrThrow("firebaseID"));

        this.syncDate = cursor.getLong(cursor.getColumnIndexOrThrow("syncDate"));

        this.useYn = cursor.getString(cursor.getColumnIndexOrThrow("useYn"));

        this.repeatCycle = cursor.getInt(cursor.getColumnIndexOrThrow("repeatCycle"));
    }


    // This builds a local item from a synced NmRepeat. It starts from the same defaults as the
    // other constructors, and the optional remote fields fall back to those defaults.
    @Ignore
    public Repeat(NmRepeat nmRepeat) {
        this.uuid = null;
        this.version = 2;
        this.addTodaySchedule = 1;
        this.color = 8;
        this.colorSort = 99999;
        this.selectedDay = -1;
        this.selectedDays = "";
        this.yearlyMonth = -1;
        this.yearlyDay = -1;
        this.groupID = "defaultGroupID";
        this.useYn = "Y";

        this.uuid = nmRepeat.uuid;
        this.itemID = nmRepeat.uid;

        this.createdDate = nmRepeat.created_date;
        this.modifiedDate = nmRepeat.modified_date;
        this.seq = nmRepeat.seq;
        this.version = nmRepeat.version;
        this.lineType = nmRepeat.line_type;

        // Fall back to the raw contents when decryption fails
        try {
            this.itemText = AES256Chiper.AES_Decode(nmRepeat.contents);
        } catch (Exception e) {
            e.printStackTrace();
            this.itemText = nmRepeat.contents;
        }

        this.repeatType = nmRepeat.repeat_type;
        this.isTop = CommonUtils.ynToInt(nmRepeat.top_yn);
        // A missing remote value becomes 1 rather than the 0 that unboxing null would fail on.
        this.addTodaySchedule = nmRepeat.addTodaySchedule != null ? nmRepeat.addTodaySchedule : 1;
        this.color = nmRepeat.color_cd;
        this.selectedDay = nmRepeat.selected_day;

        // The remote Integer list is copied into an int array so that setSelectedDaysFromArray
        // writes both selectedDays and selectedDay. For example, [15, 3] gives "[15,3]" with
        // selectedDay 3. An empty or null list clears only selectedDays; selectedDay keeps the
        // value set on the previous line.
        if (nmRepeat.selectedDates != null && !nmRepeat.selectedDates.isEmpty()) {
            int[] days = new int[nmRepeat.selectedDates.size()];
            for (int i = 0; i < nmRepeat.selectedDates.size(); i++) {
                days[i] = nmRepeat.selectedDates.get(i);
            }
            setSelectedDaysFromArray(days);
        } else {
            this.selectedDays = "";
        }

        // The yearly date is taken only when the month is positive. A month with a null day stores
        // the month alone and day -1, which getStringRepeatType treats as no date.
        if (nmRepeat.yearlyMonth != null && nmRepeat.yearlyMonth > 0) {
            this.yearlyMonth = nmRepeat.yearlyMonth;
            this.yearlyDay = nmRepeat.yearlyDay != null ? nmRepeat.yearlyDay : -1;
        }
        this.isMon = CommonUtils.ynToInt(nmRepeat.mon_yn);
        this.isTue = CommonUtils.ynToInt(nmRepeat.tue_yn);
        this.isWed = CommonUtils.ynToInt(nmRepeat.wed_yn);
        this.isThu = CommonUtils.ynToInt(nmRepeat.thu_yn);
        this.isFri = CommonUtils.ynToInt(nmRepeat.fri_yn);
        this.isSat = CommonUtils.ynToInt(nmRepeat.sat_yn);
        this.isSun = CommonUtils.ynToInt(nmRepeat.sun_yn);

        // These fields overwrite the defaults unconditionally, whatever the remote object holds.
        this.groupID = nmRepeat.group_id;
        this.nextYMD = nmRepeat.next_ymd;
        this.firebaseID = nmRepeat.firebase_id;
        this.syncDate = nmRepeat.sync_date;
        this.useYn = nmRepeat.use_yn;
        this.repeatCycle = nmRepeat.repeat_cycle;
    }

    // This is the only constructor without @Ignore, so Room uses it to build instances from query
    // results. The argument order and names must match the fields.
    public Repeat(
            int index,
            String uuid,
            @NonNull String itemID,
            long createdDate,
            long modifiedDate,
            double seq,
            int version,
            int lineType,
            String itemText,
            int repeatType,
            int isTop,
            int addTodaySchedule,
            int color,
            int colorSort,
            int selectedDay,
            @NonNull String selectedDays,
            int yearlyMonth,
            int yearlyDay,
            int isMon,
            int isTue,
            int isWed,
            int isThu,
            int isFri,
            int isSat,
            int isSun,
            String groupID,
            int nextYMD,
            String firebaseID,
            long syncDate,
            String useYn,
            int repeatCycle
    ) {
        this.selectedDays = "";
        this.yearlyMonth = -1;
        this.yearlyDay = -1;
        this.groupID = "defaultGroupID";
        this.useYn = "Y";

        this.index = index;
        this.uuid = uuid;
        this.itemID = itemID;
        this.createdDate = createdDate;
        this.modifiedDate = modifiedDate;
        this.seq = seq;
        this.version = version;
        this.lineType = lineType;
        this.itemText = itemText;
        this.repeatType = repeatType;
        this.isTop = isTop;
        this.addTodaySchedule = addTodaySchedule;
        this.color = color;
        this.colorSort = colorSort;
        this.selectedDay = selectedDay;
        // The null check runs even though the parameter is @NonNull, so a null coming from outside
        // the annotation checks still becomes "".
        this.selectedDays = selectedDays != null ? selectedDays : "";
        this.yearlyMonth = yearlyMonth;
        this.yearlyDay = yearlyDay;
        this.isMon = isMon;
        this.isTue = isTue;
        this.isWed = isWed;
        this.isThu = isThu;
        this.isFri = isFri;
        this.isSat = isSat;
        this.isSun = isSun;
        this.groupID = groupID;
        this.nextYMD = nextYMD;
        this.firebaseID = firebaseID;
        this.syncDate = syncDate;
        this.useYn = useYn;
        this.repeatCycle = repeatCycle;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @NonNull
    public String getItemID() {
        return itemID;
    }

    public void setItemID(@NonNull String itemID) {
        this.itemID = itemID;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public long getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public double getSeq() {
        return seq;
    }

    public void setSeq(double seq) {
        this.seq = seq;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getAddTodaySchedule() {
        return addTodaySchedule;
    }

    public void setAddTodaySchedule(int addTodaySchedule) {
        this.addTodaySchedule = addTodaySchedule;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColorSort() {
        return colorSort;
    }

    public void setColorSort(int colorSort) {
        this.colorSort = colorSort;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
    }

    // This always returns a non-null string, and "" stands for no monthly days.
    @NonNull
    public String getSelectedDays() {
        return selectedDays != null ? selectedDays : "";
    }

    public void setSelectedDays(@NonNull String selectedDays) {
        this.selectedDays = selectedDays != null ? selectedDays : "";
    }

    public int getYearlyMonth() {
        return yearlyMonth;
    }

    public void setYearlyMonth(int yearlyMonth) {
        this.yearlyMonth = yearlyMonth;
    }

    public int getYearlyDay() {
        return yearlyDay;
    }

    public void setYearlyDay(int yearlyDay) {
        this.yearlyDay = yearlyDay;
    }

    public int getIsMon() {
        return isMon;
    }

    public void setIsMon(int isMon) {
        this.isMon = isMon;
    }

    public int getIsTue() {
        return isTue;
    }

    public void setIsTue(int isTue) {
        this.isTue = isTue;
    }

    public int getIsWed() {
        return isWed;
    }

    public void setIsWed(int isWed) {
        this.isWed = isWed;
    }

    public int getIsThu() {
        return isThu;
    }

    public void setIsThu(int isThu) {
        this.isThu = isThu;
    }

    public int getIsFri() {
        return isFri;
    }

    public void setIsFri(int isFri) {
        this.isFri = isFri;
    }

    public int getIsSat() {
        return isSat;
    }

    public void setIsSat(int isSat) {
        this.isSat = isSat;
    }

    public int getIsSun() {
        return isSun;
    }

    public void setIsSun(int isSun) {
        this.isSun = isSun;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public int getNextYMD() {
        return nextYMD;
    }

    public void setNextYMD(int nextYMD) {
        this.nextYMD = nextYMD;
    }

    public String getFirebaseID() {
        return firebaseID;
    }

    public void setFirebaseID(String firebaseID) {
        this.firebaseID = firebaseID;
    }

    public long getSyncDate() {
        return syncDate;
    }

    public void setSyncDate(long syncDate) {
        this.syncDate = syncDate;
    }

    public String getUseYn() {
        return useYn;
    }

    public void setUseYn(String useYn) {
        this.useYn = useYn;
    }

    public int getRepeatCycle() {
        return repeatCycle;
    }

    public void setRepeatCycle(int repeatCycle) {
        this.repeatCycle = repeatCycle;
    }

    // This builds the raw map used for sync, with keys named after the fields. The text is
    // encrypted, selectedDays is expanded into a "selectedDates" Integer list, and "owner" is
    // always the empty string.
    @Ignore
    public Map getRepeatMapForSync() {
        Map repeatMap = new HashMap();

        repeatMap.put("index", this.index);
        repeatMap.put("uuid", this.uuid);
        repeatMap.put("itemID", this.itemID);
        repeatMap.put("createdDate", this.createdDate);
        repeatMap.put("modifiedDate", this.modifiedDate);
        repeatMap.put("seq", this.seq);
        repeatMap.put("version", this.version);
        repeatMap.put("lineType", this.lineType);
        // Only the text is encrypted here. The NmRepeat constructor reverses this with AES_Decode.
        repeatMap.put("itemText", AES256Chiper.AES_Encode(this.itemText));
        repeatMap.put("isTop", this.isTop);
        repeatMap.put("addTodaySchedule", this.addTodaySchedule);
        repeatMap.put("color", this.color);
        repeatMap.put("repeatType", this.repeatType);
        repeatMap.put("selectedDay", this.selectedDay);
        // An unparsable or empty selectedDays turns into an empty list rather than failing the
        // sync. For example, "[1,15]" becomes [1, 15].
        int[] selectedDaysArray = getSelectedDaysAsArray();
        List<Integer> selectedDatesList = new ArrayList<>();
        for (int day : selectedDaysArray) {
            selectedDatesList.add(day);
        }
        repeatMap.put("selectedDates", selectedDatesList);
        repeatMap.put("yearlyMonth", this.yearlyMonth);
        repeatMap.put("yearlyDay", this.yearlyDay);
        repeatMap.put("colorSort", this.colorSort);
        repeatMap.put("isMon", this.isMon);
        repeatMap.put("isTue", this.isTue);
        repeatMap.put("isWed", this.isWed);
        repeatMap.put("isThu", this.isThu);
        repeatMap.put("isFri", this.isFri);
        repeatMap.put("isSat", this.isSat);
        repeatMap.put("isSun", this.isSun);
        repeatMap.put("groupID", this.groupID);
        repeatMap.put("nextYMD", this.nextYMD);
        repeatMap.put("owner", "");
        repeatMap.put("syncDate", this.syncDate);
        repeatMap.put("useYn", this.useYn);
        repeatMap.put("repeatCycle", this.repeatCycle);
        repeatMap.put("firebaseID", this.firebaseID);

        return repeatMap;
    }

    // This returns null when no label applies, that is for color 8 or any value outside 1 to 16.
    // Callers must handle a null drawable.
    @Ignore
    public Drawable getColorLabelDrawable() {
        Drawable colorLabelDrawable = null;

        // Label sizes are read from the "isBigColor" preference, which defaults to 0.
        int lableStyle = PreferencesManager.sharedInstance().getInt("isBigColor", 0);

        if (color != 8 && color > 0 && color <= 16) {
            // Color 16 in the spring style gets its own drawable instead of the theme's. Styles 1
            // and 2 both pick the big one, and every other value picks the small one.
            if (FlavorManager.sharedInstance().isSpringStyle() && color == 16) {
                switch (lableStyle) {
                    case 1:
                    case 2:
                        colorLabelDrawable = ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.spring_task_color_label_big_16);
                        break;

                    default:
                        colorLabelDrawable = ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.spring_task_color_label_small_16);
                        break;
                }

            } else {

                colorLabelDrawable = ThemeUtil.Companion.getInstance().getTaskColorLabel(BaseApp.sharedInstance(), lableStyle, color);
            }
        }
        return colorLabelDrawable;
    }

    // The result always starts from itemText. A pin is added only when isTop is 1.
    @Ignore
    public SpannableStringBuilder getVisibleContents() {
        SpannableStringBuilder ssb = new SpannableStringBuilder(itemText);

        if (isTop == 1) {
            // Leading space is replaced by the pin icon
            ssb.insert(0, "  ");
            Drawable topPinImage = ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.icon_task_item_pin);
            topPinImage.setTint(ThemeUtil.Companion.getInstance().getCommonTint());
            topPinImage.setBounds(0, 0, topPinImage.getIntrinsicWidth(), topPinImage.getIntrinsicHeight());
            // The image span covers only index 0, so the second inserted space stays as a gap
            // between the pin and the text.
            ssb.setSpan(new CenteredImageSpan(topPinImage), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    @Ignore
    public Map<String, String> getRepeatMap() {
        return null;
    }

    // This builds the short label for the repeat type. Types 0, 1 and 6 without a date use
    // localized resource strings. Types 2 to 4 list the selected days, type 5 lists the days of
    // the month, and type 6 formats its date. An unknown type returns "".
    @Ignore
    public String getStringRepeatType() {
        switch (repeatType) {
            case 0:
                return BaseApp.sharedInstance().getLocalizedString(R.string.text_repeat_type_none);
            case 1:
                return BaseApp.sharedInstance().getLocalizedString(R.string.text_repeat_type_everyday);
            case 2:
            case 3:
            case 4:
                StringBuilder sb = new StringBuilder();

                // The days are listed Sunday first, and each one is followed by ", ". For example,
                // isSun = 1 and isWed = 1 give "Sun, Wed, " before trimming, using the localized
                // short names.
                if (isSun == 1) {
                    sb.append(BaseApp.sharedInstance().getLocalizedString(R.string.text_day_of_week_sun_short))
                            .append(", ");
                }
                if (isMon == 1) {
                    sb.append(BaseApp.sharedInstance().getLocalizedString(R.string.text_day_of_week_mon_short))
                            .append(", ");
                }
                if (isTue == 1) {
                    sb.append(BaseApp.sharedInstance().getLocalizedString(R.string.text_day_of_week_tue_short))
                            .append(", ");
                }
                if (isWed == 1) {
                    sb.append(BaseApp.sharedInstance().getLocalizedString(R.string.text_day_of_week_wed_short))
                            .append(", ");
                }
                if (isThu == 1) {
                    sb.append(BaseApp.sharedInstance().getLocalizedString(R.string.text_day_of_week_thu_short))
                            .append(", ");
                }
                if (isFri == 1) {
                    sb.append(BaseApp.sharedInstance().getLocalizedString(R.string.text_day_of_week_fri_short))
                            .append(", ");
                }
                if (isSat == 1) {
                    sb.append(BaseApp.sharedInstance().getLocalizedString(R.string.text_day_of_week_sat_short))
                            .append(", ");
                }

                // The last two characters are the trailing ", " and are cut off. With no day flag
                // set, the builder is empty and control falls through to return "".
                if (sb.length() > 0) {
                    sb.setLength(sb.length() - 2);
                    return sb.toString();
                }
                break;
            case 5:
                // This generic monthly text is returned when selectedDays holds no days.
                String defaultString = BaseApp.sharedInstance().getLocalizedString(R.string.text_repeat_type_monthly);

                int[] selectedDates = getSelectedDaysAsArray();
                if (selectedDates.length > 0) {

                    // The days are sorted only for display; selectedDays keeps its stored order.
                    // For example, "[15,1,22]" is shown as "1, 15, 22".
                    Arrays.sort(selectedDates);

                    StringBuilder monthLabel = new StringBuilder();
                    for (int i = 0; i < selectedDates.length; i++) {
                        if (i > 0) {
                            monthLabel.append(", ");
                        }
                        monthLabel.append(selectedDates[i]);
                    }

                    String unit = BaseApp.sharedInstance().getLocalizedString(R.string.text_date_day);

                    // English ordinal suffix, taken from the last selected day
                    if (PreferencesManager.sharedInstance().getInt("language") == 0) {
                        int lastDay = selectedDates[selectedDates.length - 1];

                        int lastDigit = lastDay % 10;
                        int secondLastDigit = (lastDay % 100);

                        // The suffix follows the last, and largest, day. For 22, lastDigit is 2
                        // and 22 % 100 is 22, so the unit is "nd" and the label is "1, 15, 22nd".
                        // For 12 the value falls in 11 to 13, and for 4 no digit matches, so both
                        // keep the localized day unit.
                        if (secondLastDigit < 11 || secondLastDigit > 13) {
                            if (lastDigit == 1) {
                                unit = "st";
                            } else if (lastDigit == 2) {
                                unit = "nd";
                            } else if (lastDigit == 3) {
                                unit = "rd";
                            }
                        }
                    }

                    // The unit is attached once, after the whole list, not after each day.
                    defaultString = monthLabel.toString() + unit;
                }
                return defaultString;

            case 6:
                String yearlyDefaultString = BaseApp.sharedInstance().getLocalizedString(R.string.text_repeat_type_yearly);
                // A date is formatted only when both parts are positive. Otherwise the generic
                // yearly text is returned.
                if (yearlyMonth > 0 && yearlyDay > 0) {
                    String yearlyFormat;
                    // The "dateDisplayType" preference chooses the order and separator, and
                    // unknown values fall back to "M.d". For yearlyMonth 3 and yearlyDay 7, type 0
                    // gives "3.7" and type 3 gives "7/3".
                    switch (PreferencesManager.sharedInstance().getInt("dateDisplayType")) {
                        case 0:
                        default:
                            yearlyFormat = "M.d";
                            break;
                        case 1:
                            yearlyFormat = "d.M";
                            break;
                        case 2:
                            yearlyFormat = "M/d";
                            break;
                        case 3:
                            yearlyFormat = "d/M";
                            break;
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat(yearlyFormat);
                    Calendar cal = Calendar.getInstance();
                    // Calendar months are 0-based, so 1-based yearlyMonth is shifted down by one.
                    // The year comes from today and does not appear in the output.
                    cal.set(Calendar.MONTH, yearlyMonth - 1);
                    cal.set(Calendar.DAY_OF_MONTH, yearlyDay);

                    return sdf.format(cal.getTime());
                }
                return yearlyDefaultString;
        }

        return "";
    }

    // This accepts both "[1,15]" and "1, 15", trimming spaces around each entry. Empty or null
    // input returns an empty array, and so does "[]" once the brackets are stripped.
    @Ignore
    public int[] getSelectedDaysAsArray() {
        if (selectedDays == null || selectedDays.isEmpty()) {
            return new int[0];
        }

        try {
            String dayStr = selectedDays.trim();
            // The brackets are removed only when both are present. A string with a single bracket
            // then fails to parse and yields an empty array.
            if (dayStr.startsWith("[") && dayStr.endsWith("]")) {
                dayStr = dayStr.substring(1, dayStr.length() - 1);
            }

            if (dayStr.isEmpty()) {
                return new int[0];
            }

            String[] dayElements = dayStr.split(",");
            int[] days = new int[dayElements.length];
            for (int i = 0; i < dayElements.length; i++) {
                // One bad entry, such as "[1,x]", fails the whole parse. The catch below returns
                // an empty array, not the part that did parse.
                days[i] = Integer.parseInt(dayElements[i].trim());
            }
            return days;
        } catch (Exception e) {
            e.printStackTrace();
            return new int[0];
        }
    }

    // This writes days in the given order without sorting, so {15,3} becomes "[15,3]" and
    // selectedDay becomes 3. A null or empty array clears both fields, setting selectedDay to -1.
    @Ignore
    public void setSelectedDaysFromArray(int[] days) {
        if (days == null || days.length == 0) {
            this.selectedDays = "";
            this.selectedDay = -1;
            return;
        }

        StringBuilder sb = new StringBuilder("[");
        // MAX_VALUE is the starting point for the minimum search. It is always replaced, because
        // the array has at least one element here.
        int firstDay = Integer.MAX_VALUE;

        for (int i = 0; i < days.length; i++) {
            sb.append(days[i]);
            if (i < days.length - 1) {
                sb.append(",");
            }
            if (days[i] < firstDay) {
                firstDay = days[i];
            }
        }
        sb.append("]");

        this.selectedDays = sb.toString();
        this.selectedDay = firstDay;
    }

    // This returns true when compare is null or when text, pin, today flag, color or group differ.
    // Otherwise the only other trigger is that this item skips today while compare includes today.
    // Fields such as repeatType count only through that date check.
    @Ignore
    public boolean isEdited(Repeat compare) {
        if (compare == null) {
            return true;
        }
        if (!Objects.equals(itemText, compare.itemText)) {
            return true;
        }
        if (isTop != compare.isTop) {
            return true;
        }
        if (addTodaySchedule != compare.addTodaySchedule) {
            return true;
        }
        if (color != compare.color) {
            return true;
        }
        if (!Objects.equals(groupID, compare.groupID)) {
            return true;
        }
        // The two date tests run separately on each object, against the current date.
        return isTodayNotIncluded() && compare.isTodayIncluded();
    }

    // This reports whether the repeat rule covers the current date on the device clock, and it
    // reads no stored dates other than the rule fields.
    @Ignore
    public boolean isTodayIncluded() {
        // Locale.US affects only locale-dependent calendar settings. The DAY_OF_WEEK value
        // compared below is the same constant in any locale.
        Calendar calendar = Calendar.getInstance(Locale.US);
        int todayDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int todayDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int todayMonth = calendar.get(Calendar.MONTH) + 1;

        switch (repeatType) {
            case 0:
                return false;
            case 1:
                return true;
            case 2:
                // Calendar.MONDAY to Calendar.FRIDAY are consecutive constants, so a range check
                // covers the weekdays.
                return todayDayOfWeek >= Calendar.MONDAY && todayDayOfWeek <= Calendar.FRIDAY;
            case 3:
                return todayDayOfWeek == Calendar.SATURDAY || todayDayOfWeek == Calendar.SUNDAY;
            case 4:
                return isWeekdaySelected(todayDayOfWeek);
            case 5:
                int[] monthlyDays = getSelectedDaysAsArray();
                for (int day : monthlyDays) {
                    if (todayDayOfMonth == day) {
                        return true;
                    }
                }
                return false;
            case 6:
                return yearlyMonth == todayMonth && yearlyDay == todayDayOfMonth;
            default:
                return false;
        }
    }

    // This is not the exact negation of isTodayIncluded. Types 2 and 3 and unknown types have no
    // case here and fall into default, which returns false. For those types isEdited's date check
    // therefore never fires.
    @Ignore
    public boolean isTodayNotIncluded() {
        Calendar calendar = Calendar.getInstance(Locale.US);
        int todayDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int todayDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int todayMonth = calendar.get(Calendar.MONTH) + 1;

        switch (repeatType) {
            case 0:
                return true;
            case 1:
                return false;
            case 4:
                return !isWeekdaySelected(todayDayOfWeek);
            case 5:
                int[] monthlyDays = getSelectedDaysAsArray();
                for (int day : monthlyDays) {
                    if (todayDayOfMonth == day) {
                        return false;
                    }
                }
                return true;
            case 6:
                return !(yearlyMonth == todayMonth && yearlyDay == todayDayOfMonth);
            default:
                return false;
        }
    }

    // This maps a Calendar DAY_OF_WEEK constant to the matching stored flag. Any value outside
    // SUNDAY to SATURDAY counts as not selected.
    @Ignore
    private boolean isWeekdaySelected(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return isSun == 1;
            case Calendar.MONDAY:
                return isMon == 1;
            case Calendar.TUESDAY:
                return isTue == 1;
            case Calendar.WEDNESDAY:
                return isWed == 1;
            case Calendar.THURSDAY:
                return isThu == 1;
            case Calendar.FRIDAY:
                return isFri == 1;
            case Calendar.SATURDAY:
                return isSat == 1;
            default:
                return false;
        }
    }

    // This copies every persisted field one by one into a new object, field references included.
    // The defaults set by the no-arg constructor are all overwritten.
    @Ignore
    public Repeat copy() {
        Repeat copy = new Repeat();

        copy.index = this.index;
        copy.uuid = this.uuid;
        copy.itemID = this.itemID;
        copy.createdDate = this.createdDate;
        copy.modifiedDate = this.modifiedDate;
        copy.seq = this.seq;
        copy.version = this.version;
        copy.lineType = this.lineType;
        copy.itemText = this.itemText;
        copy.repeatType = this.repeatType;
        copy.isTop = this.isTop;
        copy.addTodaySchedule = this.addTodaySchedule;
        copy.color = this.color;
        copy.colorSort = this.colorSort;
        copy.selectedDay = this.selectedDay;
        copy.selectedDays = this.selectedDays;
        copy.yearlyMonth = this.yearlyMonth;
        copy.yearlyDay = this.yearlyDay;
        copy.isMon = this.isMon;
        copy.isTue = this.isTue;
        copy.isWed = this.isWed;
        copy.isThu = this.isThu;
        copy.isFri = this.isFri;
        copy.isSat = this.isSat;
        copy.isSun = this.isSun;
        copy.groupID = this.groupID;
        copy.nextYMD = this.nextYMD;
        copy.firebaseID = this.firebaseID;
        copy.syncDate = this.syncDate;
        copy.useYn = this.useYn;
        copy.repeatCycle = this.repeatCycle;

        return copy;
    }

    @NonNull
    @Override
    @Ignore
    public String toString() {
        // The output includes selectedDay but not the selectedDays string, so monthly days show up
        // here only through their smallest value.
        return "Repeat{" +
                "index=" + index +
                ", uuid='" + uuid + '\'' +
                ", itemID='" + itemID + '\'' +
                ", createdDate=" + createdDate +
                ", modifiedDate=" + modifiedDate +
                ", seq=" + seq +
                ", version=" + version +
                ", lineType=" + lineType +
                ", itemText='" + itemText + '\'' +
                ", repeatType=" + repeatType +
                ", isTop=" + isTop +
                ", addTodaySchedule=" + addTodaySchedule +
                ", color=" + color +
                ", colorSort=" + colorSort +
                ", selectedDay=" + selectedDay +
                ", yearlyMonth=" + yearlyMonth +
                ", yearlyDay=" + yearlyDay +
                ", isMon=" + isMon +
                ", isTue=" + isTue +
                ", isWed=" + isWed +
                ", isThu=" + isThu +
                ", isFri=" + isFri +
                ", isSat=" + isSat +
                ", isSun=" + isSun +
                ", groupID='" + groupID + '\'' +
                ", nextYMD=" + nextYMD +
                ", firebaseID='" + firebaseID + '\'' +
                ", syncDate=" + syncDate +
                ", useYn='" + useYn + '\'' +
                ", repeatCycle=" + repeatCycle +
                '}';
    }
}
