/*
 * Defines the SQLite schema of four tables (tasks, groups, repeat rules, colors) and wires it into
 * Room's open and validation steps. The open helper's delegate creates every table and index on a
 * fresh database, drops them on a destructive migration, and on open checks the live schema
 * against the expected one column by column and index by index. The same table list drives change
 * notifications and clearing. Each DAO is created lazily on first request and then cached in a
 * volatile field. All four DAO implementations receive this instance, so they share its open
 * helper and transaction state.
 */
package com.jalvitro.doiap.main.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalvitro.doiap.main.data.dao.ColorDao;
import com.jalvitro.doiap.main.data.dao.ColorDao_Impl;
import com.jalvitro.doiap.main.data.dao.GroupDao;
import com.jalvitro.doiap.main.data.dao.GroupDao_Impl;
import com.jalvitro.doiap.main.data.dao.RepeatDao;
import com.jalvitro.doiap.main.data.dao.RepeatDao_Impl;
import com.jalvitro.doiap.main.data.dao.TaskDao;
import com.jalvitro.doiap.main.data.dao.TaskDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's concrete database class. The table definitions in createAllTables and the expectations in
 * onValidateSchema describe the same schema and must be changed together. If only one side
 * changes, opening an existing database fails validation.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO. It is volatile so that the unsynchronized null check in taskDao() sees a fully
   * constructed object published by another thread. The same holds for the three fields below.
   */
  public volatile TaskDao _taskDao;

  public volatile GroupDao _groupDao;

  public volatile RepeatDao _repeatDao;

  public volatile ColorDao _colorDao;

  /**
   * Builds the platform open helper. Room's delegate does the schema work, and the factory from
   * the configuration decides the concrete SQLite binding. Nothing is opened here; tables are
   * created or checked only when the returned helper first opens the database.
   */
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 17 passed to the delegate is the schema version. The second string argument is the
    // identity hash that RoomOpenHelper compares with the one stored in room_master_table. The
    // third string is the legacy hash it accepts from older installs. Raising the version without
    // a matching migration path sends Room to its fallback behaviour.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(17) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every boolean-looking flag column is stored as INTEGER NOT NULL, and the primary key is
        // AUTOINCREMENT. Because of AUTOINCREMENT, SQLite never reuses t_Index values, even after
        // clearAllTables deletes every row. recurringModifiedDate is the only column with a
        // DEFAULT, so rows inserted without it get 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_data` (`t_Index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `itemID` TEXT NOT NULL, `itemText` TEXT, `isTargetDate` INTEGER NOT NULL, `targetDate` INTEGER NOT NULL, `color` INTEGER NOT NULL, `colorSort` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `isPush` INTEGER NOT NULL, `pushDate` INTEGER NOT NULL, `lineType` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `modifiedDate` INTEGER NOT NULL, `completedDate` INTEGER NOT NULL, `seq` REAL NOT NULL, `version` INTEGER NOT NULL, `ymd` INTEGER NOT NULL, `isReoccur` INTEGER NOT NULL, `groupID` TEXT, `isGuide` INTEGER NOT NULL, `firebaseID` TEXT, `syncDate` INTEGER NOT NULL, `useYn` TEXT, `repeatCycle` INTEGER NOT NULL, `alarmSync` INTEGER NOT NULL, `recurringModifiedDate` INTEGER NOT NULL DEFAULT 0)");
        // Unique index: inserting a second row with the same itemID raises a constraint error, or
        // triggers whatever conflict strategy the DAO declares. groupID in tb_group and itemID in
        // tb_reoccur follow the same rule further down.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tb_data_itemID` ON `tb_data` (`itemID`)");
        // The composite indexes put useYn first. They serve lookups that filter on useYn, alone or
        // together with the second column; a query on isComplete alone cannot use this index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_data_useYn_isComplete` ON `tb_data` (`useYn`, `isComplete`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_data_groupID` ON `tb_data` (`groupID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_data_targetDate` ON `tb_data` (`targetDate`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_data_useYn_groupID` ON `tb_data` (`useYn`, `groupID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_data_useYn_isGuide` ON `tb_data` (`useYn`, `isGuide`)");
        // Group table. No foreign key ties tb_data.groupID or tb_reoccur.groupID to this table's
        // groupID, so SQLite does not stop a row from naming a group that no longer exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_group` (`t_Index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `groupID` TEXT NOT NULL, `groupName` TEXT, `createdDate` INTEGER NOT NULL, `modifiedDate` INTEGER NOT NULL, `seq` REAL NOT NULL, `version` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `color` INTEGER NOT NULL, `showWidget` INTEGER NOT NULL, `showBadge` INTEGER NOT NULL, `firebaseID` TEXT, `syncDate` INTEGER NOT NULL, `useYn` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tb_group_groupID` ON `tb_group` (`groupID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_group_useYn_showWidget` ON `tb_group` (`useYn`, `showWidget`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_group_useYn` ON `tb_group` (`useYn`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_group_useYn_seq` ON `tb_group` (`useYn`, `seq`)");
        // Repeat-rule table. It carries both per-weekday flags (isMon through isSun) and a NOT
        // NULL text column selectedDays. An insert must supply selectedDays or it fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_reoccur` (`t_Index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `itemID` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `modifiedDate` INTEGER NOT NULL, `seq` REAL NOT NULL, `version` INTEGER NOT NULL, `lineType` INTEGER NOT NULL, `itemText` TEXT, `repeatType` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `addTodaySchedule` INTEGER NOT NULL, `color` INTEGER NOT NULL, `colorSort` INTEGER NOT NULL, `selectedDay` INTEGER NOT NULL, `selectedDays` TEXT NOT NULL, `yearlyMonth` INTEGER NOT NULL, `yearlyDay` INTEGER NOT NULL, `isMon` INTEGER NOT NULL, `isTue` INTEGER NOT NULL, `isWed` INTEGER NOT NULL, `isThu` INTEGER NOT NULL, `isFri` INTEGER NOT NULL, `isSat` INTEGER NOT NULL, `isSun` INTEGER NOT NULL, `groupID` TEXT, `nextYMD` INTEGER NOT NULL, `firebaseID` TEXT, `syncDate` INTEGER NOT NULL, `useYn` TEXT, `repeatCycle` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tb_reoccur_itemID` ON `tb_reoccur` (`itemID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_reoccur_useYn` ON `tb_reoccur` (`useYn`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_reoccur_useYn_seq` ON `tb_reoccur` (`useYn`, `seq`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_reoccur_groupID` ON `tb_reoccur` (`groupID`)");
        // Color table with no indexes and no unique constraint, so the same color value can be
        // stored more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_color` (`t_Index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `color` INTEGER NOT NULL, `colorSort` INTEGER NOT NULL)");
        // Room's bookkeeping table. Row id 42 holds the identity hash that RoomOpenHelper reads on
        // later opens to confirm the file matches this schema. The literal must stay identical to
        // the hash argument passed to the delegate.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '997e356687ac669609731df2d940830d')");
      }

      // Called on destructive migration: the four data tables are dropped, and RoomOpenHelper then
      // recreates them. All rows are lost. Registered callbacks are told after the drops have run.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tb_data`");
        db.execSQL("DROP TABLE IF EXISTS `tb_group`");
        db.execSQL("DROP TABLE IF EXISTS `tb_reoccur`");
        db.execSQL("DROP TABLE IF EXISTS `tb_color`");
        // Reads the callback list into a local once, so the null check and the loop use the same
        // list. When no callbacks were registered, the loop is skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after the tables are created on a brand-new database, so callbacks see the full
      // schema and can seed rows.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Stores the opened database before the invalidation tracker is set up, because the tracker
      // and later DAO calls go through mDatabase. Registered callbacks run last, once tracking is
      // in place.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Before any migration runs, Room's FTS content-sync triggers are dropped so that migration
      // statements do not fire them. The schema here declares no shadow tables.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work is needed after a migration; validation of the resulting schema happens in
      // onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each table's expected shape with what TableInfo.read finds in the database. The
      // tables are checked in order: tb_data, tb_group, tb_reoccur, tb_color. The first mismatch
      // returns a failed result naming the entity class, with the expected and found descriptions.
      // RoomOpenHelper turns that result into an exception, so the database does not open.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // 28 is the exact column count of tb_data. In each Column, the arguments are name,
        // declared type, not-null flag, primary-key position (1 for t_Index, 0 otherwise), default
        // value, and origin.
        final HashMap<String, TableInfo.Column> _columnsTbData = new HashMap<String, TableInfo.Column>(28);
        _columnsTbData.put("t_Index", new TableInfo.Column("t_Index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("itemID", new TableInfo.Column("itemID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("itemText", new TableInfo.Column("itemText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("isTargetDate", new TableInfo.Column("isTargetDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("targetDate", new TableInfo.Column("targetDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("colorSort", new TableInfo.Column("colorSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("isPush", new TableInfo.Column("isPush", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("pushDate", new TableInfo.Column("pushDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("lineType", new TableInfo.Column("lineType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("modifiedDate", new TableInfo.Column("modifiedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("completedDate", new TableInfo.Column("completedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("seq", new TableInfo.Column("seq", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("ymd", new TableInfo.Column("ymd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("isReoccur", new TableInfo.Column("isReoccur", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("groupID", new TableInfo.Column("groupID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("isGuide", new TableInfo.Column("isGuide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("firebaseID", new TableInfo.Column("firebaseID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("syncDate", new TableInfo.Column("syncDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("useYn", new TableInfo.Column("useYn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("repeatCycle", new TableInfo.Column("repeatCycle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbData.put("alarmSync", new TableInfo.Column("alarmSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" must match the DEFAULT 0 in the CREATE statement. A database migrated
        // from an older version that added this column without that default would fail validation
        // here.
        _columnsTbData.put("recurringModifiedDate", new TableInfo.Column("recurringModifiedDate", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // An empty set: tb_data declares no foreign keys, so any foreign key found in an existing
        // file counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbData = new HashSet<TableInfo.ForeignKey>(0);
        // All six tb_data indexes are listed by name, uniqueness, columns and sort order. Only
        // itemID is unique, and every column sorts ascending. A missing index, an extra one, or
        // one with a different name all count as a mismatch.
        final HashSet<TableInfo.Index> _indicesTbData = new HashSet<TableInfo.Index>(6);
        _indicesTbData.add(new TableInfo.Index("index_tb_data_itemID", true, Arrays.asList("itemID"), Arrays.asList("ASC")));
        _indicesTbData.add(new TableInfo.Index("index_tb_data_useYn_isComplete", false, Arrays.asList("useYn", "isComplete"), Arrays.asList("ASC", "ASC")));
        _indicesTbData.add(new TableInfo.Index("index_tb_data_groupID", false, Arrays.asList("groupID"), Arrays.asList("ASC")));
        _indicesTbData.add(new TableInfo.Index("index_tb_data_targetDate", false, Arrays.asList("targetDate"), Arrays.asList("ASC")));
        _indicesTbData.add(new TableInfo.Index("index_tb_data_useYn_groupID", false, Arrays.asList("useYn", "groupID"), Arrays.asList("ASC", "ASC")));
        _indicesTbData.add(new TableInfo.Index("index_tb_data_useYn_isGuide", false, Arrays.asList("useYn", "isGuide"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTbData = new TableInfo("tb_data", _columnsTbData, _foreignKeysTbData, _indicesTbData);
        // Reads the actual table shape from the open database file. If the table does not exist,
        // the result has no columns and the comparison below fails.
        final TableInfo _existingTbData = TableInfo.read(db, "tb_data");
        // Equality covers columns, foreign keys and indexes together. For example, if an older
        // file lacks the alarmSync column, the Expected and Found texts in the message differ by
        // that column.
        if (!_infoTbData.equals(_existingTbData)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_data(com.jalvitro.doiap.main.data.entity.Task).\n"
                  + " Expected:\n" + _infoTbData + "\n"
                  + " Found:\n" + _existingTbData);
        }
        // 15 columns for tb_group. groupName, uuid, firebaseID and useYn are the nullable ones,
        // matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTbGroup = new HashMap<String, TableInfo.Column>(15);
        _columnsTbGroup.put("t_Index", new TableInfo.Column("t_Index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGroup.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGroup.put("groupID", new TableInfo.Column("groupID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGroup.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGroup.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGroup.put("modifiedDate", new TableInfo.Column("modifiedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGroup.put("seq", new TableInfo.Column("seq", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGroup.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGroup.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGroup.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGroup.put("showWidget", new TableInfo.Column("showWidget", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGroup.put("showBadge", new TableInfo.Column("showBadge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGroup.put("firebaseID", new TableInfo.Column("firebaseID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGroup.put("syncDate", new TableInfo.Column("syncDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGroup.put("useYn", new TableInfo.Column("useYn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbGroup = new HashSet<TableInfo.ForeignKey>(0);
        // Four tb_group indexes. Only the groupID index is unique.
        final HashSet<TableInfo.Index> _indicesTbGroup = new HashSet<TableInfo.Index>(4);
        _indicesTbGroup.add(new TableInfo.Index("index_tb_group_groupID", true, Arrays.asList("groupID"), Arrays.asList("ASC")));
        _indicesTbGroup.add(new TableInfo.Index("index_tb_group_useYn_showWidget", false, Arrays.asList("useYn", "showWidget"), Arrays.asList("ASC", "ASC")));
        _indicesTbGroup.add(new TableInfo.Index("index_tb_group_useYn", false, Arrays.asList("useYn"), Arrays.asList("ASC")));
        _indicesTbGroup.add(new TableInfo.Index("index_tb_group_useYn_seq", false, Arrays.asList("useYn", "seq"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTbGroup = new TableInfo("tb_group", _columnsTbGroup, _foreignKeysTbGroup, _indicesTbGroup);
        final TableInfo _existingTbGroup = TableInfo.read(db, "tb_group");
        if (!_infoTbGroup.equals(_existingTbGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_group(com.jalvitro.doiap.main.data.entity.Group).\n"
                  + " Expected:\n" + _infoTbGroup + "\n"
                  + " Found:\n" + _existingTbGroup);
        }
        // 31 columns for tb_reoccur, which includes the seven weekday flags.
        final HashMap<String, TableInfo.Column> _columnsTbReoccur = new HashMap<String, TableInfo.Column>(31);
        _columnsTbReoccur.put("t_Index", new TableInfo.Column("t_Index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("itemID", new TableInfo.Column("itemID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("modifiedDate", new TableInfo.Column("modifiedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("seq", new TableInfo.Column("seq", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("lineType", new TableInfo.Column("lineType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("itemText", new TableInfo.Column("itemText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("repeatType", new TableInfo.Column("repeatType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("addTodaySchedule", new TableInfo.Column("addTodaySchedule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("colorSort", new TableInfo.Column("colorSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("selectedDay", new TableInfo.Column("selectedDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("selectedDays", new TableInfo.Column("selectedDays", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("yearlyMonth", new TableInfo.Column("yearlyMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("yearlyDay", new TableInfo.Column("yearlyDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("isMon", new TableInfo.Column("isMon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("isTue", new TableInfo.Column("isTue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("isWed", new TableInfo.Column("isWed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("isThu", new TableInfo.Column("isThu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("isFri", new TableInfo.Column("isFri", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("isSat", new TableInfo.Column("isSat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("isSun", new TableInfo.Column("isSun", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("groupID", new TableInfo.Column("groupID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("nextYMD", new TableInfo.Column("nextYMD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("firebaseID", new TableInfo.Column("firebaseID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("syncDate", new TableInfo.Column("syncDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("useYn", new TableInfo.Column("useYn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReoccur.put("repeatCycle", new TableInfo.Column("repeatCycle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbReoccur = new HashSet<TableInfo.ForeignKey>(0);
        // Four tb_reoccur indexes. Only the itemID index is unique.
        final HashSet<TableInfo.Index> _indicesTbReoccur = new HashSet<TableInfo.Index>(4);
        _indicesTbReoccur.add(new TableInfo.Index("index_tb_reoccur_itemID", true, Arrays.asList("itemID"), Arrays.asList("ASC")));
        _indicesTbReoccur.add(new TableInfo.Index("index_tb_reoccur_useYn", false, Arrays.asList("useYn"), Arrays.asList("ASC")));
        _indicesTbReoccur.add(new TableInfo.Index("index_tb_reoccur_useYn_seq", false, Arrays.asList("useYn", "seq"), Arrays.asList("ASC", "ASC")));
        _indicesTbReoccur.add(new TableInfo.Index("index_tb_reoccur_groupID", false, Arrays.asList("groupID"), Arrays.asList("ASC")));
        final TableInfo _infoTbReoccur = new TableInfo("tb_reoccur", _columnsTbReoccur, _foreignKeysTbReoccur, _indicesTbReoccur);
        final TableInfo _existingTbReoccur = TableInfo.read(db, "tb_reoccur");
        if (!_infoTbReoccur.equals(_existingTbReoccur)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_reoccur(com.jalvitro.doiap.main.data.entity.Repeat).\n"
                  + " Expected:\n" + _infoTbReoccur + "\n"
                  + " Found:\n" + _existingTbReoccur);
        }
        // tb_color has just three columns, no foreign keys and no indexes, so its index set is
        // empty and an index added by hand would fail validation.
        final HashMap<String, TableInfo.Column> _columnsTbColor = new HashMap<String, TableInfo.Column>(3);
        _columnsTbColor.put("t_Index", new TableInfo.Column("t_Index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbColor.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbColor.put("colorSort", new TableInfo.Column("colorSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbColor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbColor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbColor = new TableInfo("tb_color", _columnsTbColor, _foreignKeysTbColor, _indicesTbColor);
        final TableInfo _existingTbColor = TableInfo.read(db, "tb_color");
        if (!_infoTbColor.equals(_existingTbColor)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_color(com.jalvitro.doiap.main.data.entity.Color).\n"
                  + " Expected:\n" + _infoTbColor + "\n"
                  + " Found:\n" + _existingTbColor);
        }
        // Reached only when all four tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "997e356687ac669609731df2d940830d", "80650d20c8f5341a361e36b180b7d9cc");
    // Uses the database name and context from Room's configuration. The callback built above is
    // what runs creation, migration and validation when the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Watches the four tables for writes so that observers re-query after changes. There are no
   * shadow tables and no views, so both maps are empty.
   */
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_data","tb_group","tb_reoccur","tb_color");
  }

  /**
   * Deletes every row from all four tables in one transaction and keeps the tables themselves. It
   * must not run on the main thread; assertNotMainThread throws there.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The DELETE order does not matter, because no foreign keys link the tables. If any DELETE
    // throws, setTransactionSuccessful is skipped, so endTransaction rolls back all four.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_data`");
      _db.execSQL("DELETE FROM `tb_group`");
      _db.execSQL("DELETE FROM `tb_reoccur`");
      _db.execSQL("DELETE FROM `tb_color`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged pages into the main file.
      // VACUUM then shrinks the file, but it runs only when no outer transaction is still open,
      // since SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. Room uses this to
   * check that the required converters were supplied when the database was built.
   */
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TaskDao.class, TaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RepeatDao.class, RepeatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ColorDao.class, ColorDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are required, so the returned set is empty.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations exist; moving between schema versions relies on migrations supplied
   * elsewhere or on the destructive fallback.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked locking: the first read avoids the lock once the DAO exists. The second check
   * inside the lock stops two threads from each building a TaskDao_Impl. Every caller gets the
   * same instance. groupDao, repeatDao and colorDao below follow the same pattern with their own
   * fields.
   */
  @Override
  public TaskDao taskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }

  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public RepeatDao repeatDao() {
    if (_repeatDao != null) {
      return _repeatDao;
    } else {
      synchronized(this) {
        if(_repeatDao == null) {
          _repeatDao = new RepeatDao_Impl(this);
        }
        return _repeatDao;
      }
    }
  }

  @Override
  public ColorDao colorDao() {
    if (_colorDao != null) {
      return _colorDao;
    } else {
      synchronized(this) {
        if(_colorDao == null) {
          _colorDao = new ColorDao_Impl(this);
        }
        return _colorDao;
      }
    }
  }
}
