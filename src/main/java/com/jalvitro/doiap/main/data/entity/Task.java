/*
 * Defines the Room row for a to-do item in table tb_data, plus helpers that turn a row into list
 * display values. Rows come from Room through the full-argument constructor, from a raw Cursor,
 * from the sync model NmTask (which decrypts the text), or from a Repeat template.
 * getTaskMapForSync goes the other way and encrypts the text before upload. Timestamps are held as
 * epoch seconds and multiplied by 1000 wherever a Date is built. Most display methods read
 * app-wide singletons (PreferencesManager, ThemeUtil, FlavorManager, FontsLoader, BaseApp) when
 * called, so their output follows the current user settings as well as the stored row.
 */
package com.jalvitro.doiap.main.data.entity;

import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.annotation.DrawableRes;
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
import com.jalvitro.doiap.main.manager.firebase.model.NmTask;
import com.jalvitro.doiap.main.ui.CenteredImageSpan;
import com.jalvitro.doiap.main.util.AES256Chiper;
import com.jalvitro.doiap.main.util.CommonUtils;
import com.jalvitro.doiap.main.util.DateFormatterUtil;
import com.jalvitro.doiap.main.util.DateUtils;
import com.jalvitro.doiap.main.util.FontsLoader;
import com.jalvitro.doiap.main.util.ThemeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * itemID is unique at the database level, so inserting a second row with an existing itemID
 * violates the index. The composite indices pair useYn with completion, group or guide flags to
 * serve lookups that filter on useYn together with one of those columns.
 */
@Entity(tableName = "tb_data",
        indices = {@Index(value = {"itemID"}, unique = true),
                @Index(value = {"useYn", "isComplete"}),
                @Index(value = {"groupID"}),
                @Index(value = {"targetDate"}),
                @Index(value = {"useYn", "groupID"}),
                @Index(value = {"useYn", "isGuide"})})
public class Task {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "t_Index")
    private int index;
    // Null until assigned. setDataFromRepeat draws a fresh value from the repository, and the
    // NmTask constructor copies the remote one.
    private String uuid = null;
    @NonNull
    private String itemID; // 일정 ID
    private String itemText = null; // 활동 내용
    private int isTargetDate;   // targetDate 유무
    // Held in epoch seconds, since every Date built from it multiplies by 1000. The accessors
    // clamp negatives to 0, and setDataFromRepeat writes 0 when there is no target.
    private long targetDate; // 등록 시 정해진 날짜
    // The label drawable getters skip color 8, so a task with this default shows no color label
    // until the value changes.
    private int color = 8;
    private int colorSort = 99999; // 색상 분류 시 순서 중요도
    private int isComplete; // 완료 유무
    private int isTop; // 중요한 일정 유무
    private int isPush; // 별도 알람 등록
    private long pushDate; // 별도 알람 등록 날짜
    private int lineType; // 라인 모양
    private long createdDate; // 생성날짜
    private long modifiedDate; // 수정날짜
    private long completedDate; // 완료 날짜
    private double seq; // 순서
    private int version = 2; // 버전
    // Derived from targetDate only when a positive date is set. Otherwise it is 0, or, for an
    // undated task built from a Repeat, the Repeat's next YMD.
    private int ymd; // targetDate 정보를 바탕으로 년/월/일, 필터링 용 날짜
    private int isReoccur; // 반복 유무
    private String groupID = "defaultGroupID"; // 분류 id
    private int isGuide = 0;
    private String firebaseID; // 파이어베이스 id
    private long syncDate; // sync 한 시간
    // Kept as a string flag rather than converted to int. setDataFromRepeat writes "Y", and
    // getTrashDateText treats modifiedDate as the moment of deletion.
    private String useYn = "Y"; // 휴지통 삭제
    private int repeatCycle;
    private int alarmSync;
    // The column-level default lets SQLite fill 0 for rows written without this column.
    @ColumnInfo(defaultValue = "0", name = "recurringModifiedDate")
    private long recurringModifiedDate;

    // Not persisted. A caller sets isSearch and groupName so getVisibleContents can prefix the
    // group name in search mode; copy() does not carry them over.
    @Ignore
    public boolean isSearch;
    @Ignore
    public String groupName;

    // Hidden from Room. It leaves the field initializers in place (color 8, colorSort 99999,
    // groupID defaultGroupID, useYn Y, version 2), and copy() builds on it before overwriting
    // every persisted field.
    @Ignore
    public Task() {
    }

    // Builds a task from the Cursor's current row without Room's mapping, so the cursor must
    // already be positioned on a row. getColumnIndexOrThrow throws IllegalArgumentException for
    // any missing column, so the query projection must include every persisted column, t_Index
    // included. Extra columns are ignored.
    @Ignore
    public Task(Cursor cursor) throws IllegalArgumentException {
        // must contain all primitive fields used to create Task
        this.index = cursor.getInt(cursor.getColumnIndexOrThrow("t_Index"));
        this.uuid = cursor.getString(cursor.getColumnIndexOrThrow("uuid"));
        this.itemID = cursor.getString(cursor.getColumnIndexOrThrow("itemID"));
        this.itemText = cursor.getString(cursor.getColumnIndexOrThrow("itemText"));
        this.isTargetDate = cursor.getInt(cursor.getColumnIndexOrThrow("isTargetDate"));
        this.targetDate = cursor.getLong(cursor.getColumnIndexOrThrow("targetDate"));
        this.color = cursor.getInt(cursor.getColumnIndexOrThrow("color"));
        this.colorSort = cursor.getInt(cursor.getColumnIndexOrThrow("colorSort"));
        this.isComplete = cursor.getInt(cursor.getColumnIndexOrThrow("isComplete"));
        this.isTop = cursor.getInt(cursor.getColumnIndexOrThrow("isTop"));
        this.isPush = cursor.getInt(cursor.getColumnIndexOrThrow("isPush"));
        this.pushDate = cursor.getLong(cursor.getColumnIndexOrThrow("pushDate"));
        this.lineType = cursor.getInt(cursor.getColumnIndexOrThrow("lineType"));
        this.createdDate = cursor.getLong(cursor.getColumnIndexOrThrow("createdDate"));
        this.modifiedDate = cursor.getLong(cursor.getColumnIndexOrThrow("modifiedDate"));
        this.completedDate = cursor.getLong(cursor.getColumnIndexOrThrow("completedDate"));
        this.seq = cursor.getDouble(cursor.getColumnIndexOrThrow("seq"));
        this.version = cursor.getInt(cursor.getColumnIndexOrThrow("version"));
        this.ymd = cursor.getInt(cursor.getColumnIndexOrThrow("ymd"));
        this.isReoccur = cursor.getInt(cursor.getColumnIndexOrThrow("isReoccur"));
        this.groupID = cursor.getString(cursor.getColumnIndexOrThrow("groupID"));
        this.isGuide = cursor.getInt(cursor.getColumnIndexOrThrow("isGuide"));
        this.firebaseID = cursor.getString(cursor.getColumnIndexOrThrow("firebaseID"));
        this.syncDate = cursor.getLong(cursor.getColumnIndexOrThrow("syncDate"));
        this.useYn = cursor.getString(cursor.getColumnIndexOrThrow("useYn"));
        this.repeatCycle = cursor.getInt(cursor.getColumnIndexOrThrow("repeatCycle"));
        this.alarmSync = cursor.getInt(cursor.getColumnIndexOrThrow("alarmSync"));
        this.recurringModifiedDate = cursor.getLong(cursor.getColumnIndexOrThrow("recurringModifiedDate"));
    }

    // Maps the snake_case sync model onto local fields. target_yn, complete_yn, top_yn, push_yn,
    // repeat_yn and guide_yn go through CommonUtils.ynToInt, while use_yn stays a string. ymd is
    // recomputed locally rather than copied. index and alarmSync are not set, so index stays 0 and
    // Room assigns a key on insert.
    @Ignore
    public Task(NmTask nmTask) {
        this.uuid = nmTask.uuid;
        this.itemID = nmTask.uid;
        try {
            String decryptedText;
            decryptedText = AES256Chiper.AES_Decode(nmTask.contents);
            this.itemText = decryptedText;
        } catch (Exception e) {
            e.printStackTrace();
            this.itemText = nmTask.contents;
        }
        this.isTargetDate = CommonUtils.ynToInt(nmTask.target_yn);
        this.targetDate = nmTask.target_date;
        this.color = nmTask.color_cd;
        this.colorSort = nmTask.color_sort;
        this.isComplete = CommonUtils.ynToInt(nmTask.complete_yn);
        this.isTop = CommonUtils.ynToInt(nmTask.top_yn);
        this.isPush = CommonUtils.ynToInt(nmTask.push_yn);
        this.pushDate = nmTask.push_date;
        this.lineType = nmTask.line_type;
        this.createdDate = nmTask.created_date;
        this.modifiedDate = nmTask.modified_date;
        this.completedDate = nmTask.completed_date;
        this.seq = nmTask.seq;
        this.version = nmTask.version;
        // targetDate is in seconds, hence the *1000. A set target flag with a zero date yields ymd
        // 0, the same as having no target.
        if ((this.isTargetDate == 1) && (this.targetDate > 0)) {
            this.ymd = DateFormatterUtil.getYyyyMMddInt(new Date(this.targetDate * 1000));
        } else {
            this.ymd = 0;
        }
        this.isReoccur = CommonUtils.ynToInt(nmTask.repeat_yn);
        this.groupID = nmTask.group_id;
        this.isGuide = CommonUtils.ynToInt(nmTask.guide_yn);
        this.firebaseID = nmTask.firebase_id;
        this.syncDate = nmTask.sync_date;
        this.useYn = nmTask.use_yn;
        this.repeatCycle = nmTask.repeat_cycle;
        this.recurringModifiedDate = nmTask.recurringModifiedDate;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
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

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public int getIsTargetDate() {
        return isTargetDate;
    }

    public void setIsTargetDate(int isTargetDate) {
        this.isTargetDate = isTargetDate;
    }

    // The Cursor, NmTask and full constructors assign targetDate directly. The clamp here stops
    // callers from ever reading a negative value.
    public long getTargetDate() {
        return Math.max(0, targetDate);
    }

    // Clamps on write as well. For example, setTargetDate(-5) stores 0.
    public void setTargetDate(long targetDate) {
        this.targetDate = Math.max(0, targetDate);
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

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public long getPushDate() {
        return pushDate;
    }

    public void setPushDate(long pushDate) {
        this.pushDate = pushDate;
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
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

    public long getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(long completedDate) {
        this.completedDate = completedDate;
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

    public int getYmd() {
        return ymd;
    }

    public void setYmd(int ymd) {
        this.ymd = ymd;
    }

    public int getIsReoccur() {
        return isReoccur;
    }

    public void setIsReoccur(int isReoccur) {
        this.isReoccur = isReoccur;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public int getIsGuide() {
        return isGuide;
    }

    public void setIsGuide(int isGuide) {
        this.isGuide = isGuide;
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

    public int getAlarmSync() {
        return alarmSync;
    }

    public void setAlarmSync(int alarmSync) {
        this.alarmSync = alarmSync;
    }

    public long getRecurringModifiedDate() {
        return recurringModifiedDate;
    }

    public void setRecurringModifiedDate(long recurringModifiedDate) {
        this.recurringModifiedDate = recurringModifiedDate;
    }

    // Produces the upload payload keyed by local field names, not the NmTask names. itemText is
    // encrypted with AES256Chiper and targetDate is passed through
    // DateUtils.getTimeAtStartOfDayInSeconds. Every other value, index included, goes out
    // unchanged. A new raw-typed map is built on each call.
    @Ignore
    public Map getTaskMapForSync() {
        Map result = new HashMap();
        result.put("index", index);
        result.put("uuid", uuid);
        result.put("itemID", itemID);
        // Encryption runs on every call; the NmTask constructor reverses it when data comes back
        // in.
        result.put("itemText", AES256Chiper.AES_Encode(itemText));
        result.put("isTargetDate", isTargetDate);
        result.put("targetDate", DateUtils.getTimeAtStartOfDayInSeconds(targetDate));
        result.put("color", color);
        result.put("colorSort", colorSort);
        result.put("isComplete", isComplete);
        result.put("isTop", isTop);
        result.put("isPush", isPush);
        result.put("pushDate", pushDate);
        result.put("lineType", lineType);
        result.put("createdDate", createdDate);
        result.put("modifiedDate", modifiedDate);
        result.put("completedDate", completedDate);
        result.put("seq", seq);
        result.put("version", version);
        result.put("ymd", ymd);
        result.put("isReoccur", isReoccur);
        result.put("groupID", groupID);
        result.put("isGuide", isGuide);
        result.put("firebaseID", firebaseID);
        result.put("syncDate", syncDate);
        result.put("useYn", useYn);
        result.put("repeatCycle", repeatCycle);
        result.put("alarmSync", alarmSync);
        result.put("recurringModifiedDate", recurringModifiedDate);
        return result;
    }

    // Fills this task as the next occurrence of a Repeat template. Completion, push and sync state
    // are reset, isReoccur is forced to 1, and recurringModifiedDate records the template's
    // modifiedDate. index, firebaseID, repeatCycle and alarmSync are not touched, so a reused
    // instance keeps its previous values for them.
    @Ignore
    public void setDataFromRepeat(Repeat item) {
        // Each call draws a new uuid from the repository, even when reapplied to the same object.
        this.uuid = BaseApp.sharedInstance().getRepository().getUUID();
        this.itemID = item.getItemID();
        this.itemText = item.getItemText();
        // Only the value 1 produces a dated task. The start of today is stored in seconds, and ymd
        // is taken from the current moment.
        if (item.getAddTodaySchedule() == 1) {
            this.isTargetDate = 1;
            this.targetDate = DateUtils.getTimeAtStartOfTodayInSeconds();   // 오늘 날짜 셋팅
            this.ymd = DateFormatterUtil.getYyyyMMddInt(new Date());
        } else {
            this.isTargetDate = 0;
            this.targetDate = 0;
            // The undated occurrence still carries the template's next date in ymd, so day
            // filtering can place it.
            this.ymd = item.getNextYMD();
        }
        this.color = item.getColor();
        this.colorSort = item.getColorSort();
        this.isComplete = 0;
        this.isTop = item.getIsTop();
        this.isPush = 0;
        this.pushDate = 0;
        this.lineType = item.getLineType();
        // Both timestamps receive the same seconds value from a single repository call.
        this.modifiedDate = this.createdDate = BaseApp.sharedInstance().getRepository().nowDateTypeSeconds();
        this.completedDate = 0;
        this.seq = item.getSeq();
        this.version = item.getVersion();
        this.isReoccur = 1;
        this.groupID = item.getGroupID();
        this.isGuide = 0;
        this.syncDate = 0;
        this.useYn = "Y";
        this.recurringModifiedDate = item.getModifiedDate();
    }

    // This is the only constructor not marked @Ignore, so Room uses it to build rows read from
    // tb_data. It assigns every argument as given, including a negative targetDate, which only the
    // getter then masks.
    public Task(int index, String uuid, @NonNull String itemID, String itemText, int isTargetDate, long targetDate, int color, int colorSort, int isComplete, int isTop, int isPush, long pushDate, int lineType, long createdDate, long modifiedDate, long completedDate, double seq, int version, int ymd, int isReoccur, String groupID, int isGuide, String firebaseID, long syncDate, String useYn, int repeatCycle, int alarmSync, long recurringModifiedDate) {
        this.index = index;
        this.uuid = uuid;
        this.itemID = itemID;
        this.itemText = itemText;
        this.isTargetDate = isTargetDate;
        this.targetDate = targetDate;
        this.color = color;
        this.colorSort = colorSort;
        this.isComplete = isComplete;
        this.isTop = isTop;
        this.isPush = isPush;
        this.pushDate = pushDate;
        this.lineType = lineType;
        this.createdDate = createdDate;
        this.modifiedDate = modifiedDate;
        this.completedDate = completedDate;
        this.seq = seq;
        this.version = version;
        this.ymd = ymd;
        this.isReoccur = isReoccur;
        this.groupID = groupID;
        this.isGuide = isGuide;
        this.firebaseID = firebaseID;
        this.syncDate = syncDate;
        this.useYn = useYn;
        this.repeatCycle = repeatCycle;
        this.alarmSync = alarmSync;
        this.recurringModifiedDate = recurringModifiedDate;
    }

    // Builds the list-row text. Guide rows identified by itemID get their text replaced with a
    // localized string, and that replacement is written into itemText itself. Icons are each
    // inserted at position 0, so the last one inserted ends up first. Example with pin and push on
    // text Buy: after push there are two spaces plus Buy, with an image at 0. After pin there are
    // four spaces plus Buy, with the pin image at 0 and the push image shifted to 2.
    @Ignore
    public SpannableStringBuilder getVisibleContents() {
        if (itemID.equals("doneGuide")) {
            itemText = BaseApp.sharedInstance().getLocalizedString(R.string.guide_done_task);
        } else if (itemID.equals("rightToLeft")) {
            itemText = BaseApp.sharedInstance().getLocalizedString(R.string.guide_left_swipe);
        } else if (itemID.equals("leftToRight")) {
            itemText = BaseApp.sharedInstance().getLocalizedString(R.string.guide_right_swipe);
        }

        // itemText must be non-null here, because the builder reads its length.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(itemText);

        // A non-zero typeCompletedTaskDimmed preference turns on strikethrough for done tasks. The
        // span is set before any icon insert and is SPAN_EXCLUSIVE_EXCLUSIVE, so text later
        // inserted at its start stays outside it and only the task text is struck.
        int strikethrough = PreferencesManager.sharedInstance().getInt("typeCompletedTaskDimmed");
        boolean useStrikeThrough = strikethrough != 0;
        if (isDone()) {
            if (useStrikeThrough) {
                spannableStringBuilder.setSpan(new StrikethroughSpan(), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Two characters are inserted and the image span covers only the first, leaving the second
        // as a gap before the following content. The drawable is tinted and given its intrinsic
        // bounds before it is wrapped, so the span has a size to measure.
        if (isReoccur == 1) {
            spannableStringBuilder.insert(0, "  ");
            Drawable drawable = ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.icon_task_item_reoccur);
            drawable.setTint(ThemeUtil.Companion.getInstance().getCommonTint());
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableStringBuilder.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (isPush == 1) {
            spannableStringBuilder.insert(0, "  ");
            Drawable drawable = ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.icon_task_item_push);
            drawable.setTint(ThemeUtil.Companion.getInstance().getCommonTint());
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableStringBuilder.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Inserted last, so the pin icon sits at the very front, ahead of push and reoccur.
        if (isTop == 1) {
            spannableStringBuilder.insert(0, "  ");
            Drawable drawable = ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.icon_task_item_pin);
            drawable.setTint(ThemeUtil.Companion.getInstance().getCommonTint());
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableStringBuilder.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The group prefix appears only in search mode with a non-null group name, and only when
        // the groupShow preference is 1. It is inserted after the icons, so it comes first on
        // screen. The blue span covers the name alone, not the two trailing spaces. The stored
        // placeholder defaultGroupName is swapped for the localized default name.
        if (isSearch && groupName != null) {
            String displayGroupName = groupName;
            if (displayGroupName.equals("defaultGroupName")) {
                displayGroupName = BaseApp.sharedInstance().getLocalizedString(R.string.group_default_name);
            }
            if (PreferencesManager.sharedInstance().getInt("groupShow") == 1) {
                spannableStringBuilder.insert(0, displayGroupName + "  ");
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_blue)), 0, displayGroupName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableStringBuilder;
    }

    // Same icon layout as getVisibleContents, but with no guide text replacement, strikethrough or
    // group prefix. itemText is left untouched.
    @Ignore
    public SpannableStringBuilder getNormalVisibleContents() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(itemText);

        if (isReoccur == 1) {
            spannableStringBuilder.insert(0, "  ");
            Drawable drawable = ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.icon_task_item_reoccur);
            drawable.setTint(ThemeUtil.Companion.getInstance().getCommonTint());
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableStringBuilder.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (isPush == 1) {
            spannableStringBuilder.insert(0, "  ");
            Drawable drawable = ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.icon_task_item_push);
            drawable.setTint(ThemeUtil.Companion.getInstance().getCommonTint());
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableStringBuilder.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (isTop == 1) {
            spannableStringBuilder.insert(0, "  ");
            Drawable drawable = ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.icon_task_item_pin);
            drawable.setTint(ThemeUtil.Companion.getInstance().getCommonTint());
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableStringBuilder.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }

    // Returns the row's date label, or an empty string when isTargetDate is not 1. A target on the
    // current calendar day gives the localized D-day or Today word, depending on dDayStyle. Any
    // other day gives either a D-offset or the date formatted by dateDisplayType. When weekday is
    // 1, a second line holds the short weekday; for example, dateDisplayType 1 with weekday 1
    // gives the pattern d.M, newline, EEE.
    @Ignore
    public String getVisibleTargetDate() {
        if (isTargetDate != 1)
            return "";
        Date date = new Date(targetDate * 1000);
        int dDayStyle = PreferencesManager.sharedInstance().getInt("dDayStyle");
        int weekday = PreferencesManager.sharedInstance().getInt("weekday");
        int dateDisplayType = PreferencesManager.sharedInstance().getInt("dateDisplayType");
        // Fallback pattern: any dateDisplayType outside 0 to 3 keeps M.d.
        String val = "M.d";

        switch (dateDisplayType) {
            case 0:
                val = "M.d";
                break;
            case 1:
                val = "d.M";
                break;
            case 2:
                val = "M/d";
                break;
            case 3:
                val = "d/M";
                break;
        }

        // The newline separates date and weekday so getVisibleDateOnly and getVisibleDayOnly can
        // split them.
        if (weekday == 1) {
            val = val + "\nEEE";
        }

        // Without an explicit Locale, SimpleDateFormat uses the default locale for the weekday
        // name.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(val);

        // "Today" here means both dates fall on the same calendar day, not that their timestamps
        // are equal.
        if (DateFormatterUtil.getYyyyMMddInt(new Date()) == DateFormatterUtil.getYyyyMMddInt(date)) {
            if (dDayStyle > 0) {
                return BaseApp.sharedInstance().getLocalizedString(R.string.text_dday);
            } else {
                return BaseApp.sharedInstance().getLocalizedString(R.string.text_today);
            }
        } else {
            // Both ends are snapped to the start of their day before subtracting, and toDays
            // truncates toward zero. A target three days ahead gives a gap of minus three days and
            // prints D-3, because the minus sign comes from concatenating the negative number. A
            // target two days back prints D+2.
            if (dDayStyle > 0) {
                long today = DateUtils.getTimeAtStartOfTodayInSeconds() * 1000;
                long dDayTimeCheck = DateUtils.getTimeAtStartOfDayInSeconds(this.targetDate) * 1000;
                long gap = today - dDayTimeCheck;
                long diffDays = TimeUnit.MILLISECONDS.toDays(gap);
                if (diffDays > 0) {
                    return "D+" + diffDays;
                }
                return "D" + diffDays;
            } else {
                return simpleDateFormat.format(date);
            }
        }
    }

    // Returns the part before the weekday newline, or the whole label when there is none.
    @Ignore
    public String getVisibleDateOnly() {
        String date = getVisibleTargetDate();
        int index = date.indexOf('\n');
        if (index >= 0) {
            return date.substring(0, index);
        } else {
            return date;
        }
    }

    // Returns the part after the newline, or empty when there is none. D-offset labels and plain
    // dates without the weekday option never contain one.
    @Ignore
    public String getVisibleDayOnly() {
        String date = getVisibleTargetDate();
        int index = date.indexOf('\n');
        if (index >= 0) {
            return date.substring(index + 1);
        } else {
            return "";
        }
    }

    // GONE rather than INVISIBLE, so an empty weekday line takes no space in the layout.
    @Ignore
    public int isDayVisible() {
        if (getVisibleDayOnly().isEmpty()) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    // In the spring style, a color-16 task shows its date area even without a target. Otherwise an
    // undated task gets INVISIBLE, which still reserves its space in the layout.
    @Ignore
    public int isTargetVisible() {
        if (FlavorManager.sharedInstance().isSpringStyle()) {
            if (color == 16) {
                return View.VISIBLE;
            }
        }

        if (isTargetDate == 1) {
            return View.VISIBLE;
        } else {
            return View.INVISIBLE;
        }
    }

    @Ignore
    public boolean isTarget() {
        return isTargetDate == 1;
    }

    // True when the isBigColor preference is 2, the value the label methods below treat as the
    // filled style.
    @Ignore
    public boolean getIsFilledColorLabel() {
        int show = PreferencesManager.sharedInstance().getInt("isBigColor", 0);
        return show == 2;
    }

    /**
     * for Spring ver.
     */
    @Ignore
    public float getDateRectAlpha() {
        // Outside the spring style the rectangle is fully transparent. Inside it, alpha depends on
        // color alone: 7, 10, 11 and 13 give 0.6; 8 and 14 give 0; 9 gives 0.8; any other value
        // gives 0.4.
        if (!FlavorManager.sharedInstance().isSpringStyle()) {
            return 0;
        }

        switch (color) {
            case 7:
            case 10:
            case 11:
            case 13:
                return 0.6f;
            case 8:
            case 14:
                return 0;
            case 9:
                return 0.8f;
            default:
                return 0.4f;
        }
    }

    // Returns the non-filled label for colors 1 to 16 except 8. It returns null when the
    // preference selects the filled style or the color is outside that set. With
    // getFilledColorLabelDrawable, at most one of the two is non-null for a given setting.
    @Ignore
    public Drawable getColorLabelDrawable() {
        int labelType = PreferencesManager.sharedInstance().getInt("isBigColor", 0);

        if (labelType == 2) {
            // filled label
            return null;
        }

        if (color != 8 && color > 0 && color <= 16) {
            return ThemeUtil.Companion.getInstance().getTaskColorLabel(BaseApp.sharedInstance(), labelType, color);
        } else {
            return null;
        }
    }

    // The filled counterpart. It is non-null only when isBigColor is 2 and color is 1 to 16 other
    // than 8, and it always asks ThemeUtil for label type 2.
    @Ignore
    public Drawable getFilledColorLabelDrawable() {
        int labelType = PreferencesManager.sharedInstance().getInt("isBigColor", 0);

        if (labelType == 2 && color != 8 && color > 0 && color <= 16) {
            return ThemeUtil.Companion.getInstance().getTaskColorLabel(BaseApp.sharedInstance(), 2, color);
        } else {
            return null;
        }
    }

    // True only for a color-16 task in the spring style with the filled preference.
    @Ignore
    public boolean isFilledLabelIconStyle() {
        if (FlavorManager.sharedInstance().isSpringStyle() && color == 16) {
            return PreferencesManager.sharedInstance().getInt("isBigColor", 0) == 2;
        } else {
            return false;
        }
    }

    // With filled labels, the date text color depends on the task color. Otherwise it follows
    // contentTextColor, which ThemeUtil picks from isDone.
    @Ignore
    public int dateTextColor() {
        if (PreferencesManager.sharedInstance().getInt("isBigColor", 0) == 2) {
            return ThemeUtil.Companion.getInstance().getTaskListDateTextColorWithFilledLabel(color);
        }
        return contentTextColor();
    }

    @Ignore
    public int dateTextSize() {
        return FontsLoader.sharedInstance().getDateTextSize();
    }

    // Returns 0, meaning no drawable, except for a color-16 task in the spring style with the
    // filled preference, which gets the filled color-16 label resource.
    @Ignore
    @DrawableRes
    public int dateTextDrawableTop() {
        if (FlavorManager.sharedInstance().isSpringStyle() && color == 16) {
            if (PreferencesManager.sharedInstance().getInt("isBigColor", 0) != 2) {
                return 0;
            }
            return R.drawable.spring_task_color_label_fill_16;
        }
        return 0;
    }

    @Ignore
    public Typeface contentTextTypeface() {
        return FontsLoader.sharedInstance().getTypeface();
    }

    @Ignore
    public int contentTextColor() {
        return ThemeUtil.Companion.getInstance().getTaskListContentTextColor(isDone());
    }

    // Ignores completion state, unlike contentTextColor.
    @Ignore
    public int normalContentTextColor() {
        return ThemeUtil.Companion.getInstance().getTaskListContentTextColor(false);
    }

    @Ignore
    public int contentTextSize() {
        return FontsLoader.sharedInstance().getContentTextSize();
    }

    // Only the value 1 counts as done. Strikethrough in getVisibleContents and contentTextColor
    // both depend on this.
    @Ignore
    public boolean isDone() {
        return isComplete == 1;
    }

    // Returns null when isComplete is 0. The pattern comes from getBestDateTimePattern, applied to
    // a year-month-day hour-minute skeleton for the system locale, so field order and separators
    // follow that locale rather than the literal skeleton. completedDate is in seconds.
    @Ignore
    public String getCompletedDateText() {
        if (isComplete == 0) {
            return null;
        }

        Locale loc = Resources.getSystem().getConfiguration().getLocales().get(0);
        String pattern = DateFormat.getBestDateTimePattern(loc, "yyyy.MM.dd hh:mm");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, loc);
        return simpleDateFormat.format(new Date(completedDate * 1000));
    }

    // Shows the deletion time, taken from modifiedDate, followed by the days left in a 30-day
    // window. Example: a task deleted 10.5 days ago has 19.5 days left; toDays truncates to 19 and
    // the plural string is used, while 1 or 0 days use the singular string. The millisecond
    // remainder and the day count each pass through CommonUtils.clamp, the day count with bounds 0
    // and 30.
    @Ignore
    public String getTrashDateText() {
        long deletedDate = modifiedDate * 1000;

        long remains = deletedDate + TimeUnit.DAYS.toMillis(30) - System.currentTimeMillis();
        remains = CommonUtils.clamp(remains, 0, remains);
        int remainsDays = (int) TimeUnit.MILLISECONDS.toDays(remains);
        remainsDays = CommonUtils.clamp(remainsDays, 0, 30);

        Locale loc = Resources.getSystem().getConfiguration().getLocales().get(0);
        String pattern = DateFormat.getBestDateTimePattern(loc, "yyyy.MM.dd hh:mm");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, loc);
        return simpleDateFormat.format(new Date(deletedDate)) + " " + String.format(BaseApp.sharedInstance().getString(remainsDays > 1 ? R.string.text_trash_remaining_days : R.string.text_trash_remaining_day), remainsDays);
    }

    @Ignore
    public int completedDateTextColor() {
        return ThemeUtil.Companion.getInstance().getTaskListCompletedDateTextColor();
    }

    @Ignore
    public int trashDateTextColor() {
        return ThemeUtil.Companion.getInstance().getTaskListTrashDateTextColor();
    }

    @Ignore
    public boolean isPin() {
        return isTop == 1;
    }

    @Ignore
    public boolean isRepeat() {
        return isReoccur == 1;
    }

    @Ignore
    public int taskListSeparatorColor() {
        return ThemeUtil.Companion.getInstance().getTaskListSeparatorColor();
    }

    // Lists every persisted field; isSearch and groupName are left out.
    @NonNull
    @Ignore
    @Override
    public String toString() {
        return "Task{" +
                "index=" + index +
                ", uuid='" + uuid + '\'' +
                ", itemID='" + itemID + '\'' +
                ", itemText='" + itemText + '\'' +
                ", isTargetDate=" + isTargetDate +
                ", targetDate=" + targetDate +
                ", color=" + color +
                ", colorSort=" + colorSort +
                ", isComplete=" + isComplete +
                ", isTop=" + isTop +
                ", isPush=" + isPush +
                ", pushDate=" + pushDate +
                ", lineType=" + lineType +
                ", createdDate=" + createdDate +
                ", modifiedDate=" + modifiedDate +
                ", completedDate=" + completedDate +
                ", seq=" + seq +
                ", version=" + version +
                ", ymd=" + ymd +
                ", isReoccur=" + isReoccur +
                ", groupID='" + groupID + '\'' +
                ", isGuide=" + isGuide +
                ", firebaseID='" + firebaseID + '\'' +
                ", syncDate=" + syncDate +
                ", useYn='" + useYn + '\'' +
                ", repeatCycle=" + repeatCycle +
                ", alarmSync=" + alarmSync +
                ", recurringModifiedDate=" + recurringModifiedDate +
                '}';
    }

    // Tells whether another snapshot differs in text, group, color, pin, target flag or target
    // date; the string checks are null-safe. Completion, seq, push and all timestamps are ignored.
    // A null other counts as changed, and the same reference as unchanged. Example: two copies
    // that differ only in isComplete return false, while changing color from 3 to 5 returns true.
    @Ignore
    public boolean hasContentChangesForRecurring(Task other) {
        if (other == null) {
            return true;
        }

        if (other == this) {
            return false;
        }

        if (itemText == null) {
            if (other.itemText != null) {
                return true;
            }
        } else if (!itemText.equals(other.itemText)) {
            return true;
        }

        if (groupID == null) {
            if (other.groupID != null) {
                return true;
            }
        } else if (!groupID.equals(other.groupID)) {
            return true;
        }

        if (color != other.color) {
            return true;
        }

        if (isTop != other.isTop) {
            return true;
        }

        if (isTargetDate != other.isTargetDate) {
            return true;
        }

        if (targetDate != other.targetDate) {
            return true;
        }

        return false;
    }

    // Copies every persisted value field by field onto a task from the empty constructor. String
    // fields share references with the source, and isSearch and groupName come back as false and
    // null.
    @Ignore
    public Task copy() {
        Task result = new Task();
        result.index = this.index;
        result.uuid = this.uuid;
        result.itemID = this.itemID;
        result.itemText = this.itemText;
        result.isTargetDate = this.isTargetDate;
        result.targetDate = this.targetDate;
        result.color = this.color;
        result.colorSort = this.colorSort;
        result.isComplete = this.isComplete;
        result.isTop = this.isTop;
        result.isPush = this.isPush;
        result.pushDate = this.pushDate;
        result.lineType = this.lineType;
        result.createdDate = this.createdDate;
        result.modifiedDate = this.modifiedDate;
        result.completedDate = this.completedDate;
        result.seq = this.seq;
        result.version = this.version;
        result.ymd = this.ymd;
        result.isReoccur = this.isReoccur;
        result.groupID = this.groupID;
        result.isGuide = this.isGuide;
        result.firebaseID = this.firebaseID;
        result.syncDate = this.syncDate;
        result.useYn = this.useYn;
        result.repeatCycle = this.repeatCycle;
        result.alarmSync = this.alarmSync;
        result.recurringModifiedDate = this.recurringModifiedDate;
        return result;
    }

    // Returns null for every task; no map is built.
    @Ignore
    public Map<String, String> getTaskMap() {
        return null;
    }

    // Returns its argument unchanged; the task's own state plays no part.
    @Ignore
    public boolean isMoveGroupButtonVisible(boolean showGroup) {
        return showGroup;
    }
}
