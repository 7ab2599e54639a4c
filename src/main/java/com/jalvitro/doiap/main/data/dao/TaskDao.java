/*
 * Room data-access interface over the tb_data task table, joining tb_group for the per-group
 * widget and badge filters. Rows are soft-deleted: the remove updates set useYn to 'N' and stamp
 * modifiedDate and uuid, most reads keep only useYn = 'Y', getTrashTasks reads the removed rows
 * and deleteRemoved purges them. Sync state lives in syncDate and firebaseID, so any write that
 * resets syncDate to 0 makes those rows reappear in getTasksToSync and getCountOfNeededSync. Alarm
 * state lives in isPush, pushDate and alarmSync, and each alarm-clearing update also sets
 * alarmSync to 1.
 */
package com.jalvitro.doiap.main.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.jalvitro.doiap.main.data.entity.GroupTaskCount;
import com.jalvitro.doiap.main.data.entity.Task;

import java.util.List;

@Dao
public interface TaskDao extends BaseDao<Task> {

    @Query("select * from tb_data where groupID = :groupID")
    List<Task> getTasksInGroup(String groupID);

    /**
     * Counts only open (isComplete = 0), non-removed tasks, while the next query also counts
     * completed ones, so their difference is the group's completed count.
     */
    @Query("select count(t_Index) from tb_data where groupID = :groupID and isComplete = 0 and useYn = 'Y'")
    int getTaskCountInGroup(String groupID);

    @Query("select count(t_Index) from tb_data where groupID = :groupID and useYn = 'Y'")
    int getTaskCountInGroupWithComplete(String groupID);

    /**
     * Widget rows come only from groups with showWidget = 1 that are not removed, and guide tasks
     * are left out; groups with no open tasks produce no row at all rather than a zero.
     */
    @Query("select tb_data.groupID  as groupID, count(tb_data.t_Index) as taskCount " +
            "from tb_data inner join tb_group on tb_group.groupID = tb_data.groupID " +
            "where tb_group.showWidget = 1 and tb_group.useYn = 'Y' " +
            "and tb_data.isGuide = 0 and tb_data.useYn = 'Y' and tb_data.isComplete = 0 group by tb_data.groupID")
    List<GroupTaskCount> getTaskCountByGroupForWidget();

    @Query("select count(t_Index) from tb_data where isComplete = 0 and useYn = 'Y'")
    int getTaskCount();

    @Query("select count(t_Index) from tb_data where isComplete = 1 and useYn = 'Y'")
    int getCompleteTaskCount();

    @Query("select count(tb_data.t_Index) from tb_data " +
            "inner join tb_group on tb_group.groupID = tb_data.groupID " +
            "where tb_group.groupID =:groupID and tb_group.showWidget = 1 and tb_group.useYn = 'Y' " +
            "and tb_data.isGuide = 0 " +
            "and tb_data.useYn = 'Y' and tb_data.isComplete = 0")
    int getTaskCountOfGroupForWidget(String groupID);

    /**
     * Color 8 is the value Color.getNoneColor uses, so this counts open widget tasks that have a
     * real color set.
     */
    @Query("select count(tb_data.t_Index) from tb_data " +
            "inner join tb_group on tb_group.groupID = tb_data.groupID " +
            "where tb_group.showWidget = 1 and tb_group.useYn = 'Y' and tb_data.color != 8 " +
            "and tb_data.isGuide = 0 " +
            "and tb_data.useYn = 'Y' and tb_data.isComplete = 0")
    int getTaskCountOfColoredTask();

    @Query("select count(tb_data.t_Index) from tb_data " +
            "inner join tb_group on tb_group.groupID = tb_data.groupID " +
            "where tb_group.showWidget = 1 and tb_group.useYn = 'Y' " +
            "and tb_data.isGuide = 0 " +
            "and tb_data.useYn = 'Y' and tb_data.isComplete = 0")
    int getTaskCountOfAllGroupForWidget();

    /**
     * BETWEEN includes both ends, so the caller's end bound must be the last instant of the day,
     * not the next midnight.
     */
    @Query("select count(tb_data.t_Index) from tb_data " +
            "inner join tb_group on tb_group.groupID = tb_data.groupID " +
            "where tb_group.showWidget = 1 and tb_group.useYn = 'Y' " +
            "and tb_data.isGuide = 0 and tb_data.targetDate between :start and :end" +
            " and tb_data.useYn = 'Y' and tb_data.isComplete = 0")
    int getTaskCountOfTodayGroupForWidget(long start, long end);

    /**
     * Tasks without a target date (isTargetDate = 0) are never overdue here, whatever their stored
     * targetDate.
     */
    @Query("select count(tb_data.t_Index) from tb_data " +
            "inner join tb_group on tb_group.groupID = tb_data.groupID " +
            "where tb_group.showWidget = 1 and tb_group.useYn = 'Y' " +
            "and tb_data.isGuide = 0 and tb_data.isTargetDate = 1 and tb_data.targetDate < :todayMidnight " +
            "and tb_data.useYn = 'Y' and tb_data.isComplete = 0")
    int getTaskCountOfOverdueGroupForWidget(long todayMidnight);

    /**
     * The SQL is built by the caller at runtime, so Room cannot check it; the caller's columns
     * must map onto Task.
     */
    @RawQuery(observedEntities = Task.class)
    List<Task> getTaskForWidget(SupportSQLiteQuery query);

    @Query("select * from tb_data where useYn = 'Y' order by seq")
    List<Task> getTasks();

    @Query("select tb_data.* from tb_data inner join tb_group on tb_group.groupID = tb_data.groupID " +
            "WHERE tb_group.showBadge=1 " +
            "AND tb_data.useYn='Y' AND tb_data.isGuide=0")
    List<Task> getBadgeTasks();

    @Query("select * from tb_data where useYn = 'Y' and isComplete = 1")
    List<Task> getCompleteTasks();

    @Query("select count(tb_data.t_Index) from tb_data inner join tb_group on tb_group.groupID = tb_data.groupID " +
            "WHERE tb_group.showBadge=1 " +
            "AND tb_data.useYn='Y' AND tb_data.isGuide=0 ")
    int getBadgeTaskCount();

    @Query("select count(t_index) from tb_data where isComplete = 0 and useYn = 'Y' and targetDate between :startTime and :endTime")
    int getTodayTaskCount(long startTime, long endTime);

    /**
     * Same SQL as getTodayTaskCount; only the caller's time window picks tomorrow.
     */
    @Query("select count(t_index) from tb_data where isComplete = 0 and useYn = 'Y' and targetDate between :startTime and :endTime")
    int getTomorrowTaskCount(long startTime, long endTime);

    @Query("select max(seq) from tb_data")
    double getMaxSeq();

    @Query("select min(seq) from tb_data")
    double getMinSeq();

    @Query("select max(t_Index) from tb_data")
    int getMaxIndex();

    @Query("update tb_data set ymd = :ymd where t_Index = :index")
    int updateYmd(int ymd, int index);

    /**
     * Removed tasks lose their alarm, and alarmSync = 1 marks them so needAlarmSync reports that
     * the scheduled alarm must be cancelled.
     */
    @Query("update tb_data set isPush = 0, pushDate = 0, alarmSync = 1 where isPush = 1 and useYn = 'N'")
    int setAlarmOffRemovedTasks();

    /**
     * Example: with now = 1000, a task whose pushDate is 900 is switched off, one at 1000 is kept.
     */
    @Query("update tb_data set isPush = 0, pushDate = 0, alarmSync = 1 where isPush = 1 and pushDate < :now")
    int setAlarmOffOutdatedTasks(double now);

    /**
     * Only rows that already have a firebaseID are marked removed, so tasks never uploaded stay
     * active.
     */
    @Query("update tb_data set useYn = 'N', uuid = :uuid where isGuide = 0 and firebaseID is not null and firebaseID != ''")
    int deleteTaskDataWithoutNonSynced(String uuid);

    @Query("select * from tb_data where isGuide = 0")
    List<Task> getTasksWithNonActive();

    @Query("delete from tb_data where useYn = 'N'")
    int deleteRemoved();

    @Query("select * from tb_data where useYn = 'Y' and isPush = 1")
    List<Task> getOnlyTasksWithAlarmOn();

    /**
     * Resetting syncDate to 0 queues every moved non-guide task for the next upload.
     */
    @Query("update tb_data set groupID = :to, modifiedDate = :modifiedDate, uuid = :uuid, syncDate = 0 where groupID = :from and isGuide = 0")
    int moveGroup(String to, String from, double modifiedDate, String uuid);

    @Query("select count(t_Index) from tb_data where isComplete = 0 and useYn = 'Y' and isTargetDate = 1 and targetDate < :todayMidnight")
    int getOverdueTaskCount(long todayMidnight);

    @Query("select * from tb_data where itemID = :itemID")
    Task getTask(String itemID);

    @Query("update tb_data set modifiedDate = :modifiedDate, uuid = :uuid, syncDate = 0, useYn = 'N' where useYn = 'Y' and groupID = :groupId")
    int removeTasksInGoup(double modifiedDate, String uuid, String groupId);

    @Query("update tb_data set modifiedDate = :modifiedDate, uuid = :uuid, syncDate = 0, useYn = 'N' where useYn = 'Y' and isComplete = 1")
    int removeCompleteTasks(double modifiedDate, String uuid);

    @Query("update tb_data set modifiedDate = :modifiedDate, uuid = :uuid, syncDate = 0, useYn = 'N' where useYn = 'Y'")
    int removeAllTasks(double modifiedDate, String uuid);


    /**
     * observedEntities tells Room to re-run the raw query and emit a new list whenever tb_data
     * changes.
     */
    @RawQuery(observedEntities = Task.class)
    LiveData<List<Task>> getVisibleTasks(SupportSQLiteQuery query);

    /**
     * Removed tasks whose modifiedDate is at or after the threshold, newest first.
     */
    @Query("select * from tb_data where useYn = 'N' and modifiedDate >= :threshold order by modifiedDate desc")
    LiveData<List<Task>> getTrashTasks(int threshold);

    @Query("select alarmSync from tb_data where itemID = :itemID")
    int needAlarmSync(String itemID);

    @Query("update tb_data set alarmSync = :alarmSync where itemID = :itemID")
    int setAlarmSync(int alarmSync, String itemID);

    @Query("update tb_data set alarmSync = 1 where itemID = :itemID")
    int setNeedAlarmSync(String itemID);

    /**
     * After this every non-guide row matches getTasksToSync and getUnTrackedTasks again.
     */
    @Query("update tb_data set firebaseID = NULL, syncDate = 0")
    int clearFirebaseInfo();

    /**
     * Upload work is capped at 1000 rows per call; getCountOfNeededSync uses the same filter
     * without the cap, so a caller can tell whether more batches remain.
     */
    @Query("select * from tb_data where (syncDate = 0 or firebaseID is null or firebaseID = '') and isGuide = 0 limit 1000")
    List<Task> getTasksToSync();

    @Query("select count(t_index) from tb_data where (syncDate = 0 or firebaseID is null or firebaseID = '') and isGuide = 0")
    int getCountOfNeededSync();

    @RawQuery(observedEntities = Task.class)
    List<Task> getSearchedTasks(SupportSQLiteQuery query);

    /**
     * Unlike getTasksToSync, rows that have a firebaseID but syncDate 0 are not included.
     */
    @Query("select * from tb_data where (firebaseID is null or firebaseID = '') and isGuide = 0")
    List<Task> getUnTrackedTasks();
}
