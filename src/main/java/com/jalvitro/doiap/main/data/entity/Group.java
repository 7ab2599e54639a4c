/*
 * Room entity for the tb_group table, holding one task group per row plus display helpers for the
 * screens that list groups. A Group comes from one of four places: Room through the full
 * constructor, a raw Cursor, an NmGroup sync model, or the empty constructor. getGroupMapForSync
 * turns it back into a keyed map for sync, with the name passed through AES256Chiper.AES_Encode;
 * the NmGroup constructor reverses that with AES_Decode. Reserved groupIDs such as GROUP_ID_ALL,
 * GROUP_ID_TODAY and defaultGroupID are mapped to localized names and icons through
 * BaseApp.sharedInstance(). The taskCount and group_type fields live only in memory, so callers
 * must set taskCount before asking for a name with a count.
 */
package com.jalvitro.doiap.main.data.entity;

import android.database.Cursor;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.manager.firebase.model.NmGroup;
import com.jalvitro.doiap.main.util.AES256Chiper;
import com.jalvitro.doiap.main.util.CommonUtils;
import com.jalvitro.doiap.main.util.ThemeUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * groupID is the unique business key, and t_Index is only a local row key. The composite indexes
 * on useYn serve queries that filter on useYn together with showWidget or seq.
 */
@Entity(tableName = "tb_group",
        indices = {@Index(value = "groupID", unique = true),
                @Index(value = {"useYn", "showWidget"}),
                @Index(value = {"useYn"}),
                @Index(value = {"useYn", "seq"})
        })
public class Group {
    @ColumnInfo(name = "t_Index")
    @PrimaryKey(autoGenerate = true)
    private int index;
    private String uuid = null;
    @NonNull
    private String groupID;
    private String groupName;
    private long createdDate = 0;
    private long modifiedDate = 0;
    private double seq = 0;
    private int version = 2;
    private int isDefault = 0;
    // The default of 8 is the same value getColorLabelDrawable treats as "no color label", so a
    // new group shows no color until one is chosen.
    private int color = 8;
    private int showWidget = 1;
    private int showBadge = 1;
    private String firebaseID = null;
    private long syncDate = 0;
    // Row-level "Y"/"N" flag stored as a string. It is copied as-is to and from the sync map and
    // NmGroup.use_yn.
    private String useYn = "Y";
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
    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(@NonNull String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getShowWidget() {
        return showWidget;
    }

    public void setShowWidget(int showWidget) {
        this.showWidget = showWidget;
    }

    public int getShowBadge() {
        return showBadge;
    }

    public void setShowBadge(int showBadge) {
        this.showBadge = showBadge;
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

    @Ignore
    public Map getGroupMapForSync() {
        // Keys match the field names, and all values except groupName go out raw; index,
        // firebaseID and syncDate are included as well.
        Map<String, Object> groupMap = new HashMap<String, Object>();

        groupMap.put("index", index);
        groupMap.put("uuid", uuid);
        groupMap.put("groupID", groupID);
        // Only the group name is encoded. The NmGroup constructor decodes it again and falls back
        // to the raw text on failure.
        groupMap.put("groupName", AES256Chiper.AES_Encode(groupName));
        groupMap.put("createdDate", createdDate);
        groupMap.put("modifiedDate", modifiedDate);
        groupMap.put("seq", seq);
        groupMap.put("version", version);
        groupMap.put("isDefault", isDefault);
        groupMap.put("color", color);
        groupMap.put("showWidget", showWidget);
        groupMap.put("showBadge", showBadge);
        groupMap.put("firebaseID", firebaseID);
        groupMap.put("syncDate", syncDate);
        groupMap.put("useYn", useYn);

        return groupMap;
    }

    // The only constructor without @Ignore, so it is the one Room uses to build rows. Its
    // parameters must keep matching the column fields.
    public Group(int index, String uuid, @NonNull String groupID, String groupName, long createdDate, long modifiedDate, double seq, int version, int isDefault, int color, int showWidget, int showBadge, String firebaseID, long syncDate, String useYn) {
        this.index = index;
        this.uuid = uuid;
        this.groupID = groupID;
        this.groupName = groupName;
        this.createdDate = createdDate;
        this.modifiedDate = modifiedDate;
        this.seq = seq;
        this.version = version;
        this.isDefault = isDefault;
        this.color = color;
        this.showWidget = showWidget;
        this.showBadge = showBadge;
        this.firebaseID = firebaseID;
        this.syncDate = syncDate;
        this.useYn = useYn;
    }

    @Ignore
    public Group() {
    }

    // Builds a Group from a raw Cursor row. Every column except uuid is required, and
    // getColumnIndexOrThrow throws IllegalArgumentException if one is absent.
    @Ignore
    public Group(Cursor cursor) throws IllegalArgumentException {
        // Retrieve the column indexes
        final int index_col = cursor.getColumnIndexOrThrow("t_Index");
        // getColumnIndex returns -1 when the column is missing, so a cursor without a uuid column
        // still works and leaves uuid null.
        final int uuid_col = cursor.getColumnIndex("uuid");
        final int groupID_col = cursor.getColumnIndexOrThrow("groupID");
        final int groupName_col = cursor.getColumnIndexOrThrow("groupName");
        final int createdDate_col = cursor.getColumnIndexOrThrow("createdDate");
        final int modifiedDate_col = cursor.getColumnIndexOrThrow("modifiedDate");
        final int seq_col = cursor.getColumnIndexOrThrow("seq");
        final int version_col = cursor.getColumnIndexOrThrow("version");
        final int isDefault_col = cursor.getColumnIndexOrThrow("isDefault");
        final int color_col = cursor.getColumnIndexOrThrow("color");
        final int showWidget_col = cursor.getColumnIndexOrThrow("showWidget");
        final int showBadge_col = cursor.getColumnIndexOrThrow("showBadge");
        final int firebaseID_col = cursor.getColumnIndexOrThrow("firebaseID");
        final int syncDate_col = cursor.getColumnIndexOrThrow("syncDate");
        final int useYn_col = cursor.getColumnIndexOrThrow("useYn");

        this.index = cursor.getInt(index_col);
        if (uuid_col >= 0) {
            this.uuid = cursor.getString(uuid_col);
        }
        this.groupID = cursor.getString(groupID_col);
        this.groupName = cursor.getString(groupName_col);
        this.createdDate = cursor.getLong(createdDate_col);
        this.modifiedDate = cursor.getLong(modifiedDate_col);
        this.seq = cursor.getDouble(seq_col);
        this.version = cursor.getInt(version_col);
        this.isDefault = cursor.getInt(isDefault_col);
        this.color = cursor.getInt(color_col);
        this.showWidget = cursor.getInt(showWidget_col);
        this.showBadge = cursor.getInt(showBadge_col);
        this.firebaseID = cursor.getString(firebaseID_col);
        this.syncDate = cursor.getLong(syncDate_col);
        this.useYn = cursor.getString(useYn_col);
    }

    // Maps the sync model onto the entity. index is not set and stays 0, so Room assigns a new
    // t_Index on insert. groupID is taken from nmGroup.uid.
    @Ignore
    public Group(NmGroup nmGroup) {
        this.uuid = nmGroup.uuid;
        this.groupID = nmGroup.uid;
        try {
            // The title arrives encoded. If decoding throws, the stack trace is printed and the
            // raw title is kept, so a plain-text title still loads.
            this.groupName = AES256Chiper.AES_Decode(nmGroup.title);
        } catch (Exception e) {
            e.printStackTrace();
            this.groupName = nmGroup.title;
        }
        this.createdDate = nmGroup.created_date;
        this.modifiedDate = nmGroup.modified_date;
        this.seq = nmGroup.seq;
        this.version = nmGroup.version;
        // The sync model carries these flags as yn strings. CommonUtils.ynToInt turns them into
        // the int flags stored in this table, and the same applies to widget_yn and badge_yn.
        this.isDefault = CommonUtils.ynToInt(nmGroup.default_yn);
        this.color = nmGroup.color_cd;
        this.showWidget = CommonUtils.ynToInt(nmGroup.widget_yn);
        this.showBadge = CommonUtils.ynToInt(nmGroup.badge_yn);
        this.firebaseID = nmGroup.firebase_id;
        this.syncDate = nmGroup.sync_date;
        this.useYn = nmGroup.use_yn;
    }

    @NonNull
    @Ignore
    @Override
    public String toString() {
        // Includes the in-memory taskCount and group_type, but leaves out version.
        return "Group{" +
                "index=" + index +
                ", uuid='" + uuid + '\'' +
                ", groupID='" + groupID + '\'' +
                ", groupName='" + groupName + '\'' +
                ", createdDate=" + createdDate +
                ", modifiedDate=" + modifiedDate +
                ", seq=" + seq +
                ", isDefault=" + isDefault +
                ", color=" + color +
                ", showWidget=" + showWidget +
                ", showBadge=" + showBadge +
                ", firebaseID='" + firebaseID + '\'' +
                ", syncDate=" + syncDate +
                ", useYn='" + useYn + '\'' +
                ", taskCount=" + taskCount +
                ", group_type=" + group_type +
                '}';
    }

    public enum GROUP_TYPE {
        GROUP_TYPE_CONTENT,
        GROUP_TYPE_ALL,
        GROUP_TYPE_DONE,
        GROUP_TYPE_TODAY,
        GROUP_TYPE_TOMORROW,
        GROUP_TYPE_OVERDUE,
        GROUP_TYPE_COLOR,
        GROUP_ADD
    }

    // In-memory only, through @Ignore, and never read or written by the constructors or the sync
    // map.
    @Ignore
    public GROUP_TYPE group_type;

    // In-memory count of tasks in this group. The constructors never fill it, so it stays 0 until
    // a caller sets it, and the name-with-count methods print whatever value it holds.
    @Ignore
    public int taskCount;

    // Only the virtual IDs ALL, OVERDUE, TODAY, TOMORROW and DONE have an icon. Every other
    // groupID, including GROUP_ID_ADD and user groups, falls through to null. Any exception while
    // loading a drawable is swallowed and also gives null.
    @Ignore
    public Drawable getIconLabelDrawable() {
        try {
            if (groupID.equals("GROUP_ID_ALL")) {
                return ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.icon_group_all);
            } else if (groupID.equals("GROUP_ID_OVERDUE")) {
                return ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.icon_group_overdue);
            } else if (groupID.equals("GROUP_ID_TODAY")) {
                return getCalendarIconDrawable(0);
            } else if (groupID.equals("GROUP_ID_TOMORROW")) {
                return getCalendarIconDrawable(1);
            } else if (groupID.equals("GROUP_ID_DONE")) {
                return ContextCompat.getDrawable(BaseApp.sharedInstance(), R.drawable.icon_group_done);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    // Picks a day-numbered calendar icon for today (0) or tomorrow (1), looked up by resource name
    // at runtime rather than by a generated R id.
    @Ignore
    private Drawable getCalendarIconDrawable(int daysFromToday) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month ends. On January 31 with daysFromToday 1, the date becomes
        // February 1, so dayOfMonth is 1 and the lookup name is icon_group_calendar_1.
        calendar.add(Calendar.DAY_OF_MONTH, daysFromToday);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // 날짜별 리소스 이름으로 Drawable 리소스 ID 조회
        String drawableName = "icon_group_calendar_" + dayOfMonth;
        // getIdentifier returns 0 when no drawable has that name, which is the case the branch
        // below checks.
        int resId = BaseApp.sharedInstance().getResources().getIdentifier(
                drawableName,
                "drawable",
                BaseApp.sharedInstance().getPackageName()
        );

        // Falls back to the generic today or tomorrow icon when the numbered resource is missing.
        if (resId != 0) {
            return ContextCompat.getDrawable(BaseApp.sharedInstance(), resId);
        } else {
            // 리소스를 찾을 수 없는 경우 기본 아이콘 반환
            return ContextCompat.getDrawable(BaseApp.sharedInstance(),
                    daysFromToday == 0 ? R.drawable.icon_group_today : R.drawable.icon_group_tomorrow);
        }
    }

    @Ignore
    public Drawable getColorLabelDrawable() {
        // No color label for virtual groups, for the default color 8, or for colors outside 1..16.
        // For example, color 3 gives a label, while color 8, 0 or 17 gives null.
        if (groupID.equals("GROUP_ID_ALL") ||
                groupID.equals("GROUP_ID_OVERDUE") ||
                groupID.equals("GROUP_ID_TODAY") ||
                groupID.equals("GROUP_ID_TOMORROW") ||
                groupID.equals("GROUP_ID_DONE") ||
                color == 8 ||
                color <= 0 || color > 16)
            return null;

        // The color code goes straight through as the palette index, and 0 is passed as the second
        // argument.
        return ThemeUtil.Companion.getInstance().getTaskColorLabel(BaseApp.sharedInstance(),
                0, color);
    }

    // Resolves the name shown in the task list. Virtual groups get a localized label, and user
    // groups get their stored name.
    @Ignore
    public String getTodoListGroupName() {
        String groupName = this.groupName;

        if (groupID.equals("GROUP_ID_ALL")) {
            groupName = BaseApp.sharedInstance().getLocalizedString(R.string.group_all_name);
        } else if (groupID.equals("defaultGroupID")) {
            if (this.groupName.equals("defaultGroupName")) {
                groupName = BaseApp.sharedInstance().getLocalizedString(R.string.group_default_name);
            } else {
                groupName = this.groupName;
            }
        } else if (groupID.equals("GROUP_ID_DONE")) {
            groupName = BaseApp.sharedInstance().getLocalizedString(R.string.group_done_name);
        } else if (groupID.equals("GROUP_ID_OVERDUE")) {
            groupName = BaseApp.sharedInstance().getLocalizedString(R.string.group_overdue_name);
        } else if (groupID.equals("GROUP_ID_TODAY")) {
            groupName = BaseApp.sharedInstance().getLocalizedString(R.string.group_today_name);
        } else if (groupID.equals("GROUP_ID_TOMORROW")) {
            groupName = BaseApp.sharedInstance().getLocalizedString(R.string.group_tomorrow_name);
        } else if (this.groupID.equals("GROUP_ID_ADD")) {
            groupName = this.groupName;
        } else {
            groupName = this.groupName;
        }

        return groupName;
    }

    /**
     * 그룹명을 반환하되, 설정에 따라 할일 수를 덧붙인다.
     */
    @Ignore
    public String getTodoListGroupNameWithNumberOption() {
        // Appends the task count unless the "groupShowNumber" preference is 0. It defaults to 1,
        // so counts show when the preference was never set. For example, "Work" with taskCount 5
        // gives "Work (5)".
        String groupName = getTodoListGroupName();
        if (PreferencesManager.sharedInstance().getInt("groupShowNumber", 1) == 0) {
            //숫자를 숨기는 경우 그룹명을 그대로 반환한다.
            return groupName;
        } else {
            return groupName + " (" + this.taskCount + ")";
        }
    }

    // Same name resolution as getTodoListGroupName, but the caller decides whether the count is
    // appended.
    @Ignore
    public String getVisibleGroupName(boolean includeTaskCount) {
        String groupName;

        if (groupID.equals("GROUP_ID_ALL")) {
            groupName = BaseApp.sharedInstance().getLocalizedString(R.string.group_all_name);
        } else if (groupID.equals("defaultGroupID")) {
            if (this.groupName.equals("defaultGroupName")) {
                groupName = BaseApp.sharedInstance().getLocalizedString(R.string.group_default_name);
            } else {
                groupName = this.groupName;
            }
        } else if (groupID.equals("GROUP_ID_DONE")) {
            groupName = BaseApp.sharedInstance().getLocalizedString(R.string.group_done_name);
        } else if (groupID.equals("GROUP_ID_OVERDUE")) {
            groupName = BaseApp.sharedInstance().getLocalizedString(R.string.group_overdue_name);
        } else if (groupID.equals("GROUP_ID_TODAY")) {
            groupName = BaseApp.sharedInstance().getLocalizedString(R.string.group_today_name);
        } else if (groupID.equals("GROUP_ID_TOMORROW")) {
            groupName = BaseApp.sharedInstance().getLocalizedString(R.string.group_tomorrow_name);
        } else if (groupID.equals("GROUP_ID_ADD")) {
            groupName = this.groupName;
            // Returns early so the add-group entry never gets a count, even when includeTaskCount
            // is true.
            return groupName;
        } else {
            groupName = this.groupName;
        }

        // For example, the ALL group with taskCount 12 gives the localized all-groups name
        // followed by " (12)".
        if (includeTaskCount) {
            return groupName + " (" + this.taskCount + ")";
        }
        return groupName;

    }

    // Returns the in-memory count as text, so it is "0" until taskCount is set.
    @Ignore
    public String getTaskCount() {
        return String.valueOf(this.taskCount);
    }

    /**
     * 가상 그룹인지를 반환한다.
     * **/
    @Ignore
    public boolean isVirtualGroup() {
        // Uses constant-first equals, so a null groupID gives false instead of throwing. Unlike
        // the name and icon helpers, this list also counts GROUP_ID_ADD and GROUP_ID_USER_CREATED
        // as virtual.
        return "GROUP_ID_ALL".equals(this.groupID)
                || "GROUP_ID_DONE".equals(this.groupID)
                || "GROUP_ID_OVERDUE".equals(this.groupID)
                || "GROUP_ID_TODAY".equals(this.groupID)
                || "GROUP_ID_TOMORROW".equals(this.groupID)
                || "GROUP_ID_ADD".equals(this.groupID)
                || "GROUP_ID_USER_CREATED".equals(this.groupID);
    }

    @Ignore
    public Map<String, String> getGroupMap() {
        return null;
    }
}
