/*
 * Data-access layer that turns the app database's task, group, repeat and color tables into the
 * lists, counts and edits the screens and widgets need. The list, search, export and widget
 * readers build raw SQL from stored preferences. Almost every local write stamps the row with this
 * device's ID, the current time in seconds and a syncDate of 0, then asks FirebaseManager to
 * refresh widgets and sync. The sync* and merge* methods settle server copies against local rows
 * by comparing modified dates. Five synthetic groups (all, overdue, today, tomorrow, done) live in
 * fields and are reused with fresh task counts.
 */
package com.jalvitro.doiap.main.data;

import android.database.Cursor;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.common.base.Preconditions;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.entity.Color;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.GroupTaskCount;
import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.manager.firebase.model.NmGroup;
import com.jalvitro.doiap.main.manager.firebase.model.NmRepeat;
import com.jalvitro.doiap.main.manager.firebase.model.NmTask;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.CommonUtils;
import com.jalvitro.doiap.main.util.DLog;
import com.jalvitro.doiap.main.util.DateFormatterUtil;
import com.jalvitro.doiap.main.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class DataRepository {

    /**
     * Holder for the lazily built singleton; volatile makes a fully constructed instance visible
     * to threads that read it outside the lock.
     */
    public static volatile DataRepository _sharedInstance;
    /**
     * Double-checked locking, so only the first caller's database and executors are used;
     * arguments passed on later calls are ignored.
     */
    public static DataRepository sharedInstance(final AppDatabase database, final AppExecutors executors) {
        if(_sharedInstance == null) {
            synchronized (DataRepository.class) {
                if(_sharedInstance == null) {
                    _sharedInstance = new DataRepository(database, executors);
                }
            }
        }
        return _sharedInstance;
    }

    public final AppDatabase database;
    public final AppExecutors executors;
    /**
     * Read on every query build, so option changes apply to the next list, search or widget query
     * without rebuilding the repository.
     */
    public PreferencesManager prefManager = PreferencesManager.sharedInstance();
    /**
     * Stores the collaborators and then builds the synthetic groups, which need BaseApp for their
     * localized names.
     */
    public DataRepository(AppDatabase database, AppExecutors executors) {
        this.database = database;
        this.executors = executors;

        initialize();
    }

    /**
     * These synthetic groups are not stored rows. getDefaultGroups and getVisibleGroups overwrite
     * their taskCount and place these same instances in the lists they return, so one list's
     * counts change when another list is built.
     */
    public Group allGroup;
    public Group overdueGroup;
    public Group todayGroup;
    public Group tomorrowGroup;
    public Group doneGroup;
    public Repeat targetRepeat;
    /**
     * The IDs set here are the same literal strings that the query builders compare against, so
     * renaming one breaks the matching filter branch.
     */
    public final void initialize() {
        allGroup = new Group();
        allGroup.group_type = Group.GROUP_TYPE.GROUP_TYPE_ALL;
        allGroup.setGroupID("GROUP_ID_ALL");
        allGroup.setGroupName(BaseApp.sharedInstance().getLocalizedString(R.string.group_all_name));

        overdueGroup = new Group();
        overdueGroup.group_type = Group.GROUP_TYPE.GROUP_TYPE_OVERDUE;
        overdueGroup.setGroupID("GROUP_ID_OVERDUE");
        overdueGroup.setGroupName(BaseApp.sharedInstance().getLocalizedString(R.string.group_overdue_name));

        todayGroup = new Group();
        todayGroup.group_type = Group.GROUP_TYPE.GROUP_TYPE_TODAY;
        todayGroup.setGroupID("GROUP_ID_TODAY");
        todayGroup.setGroupName(BaseApp.sharedInstance().getLocalizedString(R.string.group_today_name));

        tomorrowGroup = new Group();
        tomorrowGroup.group_type = Group.GROUP_TYPE.GROUP_TYPE_TOMORROW;
        tomorrowGroup.setGroupID("GROUP_ID_TOMORROW");
        tomorrowGroup.setGroupName(BaseApp.sharedInstance().getLocalizedString(R.string.group_tomorrow_name));

        doneGroup = new Group();
        doneGroup.group_type = Group.GROUP_TYPE.GROUP_TYPE_DONE;
        doneGroup.setGroupID("GROUP_ID_DONE");
        doneGroup.setGroupName(BaseApp.sharedInstance().getLocalizedString(R.string.group_done_name));
    }


    // Common
    public String makeItemID() {
        // Joins the device ID and the current epoch milliseconds, e.g. "abc" and 1234567890123
        // give "abc1234567890123". Two calls in the same millisecond return the same string, which
        // is why migrationToNewData appends a running index.
        return getUUID() + new Date().getTime();
    }
    public String getUUID() {
        // Settings.Secure.ANDROID_ID is written as the uuid of each row this device changes;
        // deleteAllDataWithoutNonSynced uses the same value to pick rows.
        String androidID = Settings.Secure.getString(BaseApp.sharedInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidID;
    }

    public long nowDateTypeSeconds() {
        // Integer division drops the milliseconds, e.g. 1234567890999 ms becomes 1234567890 s; all
        // created, modified and completed dates here use this unit.
        return new Date().getTime() / 1000;
    }

    public int getLineType() {
        // The formatter's output is parsed as a plain int, so any non-digit character in it would
        // throw NumberFormatException.
        String yyyyMMdd = DateFormatterUtil.formatSeconds(new Date());
        int comparedDate = Integer.parseInt(yyyyMMdd);
        return comparedDate;
    }

    // Task
    public double nextTaskSeq() {
        // With insertToBottom set, the new seq is max+1 so the task sorts last under seq ASC;
        // otherwise it is min-1 and sorts first. Seqs 1 to 5 give 6 or 0.
        if(prefManager.getInt("insertToBottom") != 0) {
            return maxTaskSeq();
        } else {
            return minTaskSeq();
        }
    }
    public int nextTaskIndex() {
        // Next index is one past the largest stored t_index.
        return database.taskDao().getMaxIndex() + 1;
    }
    public double maxTaskSeq() {
        // Adding or subtracting 1.0 keeps seq a double, so existing fractional seqs are preserved.
        return database.taskDao().getMaxSeq() + 1.0;
    }
    public double minTaskSeq() {
        return database.taskDao().getMinSeq() - 1.0;
    }
    // Group
    public int nextGroupIndex() {
        // Group counterparts of the task helpers; addGroup uses maxGroupSeq to put a new group
        // after all others.
        return database.groupDao().getMaxIndex() + 1;
    }
    public double maxGroupSeq() {
        return database.groupDao().getMaxSeq() + 1.0;
    }
    // Repeat
    public int nextRepeatIndex() {
        // Repeat counterparts; migrationToNewData starts its repeat renumbering at maxRepeatSeq.
        return database.repeatDao().getMaxIndex() + 1;
    }
    public double maxRepeatSeq() {
        return database.repeatDao().getMaxSeq() + 1.0;
    }

    // Sort
    public String getSortOrderType(String sortKey) {
        String order;
        // A non-zero preference selects ascending; the leading space lets the result be appended
        // directly after a column name.
        if(prefManager.getInt(sortKey) != 0) {
            order = " ASC";
        } else {
            order = " DESC";
        }
        return order;
    }
    // 설정값에 따라 ORDER BY 절을 구성한다.
    public final String getSortOrderStr() {
        StringBuilder sortOrderStr = new StringBuilder();

        if(prefManager.getInt("isNoneTaskSeparate") != 0) {
            sortOrderStr.append("isTop DESC");
            sortOrderStr.append(", ");
            sortOrderStr.append("tb_data.").append("isTargetDate");
            if(prefManager.getInt("isNoneTaskMoveBottom") != 0) {
                sortOrderStr.append(" DESC");
            } else {
                sortOrderStr.append(" ASC");
            }
        } else {
            sortOrderStr.append("isTop DESC");
        }

        // Example: separate on, move-bottom off, autoAlignment 1, isSortType 3, isAscending 1
        // gives "isTop DESC, tb_data.isTargetDate ASC, tb_data.itemText ASC, tb_data.seq ASC".
        if(prefManager.getInt("autoAlignment") == 0) {
            sortOrderStr.append(", ");
            sortOrderStr.append("tb_data.seq ASC");
        } else {
            if(prefManager.getInt("isSortType") == -10) {
                if(prefManager.getInt("sortCondition1") != -1) {
                    sortOrderStr.append(", ");
                    sortOrderStr.append(sortStringType(prefManager.getInt("sortCondition1")));
                    sortOrderStr.append(getSortOrderType("sortOrderCondition1"));

                    if(prefManager.getInt("sortCondition2") != -1) {
                        sortOrderStr.append(", ");
                        sortOrderStr.append(sortStringType(prefManager.getInt("sortCondition2")));
                        sortOrderStr.append(getSortOrderType("sortOrderCondition2"));
                    }
                    if(prefManager.getInt("sortCondition3") != -1) {
                        sortOrderStr.append(", ");
                        sortOrderStr.append(sortStringType(prefManager.getInt("sortCondition3")));
                        sortOrderStr.append(getSortOrderType("sortOrderCondition3"));
                    }
                    if(prefManager.getInt("sortCondition4") != -1) {
                        sortOrderStr.append(", ");
                        sortOrderStr.append(sortStringType(prefManager.getInt("sortCondition4")));
                        sortOrderStr.append(getSortOrderType("sortOrderCondition4"));
                    }
                }
            } else {
                sortOrderStr.append(", ");
                sortOrderStr.append(sortStringType(prefManager.getInt("isSortType")));
                sortOrderStr.append(getSortOrderType("isAscending"));
            }

            sortOrderStr.append(", ");
            sortOrderStr.append("tb_data.seq ASC");
        }

        return sortOrderStr.toString();
    }

    /**
     * Maps a stored sort code to a column. Codes 4 and 5 name tb_color and tb_group columns, so
     * the query that receives this text must join those tables. Any other code returns an empty
     * string.
     */
    public final String sortStringType(int sortType) {
        switch (sortType) {
            case 0:
                // 목표 날짜 순
                return "tb_data.ymd";
            case 1:
                // 최근 입력 순
                return "tb_data.createdDate";
            case 2:
                // 최근 수정 순
                return "tb_data.modifiedDate";
            case 3:
                // 제목 순
                return "tb_data.itemText";
            case 4:
                // 색상 순
                return "tb_color.colorSort";
            case 5:
                // 그룹 순
                return "tb_group.seq";
            default:
                return "";
        }
    }

    /**
     * Case-insensitive, so "y" also gives 1; every other string gives 0, and a null argument
     * throws NullPointerException.
     */
    public int ynToInt(String YnString) {
        return YnString.equalsIgnoreCase("Y") ? 1 : 0;
    }

    /**
     * for Task
     */
    public long addTask(@NonNull Task mItem) {
        // A syncDate of 0 means the row has not been synced since its last change; the merge
        // methods keep such rows even when the server lacks them.
        Preconditions.checkNotNull(mItem);
        mItem.setUuid(getUUID());
        mItem.setCreatedDate(nowDateTypeSeconds());
        mItem.setModifiedDate(nowDateTypeSeconds());
        mItem.setSyncDate(0);
        // The DAO's insert result, a row ID, is what the caller receives.
        long result = database.taskDao().insert(mItem);
        FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
        FirebaseManager.sharedInstance().syncToServer();
        return result;
    }

    @Nullable
    public Task getTask(@NonNull String itemID) {
        return database.taskDao().getTask(itemID);
    }

    public List<Task> getTasks() {
        return getTasks(false);
    }

    /**
     * withDeleted also returns rows with useYn 'N'; the plain overload passes false.
     */
    public List<Task> getTasks(boolean withDeleted) {
        if(withDeleted) {
            return database.taskDao().getTasksWithNonActive();
        } else {
            return database.taskDao().getTasks();
        }
    }

    /**
     * 리스트 화면용 Task query
     */
    public LiveData<List<Task>> getVisibleTasks(String groupIDString, boolean needToCheckSubTaskOption) {
        // A null group ID is treated like an empty one, which applies no group filter, as for
        // GROUP_ID_ALL.
        String waitStr = groupIDString;
        if(groupIDString == null) {
            waitStr = "";
        }

        List<Object> bindArgs = new ArrayList<>();
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT tb_data.*").append(", tb_color.colorSort AS tb_colorColor1Sort");
        queryBuilder.append(" FROM tb_data");
        // The INNER JOIN drops tasks whose color has no tb_color row, while the LEFT OUTER JOIN
        // keeps tasks whose group row is missing. Both joins are needed because the sort text can
        // name columns of either table.
        queryBuilder.append(" INNER JOIN tb_color ON tb_data.color = tb_color.color");
        queryBuilder.append(" LEFT OUTER JOIN tb_group ON tb_data.groupID = tb_group.groupID");
        queryBuilder.append(" WHERE tb_data.useYn='Y'");
        // 여기는 완료 된 항목을 어찌 처리할 것인가에 따라 로직이 바뀐다.
        if (waitStr.equals("GROUP_ID_DONE")) {
            queryBuilder.append(" AND isComplete = 1");
        } else {
            // The hide-completed preference applies only when the caller asks for it; the done
            // group always shows completed tasks only.
            if(needToCheckSubTaskOption) {
                if(prefManager.getInt("hideCompletedTaskOnList") != 0) {
                    queryBuilder.append(" AND isComplete = 0");
                }
            }
        }
        // GroupID 별 WHERE문, 완료된 항목의 경우 조건 없음
        if(!(waitStr.isEmpty() || waitStr.equals("GROUP_ID_ALL") || waitStr.equals("GROUP_ID_DONE"))) {
            // Overdue means a dated, incomplete task whose target time is before the start of
            // today.
            if (waitStr.equals("GROUP_ID_OVERDUE")) {
                queryBuilder.append(" AND isTargetDate = 1 AND targetDate < ");
                queryBuilder.append(DateUtils.getTimeAtStartOfTodayInSeconds());
                queryBuilder.append(" AND isComplete = 0");
            }
            else if (waitStr.equals("GROUP_ID_TODAY")) {
                // BETWEEN is inclusive, so the upper bound is one second before tomorrow starts.
                // With today at 86400 and tomorrow at 172800, the range is 86400 to 172799, and a
                // task at exactly 172800 falls into tomorrow.
                queryBuilder.append(" AND targetDate BETWEEN ");
                queryBuilder.append(DateUtils.getTimeAtStartOfTodayInSeconds());
                queryBuilder.append(" AND ");
                queryBuilder.append(DateUtils.getTimeAtStartOfTomorrowInSeconds() - 1);
            } else if (waitStr.equals("GROUP_ID_TOMORROW")) {
                long tomorrowStart = DateUtils.getTimeAtStartOfTomorrowInSeconds();
                queryBuilder.append(" AND targetDate BETWEEN ");
                queryBuilder.append(tomorrowStart);
                queryBuilder.append(" AND ");
                queryBuilder.append(DateUtils.getTimeAtStartOfDayAfterTomorrowInSeconds() - 1);
            } else {
                // Any other value is taken as a real group ID and bound as a parameter rather than
                // pasted into the SQL text.
                queryBuilder.append(" AND tb_data.groupID = ?");
                bindArgs.add(waitStr);
            }
        }

        queryBuilder.append(" ORDER BY ");
        // The done view sorts by completion time, newest first, and ignores the sort preferences.
        if (waitStr.equals("GROUP_ID_DONE")) {
            queryBuilder.append("completedDate DESC, tb_data.seq ASC");
        }
        else {
            if(needToCheckSubTaskOption) {
                // isComplete ASC puts incomplete rows (0) ahead of completed ones before the
                // user's sort keys apply.
                if(prefManager.getInt("moveToBottom") != 0) {
                    queryBuilder.append(" isComplete ASC, ");
                }
            }
            queryBuilder.append(getSortOrderStr());
        }
        // for debug
        DLog.d("queryBuilder >> " + queryBuilder.toString());
        // The statement is logged above before it runs; the DAO returns LiveData for the query.
        return database.taskDao().getVisibleTasks(new SimpleSQLiteQuery(queryBuilder.toString(), bindArgs.toArray()));
    }

    /**
     * export용 task query
     */
    public List<Task> getTasksForExport(String groupIDString) {
        // Uses the same filters and ordering as getVisibleTasks, but without the joins, and
        // applies the hide-completed and move-to-bottom options every time instead of on request.
        // Runs synchronously and returns a plain list.
        String waitStr = groupIDString;
        if(groupIDString == null) {
            waitStr = "";
        }

        List<Object> bindArgs = new ArrayList<>();
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT tb_data.*");
        queryBuilder.append(" FROM tb_data");
        queryBuilder.append(" WHERE tb_data.useYn='Y'");
        // 여기는 완료 된 항목을 어찌 처리할 것인가에 따라 로직이 바뀐다.
        if (waitStr.equals("GROUP_ID_DONE")) {
            queryBuilder.append(" AND isComplete = 1");
        } else {
            if(prefManager.getInt("hideCompletedTaskOnList") != 0) {
                queryBuilder.append(" AND isComplete = 0");
            }
        }
        // GroupID 별 WHERE문, 완료된 항목의 경우 조건 없음
        if(!(waitStr.isEmpty() || waitStr.equals("GROUP_ID_ALL") || waitStr.equals("GROUP_ID_DONE"))) {
            if (waitStr.equals("GROUP_ID_OVERDUE")) {
                queryBuilder.append(" AND isTargetDate = 1 AND targetDate < ");
                queryBuilder.append(DateUtils.getTimeAtStartOfTodayInSeconds());
                queryBuilder.append(" AND isComplete = 0");
            }
            else if (waitStr.equals("GROUP_ID_TODAY")) {
                queryBuilder.append(" AND targetDate BETWEEN ");
                queryBuilder.append(DateUtils.getTimeAtStartOfTodayInSeconds());
                queryBuilder.append(" AND ");
                queryBuilder.append(DateUtils.getTimeAtStartOfTomorrowInSeconds() - 1);
            } else if (waitStr.equals("GROUP_ID_TOMORROW")) {
                long tomorrowStart = DateUtils.getTimeAtStartOfTomorrowInSeconds();
                queryBuilder.append(" AND targetDate BETWEEN ");
                queryBuilder.append(tomorrowStart);
                queryBuilder.append(" AND ");
                queryBuilder.append(DateUtils.getTimeAtStartOfDayAfterTomorrowInSeconds() - 1);
            } else {
                queryBuilder.append(" AND tb_data.groupID = ?");
                bindArgs.add(waitStr);
            }
        }

        queryBuilder.append(" ORDER BY ");
        if (waitStr.equals("GROUP_ID_DONE")) {
            queryBuilder.append("completedDate DESC, tb_data.seq ASC");
        }
        else {
            if(prefManager.getInt("moveToBottom") != 0) {
                queryBuilder.append(" isComplete ASC, ");
            }
            queryBuilder.append(getSortOrderStr());
        }

        return database.taskDao().getSearchedTasks(new SimpleSQLiteQuery(queryBuilder.toString(), bindArgs.toArray()));
    }

    /**
     * 검색 화면용 Task query
     */
    public LiveData<List<Task>> getSearchedTasks(String queryString, int colorIndex, boolean hideDoneTaskOption, @NonNull final DataLoadCallback callback) {
        // Runs the query on the calling thread, sets each row's groupName and isSearch, then posts
        // a MutableLiveData holding the list to callback.onDataLoaded on the main-thread executor.
        // The method itself returns null, so callers must take the result from the callback.
        List<Object> bindArgs = new ArrayList<>();
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT tb_data.*").append(", tb_color.colorSort AS tb_colorColor1Sort");
        queryBuilder.append(" FROM tb_data");
        queryBuilder.append(" INNER JOIN tb_color ON tb_data.color = tb_color.color");
        queryBuilder.append(" LEFT OUTER JOIN tb_group ON tb_data.groupID = tb_group.groupID");
        // Guide rows and removed rows never appear in search results.
        queryBuilder.append(" WHERE isGuide = 0 AND tb_data.useYn = 'Y'");
        if(hideDoneTaskOption) {
            queryBuilder.append(" AND isComplete = 0");
        }
        // The quote character is the set handed to CommonUtils.trim; input that is empty after
        // trimming counts as no search text, leaving only the color filter.
        ArrayList<Character> c = new ArrayList<Character>();
        c.add('\'');
        if(CommonUtils.trim(queryString, c).length() == 0) {
            if(colorIndex != -1) {
                // colorIndex is formatted straight into the SQL as an integer; -1 means any color.
                // The second format argument has no placeholder and is not used.
                queryBuilder.append(String.format(Locale.getDefault(), " AND tb_data.color = %d", colorIndex, colorIndex));
            }
        } else {
            if(colorIndex == -1) {
                // The text goes through a bound LIKE parameter wrapped in % on both sides, so it
                // matches anywhere in itemText and quotes in it cannot break the statement.
                queryBuilder.append(" AND itemText LIKE ?");
            } else {
                queryBuilder.append(String.format(Locale.getDefault(), " AND itemText LIKE ? AND tb_data.color = %d", colorIndex, colorIndex));
            }
            bindArgs.add("%" + CommonUtils.trim(queryString, c) + "%");
        }
        queryBuilder.append(" ORDER BY ");
        if(prefManager.getInt("moveToBottom") != 0) {
            queryBuilder.append(" isComplete ASC, ");
        }
        queryBuilder.append(getSortOrderStr());
        // itemText ASC comes after the sort string, which already ends with seq, so it only orders
        // rows that tie on seq.
        queryBuilder.append(", itemText ASC");

        List<Task> list = database.taskDao().getSearchedTasks(new SimpleSQLiteQuery(queryBuilder.toString(), bindArgs.toArray()));
        // One group-name query runs per result row.
        for(Task item : list) {
            item.groupName = getGroupName(item.getGroupID());
            item.isSearch = true;
        }

        executors.mainThread().execute(() -> {
            LiveData<List<Task>> liveData = new MutableLiveData<>();
            ((MutableLiveData<List<Task>>) liveData).setValue(list);
            callback.onDataLoaded(liveData);
        });

        return null;
    }

    /**
     * Fixed query with no parameters: every active completed task, newest completion first, with
     * the same joins as the list query.
     */
    public LiveData<List<Task>> getDoneTasks() {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT tb_data.*").append(", tb_color.colorSort AS tb_colorColor1Sort");
        queryBuilder.append(" FROM tb_data");
        queryBuilder.append(" INNER JOIN tb_color ON tb_data.color = tb_color.color");
        queryBuilder.append(" LEFT OUTER JOIN tb_group ON tb_data.groupID = tb_group.groupID");
        queryBuilder.append(" WHERE tb_data.useYn='Y'");
        queryBuilder.append(" AND isComplete = 1");
        queryBuilder.append(" ORDER BY ");
        queryBuilder.append("completedDate DESC, tb_data.seq ASC");

        return database.taskDao().getVisibleTasks(new SimpleSQLiteQuery(queryBuilder.toString()));
    }

    public List<Task> getDoneTasksList() {
        return database.taskDao().getCompleteTasks();
    }

    /**
     * Range is today's start to one second before tomorrow, inclusive. GROUP_ID_ALL and
     * GROUP_ID_TODAY add no group filter; any other value is bound as a group ID. Completed tasks
     * are included, and a null groupID throws on equals.
     */
    public List<Task> getTodayTasksForGroup(String groupID) {
        long beginOfDate = DateUtils.getTimeAtStartOfTodayInSeconds();
        long endOfDate = DateUtils.getTimeAtStartOfTomorrowInSeconds();

        List<Object> bindArgs = new ArrayList<>();
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT tb_data.* FROM tb_data");
        queryBuilder.append(" WHERE tb_data.useYn = 'Y'");
        // 현재 날짜 Task
        queryBuilder.append(" AND tb_data.targetDate BETWEEN ");
        queryBuilder.append(beginOfDate);
        queryBuilder.append(" AND ");
        queryBuilder.append(endOfDate - 1);

        if(groupID.equals("GROUP_ID_ALL")) {

        } else if(groupID.equals("GROUP_ID_TODAY")) {

        } else {
            queryBuilder.append(" AND tb_data.groupID = ?");
            bindArgs.add(groupID);
        }

        return database.taskDao().getSearchedTasks(new SimpleSQLiteQuery(queryBuilder.toString(), bindArgs.toArray()));
    }

    /**
     * Same shape as getTodayTasksForGroup, shifted one day: tomorrow's start to one second before
     * the day after.
     */
    public List<Task> getTomorrowTasksForGroup(String groupID) {
        long beginOfDate = DateUtils.getTimeAtStartOfTomorrowInSeconds();
        long endOfDate = DateUtils.getTimeAtStartOfDayAfterTomorrowInSeconds();

        List<Object> bindArgs = new ArrayList<>();
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT tb_data.* FROM tb_data");
        queryBuilder.append(" WHERE tb_data.useYn = 'Y'");
        // 내일 날짜 Task
        queryBuilder.append(" AND tb_data.targetDate BETWEEN ");
        queryBuilder.append(beginOfDate);
        queryBuilder.append(" AND ");
        queryBuilder.append(endOfDate - 1);

        if(groupID.equals("GROUP_ID_ALL")) {

        } else if(groupID.equals("GROUP_ID_TOMORROW")) {

        } else {
            queryBuilder.append(" AND tb_data.groupID = ?");
            bindArgs.add(groupID);
        }

        return database.taskDao().getSearchedTasks(new SimpleSQLiteQuery(queryBuilder.toString(), bindArgs.toArray()));
    }

    /**
     * Loads the group's active tasks and changes only those still incomplete, so the returned
     * count excludes tasks that were already done. Every changed row gets the same completion
     * time.
     */
    public int markAllTasksComplete(String groupIDString) {
        List<Task> tasks = getAllActiveTasksForGroup(groupIDString);
        long nowDate = nowDateTypeSeconds();

        int moveToTrashOption = 0;
        // Only the exact value 1 turns on auto-trash; any other value leaves completed tasks
        // visible.
        if(prefManager.getInt("isCompleteAutoDel") == 1) {
            moveToTrashOption = 1;
        }

        int resultCount = 0;
        for(Task item : tasks) {
            if(item.getIsComplete() == 0) {
                item.setIsComplete(1);
                item.setCompletedDate(nowDate);
                item.setModifiedDate(nowDate);
                item.setSyncDate(0);

                // A pending alarm is turned off and the task is flagged, in the row and in
                // FirebaseManager, so the alarm change is propagated.
                if(item.getIsPush() == 1) {
                    item.setIsPush(0);
                    item.setPushDate(0);
                    item.setAlarmSync(1);
                    setNeedAlarmSync(item.getItemID());
                }

                // Auto-trash is a soft delete: useYn 'N' hides the row but keeps it for sync and
                // the trash list.
                if(moveToTrashOption != 0) {
                    item.setUseYn("N");
                }
                item.setUuid(getUUID());
                database.taskDao().update(item);
                resultCount++;
            }
        }

        return resultCount;
    }

    /**
     * Reverses completion for completed tasks only and clears completedDate; alarms turned off on
     * completion are not restored.
     */
    public int markAllTasksIncomplete(String groupIDString) {
        List<Task> tasks = getAllActiveTasksForGroup(groupIDString);
        long nowDate = nowDateTypeSeconds();
        int resultCount = 0;
        for(Task item : tasks) {
            if(item.getIsComplete() == 1) {
                item.setIsComplete(0);
                item.setCompletedDate(0);
                item.setUuid(getUUID());
                item.setModifiedDate(nowDate);
                item.setSyncDate(0);
                database.taskDao().update(item);

                resultCount++;
            }
        }

        return resultCount;
    }

    /**
     * Same group filters as getVisibleTasks, except that overdue does not require the task to be
     * incomplete, no completion preference applies, and no ORDER BY is added.
     */
    public List<Task> getAllActiveTasksForGroup(String groupIDString) {
        String waitStr = groupIDString;
        if(groupIDString == null) {
            waitStr = "";
        }

        List<Object> bindArgs = new ArrayList<>();
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT tb_data.* FROM tb_data");
        queryBuilder.append(" WHERE tb_data.useYn='Y'");
        // 여기는 완료 된 항목을 어찌 처리할 것인가에 따라 로직이 바뀐다.
        if (waitStr.equals("GROUP_ID_DONE")) {
            queryBuilder.append(" AND isComplete = 1");
        } else {
            // DO NOTHING
        }
        // GroupID 별 WHERE문, 완료된 항목의 경우 조건 없음
        if(!(waitStr.isEmpty() || waitStr.equals("GROUP_ID_ALL") || waitStr.equals("GROUP_ID_DONE"))) {
            if (waitStr.equals("GROUP_ID_OVERDUE")) {
                queryBuilder.append(" AND isTargetDate = 1 AND targetDate < ");
                queryBuilder.append(DateUtils.getTimeAtStartOfTodayInSeconds());
            } else if (waitStr.equals("GROUP_ID_TODAY")) {
                queryBuilder.append(" AND targetDate BETWEEN ");
                queryBuilder.append(DateUtils.getTimeAtStartOfTodayInSeconds());
                queryBuilder.append(" AND ");
                queryBuilder.append(DateUtils.getTimeAtStartOfTomorrowInSeconds() - 1);
            }  else if (waitStr.equals("GROUP_ID_TOMORROW")) {
                long tomorrowStart = DateUtils.getTimeAtStartOfTomorrowInSeconds();
                queryBuilder.append(" AND targetDate BETWEEN ");
                queryBuilder.append(tomorrowStart);
                queryBuilder.append(" AND ");
                queryBuilder.append(DateUtils.getTimeAtStartOfDayAfterTomorrowInSeconds() - 1);
            } else {
                queryBuilder.append(" AND tb_data.groupID = ?");
                bindArgs.add(waitStr);
            }
        }

        return database.taskDao().getSearchedTasks(new SimpleSQLiteQuery(queryBuilder.toString(), bindArgs.toArray()));
    }

    /**
     * Incomplete, dated tasks before today's start. GROUP_ID_ALL and GROUP_ID_OVERDUE skip the
     * group filter; other values are bound as group IDs.
     */
    public List<Task> getOverdueTasksForGroup(String groupID) {
        long beginOfDate = DateUtils.getTimeAtStartOfTodayInSeconds();

        List<Object> bindArgs = new ArrayList<>();
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT tb_data.* FROM tb_data");
        queryBuilder.append(" WHERE tb_data.useYn = 'Y'");
        queryBuilder.append(" AND tb_data.isComplete = 0");
        queryBuilder.append(" AND tb_data.isTargetDate = 1");
        // 목표 날짜 Task
        queryBuilder.append(" AND tb_data.targetDate < ");
        queryBuilder.append(beginOfDate);

        if(groupID.equals("GROUP_ID_ALL")) {

        } else if(groupID.equals("GROUP_ID_OVERDUE")) {

        } else {
            queryBuilder.append(" AND tb_data.groupID = ?");
            bindArgs.add(groupID);
        }

        return database.taskDao().getSearchedTasks(new SimpleSQLiteQuery(queryBuilder.toString(), bindArgs.toArray()));
    }

    public LiveData<List<Task>> getTrashTasksList() {
        // Thirty days ago in epoch seconds, narrowed to int: 1000000000000 ms minus 2592000000 ms
        // is 997408000000 ms, which gives 997408000 s. That value is the cutoff handed to the
        // trash query.
        long todayMilis = System.currentTimeMillis();
        int subtractDay = (int) ((todayMilis - TimeUnit.DAYS.toMillis(30)) / 1000);
        return database.taskDao().getTrashTasks(subtractDay);
    }

    /**
     * 알람이 설정된 Task 목록을 제공한다
     * @return List<Task>
     */
    public List<Task> getTasksAlarmIsOn() {
        return database.taskDao().getOnlyTasksWithAlarmOn();
    }

    /**
     * Restamps the device ID, modified time and syncDate 0 before writing, so any edit is picked
     * up by the next upload.
     */
    public int updateTask(@NonNull Task task) {
        Preconditions.checkNotNull(task);
        task.setUuid(getUUID());
        task.setModifiedDate(nowDateTypeSeconds());
        task.setSyncDate(0);
        int result = database.taskDao().update(task);
        FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
        FirebaseManager.sharedInstance().syncToServer();

        return result;
    }

    /**
     * Same stamping, but with needToAlarmSync false the row is only written locally, with no
     * widget refresh and no sync request.
     */
    public int updateTask(@NonNull Task task, boolean needToAlarmSync) {
        Preconditions.checkNotNull(task);
        task.setUuid(getUUID());
        task.setModifiedDate(nowDateTypeSeconds());
        task.setSyncDate(0);
        int result = database.taskDao().update(task);
        if(needToAlarmSync) {
            FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
            FirebaseManager.sharedInstance().syncToServer();
        }
        return result;
    }

    /**
     * 완료 상태 전환
     */
    public int setCompleteTask(@NonNull Task task) {
        // Toggles completion. Completing clears a pending alarm and flags it for alarm sync;
        // un-completing keeps the alarm fields as they are.
        Preconditions.checkNotNull(task);
        long nowDateTypeSecond = nowDateTypeSeconds();
        if(task.getIsComplete() == 1) {
            // 완료 해제는 알람 설정은 되돌리지 않는다.
            task.setIsComplete(0);
            task.setCompletedDate(0);
        } else {
            task.setIsComplete(1);
            task.setCompletedDate(nowDateTypeSecond);
            if(task.getIsPush() == 1) {
                task.setIsPush(0);
                task.setPushDate(0);
                task.setAlarmSync(1);
                setNeedAlarmSync(task.getItemID());
            }
        }
        task.setSyncDate(0);
        task.setModifiedDate(nowDateTypeSecond);
        task.setUuid(getUUID());

        // With auto-delete on and the task now complete, the update runs first because removeTask
        // reloads the row by ID and would otherwise lose the completion. removeTask then
        // soft-deletes it and itself requests widget refresh and sync.
        if(prefManager.getInt("isCompleteAutoDel") == 1) {
            if(task.getIsComplete() == 1) {
                database.taskDao().update(task);
                int r = removeTask(task.getItemID());
                FirebaseManager.sharedInstance().syncToServer();
                return r;
            }
        }

        int result = database.taskDao().update(task);
        FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
        FirebaseManager.sharedInstance().syncToServer();
        return result;
    }

    public int setAlarmOffOutdatedTasks() {
        // Passes the current time to the DAO as the cutoff for alarms it turns off.
        int result = database.taskDao().setAlarmOffOutdatedTasks(nowDateTypeSeconds());
        return result;
    }

    /**
     * 그룹 이동시 task 그룹 이동
     */
    public int moveGroup(@NonNull String fromGroupID, @NonNull String toGroupID) {
        // Moves every task from one group to another in a single DAO update stamped with the
        // current time and device ID; the affected row count is returned.
        int result = database.taskDao().moveGroup(fromGroupID, toGroupID, nowDateTypeSeconds(), getUUID());
        FirebaseManager.sharedInstance().syncToServer();
        return result;
    }

    /**
     * Non-zero from the DAO means the task's alarm still needs syncing.
     */
    public boolean needAlarmSync(@NonNull String itemID) {
        int result = database.taskDao().needAlarmSync(itemID);
        return result != 0;
    }

    /**
     * 알람 동기화 필요 표시
     */
    public int setNeedAlarmSync(@NonNull String taskID) {
        // Marks the row and also queues the task ID with FirebaseManager for alarm sync.
        int result = database.taskDao().setNeedAlarmSync(taskID);
        FirebaseManager.sharedInstance().addNotiSyncData(taskID);
        return result;
    }

    public int removeTask(@NonNull String itemID) {
        // Soft delete by ID. The alarm check must run before isPush is cleared below, or the alarm
        // would never be flagged for sync. A missing ID leaves task null, and the first getter
        // call throws NullPointerException.
        Task task = database.taskDao().getTask(itemID);

        if(task.getIsPush() == 1) {
            task.setAlarmSync(1);
            setNeedAlarmSync(task.getItemID());
        }
        task.setUseYn("N");
        task.setModifiedDate(nowDateTypeSeconds());
        task.setIsPush(0);
        task.setPushDate(0);
        task.setSyncDate(0);
        task.setUuid(getUUID());

        int result = database.taskDao().update(task);
        FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
        FirebaseManager.sharedInstance().syncToServer();
        return result;
    }

    /**
     * Same soft delete as the ID overload, but it writes the passed object as it stands instead of
     * reloading the row, so any other field changes on it are saved too.
     */
    public int removeTask(Task task) {
        Preconditions.checkNotNull(task);

        if(task.getIsPush() == 1) {
            task.setAlarmSync(1);
            setNeedAlarmSync(task.getItemID());
        }
        task.setUseYn("N");
        task.setModifiedDate(nowDateTypeSeconds());
        task.setIsPush(0);
        task.setPushDate(0);
        task.setSyncDate(0);
        task.setUuid(getUUID());

        int result = database.taskDao().update(task);
        FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
        FirebaseManager.sharedInstance().syncToServer();
        return result;
    }

    public int removeAllTasks() {
        // Bulk soft delete in the DAO; only a widget refresh is requested here, so callers such as
        // setNonUseAllData trigger the sync.
        int result = database.taskDao().removeAllTasks(nowDateTypeSeconds(), getUUID());
        FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
        return result;
    }

    public int removeCompleteTasks() {
        // Bulk soft delete of completed tasks; the value returned is the row count from the first
        // call.
        int result = database.taskDao().removeCompleteTasks(nowDateTypeSeconds(), getUUID());
        database.taskDao().removeCompleteTasks(nowDateTypeSeconds(), getUUID());
        FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
        return result;
    }

    /**
     * Brings a trashed task back by setting useYn 'Y'. Unlike the other edits, the stored uuid is
     * left as it was.
     */
    public int restoreTask(Task task) {
        Preconditions.checkNotNull(task);
        task.setUseYn("Y");
        task.setModifiedDate(nowDateTypeSeconds());
        task.setSyncDate(0);
        int result = database.taskDao().update(task);
        FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
        FirebaseManager.sharedInstance().syncToServer();
        return result;
    }

    /**
     * Hard delete of the row, with no soft-delete stamping and no sync request.
     */
    public int deleteTask(Task task) {
        Preconditions.checkNotNull(task);
        int result = database.taskDao().delete(task);
        return result;
    }

    public int deleteRemovedTasks() {
        int result = database.taskDao().deleteRemoved();
        return result;
    }

    /**
     * 다른 리스트의 Task를 현재 구조로 적용하기 위한 함수
     * 그룹정보는 이전에 적용 된 것과 동일하다 가정하고
     * 추가 작업을 하지 않는다.
     */
    public void migrationFromOtherTaskList(List<Task> migrationTasks) {
        // Adopts tasks from another list as local edits. The date and device ID are refreshed, ymd
        // is rebuilt from targetDate (0 when undated), syncDate is reset, and the firebaseID of
        // any existing row with the same itemID is kept so the server link survives the bulk
        // insert.
        long now = nowDateTypeSeconds();
        for(Task item : migrationTasks) {
            item.setUuid(getUUID());
            item.setModifiedDate(now);
            int newYmd = 0;
            if(item.isTarget()) {
                // targetDate is in seconds; multiplying by 1000L in long arithmetic gives
                // milliseconds without int overflow.
                newYmd = Integer.parseInt(DateFormatterUtil.formatYyyyMMdd(item.getTargetDate() * 1000L));
            }

            item.setYmd(newYmd);
            item.setSyncDate(0);

            Task oldVerTask = getTask(item.getItemID());
            if(oldVerTask != null) {
                item.setFirebaseID(oldVerTask.getFirebaseID());
            }
        }

        database.taskDao().insert(migrationTasks);
    }

    public int getTaskCount() {
        return database.taskDao().getTaskCount();
    }
    public List<Task> getBadgeTasks() {
        return database.taskDao().getBadgeTasks();
    }
    public int getBadgeTaskCount() {
        return database.taskDao().getBadgeTaskCount();
    }

    /**
     * for Group
     */
    public double addGroup(@NonNull Group mItem) {
        // New groups are never the default group, are active, and go after all existing groups by
        // seq. The long row ID from insert is widened to double on return.
        Preconditions.checkNotNull(mItem);
        mItem.setCreatedDate(nowDateTypeSeconds());
        mItem.setIsDefault(0);
        mItem.setModifiedDate(nowDateTypeSeconds());
        mItem.setSeq(maxGroupSeq());
        mItem.setUseYn("Y");
        mItem.setSyncDate(0);
        mItem.setUuid(getUUID());
        long result = database.groupDao().insert(mItem);
        FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
        FirebaseManager.sharedInstance().syncToServer();
        return result;
    }

    public final void addDefaultGroup() {
        // Counts rows with the default ID whether or not they are active, so a soft-deleted
        // default group also stops a second insert.
        SimpleSQLiteQuery countQuery = new SimpleSQLiteQuery("SELECT count(t_index) FROM tb_group WHERE groupID = 'defaultGroupID'");
        Cursor cursor = database.query(countQuery);
        int rowCount = 0;
        if (cursor != null && cursor.moveToFirst()) {
            int modifyCount = cursor.getInt(0);
            cursor.close();
            rowCount = modifyCount;
        }

        if(rowCount != 0) {
            DLog.d("defaultGroupID already exist");
        } else {
            Group item = new Group();
            item.setIsDefault(1);
            item.setUuid(getUUID());
            item.setGroupID("defaultGroupID");
            item.setGroupName("defaultGroupName");
            // createdDate 0 on the default group, while modifiedDate is the current time.
            item.setCreatedDate(0);
            item.setModifiedDate(nowDateTypeSeconds());
            database.groupDao().insert(item);
        }
    }
    @Nullable
    public Group getGroup(@NonNull String groupId) {
        return database.groupDao().getGroup(groupId);
    }

    public List<Group> getGroups() {
        return getGroups(false);
    }

    public List<Group> getGroups(boolean withDeleted) {
        if(withDeleted) {
            return database.groupDao().getGroupsWithNonactive();
        } else {
            return database.groupDao().getGroups();
        }
    }

    /**
     * Each add at index 0 pushes earlier entries back, so the list ends as today, all, done.
     * Queries run on the calling thread, and only the callback is posted to the main thread.
     */
    public void getDefaultGroups(@NonNull final DataLoadCallback callback) {
        final List<Group> list = new ArrayList<Group>();

        allGroup.taskCount = database.taskDao().getTaskCount();
        list.add(0, allGroup);
        todayGroup.taskCount = database.taskDao().getTodayTaskCount(DateUtils.getTimeAtStartOfTodayInSeconds(), DateUtils.getTimeAtStartOfTomorrowInSeconds() - 1);
        list.add(0, todayGroup);
        doneGroup.taskCount = database.taskDao().getCompleteTaskCount();
        list.add(doneGroup);

        executors.mainThread().execute(() -> {
            LiveData<List<Group>> liveData = new MutableLiveData<>();
            ((MutableLiveData<List<Group>>) liveData).setValue(list);
            callback.onDataLoaded(liveData);
        });
    }

    /**
     * Fills each stored group's count, then wraps the list with synthetic groups. Without the
     * user-created entry, the prepends in the order tomorrow, today, overdue, all give all,
     * overdue, today, tomorrow, the user groups, done, then the add entry, and each synthetic
     * group is dropped when its preference (default 1) is 0. With it, the order becomes all,
     * overdue, today, tomorrow, done, the header entry, then the user groups.
     */
    public void getVisibleGroups(boolean includeUserCreatedGroup, @NonNull final DataLoadCallback callback) {
        final List<Group> list = database.groupDao().getGroups();
        // A null list is reported at once on the calling thread, not through the main-thread
        // executor.
        if(list == null) {
            callback.onDataNotAvailable();
            return;
        } else {
            for(Group item : list) {
                item.taskCount = database.taskDao().getTaskCountInGroup(item.getGroupID());
            }

            if(!includeUserCreatedGroup){

                if(prefManager.getInt("groupShowTomorrowGroup", 1) != 0) {
                    tomorrowGroup.taskCount = database.taskDao().getTomorrowTaskCount(DateUtils.getTimeAtStartOfTomorrowInSeconds(), DateUtils.getTimeAtStartOfDayAfterTomorrowInSeconds() - 1);
                    list.add(0, tomorrowGroup);
                }
                if(prefManager.getInt("groupShowTodayGroup", 1) != 0) {
                    todayGroup.taskCount = database.taskDao().getTodayTaskCount(DateUtils.getTimeAtStartOfTodayInSeconds(), DateUtils.getTimeAtStartOfTomorrowInSeconds() - 1);
                    list.add(0, todayGroup);
                }
                if(prefManager.getInt("groupShowOverdueGroup", 1) != 0) {
                    overdueGroup.taskCount = database.taskDao().getOverdueTaskCount(DateUtils.getTimeAtStartOfTodayInSeconds());
                    list.add(0, overdueGroup);
                }
                if(prefManager.getInt("groupShowAllGroup", 1) != 0) {
                    allGroup.taskCount = database.taskDao().getTaskCount();
                    list.add(0, allGroup);
                }
                if(prefManager.getInt("groupShowDoneGroup", 1) != 0) {
                    doneGroup.taskCount = database.taskDao().getCompleteTaskCount();
                    list.add(doneGroup);
                }

                // A sentinel group appended last; its type GROUP_ADD lets the UI tell it apart
                // from real groups.
                Group addGroup = new Group();
                // 그룹 추가 전용으로 사용된다.
                addGroup.group_type = Group.GROUP_TYPE.GROUP_ADD;
                addGroup.setGroupID("GROUP_ID_ADD");
                addGroup.setGroupName("+");
                list.add(addGroup);
            } else {
                // Header entry placed between the synthetic groups and the stored groups.
                Group userCreatedGroup = new Group();
                userCreatedGroup.setGroupID("GROUP_ID_USER_CREATED");
                userCreatedGroup.setColor(8);
                userCreatedGroup.setGroupName(BaseApp.sharedInstance().getLocalizedString(R.string.text_group_list));
                list.add(0, userCreatedGroup);

                doneGroup.taskCount = database.taskDao().getCompleteTaskCount();
                list.add(0, doneGroup);

                tomorrowGroup.taskCount = database.taskDao().getTomorrowTaskCount(DateUtils.getTimeAtStartOfTomorrowInSeconds(), DateUtils.getTimeAtStartOfDayAfterTomorrowInSeconds() - 1);
                list.add(0, tomorrowGroup);
                todayGroup.taskCount = database.taskDao().getTodayTaskCount(DateUtils.getTimeAtStartOfTodayInSeconds(), DateUtils.getTimeAtStartOfTomorrowInSeconds() - 1);
                list.add(0, todayGroup);
                overdueGroup.taskCount = database.taskDao().getOverdueTaskCount(DateUtils.getTimeAtStartOfTodayInSeconds());
                list.add(0, overdueGroup);
                allGroup.taskCount = database.taskDao().getTaskCount();
                list.add(0, allGroup);
            }
        }

        executors.mainThread().execute(() -> {
            LiveData<List<Group>> liveData = new MutableLiveData<>();
            ((MutableLiveData<List<Group>>) liveData).setValue(list);
            callback.onDataLoaded(liveData);
        });
    }

    /**
     * Reads only the name column for the given group ID.
     */
    public String getGroupName(@NonNull String groupID) {
        return database.groupDao().getGroupName(groupID);
    }

    /**
     * Writes the group as given, with no date, device or sync stamping and no sync request;
     * callers must stamp it themselves if the change should upload.
     */
    public int updateGroup(@NonNull Group mItem) {
        Preconditions.checkNotNull(mItem);
        int result = database.groupDao().update(mItem);
        return result;
    }

    /**
     * 설정의 그룹 정보 수정
     */
    public int updateGroup(String groupIdStr, String groupName, int color, int showWidgetOption, int showBadgeOption) {
        // The DAO updates name, color and the widget and badge options in one statement and
        // receives the current time for the modified stamp.
        int result = database.groupDao().editGroupOnSettings(groupIdStr, groupName, color, showWidgetOption, showBadgeOption, nowDateTypeSeconds());
        FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
        FirebaseManager.sharedInstance().syncToServer();
        return result;
    }

    public void removeGroupWithTask(@NonNull String groupID, boolean removeTaskOption) {
        // Runs as one transaction so the group, its tasks and its repeats change together. A
        // missing or already removed group is left alone and nothing else runs.
        database.runInTransaction(() -> {
            long nowDate = nowDateTypeSeconds();
            Group target = database.groupDao().getGroup(groupID);
            if (target == null || target.getUseYn().equalsIgnoreCase("N")) {
                // 이미 삭제 된 group
            } else {
                target.setModifiedDate(nowDate);
                target.setUuid(getUUID());
                target.setUseYn("N");
                target.setSyncDate(0);
                database.groupDao().update(target);

                // When tasks are removed with the group, their alarms are turned off too; without
                // the option, tasks keep pointing at the now inactive group.
                if(removeTaskOption) {
                    database.taskDao().removeTasksInGoup(nowDate, getUUID(), groupID);
                    int alarmCancel = database.taskDao().setAlarmOffRemovedTasks();
                }
                // Repeats always move to the default group, so they never point at a removed group
                // whether or not tasks are removed.
                int updateCount = database.repeatDao().setGroupIDToDefault(groupID, "defaultGroupID", nowDate, getUUID());
                FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
                FirebaseManager.sharedInstance().syncToServer();
            }
        });
    }

    public int removeAllGroups() {
        // Soft-deletes every group, then restores the default group and points every repeat at it.
        // Only the first DAO call's count is returned.
        int result = database.groupDao().removeAllGroups(nowDateTypeSeconds(), getUUID());
        database.groupDao().resetDefaultGroup("defaultGroupName", "defaultGroupID", nowDateTypeSeconds(), getUUID());
        database.repeatDao().setAllGroupIDToDefault("defaultGroupID", nowDateTypeSeconds(), getUUID());
        FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
        return result;
    }

    public int resetDefaultGroup() {
        // Returns the DAO's count from resetting the default group's name and ID to the fixed
        // placeholder values.
        return database.groupDao().resetDefaultGroup("defaultGroupName", "defaultGroupID", nowDateTypeSeconds(), getUUID());
    }

    /**
     * 그룹 정보 등록
     */
    public void migrationFromOtherGroupList(List<Group> migrationGroups) {
        // Same adoption as migrationFromOtherTaskList: the date and device ID are refreshed,
        // syncDate is reset, and the firebaseID of a matching local group is kept.
        long now = nowDateTypeSeconds();
        for(Group item : migrationGroups) {
            item.setUuid(getUUID());
            item.setModifiedDate(now);
            item.setSyncDate(0);

            Group dbGroup = getGroup(item.getGroupID());
            if(dbGroup != null) {
                item.setFirebaseID(dbGroup.getFirebaseID());
            }
        }

        database.groupDao().insert(migrationGroups);
    }

    /**
     * for Repeat
     */
    public long addRepeat(@NonNull Repeat mItem) {
        // Stamps the repeat like a local edit and requests sync, but no widget refresh.
        Preconditions.checkNotNull(mItem);

        mItem.setUuid(getUUID());
        mItem.setCreatedDate(nowDateTypeSeconds());
        mItem.setModifiedDate(nowDateTypeSeconds());
        mItem.setSyncDate(0);

        long result = database.repeatDao().insert(mItem);
        FirebaseManager.sharedInstance().syncToServer();

        return result;
    }

    /**
     * 반복 설정을 Task로 반영한다.
     * 오늘 이미 반영된 경우 isAddTaskMode가 아니면 건너뛴다.
     */
    public long addToDataFromRepeatItem(@NonNull Repeat repeatItem, boolean isAddTaskMode) {
        // The task made from a repeat shares the repeat's itemID, and repeatCycle holds the day
        // value of the last time it was applied. Outside add-task mode, a task already stamped
        // with today's value or a later one is skipped and 0 is returned. Otherwise the same task
        // row is overwritten from the repeat, or a new one is created.
        Preconditions.checkNotNull(repeatItem);

        int today = DateFormatterUtil.getYyyyMMddInt(new Date());

        Task item = database.taskDao().getTask(repeatItem.getItemID());
        if (item != null) {
            int repeatCycle = item.getRepeatCycle();
            if(!isAddTaskMode && repeatCycle >= today) {
                return 0;
            }
        } else {
            item = new Task();
        }

        item.setDataFromRepeat(repeatItem);
        item.setRepeatCycle(today);
        // min-1 puts the task first under seq ASC regardless of the insertToBottom preference.
        item.setSeq(minTaskSeq());

        long result = database.taskDao().insert(item);
        return result;
    }

    @Nullable
    public Repeat getRepeat(@NonNull String repeatID) {
        return database.repeatDao().getRepeat(repeatID);
    }

    public List<Repeat> getRepeats() {
        return getRepeats(false);
    }

    public List<Repeat> getRepeats(boolean withDeleted) {
        if(withDeleted) {
            return database.repeatDao().getRepeatsWithNonactive();
        } else {
            return database.repeatDao().getRepeats();
        }
    }

    /**
     * On the first duplicate seq found, every repeat is renumbered as size minus its position, so
     * the first in getRepeats order gets the largest value. For example, seqs 5, 5 and 2 become 3,
     * 2 and 1, and only the changed rows are written. One sync request follows. Fewer than two
     * repeats need no check.
     */
    public void fixDuplicateRepeatSeq() {
        List<Repeat> repeats = getRepeats();

        if (repeats.size() < 2) {
            return;
        }

        Set<Double> seqSet = new HashSet<>();
        for (Repeat item : repeats) {
            if (seqSet.contains(item.getSeq())) {
                Log.d("DataRepository", "[fixDuplicateRepeatSeq] 중복 seq 발견, 전체 seq 재할당 시작 (항목 수: " + repeats.size() + ")");
                for (int i = 0; i < repeats.size(); i++) {
                    Repeat repeatItem = repeats.get(i);
                    double newSeq = repeats.size() - i;
                    if (repeatItem.getSeq() != newSeq) {
                        Log.d("DataRepository", "[fixDuplicateRepeatSeq] itemID=" + repeatItem.getItemID() + ", oldSeq=" + repeatItem.getSeq() + ", newSeq=" + newSeq);
                        repeatItem.setSeq(newSeq);
                        updateRepeatSeq(repeatItem);
                    }
                }
                Log.d("DataRepository", "[fixDuplicateRepeatSeq] 전체 seq 재할당 완료");
                FirebaseManager.sharedInstance().syncToServer();
                return;
            }
            seqSet.add(item.getSeq());
        }
    }

    /**
     * Stamps and writes without a sync request, so a batch of updates can be followed by a single
     * sync.
     */
    public final void updateRepeatSeq(@NonNull Repeat mItem) {
        mItem.setUuid(getUUID());
        mItem.setModifiedDate(nowDateTypeSeconds());
        mItem.setSyncDate(0);
        database.repeatDao().update(mItem);
    }

    /**
     * Standard stamping; needToAlarmSync false skips the sync request.
     */
    public int updateRepeat(@NonNull Repeat mItem, boolean needToAlarmSync) {
        Preconditions.checkNotNull(mItem);
        mItem.setUuid(getUUID());
        mItem.setModifiedDate(nowDateTypeSeconds());
        mItem.setSyncDate(0);
        int result = database.repeatDao().update(mItem);

        if(needToAlarmSync) {
            FirebaseManager.sharedInstance().syncToServer();
        }

        return result;
    }

    public int removeRepeat(@NonNull String repeatID) {
        // Returns 0 for a missing or already removed repeat, so repeated calls do no further
        // writes.
        Repeat mItem = database.repeatDao().getRepeat(repeatID);
        if(mItem == null || mItem.getUseYn().equalsIgnoreCase("N")) {
            return 0;
        }
        // 반복설정 삭제를 위해서는 2부분을 수정해 주어야 한다.
        mItem.setUseYn("N");
        mItem.setModifiedDate(nowDateTypeSeconds());
        mItem.setUuid(getUUID());
        mItem.setSyncDate(0);

        // The linked task shares the repeat's ID. Clearing isReoccur and repeatCycle detaches it
        // and keeps it as an ordinary task instead of deleting it.
        Task task = database.taskDao().getTask(repeatID);
        if(task != null) {
            task.setIsReoccur(0);
            task.setRepeatCycle(0);
            task.setModifiedDate(nowDateTypeSeconds());
            task.setUuid(getUUID());
            task.setSyncDate(0);
            database.taskDao().update(task);
        }

        FirebaseManager.sharedInstance().syncToServer();
        return database.repeatDao().update(mItem);
    }

    public int removeAllRepeats() {
        // Bulk soft delete of repeats, then alarms are turned off for removed tasks; the repeat
        // count is returned and no sync is requested here.
        int result = database.repeatDao().removeAllRepeats(nowDateTypeSeconds(), getUUID());
        int alarmCancel = database.taskDao().setAlarmOffRemovedTasks();
        return result;
    }

    public void migrationFromOtherRepeatList(List<Repeat> repeatTasks) {
        long now = nowDateTypeSeconds();
        for(Repeat item : repeatTasks) {
            item.setUuid(getUUID());
            item.setModifiedDate(now);
            // colorSort is derived as color times ten, e.g. color 3 gives 30.
            item.setColorSort(item.getColor() * 10);
            item.setSyncDate(0);

            Repeat oldVerRepeat = getRepeat(item.getItemID());
            if(oldVerRepeat != null) {
                item.setFirebaseID(oldVerRepeat.getFirebaseID());
            }
        }

        database.repeatDao().insert(repeatTasks);
    }

    /**
     * for Color Set
     */
    public void getColorsList(@NonNull final DataLoadCallback callback) {
        // The callback fires on the calling thread for a null list and on the main thread for a
        // loaded one.
        final List<Color> list = database.colorDao().getColorList();
        if(list == null) {
            callback.onDataNotAvailable();
        } else {

        executors.mainThread().execute(() -> {
            LiveData<List<Color>> liveData = new MutableLiveData<>();
            ((MutableLiveData<List<Color>>) liveData).setValue(list);
            callback.onDataLoaded(liveData);
        });

        }
    }

    public final void addDefaultColorSet() {
        // Replaces the whole color table. Both resource arrays are read by the same index, so
        // colorSortList must be at least as long as colorIndexList or the loop throws.
        database.colorDao().deleteColorList();
        int[] c = BaseApp.sharedInstance().getResources().getIntArray(R.array.colorIndexList);
        int[] c2 = BaseApp.sharedInstance().getResources().getIntArray(R.array.colorSortList);
        for(int i = 0; i < c.length; i++) {
            Color item = new Color();
            item.setColor(c[i]);
            item.setColorSort(c2[i]);
            database.colorDao().insert(item);
        }
    }
    /**
     * 모든 데이터를 삭제 함
     */
    public void deleteAllData(@Nullable final TaskCompleteCallback callback) {
        // Inside one transaction, empties every table, then re-creates the default group and color
        // set. The callback also runs inside the transaction, before it commits.
        database.runInTransaction(() -> {
            database.clearAllTables();

            addDefaultGroup();
            addDefaultColorSet();

            if(callback != null) {
                callback.onComplete(true);
            }
        });
    }

    /**
     * Same as the other overload, but the default group is optional; migrationToNewData passes
     * false because it reinserts its own groups.
     */
    public void deleteAllData(boolean addDefaultGroup, @Nullable final TaskCompleteCallback callback) {
        database.runInTransaction(() -> {
            database.clearAllTables();
            if(addDefaultGroup) {
                addDefaultGroup();
            }
            addDefaultColorSet();

            if(callback != null) {
                callback.onComplete(true);
            }
        });
    }

    /**
     * 서버에 등록되어 uid가 일치하지 않는 항목을 제외하고 데이터를 제거한다.
     */
    public void deleteAllDataWithoutNonSynced() {
        // After the DAO deletions keyed on this device's ID, the order matters: integrity repair,
        // then clearing removed rows and firebase data, then ensuring the default group, all
        // within one transaction.
        database.runInTransaction(() -> {
            database.groupDao().deleteGroupDataWithoutNonSynced(getUUID());
            database.taskDao().deleteTaskDataWithoutNonSynced(getUUID());
            database.repeatDao().deleteRepeatDataWithoutNonSynced(getUUID());
            checkDataIntegrity();
            clearFirebaseData();
            addDefaultGroup();
        });
    }

    /**
     * fb 전용 데이터 제거를 위한 것
     */
    public void deleteAllTaskAndGroup() {
        // Soft-deletes groups and tasks and restores the default group, then requests one sync at
        // the end.
        removeAllGroups();
        resetDefaultGroup();
        removeAllTasks();
        FirebaseManager.sharedInstance().syncToServer();
    }

    /**
     * 모든 그룹, Task, 반복작업을 사용 안 함 처리하고 서버와 동기화한다.
     */
    public void setNonUseAllData() {
        // Same as deleteAllTaskAndGroup plus all repeats; one sync request covers the whole batch.
        removeAllGroups();
        resetDefaultGroup();
        removeAllTasks();
        removeAllRepeats();
        FirebaseManager.sharedInstance().syncToServer();
    }

    /**
     * 모든 데이터의 createdDate, modifiedDate, ID, seq 값을 새로 설정한다.
     */
    public void migrationToNewData() {
        // Runs in one transaction: loads active groups, tasks and repeats, gives them new dates,
        // IDs and seqs in memory, wipes the tables and reinserts them. The seq starting points are
        // read before the wipe, from the current tables.
        database.runInTransaction(() -> {
            long now = nowDateTypeSeconds();

            List<Group> groupList = database.groupDao().getGroups();
            for(Group item : groupList) {
                item.setCreatedDate(now);
                item.setModifiedDate(now);
                item.setSyncDate(0);
            }
            List<Task> taskList = database.taskDao().getTasks();
            for(Task item : taskList) {
                item.setCreatedDate(now);
                item.setModifiedDate(now);
                item.setSyncDate(0);
            }
            List<Repeat> repeatList = database.repeatDao().getRepeats();
            for(Repeat item : repeatList) {
                item.setCreatedDate(now);
                item.setModifiedDate(now);
                item.setSyncDate(0);
            }

            double nextGroupSeq = maxGroupSeq();
            // IDs are a makeItemID header plus a running index, e.g. header H gives H0, H1, and so
            // on; the index restarts at 0 for tasks.
            String newGroupIDHeader = makeItemID();
            int newIDIndexer = 0;
            double nextTaskSeq = nextTaskSeq();
            String newTaskIDHeader = makeItemID();
            double nextRepeatSeq = maxRepeatSeq();

            // Each group's old ID is replaced in every task and repeat before the group itself is
            // renamed, because the matching compares against the old ID.
            for(Group item : groupList) {
                String newGroupID = newGroupIDHeader + newIDIndexer;
                for(Task task : taskList) {
                    if(task.getGroupID().equals(item.getGroupID())) {
                        task.setGroupID(newGroupID);
                    }
                }
                for(Repeat repeat : repeatList) {
                    if(repeat.getGroupID().equals(item.getGroupID())) {
                        repeat.setGroupID(newGroupID);
                    }
                }

                item.setGroupID(newGroupID);
                item.setSeq(nextGroupSeq);

                // Former default groups become ordinary groups, and a still-placeholder name is
                // swapped for the localized default name.
                if(item.getIsDefault() == 1) {
                    item.setIsDefault(0);
                    if(item.getGroupName().equals("defaultGroupName")) {
                        item.setGroupName(BaseApp.sharedInstance().getLocalizedString(R.string.group_default_name));
                    }
                }

                newIDIndexer++;
                nextGroupSeq++;
            }

            newIDIndexer = 0;
            for(Task task : taskList) {
                String newTaskID = newTaskIDHeader + newIDIndexer;
                // A repeat shares its task's itemID, so the matching repeat takes the task's new
                // ID to keep the pair linked.
                for(Repeat repeat : repeatList) {
                    if(task.getItemID().equals(repeat.getItemID())) {
                        repeat.setItemID(newTaskID);
                        break;
                    }
                }
                task.setItemID(newTaskID);
                task.setSeq(nextTaskSeq);

                newIDIndexer++;
                nextTaskSeq++;
            }
            // A repeat renamed above now has an ID absent from the table, so getRepeat returns
            // null and it keeps that ID. Only repeats with no matching task still have an ID found
            // in the table, and they get the next unused index.
            for(Repeat repeat : repeatList) {
                String newTaskID = newTaskIDHeader + newIDIndexer;
                if(database.repeatDao().getRepeat(repeat.getItemID()) != null) {
                    repeat.setItemID(newTaskID);
                    newIDIndexer++;
                }

                repeat.setSeq(nextRepeatSeq);
                nextRepeatSeq++;
            }

            deleteAllData(false, null);
            database.groupDao().insert(groupList);
            database.taskDao().insert(taskList);
            database.repeatDao().insert(repeatList);
        });
    }

    public void migrationYMDFromTargetDate() {
        // Collects mismatched rows first and closes the cursor before writing, so the cursor is
        // not open while updates run. targetDate seconds are multiplied by 1000 to get
        // milliseconds.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT t_Index, targetDate, ymd FROM tb_data WHERE isTargetDate = 1 AND useYn = 'Y'");
        Cursor cursor = database.query(query);
        ArrayList<int[]> needToUpdateList = new ArrayList<>();
        while (cursor.moveToNext()) {
            int index = cursor.getInt(0);
            long targetDate = cursor.getLong(1);
            int savedYmd = cursor.getInt(2);
            int correctYmd = DateFormatterUtil.getYyyyMMddInt(new Date(targetDate * 1000));
            if(savedYmd != correctYmd) {
                needToUpdateList.add(new int[]{index, correctYmd});
            }
        }
        cursor.close();
        if(!needToUpdateList.isEmpty()) {
            for(int[] item : needToUpdateList) {
                database.taskDao().updateYmd(item[0], item[1]);
            }
            DLog.d("migrationYMDFromTargetDate: corrected " + needToUpdateList.size() + " tasks");
        }
    }

    /**
     * task와 그룹 간 관계 설정 정리
     */
    public void checkDataIntegrity() {
        // 사용 중인 task가 있는 해제 된 그룹
        List<Group> groupNeedToUse = new ArrayList<>();
        // Any removed group that still has active tasks is reactivated and stamped for sync, so
        // those tasks stay reachable.
        SimpleSQLiteQuery groupFindStr = new SimpleSQLiteQuery("SELECT DISTINCT tb_data.groupID FROM tb_data INNER JOIN tb_group ON tb_group.groupID = tb_data.groupID WHERE tb_data.useYn='Y' AND tb_group.useYn='N'");
        Cursor cursor = database.query(groupFindStr);
        while (cursor.moveToNext()) {
            Group targetGroup = database.groupDao().getGroup(cursor.getString(0));
            if(targetGroup != null) {
                groupNeedToUse.add(targetGroup);
            }
        }
        cursor.close();

        if(groupNeedToUse.size() > 0) {
            long nowDate = nowDateTypeSeconds();
            for(Group item : groupNeedToUse) {
                item.setModifiedDate(nowDate);
                item.setSyncDate(0);
                item.setUseYn("Y");
                item.setUuid(getUUID());
            }
            database.groupDao().update(groupNeedToUse);
        }

        // 해제 된 그룹을 가리키는 반복작업
        List<String> repeatGroupID = new ArrayList<>();
        // Repeats whose group is removed or has no row at all are collected by group ID and moved
        // to the default group. The two queries cannot return the same ID, since one needs the
        // group row and the other needs it absent.
        SimpleSQLiteQuery groupFindStr1 = new SimpleSQLiteQuery("SELECT DISTINCT tb_reoccur.groupID FROM tb_reoccur INNER JOIN tb_group ON tb_group.groupID = tb_reoccur.groupID WHERE tb_reoccur.useYn='Y' AND tb_group.useYn='N'");
        Cursor cursor1 = database.query(groupFindStr1);
        while (cursor1.moveToNext()) {
            repeatGroupID.add(cursor1.getString(0));
        }
        cursor1.close();
        // 존재하지 않는 그룹을 가리키는 반복작업
        SimpleSQLiteQuery groupFindStr2 = new SimpleSQLiteQuery("SELECT DISTINCT tb_reoccur.groupID FROM tb_reoccur WHERE NOT EXISTS( SELECT 1 FROM tb_group WHERE tb_reoccur.groupID = tb_group.groupID)");
        Cursor cursor2 = database.query(groupFindStr2);
        while (cursor2.moveToNext()) {
            repeatGroupID.add(cursor2.getString(0));
        }
        cursor2.close();

        if(repeatGroupID.size() > 0) {
            long nowDate = nowDateTypeSeconds();
            for(String groupID : repeatGroupID) {
                // The active repeats are reloaded for each group ID and filtered in memory.
                List<Repeat> userRepeats = database.repeatDao().getRepeats();
                for(Repeat repeat : userRepeats) {
                    if(repeat.getGroupID().equals(groupID)) {
                        repeat.setGroupID("defaultGroupID");
                        repeat.setUuid(getUUID());
                        repeat.setModifiedDate(nowDate);
                        repeat.setSyncDate(0);
                        database.repeatDao().update(repeat);
                    }
                }
            }
        }
    }

    /**
     * 오늘 해당되는 반복작업을 Task로 추가한다.
     */
    public void checkReoccurTask() {
        // Each repeat applied today gets seq min-1, so the last one processed lands on top.
        // Reversing first means that for repeats A, B, C the processing order is C, B, A, and A
        // ends first under seq ASC, keeping getRepeats order.
        List<Repeat> targetRepeats = database.repeatDao().getRepeats();

        Collections.reverse(targetRepeats);

        // DAY_OF_WEEK values are the fixed Calendar constants in every locale; the calendar still
        // uses the default time zone.
        Calendar calendar = Calendar.getInstance(Locale.US);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so one is added to compare with the stored yearly month.
        int month = calendar.get(Calendar.MONTH) + 1;
        boolean isWeekEnd = false;
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if(dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
            isWeekEnd = true;
        }

        for(Repeat repeat : targetRepeats) {
            boolean needToMigrationSignal = false;

            // Types 1 to 6 are daily, weekdays, weekend, chosen weekdays, days of the month and
            // one date a year; any other type never adds a task.
            switch(repeat.getRepeatType()) {
                case 1:
                    // 매일
                    needToMigrationSignal = true;
                    break;
                case 2:
                    // 주중
                    if(!isWeekEnd) {
                        needToMigrationSignal = true;
                    }
                    break;
                case 3:
                    // 주말
                    if(isWeekEnd) {
                        needToMigrationSignal = true;
                    }
                    break;
                case 4:
                    // 요일 선택
                    if(checkWeekday(repeat, dayOfWeek)) {
                        needToMigrationSignal = true;
                    }
                    break;
                case 5:
                    // 월
                    for(int af : repeat.getSelectedDaysAsArray()) {
                        if(dayOfMonth == af) {
                            needToMigrationSignal = true;
                            break;
                        }
                    }
                    break;
                case 6:
                    // 연도
                    int copiedMonth = repeat.getYearlyMonth();
                    int copiedDay = repeat.getYearlyDay();
                    // A yearly repeat with month 0 or below never fires.
                    if(copiedMonth > 0) {
                        if(month == copiedMonth && dayOfMonth == copiedDay) {
                            needToMigrationSignal = true;
                        }
                    }
                    break;
                default:
                    break;
            }

            if(needToMigrationSignal) {
                // false keeps the once-per-day check, so running this again on the same day adds
                // nothing new.
                addToDataFromRepeatItem(repeat, false);
            }
        }

        // 오늘 반복일정 처리 완료를 알려준다.
        completeAddReoccurTask();
    }

    /**
     * Checks the repeat's flag for one Calendar day-of-week constant; a value outside Sunday to
     * Saturday returns false.
     */
    public final boolean checkWeekday(Repeat repeat, int wDate) {
        boolean needToMigration = false;
        switch(wDate) {
            case Calendar.SUNDAY:
                if(repeat.getIsSun() == 1) {
                    needToMigration = true;
                }
                break;
            case Calendar.MONDAY:
                if(repeat.getIsMon() == 1) {
                    needToMigration = true;
                }
                break;
            case Calendar.TUESDAY:
                if(repeat.getIsTue() == 1) {
                    needToMigration = true;
                }
                break;
            case Calendar.WEDNESDAY:
                if(repeat.getIsWed() == 1) {
                    needToMigration = true;
                }
                break;
            case Calendar.THURSDAY:
                if(repeat.getIsThu() == 1) {
                    needToMigration = true;
                }
                break;
            case Calendar.FRIDAY:
                if(repeat.getIsFri() == 1) {
                    needToMigration = true;
                }
                break;
            case Calendar.SATURDAY:
                if(repeat.getIsSat() == 1) {
                    needToMigration = true;
                }
                break;
        }
        return needToMigration;
    }

    /**
     * 반복 설정이 있는 요일(101~107), 날짜, 연간 날짜(1MMDD 형식)를 맵으로 정리해 반환한다.
     */
    public Map<String, Object> getAllRepeatDateWithWeekday() {
        // Day-of-month keys are the plain numbers as strings, and yearly keys are 100000 +
        // month*100 + day, so March 15 gives "100315". Keys only record presence; the map is
        // wrapped under "repeat_exists".
        Map<String, Object> resultMap = new HashMap<>();
        List<Repeat> dataList = database.repeatDao().getRepeats();
        Map<String, Boolean> exists = new HashMap<>();

        for(Repeat item : dataList) {
            switch (item.getRepeatType()) {
                case 1:
                    // day
                    exists.put("101", true);
                    exists.put("102", true);
                    exists.put("103", true);
                    exists.put("104", true);
                    exists.put("105", true);
                    exists.put("106", true);
                    exists.put("107", true);
                    break;
                case 2:
                    // weekdays
                    exists.put("102", true);
                    exists.put("103", true);
                    exists.put("104", true);
                    exists.put("105", true);
                    exists.put("106", true);
                    break;
                case 3:
                    // weekend
                    exists.put("101", true);
                    exists.put("107", true);
                    break;
                case 4:
                    // weekday
                    if(item.getIsSun() == 1) {
                        exists.put("101", true);
                    }
                    if(item.getIsMon() == 1) {
                        exists.put("102", true);
                    }
                    if(item.getIsTue() == 1) {
                        exists.put("103", true);
                    }
                    if(item.getIsWed() == 1) {
                        exists.put("104", true);
                    }
                    if(item.getIsThu() == 1) {
                        exists.put("105", true);
                    }
                    if(item.getIsFri() == 1) {
                        exists.put("106", true);
                    }
                    if(item.getIsSat() == 1) {
                        exists.put("107", true);
                    }
                    break;
                case 5:
                    // month
                    for(int origin : item.getSelectedDaysAsArray()) {
                        exists.put(Integer.toString(origin), true);
                    }
                    break;
                case 6:
                    // year
                    int month = item.getYearlyMonth();
                    int day = item.getYearlyDay();
                    if(month > 0) {
                        if(day > 0) {
                            String yearDate = Integer.toString(100000 + (month * 100) + day);
                            exists.put(yearDate, true);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        resultMap.put("repeat_exists", exists);

        return resultMap;
    }

    public final void completeAddReoccurTask() {
        PreferencesManager.sharedInstance().put("latestOpenDate", DateFormatterUtil.getTodayYyyyMMdd());
    }

    public boolean needToSync() {
        // Sums the three tables' counts of rows needing sync; any pending row makes this true.
        int syncCount = database.groupDao().getCountOfNeededSync()
                + database.taskDao().getCountOfNeededSync()
                + database.repeatDao().getCountOfNeededSync();
        return syncCount > 0;
    }

    /**
     * 삭제 된 모든 단위를 확인해 firebaseID 및 관련 데이터를 초기화 한다.
     */
    public void clearFirebaseData() {
        clearFirebaseData(null);
    }

    /**
     * Within one transaction, hard-deletes removed rows in each table and clears firebase info on
     * the rest, group, task and repeat in turn. The callback runs inside the transaction.
     */
    public void clearFirebaseData(@Nullable final TaskCompleteCallback callback) {
        database.runInTransaction(() -> {
            database.groupDao().deleteRemoved();
            database.groupDao().clearFirebaseInfo();
            database.taskDao().deleteRemoved();
            database.taskDao().clearFirebaseInfo();
            database.repeatDao().deleteRemoved();
            database.repeatDao().clearFirebaseInfo();

            if(callback != null) {
                callback.onComplete(true);
            }
        });
    }

    /**
     * Group, Task, Repeat를 살펴 firebaseID가 없는 data가 남아 있는지 여부를 확인한다.
     */
    public boolean existsUnTrackedData() {
        // Counts rows with a null or empty firebaseID across the three tables, ignoring guide
        // tasks; one such row is enough to return true.
        boolean hasProblem = false;

        SimpleSQLiteQuery taskQuery = new SimpleSQLiteQuery("SELECT count(t_index) FROM tb_data WHERE (firebaseID IS NULL OR firebaseID='') AND isGuide = 0");
        Cursor cursorTask = database.query(taskQuery);
        int rowCount = 0;
        if (cursorTask != null && cursorTask.moveToFirst()) {
            int modifyCount = cursorTask.getInt(0);
            rowCount = modifyCount;
        }
        cursorTask.close();

        SimpleSQLiteQuery groupQuery = new SimpleSQLiteQuery("SELECT count(t_index) FROM tb_group WHERE (firebaseID IS NULL OR firebaseID='')");
        Cursor cursorGroup = database.query(groupQuery);
        if (cursorGroup != null && cursorGroup.moveToFirst()) {
            int modifyCount = cursorGroup.getInt(0);
            rowCount += modifyCount;
        }
        cursorGroup.close();

        SimpleSQLiteQuery repeatQuery = new SimpleSQLiteQuery("SELECT count(t_index) FROM tb_reoccur WHERE (firebaseID IS NULL OR firebaseID='')");
        Cursor cursorRepeat = database.query(repeatQuery);
        if (cursorRepeat != null && cursorRepeat.moveToFirst()) {
            int modifyCount = cursorRepeat.getInt(0);
            rowCount += modifyCount;
        }
        cursorRepeat.close();

        if(rowCount > 0) {
            hasProblem = true;
        }

        return hasProblem;
    }

    public boolean checkDataExist() {
        boolean dataExists = false;

        // Adds active non-guide tasks, repeats and groups minus one for the default group. For
        // example 0 tasks, 0 repeats and 1 group give 0, and only then is the default group's name
        // compared with the placeholder. A missing default group row throws NullPointerException
        // at that step.
        SimpleSQLiteQuery taskQuery = new SimpleSQLiteQuery("SELECT count(t_index) FROM tb_data WHERE isGuide=0 AND useYn='Y'");
        Cursor taskCursor = database.query(taskQuery);

        int rowCount = 0;
        if (taskCursor != null && taskCursor.moveToFirst()) {
            rowCount = taskCursor.getInt(0);
        }
        taskCursor.close();

        rowCount += database.repeatDao().getRepeatsCount();

        // 기본 그룹을 제외한 그룹 수
        rowCount += database.groupDao().getGroupCount() - 1;

        // 다른 데이터가 없으면 기본 그룹 이름이 변경되었는지 확인한다.
        if(rowCount == 0) {
            Group defaultGroup = database.groupDao().getGroup("defaultGroupID");
            if(!defaultGroup.getGroupName().equals("defaultGroupName")) {
                rowCount++;
            }
        }

        if(rowCount > 0) {
            dataExists = true;
        }

        return dataExists;
    }

    /**
     * GROUP
     */
    public List<Map<String, Object>> getGroupsToSync() {
        // Sync payloads: each group's map comes from Group.getGroupMapForSync, in DAO order.
        List<Group> groups = database.groupDao().getGroupsToSync();
        return getMapsForGroupSync(groups);
    }
    public List<Map<String, Object>> getUnTrackedGroups() {
        List<Group> groups = database.groupDao().getUnTrackedGroups();
        return getMapsForGroupSync(groups);
    }
    public final List<Map<String, Object>> getMapsForGroupSync(List<Group> groups) {
        List<Map<String, Object>> resultList = new ArrayList<>();

        for(Group item : groups) {
            resultList.add(item.getGroupMapForSync());
        }
        return resultList;
    }
    public void updateGroupToSync(Group group, boolean needToSync) {
        group.setSyncDate(0);
        group.setUuid(getUUID());
        group.setModifiedDate(nowDateTypeSeconds());
        database.groupDao().update(group);
        if(needToSync) {
            FirebaseManager.sharedInstance().syncToServer();
        }
    }
    /**
     * fb, local의 modifiedDate 및 syncDate를 관측해
     * fb 업데이트 시 syncDate도 fb에서 제공 된 값으로 업데이트 한다.
     */
    public boolean syncGroupFromServer(List<NmGroup> groups) {
        // A local group with a newer modifiedDate is kept. If the server copy is removed, the
        // local row is restamped so it uploads again, and a missing firebaseID is adopted. Equal
        // dates copy the server's firebaseID and syncDate when syncDate differs. Older or absent
        // local rows are replaced by the server copy, e.g. local 100 against server 150. Returns
        // true only if something was inserted.
        List<Group> replaceGroups = new ArrayList<>();

        for(NmGroup item : groups) {
            Group savedGroup = database.groupDao().getGroup(item.uid);
            if(savedGroup != null) {
                if(savedGroup.getModifiedDate() > item.modified_date) {
                    boolean needUpdate = false;
                    if(item.use_yn.equalsIgnoreCase("N")) {
                        savedGroup.setSyncDate(0);
                        savedGroup.setUuid(getUUID());
                        needUpdate = true;
                    }
                    if(savedGroup.getFirebaseID() == null || savedGroup.getFirebaseID().isEmpty()) {
                        savedGroup.setFirebaseID(item.firebase_id);
                        needUpdate = true;
                    }
                    if(needUpdate) {
                        database.groupDao().update(savedGroup);
                    }
                } else if(savedGroup.getModifiedDate() == item.modified_date) {
                    if(savedGroup.getSyncDate() != item.sync_date) {
                        savedGroup.setFirebaseID(item.firebase_id);
                        savedGroup.setSyncDate(item.sync_date);
                        database.groupDao().update(savedGroup);
                    }
                } else {
                    // modifiedDate 기준 local data가 이전 데이터 인 경우
                    // 교체 대상 포함
                    replaceGroups.add(new Group(item));
                }
            } else {
                // local group이 없는 경우면 새로 추가
                replaceGroups.add(new Group(item));
            }
        }

        if(replaceGroups.size() > 0) {
            // overwrite
            database.groupDao().insert(replaceGroups);
            return true;
        } else {
            return false;
        }
    }
    /**
     * After syncing, deletes local groups, removed ones included, whose ID is not on the server
     * but whose syncDate is non-zero. Rows never synced (syncDate 0) stay so they can still
     * upload.
     */
    public void mergeGroupFromServer(List<NmGroup> serverGroups) {
        syncGroupFromServer(serverGroups);

        Set<String> serverUIDs = new HashSet<>(serverGroups.size());
        for (NmGroup item : serverGroups) {
            if (item.uid != null) {
                serverUIDs.add(item.uid);
            }
        }

        List<Group> localGroups = database.groupDao().getGroupsWithNonactive();
        for (Group localGroup : localGroups) {
            // 서버에 없고 이미 동기화 된 적이 있는 local 항목은 삭제한다.
            if (!serverUIDs.contains(localGroup.getGroupID()) && localGroup.getSyncDate() != 0) {
                database.groupDao().delete(localGroup);
            }
        }
    }

    /**
     * TASK
     */
    public List<Map<String, Object>> getTasksToSync() {
        List<Task> tasks = database.taskDao().getTasksToSync();
        return getMapsForTaskSync(tasks);
    }
    public List<Map<String, Object>> getUnTrackedTasks() {
        List<Task> tasks = database.taskDao().getUnTrackedTasks();
        return getMapsForTaskSync(tasks);
    }
    public final List<Map<String, Object>> getMapsForTaskSync(List<Task> tasks) {
        List<Map<String, Object>> resultList = new ArrayList<>();

        for(Task item : tasks) {
            resultList.add(item.getTaskMapForSync());
        }
        return resultList;
    }
    /**
     * A newer local task is kept. If it is active but the server copy is removed, its group is
     * reactivated and stamped so it is not left hidden, and a missing firebaseID is adopted. Equal
     * modifiedDate and syncDate mean no change. Every other case, including equal dates with a
     * different syncDate, takes the server copy.
     */
    public boolean syncTaskFromServer(List<NmTask> tasks) {
        List<Task> replaceTask = new ArrayList<>();

        for(NmTask item : tasks) {
            Task savedTask = database.taskDao().getTask(item.uid);
            if(savedTask != null) {
                if(savedTask.getModifiedDate() > item.modified_date) {
                    boolean needUpdate = false;
                    if(savedTask.getUseYn().equalsIgnoreCase("Y")) {
                        if(item.use_yn.equalsIgnoreCase("N")) {
                            Group groupOfTask = database.groupDao().getGroup(savedTask.getGroupID());
                            // A task whose group has no row makes groupOfTask null, and this call
                            // then throws NullPointerException.
                            if(groupOfTask.getUseYn().equalsIgnoreCase("N")) {
                                groupOfTask.setUseYn("Y");
                                groupOfTask.setModifiedDate(nowDateTypeSeconds());
                                groupOfTask.setSyncDate(0);
                                groupOfTask.setUuid(getUUID());
                                database.groupDao().update(groupOfTask);
                            }
                        }
                    }
                    if(savedTask.getFirebaseID() == null || savedTask.getFirebaseID().isEmpty()) {
                        savedTask.setFirebaseID(item.firebase_id);
                        needUpdate = true;
                    }
                    if(needUpdate) {
                        database.taskDao().update(savedTask);
                    }
                    continue;
                }
                if(savedTask.getModifiedDate() == item.modified_date && savedTask.getSyncDate() == item.sync_date) {
                    continue;
                }
            }
            // seq가 0.1인 항목은 새 seq를 부여한다.
            if(item.seq == 0.1) {
                item.seq = nextTaskSeq();
                item.sync_date = 0;
                item.modified_date = nowDateTypeSeconds();
                item.uuid = getUUID();
            }
            replaceTask.add(new Task(item));
        }

        if(replaceTask.size() > 0) {
            database.taskDao().insert(replaceTask);
            return true;
        } else {
            return false;
        }
    }
    /**
     * Same pruning rule as mergeGroupFromServer, applied to tasks including removed ones.
     */
    public void mergeTaskFromServer(List<NmTask> serverTasks) {
        syncTaskFromServer(serverTasks);

        Set<String> serverUIDs = new HashSet<>(serverTasks.size());
        for (NmTask item : serverTasks) {
            if (item.uid != null) {
                serverUIDs.add(item.uid);
            }
        }

        List<Task> localTasks = database.taskDao().getTasksWithNonActive();
        for (Task localTask : localTasks) {
            if (!serverUIDs.contains(localTask.getItemID()) && localTask.getSyncDate() != 0) {
                database.taskDao().delete(localTask);
            }
        }
    }
    /**
     * alarm sync 표시를 해제한다.
     */
    public void updateCompleteAlarmSync(String itemID) {
        // Clears the alarm-sync flag on the task so it is no longer pending.
        database.taskDao().setAlarmSync(0, itemID);
    }

    /**
     * REPEAT
     */
    public List<Map<String, Object>> getRepeatsToSync() {
        // Repeat counterparts of the group payload builders.
        List<Repeat> repeats = database.repeatDao().getRepeatsToSync();
        return getMapsForRepeatSync(repeats);
    }
    public List<Map<String, Object>> getUnTrackedRepeats() {
        List<Repeat> repeats = database.repeatDao().getUnTrackedRepeats();
        return getMapsForRepeatSync(repeats);
    }
    public final List<Map<String, Object>> getMapsForRepeatSync(List<Repeat> repeats) {
        List<Map<String, Object>> resultList = new ArrayList<>();

        for(Repeat item : repeats) {
            resultList.add(item.getRepeatMapForSync());
        }
        return resultList;
    }
    /**
     * Same three-way comparison as syncGroupFromServer, without the special handling of a server
     * copy that is removed.
     */
    public boolean syncRepeatFromServer(List<NmRepeat> repeats) {
        List<Repeat> replaceRepeat = new ArrayList<>();

        for(NmRepeat item : repeats) {
            Repeat savedRepeat = database.repeatDao().getRepeat(item.uid);
            if(savedRepeat != null) {
                if(savedRepeat.getModifiedDate() > item.modified_date) {
                    boolean needUpdate = false;
                    if(savedRepeat.getFirebaseID() == null || savedRepeat.getFirebaseID().isEmpty()) {
                        savedRepeat.setFirebaseID(item.firebase_id);
                        needUpdate = true;
                    }
                    if(needUpdate) {
                        database.repeatDao().update(savedRepeat);
                    }
                } else if(savedRepeat.getModifiedDate() == item.modified_date) {
                    if(savedRepeat.getSyncDate() != item.sync_date) {
                        savedRepeat.setFirebaseID(item.firebase_id);
                        savedRepeat.setSyncDate(item.sync_date);
                        database.repeatDao().update(savedRepeat);
                    }
                } else {
                    // modifiedDate 기준 local data가 이전 데이터 인 경우
                    // 교체 대상 포함
                    replaceRepeat.add(new Repeat(item));
                }
            } else {
                // local repeat이 없는 경우면 새로 추가
                replaceRepeat.add(new Repeat(item));
            }
        }

        if(replaceRepeat.size() > 0) {
            // overwrite
            database.repeatDao().insert(replaceRepeat);
            return true;
        } else {
            return false;
        }
    }
    /**
     * Same pruning rule as the group and task merges.
     */
    public void mergeRepeatFromServer(List<NmRepeat> serverRepeats) {
        syncRepeatFromServer(serverRepeats);

        Set<String> serverUIDs = new HashSet<>(serverRepeats.size());
        for (NmRepeat item : serverRepeats) {
            if (item.uid != null) {
                serverUIDs.add(item.uid);
            }
        }

        List<Repeat> localRepeats = database.repeatDao().getRepeatsWithNonactive();
        for (Repeat itemTarget : localRepeats) {
            if (!serverUIDs.contains(itemTarget.getItemID()) && itemTarget.getSyncDate() != 0) {
                database.repeatDao().delete(itemTarget);
            }
        }
    }
    /**
     * Color
     */
    public void updateColorToSync(Color color, boolean needToSync) {
        // Writes the color as given with no stamping; sync is requested only when asked.
        database.colorDao().update(color);
        if(needToSync) {
            FirebaseManager.sharedInstance().syncToServer();
        }
    }

    /**
     * The local synthetic groups shadow the fields, so widget counts never touch the shared
     * instances. Stored group counts come from one grouped query, and groups absent from it get 0.
     * Final order: all, overdue, today, tomorrow, colored, then the stored widget groups.
     */
    public List<Group> getWidgetGroups() {
        List<Group> userGroups = database.groupDao().getWidgetGroups();

        long beginOfToday = DateUtils.getTimeAtStartOfTodayInSeconds();
        long beginOfTomorrow = DateUtils.getTimeAtStartOfTomorrowInSeconds();
        long beginOfDayAfterTomorrow = DateUtils.getTimeAtStartOfDayAfterTomorrowInSeconds();

        // 위젯용 기본 그룹을 구성한다.
        Group todayGroup = new Group();
        todayGroup.group_type = Group.GROUP_TYPE.GROUP_TYPE_TODAY;
        todayGroup.setGroupID("GROUP_ID_TODAY");
        todayGroup.setGroupName(BaseApp.sharedInstance().getLocalizedString(R.string.group_today_name));
        todayGroup.taskCount = database.taskDao().getTaskCountOfTodayGroupForWidget(beginOfToday, beginOfTomorrow - 1);
        Group tomorrowGroup = new Group();
        tomorrowGroup.group_type = Group.GROUP_TYPE.GROUP_TYPE_TOMORROW;
        tomorrowGroup.setGroupID("GROUP_ID_TOMORROW");
        tomorrowGroup.setGroupName(BaseApp.sharedInstance().getLocalizedString(R.string.group_tomorrow_name));
        tomorrowGroup.taskCount = database.taskDao().getTaskCountOfTodayGroupForWidget(beginOfTomorrow, beginOfDayAfterTomorrow - 1);
        Group coloredGroup = new Group();
        coloredGroup.setGroupID("GROUP_ID_COLOR");
        coloredGroup.group_type = Group.GROUP_TYPE.GROUP_TYPE_COLOR;
        coloredGroup.setGroupName(BaseApp.sharedInstance().getLocalizedString(R.string.group_colored_name));
        coloredGroup.taskCount = database.taskDao().getTaskCountOfColoredTask();
        Group allGroup = new Group();
        allGroup.setGroupID("GROUP_ID_ALL");
        allGroup.group_type = Group.GROUP_TYPE.GROUP_TYPE_ALL;
        allGroup.setGroupName(BaseApp.sharedInstance().getLocalizedString(R.string.group_all_name));
        allGroup.taskCount = database.taskDao().getTaskCountOfAllGroupForWidget();

        List<GroupTaskCount> countList = database.taskDao().getTaskCountByGroupForWidget();
        Map<String, Integer> countMap = new HashMap<>();
        for (GroupTaskCount item : countList) {
            countMap.put(item.groupID, item.taskCount);
        }
        for (Group item : userGroups) {
            String itemID = item.getGroupID();
            Integer taskCount = countMap.get(itemID);
            if (taskCount != null) {
                item.taskCount = taskCount;
            } else {
                item.taskCount = 0;
            }
        }

        Group overdueGroup = new Group();
        overdueGroup.group_type = Group.GROUP_TYPE.GROUP_TYPE_OVERDUE;
        overdueGroup.setGroupID("GROUP_ID_OVERDUE");
        overdueGroup.setGroupName(BaseApp.sharedInstance().getLocalizedString(R.string.group_overdue_name));
        overdueGroup.taskCount = database.taskDao().getTaskCountOfOverdueGroupForWidget(beginOfToday);

        userGroups.add(0, coloredGroup);
        userGroups.add(0, tomorrowGroup);
        userGroups.add(0, todayGroup);
        userGroups.add(0, overdueGroup);
        userGroups.add(0, allGroup);

        return userGroups;
    }

    /**
     * Builds one synthetic group with its widget count, or loads a stored group typed as content.
     * Returns null for an unknown ID.
     */
    public Group getWidgetGroupById(String groupId) {
        Group result = null;

        long beginOfToday = DateUtils.getTimeAtStartOfTodayInSeconds();
        long beginOfTomorrow = DateUtils.getTimeAtStartOfTomorrowInSeconds();
        long beginOfDayAfterTomorrow = DateUtils.getTimeAtStartOfDayAfterTomorrowInSeconds();

        switch (groupId) {
            case "GROUP_ID_COLOR":
                result = new Group();
                result.group_type = Group.GROUP_TYPE.GROUP_TYPE_COLOR;
                result.setGroupID(groupId);
                result.setGroupName(BaseApp.sharedInstance().getLocalizedString(R.string.group_colored_name));
                result.taskCount = database.taskDao().getTaskCountOfColoredTask();
                break;
            case "GROUP_ID_TODAY":
                result = new Group();
                result.group_type = Group.GROUP_TYPE.GROUP_TYPE_TODAY;
                result.setGroupID(groupId);
                result.setGroupName(BaseApp.sharedInstance().getLocalizedString(R.string.group_today_name));
                result.taskCount = database.taskDao().getTaskCountOfTodayGroupForWidget(beginOfToday, beginOfTomorrow - 1);
                break;
            case "GROUP_ID_ALL":
                result = new Group();
                result.group_type = Group.GROUP_TYPE.GROUP_TYPE_ALL;
                result.setGroupID(groupId);
                result.setGroupName(BaseApp.sharedInstance().getLocalizedString(R.string.group_all_name));
                result.taskCount = database.taskDao().getTaskCountOfAllGroupForWidget();
                break;
            case "GROUP_ID_TOMORROW":
                result = new Group();
                result.group_type = Group.GROUP_TYPE.GROUP_TYPE_TOMORROW;
                result.setGroupID(groupId);
                result.setGroupName(BaseApp.sharedInstance().getLocalizedString(R.string.group_tomorrow_name));
                result.taskCount = database.taskDao().getTaskCountOfTodayGroupForWidget(beginOfTomorrow, beginOfDayAfterTomorrow - 1);
                break;
            case "GROUP_ID_OVERDUE":
                result = new Group();
                result.group_type = Group.GROUP_TYPE.GROUP_TYPE_OVERDUE;
                result.setGroupID(groupId);
                result.setGroupName(BaseApp.sharedInstance().getLocalizedString(R.string.group_overdue_name));
                result.taskCount = database.taskDao().getTaskCountOfOverdueGroupForWidget(beginOfToday);
                break;
            default:
                Group baseGroup = getGroup(groupId);
                if (baseGroup != null) {
                    baseGroup.group_type = Group.GROUP_TYPE.GROUP_TYPE_CONTENT;
                    baseGroup.taskCount = database.taskDao().getTaskCountOfGroupForWidget(groupId);

                    result = baseGroup;
                }
                break;
        }

        return result;
    }

    public List<Task> getTasksForWidget(String groupId, int hideDoneTaskOption) {
        // null and GROUP_ID_ALL both become an empty ID, which selects every widget-enabled group.
        String loadedGroupId = groupId;
        if (groupId == null) {
            loadedGroupId = "";
        } else if (groupId.equals("GROUP_ID_ALL")) {
            loadedGroupId = "";
        }

        List<Object> bindArgs = new ArrayList<>();
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT tb_data.*, tb_color.colorSort as tbColorsort")
                .append(" ")
                .append("FROM tb_data");
        // Inner joins on both tables, so tasks without a matching group or color row never reach
        // the widget.
        queryBuilder.append(" ")
                .append("INNER JOIN tb_group ON tb_group.groupID = tb_data.groupID")
                .append(" ")
                .append("INNER JOIN tb_color ON tb_data.color = tb_color.color")
                .append(" ");

        // add GroupID on the WHERE statement
        if (loadedGroupId.isEmpty()) {
            queryBuilder.append("WHERE tb_group.useYn='Y' AND tb_group.showWidget=1 AND tb_data.isGuide=0 AND tb_data.useYn='Y'");
        } else {
            if (loadedGroupId.equals("GROUP_ID_OVERDUE")) {
                long beginDate = DateUtils.getTimeAtStartOfTodayInSeconds();
                queryBuilder.append("WHERE tb_group.showWidget=1 AND tb_data.isGuide=0 AND tb_data.useYn='Y' AND tb_data.isTargetDate=1 AND tb_data.isComplete=0 AND");
                queryBuilder.append(" tb_data.targetDate < ");
                queryBuilder.append(beginDate);
            } else if (loadedGroupId.equals("GROUP_ID_TODAY")) {
                long beginDate = DateUtils.getTimeAtStartOfTodayInSeconds();
                long endDate = DateUtils.getTimeAtStartOfTomorrowInSeconds();

                queryBuilder.append("WHERE tb_group.showWidget=1 AND tb_data.isGuide=0 AND tb_data.useYn='Y' AND tb_data.isTargetDate=1 AND");
                queryBuilder.append(" tb_data.targetDate BETWEEN ");
                queryBuilder.append(beginDate);
                queryBuilder.append(" AND ");
                queryBuilder.append(endDate - 1);
            } else if (loadedGroupId.equals("GROUP_ID_TOMORROW")) {
                long beginDate = DateUtils.getTimeAtStartOfTomorrowInSeconds();
                long endDate = DateUtils.getTimeAtStartOfDayAfterTomorrowInSeconds();

                queryBuilder.append("WHERE tb_group.showWidget=1 AND tb_data.isGuide=0 AND tb_data.useYn='Y' AND tb_data.isTargetDate=1 AND");
                queryBuilder.append(" tb_data.targetDate BETWEEN ");
                queryBuilder.append(beginDate);
                queryBuilder.append(" AND ");
                queryBuilder.append(endDate - 1);
            } else if (loadedGroupId.equals("GROUP_ID_COLOR")) {
                // Color view: every task whose color value is not 8.
                queryBuilder.append("WHERE tb_group.showWidget=1 AND tb_data.isGuide=0 AND tb_data.useYn='Y' AND tb_data.color!=8");
            } else {
                queryBuilder.append("WHERE tb_group.groupID = ? AND tb_group.showWidget=1 AND tb_data.isGuide=0 AND tb_data.useYn='Y'");
                bindArgs.add(loadedGroupId);
            }
        }

        // Any non-zero option hides completed tasks; the value 2 also re-adds the most recently
        // completed one below.
        if (hideDoneTaskOption != 0) {
            queryBuilder.append(" AND tb_data.isComplete=0");
        }

        // Widget order is the list sort string plus itemText as a last key.
        queryBuilder.append(" ").append("ORDER BY ").append(getSortOrderStr()).append(", itemText ASC");

        List<Task> resultList = database.taskDao().getTaskForWidget(new SimpleSQLiteQuery(queryBuilder.toString(), bindArgs.toArray()));

        // 옵션 2인 경우 최근 완료된 작업을 상단에 배치한다.
        if (hideDoneTaskOption == 2) {
            String lastDoneID = prefManager.getString("lastDoneID");
            if (lastDoneID != null && !lastDoneID.isEmpty()) {
                Task lastDoneTask = getTask(lastDoneID);
                if (lastDoneTask != null) {
                    if(ynToInt(lastDoneTask.getUseYn()) == 1) {
                        boolean isGroupMatch = loadedGroupId.equals(lastDoneTask.getGroupID());
                        boolean isOverDueMatch = loadedGroupId.equals("GROUP_ID_OVERDUE")
                                && lastDoneTask.getIsTargetDate() == 1
                                && lastDoneTask.getTargetDate() < DateUtils.getTimeAtStartOfTodayInSeconds();
                        boolean isTodayMatch = loadedGroupId.equals("GROUP_ID_TODAY") && DateUtils.isTodayDate(new Date(lastDoneTask.getTargetDate() * 1000L));
                        boolean isTomorrowMatch = loadedGroupId.equals("GROUP_ID_TOMORROW") && DateUtils.isTomorrowDate(new Date(lastDoneTask.getTargetDate() * 1000L));
                        boolean isColorMatch = loadedGroupId.equals("GROUP_ID_COLOR") && lastDoneTask.getColor() != 8;
                        boolean isAllGroup = loadedGroupId.isEmpty();

                        for (Task item : resultList) {
                            // 이미 목록에 포함되어 있으면 그대로 반환한다.
                            if (item.getItemID().equals(lastDoneID)) {
                                return resultList;
                            }
                        }
                        if (isGroupMatch
                                || isOverDueMatch
                                || isTodayMatch
                                || isTomorrowMatch
                                || isColorMatch
                                || isAllGroup) {
                            resultList.add(0, lastDoneTask);
                        }
                    }
                }
            }
        }
        return resultList;
    }

    public int getTaskCountForWidget(String groupId) {
        // GROUP_ID_ALL uses the all-groups count; any other ID, synthetic ones included, is passed
        // to the per-group count as is.
        int count = 0;
        if (groupId.equals("GROUP_ID_ALL")) {
            count = database.taskDao().getTaskCountOfAllGroupForWidget();
        } else {
            count = database.taskDao().getTaskCountOfGroupForWidget(groupId);
        }
        return count;
    }

    /**
     * onDataLoaded receives the LiveData as an Object, so the receiver casts it to the list type
     * it expects.
     */
    public interface DataLoadCallback {
        void onDataLoaded(Object data);

        void onDataNotAvailable();
    }

    /**
     * Used by the bulk delete and clear methods; it fires inside their transactions and is always
     * passed true.
     */
    public interface TaskCompleteCallback {
        void onComplete(boolean success);
    }
}
