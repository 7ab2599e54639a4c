/*
 * Implements TaskDao over the tb_data table of a Room database, joining tb_group for the badge and
 * widget counts. Writes go through three entity adapters (insert-or-replace, delete by t_Index,
 * update by t_Index) or through reusable SharedSQLiteStatement updates set up in the constructor,
 * and each of these writes runs in its own transaction. Fixed-SQL reads take a pooled
 * RoomSQLiteQuery, bind its arguments, walk a Cursor to rebuild Task objects column by column,
 * then close the cursor and return the query to the pool. Removal is mostly a flag: useYn 'N'
 * keeps a row readable as trash until deleteRemoved erases it, while syncDate 0 or an empty
 * firebaseID puts a row in the sync queries. Two methods return LiveData that re-runs its query
 * whenever tb_data changes.
 */
package com.jalvitro.doiap.main.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvitro.doiap.main.data.entity.GroupTaskCount;
import com.jalvitro.doiap.main.data.entity.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDao_Impl implements TaskDao {
  // Database that every adapter, shared statement and query in the class runs against. It also
  // supplies the transaction calls used by the writes and the invalidation tracker behind both
  // LiveData results.
  public final RoomDatabase __db;

  // Binds all 28 Task fields into the INSERT OR REPLACE statement. All three insert overloads
  // share it, so a change to the column list has to be made here once.
  public final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  // Deletes by t_Index alone, so which row goes depends only on the index of the Task passed in,
  // not on its other fields.
  public final EntityDeletionOrUpdateAdapter<Task> __deletionAdapterOfTask;

  // Rewrites every column of the row whose t_Index equals the Task's own index. A Task with no
  // matching row changes nothing and adds 0 to the returned count.
  public final EntityDeletionOrUpdateAdapter<Task> __updateAdapterOfTask;

  // Sets alarmSync to 1 for one itemID. Backs setNeedAlarmSync, and its result can be read back
  // through needAlarmSync.
  public final SharedSQLiteStatement __preparedStmtOfSetNeedAlarmSync;

  // Writes a caller-chosen alarmSync value for one itemID. It is the general form of the statement
  // above.
  public final SharedSQLiteStatement __preparedStmtOfSetAlarmSync;

  // Turns alarms off on rows already flagged as removed. Backs setAlarmOffRemovedTasks.
  public final SharedSQLiteStatement __preparedStmtOfSetAlarmOffRemovedTasks;

  // Turns alarms off on rows whose pushDate is earlier than a bound time. Backs
  // setAlarmOffOutdatedTasks.
  public final SharedSQLiteStatement __preparedStmtOfSetAlarmOffOutdatedTasks;

  // Moves the non-guide rows of one group into another and marks them for sync. Backs moveGroup.
  public final SharedSQLiteStatement __preparedStmtOfMoveGroup;

  // Flags every active row as removed with one modifiedDate and uuid. Backs removeAllTasks.
  public final SharedSQLiteStatement __preparedStmtOfRemoveAllTasks;

  // Same soft removal as the statement above, limited to one groupID. Backs removeTasksInGoup.
  public final SharedSQLiteStatement __preparedStmtOfRemoveTasksInGoup;

  // Same soft removal, limited to completed rows. Backs removeCompleteTasks.
  public final SharedSQLiteStatement __preparedStmtOfRemoveCompleteTasks;

  // Flags as removed the non-guide rows that carry a non-empty firebaseID. Backs
  // deleteTaskDataWithoutNonSynced.
  public final SharedSQLiteStatement __preparedStmtOfDeleteTaskDataWithoutNonSynced;

  // Rewrites only the ymd column of one row chosen by t_Index. Backs updateYmd.
  public final SharedSQLiteStatement __preparedStmtOfUpdateYmd;

  // The one statement here that erases rows: every row with useYn 'N'. Backs deleteRemoved.
  public final SharedSQLiteStatement __preparedStmtOfDeleteRemoved;

  // Clears firebaseID and syncDate on the whole table. Backs clearFirebaseInfo.
  public final SharedSQLiteStatement __preparedStmtOfClearFirebaseInfo;

  // Builds every adapter and shared statement against the one database passed in. Each SQL string
  // is compiled only when its statement is first acquired, so construction does no database work.
  public TaskDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an index of 0 into NULL, so a Task whose index is 0 is written with
        // NULL in t_Index instead of 0. OR REPLACE makes a uniqueness conflict delete the existing
        // row and insert this one in its place, so re-inserting a Task with an index already in
        // use overwrites that row and does not throw.
        return "INSERT OR REPLACE INTO `tb_data` (`t_Index`,`uuid`,`itemID`,`itemText`,`isTargetDate`,`targetDate`,`color`,`colorSort`,`isComplete`,`isTop`,`isPush`,`pushDate`,`lineType`,`createdDate`,`modifiedDate`,`completedDate`,`seq`,`version`,`ymd`,`isReoccur`,`groupID`,`isGuide`,`firebaseID`,`syncDate`,`useYn`,`repeatCycle`,`alarmSync`,`recurringModifiedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Task value) {
        // Slot 1 feeds the nullif in the SQL. Binding an index of 0 here is therefore what yields
        // NULL in the stored row.
        stmt.bindLong(1, value.getIndex());
        // Each String field is checked first because bindString does not take null. A null uuid,
        // itemID, itemText, groupID, firebaseID or useYn is bound as SQL NULL.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getItemID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemID());
        }
        if (value.getItemText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemText());
        }
        // Int and long fields are bound directly with bindLong. The numeric fields have no null
        // branch because their getters return primitives.
        stmt.bindLong(5, value.getIsTargetDate());
        stmt.bindLong(6, value.getTargetDate());
        stmt.bindLong(7, value.getColor());
        stmt.bindLong(8, value.getColorSort());
        stmt.bindLong(9, value.getIsComplete());
        stmt.bindLong(10, value.getIsTop());
        stmt.bindLong(11, value.getIsPush());
        stmt.bindLong(12, value.getPushDate());
        stmt.bindLong(13, value.getLineType());
        stmt.bindLong(14, value.getCreatedDate());
        stmt.bindLong(15, value.getModifiedDate());
        stmt.bindLong(16, value.getCompletedDate());
        // seq is the one floating-point column, bound with bindDouble so fractional values are
        // kept. getTasks sorts by it, and getMaxSeq and getMinSeq read its range.
        stmt.bindDouble(17, value.getSeq());
        stmt.bindLong(18, value.getVersion());
        stmt.bindLong(19, value.getYmd());
        stmt.bindLong(20, value.getIsReoccur());
        if (value.getGroupID() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getGroupID());
        }
        stmt.bindLong(22, value.getIsGuide());
        if (value.getFirebaseID() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFirebaseID());
        }
        stmt.bindLong(24, value.getSyncDate());
        if (value.getUseYn() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUseYn());
        }
        stmt.bindLong(26, value.getRepeatCycle());
        stmt.bindLong(27, value.getAlarmSync());
        // Slot numbers must follow the column list in createQuery exactly. A new column needs a
        // matching bind at the same position here and in the update adapter.
        stmt.bindLong(28, value.getRecurringModifiedDate());
      }
    };
    this.__deletionAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The match is on the key column only. The returned count is the number of rows this
        // DELETE removed.
        return "DELETE FROM `tb_data` WHERE `t_Index` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Task value) {
        // Only the index is bound. A Task still holding index 0, for example one written through
        // nullif, deletes only a row whose t_Index is actually 0.
        stmt.bindLong(1, value.getIndex());
      }
    };
    this.__updateAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. The SET list
        // includes t_Index itself, but it is bound from the same value as the WHERE key, so the
        // key does not change.
        return "UPDATE OR ABORT `tb_data` SET `t_Index` = ?,`uuid` = ?,`itemID` = ?,`itemText` = ?,`isTargetDate` = ?,`targetDate` = ?,`color` = ?,`colorSort` = ?,`isComplete` = ?,`isTop` = ?,`isPush` = ?,`pushDate` = ?,`lineType` = ?,`createdDate` = ?,`modifiedDate` = ?,`completedDate` = ?,`seq` = ?,`version` = ?,`ymd` = ?,`isReoccur` = ?,`groupID` = ?,`isGuide` = ?,`firebaseID` = ?,`syncDate` = ?,`useYn` = ?,`repeatCycle` = ?,`alarmSync` = ?,`recurringModifiedDate` = ? WHERE `t_Index` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Task value) {
        stmt.bindLong(1, value.getIndex());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getItemID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemID());
        }
        if (value.getItemText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemText());
        }
        stmt.bindLong(5, value.getIsTargetDate());
        stmt.bindLong(6, value.getTargetDate());
        stmt.bindLong(7, value.getColor());
        stmt.bindLong(8, value.getColorSort());
        stmt.bindLong(9, value.getIsComplete());
        stmt.bindLong(10, value.getIsTop());
        stmt.bindLong(11, value.getIsPush());
        stmt.bindLong(12, value.getPushDate());
        stmt.bindLong(13, value.getLineType());
        stmt.bindLong(14, value.getCreatedDate());
        stmt.bindLong(15, value.getModifiedDate());
        stmt.bindLong(16, value.getCompletedDate());
        stmt.bindDouble(17, value.getSeq());
        stmt.bindLong(18, value.getVersion());
        stmt.bindLong(19, value.getYmd());
        stmt.bindLong(20, value.getIsReoccur());
        if (value.getGroupID() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getGroupID());
        }
        stmt.bindLong(22, value.getIsGuide());
        if (value.getFirebaseID() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFirebaseID());
        }
        stmt.bindLong(24, value.getSyncDate());
        if (value.getUseYn() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUseYn());
        }
        stmt.bindLong(26, value.getRepeatCycle());
        stmt.bindLong(27, value.getAlarmSync());
        stmt.bindLong(28, value.getRecurringModifiedDate());
        // Slot 29 is the WHERE key and repeats slot 1. The row is found by its index and rewritten
        // under that same index.
        stmt.bindLong(29, value.getIndex());
      }
    };
    this.__preparedStmtOfSetNeedAlarmSync = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the flag to 1 whatever it held before. setAlarmSync is the variant that writes any
        // value.
        final String _query = "update tb_data set alarmSync = 1 where itemID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAlarmSync = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The value is slot 1 and the itemID slot 2. setAlarmSync binds them in that order.
        final String _query = "update tb_data set alarmSync = ? where itemID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAlarmOffRemovedTasks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only rows still marked isPush = 1 with useYn 'N' change. They lose their alarm (isPush
        // 0, pushDate 0) and get alarmSync 1, so needAlarmSync reports them afterwards.
        final String _query = "update tb_data set isPush = 0, pushDate = 0, alarmSync = 1 where isPush = 1 and useYn = 'N'";
        return _query;
      }
    };
    this.__preparedStmtOfSetAlarmOffOutdatedTasks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison is strict. A pushDate equal to the bound time keeps its alarm, and one
        // below it is cleared and flagged with alarmSync 1.
        final String _query = "update tb_data set isPush = 0, pushDate = 0, alarmSync = 1 where isPush = 1 and pushDate < ?";
        return _query;
      }
    };
    this.__preparedStmtOfMoveGroup = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQL slot order is new groupID, modifiedDate, uuid, old groupID. Rows with isGuide other
        // than 0 stay in their group. Every moved row gets syncDate 0, which puts it back into
        // getCountOfNeededSync and getTasksToSync.
        final String _query = "update tb_data set groupID = ?, modifiedDate = ?, uuid = ?, syncDate = 0 where groupID = ? and isGuide = 0";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllTasks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One modifiedDate and uuid are stamped on every row changed. Rows already at 'N' are
        // excluded, so they keep their earlier stamps and their place in the trash ordering.
        final String _query = "update tb_data set modifiedDate = ?, uuid = ?, syncDate = 0, useYn = 'N' where useYn = 'Y'";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveTasksInGoup = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The groupID is the last slot. A NULL groupID matches no row because groupID = NULL is
        // never true in SQL.
        final String _query = "update tb_data set modifiedDate = ?, uuid = ?, syncDate = 0, useYn = 'N' where useYn = 'Y' and groupID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveCompleteTasks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Incomplete rows (isComplete other than 1) stay active.
        final String _query = "update tb_data set modifiedDate = ?, uuid = ?, syncDate = 0, useYn = 'N' where useYn = 'Y' and isComplete = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTaskDataWithoutNonSynced = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows whose firebaseID is NULL or empty stay active. The rows that change keep their
        // modifiedDate and syncDate; only useYn and uuid are written.
        final String _query = "update tb_data set useYn = 'N', uuid = ? where isGuide = 0 and firebaseID is not null and firebaseID != ''";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateYmd = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // ymd is slot 1 and the key is slot 2. updateYmd follows this order even though its own
        // parameters arrive as (index, ymd).
        final String _query = "update tb_data set ymd = ? where t_Index = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRemoved = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // After this runs, no soft-removed rows remain for getTrashTasks to show.
        final String _query = "delete from tb_data where useYn = 'N'";
        return _query;
      }
    };
    this.__preparedStmtOfClearFirebaseInfo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row, guide rows and removed rows included, loses its
        // firebaseID and gets syncDate 0.
        final String _query = "update tb_data set firebaseID = NULL, syncDate = 0";
        return _query;
      }
    };
  }

  // Inserts or replaces one row inside its own transaction. Returns the row id SQLite reports for
  // the insert.
  @Override
  public long insert(final Task task) {
    // Fails fast when the thread carries a suspending-transaction context but is not inside that
    // transaction, instead of letting this blocking write run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and the endTransaction in finally
      // rolls the transaction back. Otherwise it commits there.
      long _result = __insertionAdapterOfTask.insertAndReturnId(task);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All rows go in under one transaction, so one failing row rolls back the whole batch. The ids
  // come back in the same order as the arguments.
  @Override
  public long[] insert(final Task... tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsArray runs the one compiled statement once per Task and collects one id
      // per row.
      long[] _result = __insertionAdapterOfTask.insertAndReturnIdsArray(tasks);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Behaves like the varargs form. An empty list returns an empty array after an empty
  // transaction.
  @Override
  public long[] insert(final List<Task> tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfTask.insertAndReturnIdsArray(tasks);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows the DELETE removed, which is 0 when no row has the Task's index.
  @Override
  public int delete(final Task task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __deletionAdapterOfTask.handle(task);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the delete once per Task and returns the summed count. Every delete in the
  // batch shares one transaction, so a failure undoes them all.
  @Override
  public int delete(final Task... tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __deletionAdapterOfTask.handleMultiple(tasks);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Behaves like the varargs delete. An empty list returns 0.
  @Override
  public int delete(final List<Task> tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __deletionAdapterOfTask.handleMultiple(tasks);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the update touched, which is 0 when the Task's index has no row.
  @Override
  public int update(final Task task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfTask.handle(task);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple sums the per-Task counts under one transaction, so one aborted update rolls
  // back the rest.
  @Override
  public int update(final Task... tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfTask.handleMultiple(tasks);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Behaves like the varargs update. An empty list returns 0.
  @Override
  public int update(final List<Task> tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfTask.handleMultiple(tasks);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were flagged. A null itemID binds NULL, which matches nothing, so the
  // result is 0 and no row changes.
  @Override
  public int setNeedAlarmSync(String itemID) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the cached compiled statement when no other caller holds it, and
    // otherwise creates a fresh one. The outer finally must release it for the cached copy to be
    // reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNeedAlarmSync.acquire();
    int _argIndex = 1;
    if (itemID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemID);
    }
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the changed-row count, which becomes the method's result
        // once the transaction commits.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The transaction ends before the statement is released. A commit or rollback therefore
        // completes while the statement is still held.
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetNeedAlarmSync.release(_stmt);
    }
  }

  // Writes the given alarm value for every row with this itemID and returns how many rows changed.
  // The int is widened to long for binding.
  @Override
  public int setAlarmSync(int alarm, String itemID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAlarmSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, alarm);
    _argIndex = 2;
    if (itemID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemID);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetAlarmSync.release(_stmt);
    }
  }

  // Has no arguments to bind, so the statement runs exactly as compiled. Returns the number of
  // removed rows whose alarm was turned off.
  @Override
  public int setAlarmOffRemovedTasks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAlarmOffRemovedTasks.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetAlarmOffRemovedTasks.release(_stmt);
    }
  }

  // currentTime is bound as a double and compared numerically with pushDate. For example, 1500.0
  // clears a row whose pushDate is 1499 but leaves one at 1500. Returns the number of rows
  // cleared.
  @Override
  public int setAlarmOffOutdatedTasks(double currentTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAlarmOffOutdatedTasks.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, currentTime);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetAlarmOffOutdatedTasks.release(_stmt);
    }
  }

  // Arguments are bound out of parameter order: toID fills the SET slot and fromID the WHERE slot,
  // so swapping them in a call moves tasks the other way. If fromID equals toID, matching rows
  // still get the new modifiedDate, uuid and syncDate 0. Returns the number of rows moved.
  @Override
  public int moveGroup(String fromID, String toID, double modifiedDate, String newUuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMoveGroup.acquire();
    int _argIndex = 1;
    // Slot 1 is the destination group.
    if (toID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, toID);
    }
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, modifiedDate);
    _argIndex = 3;
    if (newUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newUuid);
    }
    _argIndex = 4;
    // Slot 4 is the source group in the WHERE clause. A null fromID moves nothing because groupID
    // = NULL never matches.
    if (fromID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fromID);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMoveGroup.release(_stmt);
    }
  }

  // Soft-removes every active row in one transaction and returns how many were flagged. The date
  // is bound as a double into modifiedDate, so the value stored is whatever numeric form SQLite
  // keeps for it.
  @Override
  public int removeAllTasks(double date, String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllTasks.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, date);
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveAllTasks.release(_stmt);
    }
  }

  // Soft-removes the active rows of one group and returns how many changed. Binding order is date,
  // uuid, then groupID, which matches the SQL slots.
  @Override
  public int removeTasksInGoup(double date, String uuid, String groupID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTasksInGoup.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, date);
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    _argIndex = 3;
    if (groupID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupID);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveTasksInGoup.release(_stmt);
    }
  }

  // Soft-removes active completed rows and returns how many changed. Active incomplete rows are
  // untouched.
  @Override
  public int removeCompleteTasks(double date, String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCompleteTasks.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, date);
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveCompleteTasks.release(_stmt);
    }
  }

  // Flags as removed the non-guide rows that have a firebaseID and gives them all the same uuid.
  // Returns how many rows were flagged.
  @Override
  public int deleteTaskDataWithoutNonSynced(String newUuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTaskDataWithoutNonSynced.acquire();
    int _argIndex = 1;
    if (newUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newUuid);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTaskDataWithoutNonSynced.release(_stmt);
    }
  }

  // Binds ymd first and index second to match the SQL. For example, updateYmd(7, 20240101-style
  // value) rewrites the ymd of the row with t_Index 7 only. Returns 1 if that row exists,
  // otherwise 0.
  @Override
  public int updateYmd(int index, int ymd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateYmd.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ymd);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, index);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateYmd.release(_stmt);
    }
  }

  // Returns the number of rows erased. Because tb_data changes, any active getTrashTasks LiveData
  // then re-runs and can no longer find useYn 'N' rows.
  @Override
  public int deleteRemoved() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemoved.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRemoved.release(_stmt);
    }
  }

  // Returns the number of rows touched, which is the whole table. Afterwards every non-guide row
  // matches getCountOfNeededSync and getUnTrackedTasks.
  @Override
  public int clearFirebaseInfo() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFirebaseInfo.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearFirebaseInfo.release(_stmt);
    }
  }

  // Returns the first row with this itemID, or null when there is none. With duplicate itemIDs the
  // query has no ORDER BY, so which row comes first is not fixed. A null itemID binds NULL and so
  // returns null. Removed and guide rows can be returned.
  @Override
  public Task getTask(String itemID) {
    final String _sql = "select * from tb_data where itemID = ?";
    // Takes a pooled query object with room for one argument. The finally releases it back to the
    // pool only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemID);
    }
    __db.assertNotSuspendingTransaction();
    // maybeCopy is false, so the live cursor is read directly, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups throw if the result lacks a column the Task needs, rather than giving -1 as
      // the lenient converter at the end of the class does.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfItemText = CursorUtil.getColumnIndexOrThrow(_cursor, "itemText");
      final int _cursorIndexOfIsTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTargetDate");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorSort = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSort");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfIsPush = CursorUtil.getColumnIndexOrThrow(_cursor, "isPush");
      final int _cursorIndexOfPushDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pushDate");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "ymd");
      final int _cursorIndexOfIsReoccur = CursorUtil.getColumnIndexOrThrow(_cursor, "isReoccur");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuide");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final int _cursorIndexOfRepeatCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCycle");
      final int _cursorIndexOfAlarmSync = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSync");
      final int _cursorIndexOfRecurringModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringModifiedDate");
      final Task _result;
      // Only the first row is read. An empty result leaves _result null.
      if(_cursor.moveToFirst()) {
        final int _tmpIndex;
        // Numeric columns are read with getInt, getLong or getDouble. The platform's SQLite cursor
        // reads a NULL in them as 0.
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUuid;
        // String columns are tested with isNull first, so a NULL stays null in the Task.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpItemID;
        if (_cursor.isNull(_cursorIndexOfItemID)) {
          _tmpItemID = null;
        } else {
          _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        }
        final String _tmpItemText;
        if (_cursor.isNull(_cursorIndexOfItemText)) {
          _tmpItemText = null;
        } else {
          _tmpItemText = _cursor.getString(_cursorIndexOfItemText);
        }
        final int _tmpIsTargetDate;
        _tmpIsTargetDate = _cursor.getInt(_cursorIndexOfIsTargetDate);
        final long _tmpTargetDate;
        _tmpTargetDate = _cursor.getLong(_cursorIndexOfTargetDate);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpColorSort;
        _tmpColorSort = _cursor.getInt(_cursorIndexOfColorSort);
        final int _tmpIsComplete;
        _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
        final int _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        final int _tmpIsPush;
        _tmpIsPush = _cursor.getInt(_cursorIndexOfIsPush);
        final long _tmpPushDate;
        _tmpPushDate = _cursor.getLong(_cursorIndexOfPushDate);
        final int _tmpLineType;
        _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final long _tmpCompletedDate;
        _tmpCompletedDate = _cursor.getLong(_cursorIndexOfCompletedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpYmd;
        _tmpYmd = _cursor.getInt(_cursorIndexOfYmd);
        final int _tmpIsReoccur;
        _tmpIsReoccur = _cursor.getInt(_cursorIndexOfIsReoccur);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final int _tmpIsGuide;
        _tmpIsGuide = _cursor.getInt(_cursorIndexOfIsGuide);
        final String _tmpFirebaseID;
        if (_cursor.isNull(_cursorIndexOfFirebaseID)) {
          _tmpFirebaseID = null;
        } else {
          _tmpFirebaseID = _cursor.getString(_cursorIndexOfFirebaseID);
        }
        final long _tmpSyncDate;
        _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        final String _tmpUseYn;
        if (_cursor.isNull(_cursorIndexOfUseYn)) {
          _tmpUseYn = null;
        } else {
          _tmpUseYn = _cursor.getString(_cursorIndexOfUseYn);
        }
        final int _tmpRepeatCycle;
        _tmpRepeatCycle = _cursor.getInt(_cursorIndexOfRepeatCycle);
        final int _tmpAlarmSync;
        _tmpAlarmSync = _cursor.getInt(_cursorIndexOfAlarmSync);
        final long _tmpRecurringModifiedDate;
        _tmpRecurringModifiedDate = _cursor.getLong(_cursorIndexOfRecurringModifiedDate);
        // The constructor takes the 28 values in table column order. Reordering the arguments
        // would put values into the wrong fields without any compile error where neighbouring
        // types match.
        _result = new Task(_tmpIndex,_tmpUuid,_tmpItemID,_tmpItemText,_tmpIsTargetDate,_tmpTargetDate,_tmpColor,_tmpColorSort,_tmpIsComplete,_tmpIsTop,_tmpIsPush,_tmpPushDate,_tmpLineType,_tmpCreatedDate,_tmpModifiedDate,_tmpCompletedDate,_tmpSeq,_tmpVersion,_tmpYmd,_tmpIsReoccur,_tmpGroupID,_tmpIsGuide,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn,_tmpRepeatCycle,_tmpAlarmSync,_tmpRecurringModifiedDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, whether the method returned or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns active rows sorted ascending by seq. Rows that share a seq come back in no fixed
  // order. Guide rows are included because isGuide is not filtered.
  @Override
  public List<Task> getTasks() {
    final String _sql = "select * from tb_data where useYn = 'Y' order by seq";
    // The count of 0 means no arguments are bound for this fixed query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfItemText = CursorUtil.getColumnIndexOrThrow(_cursor, "itemText");
      final int _cursorIndexOfIsTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTargetDate");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorSort = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSort");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfIsPush = CursorUtil.getColumnIndexOrThrow(_cursor, "isPush");
      final int _cursorIndexOfPushDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pushDate");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "ymd");
      final int _cursorIndexOfIsReoccur = CursorUtil.getColumnIndexOrThrow(_cursor, "isReoccur");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuide");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final int _cursorIndexOfRepeatCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCycle");
      final int _cursorIndexOfAlarmSync = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSync");
      final int _cursorIndexOfRecurringModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringModifiedDate");
      // The list is presized to the cursor's row count so it does not grow while filling.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      // moveToNext starts before the first row. An empty result leaves the loop unentered and
      // returns an empty list.
      while(_cursor.moveToNext()) {
        final Task _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpItemID;
        if (_cursor.isNull(_cursorIndexOfItemID)) {
          _tmpItemID = null;
        } else {
          _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        }
        final String _tmpItemText;
        if (_cursor.isNull(_cursorIndexOfItemText)) {
          _tmpItemText = null;
        } else {
          _tmpItemText = _cursor.getString(_cursorIndexOfItemText);
        }
        final int _tmpIsTargetDate;
        _tmpIsTargetDate = _cursor.getInt(_cursorIndexOfIsTargetDate);
        final long _tmpTargetDate;
        _tmpTargetDate = _cursor.getLong(_cursorIndexOfTargetDate);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpColorSort;
        _tmpColorSort = _cursor.getInt(_cursorIndexOfColorSort);
        final int _tmpIsComplete;
        _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
        final int _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        final int _tmpIsPush;
        _tmpIsPush = _cursor.getInt(_cursorIndexOfIsPush);
        final long _tmpPushDate;
        _tmpPushDate = _cursor.getLong(_cursorIndexOfPushDate);
        final int _tmpLineType;
        _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final long _tmpCompletedDate;
        _tmpCompletedDate = _cursor.getLong(_cursorIndexOfCompletedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpYmd;
        _tmpYmd = _cursor.getInt(_cursorIndexOfYmd);
        final int _tmpIsReoccur;
        _tmpIsReoccur = _cursor.getInt(_cursorIndexOfIsReoccur);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final int _tmpIsGuide;
        _tmpIsGuide = _cursor.getInt(_cursorIndexOfIsGuide);
        final String _tmpFirebaseID;
        if (_cursor.isNull(_cursorIndexOfFirebaseID)) {
          _tmpFirebaseID = null;
        } else {
          _tmpFirebaseID = _cursor.getString(_cursorIndexOfFirebaseID);
        }
        final long _tmpSyncDate;
        _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        final String _tmpUseYn;
        if (_cursor.isNull(_cursorIndexOfUseYn)) {
          _tmpUseYn = null;
        } else {
          _tmpUseYn = _cursor.getString(_cursorIndexOfUseYn);
        }
        final int _tmpRepeatCycle;
        _tmpRepeatCycle = _cursor.getInt(_cursorIndexOfRepeatCycle);
        final int _tmpAlarmSync;
        _tmpAlarmSync = _cursor.getInt(_cursorIndexOfAlarmSync);
        final long _tmpRecurringModifiedDate;
        _tmpRecurringModifiedDate = _cursor.getLong(_cursorIndexOfRecurringModifiedDate);
        _item = new Task(_tmpIndex,_tmpUuid,_tmpItemID,_tmpItemText,_tmpIsTargetDate,_tmpTargetDate,_tmpColor,_tmpColorSort,_tmpIsComplete,_tmpIsTop,_tmpIsPush,_tmpPushDate,_tmpLineType,_tmpCreatedDate,_tmpModifiedDate,_tmpCompletedDate,_tmpSeq,_tmpVersion,_tmpYmd,_tmpIsReoccur,_tmpGroupID,_tmpIsGuide,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn,_tmpRepeatCycle,_tmpAlarmSync,_tmpRecurringModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with the groupID, including removed (useYn 'N'), completed and guide rows,
  // in no fixed order. A null groupID returns an empty list.
  @Override
  public List<Task> getTasksInGroup(String groupID) {
    final String _sql = "select * from tb_data where groupID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupID);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the bound query. The argument slot was filled above before the thread check.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfItemText = CursorUtil.getColumnIndexOrThrow(_cursor, "itemText");
      final int _cursorIndexOfIsTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTargetDate");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorSort = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSort");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfIsPush = CursorUtil.getColumnIndexOrThrow(_cursor, "isPush");
      final int _cursorIndexOfPushDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pushDate");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "ymd");
      final int _cursorIndexOfIsReoccur = CursorUtil.getColumnIndexOrThrow(_cursor, "isReoccur");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuide");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final int _cursorIndexOfRepeatCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCycle");
      final int _cursorIndexOfAlarmSync = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSync");
      final int _cursorIndexOfRecurringModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringModifiedDate");
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Task _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpItemID;
        if (_cursor.isNull(_cursorIndexOfItemID)) {
          _tmpItemID = null;
        } else {
          _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        }
        final String _tmpItemText;
        if (_cursor.isNull(_cursorIndexOfItemText)) {
          _tmpItemText = null;
        } else {
          _tmpItemText = _cursor.getString(_cursorIndexOfItemText);
        }
        final int _tmpIsTargetDate;
        _tmpIsTargetDate = _cursor.getInt(_cursorIndexOfIsTargetDate);
        final long _tmpTargetDate;
        _tmpTargetDate = _cursor.getLong(_cursorIndexOfTargetDate);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpColorSort;
        _tmpColorSort = _cursor.getInt(_cursorIndexOfColorSort);
        final int _tmpIsComplete;
        _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
        final int _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        final int _tmpIsPush;
        _tmpIsPush = _cursor.getInt(_cursorIndexOfIsPush);
        final long _tmpPushDate;
        _tmpPushDate = _cursor.getLong(_cursorIndexOfPushDate);
        final int _tmpLineType;
        _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final long _tmpCompletedDate;
        _tmpCompletedDate = _cursor.getLong(_cursorIndexOfCompletedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpYmd;
        _tmpYmd = _cursor.getInt(_cursorIndexOfYmd);
        final int _tmpIsReoccur;
        _tmpIsReoccur = _cursor.getInt(_cursorIndexOfIsReoccur);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final int _tmpIsGuide;
        _tmpIsGuide = _cursor.getInt(_cursorIndexOfIsGuide);
        final String _tmpFirebaseID;
        if (_cursor.isNull(_cursorIndexOfFirebaseID)) {
          _tmpFirebaseID = null;
        } else {
          _tmpFirebaseID = _cursor.getString(_cursorIndexOfFirebaseID);
        }
        final long _tmpSyncDate;
        _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        final String _tmpUseYn;
        if (_cursor.isNull(_cursorIndexOfUseYn)) {
          _tmpUseYn = null;
        } else {
          _tmpUseYn = _cursor.getString(_cursorIndexOfUseYn);
        }
        final int _tmpRepeatCycle;
        _tmpRepeatCycle = _cursor.getInt(_cursorIndexOfRepeatCycle);
        final int _tmpAlarmSync;
        _tmpAlarmSync = _cursor.getInt(_cursorIndexOfAlarmSync);
        final long _tmpRecurringModifiedDate;
        _tmpRecurringModifiedDate = _cursor.getLong(_cursorIndexOfRecurringModifiedDate);
        _item = new Task(_tmpIndex,_tmpUuid,_tmpItemID,_tmpItemText,_tmpIsTargetDate,_tmpTargetDate,_tmpColor,_tmpColorSort,_tmpIsComplete,_tmpIsTop,_tmpIsPush,_tmpPushDate,_tmpLineType,_tmpCreatedDate,_tmpModifiedDate,_tmpCompletedDate,_tmpSeq,_tmpVersion,_tmpYmd,_tmpIsReoccur,_tmpGroupID,_tmpIsGuide,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn,_tmpRepeatCycle,_tmpAlarmSync,_tmpRecurringModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters only on isGuide = 0, so removed and completed rows are returned too, in no fixed
  // order.
  @Override
  public List<Task> getTasksWithNonActive() {
    final String _sql = "select * from tb_data where isGuide = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfItemText = CursorUtil.getColumnIndexOrThrow(_cursor, "itemText");
      final int _cursorIndexOfIsTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTargetDate");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorSort = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSort");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfIsPush = CursorUtil.getColumnIndexOrThrow(_cursor, "isPush");
      final int _cursorIndexOfPushDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pushDate");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "ymd");
      final int _cursorIndexOfIsReoccur = CursorUtil.getColumnIndexOrThrow(_cursor, "isReoccur");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuide");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final int _cursorIndexOfRepeatCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCycle");
      final int _cursorIndexOfAlarmSync = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSync");
      final int _cursorIndexOfRecurringModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringModifiedDate");
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Task _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpItemID;
        if (_cursor.isNull(_cursorIndexOfItemID)) {
          _tmpItemID = null;
        } else {
          _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        }
        final String _tmpItemText;
        if (_cursor.isNull(_cursorIndexOfItemText)) {
          _tmpItemText = null;
        } else {
          _tmpItemText = _cursor.getString(_cursorIndexOfItemText);
        }
        final int _tmpIsTargetDate;
        _tmpIsTargetDate = _cursor.getInt(_cursorIndexOfIsTargetDate);
        final long _tmpTargetDate;
        _tmpTargetDate = _cursor.getLong(_cursorIndexOfTargetDate);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpColorSort;
        _tmpColorSort = _cursor.getInt(_cursorIndexOfColorSort);
        final int _tmpIsComplete;
        _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
        final int _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        final int _tmpIsPush;
        _tmpIsPush = _cursor.getInt(_cursorIndexOfIsPush);
        final long _tmpPushDate;
        _tmpPushDate = _cursor.getLong(_cursorIndexOfPushDate);
        final int _tmpLineType;
        _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final long _tmpCompletedDate;
        _tmpCompletedDate = _cursor.getLong(_cursorIndexOfCompletedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpYmd;
        _tmpYmd = _cursor.getInt(_cursorIndexOfYmd);
        final int _tmpIsReoccur;
        _tmpIsReoccur = _cursor.getInt(_cursorIndexOfIsReoccur);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final int _tmpIsGuide;
        _tmpIsGuide = _cursor.getInt(_cursorIndexOfIsGuide);
        final String _tmpFirebaseID;
        if (_cursor.isNull(_cursorIndexOfFirebaseID)) {
          _tmpFirebaseID = null;
        } else {
          _tmpFirebaseID = _cursor.getString(_cursorIndexOfFirebaseID);
        }
        final long _tmpSyncDate;
        _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        final String _tmpUseYn;
        if (_cursor.isNull(_cursorIndexOfUseYn)) {
          _tmpUseYn = null;
        } else {
          _tmpUseYn = _cursor.getString(_cursorIndexOfUseYn);
        }
        final int _tmpRepeatCycle;
        _tmpRepeatCycle = _cursor.getInt(_cursorIndexOfRepeatCycle);
        final int _tmpAlarmSync;
        _tmpAlarmSync = _cursor.getInt(_cursorIndexOfAlarmSync);
        final long _tmpRecurringModifiedDate;
        _tmpRecurringModifiedDate = _cursor.getLong(_cursorIndexOfRecurringModifiedDate);
        _item = new Task(_tmpIndex,_tmpUuid,_tmpItemID,_tmpItemText,_tmpIsTargetDate,_tmpTargetDate,_tmpColor,_tmpColorSort,_tmpIsComplete,_tmpIsTop,_tmpIsPush,_tmpPushDate,_tmpLineType,_tmpCreatedDate,_tmpModifiedDate,_tmpCompletedDate,_tmpSeq,_tmpVersion,_tmpYmd,_tmpIsReoccur,_tmpGroupID,_tmpIsGuide,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn,_tmpRepeatCycle,_tmpAlarmSync,_tmpRecurringModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns active rows with isPush = 1. Guide rows are included and pushDate is not checked, so
  // rows whose alarm time has passed also come back until setAlarmOffOutdatedTasks clears them.
  @Override
  public List<Task> getOnlyTasksWithAlarmOn() {
    final String _sql = "select * from tb_data where isPush = 1 and useYn = 'Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfItemText = CursorUtil.getColumnIndexOrThrow(_cursor, "itemText");
      final int _cursorIndexOfIsTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTargetDate");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorSort = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSort");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfIsPush = CursorUtil.getColumnIndexOrThrow(_cursor, "isPush");
      final int _cursorIndexOfPushDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pushDate");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "ymd");
      final int _cursorIndexOfIsReoccur = CursorUtil.getColumnIndexOrThrow(_cursor, "isReoccur");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuide");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final int _cursorIndexOfRepeatCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCycle");
      final int _cursorIndexOfAlarmSync = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSync");
      final int _cursorIndexOfRecurringModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringModifiedDate");
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Task _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpItemID;
        if (_cursor.isNull(_cursorIndexOfItemID)) {
          _tmpItemID = null;
        } else {
          _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        }
        final String _tmpItemText;
        if (_cursor.isNull(_cursorIndexOfItemText)) {
          _tmpItemText = null;
        } else {
          _tmpItemText = _cursor.getString(_cursorIndexOfItemText);
        }
        final int _tmpIsTargetDate;
        _tmpIsTargetDate = _cursor.getInt(_cursorIndexOfIsTargetDate);
        final long _tmpTargetDate;
        _tmpTargetDate = _cursor.getLong(_cursorIndexOfTargetDate);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpColorSort;
        _tmpColorSort = _cursor.getInt(_cursorIndexOfColorSort);
        final int _tmpIsComplete;
        _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
        final int _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        final int _tmpIsPush;
        _tmpIsPush = _cursor.getInt(_cursorIndexOfIsPush);
        final long _tmpPushDate;
        _tmpPushDate = _cursor.getLong(_cursorIndexOfPushDate);
        final int _tmpLineType;
        _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final long _tmpCompletedDate;
        _tmpCompletedDate = _cursor.getLong(_cursorIndexOfCompletedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpYmd;
        _tmpYmd = _cursor.getInt(_cursorIndexOfYmd);
        final int _tmpIsReoccur;
        _tmpIsReoccur = _cursor.getInt(_cursorIndexOfIsReoccur);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final int _tmpIsGuide;
        _tmpIsGuide = _cursor.getInt(_cursorIndexOfIsGuide);
        final String _tmpFirebaseID;
        if (_cursor.isNull(_cursorIndexOfFirebaseID)) {
          _tmpFirebaseID = null;
        } else {
          _tmpFirebaseID = _cursor.getString(_cursorIndexOfFirebaseID);
        }
        final long _tmpSyncDate;
        _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        final String _tmpUseYn;
        if (_cursor.isNull(_cursorIndexOfUseYn)) {
          _tmpUseYn = null;
        } else {
          _tmpUseYn = _cursor.getString(_cursorIndexOfUseYn);
        }
        final int _tmpRepeatCycle;
        _tmpRepeatCycle = _cursor.getInt(_cursorIndexOfRepeatCycle);
        final int _tmpAlarmSync;
        _tmpAlarmSync = _cursor.getInt(_cursorIndexOfAlarmSync);
        final long _tmpRecurringModifiedDate;
        _tmpRecurringModifiedDate = _cursor.getLong(_cursorIndexOfRecurringModifiedDate);
        _item = new Task(_tmpIndex,_tmpUuid,_tmpItemID,_tmpItemText,_tmpIsTargetDate,_tmpTargetDate,_tmpColor,_tmpColorSort,_tmpIsComplete,_tmpIsTop,_tmpIsPush,_tmpPushDate,_tmpLineType,_tmpCreatedDate,_tmpModifiedDate,_tmpCompletedDate,_tmpSeq,_tmpVersion,_tmpYmd,_tmpIsReoccur,_tmpGroupID,_tmpIsGuide,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn,_tmpRepeatCycle,_tmpAlarmSync,_tmpRecurringModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the alarmSync value of the first row with this itemID, or 0 when none exists. A
  // missing row and a row holding 0 therefore give the same result.
  @Override
  public int needAlarmSync(String itemID) {
    final String _sql = "select alarmSync from tb_data where itemID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Only the first column of the single-column result is read.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts active non-guide rows whose group has showBadge = 1. The inner join drops tasks whose
  // groupID is NULL or has no tb_group row. The group's own useYn is not checked, unlike the
  // widget counts further down.
  @Override
  public int getBadgeTaskCount() {
    final String _sql = "select count(tb_data.t_index) from tb_data inner join tb_group on tb_group.groupID = tb_data.groupID WHERE tb_group.showBadge=1 AND tb_data.useYn='Y' AND tb_data.isGuide=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY yields exactly one row, so this branch is taken and the else
      // only guards an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts active incomplete rows across all groups. Guide rows are counted because isGuide is not
  // filtered.
  @Override
  public int getTaskCount() {
    final String _sql = "select count(t_Index) from tb_data where isComplete = 0 and useYn = 'Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns active completed rows in no fixed order, guide rows included. This is the same set
  // removeCompleteTasks would flag.
  @Override
  public List<Task> getCompleteTasks() {
    final String _sql = "select * from tb_data where useYn = 'Y' and isComplete = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfItemText = CursorUtil.getColumnIndexOrThrow(_cursor, "itemText");
      final int _cursorIndexOfIsTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTargetDate");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorSort = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSort");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfIsPush = CursorUtil.getColumnIndexOrThrow(_cursor, "isPush");
      final int _cursorIndexOfPushDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pushDate");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "ymd");
      final int _cursorIndexOfIsReoccur = CursorUtil.getColumnIndexOrThrow(_cursor, "isReoccur");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuide");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final int _cursorIndexOfRepeatCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCycle");
      final int _cursorIndexOfAlarmSync = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSync");
      final int _cursorIndexOfRecurringModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringModifiedDate");
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Task _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpItemID;
        if (_cursor.isNull(_cursorIndexOfItemID)) {
          _tmpItemID = null;
        } else {
          _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        }
        final String _tmpItemText;
        if (_cursor.isNull(_cursorIndexOfItemText)) {
          _tmpItemText = null;
        } else {
          _tmpItemText = _cursor.getString(_cursorIndexOfItemText);
        }
        final int _tmpIsTargetDate;
        _tmpIsTargetDate = _cursor.getInt(_cursorIndexOfIsTargetDate);
        final long _tmpTargetDate;
        _tmpTargetDate = _cursor.getLong(_cursorIndexOfTargetDate);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpColorSort;
        _tmpColorSort = _cursor.getInt(_cursorIndexOfColorSort);
        final int _tmpIsComplete;
        _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
        final int _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        final int _tmpIsPush;
        _tmpIsPush = _cursor.getInt(_cursorIndexOfIsPush);
        final long _tmpPushDate;
        _tmpPushDate = _cursor.getLong(_cursorIndexOfPushDate);
        final int _tmpLineType;
        _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final long _tmpCompletedDate;
        _tmpCompletedDate = _cursor.getLong(_cursorIndexOfCompletedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpYmd;
        _tmpYmd = _cursor.getInt(_cursorIndexOfYmd);
        final int _tmpIsReoccur;
        _tmpIsReoccur = _cursor.getInt(_cursorIndexOfIsReoccur);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final int _tmpIsGuide;
        _tmpIsGuide = _cursor.getInt(_cursorIndexOfIsGuide);
        final String _tmpFirebaseID;
        if (_cursor.isNull(_cursorIndexOfFirebaseID)) {
          _tmpFirebaseID = null;
        } else {
          _tmpFirebaseID = _cursor.getString(_cursorIndexOfFirebaseID);
        }
        final long _tmpSyncDate;
        _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        final String _tmpUseYn;
        if (_cursor.isNull(_cursorIndexOfUseYn)) {
          _tmpUseYn = null;
        } else {
          _tmpUseYn = _cursor.getString(_cursorIndexOfUseYn);
        }
        final int _tmpRepeatCycle;
        _tmpRepeatCycle = _cursor.getInt(_cursorIndexOfRepeatCycle);
        final int _tmpAlarmSync;
        _tmpAlarmSync = _cursor.getInt(_cursorIndexOfAlarmSync);
        final long _tmpRecurringModifiedDate;
        _tmpRecurringModifiedDate = _cursor.getLong(_cursorIndexOfRecurringModifiedDate);
        _item = new Task(_tmpIndex,_tmpUuid,_tmpItemID,_tmpItemText,_tmpIsTargetDate,_tmpTargetDate,_tmpColor,_tmpColorSort,_tmpIsComplete,_tmpIsTop,_tmpIsPush,_tmpPushDate,_tmpLineType,_tmpCreatedDate,_tmpModifiedDate,_tmpCompletedDate,_tmpSeq,_tmpVersion,_tmpYmd,_tmpIsReoccur,_tmpGroupID,_tmpIsGuide,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn,_tmpRepeatCycle,_tmpAlarmSync,_tmpRecurringModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns removed rows with modifiedDate at or above the threshold, newest first. The int
  // threshold is compared numerically, so 1000 keeps a row modified at 1000 and drops one at 999.
  @Override
  public LiveData<List<Task>> getTrashTasks(int threshhold) {
    final String _sql = "select * from tb_data where useYn = 'N' and modifiedDate >= ? order by modifiedDate desc";
    // The query is acquired and bound once and reused on every refresh, so it cannot be released
    // when this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, threshhold);
    // While the LiveData is active, each invalidation of tb_data re-runs call(). inTransaction
    // false means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_data"}, false, new Callable<List<Task>>() {
      @Override
      @Nullable
      public List<Task> call() throws Exception {
        // call() runs on Room's query executor rather than the caller's thread, which is why there
        // is no thread assertion here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
          final int _cursorIndexOfItemText = CursorUtil.getColumnIndexOrThrow(_cursor, "itemText");
          final int _cursorIndexOfIsTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTargetDate");
          final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfColorSort = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSort");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
          final int _cursorIndexOfIsPush = CursorUtil.getColumnIndexOrThrow(_cursor, "isPush");
          final int _cursorIndexOfPushDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pushDate");
          final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
          final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDate");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "ymd");
          final int _cursorIndexOfIsReoccur = CursorUtil.getColumnIndexOrThrow(_cursor, "isReoccur");
          final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
          final int _cursorIndexOfIsGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuide");
          final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
          final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
          final int _cursorIndexOfRepeatCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCycle");
          final int _cursorIndexOfAlarmSync = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSync");
          final int _cursorIndexOfRecurringModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringModifiedDate");
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Task _item;
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpItemID;
            if (_cursor.isNull(_cursorIndexOfItemID)) {
              _tmpItemID = null;
            } else {
              _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
            }
            final String _tmpItemText;
            if (_cursor.isNull(_cursorIndexOfItemText)) {
              _tmpItemText = null;
            } else {
              _tmpItemText = _cursor.getString(_cursorIndexOfItemText);
            }
            final int _tmpIsTargetDate;
            _tmpIsTargetDate = _cursor.getInt(_cursorIndexOfIsTargetDate);
            final long _tmpTargetDate;
            _tmpTargetDate = _cursor.getLong(_cursorIndexOfTargetDate);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final int _tmpColorSort;
            _tmpColorSort = _cursor.getInt(_cursorIndexOfColorSort);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final int _tmpIsTop;
            _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
            final int _tmpIsPush;
            _tmpIsPush = _cursor.getInt(_cursorIndexOfIsPush);
            final long _tmpPushDate;
            _tmpPushDate = _cursor.getLong(_cursorIndexOfPushDate);
            final int _tmpLineType;
            _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final long _tmpModifiedDate;
            _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
            final long _tmpCompletedDate;
            _tmpCompletedDate = _cursor.getLong(_cursorIndexOfCompletedDate);
            final double _tmpSeq;
            _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final int _tmpYmd;
            _tmpYmd = _cursor.getInt(_cursorIndexOfYmd);
            final int _tmpIsReoccur;
            _tmpIsReoccur = _cursor.getInt(_cursorIndexOfIsReoccur);
            final String _tmpGroupID;
            if (_cursor.isNull(_cursorIndexOfGroupID)) {
              _tmpGroupID = null;
            } else {
              _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
            }
            final int _tmpIsGuide;
            _tmpIsGuide = _cursor.getInt(_cursorIndexOfIsGuide);
            final String _tmpFirebaseID;
            if (_cursor.isNull(_cursorIndexOfFirebaseID)) {
              _tmpFirebaseID = null;
            } else {
              _tmpFirebaseID = _cursor.getString(_cursorIndexOfFirebaseID);
            }
            final long _tmpSyncDate;
            _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
            final String _tmpUseYn;
            if (_cursor.isNull(_cursorIndexOfUseYn)) {
              _tmpUseYn = null;
            } else {
              _tmpUseYn = _cursor.getString(_cursorIndexOfUseYn);
            }
            final int _tmpRepeatCycle;
            _tmpRepeatCycle = _cursor.getInt(_cursorIndexOfRepeatCycle);
            final int _tmpAlarmSync;
            _tmpAlarmSync = _cursor.getInt(_cursorIndexOfAlarmSync);
            final long _tmpRecurringModifiedDate;
            _tmpRecurringModifiedDate = _cursor.getLong(_cursorIndexOfRecurringModifiedDate);
            _item = new Task(_tmpIndex,_tmpUuid,_tmpItemID,_tmpItemText,_tmpIsTargetDate,_tmpTargetDate,_tmpColor,_tmpColorSort,_tmpIsComplete,_tmpIsTop,_tmpIsPush,_tmpPushDate,_tmpLineType,_tmpCreatedDate,_tmpModifiedDate,_tmpCompletedDate,_tmpSeq,_tmpVersion,_tmpYmd,_tmpIsReoccur,_tmpGroupID,_tmpIsGuide,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn,_tmpRepeatCycle,_tmpAlarmSync,_tmpRecurringModifiedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The bound query has to survive for the next refresh.
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is garbage-collected, since each refresh needs
      // it still bound. When that happens depends on the collector.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the full Task rows behind getBadgeTaskCount, in no fixed order.
  @Override
  public List<Task> getBadgeTasks() {
    // Only tb_data's columns are selected, so names shared with tb_group read the task's values.
    // The same join and filters as getBadgeTaskCount apply, so the list and that count cover the
    // same rows.
    final String _sql = "select tb_data.* from tb_data inner join tb_group on tb_group.groupID = tb_data.groupID WHERE tb_group.showBadge=1 AND tb_data.useYn='Y' AND tb_data.isGuide=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfItemText = CursorUtil.getColumnIndexOrThrow(_cursor, "itemText");
      final int _cursorIndexOfIsTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTargetDate");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorSort = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSort");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfIsPush = CursorUtil.getColumnIndexOrThrow(_cursor, "isPush");
      final int _cursorIndexOfPushDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pushDate");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "ymd");
      final int _cursorIndexOfIsReoccur = CursorUtil.getColumnIndexOrThrow(_cursor, "isReoccur");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuide");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final int _cursorIndexOfRepeatCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCycle");
      final int _cursorIndexOfAlarmSync = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSync");
      final int _cursorIndexOfRecurringModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringModifiedDate");
      // The list is sized from the joined result, so it matches the count getBadgeTaskCount would
      // report at that moment.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Task _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpItemID;
        if (_cursor.isNull(_cursorIndexOfItemID)) {
          _tmpItemID = null;
        } else {
          _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        }
        final String _tmpItemText;
        if (_cursor.isNull(_cursorIndexOfItemText)) {
          _tmpItemText = null;
        } else {
          _tmpItemText = _cursor.getString(_cursorIndexOfItemText);
        }
        final int _tmpIsTargetDate;
        _tmpIsTargetDate = _cursor.getInt(_cursorIndexOfIsTargetDate);
        final long _tmpTargetDate;
        _tmpTargetDate = _cursor.getLong(_cursorIndexOfTargetDate);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpColorSort;
        _tmpColorSort = _cursor.getInt(_cursorIndexOfColorSort);
        final int _tmpIsComplete;
        _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
        final int _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        final int _tmpIsPush;
        _tmpIsPush = _cursor.getInt(_cursorIndexOfIsPush);
        final long _tmpPushDate;
        _tmpPushDate = _cursor.getLong(_cursorIndexOfPushDate);
        final int _tmpLineType;
        _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final long _tmpCompletedDate;
        _tmpCompletedDate = _cursor.getLong(_cursorIndexOfCompletedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpYmd;
        _tmpYmd = _cursor.getInt(_cursorIndexOfYmd);
        final int _tmpIsReoccur;
        _tmpIsReoccur = _cursor.getInt(_cursorIndexOfIsReoccur);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final int _tmpIsGuide;
        _tmpIsGuide = _cursor.getInt(_cursorIndexOfIsGuide);
        final String _tmpFirebaseID;
        if (_cursor.isNull(_cursorIndexOfFirebaseID)) {
          _tmpFirebaseID = null;
        } else {
          _tmpFirebaseID = _cursor.getString(_cursorIndexOfFirebaseID);
        }
        final long _tmpSyncDate;
        _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        final String _tmpUseYn;
        if (_cursor.isNull(_cursorIndexOfUseYn)) {
          _tmpUseYn = null;
        } else {
          _tmpUseYn = _cursor.getString(_cursorIndexOfUseYn);
        }
        final int _tmpRepeatCycle;
        _tmpRepeatCycle = _cursor.getInt(_cursorIndexOfRepeatCycle);
        final int _tmpAlarmSync;
        _tmpAlarmSync = _cursor.getInt(_cursorIndexOfAlarmSync);
        final long _tmpRecurringModifiedDate;
        _tmpRecurringModifiedDate = _cursor.getLong(_cursorIndexOfRecurringModifiedDate);
        _item = new Task(_tmpIndex,_tmpUuid,_tmpItemID,_tmpItemText,_tmpIsTargetDate,_tmpTargetDate,_tmpColor,_tmpColorSort,_tmpIsComplete,_tmpIsTop,_tmpIsPush,_tmpPushDate,_tmpLineType,_tmpCreatedDate,_tmpModifiedDate,_tmpCompletedDate,_tmpSeq,_tmpVersion,_tmpYmd,_tmpIsReoccur,_tmpGroupID,_tmpIsGuide,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn,_tmpRepeatCycle,_tmpAlarmSync,_tmpRecurringModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts active incomplete rows that have isTargetDate = 1 and a targetDate strictly before
  // nowMidnight. With nowMidnight 1000, a row at 999 counts and one at 1000 does not. Guide rows
  // are included.
  @Override
  public int getOverdueTaskCount(long nowMidnight) {
    final String _sql = "select count(t_Index) from tb_data where isComplete = 0 and useYn = 'Y' and isTargetDate = 1 and targetDate < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nowMidnight);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // BETWEEN is inclusive at both ends, so with start 100 and end 200 rows at 100 and at 200 both
  // count. isTargetDate is not checked, so a row with isTargetDate 0 whose stored targetDate falls
  // in range is counted too.
  @Override
  public int getTodayTaskCount(long start, long end) {
    final String _sql = "select count(t_Index) from tb_data where isComplete = 0 and useYn = 'Y' and targetDate between ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same SQL as getTodayTaskCount. Only the start and end the caller passes make it a
  // different day.
  @Override
  public int getTomorrowTaskCount(long start, long end) {
    final String _sql = "select count(t_Index) from tb_data where isComplete = 0 and useYn = 'Y' and targetDate between ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts active completed rows, guide rows included. This matches the size of getCompleteTasks.
  @Override
  public int getCompleteTaskCount() {
    final String _sql = "select count(t_Index) from tb_data where isComplete = 1 and useYn = 'Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts active incomplete rows in one group. A null groupID binds NULL and yields 0.
  @Override
  public int getTaskCountInGroup(String groupID) {
    final String _sql = "select count(t_Index) from tb_data where groupID = ? and isComplete = 0 and useYn = 'Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts active rows in one group whether complete or not. The difference from
  // getTaskCountInGroup is the number of completed rows.
  @Override
  public int getTaskCountInGroupWithComplete(String groupID) {
    final String _sql = "select count(t_Index) from tb_data where groupID = ? and useYn = 'Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Covers every row, removed and guide rows included. On an empty table max returns one row
  // holding NULL, which getDouble reads as 0.0, so the caller sees 0.0 either way.
  @Override
  public double getMaxSeq() {
    final String _sql = "select max(seq) from tb_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like getMaxSeq but the minimum. An empty table also gives 0.0, which cannot be told apart from
  // a real seq of 0.
  @Override
  public double getMinSeq() {
    final String _sql = "select min(seq) from tb_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Includes removed rows until deleteRemoved erases them. An empty table gives 0 through the same
  // NULL-to-0 read.
  @Override
  public int getMaxIndex() {
    final String _sql = "select max(t_Index) from tb_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts non-guide rows that have syncDate 0, or a NULL or empty firebaseID. Removed rows are
  // counted too, so soft removals made by removeAllTasks and similar are still reported.
  @Override
  public int getCountOfNeededSync() {
    final String _sql = "select count(t_index) from tb_data where (syncDate = 0 or firebaseID is null or firebaseID = '') and isGuide = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same filter as getCountOfNeededSync but returns at most 1000 rows. There is no ORDER
  // BY, so which 1000 is up to SQLite, and the count can be larger than this list.
  @Override
  public List<Task> getTasksToSync() {
    final String _sql = "select * from tb_data where (syncDate = 0 or firebaseID is null or firebaseID = '') and isGuide = 0 limit 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfItemText = CursorUtil.getColumnIndexOrThrow(_cursor, "itemText");
      final int _cursorIndexOfIsTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTargetDate");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorSort = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSort");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfIsPush = CursorUtil.getColumnIndexOrThrow(_cursor, "isPush");
      final int _cursorIndexOfPushDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pushDate");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "ymd");
      final int _cursorIndexOfIsReoccur = CursorUtil.getColumnIndexOrThrow(_cursor, "isReoccur");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuide");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final int _cursorIndexOfRepeatCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCycle");
      final int _cursorIndexOfAlarmSync = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSync");
      final int _cursorIndexOfRecurringModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringModifiedDate");
      // Capacity comes from the capped result, so it is at most 1000.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Task _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpItemID;
        if (_cursor.isNull(_cursorIndexOfItemID)) {
          _tmpItemID = null;
        } else {
          _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        }
        final String _tmpItemText;
        if (_cursor.isNull(_cursorIndexOfItemText)) {
          _tmpItemText = null;
        } else {
          _tmpItemText = _cursor.getString(_cursorIndexOfItemText);
        }
        final int _tmpIsTargetDate;
        _tmpIsTargetDate = _cursor.getInt(_cursorIndexOfIsTargetDate);
        final long _tmpTargetDate;
        _tmpTargetDate = _cursor.getLong(_cursorIndexOfTargetDate);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpColorSort;
        _tmpColorSort = _cursor.getInt(_cursorIndexOfColorSort);
        final int _tmpIsComplete;
        _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
        final int _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        final int _tmpIsPush;
        _tmpIsPush = _cursor.getInt(_cursorIndexOfIsPush);
        final long _tmpPushDate;
        _tmpPushDate = _cursor.getLong(_cursorIndexOfPushDate);
        final int _tmpLineType;
        _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final long _tmpCompletedDate;
        _tmpCompletedDate = _cursor.getLong(_cursorIndexOfCompletedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpYmd;
        _tmpYmd = _cursor.getInt(_cursorIndexOfYmd);
        final int _tmpIsReoccur;
        _tmpIsReoccur = _cursor.getInt(_cursorIndexOfIsReoccur);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final int _tmpIsGuide;
        _tmpIsGuide = _cursor.getInt(_cursorIndexOfIsGuide);
        final String _tmpFirebaseID;
        if (_cursor.isNull(_cursorIndexOfFirebaseID)) {
          _tmpFirebaseID = null;
        } else {
          _tmpFirebaseID = _cursor.getString(_cursorIndexOfFirebaseID);
        }
        final long _tmpSyncDate;
        _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        final String _tmpUseYn;
        if (_cursor.isNull(_cursorIndexOfUseYn)) {
          _tmpUseYn = null;
        } else {
          _tmpUseYn = _cursor.getString(_cursorIndexOfUseYn);
        }
        final int _tmpRepeatCycle;
        _tmpRepeatCycle = _cursor.getInt(_cursorIndexOfRepeatCycle);
        final int _tmpAlarmSync;
        _tmpAlarmSync = _cursor.getInt(_cursorIndexOfAlarmSync);
        final long _tmpRecurringModifiedDate;
        _tmpRecurringModifiedDate = _cursor.getLong(_cursorIndexOfRecurringModifiedDate);
        _item = new Task(_tmpIndex,_tmpUuid,_tmpItemID,_tmpItemText,_tmpIsTargetDate,_tmpTargetDate,_tmpColor,_tmpColorSort,_tmpIsComplete,_tmpIsTop,_tmpIsPush,_tmpPushDate,_tmpLineType,_tmpCreatedDate,_tmpModifiedDate,_tmpCompletedDate,_tmpSeq,_tmpVersion,_tmpYmd,_tmpIsReoccur,_tmpGroupID,_tmpIsGuide,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn,_tmpRepeatCycle,_tmpAlarmSync,_tmpRecurringModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns non-guide rows whose firebaseID is NULL or empty, removed rows included. syncDate is
  // ignored here, so rows that only have syncDate 0 are not returned.
  @Override
  public List<Task> getUnTrackedTasks() {
    final String _sql = "select * from tb_data where (firebaseID is null or firebaseID = '') and isGuide = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfItemText = CursorUtil.getColumnIndexOrThrow(_cursor, "itemText");
      final int _cursorIndexOfIsTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTargetDate");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorSort = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSort");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfIsPush = CursorUtil.getColumnIndexOrThrow(_cursor, "isPush");
      final int _cursorIndexOfPushDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pushDate");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "ymd");
      final int _cursorIndexOfIsReoccur = CursorUtil.getColumnIndexOrThrow(_cursor, "isReoccur");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuide");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final int _cursorIndexOfRepeatCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCycle");
      final int _cursorIndexOfAlarmSync = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSync");
      final int _cursorIndexOfRecurringModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringModifiedDate");
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Task _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpItemID;
        if (_cursor.isNull(_cursorIndexOfItemID)) {
          _tmpItemID = null;
        } else {
          _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        }
        final String _tmpItemText;
        if (_cursor.isNull(_cursorIndexOfItemText)) {
          _tmpItemText = null;
        } else {
          _tmpItemText = _cursor.getString(_cursorIndexOfItemText);
        }
        final int _tmpIsTargetDate;
        _tmpIsTargetDate = _cursor.getInt(_cursorIndexOfIsTargetDate);
        final long _tmpTargetDate;
        _tmpTargetDate = _cursor.getLong(_cursorIndexOfTargetDate);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpColorSort;
        _tmpColorSort = _cursor.getInt(_cursorIndexOfColorSort);
        final int _tmpIsComplete;
        _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
        final int _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        final int _tmpIsPush;
        _tmpIsPush = _cursor.getInt(_cursorIndexOfIsPush);
        final long _tmpPushDate;
        _tmpPushDate = _cursor.getLong(_cursorIndexOfPushDate);
        final int _tmpLineType;
        _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final long _tmpCompletedDate;
        _tmpCompletedDate = _cursor.getLong(_cursorIndexOfCompletedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpYmd;
        _tmpYmd = _cursor.getInt(_cursorIndexOfYmd);
        final int _tmpIsReoccur;
        _tmpIsReoccur = _cursor.getInt(_cursorIndexOfIsReoccur);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final int _tmpIsGuide;
        _tmpIsGuide = _cursor.getInt(_cursorIndexOfIsGuide);
        final String _tmpFirebaseID;
        if (_cursor.isNull(_cursorIndexOfFirebaseID)) {
          _tmpFirebaseID = null;
        } else {
          _tmpFirebaseID = _cursor.getString(_cursorIndexOfFirebaseID);
        }
        final long _tmpSyncDate;
        _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        final String _tmpUseYn;
        if (_cursor.isNull(_cursorIndexOfUseYn)) {
          _tmpUseYn = null;
        } else {
          _tmpUseYn = _cursor.getString(_cursorIndexOfUseYn);
        }
        final int _tmpRepeatCycle;
        _tmpRepeatCycle = _cursor.getInt(_cursorIndexOfRepeatCycle);
        final int _tmpAlarmSync;
        _tmpAlarmSync = _cursor.getInt(_cursorIndexOfAlarmSync);
        final long _tmpRecurringModifiedDate;
        _tmpRecurringModifiedDate = _cursor.getLong(_cursorIndexOfRecurringModifiedDate);
        _item = new Task(_tmpIndex,_tmpUuid,_tmpItemID,_tmpItemText,_tmpIsTargetDate,_tmpTargetDate,_tmpColor,_tmpColorSort,_tmpIsComplete,_tmpIsTop,_tmpIsPush,_tmpPushDate,_tmpLineType,_tmpCreatedDate,_tmpModifiedDate,_tmpCompletedDate,_tmpSeq,_tmpVersion,_tmpYmd,_tmpIsReoccur,_tmpGroupID,_tmpIsGuide,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn,_tmpRepeatCycle,_tmpAlarmSync,_tmpRecurringModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts active incomplete non-guide tasks in one group, only if that group has showWidget = 1
  // and useYn 'Y'. A hidden or removed group gives 0, as does a null groupID.
  @Override
  public int getTaskCountOfGroupForWidget(String groupID) {
    final String _sql = "select count(tb_data.t_Index) from tb_data inner join tb_group on tb_group.groupID = tb_data.groupID where tb_group.groupID =? and tb_group.showWidget = 1 and tb_group.useYn = 'Y' and tb_data.isGuide = 0 and tb_data.useYn = 'Y' and tb_data.isComplete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same filters as the single-group count, summed over every group shown on the widget.
  @Override
  public int getTaskCountOfAllGroupForWidget() {
    final String _sql = "select count(tb_data.t_Index) from tb_data inner join tb_group on tb_group.groupID = tb_data.groupID where tb_group.showWidget = 1 and tb_group.useYn = 'Y' and tb_data.isGuide = 0 and tb_data.useYn = 'Y' and tb_data.isComplete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Adds isTargetDate = 1 and a targetDate strictly before nowMidnight to the widget filters. A
  // row at exactly nowMidnight is not overdue here.
  @Override
  public int getTaskCountOfOverdueGroupForWidget(long nowMidnight) {
    final String _sql = "select count(tb_data.t_Index) from tb_data inner join tb_group on tb_group.groupID = tb_data.groupID where tb_group.showWidget = 1 and tb_group.useYn = 'Y' and tb_data.isGuide = 0 and tb_data.isTargetDate = 1 and tb_data.targetDate < ? and tb_data.useYn = 'Y' and tb_data.isComplete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nowMidnight);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inclusive range on targetDate like getTodayTaskCount, restricted to widget-visible active
  // groups. isTargetDate is not checked here either.
  @Override
  public int getTaskCountOfTodayGroupForWidget(long start, long end) {
    final String _sql = "select count(tb_data.t_Index) from tb_data inner join tb_group on tb_group.groupID = tb_data.groupID where tb_group.showWidget = 1 and tb_group.useYn = 'Y' and tb_data.isGuide = 0 and tb_data.targetDate between ? and ? and tb_data.useYn = 'Y' and tb_data.isComplete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts widget-visible active incomplete tasks whose color is anything other than 8.
  @Override
  public int getTaskCountOfColoredTask() {
    final String _sql = "select count(tb_data.t_Index) from tb_data inner join tb_group on tb_group.groupID = tb_data.groupID where tb_group.showWidget = 1 and tb_group.useYn = 'Y' and tb_data.color != 8 and tb_data.isGuide = 0 and tb_data.useYn = 'Y' and tb_data.isComplete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one entry per widget-visible group that has at least one matching task. Groups with no
  // matching tasks produce no row, so they are absent rather than listed with 0.
  @Override
  public List<GroupTaskCount> getTaskCountByGroupForWidget() {
    final String _sql = "select tb_data.groupID as groupID, count(tb_data.t_Index) as taskCount from tb_data inner join tb_group on tb_group.groupID = tb_data.groupID where tb_group.showWidget = 1 and tb_group.useYn = 'Y' and tb_data.isGuide = 0 and tb_data.useYn = 'Y' and tb_data.isComplete = 0 group by tb_data.groupID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position (groupID at 0, taskCount at 1). Changing the order of the
      // select list would swap them.
      final List<GroupTaskCount> _result = new ArrayList<GroupTaskCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupTaskCount _item;
        // GroupTaskCount has its fields assigned directly instead of going through a constructor.
        _item = new GroupTaskCount();
        if (_cursor.isNull(0)) {
          _item.groupID = null;
        } else {
          _item.groupID = _cursor.getString(0);
        }
        _item.taskCount = _cursor.getInt(1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the caller's query through the read path with no transaction, and returns the first
  // column of its first row as an int, or 0 when the query yields no rows.
  @Override
  public int update(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Behaves like update(SupportSQLiteQuery): the query runs as a read, and the result is the first
  // column of the first row or 0.
  @Override
  public int delete(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // The LiveData watches only tb_data. A caller query that also reads tb_group will not refresh
  // when only tb_group changes. The same query object is re-run on every refresh, so it must stay
  // usable for the life of the LiveData.
  @Override
  public LiveData<List<Task>> getVisibleTasks(final SupportSQLiteQuery query) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_data"}, false, new Callable<List<Task>>() {
      @Override
      @Nullable
      public List<Task> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Task _item;
            // The lenient converter is used because the caller's projection may not include every
            // column. Missing ones come back as 0 or null.
            _item = __entityCursorConverter_comJalvitroDoiapMainDataEntityTask(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Runs a caller-built query once on the calling thread and maps each row with the lenient
  // converter. An empty result gives an empty list.
  @Override
  public List<Task> getSearchedTasks(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        _item = __entityCursorConverter_comJalvitroDoiapMainDataEntityTask(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Same mapping as getSearchedTasks for a query built by the widget code. Its columns do not need
  // to cover the whole Task.
  @Override
  public List<Task> getTaskForWidget(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        _item = __entityCursorConverter_comJalvitroDoiapMainDataEntityTask(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list because every column maps straight to a primitive or String, so no type
  // converter classes are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds a Task from the cursor's current row without moving the cursor. Columns absent from the
  // projection become 0, 0.0 or null instead of throwing. For example, a cursor over "select
  // itemID, itemText from tb_data" yields a Task with those two strings and every other field at
  // its zero value.
  public final Task __entityCursorConverter_comJalvitroDoiapMainDataEntityTask(
      @NonNull final Cursor cursor) {
    // getColumnIndex returns -1 for a column the projection lacks. Each field below tests for -1
    // before reading.
    final int _cursorIndexOfIndex = CursorUtil.getColumnIndex(cursor, "t_Index");
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(cursor, "uuid");
    final int _cursorIndexOfItemID = CursorUtil.getColumnIndex(cursor, "itemID");
    final int _cursorIndexOfItemText = CursorUtil.getColumnIndex(cursor, "itemText");
    final int _cursorIndexOfIsTargetDate = CursorUtil.getColumnIndex(cursor, "isTargetDate");
    final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndex(cursor, "targetDate");
    final int _cursorIndexOfColor = CursorUtil.getColumnIndex(cursor, "color");
    final int _cursorIndexOfColorSort = CursorUtil.getColumnIndex(cursor, "colorSort");
    final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndex(cursor, "isComplete");
    final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(cursor, "isTop");
    final int _cursorIndexOfIsPush = CursorUtil.getColumnIndex(cursor, "isPush");
    final int _cursorIndexOfPushDate = CursorUtil.getColumnIndex(cursor, "pushDate");
    final int _cursorIndexOfLineType = CursorUtil.getColumnIndex(cursor, "lineType");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(cursor, "createdDate");
    final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndex(cursor, "modifiedDate");
    final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndex(cursor, "completedDate");
    final int _cursorIndexOfSeq = CursorUtil.getColumnIndex(cursor, "seq");
    final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(cursor, "version");
    final int _cursorIndexOfYmd = CursorUtil.getColumnIndex(cursor, "ymd");
    final int _cursorIndexOfIsReoccur = CursorUtil.getColumnIndex(cursor, "isReoccur");
    final int _cursorIndexOfGroupID = CursorUtil.getColumnIndex(cursor, "groupID");
    final int _cursorIndexOfIsGuide = CursorUtil.getColumnIndex(cursor, "isGuide");
    final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndex(cursor, "firebaseID");
    final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(cursor, "syncDate");
    final int _cursorIndexOfUseYn = CursorUtil.getColumnIndex(cursor, "useYn");
    final int _cursorIndexOfRepeatCycle = CursorUtil.getColumnIndex(cursor, "repeatCycle");
    final int _cursorIndexOfAlarmSync = CursorUtil.getColumnIndex(cursor, "alarmSync");
    final int _cursorIndexOfRecurringModifiedDate = CursorUtil.getColumnIndex(cursor, "recurringModifiedDate");

    final int _tmpIndex;
    // A missing t_Index becomes 0. Writing that Task back through insert would then bind NULL
    // through nullif rather than a real key.
    if (_cursorIndexOfIndex == -1) {
      _tmpIndex = 0;
    } else {
      _tmpIndex = cursor.getInt(_cursorIndexOfIndex);
    }
    final String _tmpUuid;
    // The -1 check comes first so isNull is never called with an invalid index.
    if (_cursorIndexOfUuid == -1 || cursor.isNull(_cursorIndexOfUuid)) {
      _tmpUuid = null;
    } else {
      _tmpUuid = cursor.getString(_cursorIndexOfUuid);
    }
    final String _tmpItemID;
    if (_cursorIndexOfItemID == -1 || cursor.isNull(_cursorIndexOfItemID)) {
      _tmpItemID = null;
    } else {
      _tmpItemID = cursor.getString(_cursorIndexOfItemID);
    }
    final String _tmpItemText;
    if (_cursorIndexOfItemText == -1 || cursor.isNull(_cursorIndexOfItemText)) {
      _tmpItemText = null;
    } else {
      _tmpItemText = cursor.getString(_cursorIndexOfItemText);
    }
    final int _tmpIsTargetDate;
    if (_cursorIndexOfIsTargetDate == -1) {
      _tmpIsTargetDate = 0;
    } else {
      _tmpIsTargetDate = cursor.getInt(_cursorIndexOfIsTargetDate);
    }
    final long _tmpTargetDate;
    if (_cursorIndexOfTargetDate == -1) {
      _tmpTargetDate = 0;
    } else {
      _tmpTargetDate = cursor.getLong(_cursorIndexOfTargetDate);
    }
    final int _tmpColor;
    if (_cursorIndexOfColor == -1) {
      _tmpColor = 0;
    } else {
      _tmpColor = cursor.getInt(_cursorIndexOfColor);
    }
    final int _tmpColorSort;
    if (_cursorIndexOfColorSort == -1) {
      _tmpColorSort = 0;
    } else {
      _tmpColorSort = cursor.getInt(_cursorIndexOfColorSort);
    }
    final int _tmpIsComplete;
    if (_cursorIndexOfIsComplete == -1) {
      _tmpIsComplete = 0;
    } else {
      _tmpIsComplete = cursor.getInt(_cursorIndexOfIsComplete);
    }
    final int _tmpIsTop;
    if (_cursorIndexOfIsTop == -1) {
      _tmpIsTop = 0;
    } else {
      _tmpIsTop = cursor.getInt(_cursorIndexOfIsTop);
    }
    final int _tmpIsPush;
    if (_cursorIndexOfIsPush == -1) {
      _tmpIsPush = 0;
    } else {
      _tmpIsPush = cursor.getInt(_cursorIndexOfIsPush);
    }
    final long _tmpPushDate;
    if (_cursorIndexOfPushDate == -1) {
      _tmpPushDate = 0;
    } else {
      _tmpPushDate = cursor.getLong(_cursorIndexOfPushDate);
    }
    final int _tmpLineType;
    if (_cursorIndexOfLineType == -1) {
      _tmpLineType = 0;
    } else {
      _tmpLineType = cursor.getInt(_cursorIndexOfLineType);
    }
    final long _tmpCreatedDate;
    if (_cursorIndexOfCreatedDate == -1) {
      _tmpCreatedDate = 0;
    } else {
      _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
    }
    final long _tmpModifiedDate;
    if (_cursorIndexOfModifiedDate == -1) {
      _tmpModifiedDate = 0;
    } else {
      _tmpModifiedDate = cursor.getLong(_cursorIndexOfModifiedDate);
    }
    final long _tmpCompletedDate;
    if (_cursorIndexOfCompletedDate == -1) {
      _tmpCompletedDate = 0;
    } else {
      _tmpCompletedDate = cursor.getLong(_cursorIndexOfCompletedDate);
    }
    final double _tmpSeq;
    if (_cursorIndexOfSeq == -1) {
      // seq defaults to 0.0, the same value getMaxSeq and getMinSeq report for an empty table.
      _tmpSeq = 0.0;
    } else {
      _tmpSeq = cursor.getDouble(_cursorIndexOfSeq);
    }
    final int _tmpVersion;
    if (_cursorIndexOfVersion == -1) {
      _tmpVersion = 0;
    } else {
      _tmpVersion = cursor.getInt(_cursorIndexOfVersion);
    }
    final int _tmpYmd;
    if (_cursorIndexOfYmd == -1) {
      _tmpYmd = 0;
    } else {
      _tmpYmd = cursor.getInt(_cursorIndexOfYmd);
    }
    final int _tmpIsReoccur;
    if (_cursorIndexOfIsReoccur == -1) {
      _tmpIsReoccur = 0;
    } else {
      _tmpIsReoccur = cursor.getInt(_cursorIndexOfIsReoccur);
    }
    final String _tmpGroupID;
    if (_cursorIndexOfGroupID == -1 || cursor.isNull(_cursorIndexOfGroupID)) {
      _tmpGroupID = null;
    } else {
      _tmpGroupID = cursor.getString(_cursorIndexOfGroupID);
    }
    final int _tmpIsGuide;
    if (_cursorIndexOfIsGuide == -1) {
      _tmpIsGuide = 0;
    } else {
      _tmpIsGuide = cursor.getInt(_cursorIndexOfIsGuide);
    }
    final String _tmpFirebaseID;
    if (_cursorIndexOfFirebaseID == -1 || cursor.isNull(_cursorIndexOfFirebaseID)) {
      _tmpFirebaseID = null;
    } else {
      _tmpFirebaseID = cursor.getString(_cursorIndexOfFirebaseID);
    }
    final long _tmpSyncDate;
    if (_cursorIndexOfSyncDate == -1) {
      _tmpSyncDate = 0;
    } else {
      _tmpSyncDate = cursor.getLong(_cursorIndexOfSyncDate);
    }
    final String _tmpUseYn;
    if (_cursorIndexOfUseYn == -1 || cursor.isNull(_cursorIndexOfUseYn)) {
      _tmpUseYn = null;
    } else {
      _tmpUseYn = cursor.getString(_cursorIndexOfUseYn);
    }
    final int _tmpRepeatCycle;
    if (_cursorIndexOfRepeatCycle == -1) {
      _tmpRepeatCycle = 0;
    } else {
      _tmpRepeatCycle = cursor.getInt(_cursorIndexOfRepeatCycle);
    }
    final int _tmpAlarmSync;
    if (_cursorIndexOfAlarmSync == -1) {
      _tmpAlarmSync = 0;
    } else {
      _tmpAlarmSync = cursor.getInt(_cursorIndexOfAlarmSync);
    }
    final long _tmpRecurringModifiedDate;
    if (_cursorIndexOfRecurringModifiedDate == -1) {
      _tmpRecurringModifiedDate = 0;
    } else {
      _tmpRecurringModifiedDate = cursor.getLong(_cursorIndexOfRecurringModifiedDate);
    }
    // Arguments follow table column order, as in the fixed-query readers, so the two mapping paths
    // build identical Tasks from a full select *.
    return new Task(_tmpIndex, _tmpUuid, _tmpItemID, _tmpItemText, _tmpIsTargetDate, _tmpTargetDate, _tmpColor, _tmpColorSort, _tmpIsComplete, _tmpIsTop, _tmpIsPush, _tmpPushDate, _tmpLineType, _tmpCreatedDate, _tmpModifiedDate, _tmpCompletedDate, _tmpSeq, _tmpVersion, _tmpYmd, _tmpIsReoccur, _tmpGroupID, _tmpIsGuide, _tmpFirebaseID, _tmpSyncDate, _tmpUseYn, _tmpRepeatCycle, _tmpAlarmSync, _tmpRecurringModifiedDate);
  }
}
