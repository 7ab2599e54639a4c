/*
 * Builds and upgrades the SQLite schema for three tables, tb_data, tb_reoccur and tb_group, and
 * reads their live rows into Task, Repeat and Group lists. updateCheckDatabase works per table:
 * first a create-if-missing step, then add-column steps for columns that older tables may lack,
 * then a rebuild that runs only when syncDate is absent. Most schema steps share the db field and
 * fill it from getWritableDatabase while it is still null; the list readers open their own
 * readable handle. Rows are soft-deleted through useYn: readers keep only 'Y' rows, and
 * deleteNonuesDatas purges the 'N' rows.
 */
package com.jalvitro.doiap.main.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.data.entity.Task;

import java.util.ArrayList;
import java.util.List;

public class SQLiteHelper extends SQLiteOpenHelper {

    /**
     * Handle shared by the schema methods, set by onCreate or by the first method that finds it
     * null. existsColumnInTable reads it without filling it, so while it is still null its query
     * fails and it reports false.
     */
    public SQLiteDatabase db;

    public SQLiteHelper(@Nullable Context context, @Nullable String name) {
        // Version 12 with no cursor factory. A null name gives an in-memory database. The error
        // handler keeps a corrupt file as it is (the default one deletes it and opens an empty
        // database), so opening it throws SQLiteDatabaseCorruptException to the caller.
        super(context, name, null, 12, corruptDb -> { });
    }

    /**
     * Left empty so that opening a database stored with a version above 12 does not throw, as the
     * default SQLiteOpenHelper implementation would; no schema change is made.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Empty, so a database stored with a lower version is only stamped as version 12 by the
     * framework, and no schema step runs from here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Runs only for a database with no schema yet. Storing the handle first lets every step below
     * reuse it; calling getWritableDatabase here would throw, because the helper is still inside
     * its own open.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        db = sqLiteDatabase;

        updateCheckDatabase(db);
    }

    /**
     * Order matters within each table. The add-column steps come before the rebuild because its
     * INSERT ... SELECT reads columns such as ymd, isGuide, nextYMD and color from the temp copy,
     * so those columns must already exist. On a fresh database each CREATE already has every
     * column, so every add-column step and every rebuild returns at once. Only migration_tb_data
     * receives the db argument; the other steps use the field.
     */
    public final void updateCheckDatabase(SQLiteDatabase db) {
        //tb_data
        create_tb_data();
        addColumn_version_tb_data();
        addColumn_isReoccur_tb_data();
        addColumn_groupID_tb_data();
        addColumn_isGuide_tb_data();
        addColumn_ymd_tb_data();
        migration_tb_data(db);

        //tb_reoccur
        create_tb_reoccur();
        addColumn_groupID_tb_reoccur();
        addColumn_nextYMD_tb_reoccur();
        migration_tb_reoccur();

        //tb_group
        create_tb_group();
        addColumn_showWidget_tb_group();
        addColumn_showBadge_tb_group();
        addColumn_color_tb_group();
        migration_tb_group();
    }

    /**
     * A LIMIT 0 query returns no rows but still carries the table's column names, so
     * getColumnIndex gives -1 for a missing column. For example, checking color on a tb_group
     * built before that column existed gives false. Any failure, such as a missing table or a null
     * handle, is logged and also reported as false. The table name is concatenated into the SQL,
     * so it must be a plain identifier.
     */
    public final boolean existsColumnInTable(String inTable, String columnToCheck) {
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM " + inTable + " LIMIT 0", null);

            boolean exists = cursor.getColumnIndex(columnToCheck) != -1;
            cursor.close();
            return exists;
        } catch (Exception Exp) {
            //  Something went wrong. Missing the database? The table?
            DLog.d("When checking whether a column exists in the table, an error occurred: " + Exp.getMessage());
            return false;
        }
    }

    //region tb_data 관련
    public final void create_tb_data() {
        if(db == null) {
            db = getWritableDatabase();
        }
        // sqlite_master holds one row per schema object; no row for this name means the table has
        // to be created.
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='tb_data'", null);

        // The full current schema, including syncDate, useYn, repeatCycle and alarmSync, is
        // created here, so a table made by this step never enters the rebuild in
        // migration_tb_data.
        if (c == null || !c.moveToFirst()) {
            db.execSQL("CREATE TABLE tb_data(\n" +
                    "  t_Index           INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE,\n" +
                    "  uuid              TEXT    default null,\n" +
                    "  itemID            TEXT    not null UNIQUE,\n" +
                    "  itemText          TEXT    default null,\n" +
                    "  isTargetDate      INTEGER,\n" +
                    "  targetDate        DOUBLE,\n" +
                    "  color             INTEGER,\n" +
                    "  colorSort         INTEGER,\n" +
                    "  isComplete        INTEGER,\n" +
                    "  isTop             INTEGER,\n" +
                    "  isPush            INTEGER,\n" +
                    "  pushDate          DOUBLE,\n" +
                    "  localNotification BLOB,\n" +
                    "  lineType          INTEGER,\n" +
                    "  createdDate       DOUBLE,\n" +
                    "  modifiedDate      DOUBLE,\n" +
                    "  completedDate     DOUBLE,\n" +
                    "  seq               DOUBLE,\n" +
                    "  version           INTEGER,\n" +
                    "  ymd               INTEGER,\n" +
                    "  isReoccur         INTEGER,\n" +
                    "  groupID           TEXT    default 'defaultGroupID',\n" +
                    "  isGuide           INTEGER default 0,\n" +
                    "  firebaseID        TEXT,\n" +
                    "  syncDate          DOUBLE  default 0,\n" +
                    "  useYn             TEXT    default 'Y',\n" +
                    "  repeatCycle       INTEGER default 0,\n" +
                    "  alarmSync         INTEGER default 0\n" +
                    ")");
        }
        else {
            DLog.d("tb_data table already exist");
        }
        if (c != null) c.close();
    }

    /**
     * Each add-column step returns when its column is already there, so it can run on every open.
     * SQLite treats the COLUMN keyword as optional, so ADD version here and ADD COLUMN isGuide
     * below behave the same.
     */
    public final void addColumn_version_tb_data() {
        if(existsColumnInTable("tb_data", "version")) return;

        if(db == null) {
            db = getWritableDatabase();
        }
        db.execSQL("ALTER TABLE tb_data ADD version INTEGER");
    }

    public final void addColumn_isReoccur_tb_data() {
        if(existsColumnInTable("tb_data", "isReoccur")) return;

        if(db == null) {
            db = getWritableDatabase();
        }
        db.execSQL("ALTER TABLE tb_data ADD isReoccur INTEGER");
    }

    public final void addColumn_groupID_tb_data() {
        if(existsColumnInTable("tb_data", "groupID")) return;

        if(db == null) {
            db = getWritableDatabase();
        }
        // Rows already present get 'defaultGroupID' through the column default, matching the
        // default in CREATE TABLE.
        db.execSQL("ALTER TABLE tb_data ADD groupID TEXT DEFAULT 'defaultGroupID'");
    }

    public final void addColumn_isGuide_tb_data() {
        if(existsColumnInTable("tb_data", "isGuide")) return;

        if(db == null) {
            db = getWritableDatabase();
        }
        db.execSQL("ALTER TABLE tb_data ADD COLUMN isGuide INTEGER DEFAULT 0");
    }

    public final void addColumn_ymd_tb_data() {
        if(existsColumnInTable("tb_data", "ymd")) return;

        if(db == null) {
            db = getWritableDatabase();
        }
        // Rows already present get ymd 0 through the column default.
        db.execSQL("ALTER TABLE tb_data ADD ymd INTEGER DEFAULT 0");
    }

    /**
     * Brings a tb_data that lacks syncDate up to the current schema: copy it, drop it, recreate
     * it, then copy the rows back. Columns left out of the INSERT (t_Index, firebaseID, syncDate,
     * useYn, repeatCycle and alarmSync) take their defaults. So every carried-over row comes back
     * live with useYn 'Y' and syncDate 0, and AUTOINCREMENT gives it a fresh t_Index. The copy,
     * drop and insert run on the db parameter while create_tb_data uses the field, so both must
     * refer to the same database.
     */
    public final void migration_tb_data(SQLiteDatabase db) {
        if(existsColumnInTable("tb_data", "syncDate")) return;

        // 기존 테이블을 임시 테이블에 복사
        if(db == null) {
            db = getWritableDatabase();
        }
        // A TEMP table exists only for this connection. itemID values were unique in the source,
        // so copying them back does not break the UNIQUE constraint of the recreated table.
        db.execSQL("CREATE TEMP TABLE tb_data_temp AS SELECT * FROM tb_data");

        // 기존 테이블 삭제
        db.execSQL("DROP TABLE IF EXISTS tb_data");

        // 새로운 테이블 생성 (위의 CREATE TABLE 쿼리 사용)
        create_tb_data();

        //테이블 삭제 후 다시 복구
        db.execSQL("INSERT INTO tb_data( uuid, itemID, itemText, isTargetDate, targetDate, color, colorSort, isComplete, isTop, isPush, pushDate, localNotification, lineType, createdDate, modifiedDate, completedDate, seq, version, isReoccur, groupID, ymd, isGuide ) SELECT uuid, itemID, itemText, isTargetDate, targetDate, color, colorSort, isComplete, isTop, isPush, pushDate, localNotification, lineType, createdDate, modifiedDate, completedDate, seq, version, isReoccur, groupID, ymd, isGuide FROM tb_data_temp");
    }

    //endregion

    //region tb_reoccur 관련
    public final void create_tb_reoccur() {
        if(db == null) {
            db = getWritableDatabase();
        }
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='tb_reoccur'", null);

        if (c == null || !c.moveToFirst()) {
            // Created with groupID, nextYMD and the sync columns, so both add-column steps and
            // migration_tb_reoccur return early on a fresh table.
            db.execSQL("CREATE TABLE tb_reoccur(\n" +
                    "t_Index      INTEGER not null primary key autoincrement unique,\n" +
                    "  uuid         TEXT    default null,\n" +
                    "  itemID       TEXT    not null unique,\n" +
                    "  createdDate  DOUBLE,\n" +
                    "  modifiedDate DOUBLE,\n" +
                    "  seq          DOUBLE,\n" +
                    "  version      INTEGER,\n" +
                    "  lineType     INTEGER,\n" +
                    "  itemText     TEXT    default null,\n" +
                    "  repeatType   INTEGER,\n" +
                    "  isTop        INTEGER,\n" +
                    "  color        INTEGER,\n" +
                    "  colorSort    INTEGER,\n" +
                    "  selectedDay  INTEGER,\n" +
                    "  isMon        INTEGER,\n" +
                    "  isTue        INTEGER,\n" +
                    "  isWed        INTEGER,\n" +
                    "  isThu        INTEGER,\n" +
                    "  isFri        INTEGER,\n" +
                    "  isSat        INTEGER,\n" +
                    "  isSun        INTEGER,\n" +
                    "  groupID      TEXT    default 'defaultGroupID',\n" +
                    "  nextYMD      INTEGER default 0,\n" +
                    "  firebaseID   TEXT,\n" +
                    "  syncDate     DOUBLE  default 0,\n" +
                    "  useYn        TEXT    default 'Y',\n" +
                    "  repeatCycle  INTEGER default 0" +
                    ")");
        }
        else {
            DLog.d("tb_reoccur table already exist");
        }
        if (c != null) c.close();
    }

    public final void addColumn_groupID_tb_reoccur() {
        if(existsColumnInTable("tb_reoccur", "groupID")) return;

        if(db == null) {
            db = getWritableDatabase();
        }
        db.execSQL("ALTER TABLE tb_reoccur ADD groupID TEXT DEFAULT 'defaultGroupID'");
    }

    public final void addColumn_nextYMD_tb_reoccur() {
        if(existsColumnInTable("tb_reoccur", "nextYMD")) return;

        if(db == null) {
            db = getWritableDatabase();
        }
        // Repeats already present get nextYMD 0 through the column default.
        db.execSQL("ALTER TABLE tb_reoccur ADD nextYMD INTEGER DEFAULT 0");
    }

    /**
     * Same rebuild as migration_tb_data, but it runs entirely on the db field. t_Index,
     * firebaseID, syncDate, useYn and repeatCycle are left out of the copy, so carried rows get
     * fresh indexes, useYn 'Y', syncDate 0 and repeatCycle 0.
     */
    public final void migration_tb_reoccur() {
        if(existsColumnInTable("tb_reoccur", "syncDate")) return;

        // 기존 테이블을 임시 테이블에 복사
        if(db == null) {
            db = getWritableDatabase();
        }
        db.execSQL("CREATE TEMP TABLE tb_reoccur_temp AS SELECT * FROM tb_reoccur");

        // 기존 테이블 삭제
        db.execSQL("DROP TABLE IF EXISTS tb_reoccur");

        // 새로운 테이블 생성 (위의 CREATE TABLE 쿼리 사용)
        create_tb_reoccur();

        //테이블 삭제 후 다시 복구
        db.execSQL("INSERT INTO tb_reoccur( uuid, itemID, createdDate, modifiedDate, seq, version, lineType, itemText, repeatType, isTop, color, colorSort, selectedDay, isMon, isTue, isWed, isThu, isFri, isSat, isSun, groupID, nextYMD ) SELECT uuid, itemID, createdDate, modifiedDate, seq, version, lineType, itemText, repeatType, isTop, color, colorSort, selectedDay, isMon, isTue, isWed, isThu, isFri, isSat, isSun, groupID, nextYMD FROM tb_reoccur_temp");
    }
    //endregion

    //region tb_group 관련
    public final void create_tb_group() {
        if(db == null) {
            db = getWritableDatabase();
        }
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='tb_group'", null);

        if (c == null || !c.moveToFirst()) {
            db.execSQL("CREATE TABLE tb_group(\n" +
                    "  t_Index      INTEGER primary key autoincrement unique,\n" +
                    "  uuid         TEXT    default null,\n" +
                    "  groupID      TEXT    not null unique,\n" +
                    "  groupName    TEXT    default null,\n" +
                    "  color             INTEGER,\n" +
                    "  createdDate  DOUBLE,\n" +
                    "  modifiedDate DOUBLE,\n" +
                    "  seq          DOUBLE,\n" +
                    "  isDefault    INTEGER default 0,\n" +
                    "  showWidget   INTEGER default 1,\n" +
                    "  showBadge    INTEGER default 1,\n" +
                    "  firebaseID   TEXT,\n" +
                    "  syncDate     DOUBLE  default 0,\n" +
                    "  useYn        TEXT    default 'Y')");
        }
        else {
            DLog.d("tb_group table already exist");
        }
        if (c != null) c.close();
    }

    public final void addColumn_showWidget_tb_group() {
        if(existsColumnInTable("tb_group", "showWidget")) return;

        if(db == null) {
            db = getWritableDatabase();
        }
        // Groups already present get showWidget 1 from the default, the same as newly created
        // rows.
        db.execSQL("ALTER TABLE tb_group ADD showWidget INTEGER DEFAULT 1");
    }

    public final void addColumn_showBadge_tb_group() {
        if(existsColumnInTable("tb_group", "showBadge")) return;

        if(db == null) {
            db = getWritableDatabase();
        }
        db.execSQL("ALTER TABLE tb_group ADD showBadge INTEGER DEFAULT 1");
    }

    public final void addColumn_color_tb_group() {
        if(existsColumnInTable("tb_group", "color")) return;

        if(db == null) {
            db = getWritableDatabase();
        }
        // Groups that existed before this column get color 8 from the default.
        db.execSQL("ALTER TABLE tb_group ADD color INTEGER DEFAULT 8");
    }

    public final void migration_tb_group() {
        // Same rebuild as migration_tb_data. color was ensured just before, so it is copied too.
        if(existsColumnInTable("tb_group", "syncDate")) return;

        // 기존 테이블을 임시 테이블에 복사
        if(db == null) {
            db = getWritableDatabase();
        }
        // t_Index, firebaseID, syncDate and useYn are left out of the copy back, so groups return
        // with fresh indexes, useYn 'Y' and syncDate 0.
        db.execSQL("CREATE TEMP TABLE tb_group_temp AS SELECT * FROM tb_group");

        // 기존 테이블 삭제
        db.execSQL("DROP TABLE IF EXISTS tb_group");

        // 새로운 테이블 생성 (위의 CREATE TABLE 쿼리 사용)
        create_tb_group();

        //테이블 삭제 후 다시 복구
        db.execSQL("INSERT INTO tb_group( uuid, groupID, groupName, color, createdDate, modifiedDate, seq, isDefault, showWidget, showBadge ) SELECT uuid, groupID, groupName, color, createdDate, modifiedDate, seq, isDefault, showWidget, showBadge FROM tb_group_temp");
    }
    //endregion

    //region 그룹, 할 일, 반복 일정 리스트 불러오기
    public List<Group> getAllGroups() {
        // Returns only groups with useYn 'Y', ordered by seq, then creation time, then name. An
        // empty table gives an empty list. A row whose Group constructor throws
        // IllegalArgumentException is logged and skipped, so the list can be shorter than the row
        // count.
        List<Group> groupList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM tb_group WHERE useYn='Y' ORDER BY seq ASC, createdDate ASC, groupName ASC", null);

        if (cursor != null) {
            if(cursor.moveToFirst()) {
                do {
                    try {
                        Group group = new Group(cursor);
                        groupList.add(group);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return groupList;
    }

    public List<Task> getAllTasks() {
        List<Task> tasks = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        // WHERE 1=1 has no effect. Tasks are ordered by seq only, so rows with equal seq come back
        // in no defined order.
        Cursor cursor = db.rawQuery("SELECT * FROM tb_data WHERE 1=1 AND useYn='Y' ORDER BY seq", null);

        if(cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    try {
                        Task task = new Task(cursor);
                        tasks.add(task);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return tasks;
    }

    public List<Repeat> getAllRepeats() {
        List<Repeat> reoccurs = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        // Unlike groups, repeats are sorted by seq descending, then by creation time and text
        // ascending.
        Cursor cursor = db.rawQuery("SELECT * FROM tb_reoccur WHERE useYn='Y' ORDER BY seq DESC, createdDate ASC, itemText ASC", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    try {
                        Repeat reoccur = new Repeat(cursor);
                        reoccurs.add(reoccur);
                    }
                    catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return reoccurs;
    }
    //endregion


    public void addLocalNotification() {
        // Has no existence check. Tables built by create_tb_data already have localNotification,
        // and SQLite rejects a duplicate column name with an exception, so this may run only on a
        // tb_data that lacks the column.
        if(db == null) {
            db = getWritableDatabase();
        }
        db.execSQL("ALTER TABLE tb_data ADD localNotification BLOB DEFAULT null");
    }

    /**
     * Permanently removes rows soft-deleted with useYn 'N' from each of the three tables. Each
     * table is first looked up in sqlite_master, so a table that does not exist yet is passed over
     * rather than making DELETE fail with "no such table".
     */
    public void deleteNonuesDatas() {
        if(db == null) {
            db = getWritableDatabase();
        }
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='tb_data'", null);
        if (c != null) {
            if (c.moveToFirst()) {
                db.execSQL("DELETE FROM tb_data WHERE useYn = 'N'");
            }
            c.close();
        }

        c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='tb_group'", null);
        if (c != null) {
            if (c.moveToFirst()) {
                db.execSQL("DELETE FROM tb_group WHERE useYn = 'N'");
            }
            c.close();
        }

        c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='tb_reoccur'", null);
        if (c != null) {
            if (c.moveToFirst()) {
                db.execSQL("DELETE FROM tb_reoccur WHERE useYn = 'N'");
            }
            c.close();
        }
    }
}
