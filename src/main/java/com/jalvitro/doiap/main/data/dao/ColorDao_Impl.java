/*
 * Implements ColorDao and the BaseDao writes against tb_color on one RoomDatabase. The constructor
 * builds an insertion adapter, an update adapter, a deletion adapter and a reusable delete-all
 * statement. Each typed write runs inside a transaction that is marked successful only after the
 * write returns, so an exception rolls the call back. The two typed reads bind arguments into a
 * pooled query, walk the cursor, and close the cursor and release the query in finally. The
 * raw-query methods use no transaction and read a single int from the result.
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

import com.jalvitro.doiap.main.data.entity.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ColorDao_Impl implements ColorDao {
  /**
   * Database used by every adapter and query here. Each method first asserts that it is not called
   * from inside a suspending transaction.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Color> __insertionAdapterOfColor;

  public final EntityDeletionOrUpdateAdapter<Color> __deletionAdapterOfColor;

  public final EntityDeletionOrUpdateAdapter<Color> __updateAdapterOfColor;

  public final SharedSQLiteStatement __preparedStmtOfDeleteColorList;

  public ColorDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfColor = new EntityInsertionAdapter<Color>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif stores an index of 0 as NULL rather than 0, while a nonzero index is written as
        // given. For example, index 5 replaces any existing row 5 under OR REPLACE.
        return "INSERT OR REPLACE INTO `tb_color` (`t_Index`,`color`,`colorSort`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final Color entity) {
        // Positions 1 to 3 must follow the column order in the INSERT text: index, color,
        // colorSort.
        statement.bindLong(1, entity.getIndex());
        statement.bindLong(2, entity.getColor());
        statement.bindLong(3, entity.getColorSort());
      }
    };
    this.__deletionAdapterOfColor = new EntityDeletionOrUpdateAdapter<Color>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched only by t_Index, so the color and colorSort of the passed entity are
        // ignored.
        return "DELETE FROM `tb_color` WHERE `t_Index` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final Color entity) {
        statement.bindLong(1, entity.getIndex());
      }
    };
    this.__updateAdapterOfColor = new EntityDeletionOrUpdateAdapter<Color>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT stops the statement on a constraint violation rather than replacing rows.
        return "UPDATE OR ABORT `tb_color` SET `t_Index` = ?,`color` = ?,`colorSort` = ? WHERE `t_Index` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final Color entity) {
        statement.bindLong(1, entity.getIndex());
        statement.bindLong(2, entity.getColor());
        statement.bindLong(3, entity.getColorSort());
        // The index is bound both as the new value and as the WHERE key, so an update never
        // changes a row's key. An entity whose index matches no row changes nothing and counts 0.
        statement.bindLong(4, entity.getIndex());
      }
    };
    // Compiled once and reused through acquire and release, rather than rebuilt on each call.
    this.__preparedStmtOfDeleteColorList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from tb_color";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Color obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row ID SQLite reports for the inserted row.
      final long _result = __insertionAdapterOfColor.insertAndReturnId(obj);
      // If the adapter throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final Color... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are inserted in one transaction, so one failure undoes the whole batch. The
      // result holds one ID per entity.
      final long[] _result = __insertionAdapterOfColor.insertAndReturnIdsArray(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<Color> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfColor.insertAndReturnIdsArray(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final Color obj) {
    // The adapter returns how many rows it deleted, so a single entity yields 0 or 1.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfColor.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final Color... obj) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple sums the rows affected per entity. For example, deleting three colors of
      // which one no longer exists returns 2.
      _total +=__deletionAdapterOfColor.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final List<Color> obj) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfColor.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Color obj) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfColor.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Color... obj) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same per-entity sum as the batch delete. Entities whose index matches no row add 0.
      _total +=__updateAdapterOfColor.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<Color> obj) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfColor.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteColorList() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it returns to reuse even when the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteColorList.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteColorList.release(_stmt);
    }
  }

  @Override
  public int getColorSort(final int color) {
    final String _sql = "select colorSort from tb_color where color = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Position 1 is the query's only placeholder.
    _statement.bindLong(_argIndex, color);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first matching row is read. 0 is returned both when no row has this color and
      // when its colorSort is 0.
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

  @Override
  public List<Color> getColorList() {
    final String _sql = "select * from tb_color order by colorSort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. A missing column throws
      // before any row is read.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "t_Index");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorSort = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSort");
      // Sized from the row count. An empty table yields an empty list, not null.
      final List<Color> _result = new ArrayList<Color>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Color _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpColorSort;
        _tmpColorSort = _cursor.getInt(_cursorIndexOfColorSort);
        _item = new Color(_tmpIndex,_tmpColor,_tmpColorSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int update(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction. The result is the first column of the first row, or 0 when the
    // query returns no rows.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return _cursor.getInt(0);
      } return 0;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int delete(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return _cursor.getInt(0);
      } return 0;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reports that this DAO needs no type converters.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
