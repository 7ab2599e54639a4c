/*
 * Application subclass that starts the app's shared services at launch and exposes them through a
 * static instance: database, repository, preferences, Crashlytics, Firebase, localized resources,
 * the notification channel, Remote Config defaults and activity lifecycle tracking for foreground
 * checks. A main-looper Handler debounces home-screen widget refreshes, and its message codes end
 * in a sync broadcast to DoTaskListWidget. restoreDataProcess reads a backup SQLite file on the
 * disk executor, turns its groups, tasks and repeats into unsynced records, and writes them
 * through the repository in overwrite, append or duplicate mode. It then announces the changes on
 * EventBus, starts a server sync and deletes the backup file.
 */
package com.jalvitro.doiap.main.base;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.jalvitro.BuildConfig;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.data.AppDatabase;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.ui.MessageEvent;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.DLog;
import com.jalvitro.doiap.main.util.LocaleUtil;
import com.jalvitro.doiap.main.util.SQLiteHelper;
import com.jalvitro.doiap.main.widget.DoTaskListWidget;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BaseApp extends Application {

    /**
     * Created in onCreate before getDatabase and getRepository, because both pass it into their
     * singletons; it is null until then.
     */
    public AppExecutors mAppExecutors;
    public static boolean DEBUG;
    public BaseActivityLifecycleCallbacks activityLifecycleCallbacks;
    /**
     * Set as the first step of onCreate and never cleared, so sharedInstance() returns null only
     * before the Application is created.
     */
    public static BaseApp _sharedInstance;
    /**
     * Resources bound to the language from LocaleUtil rather than the system language; built
     * lazily if getLocalizedString runs first.
     */
    public Resources localizedResources;

    public static BaseApp sharedInstance(){
        return _sharedInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so code reached during the rest of startup, such as the
        // widget handler's message 3, finds this instance through sharedInstance().
        _sharedInstance = this;

        DEBUG = isDebuggable(this);
        mAppExecutors = new AppExecutors();

        // These three calls run only to create the singletons early; their return values are
        // discarded.
        getDatabase();
        getRepository();
        getPrefManager();

        // Initialize Firebase Crashlytics
        initializeCrashlytics();

        FirebaseManager.sharedInstance();

        initializeLocalizedResources();

        // 푸시 채널 생성
        initializeNotificationChannel();

        // Remote Config 설정
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // 12 hours gives a minimum fetch interval of 43200 seconds, so fetches made sooner than
        // that are served from cache.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12))
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        activityLifecycleCallbacks = new BaseActivityLifecycleCallbacks();
        BaseApp.this.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        // Startup path through the handler: message 2 arrives after 500 ms and schedules message 3
        // for 500 ms later, so the widgets sync about one second after launch.
        widgetRefreshHandler.sendEmptyMessageDelayed(2, 500);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Resets the JVM default locale to the app's chosen language after a configuration change;
        // localizedResources is not rebuilt here.
        Locale.setDefault(new Locale(LocaleUtil.getLanguage()));

        widgetRefreshHandler.sendEmptyMessage(1);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        if(level >= android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            if(activityLifecycleCallbacks.getMAppStatus() == BaseActivityLifecycleCallbacks.AppStatus.BACKGROUND){

            }
        }
    }

    public AppDatabase getDatabase() {
        return AppDatabase.sharedInstance(this, mAppExecutors);
    }

    public DataRepository getRepository() {
        return DataRepository.sharedInstance(getDatabase(), mAppExecutors);
    }

    public AppExecutors getAppExecutors(){
        return mAppExecutors;
    }

    public PreferencesManager getPrefManager(){
        return PreferencesManager.sharedInstance();
    }

    public boolean isReturnedForeground(){
        // Comparing ordinals gives the same result as comparing the enum values directly.
        return activityLifecycleCallbacks.getMAppStatus().ordinal() == BaseActivityLifecycleCallbacks.AppStatus.RETURNED_TO_FOREGROUND.ordinal();
    }

    public boolean isAppInForeground(){
        BaseActivityLifecycleCallbacks.AppStatus appStatus = activityLifecycleCallbacks.getMAppStatus();
        return appStatus == BaseActivityLifecycleCallbacks.AppStatus.FOREGROUND || appStatus == BaseActivityLifecycleCallbacks.AppStatus.RETURNED_TO_FOREGROUND;
    }

    // 언어 설정 및 초기화
    public void initializeLocalizedResources() {
        Configuration configuration = getResources().getConfiguration();
        // Works on a copy so the app's own Configuration is not changed; only the derived context
        // gets the new locale.
        Configuration newConfig = new Configuration(configuration);
        newConfig.setLocale(new Locale(LocaleUtil.getLanguage())); // 언어 설정
        // A configuration context returns Resources in the chosen language whatever the device
        // language is.
        Context context = createConfigurationContext(newConfig);
        localizedResources = context.getResources();
    }

    public String getLocalizedString(int res){
        // Lazy fallback for calls made before onCreate built the resources.
        if(localizedResources == null){
            initializeLocalizedResources();
        }

        return localizedResources.getString(res);
    }

    /**
     * 전체 위젯 새로고침을 지연시켜 처리하는 핸들러
     */
    public final Handler widgetRefreshHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg){
            // Message codes: 0 cancels everything pending, 1 and 2 cancel everything and schedule
            // a 3, and 3 sends the widget sync. Because every 1 or 2 clears the queue first, a
            // burst of triggers gives one broadcast, timed from the last trigger.
            switch(msg.what){
                case 0:
                    removeCallbacksAndMessages(null);
                    break;
                case 1:
                    // removeCallbacksAndMessages(null) on the next line already removes every
                    // pending message, so this line adds nothing to it.
                    removeMessages(msg.what);
                    removeCallbacksAndMessages(null);
                    // Configuration changes wait 2000 ms, so a run of changes within 2 s produces
                    // one sync.
                    sendEmptyMessageDelayed(3, 2000);
                    break;
                case 2:
                    removeMessages(msg.what);
                    removeCallbacksAndMessages(null);
                    // Startup uses a shorter 500 ms wait than configuration changes.
                    sendEmptyMessageDelayed(3, 500);
                    break;
                case 3:
                    removeMessages(msg.what);
                    // Goes through the static instance because this anonymous Handler is built in
                    // a field initializer.
                    BaseApp.sharedInstance().sendAppWidgetSyncBroadcast();
                    break;
            }
        }
    };

    public void sendAppWidgetSyncBroadcast(){
        ComponentName componentName = new ComponentName(BaseApp.this, DoTaskListWidget.class);
        int[] appWidgetIds = AppWidgetManager.getInstance(BaseApp.this).getAppWidgetIds(componentName);

        // With no widgets placed there is nothing to update, so no broadcast is sent.
        if(appWidgetIds.length == 0) return;

        // Explicit intent: only the DoTaskListWidget receiver gets the sync action together with
        // every placed widget id.
        Intent intent = new Intent(BaseApp.this, DoTaskListWidget.class);
        intent.setAction("com.jalvitro.do.widget.sync");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        sendBroadcast(intent);
    }

    /**
     * Targets one widget id and sends even if that widget is not placed.
     */
    public void sendAppWidgetGroupNameBroadcast(int appWidgetId){
        Intent intent = new Intent(BaseApp.this, DoTaskListWidget.class);
        intent.setAction("com.jalvitro.do.widget.groupName");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        sendBroadcast(intent);
    }

    public void sendAppWidgetUpdateBroadcast(){
        ComponentName componentName = new ComponentName(BaseApp.this, DoTaskListWidget.class);
        int[] appWidgetIds = AppWidgetManager.getInstance(BaseApp.this).getAppWidgetIds(componentName);

        if(appWidgetIds.length == 0) return;

        Intent intent = new Intent(BaseApp.this, DoTaskListWidget.class);
        intent.setAction("com.jalvitro.do.widget.config");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        sendBroadcast(intent);
    }

    public final boolean isDebuggable(Context context) {
        boolean debuggable = false;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appinfo = pm.getApplicationInfo(context.getPackageName(), 0);
            // ApplicationInfo.flags is a bitmask; a nonzero AND with FLAG_DEBUGGABLE means the
            // build is debuggable.
            debuggable = (0 != (appinfo.flags&ApplicationInfo.FLAG_DEBUGGABLE));
        } catch(PackageManager.NameNotFoundException ignored) {
            /* debuggable variable will remain false */
        }
        return debuggable;
    }

    public final void initializeNotificationChannel(){
        final String channelID = getString(R.string.notification_channel_id);
        final String channelName = getString(R.string.notification_channel_name);

        // 알림 표시
        NotificationManager NM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel;

        // Default importance with vibration; VISIBILITY_PRIVATE hides the notification's content
        // on a secure lock screen.
        channel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableVibration(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NM.createNotificationChannel(channel);
    }

    public void restoreDataProcess(final int option, final String backupDBName){
        // All restore work runs on the disk executor, off the main thread. Each early exit calls
        // checkNextStep instead of posting progress events.
        mAppExecutors.diskIO().execute(() -> {
            // Only files ending in .newsu1do are accepted.
            if(!backupDBName.endsWith(".newsu1do")){
                DLog.d("invalid extension");
                FirebaseManager.sharedInstance().checkNextStep();
                return;
            }

            // The existence check applies only to the two known backup names; other .newsu1do
            // names go straight to opening.
            if(backupDBName.equals("do_backup.newsu1do")){
                if(!getDatabasePath(backupDBName).exists()){
                    FirebaseManager.sharedInstance().checkNextStep();
                    return;
                }
            }else if(backupDBName.equals("do_login_backup.newsu1do")){
                if(!getDatabasePath(backupDBName).exists()){
                    FirebaseManager.sharedInstance().checkNextStep();
                    return;
                }
            }

            SQLiteDatabase restoreDB;
            try{
                // Opening a corrupt file throws SQLiteDatabaseCorruptException, which ends the
                // restore before the progress event is posted.
                SQLiteHelper helper = new SQLiteHelper(BaseApp.sharedInstance(), backupDBName);
                restoreDB = helper.getWritableDatabase();

            }catch(SQLiteDatabaseCorruptException e){
                FirebaseManager.sharedInstance().checkNextStep();
                return;
            }

            // The show-progress event is paired with the hide event posted at the end of this
            // task; nothing between them catches exceptions, so a failure after this point posts
            // no hide event.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SHOW_PROGRESS_APP_CONTEXT));

            long currentTimeStampSeconds = getRepository().nowDateTypeSeconds();

            // 백업 할일
            ArrayList<Task> backupTaskList = new ArrayList<>();
            // Only active rows are read, and tasks also exclude guide rows; a row whose entity
            // constructor throws IllegalArgumentException is skipped and the loop goes on.
            Cursor backupTaskCursor = restoreDB.rawQuery("SELECT * FROM tb_data WHERE useYN = 'Y' AND isGuide = 0 ORDER BY seq", null);
            if (backupTaskCursor.moveToFirst()) {
                do {
                    try{
                        backupTaskList.add(new Task(backupTaskCursor));
                    }catch(IllegalArgumentException e){
                        e.printStackTrace();
                    }
                } while (backupTaskCursor.moveToNext());
            }
            backupTaskCursor.close();

            // 백업 그룹 목록
            ArrayList<Group> backupGroupList = new ArrayList<>();
            Cursor backupGroupCursor = restoreDB.rawQuery("SELECT * FROM tb_group WHERE useYN = 'Y' ORDER BY seq ASC, createdDate ASC, groupName ASC", null);
            if (backupGroupCursor.moveToFirst()) {
                do {
                    try{
                        backupGroupList.add(new Group(backupGroupCursor));
                    }catch(IllegalArgumentException e){
                        e.printStackTrace();
                    }
                } while (backupGroupCursor.moveToNext());
            }
            backupGroupCursor.close();

            // 반복 할일들
            ArrayList<Repeat> backupReoccurList = new ArrayList<>();
            Cursor recurCursor = restoreDB.rawQuery("SELECT * FROM tb_reoccur WHERE useYN = 'Y' ORDER BY seq DESC, createdDate ASC, itemText ASC", null);
            if (recurCursor.moveToFirst()) {
                do {
                    try{
                        backupReoccurList.add(new Repeat(recurCursor));
                    }catch(IllegalArgumentException e){
                        e.printStackTrace();
                    }
                } while (recurCursor.moveToNext());
            }
            recurCursor.close();

            // Every restored record gets modifiedDate set to now, syncDate 0 and no Firebase ID,
            // so it is written as a new, unsynced record for syncToServer.
            for(Task t: backupTaskList){
                t.setModifiedDate(currentTimeStampSeconds);
                t.setSyncDate(0);
                t.setFirebaseID(null);
            }

            for(Group g: backupGroupList){
                g.setModifiedDate(currentTimeStampSeconds);
                g.setSyncDate(0);
                g.setFirebaseID(null);
            }

            for(Repeat r: backupReoccurList){
                r.setModifiedDate(currentTimeStampSeconds);
                r.setSyncDate(0);
                r.setFirebaseID(null);
            }

            // Option 2 marks all existing data unused and then writes the backup. Option 3 writes
            // it over the current data with the backup's own IDs. Option 4 assigns new IDs so both
            // copies remain. Any other value writes nothing, yet the events, the sync and the file
            // deletion below still run.
            if(option == 2){    //overwriting
                getRepository().setNonUseAllData();

                getRepository().migrationFromOtherGroupList(backupGroupList);
                getRepository().migrationFromOtherTaskList(backupTaskList);
                getRepository().migrationFromOtherRepeatList(backupReoccurList);

            }else if(option == 3){  // append
                getRepository().migrationFromOtherGroupList(backupGroupList);
                getRepository().migrationFromOtherTaskList(backupTaskList);
                getRepository().migrationFromOtherRepeatList(backupReoccurList);

            }else if(option == 4){  //중복 허용
                // Starting values for option 4: a fresh ID prefix for groups and one for tasks,
                // the current top sequence values and the next index for each kind of record.
                double latestGroupSeq = getRepository().maxGroupSeq();
                String groupUUID = getRepository().makeItemID();
                double latestTaskSeq = getRepository().nextTaskSeq();
                String taskUUID = getRepository().makeItemID();
                double latestRepeatSeq = getRepository().maxRepeatSeq();
                int nextInserIndexGroup = getRepository().nextGroupIndex();
                int nextInserIndexTask= getRepository().nextTaskIndex();
                int nextInserIndexRepeat= getRepository().nextRepeatIndex();

                // When insertToBottom is 0, tasks are reversed and then receive falling seq values
                // below; when it is 1, they keep their order and receive rising values.
                if(getPrefManager().getInt("insertToBottom") == 0){
                    Collections.reverse(backupTaskList);
                }

                int j = 0;
                // Groups are renamed in order. With groupUUID "G", the first renamed group becomes
                // "G0" and the next "G1", and tasks and repeats holding a group's old ID are
                // repointed before that group's own ID changes.
                for(int i=0; i<backupGroupList.size(); i++){
                    // 기본 백업의 기본 제공 그룹은 변경하지 않고 건너뜀
                    if(backupDBName.equals("do_backup.newsu1do") && backupGroupList.get(i).getIsDefault() == 1)
                        continue;

                    for(int k=0; k <backupTaskList.size(); k++){
                        // Matching uses the old group ID, so this loop must run before setGroupID
                        // on the group itself.
                        if(backupTaskList.get(k).getGroupID().equals(backupGroupList.get(i).getGroupID())){
                            backupTaskList.get(k).setGroupID(groupUUID + j);
                        }
                    }

                    for(int k=0; k <backupReoccurList.size(); k++){
                        if(backupReoccurList.get(k).getGroupID().equals(backupGroupList.get(i).getGroupID())){
                            backupReoccurList.get(k).setGroupID(groupUUID + j);
                        }
                    }

                    // 이름 변경
                    if(backupGroupList.get(i).getIsDefault() == 1){
                        // Any default group kept from the backup stops being default, so the
                        // existing default group stays the only one; the placeholder name is
                        // replaced with the localized default name.
                        backupGroupList.get(i).setIsDefault(0);
                        if(backupGroupList.get(i).getGroupName().equals("defaultGroupName")){
                            backupGroupList.get(i).setGroupName(getString(R.string.group_default_name));
                        }
                    }

                    // The first renamed group takes maxGroupSeq itself as its seq, and each later
                    // one takes 1 more, e.g. 5.0, 6.0, 7.0.
                    backupGroupList.get(i).setGroupID(groupUUID + j);
                    backupGroupList.get(i).setCreatedDate(currentTimeStampSeconds);
                    backupGroupList.get(i).setSeq(latestGroupSeq);
                    backupGroupList.get(i).setIndex(nextInserIndexGroup);

                    j++;

                    latestGroupSeq = latestGroupSeq + 1;
                    nextInserIndexGroup++;
                }

                j = 0;
                // Tasks use the same scheme with their own prefix and j starting again at 0, e.g.
                // "T0", "T1", "T2".
                for(int i=0; i<backupTaskList.size(); i++){
                    // 가이드 할일은 사용 안 함으로 처리
                    if(backupTaskList.get(i).getIsGuide() == 1){
                        backupTaskList.get(i).setUseYn("N");
                    }

                    // Repeats link to a task through itemID; only the first repeat matching the
                    // task's old ID is moved to the new ID, because of the break.
                    for(int k=0; k <backupReoccurList.size(); k++){
                        if(backupTaskList.get(i).getItemID().equals(backupReoccurList.get(k).getItemID())){
                            backupReoccurList.get(k).setItemID(taskUUID + j);
                            break;
                        }
                    }

                    // The new ID is assigned after the repeat lookup, since that lookup compares
                    // against the task's old ID.
                    backupTaskList.get(i).setItemID(taskUUID + j);
                    backupTaskList.get(i).setCreatedDate(currentTimeStampSeconds);
                    backupTaskList.get(i).setSeq(latestTaskSeq);
                    backupTaskList.get(i).setIndex(nextInserIndexTask);

                    j++;

                    nextInserIndexTask++;

                    // With nextTaskSeq = 10 and insertToBottom 1, tasks get seq 10, 11, 12;
                    // otherwise they get 10, 9, 8.
                    if(getPrefManager().getInt("insertToBottom") == 1){
                        latestTaskSeq = latestTaskSeq + 1;
                    }else{
                        latestTaskSeq = latestTaskSeq - 1;
                    }
                }

                // Repeats keep their ID unless the repository already holds one with that ID.
                for(int i=0; i<backupReoccurList.size(); i++){
                    // 이미 존재하는 반복 할일은 아이디 새로부여
                    if (getRepository().getRepeat(backupReoccurList.get(i).getItemID()) != null) {
                        // j carries on from the task loop, so after three tasks ("T0" to "T2") a
                        // clashing repeat becomes "T3" and cannot collide with a restored task ID.
                        backupReoccurList.get(i).setItemID(taskUUID + j);
                        j++;
                    }

                    // Repeats get seq from maxRepeatSeq upward in steps of 1 and consecutive
                    // indexes, as groups do.
                    backupReoccurList.get(i).setSeq(latestRepeatSeq);
                    backupReoccurList.get(i).setIndex(nextInserIndexRepeat);
                    backupReoccurList.get(i).setCreatedDate(currentTimeStampSeconds);

                    nextInserIndexRepeat++;
                    latestRepeatSeq = latestRepeatSeq + 1;
                }

                getRepository().migrationFromOtherGroupList(backupGroupList);
                getRepository().migrationFromOtherTaskList(backupTaskList);
                getRepository().migrationFromOtherRepeatList(backupReoccurList);
            }

            // Counts come from the lists as read, including any default group that was skipped in
            // option 4.
            if(backupGroupList.size() > 0){
                EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.GROUP_CHANGED));
            }

            if(backupTaskList.size() + backupReoccurList.size() > 0){
                EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.TASK_CHANGED));
            }

            // The records were reset to unsynced above, so this sync uploads the restored data.
            FirebaseManager.sharedInstance().syncToServer();

            restoreDB.close();

            // The backup file is deleted once it is closed, so the same file cannot be restored a
            // second time.
            File restoreFile = getDatabasePath(backupDBName);
            if(restoreFile.exists()){
                restoreFile.delete();
            }

            // The journal removed is always the one for do_backup.newsu1do, whatever backupDBName
            // was.
            File restoreJournalFile = getDatabasePath("do_backup.newsu1do-journal");
            if(restoreJournalFile.exists()){
                restoreJournalFile.delete();
            }

            EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.HIDE_PROGRESS_APP_CONTEXT));
        });
    }

    /**
     * Initialize Firebase Crashlytics and set custom keys for crash analysis.
     */
    public final void initializeCrashlytics() {
        // Enable Crashlytics collection for both debug and release builds
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Collection is turned on in every build type, whether or not it is debuggable.
        crashlytics.setCrashlyticsCollectionEnabled(true);

        // Set up custom keys for better crash analysis
        crashlytics.setCustomKey("app_version", BuildConfig.VERSION_NAME);
        crashlytics.setCustomKey("version_code", BuildConfig.VERSION_CODE);
        crashlytics.setCustomKey("build_type", BuildConfig.BUILD_TYPE);

        // Log Crashlytics initialization
        DLog.i("Firebase Crashlytics enabled for release build");
    }

}
