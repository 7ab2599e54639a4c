/*
 * Maps tb_group rows to Group objects and back for the GroupDao interface, using the RoomDatabase
 * handed to the constructor. The constructor only builds helper objects: three entity adapters
 * (insert, delete by t_Index, full-row update) and eight reusable statements for fixed write
 * queries, all tied to that one database. Each write method acquires its statement, binds values
 * by SQL position, runs it between beginTransaction and endTransaction, and releases it in a
 * finally block. Each read method binds a RoomSQLiteQuery, runs it through DBUtil.query and builds
 * Group objects by looking up columns by name. Most of the update statements set syncDate to 0,
 * and that is the value getGroupsToSync and getCountOfNeededSync select on.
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

import com.jalvitro.doiap.main.data.entity.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for Group rows stored in tb_group. Every write runs in its own transaction, and every read
 * closes its cursor before returning. Removal is mostly soft (useYn = 'N'); deleteRemoved does the
 * physical delete.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  // The database that every adapter and statement below was created on. Methods also call it to
  // open and close transactions and to check that they are not running inside a suspending
  // transaction.
  public final RoomDatabase __db;

  // One insert adapter serves the single, varargs and list forms of insert, so all three use the
  // same INSERT OR REPLACE text and the same bind order.
  public final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  // The delete adapter matches on t_Index alone. The other fields of the Group passed in play no
  // part, so a Group whose index no longer exists in the table deletes nothing.
  public final EntityDeletionOrUpdateAdapter<Group> __deletionAdapterOfGroup;

  // The update adapter rewrites all fifteen columns of the row whose t_Index matches. Fields left
  // null in the Group are written as NULL; they do not keep their old values.
  public final EntityDeletionOrUpdateAdapter<Group> __updateAdapterOfGroup;

  // Each SharedSQLiteStatement wraps one fixed write query. A method takes the statement with
  // acquire and hands it back with release, so the statement cannot be released while values are
  // still being bound to it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteRemoved;

  public final SharedSQLiteStatement __preparedStmtOfRemoveAllGroups;

  // Used for both removing and restoring one group, because the new useYn value is a bound
  // parameter and not fixed in the SQL.
  public final SharedSQLiteStatement __preparedStmtOfSetGroupUseAtGroupID;

  public final SharedSQLiteStatement __preparedStmtOfClearFirebaseInfo;

  public final SharedSQLiteStatement __preparedStmtOfResetDefaultGroup;

  // Soft-deletes only rows that already have a firebaseID. The where clause of its query leaves
  // rows that were never uploaded untouched.
  public final SharedSQLiteStatement __preparedStmtOfDeleteGroupDataWithoutNonSynced;

  public final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

  public final SharedSQLiteStatement __preparedStmtOfEditGroupOnSettings;

  // No SQL runs here. Each anonymous class only supplies its query text and, for the entity
  // adapters, how the fields of a Group map to bind positions.
  public GroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an index of 0 into NULL, so SQLite assigns a new t_Index. OR REPLACE drops a
        // row holding the same key (or the same unique groupID) before inserting.
        return "INSERT OR REPLACE INTO `tb_group` (`t_Index`,`uuid`,`groupID`,`groupName`,`createdDate`,`modifiedDate`,`seq`,`version`,`isDefault`,`color`,`showWidget`,`showBadge`,`firebaseID`,`syncDate`,`useYn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions 1 to 15 follow the column list in the INSERT text above. If a column is
      // added or reordered in that text, this method must change with it, or values will land in
      // the wrong columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Group value) {
        // A Group built with index 0 becomes NULL through nullif, so SQLite assigns a new key. A
        // Group with index 7 is written as row 7, and any row 7 already present is replaced.
        stmt.bindLong(1, value.getIndex());
        // Each nullable String field is checked, and a null one is stored as SQL NULL. The
        // primitive fields below are bound directly because they cannot be null.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getGroupID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupID());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupName());
        }
        // The timestamps are bound as longs. The same long values come back through getLong in the
        // read methods, so no precision is lost on the way through.
        stmt.bindLong(5, value.getCreatedDate());
        stmt.bindLong(6, value.getModifiedDate());
        // seq is bound as a double, so it can hold fractional values. For example, a group with
        // seq 1.5 sorts between groups with seq 1 and seq 2 in the ordered queries below.
        stmt.bindDouble(7, value.getSeq());
        stmt.bindLong(8, value.getVersion());
        stmt.bindLong(9, value.getIsDefault());
        stmt.bindLong(10, value.getColor());
        stmt.bindLong(11, value.getShowWidget());
        stmt.bindLong(12, value.getShowBadge());
        if (value.getFirebaseID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFirebaseID());
        }
        // A syncDate of 0 makes the row match getGroupsToSync and getCountOfNeededSync. A Group
        // inserted with syncDate 0 is therefore picked up for sync.
        stmt.bindLong(14, value.getSyncDate());
        if (value.getUseYn() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUseYn());
        }
      }
    };
    // handle and handleMultiple return the number of rows this statement removed. The delete
    // methods below pass that number on to the caller.
    this.__deletionAdapterOfGroup = new EntityDeletionOrUpdateAdapter<Group>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `tb_group` WHERE `t_Index` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Group value) {
        // Only the key is bound, which matches the single placeholder in the DELETE text.
        stmt.bindLong(1, value.getIndex());
      }
    };
    // With OR ABORT, a constraint conflict raises an exception. The update methods then skip
    // setTransactionSuccessful, and endTransaction rolls the change back.
    this.__updateAdapterOfGroup = new EntityDeletionOrUpdateAdapter<Group>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `tb_group` SET `t_Index` = ?,`uuid` = ?,`groupID` = ?,`groupName` = ?,`createdDate` = ?,`modifiedDate` = ?,`seq` = ?,`version` = ?,`isDefault` = ?,`color` = ?,`showWidget` = ?,`showBadge` = ?,`firebaseID` = ?,`syncDate` = ?,`useYn` = ? WHERE `t_Index` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Group value) {
        // Position 1 writes back the same t_Index that position 16 matches on, so an update never
        // moves a row to another key.
        stmt.bindLong(1, value.getIndex());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getGroupID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupID());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupName());
        }
        stmt.bindLong(5, value.getCreatedDate());
        stmt.bindLong(6, value.getModifiedDate());
        stmt.bindDouble(7, value.getSeq());
        stmt.bindLong(8, value.getVersion());
        stmt.bindLong(9, value.getIsDefault());
        stmt.bindLong(10, value.getColor());
        stmt.bindLong(11, value.getShowWidget());
        stmt.bindLong(12, value.getShowBadge());
        if (value.getFirebaseID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFirebaseID());
        }
        stmt.bindLong(14, value.getSyncDate());
        if (value.getUseYn() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUseYn());
        }
        // The last position feeds the WHERE clause with the same index as position 1.
        stmt.bindLong(16, value.getIndex());
      }
    };
    // This is the only statement that physically deletes rows. It removes every row that the
    // soft-delete statements below have marked with useYn 'N'.
    this.__preparedStmtOfDeleteRemoved = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from tb_group where useYn = 'N'";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllGroups = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The row whose groupID is 'defaultGroupID' is left alone. Only active rows are changed,
        // so a second call in a row matches no rows and returns 0. Setting syncDate to 0 queues
        // every changed row for sync.
        final String _query = "update tb_group set useYn = 'N', modifiedDate = ?, uuid = ?, syncDate = 0 where groupID != 'defaultGroupID' and useYn = 'Y'";
        return _query;
      }
    };
    this.__preparedStmtOfSetGroupUseAtGroupID = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The bind order is modifiedDate, useYn, uuid, then the groupID in the WHERE clause.
        // Passing 'Y' restores a removed group and passing 'N' removes it, and both set syncDate
        // to 0.
        final String _query = "update tb_group set modifiedDate = ?, syncDate = 0, useYn = ? , uuid = ? where groupID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFirebaseInfo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row loses its firebaseID, removed rows included.
        // Afterwards all rows match getUnTrackedGroups and getGroupsToSync.
        final String _query = "update tb_group set firebaseID = NULL, syncDate = 0";
        return _query;
      }
    };
    this.__preparedStmtOfResetDefaultGroup = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes only the name, modifiedDate, syncDate and uuid of the row with the given
        // groupID. Color, flags and isDefault keep their stored values.
        final String _query = "update tb_group set groupName = ?, modifiedDate = ?, syncDate = 0, uuid = ? where groupID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroupDataWithoutNonSynced = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unlike the other soft deletes, this query does not change modifiedDate or syncDate. The
        // rows it marks therefore do not match getGroupsToSync through syncDate.
        final String _query = "update tb_group set useYn = 'N', uuid = ? where firebaseID is not null and firebaseID != ''";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Soft-deletes one group and stamps modifiedDate. It leaves uuid unchanged, whereas
        // setGroupUseAtGroupID also writes uuid.
        final String _query = "update tb_group set useYn='N', modifiedDate = ?, syncDate = 0 where groupID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfEditGroupOnSettings = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Six placeholders: five SET values followed by the groupID of the WHERE clause.
        final String _query = "update tb_group set groupName = ?, color = ?, showWidget = ?, showBadge = ?, modifiedDate = ?, syncDate = 0 where groupID = ?";
        return _query;
      }
    };
  }

  // Returns the rowid that SQLite reports for the inserted row. When the Group came in with index
  // 0, this is how the caller learns the key that was assigned.
  @Override
  public long insert(final Group entity) {
    // Room's check that this blocking call is not made from inside a suspending (coroutine)
    // transaction. Every method in this class makes the same check before it touches the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfGroup.insertAndReturnId(entity);
      // If insertAndReturnId throws, this line is skipped, and endTransaction in the finally block
      // rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All groups are inserted in one transaction, so one failing row rolls back the whole batch. The
  // returned array holds one rowid per input, in input order.
  @Override
  public long[] insert(final Group... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfGroup.insertAndReturnIdsArray(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the varargs form, for a List. An empty list inserts nothing and returns an empty
  // array.
  @Override
  public long[] insert(final List<Group> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfGroup.insertAndReturnIdsArray(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns 1 when a row with the Group's t_Index existed, and 0 otherwise.
  @Override
  public int delete(final Group entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfGroup.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple adds up the per-row counts. For example, three groups of which two still exist
  // in the table give 2. All the deletes share one transaction.
  @Override
  public int delete(final Group... entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfGroup.handleMultiple(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the varargs form, for a List.
  @Override
  public int delete(final List<Group> entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfGroup.handleMultiple(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows matched by t_Index, so 0 means the Group's index was not in the
  // table and nothing was written.
  @Override
  public int update(final Group entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfGroup.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // All the updates share one transaction, and the result is the sum of the per-row counts.
  @Override
  public int update(final Group... entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfGroup.handleMultiple(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the varargs form, for a List.
  @Override
  public int update(final List<Group> entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfGroup.handleMultiple(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many soft-deleted rows were physically removed.
  @Override
  public int deleteRemoved() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally block,
    // so it goes back even if beginTransaction itself throws.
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

  // The result is the number of active non-default groups that were marked removed.
  @Override
  public int removeAllGroups(final double modifiedDate, final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllGroups.acquire();
    int _argIndex = 1;
    // modifiedDate is bound as a double here, while deleteGroup and editGroupOnSettings bind it as
    // a long.
    _stmt.bindDouble(_argIndex, modifiedDate);
    _argIndex = 2;
    // A null uuid stores NULL in the uuid column of every matched row.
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
      __preparedStmtOfRemoveAllGroups.release(_stmt);
    }
  }

  // Parameter order differs from bind order. Bind positions follow the SQL text (modifiedDate,
  // use, uuid, groupID), not the argument list.
  @Override
  public int setGroupUseAtGroupID(final String use, final double modifiedDate, final String uuid, final String groupID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetGroupUseAtGroupID.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, modifiedDate);
    _argIndex = 2;
    if (use == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, use);
    }
    _argIndex = 3;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    _argIndex = 4;
    // With a null groupID the WHERE compares with NULL, which matches no row in SQL, so the method
    // returns 0.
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
      __preparedStmtOfSetGroupUseAtGroupID.release(_stmt);
    }
  }

  // Returns the number of rows in the whole table, because the statement has no WHERE clause.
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

  // The arguments come as name, id, date, uuid, but the bind order is name, date, uuid, id, which
  // follows the SQL.
  @Override
  public int resetDefaultGroup(final String defaultGroupName, final String defaultGroupID, final double modifiedDate, final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetDefaultGroup.acquire();
    int _argIndex = 1;
    if (defaultGroupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, defaultGroupName);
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
    if (defaultGroupID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, defaultGroupID);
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
      __preparedStmtOfResetDefaultGroup.release(_stmt);
    }
  }

  // Returns the number of rows that had a non-empty firebaseID. Rows never uploaded are not
  // counted and stay active.
  @Override
  public int deleteGroupDataWithoutNonSynced(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupDataWithoutNonSynced.acquire();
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
      __preparedStmtOfDeleteGroupDataWithoutNonSynced.release(_stmt);
    }
  }

  // Returns the number of rows with that groupID that were marked removed; 0 means the groupID is
  // unknown.
  @Override
  public int deleteGroup(final String groupID, final long modifiedDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroup.acquire();
    int _argIndex = 1;
    // The date is bound first because modifiedDate comes before the WHERE clause in the SQL.
    _stmt.bindLong(_argIndex, modifiedDate);
    _argIndex = 2;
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
      __preparedStmtOfDeleteGroup.release(_stmt);
    }
  }

  // Returns the number of rows changed, so 0 means no row has that groupID.
  @Override
  public int editGroupOnSettings(final String groupID, final String groupName, final int color, final int showWidget, final int showBadge, final long modifiedDate) {
    __db.assertNotSuspendingTransaction();
    // The parameters are named in the order DataRepository.updateGroup passes them (groupID,
    // groupName, color, showWidget, showBadge, modifiedDate). Bind positions follow the SQL
    // text, so groupID goes last, into the WHERE placeholder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfEditGroupOnSettings.acquire();
    int _argIndex = 1;
    if (groupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupName);
    }
    _argIndex = 2;
    // color is an int bound as a long. An opaque color with the top bit set, such as 0xFFFF0000,
    // is stored as -65536, and getInt in the read methods returns the same int.
    _stmt.bindLong(_argIndex, color);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, showWidget);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, showBadge);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, modifiedDate);
    _argIndex = 6;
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
      __preparedStmtOfEditGroupOnSettings.release(_stmt);
    }
  }

  // Counts active rows only. count always yields one row, so the 0 fallback is reached only if the
  // cursor comes back empty.
  @Override
  public int getGroupCount() {
    final String _sql = "select count(t_Index) from tb_group where useYn = 'Y'";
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

  // There is no useYn filter, so a soft-deleted group is returned as well. The result is null when
  // no row matches. If several rows matched, only the first row of the cursor would be used.
  @Override
  public Group getGroup(final String itemID) {
    final String _sql = "select * from tb_group where groupID = ?";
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
      // Column positions are looked up by name once, before any row is read, so the order of
      // columns in tb_group does not matter. A missing column throws here.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfShowWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "showWidget");
      final int _cursorIndexOfShowBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "showBadge");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final Group _result;
      // moveToFirst is false on an empty result, which leads to the null branch.
      if (_cursor.moveToFirst()) {
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUuid;
        // The String columns are checked for NULL. The primitive columns are read without a check,
        // so a NULL there reads as 0 through Android's SQLite cursor.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpShowWidget;
        _tmpShowWidget = _cursor.getInt(_cursorIndexOfShowWidget);
        final int _tmpShowBadge;
        _tmpShowBadge = _cursor.getInt(_cursorIndexOfShowBadge);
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
        // The arguments must follow Group's constructor order: index, uuid, groupID, name,
        // created, modified, seq, version, isDefault, color, showWidget, showBadge, firebaseID,
        // syncDate, useYn.
        _result = new Group(_tmpIndex,_tmpUuid,_tmpGroupID,_tmpGroupName,_tmpCreatedDate,_tmpModifiedDate,_tmpSeq,_tmpVersion,_tmpIsDefault,_tmpColor,_tmpShowWidget,_tmpShowBadge,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Takes the first row with isDefault = 1, active or removed. It returns null both when there is
  // no such row and when that row's name is NULL.
  @Override
  public String getDefaultGroupName() {
    final String _sql = "select groupName from tb_group where isDefault = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A null result can mean either an unknown groupID or a stored NULL name. Callers cannot tell
  // these apart from the value alone.
  @Override
  public String getGroupName(final String itemID) {
    final String _sql = "select groupName from tb_group where groupID = ?";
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
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Active groups in display order: by seq, ties by createdDate, then by name. For example, two
  // groups with seq 2.0 created at 50 and 100 come out with the 50 one first.
  @Override
  public List<Group> getGroups() {
    final String _sql = "select * from tb_group where useYn = 'Y' order by seq asc, createdDate asc, groupName asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfShowWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "showWidget");
      final int _cursorIndexOfShowBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "showBadge");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      // The list is sized from the row count. With no rows the method returns an empty list, not
      // null.
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Group _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpShowWidget;
        _tmpShowWidget = _cursor.getInt(_cursorIndexOfShowWidget);
        final int _tmpShowBadge;
        _tmpShowBadge = _cursor.getInt(_cursorIndexOfShowBadge);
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
        _item = new Group(_tmpIndex,_tmpUuid,_tmpGroupID,_tmpGroupName,_tmpCreatedDate,_tmpModifiedDate,_tmpSeq,_tmpVersion,_tmpIsDefault,_tmpColor,_tmpShowWidget,_tmpShowBadge,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row, removed ones included. There is no ORDER BY, so the order is whatever
  // SQLite returns.
  @Override
  public List<Group> getGroupsWithNonactive() {
    final String _sql = "select * from tb_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfShowWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "showWidget");
      final int _cursorIndexOfShowBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "showBadge");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Group _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpShowWidget;
        _tmpShowWidget = _cursor.getInt(_cursorIndexOfShowWidget);
        final int _tmpShowBadge;
        _tmpShowBadge = _cursor.getInt(_cursorIndexOfShowBadge);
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
        _item = new Group(_tmpIndex,_tmpUuid,_tmpGroupID,_tmpGroupName,_tmpCreatedDate,_tmpModifiedDate,_tmpSeq,_tmpVersion,_tmpIsDefault,_tmpColor,_tmpShowWidget,_tmpShowBadge,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A null groupID makes the != test NULL for every row, so the result is an empty list rather
  // than all groups.
  @Override
  public List<Group> getGroupsWithoutGroupID(final String groupID) {
    final String _sql = "select * from tb_group where groupID != ? and useYn = 'Y' order by seq asc, createdDate asc, groupName asc";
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
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfShowWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "showWidget");
      final int _cursorIndexOfShowBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "showBadge");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Group _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpShowWidget;
        _tmpShowWidget = _cursor.getInt(_cursorIndexOfShowWidget);
        final int _tmpShowBadge;
        _tmpShowBadge = _cursor.getInt(_cursorIndexOfShowBadge);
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
        _item = new Group(_tmpIndex,_tmpUuid,_tmpGroupID,_tmpGroupName,_tmpCreatedDate,_tmpModifiedDate,_tmpSeq,_tmpVersion,_tmpIsDefault,_tmpColor,_tmpShowWidget,_tmpShowBadge,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same ordering as getGroups, but keeps only active rows with the given groupID.
  @Override
  public List<Group> getGroupsWithGroupID(final String groupID) {
    final String _sql = "select * from tb_group where groupID = ? and useYn = 'Y' order by seq asc, createdDate asc, groupName asc";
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
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfShowWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "showWidget");
      final int _cursorIndexOfShowBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "showBadge");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Group _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpShowWidget;
        _tmpShowWidget = _cursor.getInt(_cursorIndexOfShowWidget);
        final int _tmpShowBadge;
        _tmpShowBadge = _cursor.getInt(_cursorIndexOfShowBadge);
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
        _item = new Group(_tmpIndex,_tmpUuid,_tmpGroupID,_tmpGroupName,_tmpCreatedDate,_tmpModifiedDate,_tmpSeq,_tmpVersion,_tmpIsDefault,_tmpColor,_tmpShowWidget,_tmpShowBadge,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Only rows whose showWidget is exactly 1 are included. Any other value, such as 2, is left out
  // just like 0.
  @Override
  public List<Group> getWidgetGroups() {
    final String _sql = "select * from tb_group where showWidget = 1 and useYn = 'Y' order by seq asc, createdDate asc, groupName asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfShowWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "showWidget");
      final int _cursorIndexOfShowBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "showBadge");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Group _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpShowWidget;
        _tmpShowWidget = _cursor.getInt(_cursorIndexOfShowWidget);
        final int _tmpShowBadge;
        _tmpShowBadge = _cursor.getInt(_cursorIndexOfShowBadge);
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
        _item = new Group(_tmpIndex,_tmpUuid,_tmpGroupID,_tmpGroupName,_tmpCreatedDate,_tmpModifiedDate,_tmpSeq,_tmpVersion,_tmpIsDefault,_tmpColor,_tmpShowWidget,_tmpShowBadge,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Takes the maximum over all rows, removed ones included. On an empty table max yields NULL,
  // which reads as 0. For example, keys 3 and 7, with 7 removed, give 7.
  @Override
  public int getMaxIndex() {
    final String _sql = "select max(t_Index) from tb_group";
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

  // Like getMaxIndex, this covers removed rows and gives 0.0 on an empty table.
  @Override
  public double getMaxSeq() {
    final String _sql = "select max(seq) from tb_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if (_cursor.moveToFirst()) {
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

  @Override
  public List<Group> getUnTrackedGroups() {
    // A firebaseID that is NULL and one that is an empty string both count as not uploaded,
    // whatever the row's useYn.
    final String _sql = "select * from tb_group where firebaseID is null or firebaseID = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfShowWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "showWidget");
      final int _cursorIndexOfShowBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "showBadge");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Group _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpShowWidget;
        _tmpShowWidget = _cursor.getInt(_cursorIndexOfShowWidget);
        final int _tmpShowBadge;
        _tmpShowBadge = _cursor.getInt(_cursorIndexOfShowBadge);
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
        _item = new Group(_tmpIndex,_tmpUuid,_tmpGroupID,_tmpGroupName,_tmpCreatedDate,_tmpModifiedDate,_tmpSeq,_tmpVersion,_tmpIsDefault,_tmpColor,_tmpShowWidget,_tmpShowBadge,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountOfNeededSync() {
    // count(t_index) names the same column as t_Index, because SQLite matches identifiers without
    // regard to case. This count has no limit, so with 620 pending rows it gives 620 while
    // getGroupsToSync returns 500.
    final String _sql = "select count(t_index) from tb_group where syncDate = 0 or firebaseID is null or firebaseID = ''";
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

  @Override
  public List<Group> getGroupsToSync() {
    // Uses the same condition as getCountOfNeededSync, capped at 500 rows with no ORDER BY. Which
    // 500 rows come back is up to SQLite.
    final String _sql = "select * from tb_group where syncDate = 0 or firebaseID is null or firebaseID = '' limit 500";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfShowWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "showWidget");
      final int _cursorIndexOfShowBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "showBadge");
      final int _cursorIndexOfFirebaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseID");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
      final int _cursorIndexOfUseYn = CursorUtil.getColumnIndexOrThrow(_cursor, "useYn");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Group _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final double _tmpSeq;
        _tmpSeq = _cursor.getDouble(_cursorIndexOfSeq);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpShowWidget;
        _tmpShowWidget = _cursor.getInt(_cursorIndexOfShowWidget);
        final int _tmpShowBadge;
        _tmpShowBadge = _cursor.getInt(_cursorIndexOfShowBadge);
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
        _item = new Group(_tmpIndex,_tmpUuid,_tmpGroupID,_tmpGroupName,_tmpCreatedDate,_tmpModifiedDate,_tmpSeq,_tmpVersion,_tmpIsDefault,_tmpColor,_tmpShowWidget,_tmpShowBadge,_tmpFirebaseID,_tmpSyncDate,_tmpUseYn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the given query as a cursor read. The result is the first column of the first row, or 0
  // when no row comes back. No transaction is opened here.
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

  // Works like update(SupportSQLiteQuery): the given query runs through DBUtil.query, and the
  // first column of the first row becomes the result, with 0 when there are no rows.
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

  // No type converters are needed, because every column maps directly to a String, int, long or
  // double field of Group.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
