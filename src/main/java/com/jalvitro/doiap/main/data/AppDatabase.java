/*
 * Defines the app's Room database of tasks, groups, repeat rules and colors, built once as a
 * process-wide singleton through sharedInstance. Schema upgrades run as a chain of migrations from
 * version 1 up to 17, each touching tb_data, tb_group, tb_reoccur or tb_color. On first creation a
 * background job seeds a default group, three guide tasks and the color table, then flags creation
 * through a LiveData. On every open another background job repairs task rows whose group is
 * missing or virtual, or whose target date is negative.
 */
package com.jalvitro.doiap.main.data;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.dao.ColorDao;
import com.jalvitro.doiap.main.data.dao.GroupDao;
import com.jalvitro.doiap.main.data.dao.RepeatDao;
import com.jalvitro.doiap.main.data.dao.TaskDao;
import com.jalvitro.doiap.main.data.entity.Color;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.util.AppExecutors;

import java.util.ArrayList;

/**
 * Raising the version needs a Migration ending at the new number added to the builder chain below;
 * no destructive fallback is configured, so Room would otherwise fail to open an older installed
 * database.
 */
@Database(entities = {Task.class, Group.class, Repeat.class, Color.class}, exportSchema = false, version = 17)
public abstract class AppDatabase extends RoomDatabase {

    // Assigned only inside the synchronized block of sharedInstance; volatile lets threads on the
    // unlocked fast path see the fully built instance.
    public static volatile AppDatabase _sharedInstance;

    // Runs no SQL, so a version 1 database is relabelled as version 10 with its tables unchanged.
    public static final Migration MIGRATION_1_10 = new Migration(1, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'tb_group' ADD COLUMN 'color' INTEGER NOT NULL DEFAULT 8");

            // Clears tb_color first so the loop below rebuilds it only from the resource arrays,
            // with no older rows left over.
            database.execSQL("DELETE FROM tb_color");

            // The two arrays are paired by position, so colorSortList needs at least as many
            // entries as colorIndexList or the loop throws ArrayIndexOutOfBoundsException; with
            // three entries in each, three rows are inserted.
            int[] indexList = BaseApp.sharedInstance().getResources().getIntArray(R.array.colorIndexList);
            int[] sortList = BaseApp.sharedInstance().getResources().getIntArray(R.array.colorSortList);
            for (int i = 0; i < indexList.length; i++) {
                database.execSQL("INSERT INTO tb_color (color, colorSort) VALUES (" + indexList[i] + ", " + sortList[i] + ")");
            }
        }
    };

    // IF NOT EXISTS lets each statement run without error on a database that already has that
    // index.
    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Task(tb_data) Table Index
            database.execSQL("CREATE INDEX IF NOT EXISTS index_tb_data_useYn_isComplete ON tb_data (useYn, isComplete)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_tb_data_groupID ON tb_data (groupID)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_tb_data_targetDate ON tb_data (targetDate)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_tb_data_useYn_groupID ON tb_data (useYn, groupID)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_tb_data_useYn_isGuide ON tb_data (useYn, isGuide)");

            // Group(tb_group) Table Index
            database.execSQL("CREATE INDEX IF NOT EXISTS index_tb_group_useYn_showWidget ON tb_group (useYn, showWidget)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_tb_group_useYn ON tb_group (useYn)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_tb_group_useYn_seq ON tb_group (useYn, seq)");

            // Repeat(tb_reoccur) Table Index
            database.execSQL("CREATE INDEX IF NOT EXISTS index_tb_reoccur_useYn ON tb_reoccur (useYn)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_tb_reoccur_useYn_seq ON tb_reoccur (useYn, seq)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_tb_reoccur_groupID ON tb_reoccur (groupID)");
        }
    };

    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLite only allows adding a NOT NULL column with a non-null default, so each ALTER
            // in these migrations carries one and every existing row takes that value.
            database.execSQL("ALTER TABLE tb_group ADD COLUMN version INTEGER NOT NULL DEFAULT 2");
        }
    };

    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE tb_reoccur ADD COLUMN addTodaySchedule INTEGER NOT NULL DEFAULT 1");
        }
    };

    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE tb_reoccur ADD COLUMN yearlyMonth INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE tb_reoccur ADD COLUMN yearlyDay INTEGER NOT NULL DEFAULT -1");
        }
    };

    public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Existing repeat rules get an empty string here, not NULL.
            database.execSQL("ALTER TABLE tb_reoccur ADD COLUMN selectedDays TEXT NOT NULL DEFAULT ''");
        }
    };

    public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE tb_data ADD COLUMN recurringModifiedDate INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Double-checked locking: the unlocked check avoids synchronizing once built, and the locked
    // re-check stops two threads from both building. The application context is passed so the
    // singleton holds no Activity.
    public static AppDatabase sharedInstance(final Context context, final AppExecutors executors) {
        if (_sharedInstance == null) {
            synchronized (AppDatabase.class) {
                if (_sharedInstance == null) {
                    // This name must match the file checked in updateDatabaseCreated.
                    final String dbName = "do.newsu1do";
                    _sharedInstance = buildDatabase(context.getApplicationContext(), executors, dbName);
                    // If the file already exists this posts true at once; otherwise the flag stays
                    // unset until the onCreate seeding job finishes.
                    _sharedInstance.updateDatabaseCreated(context);
                }
            }
        }
        return _sharedInstance;
    }

    public static AppDatabase buildDatabase(final Context appContext, final AppExecutors executors, final String dbName) {
        return Room.databaseBuilder(appContext, AppDatabase.class, dbName)
                .addCallback(new Callback() {
                    // First
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        // Seeding runs on the disk executor; the lambda looks the singleton up
                        // through sharedInstance because the instance being built cannot be
                        // reached from this callback.
                        executors.diskIO().execute(() -> {
                            AppDatabase database = AppDatabase.sharedInstance(appContext, executors);
                            database.addDataOnDatabaseCreated();
                            // Posted only after all seeding inserts, so observers of
                            // getDatabaseCreated do not see a half-seeded database.
                            database.setDatabaseCreated();
                        });
                    }

                    // Every time
                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        // Runs on every open, keeping the journal out of WAL, in line with
                        // setJournalMode(TRUNCATE) below.
                        db.disableWriteAheadLogging();
                        executors.diskIO().execute(() -> {
                            AppDatabase database = AppDatabase.sharedInstance(appContext, executors);
                            // Passes the raw SupportSQLiteDatabase from the callback for queries
                            // and updates, while the group inserts inside go through groupDao.
                            database.migrationData(db);
                            // super.onOpen is called from the background job after the repair, not
                            // on the opening thread.
                            super.onOpen(db);
                        });
                    }
                })
                .setJournalMode(JournalMode.TRUNCATE)
                .addMigrations(MIGRATION_1_10)
                .addMigrations(MIGRATION_10_11)
                .addMigrations(MIGRATION_11_12)
                .addMigrations(MIGRATION_12_13)
                .addMigrations(MIGRATION_13_14)
                .addMigrations(MIGRATION_14_15)
                .addMigrations(MIGRATION_15_16)
                .addMigrations(MIGRATION_16_17)
                .build();
    }

    // Set to true once the database exists
    public final MutableLiveData<Boolean> mIsDatabaseCreated = new MutableLiveData<>();

    public abstract TaskDao taskDao();
    public abstract GroupDao groupDao();
    public abstract RepeatDao repeatDao();
    public abstract ColorDao colorDao();

    /**
     * Check whether the database already exists and expose it via {@link #getDatabaseCreated()}
     */
    public void updateDatabaseCreated(final Context context) {
        // Checks the file on disk, so it is true both for a previously installed database and
        // after Room has created it.
        if (context.getDatabasePath("do.newsu1do").exists()) {
            setDatabaseCreated();
        }
    }

    /**
     * Should be called after the database is created.
     */
    public void addDataOnDatabaseCreated() {
        // The default group is inserted first so the guide tasks' groupID "defaultGroupID" refers
        // to an existing group.
        addDefaultGroup();
        addGuides();
        setColorTable();
    }

    public void migrationData(@NonNull SupportSQLiteDatabase database) {
        migrationNotExistGroupID(database); // 그룹이 없는 상태에서 그룹을 사용한 유령 데이터가 있으면 생성
        migrationTargetDate(database);      // 0이 아닌 음수인 날짜값을 모두 0으로 수정
    }

    public final void setDatabaseCreated(){
        // postValue is used because callers include the disk executor thread; observers receive
        // the value on the main thread.
        mIsDatabaseCreated.postValue(true);
    }

    public LiveData<Boolean> getDatabaseCreated() {
        return mIsDatabaseCreated;
    }

    public final void addDefaultGroup() {
        DataRepository repo = BaseApp.sharedInstance().getRepository();

        // Uses the fixed ID "defaultGroupID", the same ID that migrationNotExistGroupID moves
        // virtual-group tasks into.
        Group group = new Group(0, repo.getUUID(),
                                "defaultGroupID", "defaultGroupName",
                                0L, repo.nowDateTypeSeconds(), 0.0,
                                2, 1,
                                8, 1,
                                1, null, 0L, "Y");
        groupDao().insert(group);
    }

    public final void addGuides() {
        DataRepository repo = BaseApp.sharedInstance().getRepository();

        // One Task object is reused for all three inserts: fields set before the first insert
        // (isGuide, itemText, uuid, groupID) carry into every row, and isTop 0 set for the second
        // also applies to the third.
        Task task = new Task();
        task.setIsGuide(1);
        task.setItemText("");

        task.setItemID("doneGuide");
        task.setIsTop(1);
        task.setColor(9);
        // Each guide takes the next seq from the repository, so the three rows get increasing seq
        // values in insert order.
        task.setSeq(repo.nextTaskSeq());
        // colorSort is the color times ten, giving 90, 20 and 80 for the three guides.
        task.setColorSort(task.getColor() * 10);
        task.setUuid(repo.getUUID());
        task.setGroupID("defaultGroupID");
        taskDao().insert(task);

        task.setItemID("rightToLeft");
        task.setIsTop(0);
        task.setColor(2);
        task.setSeq(repo.nextTaskSeq());
        task.setColorSort(task.getColor() * 10);
        taskDao().insert(task);

        task.setItemID("leftToRight");
        task.setColor(8);
        task.setSeq(repo.nextTaskSeq());
        task.setColorSort(task.getColor() * 10);
        taskDao().insert(task);
    }

    public final void setColorTable() {
        int[] indexList = BaseApp.sharedInstance().getResources().getIntArray(R.array.colorIndexList);
        int[] sortList = BaseApp.sharedInstance().getResources().getIntArray(R.array.colorSortList);
        for (int i = 0; i < indexList.length; i++) {
            // A new Color is created per row, so no field values carry over between inserts.
            Color color = new Color();
            color.setColor(indexList[i]);
            color.setColorSort(sortList[i]);
            colorDao().insert(color);
        }
    }

    // Returns true for any of nine fixed IDs; migrationNotExistGroupID treats tasks carrying one
    // as belonging to no real group.
    public final boolean isVirtualGroupID(String groupID) {
        return "GROUP_ID_ALL".equals(groupID)
                || "GROUP_ID_OVERDUE".equals(groupID)
                || "GROUP_ID_TODAY".equals(groupID)
                || "GROUP_ID_TOMORROW".equals(groupID)
                || "GROUP_ID_DONE".equals(groupID)
                || "GROUP_ID_ADD".equals(groupID)
                || "GROUP_ID_COLOR".equals(groupID)
                || "GROUP_ID_SEARCH".equals(groupID)
                || "GROUP_ID_USER_CREATED".equals(groupID)
        ;
    }

    public final void migrationNotExistGroupID(@NonNull SupportSQLiteDatabase database) {
        // Only active rows (useYn = 'Y') are scanned, and DISTINCT yields each group ID once.
        Cursor cursor = database.query("SELECT DISTINCT groupID FROM tb_data WHERE useYn = 'Y'");
        ArrayList<String> groupIdList = new ArrayList<>();
        ArrayList<String> notExistGroupIdList = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // A row whose column read throws IllegalArgumentException is skipped and the scan
                // continues with the next row.
                try {
                    int index = cursor.getColumnIndex("groupID");
                    if (index >= 0) {
                        groupIdList.add(cursor.getString(index));
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        for (String groupID : groupIdList) { // 실제 그룹이 없으면 그룹 목록에 추가
            // Null or empty IDs are left untouched and never produce a group.
            if (TextUtils.isEmpty(groupID)) {
                continue;
            } else if (isVirtualGroupID(groupID)) {
                // Moves active tasks from a virtual ID into the default group and resets syncDate
                // to 0 on those rows, as migrationTargetDate also does for rows it rewrites.
                database.execSQL("UPDATE tb_data SET groupID = 'defaultGroupID', syncDate = 0 WHERE groupID = ? AND useYn = 'Y'",
                        new Object[]{groupID});
                continue;
            }
            // COUNT matches rows of tb_group regardless of useYn, so a group that exists but is
            // inactive is not recreated.
            cursor = database.query("SELECT COUNT(t_index) FROM tb_group WHERE groupID = ?", new Object[]{groupID});
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getInt(0) == 0) {
                    notExistGroupIdList.add(groupID);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } // end for
        // 좀비 그룹ID가 있는 경우에만 그룹 테이블 삽입
        if (!notExistGroupIdList.isEmpty()) {
            DataRepository repo = BaseApp.sharedInstance().getRepository();
            for (String groupID : notExistGroupIdList) {
                // Each recreated group takes the next index, a fresh UUID and the original ID, so
                // the orphaned tasks attach to it again; it gets the localized new-group name and
                // the current time for both time fields.
                groupDao().insert(new Group(
                        repo.nextGroupIndex(),
                        repo.getUUID(),
                        groupID,
                        BaseApp.sharedInstance().getString(R.string.group_new_name),
                        repo.nowDateTypeSeconds(),
                        repo.nowDateTypeSeconds(),
                        repo.maxGroupSeq(),
                        2,
                        0,
                        8,
                        1,
                        1,
                        null,
                        0L,
                        "Y"));
            }
        }
    }

    /**
     * 목표일 없는 항목값 보정
     * : 0이 아닌 음수인 날짜값을 모두 0으로 수정
     * @param database DB
     */
    public final void migrationTargetDate(@NonNull SupportSQLiteDatabase database) {
        // Example: targetDate -5 becomes 0 with isTargetDate 0; zero and positive values are
        // untouched, so rerunning this on every open only changes rows that have turned negative
        // since.
        database.execSQL("UPDATE tb_data SET isTargetDate = 0, targetDate = 0, syncDate = 0 WHERE targetDate < 0");
    }
}
