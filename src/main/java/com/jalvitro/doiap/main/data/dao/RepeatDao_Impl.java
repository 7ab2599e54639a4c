/*
 * Maps Repeat objects to and from rows of the tb_reoccur table through Room. The constructor
 * builds one insert, one delete and one update adapter, plus six shared UPDATE/DELETE statements.
 * Each method binds its arguments in placeholder order, runs one statement or query against the
 * shared RoomDatabase, and for reads copies each cursor row into a new Repeat column by column.
 * Rows are soft-deleted by setting useYn to 'N' and are only purged later by deleteRemoved. A
 * syncDate of 0, or a NULL or empty firebaseID, marks a row as still to sync, and the count and
 * batch queries select on exactly that filter.
 */
package com.jalvitro.doiap.main.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvitro.doiap.main.data.entity.Repeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements RepeatDao on one RoomDatabase. Every field is final and set once in the constructor,
 * so each call reuses the same adapters and statement holders against that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RepeatDao_Impl implements RepeatDao {
  // Database that every method queries, and the source of the begin/success/end transaction calls
  // that wrap each write.
  public final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement shared by the three insert overloads.
  public final EntityInsertionAdapter<Repeat> __insertionAdapterOfRepeat;

  // Deletes by t_Index alone; every other field of the passed Repeat is ignored when matching.
  public final EntityDeletionOrUpdateAdapter<Repeat> __deletionAdapterOfRepeat;

  // Rewrites every column of the row whose t_Index equals the passed Repeat's index.
  public final EntityDeletionOrUpdateAdapter<Repeat> __updateAdapterOfRepeat;

  // Statement holder for setAllGroupIDToDefault; each use must pair acquire with release so the
  // compiled statement can be handed out again.
  public final SharedSQLiteStatement __preparedStmtOfSetAllGroupIDToDefault;

  // Statement holder for setGroupIDToDefault, with four placeholders: three new values, then the
  // group being matched.
  public final SharedSQLiteStatement __preparedStmtOfSetGroupIDToDefault;

  // Statement holder for removeAllRepeats, which soft-deletes rather than removing rows.
  public final SharedSQLiteStatement __preparedStmtOfRemoveAllRepeats;

  // Statement holder for deleteRepeatDataWithoutNonSynced; it binds only the uuid.
  public final SharedSQLiteStatement __preparedStmtOfDeleteRepeatDataWithoutNonSynced;

  // Statement holder for deleteRemoved; it has no placeholders, so nothing is bound before it
  // runs.
  public final SharedSQLiteStatement __preparedStmtOfDeleteRemoved;

  // Statement holder for clearFirebaseInfo; it has no placeholders and no WHERE clause.
  public final SharedSQLiteStatement __preparedStmtOfClearFirebaseInfo;

  // Creates every adapter and statement holder up front, all tied to the same __db. Each supplies
  // its SQL through createQuery when Room needs the statement, so the text below is the exact SQL
  // that runs.
  public RepeatDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the SQL text and the per-entity binding that
    // insertAndReturnId and insertAndReturnIdsArray use.
    this.__insertionAdapterOfRepeat = new EntityInsertionAdapter<Repeat>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the bind positions below, from 1 for t_Index to 31 for
        // repeatCycle. nullif(?, 0) turns an index of 0 into NULL, which SQLite replaces with a
        // fresh row id for an integer primary key. OR REPLACE means that a row clashing on a key
        // or unique value is removed and replaced, rather than making the insert fail.
        return "INSERT OR REPLACE INTO `tb_reoccur` (`t_Index`,`uuid`,`itemID`,`createdDate`,`modifiedDate`,`seq`,`version`,`lineType`,`itemText`,`repeatType`,`isTop`,`addTodaySchedule`,`color`,`colorSort`,`selectedDay`,`selectedDays`,`yearlyMonth`,`yearlyDay`,`isMon`,`isTue`,`isWed`,`isThu`,`isFri`,`isSat`,`isSun`,`groupID`,`nextYMD`,`firebaseID`,`syncDate`,`useYn`,`repeatCycle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Repeat value) {
        // Position 1 feeds nullif(?, 0), so a Repeat whose index is still 0 is inserted without a
        // key of its own.
        stmt.bindLong(1, value.getIndex());
        // uuid, itemID, itemText, selectedDays, groupID, firebaseID and useYn are the nullable
        // text columns, and each follows this same null branch.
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
        stmt.bindLong(4, value.getCreatedDate());
        stmt.bindLong(5, value.getModifiedDate());
        // seq is bound as a REAL, so fractional sort positions such as 2.5 survive the round trip
        // back through getDouble.
        stmt.bindDouble(6, value.getSeq());
        stmt.bindLong(7, value.getVersion());
        stmt.bindLong(8, value.getLineType());
        if (value.getItemText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getItemText());
        }
        stmt.bindLong(10, value.getRepeatType());
        stmt.bindLong(11, value.getIsTop());
        stmt.bindLong(12, value.getAddTodaySchedule());
        stmt.bindLong(13, value.getColor());
        stmt.bindLong(14, value.getColorSort());
        stmt.bindLong(15, value.getSelectedDay());
        if (value.getSelectedDays() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSelectedDays());
        }
        stmt.bindLong(17, value.getYearlyMonth());
        stmt.bindLong(18, value.getYearlyDay());
        stmt.bindLong(19, value.getIsMon());
        stmt.bindLong(20, value.getIsTue());
        stmt.bindLong(21, value.getIsWed());
        stmt.bindLong(22, value.getIsThu());
        stmt.bindLong(23, value.getIsFri());
        stmt.bindLong(24, value.getIsSat());
        stmt.bindLong(25, value.getIsSun());
        if (value.getGroupID() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getGroupID());
        }
        // nextYMD is bound as a long but every reader in this class uses getInt, so stored values
        // need to fit in an int to read back unchanged.
        stmt.bindLong(27, value.getNextYMD());
        if (value.getFirebaseID() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getFirebaseID());
        }
        // A syncDate of 0 is what getCountOfNeededSync and getRepeatsToSync look for, so inserting
        // a Repeat with 0 here queues it for those queries.
        stmt.bindLong(29, value.getSyncDate());
        if (value.getUseYn() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUseYn());
        }
        // Position 31 closes the placeholder list. Adding a column means extending the column
        // list, the placeholders and these binds together.
        stmt.bindLong(31, value.getRepeatCycle());
      }
    };
    // The same adapter type serves delete and update; each subclass differs only in its SQL and
    // bindings.
    this.__deletionAdapterOfRepeat = new EntityDeletionOrUpdateAdapter<Repeat>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on the key only. A Repeat whose index matches no row deletes nothing and adds 0
        // to the returned count.
        return "DELETE FROM `tb_reoccur` WHERE `t_Index` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Repeat value) {
        // Only the index is read from the entity, so a Repeat built with just the right index is
        // enough to delete its row.
        stmt.bindLong(1, value.getIndex());
      }
    };
    // Update adapter; its bind writes all 31 columns and then the key again for the WHERE clause.
    this.__updateAdapterOfRepeat = new EntityDeletionOrUpdateAdapter<Repeat>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR ABORT, new values that break a constraint undo this statement's changes and
        // throw. The SET list also rewrites t_Index, using the same value the WHERE clause matches
        // on.
        return "UPDATE OR ABORT `tb_reoccur` SET `t_Index` = ?,`uuid` = ?,`itemID` = ?,`createdDate` = ?,`modifiedDate` = ?,`seq` = ?,`version` = ?,`lineType` = ?,`itemText` = ?,`repeatType` = ?,`isTop` = ?,`addTodaySchedule` = ?,`color` = ?,`colorSort` = ?,`selectedDay` = ?,`selectedDays` = ?,`yearlyMonth` = ?,`yearlyDay` = ?,`isMon` = ?,`isTue` = ?,`isWed` = ?,`isThu` = ?,`isFri` = ?,`isSat` = ?,`isSun` = ?,`groupID` = ?,`nextYMD` = ?,`firebaseID` = ?,`syncDate` = ?,`useYn` = ?,`repeatCycle` = ? WHERE `t_Index` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Repeat value) {
        // Position 1 writes t_Index back as it is; position 32 binds it again for the WHERE
        // clause.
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
        stmt.bindLong(4, value.getCreatedDate());
        stmt.bindLong(5, value.getModifiedDate());
        stmt.bindDouble(6, value.getSeq());
        stmt.bindLong(7, value.getVersion());
        stmt.bindLong(8, value.getLineType());
        if (value.getItemText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getItemText());
        }
        stmt.bindLong(10, value.getRepeatType());
        stmt.bindLong(11, value.getIsTop());
        stmt.bindLong(12, value.getAddTodaySchedule());
        stmt.bindLong(13, value.getColor());
        stmt.bindLong(14, value.getColorSort());
        stmt.bindLong(15, value.getSelectedDay());
        if (value.getSelectedDays() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSelectedDays());
        }
        stmt.bindLong(17, value.getYearlyMonth());
        stmt.bindLong(18, value.getYearlyDay());
        stmt.bindLong(19, value.getIsMon());
        stmt.bindLong(20, value.getIsTue());
        stmt.bindLong(21, value.getIsWed());
        stmt.bindLong(22, value.getIsThu());
        stmt.bindLong(23, value.getIsFri());
        stmt.bindLong(24, value.getIsSat());
        stmt.bindLong(25, value.getIsSun());
        if (value.getGroupID() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getGroupID());
        }
        stmt.bindLong(27, value.getNextYMD());
        if (value.getFirebaseID() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getFirebaseID());
        }
        stmt.bindLong(29, value.getSyncDate());
        if (value.getUseYn() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUseYn());
        }
        stmt.bindLong(31, value.getRepeatCycle());
        // Both position 1 and position 32 read getIndex, so the row keeps its key; binding
        // different values would move the row to a new key.
        stmt.bindLong(32, value.getIndex());
      }
    };
    // The SQL for each shared statement is written with plain placeholders; the DAO methods bind
    // them in order before executing.
    this.__preparedStmtOfSetAllGroupIDToDefault = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: every row, active or soft-deleted, takes the new groupID, modifiedDate
        // and uuid. Setting syncDate to 0 returns all of them to the to-sync set.
        final String _query = "update tb_reoccur set groupID = ?, modifiedDate = ?, uuid = ?, syncDate = 0";
        return _query;
      }
    };
    this.__preparedStmtOfSetGroupIDToDefault = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only active rows in the matched group move; soft-deleted rows keep their old groupID.
        // Placeholders 1 to 3 hold the new values and placeholder 4 holds the group being
        // replaced.
        final String _query = "update tb_reoccur set groupID = ?, modifiedDate = ?, uuid = ?, syncDate = 0 where groupID = ? and useYn = 'Y'";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllRepeats = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Soft-deletes every active row, stamps it with the given modifiedDate and uuid, and
        // resets syncDate to 0. getCountOfNeededSync and getRepeatsToSync therefore pick up the
        // removals.
        final String _query = "update tb_reoccur set useYn = 'N', modifiedDate = ?, uuid = ?, syncDate = 0 where useYn = 'Y'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRepeatDataWithoutNonSynced = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Soft-deletes only rows with a nonempty firebaseID and leaves modifiedDate and syncDate
        // untouched. Rows whose firebaseID is NULL or empty keep their useYn, so
        // getUnTrackedRepeats still returns them.
        final String _query = "update tb_reoccur set useYn = 'N', uuid = ? where firebaseID is not null and firebaseID != ''";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRemoved = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Physically removes every row already marked 'N', whether marked by removeAllRepeats or
        // by deleteRepeatDataWithoutNonSynced. Rows whose useYn is NULL match neither 'Y' nor 'N'
        // and are kept.
        final String _query = "delete from tb_reoccur where useYn = 'N'";
        return _query;
      }
    };
    this.__preparedStmtOfClearFirebaseInfo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Applies to every row. Afterwards each row passes the firebaseID is null test, so
        // getUnTrackedRepeats returns the whole table and getCountOfNeededSync counts every row.
        final String _query = "update tb_reoccur set firebaseID = NULL, syncDate = 0";
        return _query;
      }
    };
  }

  // Returns the row id SQLite reports for the inserted or replacing row. The insert runs in its
  // own transaction, which commits only if setTransactionSuccessful is reached.
  @Override
  public long insert(final Repeat entity) {
    // Checks that no suspending transaction is active before this blocking call opens its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRepeat.insertAndReturnId(entity);
      // Success is marked only after the insert returned; if it threw, endTransaction in the
      // finally block rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every entity in one transaction and returns their row ids in argument order. An
  // exception partway through rolls back the inserts that came before it. An empty array inserts
  // nothing and returns an empty array.
  @Override
  public long[] insert(final Repeat... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfRepeat.insertAndReturnIdsArray(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the batch insert: one transaction, ids returned in list order, all or nothing on
  // failure.
  @Override
  public long[] insert(final List<Repeat> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfRepeat.insertAndReturnIdsArray(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows whose t_Index matched the entity's index, or 0 when none did.
  @Override
  public int delete(final Repeat entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __deletionAdapterOfRepeat.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple adds up the count for each entity, all inside one transaction. Deleting three
  // Repeats when one is already gone returns 2.
  @Override
  public int delete(final Repeat... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __deletionAdapterOfRepeat.handleMultiple(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the batch delete, with the same summed count and the same single transaction.
  @Override
  public int delete(final List<Repeat> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __deletionAdapterOfRepeat.handleMultiple(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the UPDATE changed. When no row has that t_Index the result is 0,
  // nothing is written and no error is raised.
  @Override
  public int update(final Repeat entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfRepeat.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the update for each entity in one transaction and returns the summed count. A constraint
  // failure on any entity aborts and rolls back the whole batch.
  @Override
  public int update(final Repeat... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfRepeat.handleMultiple(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the batch update, with the same summed count and all-or-nothing transaction.
  @Override
  public int update(final List<Repeat> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfRepeat.handleMultiple(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the three SET values, runs the shared statement in a transaction and returns the number
  // of rows changed. Because the statement has no WHERE clause, that number is the row count of
  // the whole table.
  @Override
  public int setAllGroupIDToDefault(final String defaultGroupID, final double modifiedDate,
      final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllGroupIDToDefault.acquire();
    // _argIndex walks positions 1 to 3 in the order of the SET clause. Reordering that clause
    // requires changing these indexes with it.
    int _argIndex = 1;
    if (defaultGroupID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, defaultGroupID);
    }
    _argIndex = 2;
    // modifiedDate arrives as a double and is bound as a REAL, while the row readers in this class
    // fetch that column with getLong.
    _stmt.bindDouble(_argIndex, modifiedDate);
    _argIndex = 3;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    // The outer finally hands the statement back to its holder even when the update throws. The
    // inner finally ends the transaction, committing only if setTransactionSuccessful ran.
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
      __preparedStmtOfSetAllGroupIDToDefault.release(_stmt);
    }
  }

  // Moves the active rows of groupID into defaultGroupID and returns how many moved. With three
  // active rows and one soft-deleted row in group A, calling it with groupID A returns 3, and the
  // soft-deleted row stays in A.
  @Override
  public int setGroupIDToDefault(final String groupID, final String defaultGroupID,
      final double modifiedDate, final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetGroupIDToDefault.acquire();
    // Parameter order differs from placeholder order: defaultGroupID fills position 1, and
    // groupID, the method's first parameter, fills position 4 in the WHERE clause.
    int _argIndex = 1;
    if (defaultGroupID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, defaultGroupID);
    }
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, modifiedDate);
    _argIndex = 3;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    _argIndex = 4;
    // A null groupID is bound as NULL, and groupID = NULL is never true in SQL, so no row changes
    // and the method returns 0.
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
      __preparedStmtOfSetGroupIDToDefault.release(_stmt);
    }
  }

  // Returns the number of rows switched from 'Y' to 'N'. A second call right after returns 0,
  // because no row matches useYn = 'Y' any more.
  @Override
  public int removeAllRepeats(final double modifiedDate, final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllRepeats.acquire();
    int _argIndex = 1;
    // Position 1 is modifiedDate and position 2 is uuid, following the SET clause left to right.
    _stmt.bindDouble(_argIndex, modifiedDate);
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
      __preparedStmtOfRemoveAllRepeats.release(_stmt);
    }
  }

  // Returns how many rows were marked 'N'. The WHERE clause does not test useYn, so rows already
  // at 'N' that have a firebaseID are matched and counted again.
  @Override
  public int deleteRepeatDataWithoutNonSynced(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRepeatDataWithoutNonSynced.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteRepeatDataWithoutNonSynced.release(_stmt);
    }
  }

  // With no arguments, the shared statement runs exactly as compiled. Returns the number of rows
  // purged, which is 0 when nothing was soft-deleted.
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

  // Returns the number of rows touched. With no WHERE clause, that equals the total row count,
  // soft-deleted rows included.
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

  // Looks up by itemID, not by t_Index, and maps only the first matching row. Returns null when
  // nothing matches, including when itemID is null, since itemID = NULL matches nothing. useYn is
  // not checked, so a soft-deleted Repeat is returned too.
  @Override
  public Repeat getRepeat(final String itemID) {
    final String _sql = "select * from tb_reoccur where itemID = ?";
    // acquire hands out a pooled query sized for one argument. It has to be released afterwards,
    // which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemID);
    }
    __db.assertNotSuspendingTransaction();
    // false keeps the live cursor instead of asking for a copy, so it must be closed here; null
    // means the query takes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is resolved by name once, before any row is read. If a column is
      // missing, getColumnIndexOrThrow throws instead of reading the wrong field.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfItemText = CursorUtil.getColumnIndexOrThrow(_cursor, "itemText");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfAddTodaySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "addTodaySchedule");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorSort = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSort");
      final int _cursorIndexOfSelectedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedDay");
      final int _cursorIndexOfSelectedDays = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedDays");
      final int _cursorIndexOfYearlyMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "yearlyMonth");
      final int _cursorIndexOfYearlyDay = CursorUtil.getColumnIndexOrThrow(_cursor, "yearlyDay");
      final int _cursorIndexOfIsMon = CursorUtil.getColumnIndexOrThrow(_cursor, "isMon");
      final int _cursorIndexOfIsTue = CursorUtil.getColumnIndexOrThrow(_cursor, "isTue");
      final int _cursorIndexOfIsWed = CursorUtil.getColumnIndexOrThrow(_cursor, "isWed");
      final int _cursorIndexOfIsThu = CursorUtil.getColumnIndexOrThrow(_cursor, "isThu");
      final int _cursorIndexOfIsFri = CursorUtil.getColumnIndexOrThrow(_cursor, "isFri");
      final int _cursorIndexOfIsSat = CursorUtil.getColumnIndexOrThrow(_cursor, "isSat");
      final int _cursorIndexOfIsSun = CursorUtil.getColumnIndexOrThrow(_cursor, "isSun");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfNextYMD = CursorUtil.getColumnIndexOrThrow(_cursor, "nextYMD");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final int _cursorIndexOfRepeatCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCycle");
      final Repeat _result;
      // moveToFirst is false on an empty result, which leads to the null return. Rows after the
      // first are never read.
      if (_cursor.moveToFirst()) {
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUuid;
        // Each String column is tested with isNull first, so a SQL NULL becomes a Java null
        // explicitly.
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
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final double _tmpSeq;
        // seq is read with getDouble, matching the REAL it was bound as.
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpLineType;
        _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
        final String _tmpItemText;
        if (_cursor.isNull(_cursorIndexOfItemText)) {
          _tmpItemText = null;
        } else {
          _tmpItemText = _cursor.getString(_cursorIndexOfItemText);
        }
        final int _tmpRepeatType;
        _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        final int _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        final int _tmpAddTodaySchedule;
        _tmpAddTodaySchedule = _cursor.getInt(_cursorIndexOfAddTodaySchedule);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpColorSort;
        _tmpColorSort = _cursor.getInt(_cursorIndexOfColorSort);
        final int _tmpSelectedDay;
        _tmpSelectedDay = _cursor.getInt(_cursorIndexOfSelectedDay);
        final String _tmpSelectedDays;
        if (_cursor.isNull(_cursorIndexOfSelectedDays)) {
          _tmpSelectedDays = null;
        } else {
          _tmpSelectedDays = _cursor.getString(_cursorIndexOfSelectedDays);
        }
        final int _tmpYearlyMonth;
        _tmpYearlyMonth = _cursor.getInt(_cursorIndexOfYearlyMonth);
        final int _tmpYearlyDay;
        _tmpYearlyDay = _cursor.getInt(_cursorIndexOfYearlyDay);
        final int _tmpIsMon;
        _tmpIsMon = _cursor.getInt(_cursorIndexOfIsMon);
        final int _tmpIsTue;
        _tmpIsTue = _cursor.getInt(_cursorIndexOfIsTue);
        final int _tmpIsWed;
        _tmpIsWed = _cursor.getInt(_cursorIndexOfIsWed);
        final int _tmpIsThu;
        _tmpIsThu = _cursor.getInt(_cursorIndexOfIsThu);
        final int _tmpIsFri;
        _tmpIsFri = _cursor.getInt(_cursorIndexOfIsFri);
        final int _tmpIsSat;
        _tmpIsSat = _cursor.getInt(_cursorIndexOfIsSat);
        final int _tmpIsSun;
        _tmpIsSun = _cursor.getInt(_cursorIndexOfIsSun);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final int _tmpNextYMD;
        _tmpNextYMD = _cursor.getInt(_cursorIndexOfNextYMD);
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
        // Constructor arguments follow the table's column order. Adding a column means updating
        // the entity constructor, both bind methods and every mapping block together.
        _result = new Repeat(_tmpIndex,_tmpUuid,_tmpItemID,_tmpCreatedDate,_tmpModifiedDate,_tmpSeq,_tmpVersion,_tmpLineType,_tmpItemText,_tmpRepeatType,_tmpIsTop,_tmpAddTodaySchedule,_tmpColor,_tmpColorSort,_tmpSelectedDay,_tmpSelectedDays,_tmpYearlyMonth,_tmpYearlyDay,_tmpIsMon,_tmpIsTue,_tmpIsWed,_tmpIsThu,_tmpIsFri,_tmpIsSat,_tmpIsSun,_tmpGroupID,_tmpNextYMD,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn,_tmpRepeatCycle);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query goes back, on both the found and not-found
      // paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only active rows, ordered by highest seq first, ties by oldest createdDate, then by
  // itemText. Rows (seq 2.0, created 10), (5.0, 30) and (2.0, 5) come back as 5.0, then 2.0/5,
  // then 2.0/10. An empty table gives an empty list, not null.
  @Override
  public List<Repeat> getRepeats() {
    final String _sql = "select * from tb_reoccur where useYn = 'Y' order by seq desc, createdDate asc, itemText asc";
    // The query has zero placeholders, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfItemText = CursorUtil.getColumnIndexOrThrow(_cursor, "itemText");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfAddTodaySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "addTodaySchedule");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorSort = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSort");
      final int _cursorIndexOfSelectedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedDay");
      final int _cursorIndexOfSelectedDays = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedDays");
      final int _cursorIndexOfYearlyMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "yearlyMonth");
      final int _cursorIndexOfYearlyDay = CursorUtil.getColumnIndexOrThrow(_cursor, "yearlyDay");
      final int _cursorIndexOfIsMon = CursorUtil.getColumnIndexOrThrow(_cursor, "isMon");
      final int _cursorIndexOfIsTue = CursorUtil.getColumnIndexOrThrow(_cursor, "isTue");
      final int _cursorIndexOfIsWed = CursorUtil.getColumnIndexOrThrow(_cursor, "isWed");
      final int _cursorIndexOfIsThu = CursorUtil.getColumnIndexOrThrow(_cursor, "isThu");
      final int _cursorIndexOfIsFri = CursorUtil.getColumnIndexOrThrow(_cursor, "isFri");
      final int _cursorIndexOfIsSat = CursorUtil.getColumnIndexOrThrow(_cursor, "isSat");
      final int _cursorIndexOfIsSun = CursorUtil.getColumnIndexOrThrow(_cursor, "isSun");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfNextYMD = CursorUtil.getColumnIndexOrThrow(_cursor, "nextYMD");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final int _cursorIndexOfRepeatCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCycle");
      // The list is sized from getCount so it does not grow while filling. Rows are added in the
      // cursor's ORDER BY order.
      final List<Repeat> _result = new ArrayList<Repeat>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once and ends the
      // loop after the last.
      while(_cursor.moveToNext()) {
        final Repeat _item;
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
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpLineType;
        _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
        final String _tmpItemText;
        if (_cursor.isNull(_cursorIndexOfItemText)) {
          _tmpItemText = null;
        } else {
          _tmpItemText = _cursor.getString(_cursorIndexOfItemText);
        }
        final int _tmpRepeatType;
        _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        final int _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        final int _tmpAddTodaySchedule;
        _tmpAddTodaySchedule = _cursor.getInt(_cursorIndexOfAddTodaySchedule);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpColorSort;
        _tmpColorSort = _cursor.getInt(_cursorIndexOfColorSort);
        final int _tmpSelectedDay;
        _tmpSelectedDay = _cursor.getInt(_cursorIndexOfSelectedDay);
        final String _tmpSelectedDays;
        if (_cursor.isNull(_cursorIndexOfSelectedDays)) {
          _tmpSelectedDays = null;
        } else {
          _tmpSelectedDays = _cursor.getString(_cursorIndexOfSelectedDays);
        }
        final int _tmpYearlyMonth;
        _tmpYearlyMonth = _cursor.getInt(_cursorIndexOfYearlyMonth);
        final int _tmpYearlyDay;
        _tmpYearlyDay = _cursor.getInt(_cursorIndexOfYearlyDay);
        final int _tmpIsMon;
        _tmpIsMon = _cursor.getInt(_cursorIndexOfIsMon);
        final int _tmpIsTue;
        _tmpIsTue = _cursor.getInt(_cursorIndexOfIsTue);
        final int _tmpIsWed;
        _tmpIsWed = _cursor.getInt(_cursorIndexOfIsWed);
        final int _tmpIsThu;
        _tmpIsThu = _cursor.getInt(_cursorIndexOfIsThu);
        final int _tmpIsFri;
        _tmpIsFri = _cursor.getInt(_cursorIndexOfIsFri);
        final int _tmpIsSat;
        _tmpIsSat = _cursor.getInt(_cursorIndexOfIsSat);
        final int _tmpIsSun;
        _tmpIsSun = _cursor.getInt(_cursorIndexOfIsSun);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final int _tmpNextYMD;
        _tmpNextYMD = _cursor.getInt(_cursorIndexOfNextYMD);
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
        // Each row becomes a fresh Repeat; no object is shared between list entries.
        _item = new Repeat(_tmpIndex,_tmpUuid,_tmpItemID,_tmpCreatedDate,_tmpModifiedDate,_tmpSeq,_tmpVersion,_tmpLineType,_tmpItemText,_tmpRepeatType,_tmpIsTop,_tmpAddTodaySchedule,_tmpColor,_tmpColorSort,_tmpSelectedDay,_tmpSelectedDays,_tmpYearlyMonth,_tmpYearlyDay,_tmpIsMon,_tmpIsTue,_tmpIsWed,_tmpIsThu,_tmpIsFri,_tmpIsSat,_tmpIsSun,_tmpGroupID,_tmpNextYMD,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn,_tmpRepeatCycle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row, soft-deleted ones and rows with a NULL useYn included. There is no ORDER
  // BY, so callers must not rely on the order.
  @Override
  public List<Repeat> getRepeatsWithNonactive() {
    // SQLite reads *from as the token * followed by from, so this parses as a normal select of all
    // columns.
    final String _sql = "select *from tb_reoccur";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfItemText = CursorUtil.getColumnIndexOrThrow(_cursor, "itemText");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfAddTodaySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "addTodaySchedule");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorSort = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSort");
      final int _cursorIndexOfSelectedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedDay");
      final int _cursorIndexOfSelectedDays = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedDays");
      final int _cursorIndexOfYearlyMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "yearlyMonth");
      final int _cursorIndexOfYearlyDay = CursorUtil.getColumnIndexOrThrow(_cursor, "yearlyDay");
      final int _cursorIndexOfIsMon = CursorUtil.getColumnIndexOrThrow(_cursor, "isMon");
      final int _cursorIndexOfIsTue = CursorUtil.getColumnIndexOrThrow(_cursor, "isTue");
      final int _cursorIndexOfIsWed = CursorUtil.getColumnIndexOrThrow(_cursor, "isWed");
      final int _cursorIndexOfIsThu = CursorUtil.getColumnIndexOrThrow(_cursor, "isThu");
      final int _cursorIndexOfIsFri = CursorUtil.getColumnIndexOrThrow(_cursor, "isFri");
      final int _cursorIndexOfIsSat = CursorUtil.getColumnIndexOrThrow(_cursor, "isSat");
      final int _cursorIndexOfIsSun = CursorUtil.getColumnIndexOrThrow(_cursor, "isSun");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfNextYMD = CursorUtil.getColumnIndexOrThrow(_cursor, "nextYMD");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final int _cursorIndexOfRepeatCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCycle");
      // Presized from the row count, like the other list readers.
      final List<Repeat> _result = new ArrayList<Repeat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Repeat _item;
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
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpLineType;
        _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
        final String _tmpItemText;
        if (_cursor.isNull(_cursorIndexOfItemText)) {
          _tmpItemText = null;
        } else {
          _tmpItemText = _cursor.getString(_cursorIndexOfItemText);
        }
        final int _tmpRepeatType;
        _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        final int _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        final int _tmpAddTodaySchedule;
        _tmpAddTodaySchedule = _cursor.getInt(_cursorIndexOfAddTodaySchedule);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpColorSort;
        _tmpColorSort = _cursor.getInt(_cursorIndexOfColorSort);
        final int _tmpSelectedDay;
        _tmpSelectedDay = _cursor.getInt(_cursorIndexOfSelectedDay);
        final String _tmpSelectedDays;
        if (_cursor.isNull(_cursorIndexOfSelectedDays)) {
          _tmpSelectedDays = null;
        } else {
          _tmpSelectedDays = _cursor.getString(_cursorIndexOfSelectedDays);
        }
        final int _tmpYearlyMonth;
        _tmpYearlyMonth = _cursor.getInt(_cursorIndexOfYearlyMonth);
        final int _tmpYearlyDay;
        _tmpYearlyDay = _cursor.getInt(_cursorIndexOfYearlyDay);
        final int _tmpIsMon;
        _tmpIsMon = _cursor.getInt(_cursorIndexOfIsMon);
        final int _tmpIsTue;
        _tmpIsTue = _cursor.getInt(_cursorIndexOfIsTue);
        final int _tmpIsWed;
        _tmpIsWed = _cursor.getInt(_cursorIndexOfIsWed);
        final int _tmpIsThu;
        _tmpIsThu = _cursor.getInt(_cursorIndexOfIsThu);
        final int _tmpIsFri;
        _tmpIsFri = _cursor.getInt(_cursorIndexOfIsFri);
        final int _tmpIsSat;
        _tmpIsSat = _cursor.getInt(_cursorIndexOfIsSat);
        final int _tmpIsSun;
        _tmpIsSun = _cursor.getInt(_cursorIndexOfIsSun);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final int _tmpNextYMD;
        _tmpNextYMD = _cursor.getInt(_cursorIndexOfNextYMD);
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
        _item = new Repeat(_tmpIndex,_tmpUuid,_tmpItemID,_tmpCreatedDate,_tmpModifiedDate,_tmpSeq,_tmpVersion,_tmpLineType,_tmpItemText,_tmpRepeatType,_tmpIsTop,_tmpAddTodaySchedule,_tmpColor,_tmpColorSort,_tmpSelectedDay,_tmpSelectedDays,_tmpYearlyMonth,_tmpYearlyDay,_tmpIsMon,_tmpIsTue,_tmpIsWed,_tmpIsThu,_tmpIsFri,_tmpIsSat,_tmpIsSun,_tmpGroupID,_tmpNextYMD,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn,_tmpRepeatCycle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts active rows with a non-null t_Index. An aggregate without GROUP BY always yields one
  // row, so moveToFirst succeeds and an empty table gives a count of 0.
  @Override
  public int getRepeatsCount() {
    final String _sql = "select count(t_Index) from tb_reoccur where useYn = 'Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column the aggregate returns.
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

  // Takes max(seq) over all rows, soft-deleted ones included. On an empty table the single result
  // row holds NULL, so the else branch is not the path taken in that case.
  @Override
  public double getMaxSeq() {
    final String _sql = "select max(seq) from tb_reoccur";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if (_cursor.moveToFirst()) {
        // Reads the aggregate from column 0 as a double, matching the REAL type of seq.
        _result = _cursor.getDouble(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest t_Index across the whole table, active or not, read from the single
  // aggregate row.
  @Override
  public int getMaxIndex() {
    final String _sql = "select max(t_Index) from tb_reoccur";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      _statement.release();
    }
  }

  // Counts rows, active or not, that match the same filter as getRepeatsToSync: syncDate of 0, or
  // a firebaseID that is NULL or empty. A row that passes several of these tests is still counted
  // once.
  @Override
  public int getCountOfNeededSync() {
    // t_index in lower case names the same column as t_Index, since SQLite column names are
    // case-insensitive.
    final String _sql = "select count(t_index) from tb_reoccur where syncDate = 0 or firebaseID is null or firebaseID = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      _statement.release();
    }
  }

  // Uses the same filter as getCountOfNeededSync but returns at most 500 rows per call, in no set
  // order. With a count of 1200, draining takes calls of 500, 500 and 200. That only advances if
  // returned rows are written back with a nonzero syncDate and a nonempty firebaseID; otherwise
  // the same rows can come back.
  @Override
  public List<Repeat> getRepeatsToSync() {
    final String _sql = "select * from tb_reoccur where syncDate = 0 or firebaseID is null or firebaseID = '' limit 500";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfItemText = CursorUtil.getColumnIndexOrThrow(_cursor, "itemText");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfAddTodaySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "addTodaySchedule");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorSort = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSort");
      final int _cursorIndexOfSelectedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedDay");
      final int _cursorIndexOfSelectedDays = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedDays");
      final int _cursorIndexOfYearlyMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "yearlyMonth");
      final int _cursorIndexOfYearlyDay = CursorUtil.getColumnIndexOrThrow(_cursor, "yearlyDay");
      final int _cursorIndexOfIsMon = CursorUtil.getColumnIndexOrThrow(_cursor, "isMon");
      final int _cursorIndexOfIsTue = CursorUtil.getColumnIndexOrThrow(_cursor, "isTue");
      final int _cursorIndexOfIsWed = CursorUtil.getColumnIndexOrThrow(_cursor, "isWed");
      final int _cursorIndexOfIsThu = CursorUtil.getColumnIndexOrThrow(_cursor, "isThu");
      final int _cursorIndexOfIsFri = CursorUtil.getColumnIndexOrThrow(_cursor, "isFri");
      final int _cursorIndexOfIsSat = CursorUtil.getColumnIndexOrThrow(_cursor, "isSat");
      final int _cursorIndexOfIsSun = CursorUtil.getColumnIndexOrThrow(_cursor, "isSun");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfNextYMD = CursorUtil.getColumnIndexOrThrow(_cursor, "nextYMD");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final int _cursorIndexOfRepeatCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCycle");
      // Even with LIMIT 500 the list is sized from the actual cursor count, which is never above
      // 500.
      final List<Repeat> _result = new ArrayList<Repeat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Repeat _item;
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
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpLineType;
        _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
        final String _tmpItemText;
        if (_cursor.isNull(_cursorIndexOfItemText)) {
          _tmpItemText = null;
        } else {
          _tmpItemText = _cursor.getString(_cursorIndexOfItemText);
        }
        final int _tmpRepeatType;
        _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        final int _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        final int _tmpAddTodaySchedule;
        _tmpAddTodaySchedule = _cursor.getInt(_cursorIndexOfAddTodaySchedule);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpColorSort;
        _tmpColorSort = _cursor.getInt(_cursorIndexOfColorSort);
        final int _tmpSelectedDay;
        _tmpSelectedDay = _cursor.getInt(_cursorIndexOfSelectedDay);
        final String _tmpSelectedDays;
        if (_cursor.isNull(_cursorIndexOfSelectedDays)) {
          _tmpSelectedDays = null;
        } else {
          _tmpSelectedDays = _cursor.getString(_cursorIndexOfSelectedDays);
        }
        final int _tmpYearlyMonth;
        _tmpYearlyMonth = _cursor.getInt(_cursorIndexOfYearlyMonth);
        final int _tmpYearlyDay;
        _tmpYearlyDay = _cursor.getInt(_cursorIndexOfYearlyDay);
        final int _tmpIsMon;
        _tmpIsMon = _cursor.getInt(_cursorIndexOfIsMon);
        final int _tmpIsTue;
        _tmpIsTue = _cursor.getInt(_cursorIndexOfIsTue);
        final int _tmpIsWed;
        _tmpIsWed = _cursor.getInt(_cursorIndexOfIsWed);
        final int _tmpIsThu;
        _tmpIsThu = _cursor.getInt(_cursorIndexOfIsThu);
        final int _tmpIsFri;
        _tmpIsFri = _cursor.getInt(_cursorIndexOfIsFri);
        final int _tmpIsSat;
        _tmpIsSat = _cursor.getInt(_cursorIndexOfIsSat);
        final int _tmpIsSun;
        _tmpIsSun = _cursor.getInt(_cursorIndexOfIsSun);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final int _tmpNextYMD;
        _tmpNextYMD = _cursor.getInt(_cursorIndexOfNextYMD);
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
        _item = new Repeat(_tmpIndex,_tmpUuid,_tmpItemID,_tmpCreatedDate,_tmpModifiedDate,_tmpSeq,_tmpVersion,_tmpLineType,_tmpItemText,_tmpRepeatType,_tmpIsTop,_tmpAddTodaySchedule,_tmpColor,_tmpColorSort,_tmpSelectedDay,_tmpSelectedDays,_tmpYearlyMonth,_tmpYearlyDay,_tmpIsMon,_tmpIsTue,_tmpIsWed,_tmpIsThu,_tmpIsFri,_tmpIsSat,_tmpIsSun,_tmpGroupID,_tmpNextYMD,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn,_tmpRepeatCycle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with a NULL or empty firebaseID, regardless of useYn or syncDate and with no
  // row limit. The result is a subset of what the to-sync filter matches.
  @Override
  public List<Repeat> getUnTrackedRepeats() {
    final String _sql = "select * from tb_reoccur where firebaseID is null or firebaseID = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfItemText = CursorUtil.getColumnIndexOrThrow(_cursor, "itemText");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfAddTodaySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "addTodaySchedule");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorSort = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSort");
      final int _cursorIndexOfSelectedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedDay");
      final int _cursorIndexOfSelectedDays = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedDays");
      final int _cursorIndexOfYearlyMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "yearlyMonth");
      final int _cursorIndexOfYearlyDay = CursorUtil.getColumnIndexOrThrow(_cursor, "yearlyDay");
      final int _cursorIndexOfIsMon = CursorUtil.getColumnIndexOrThrow(_cursor, "isMon");
      final int _cursorIndexOfIsTue = CursorUtil.getColumnIndexOrThrow(_cursor, "isTue");
      final int _cursorIndexOfIsWed = CursorUtil.getColumnIndexOrThrow(_cursor, "isWed");
      final int _cursorIndexOfIsThu = CursorUtil.getColumnIndexOrThrow(_cursor, "isThu");
      final int _cursorIndexOfIsFri = CursorUtil.getColumnIndexOrThrow(_cursor, "isFri");
      final int _cursorIndexOfIsSat = CursorUtil.getColumnIndexOrThrow(_cursor, "isSat");
      final int _cursorIndexOfIsSun = CursorUtil.getColumnIndexOrThrow(_cursor, "isSun");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfNextYMD = CursorUtil.getColumnIndexOrThrow(_cursor, "nextYMD");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final int _cursorIndexOfRepeatCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCycle");
      // Rows are appended in whatever order SQLite returns them, since this query has no ORDER BY.
      final List<Repeat> _result = new ArrayList<Repeat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Repeat _item;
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
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpLineType;
        _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
        final String _tmpItemText;
        if (_cursor.isNull(_cursorIndexOfItemText)) {
          _tmpItemText = null;
        } else {
          _tmpItemText = _cursor.getString(_cursorIndexOfItemText);
        }
        final int _tmpRepeatType;
        _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        final int _tmpIsTop;
        _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        final int _tmpAddTodaySchedule;
        _tmpAddTodaySchedule = _cursor.getInt(_cursorIndexOfAddTodaySchedule);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpColorSort;
        _tmpColorSort = _cursor.getInt(_cursorIndexOfColorSort);
        final int _tmpSelectedDay;
        _tmpSelectedDay = _cursor.getInt(_cursorIndexOfSelectedDay);
        final String _tmpSelectedDays;
        if (_cursor.isNull(_cursorIndexOfSelectedDays)) {
          _tmpSelectedDays = null;
        } else {
          _tmpSelectedDays = _cursor.getString(_cursorIndexOfSelectedDays);
        }
        final int _tmpYearlyMonth;
        _tmpYearlyMonth = _cursor.getInt(_cursorIndexOfYearlyMonth);
        final int _tmpYearlyDay;
        _tmpYearlyDay = _cursor.getInt(_cursorIndexOfYearlyDay);
        final int _tmpIsMon;
        _tmpIsMon = _cursor.getInt(_cursorIndexOfIsMon);
        final int _tmpIsTue;
        _tmpIsTue = _cursor.getInt(_cursorIndexOfIsTue);
        final int _tmpIsWed;
        _tmpIsWed = _cursor.getInt(_cursorIndexOfIsWed);
        final int _tmpIsThu;
        _tmpIsThu = _cursor.getInt(_cursorIndexOfIsThu);
        final int _tmpIsFri;
        _tmpIsFri = _cursor.getInt(_cursorIndexOfIsFri);
        final int _tmpIsSat;
        _tmpIsSat = _cursor.getInt(_cursorIndexOfIsSat);
        final int _tmpIsSun;
        _tmpIsSun = _cursor.getInt(_cursorIndexOfIsSun);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final int _tmpNextYMD;
        _tmpNextYMD = _cursor.getInt(_cursorIndexOfNextYMD);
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
        _item = new Repeat(_tmpIndex,_tmpUuid,_tmpItemID,_tmpCreatedDate,_tmpModifiedDate,_tmpSeq,_tmpVersion,_tmpLineType,_tmpItemText,_tmpRepeatType,_tmpIsTop,_tmpAddTodaySchedule,_tmpColor,_tmpColorSort,_tmpSelectedDay,_tmpSelectedDays,_tmpYearlyMonth,_tmpYearlyDay,_tmpIsMon,_tmpIsTue,_tmpIsWed,_tmpIsThu,_tmpIsFri,_tmpIsSat,_tmpIsSun,_tmpGroupID,_tmpNextYMD,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn,_tmpRepeatCycle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a caller-built query through DBUtil.query and returns the first column of the first
  // result row as an int, or 0 when the query yields no rows. No transaction is opened here, and
  // the query object stays owned by the caller.
  @Override
  public int update(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The cursor from the caller's query is read once and closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Only column 0 of the first row is read; further rows and columns are ignored.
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

  // Same pattern as the raw-query update: runs the caller's query, returns column 0 of the first
  // row as an int or 0 on an empty result, and closes the cursor.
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

  // Returns an empty list, since every Repeat field is bound and read directly as a text, integer
  // or real column and no type converter class is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
