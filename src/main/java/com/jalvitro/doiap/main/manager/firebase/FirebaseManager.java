/*
 * Keeps one shared manager that ties the local data repository to a Firebase account, Firestore
 * documents and a sync server reached through Retrofit. Most server work is queued as reflected
 * method items, and one background loop drains them one at a time, waiting while inUseConnection
 * is set. Startup compares the stored encrypted uid with the Firebase Auth user, signs in
 * anonymously when no uid is stored, and then queues a device check. Only when the server reports
 * the device active and signed in does isSigned turn true and a snapshot listener on the sync
 * document start pulling or pushing data. Pull, push, merge and untracked-upload passes chain
 * through their callbacks, page with "more" flags, store per-category sync dates in preferences,
 * and release any waiting completion through syncRequestComplete or handleNetworkError.
 */
package com.jalvitro.doiap.main.manager.firebase;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.StatFs;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.MemoryCacheSettings;
import com.google.firebase.firestore.PersistentCacheSettings;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalvitro.BuildConfig;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.manager.firebase.model.NmCheckDevice;
import com.jalvitro.doiap.main.manager.firebase.model.NmCommon;
import com.jalvitro.doiap.main.manager.firebase.model.NmFetchData;
import com.jalvitro.doiap.main.manager.firebase.model.NmSync;
import com.jalvitro.doiap.main.manager.firebase.model.NmSyncNotiToServer;
import com.jalvitro.doiap.main.manager.firebase.model.NmSyncRepeatToServer;
import com.jalvitro.doiap.main.manager.firebase.model.NmTask;
import com.jalvitro.doiap.main.ui.MessageEvent;
import com.jalvitro.doiap.main.util.AES256Chiper;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.DLog;
import com.jalvitro.doiap.main.util.DateFormatterUtil;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FirebaseManager {
    /**
     * Set once by sharedInstance under the class lock; volatile so a thread that reads a non-null
     * value also sees the fully constructed manager.
     */
    public static volatile FirebaseManager _sharedInstance;
    /**
     * Created in initialize before authValidate runs; one networkIO thread is taken for good by
     * the request-queue loop, and repository work is posted to diskIO.
     */
    public AppExecutors executors;

    public BaseApp context;
    public DataRepository dataRepository;

    /**
     * Base URL and 60-second timeouts are fixed at construction, so changing the sync host needs a
     * new process.
     */
    public Retrofit retrofit;
    public SyncAPI syncAPI;
    /**
     * Firestore document do/{uid}, with syncDocument at do/{uid}/state/sync; both are built by
     * initCollection and stay null until a uid is stored.
     */
    public DocumentReference headDocument;
    /**
     * Set to null by every failed push or pull; the queue loop then runs initUser instead of the
     * next item, which rebuilds it from the stored uid.
     */
    public DocumentReference syncDocument;
    /**
     * Null means no listener is attached; the snapshot handler checks this field so events that
     * arrive after a release or pause are dropped.
     */
    public ListenerRegistration syncListener;
    /**
     * Each item maps "method" to a FirebaseManager method and, optionally, "data" to its single
     * argument; duplicates are found with HashMap equality, which compares the Method and the
     * argument.
     */
    public ConcurrentLinkedQueue<Map<String, Object>> requestQueue;
    /**
     * Item ids of tasks whose alarm data still has to be sent; a synchronized list because disk
     * and network threads both add to it and remove from it.
     */
    public List<String> notiTaskList;

    /**
     * True only after checkActiveDevice sees an active, signed-in device; every request method
     * returns early while it is false, and localSignout and an inactive device reset it.
     */
    public boolean isSigned;
    /**
     * Raised while an auth call or server request is in flight; the queue loop polls nothing while
     * it is true, so queued calls do not overlap a running chain.
     */
    public boolean inUseConnection;
    /**
     * Uid of the anonymous account that an email sign-in replaces; signInComplete deletes it on
     * the server, and a failed sign-in clears it.
     */
    public String removeAnonymousUid = null;

    /**
     * Set by syncCheckForRepeatCheck and consumed by checkRepeat, which clears it before running
     * the repository's recurrence check.
     */
    public boolean needRepeatCheck = false;

    // 위젯 리프레시를 위한 변경을 서버에 등록하기 위한 변수.
    public boolean hasDataChanges = false;

    // Network callback to trigger sync when connectivity is restored
    public ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Kept so releaseNetworkCallback can unregister the same callback that registerNetworkCallback
     * added.
     */
    public ConnectivityManager connectivityManager;

    public boolean isSigned() {
        return isSigned;
    }

    /**
     * Raised when a push or pull request is sent; cleared by syncRequestComplete once nothing is
     * left to push, or by handleNetworkError on failure.
     */
    public boolean inProgressSync;

    /**
     * Holds at most one deferred action; a second checkInProgressSync call during the same sync
     * replaces the first, which then does not run.
     */
    public SyncProcessCompletion syncProcessCompletion;
    public interface SyncProcessCompletion {
        void onComplete();
    }

    /**
     * Last "signed_list" seen on the sync document; the first snapshot only records it, and later
     * differences post SIGNED_LIST_CHANGE.
     */
    public List<String> curSignedList;
    /**
     * True after an email sign-in or when local changes are pending at device check; it makes the
     * listener pull even with unchanged dates, and makes the next push re-send alarm data for
     * every task with its alarm on.
     */
    public boolean needFirstSync;

    /**
     * Sent as isSignin "Y" on the next device check and cleared there; while true, localSignout
     * skips the needToSync call, the SYNC_DATA_COMPLETE event and the widget refresh after
     * deleting data.
     */
    public boolean forSignin;

    /**
     * initialize has to run first because authValidate posts to executors, which initialize
     * creates.
     */
    private FirebaseManager () {
        initialize();
        authValidate();
    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock once the instance exists, and
     * the second check stops two racing threads from each building a manager.
     */
    public static FirebaseManager sharedInstance() {
        if (_sharedInstance == null) {
            synchronized (FirebaseManager.class) {
                if (_sharedInstance == null) {
                    _sharedInstance = new FirebaseManager();
                }
            }
        }
        return _sharedInstance;
    }

    /**
     * Builds the HTTP stack, registers the network callback, starts the queue loop and then
     * configures the Firestore cache; dataRepository is assigned before the callback is registered
     * because onAvailable reads it.
     */
    private void initialize() {
        context = BaseApp.sharedInstance();
        requestQueue = new ConcurrentLinkedQueue<>();
        notiTaskList = Collections.synchronizedList(new ArrayList<>());

        forSignin = false;

        // Bodies are logged only when BaseApp.DEBUG is set; otherwise the interceptor logs
        // nothing.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(BaseApp.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                .build();

        retrofit = new Retrofit.Builder()
                // The system property "do.sync.url" points the app at another sync server (tests and
                // the start command use the loopback replacement in stubs/); the flavor's URL is the default.
                .baseUrl(System.getProperty("do.sync.url", FirebaseDefine.NET_FIR_FUNCTIONS_HOST))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        syncAPI = retrofit.create(SyncAPI.class);
        dataRepository = context.getRepository();

        // Register network callback to trigger sync when network is restored
        registerNetworkCallback();

        executors = new AppExecutors();

        // Runs for the life of the process: it sleeps 100 ms while a connection is in use or the
        // queue is empty, otherwise it polls one item and invokes its method by reflection on this
        // manager.
        Runnable queueRunnable = () -> {
            while (true) {
                // Checked before polling, so a waiting item stays queued, and can still be
                // deduplicated against, until the running chain clears the flag.
                if (inUseConnection) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                Map<String, Object> item = requestQueue.poll();
                if (item == null) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                // The item has already been polled, so when no sync document exists any item whose
                // method is not named "checkDevice" is dropped and initUser runs instead to
                // rebuild the documents and queue a device check.
                if (syncDocument == null) {
                    Method method = (Method) item.get("method");
                    if (method != null && !method.getName().equals("checkDevice")) {
                        initUser();
                        continue;
                    }
                }

                Method func = (Method) item.get("method");
                if (func == null) {
                    continue;
                }
                try {
                    Object data = item.get("data");
                    // With data the method gets one argument; passing a null array invokes a
                    // method that takes no arguments.
                    if (data != null) {
                        func.invoke(this, data);
                    } else {
                        func.invoke(this, (Object[]) null);
                    }

                } catch (IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        };
        // The loop thread never ends, so it holds one networkIO worker permanently.
        executors.networkIO().execute(queueRunnable);

        // Configure Firestore cache size
        configureFirestoreCache();
    }

    // Firestore 캐시 용량 제한.
    private void configureFirestoreCache() {
        // The free-space check picks the cache type: 50 * 1024 * 1024 is 52,428,800 bytes, so 40
        // MB free gives a memory-only cache, while 2 GB free gives a persistent cache capped at
        // 104,857,600 bytes.
        FirebaseFirestoreSettings.Builder settingsBuilder = new FirebaseFirestoreSettings.Builder();

        // 디스크 공간 체크 - 부족하면 메모리 캐시만 사용
        long availableBytes = Long.MAX_VALUE;
        try {
            StatFs stat = new StatFs(context.getFilesDir().getPath());
            availableBytes = stat.getAvailableBytes();
        } catch (Exception e) {
            // 디스크 체크 실패시 그냥 영구 캐시 사용
        }

        // 50MB 미만이면 메모리 캐시만 사용
        if (availableBytes < 50 * 1024 * 1024) {
            settingsBuilder.setLocalCacheSettings(MemoryCacheSettings.newBuilder().build());
            DLog.d("Firestore: 디스크 공간 부족 (" + availableBytes + " bytes), 메모리 전용 캐시 사용");
        } else {
            settingsBuilder.setLocalCacheSettings(
                    PersistentCacheSettings.newBuilder()
                            .setSizeBytes(100 * 1024 * 1024) // 영구 캐시 100MB
                            .build()
            );
        }

        // Firestore accepts settings only before the instance is first used, so this call has to
        // stay ahead of any document access, which is why initialize runs it before authValidate
        // starts.
        FirebaseFirestore.getInstance().setFirestoreSettings(settingsBuilder.build());
    }

    /**
     * Runs on a disk thread. With no stored uid but a live Firebase user, the session is stale: an
     * anonymous one is deleted on the server, signed out and its Firebase data cleared, and an
     * email one is signed out on the server for this device while synced local rows are deleted.
     * With neither, synced local rows are removed. initUser follows in every case.
     */
    private void authValidate() {
        executors.diskIO().execute(() -> {
            String firebaseId = this.getFirebaseID();

            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            FirebaseUser currentUser = mAuth.getCurrentUser();
            if ((firebaseId == null || firebaseId.isEmpty()) && currentUser != null) {
                if (currentUser.isAnonymous()) {
                    this.deleteAnonymousAccount(currentUser.getUid());

                    mAuth.signOut();
                    this.dataRepository.clearFirebaseData();
                } else {
                    // needDeleteData is false and no callback is given, so only the server
                    // sign-out and the later local sign-out on success happen here; the local
                    // deletion is the next line.
                    this.signedOut(currentUser.getUid(), false, null); // 기존 계정이 이미 로그아웃된 상태이므로 서버에서 로그아웃시도.

                    this.dataRepository.deleteAllDataWithoutNonSynced();
                }
            } else if ((firebaseId == null || firebaseId.isEmpty()) && currentUser == null) {              //  첫 삽입
                // Posted as a separate disk task, so initUser below does not wait for the deletion
                // to finish.
                executors.diskIO().execute(() -> this.dataRepository.deleteAllDataWithoutNonSynced());
            }
            this.initUser();
        });
    }

    /**
     * Without a stored uid it signs in anonymously, stores the encrypted uid with the anonymous
     * flag and calls itself again; a failed sign-in only clears the busy flag and queues nothing.
     * With a uid it builds the Firestore references and queues requestCheckDevice.
     */
    private void initUser() {
        // Holds the queue loop while the anonymous sign-in or the document setup is under way.
        inUseConnection = true;

        String firebaseId = AES256Chiper.AES_Decode(PreferencesManager.sharedInstance().getString("FIR_UID"));

        if (firebaseId == null) {
            FirebaseAuth mAuth = FirebaseAuth.getInstance();

            mAuth.signInAnonymously()
                    .addOnCompleteListener((Task<AuthResult> task) -> {
                        inUseConnection = false;

                        if (!task.isSuccessful()) {
                            return;
                        }
                        AuthResult authResult = task.getResult();
                        // Stored encrypted; every later reader decodes it with AES_Decode, and a
                        // null result counts as no user.
                        PreferencesManager.sharedInstance().put("FIR_UID", AES256Chiper.AES_Encode(authResult.getUser().getUid()));
                        PreferencesManager.sharedInstance().put("FIR_IS_ANONYMOUS", true);

                        this.initUser();
                    });

            return;
        } else {
            this.initCollection();
        }

        try {
            Method func = this.getClass().getDeclaredMethod("requestCheckDevice");

            Map<String, Object> item = new HashMap<>();

            item.put("method", func);
            requestQueue.offer(item);  // 먼저 checkDevice 먼저 호출되도록.

            inUseConnection = false;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing without a decodable uid, which leaves both references as they were.
     */
    private void initCollection() {
        String firebaseId = this.getFirebaseID();
        if (firebaseId == null) {
            return;
        }
        headDocument = FirebaseFirestore.getInstance().collection("do").document(firebaseId);
        syncDocument = headDocument.collection("state").document("sync");
    }
    
    /**
     * Sends only the fields that differ from the values cached in preferences, merged into the
     * head document, and updates the cache only on success so a failed write is retried next time.
     * The offset is in hours: 32,400,000 ms gives 9.0 and 19,800,000 ms gives 5.5.
     */
    private void updateUser() {
        String isAnonymous = this.BooleanToYN(this.isAnonymous());
        double diffGmt = TimeZone.getDefault().getOffset(new Date().getTime()) / 60.0 / 60.0 / 1000.0;
        String locale = TimeZone.getDefault().getID();

        PreferencesManager preferencesManager = PreferencesManager.sharedInstance();

        String localIsAnonymous = preferencesManager.getString("FIR_USER_ANONYMOUS");
        // Float.MIN_VALUE is the sentinel for never stored, and localSignout writes it back so the
        // offset is sent again after the next sign-in.
        float localDiffGmt = preferencesManager.getFloat("FIR_USER_DIFF_GMT", Float.MIN_VALUE);
        String localLocale = preferencesManager.getString("FIR_USER_LOCALE");

        Map<String, Object> data = new HashMap<>();
        if (!isAnonymous.equals(localIsAnonymous))
            data.put("anonymous", isAnonymous);
        // A change under 0.001 hours, about 3.6 seconds of offset, does not count as different.
        if (localDiffGmt == Float.MIN_VALUE || Math.abs(diffGmt - localDiffGmt) > 0.001)
            data.put("diff_gmt", diffGmt);
        if (!locale.equals(localLocale))
            data.put("locale", locale);

        if (!data.isEmpty()) {
            // Initialize document references if missing
            if (headDocument == null || syncDocument == null) {
                initCollection();
            }

            // SetOptions.merge keeps the document's other fields, such as the repeat dates written
            // by setRepeatDate.
            headDocument.set(data, SetOptions.merge())
                    .addOnSuccessListener(aVoid -> {
                        preferencesManager.put("FIR_USER_ANONYMOUS", isAnonymous);
                        preferencesManager.put("FIR_USER_DIFF_GMT", (float) diffGmt);
                        preferencesManager.put("FIR_USER_LOCALE", locale);
                    })
                    .addOnFailureListener(e -> DLog.e("updateUser failed: " + e.getMessage()));
        }

        // Topics are subscribed on every call, including calls where nothing changed.
        if (this.getFirebaseID() != null)
            this.subscribeToUserTopics(this.getFirebaseID());
    }

    /**
     * On failure the log line drops the topic name and shows only "failed".
     */
    private void subscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        String msg = "subscribed " + topic;
                        if (!task.isSuccessful()) {
                            msg = "failed";
                        }
                        DLog.e(msg);
                    }
                });
    }

    private void unSubscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        String msg = "unsubscribed " + topic;
                        if (!task.isSuccessful()) {
                            msg = "failed";
                        }
                        DLog.e(msg);
                    }
                });
    }

    /**
     * Each account has two topics built from the flavor prefix and the uid: prefix "p" and uid
     * "u1" give "p-u1" and "p-u1-android".
     */
    private void subscribeToUserTopics(String firebaseID) {
        String fcmTopic = FlavorManager.sharedInstance().getFcmTopicPrefix();

        this.subscribeToTopic(fcmTopic + "-" + firebaseID);
        this.subscribeToTopic(fcmTopic + "-" + firebaseID + "-android");
    }

    private void unSubscribeFromUserTopics(String firebaseID) {
        String fcmTopic = FlavorManager.sharedInstance().getFcmTopicPrefix();

        this.unSubscribeToTopic(fcmTopic + "-" + firebaseID);
        this.unSubscribeToTopic(fcmTopic + "-" + firebaseID + "-android");
    }

    /*****************************************************************
     * common sync methods
     ***************************************************/
    
    final void setSyncDocumentListener() {
        // Requires syncDocument to be non-null; any previous listener is removed first so only one
        // is attached at a time.
        if (syncListener != null)
            syncListener.remove();
        syncListener = syncDocument.addSnapshotListener((snapshot, e) -> {
            if (syncListener == null) {
                DLog.d("Sync Listener is null");
                return;
            }

            // A listener error or a missing snapshot is only logged; the listener stays attached.
            if (e != null || snapshot == null) {
                DLog.d("Error fetching document: " + (e != null ? e.toString() : ""));
                return;
            }
            // Events are ignored until checkActiveDevice has marked the device signed.
            if (!isSigned)
                return;

            String checkID = (String) snapshot.get("user_firebase_id");
            String firebaseID = this.getFirebaseID();

            // The sync document must name the current Firebase user. Data under any other id is
            // ignored, also while no uid is stored (between a sign-out and the new session).
            if (checkID == null || checkID.isEmpty() || !checkID.equals(firebaseID)) {
                DLog.d("Mismatch user firebase id");
                return; // 잘못된 데이터는 무시함.
            }

            // A stored group sync date of zero means this device has not completed a group pull
            // since the last reset.
            long syncDateGroup = PreferencesManager.sharedInstance().getLong("FIR_SYNC_DATE_GROUP");

            // An empty document after groups were synced is handled as a lost server state and
            // restarts the auth and device check through checkDevice.
            if (snapshot.getData() == null && syncDateGroup > 0L) {
                this.checkDevice();
                return;
            }

            DLog.d(Objects.requireNonNull(snapshot.getData()).toString());

            // Only email accounts are checked for remote sign-out; anonymous sessions skip
            // straight to the date comparison.
            if (this.isUserLogined()) {
                boolean isSingout = false;

                if (snapshot.getData() == null) {
                    isSingout = true;
                } else {
                    List<String> newSignedList = (List<String>) snapshot.getData().get("signed_list");

                    // The device is treated as signed out elsewhere when its ANDROID_ID is absent
                    // from signed_list or the list is missing.
                    if (newSignedList == null || !newSignedList.contains(this.getUUID())) {
                        isSingout = true;
                    }

                    if (!isSingout) {
                        if (this.curSignedList != null && !curSignedList.equals(newSignedList)) {
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SIGNED_LIST_CHANGE));
                        }
                        this.curSignedList = newSignedList;
                    }
                }

                if (isSingout) {
                    // Waits for any running sync to finish before deleting synced rows and signing
                    // out locally, so the deletion does not race a sync response that is still
                    // being written.
                    this.checkInProgressSync(() ->
                            executors.diskIO().execute(() -> {
                                curSignedList = null;
                                dataRepository.deleteAllDataWithoutNonSynced();
                                this.localSignout(false);

                                EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SIGN_OUT_OTHER_DEVICE));
                            })
                    );
                    return;
                }
            }

            // A group sync date of zero forces a full pull whatever the document says.
            if (snapshot.getData() == null || syncDateGroup == 0) {
                this.syncFromServer();
                return;
            }

            Map<String, Object> result = snapshot.getData();
            // sync_uuid names the device behind the last server change; when it equals this
            // device's id the change came from here and only the needFirstSync check below
            // applies.
            if (result != null && result.get("sync_uuid") != null) {
                String trigger = result.get("sync_uuid").toString();
                if (trigger == null || trigger.isEmpty()) {
                    return;
                }

                if (!trigger.equalsIgnoreCase(this.getUUID())) {
                    long curSyncDateTask = PreferencesManager.sharedInstance().getLong("FIR_SYNC_DATE_TASK");
                    long curSyncDateGroup = PreferencesManager.sharedInstance().getLong("FIR_SYNC_DATE_GROUP");
                    long curSyncDateRepeat = PreferencesManager.sharedInstance().getLong("FIR_SYNC_DATE_REPEAT");

                    long newSyncDateTask = ((Long) result.get("sync_date_task"));
                    long newSyncDateGroup = ((Long) result.get("sync_date_group"));
                    long newSyncDateRepeat = ((Long) result.get("sync_date_repeat"));

                    // sync group changed
                    if (newSyncDateGroup > curSyncDateGroup) {
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.GROUP_CHANGED));
                    }

                    // Any category date that differs, in either direction, queues a pull.
                    if (curSyncDateTask != newSyncDateTask || curSyncDateGroup != newSyncDateGroup || curSyncDateRepeat != newSyncDateRepeat) {
                        this.syncFromServer();
                        return;
                    }

                    // Dates match but the last pull page ended with newer dates than it started
                    // with, so another pull is queued to confirm the state.
                    if (PreferencesManager.sharedInstance().getInt("FIR_LAST_SYNC_COMPLETE") != 1) {
                        this.syncFromServer();
                        return;
                    }
                }
            }

            // Also reached when this device made the change, so a first sync still runs after the
            // device's own write.
            if (needFirstSync)
                this.syncFromServer();
        });
    }

    /**
     * Same effect as pauseSyncListener; used by sign-out and sign-in paths so the handler stops
     * before account state changes.
     */
    private void releaseSyncDocumentListener() {
        if (syncListener != null) {
            syncListener.remove();
            syncListener = null;
        }
    }

    // Pause listener when app goes to background
    public void pauseSyncListener() {
        if (syncListener != null) {
            DLog.d("Pausing sync listener (app going to background)");
            syncListener.remove();
            syncListener = null;
        }
    }

    // Resume listener when app returns to foreground
    public void resumeSyncListener() {
        // Resumes only for a signed device with a sync document and no listener attached, so a
        // second call while listening does nothing.
        if (isSigned && syncDocument != null && syncListener == null) {
            DLog.d("Resuming sync listener (app returning to foreground)");
            setSyncDocumentListener();
        }
    }

    /**
     * Case-insensitive, so "y" also gives true; any other text gives false. A null value throws,
     * which is why callers test for null first.
     */
    private boolean YNToBollean(String value) {
        return value.equalsIgnoreCase("Y");
    }

    private String BooleanToYN(boolean value) {
        if (value) {
            return "Y";
        }
        return "N";
    }

    /**
     * Any decoding exception is printed and turned into null, which callers read as no stored
     * user.
     */
    private String getFirebaseID() {
        String res = null;
        try {
           res = AES256Chiper.AES_Decode(PreferencesManager.sharedInstance().getString("FIR_UID"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Prefers the live Firebase user; without one it falls back to the flag stored at anonymous
     * sign-in or sign-up.
     */
    private boolean isAnonymous() {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();
        if (currentUser != null) {
            return currentUser.isAnonymous();
        }
        return PreferencesManager.sharedInstance().getBoolean("FIR_IS_ANONYMOUS");
    }

    /**
     * ANDROID_ID serves as this device's id in request bodies, in signed_list and in sync_uuid
     * comparisons.
     */
    private String getUUID() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * For an email user the stored address is returned first when it differs from the Firebase
     * user's address, as after checkActiveDevice stored a newer one. Otherwise the stored address
     * is returned unless the anonymous flag is set: stored "a@x" equal to the user's "a@x" skips
     * the first branch and still returns "a@x".
     */
    public String getEmail() {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();

        String ret = null;

        if (currentUser != null && !currentUser.isAnonymous()) {
            try {
                ret = AES256Chiper.AES_Decode(PreferencesManager.sharedInstance().getString("FIR_USER_EMAIL"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (ret != null && !ret.isEmpty())
                if (!ret.equals(currentUser.getEmail())) {
                    return ret;
                }
        }

        ret = null;
        if (PreferencesManager.sharedInstance().getBoolean("FIR_IS_ANONYMOUS")) {
            return ret;
        }
        try {
            ret = AES256Chiper.AES_Decode(PreferencesManager.sharedInstance().getString("FIR_USER_EMAIL"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * True only when an encrypted uid is stored and the user is not anonymous; with no Firebase
     * user the stored flag defaults to anonymous, so an unknown state reads as not logged in.
     */
    public boolean isUserLogined() {
        String uid = PreferencesManager.sharedInstance().getString("FIR_UID");

        if (uid == null || uid.isEmpty()) {
            return false;
        }

        boolean ret;
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();

        if (currentUser != null) {
            ret = currentUser.isAnonymous();
        } else {
            ret = PreferencesManager.sharedInstance().getBoolean("FIR_IS_ANONYMOUS", true);
        }
        return !ret;
    }

    /**
     * The manufacturer is dropped when the model already starts with it, ignoring case: "motorola"
     * with "motorola edge" gives "Motorola edge", and "Google" with "Pixel 7" gives "Google Pixel
     * 7".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases only the first character and leaves the rest unchanged; null or empty gives an
     * empty string.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Expects a signed-in Firebase user. Old-account work is dropped from the queue, the new uid
     * and email are stored, and the three sync dates are zeroed so the first pull is complete. The
     * listener and document references are cleared so initUser rebuilds them for the new uid
     * before queuing a device check with isSignin "Y".
     */
    private void signInComplete() {
        requestQueue.clear();
        notiTaskList.clear();

        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();

        PreferencesManager preferencesManager = PreferencesManager.sharedInstance();
        preferencesManager.put("FIR_IS_ANONYMOUS", false);

        String aesEmail = AES256Chiper.AES_Encode(user.getEmail());
        // A null encryption result leaves the previous stored value in place.
        if (aesEmail != null)
            preferencesManager.put("FIR_USER_EMAIL", aesEmail);
        String aesUid = AES256Chiper.AES_Encode(user.getUid());
        if (aesUid != null)
            preferencesManager.put("FIR_UID", aesUid);

        preferencesManager.put("FIR_SYNC_DATE_TASK", 0L);
        preferencesManager.put("FIR_SYNC_DATE_GROUP", 0L);
        preferencesManager.put("FIR_SYNC_DATE_REPEAT", 0L);

        forSignin = true;
        needFirstSync = true;
        releaseSyncDocumentListener();
        syncDocument = null;
        headDocument = null;
        this.initUser();

        // Deleted only after the new session is set up, so the replaced anonymous account's topics
        // and server data go away without touching the new account.
        if (removeAnonymousUid != null) {
            this.deleteAnonymousAccount(removeAnonymousUid);
            removeAnonymousUid = null;
        }
    }

    /**
     * Linking keeps the same uid and its data, so only the account flags, email and uid are stored
     * and the user fields are re-sent; no sync reset or device check follows.
     */
    private void signUpComplete() {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser user = mAuth.getCurrentUser();

        PreferencesManager.sharedInstance().put("FIR_IS_ANONYMOUS", false);
        PreferencesManager.sharedInstance().put("FIR_USER_EMAIL", AES256Chiper.AES_Encode(user.getEmail()));
        PreferencesManager.sharedInstance().put("FIR_UID", AES256Chiper.AES_Encode(user.getUid()));
        this.updateUser();
    }

    public interface FirebaseAccountCallback {
        void onSuccess();
        void onFailure(Exception e);
    }
    /**
     * The caller's onSuccess runs before signInComplete updates preferences, so code in the
     * callback still sees the previous account's stored values.
     */
    public void requestSignIn(String email, String passwd, FirebaseAccountCallback callback) {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();

        if (currentUser != null) {
            if (currentUser.isAnonymous())
                removeAnonymousUid = currentUser.getUid();
        }
        mAuth.signInWithEmailAndPassword(email, passwd)
                .addOnCompleteListener((task) -> {
                    if (task.isSuccessful()) {
                        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

                        if (callback != null)
                            callback.onSuccess();

                        this.signInComplete();
                    } else {
                        if (callback != null)
                            callback.onFailure(task.getException());

                        removeAnonymousUid = null;
                    }
                });
    }

    /**
     * With a current user, usually anonymous, the email credential is linked so the uid and its
     * data carry over; without one a new user is created instead.
     */
    public void requestSignUp(String email, String passwd, FirebaseAccountCallback callback) {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();

        if (currentUser != null) {
            AuthCredential credential = EmailAuthProvider.getCredential(email, passwd);
            mAuth.getCurrentUser().linkWithCredential(credential)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            if (callback != null)
                                callback.onSuccess();

                            this.signUpComplete();
                        } else {
                            if (callback != null)
                                callback.onFailure(task.getException());
                        }
                    });
        } else {
            mAuth.createUserWithEmailAndPassword(email, passwd)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            if (callback != null)
                                callback.onSuccess();

                            String firebaseID = PreferencesManager.sharedInstance().getString("FIR_UID");
                            if (firebaseID != null && !firebaseID.isEmpty())
                                this.deleteAnonymousAccount(firebaseID);

                            this.signUpComplete();
                        } else {
                            if (callback != null)
                                callback.onFailure(task.getException());
                        }
                    });
        }
    }

    public interface SignOutCallback {
        void onComplete(boolean success);
    }
    /**
     * The listener is detached before the server call so no snapshot is handled while signing out;
     * on failure it is reattached if a sync document still exists, and on success the local state
     * is reset and CLOSE_ALL_ACTIVITY is posted.
     */
    public void signedOut(String firebaseID, boolean needDeleteData, @Nullable SignOutCallback callback) {
        releaseSyncDocumentListener();

        requestSignout(firebaseID, this.getUUID(), success -> {
            // The caller hears the result before the local sign-out runs.
            if (callback != null)
                callback.onComplete(success);

            if (!success) {
                if (syncDocument != null)
                    setSyncDocumentListener();
                return;
            }

            this.localSignout(needDeleteData);

            EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.CLOSE_ALL_ACTIVITY));
        });
    }

    /**
     * Asks the server to sign out another device of this account; the uid is read from
     * preferences, and this device's queue is kept because the target id differs.
     */
    public void setSignoutOtherDevice(String uuid, @Nullable SignOutCallback callback) {
        requestSignout(null, uuid, callback);
    }

    /**
     * Unsubscribes the topics while the uid is still stored, clears every account and sync
     * preference, signs out of Firebase and drops the listener. initUser at the end finds no uid
     * and starts a fresh anonymous session.
     */
    private void localSignout(boolean needDeleteData) {
        if (this.getFirebaseID() != null)
            this.unSubscribeFromUserTopics(this.getFirebaseID());

        PreferencesManager.sharedInstance().put("FIR_UID", null);
        PreferencesManager.sharedInstance().put("FIR_IS_ANONYMOUS", null);
        PreferencesManager.sharedInstance().put("FIR_USER_EMAIL", null);

        PreferencesManager.sharedInstance().put("FIR_SYNC_DATE_TASK", 0L);
        PreferencesManager.sharedInstance().put("FIR_SYNC_DATE_GROUP", 0L);
        PreferencesManager.sharedInstance().put("FIR_SYNC_DATE_REPEAT", 0L);

        PreferencesManager.sharedInstance().put("FIR_USER_ANONYMOUS", null);
        // Written as the sentinel rather than null so updateUser treats the offset as never sent.
        PreferencesManager.sharedInstance().put("FIR_USER_DIFF_GMT", Float.MIN_VALUE);
        PreferencesManager.sharedInstance().put("FIR_USER_LOCALE", null);

        FirebaseAuth.getInstance().signOut();
        isSigned = false;

        releaseSyncDocumentListener();

        if (needDeleteData) {
            // Deletion runs on a disk thread; the callback decides the events, and TASK_CHANGED is
            // posted whether or not a sign-in is under way.
            executors.diskIO().execute(() -> dataRepository.deleteAllData(success -> {
                if (!forSignin) {
                    dataRepository.needToSync();

                    EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SYNC_DATA_COMPLETE));

                    context.widgetRefreshHandler.sendEmptyMessageDelayed(2, 500);
                }
                EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.TASK_CHANGED));
            }));
        }
        this.initUser();
    }

    public interface DeleteAccountCallback {
        void onSuccess();
        void onFailure(String msg);
    }
    /**
     * The uid comes from the live Firebase user, else from preferences; with neither the method
     * returns without calling the callback. After a 200 reply with a body, onSuccess runs and then
     * localSignout deletes all local data.
     */
    public void deleteAccount(DeleteAccountCallback callback) {
        String uid = null;
        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        if (mAuth.getCurrentUser() != null) {
            uid = mAuth.getCurrentUser().getUid();
        }
        if (uid == null || uid.isEmpty()) {
            uid = AES256Chiper.AES_Decode(PreferencesManager.sharedInstance().getString("FIR_UID"));
        }

        if (uid == null || uid.isEmpty()) {
            return;
        }

        Map<String, Object> body = new HashMap<>();
        body.put("app", FlavorManager.sharedInstance().getFcmTopicPrefix());
        body.put("userID", uid);
        body.put("anonymous", this.BooleanToYN(this.isAnonymous()));

        Call<NmCommon> req = this.syncAPI.deleteAccount(body);
        req.enqueue(new Callback<NmCommon>() {
            @Override
            public void onResponse(Call<NmCommon> call, Response<NmCommon> response) {
                if (response.code() != 200 || response.body() == null) {
                    inUseConnection = false;
                    if (callback != null)
                        callback.onFailure(context.getString(R.string.err_delete_account));
                    return;
                }
                if (callback != null)
                    callback.onSuccess();

                inUseConnection = false;
                localSignout(true);
            }

            @Override
            public void onFailure(Call<NmCommon> call, Throwable t) {
                t.printStackTrace();
                inUseConnection = false;
                if (callback != null)
                    callback.onFailure(context.getString(R.string.err_delete_account));
            }
        });
    }

    /**
     * Unsubscribes the topics and sends the deletion request while holding the queue; the reply is
     * ignored apart from clearing the busy flag.
     */
    private void deleteAnonymousAccount(String uid) {
        if (uid != null)
            this.unSubscribeFromUserTopics(uid);

        Map<String, Object> body = new HashMap<>();

        body.put("app", FlavorManager.sharedInstance().getFcmTopicPrefix());
        body.put("userID", uid);
        // The anonymous flag is read from the current session when the request is built.
        body.put("anonymous", this.BooleanToYN(this.isAnonymous()));
        Call<NmCommon> req = this.syncAPI.deleteAccount(body);
        inUseConnection = true;
        req.enqueue(new Callback<NmCommon>() {
            @Override
            public void onResponse(Call<NmCommon> call, Response<NmCommon> response) {
                inUseConnection = false;
            }

            @Override
            public void onFailure(Call<NmCommon> call, Throwable t) {
                inUseConnection = false;
            }
        });
    }

    /**
     * Requires headDocument to be non-null. Lists devices with signin_yn "Y", puts the entry whose
     * uid equals the repository UUID first, and hands an empty list to the listener when the query
     * fails.
     */
    public void registeredDeviceListCallback(OnCompleteDeviceListListener listener) {
        headDocument.collection("device")
        .whereEqualTo("signin_yn", "Y")
                .get()
                .addOnCompleteListener(task -> {
                    List<Map<String, Object>> result = new ArrayList<>();
                    if (!task.isSuccessful() || task.getResult() == null) {
                        listener.onComplete(result);
                        return;
                    }
                    for (DocumentSnapshot docSnapshot: task.getResult().getDocuments()) {
                        if (docSnapshot.get("uid") != null && docSnapshot.get("uid").equals(this.context.getRepository().getUUID())) {
                            result.add(0, docSnapshot.getData());
                        } else {
                            result.add(docSnapshot.getData());
                        }
                    }
                    listener.onComplete(result);
                });
    }

    /**
     * Same ordering rule as the device list, using the "uuid" field and groups with use_yn "Y"; a
     * failed query gives an empty list.
     */
    public void registeredGroupListCallback(OnCompleteGroupListListener listener) {
        headDocument.collection("group")
                .whereEqualTo("use_yn", "Y")
                .get()
                .addOnCompleteListener(task -> {
                    List<Map<String, Object>> result = new ArrayList<>();
                    if (!task.isSuccessful() || task.getResult() == null) {
                        listener.onComplete(result);
                        return;
                    }
                    for (DocumentSnapshot docSnapshot: task.getResult().getDocuments()) {
                        if (docSnapshot.get("uuid") != null && docSnapshot.get("uuid").equals(this.context.getRepository().getUUID())) {
                            result.add(0, docSnapshot.getData());
                        } else {
                            result.add(docSnapshot.getData());
                        }
                    }
                    listener.onComplete(result);
                });
    }

    /**
     * Base fields for most requests: flavor prefix, decoded uid and ANDROID_ID; callers may
     * overwrite uuid or firebaseID afterwards.
     */
    private Map<String, Object> getCommonBodyObject() {
        Map<String, Object> result = new HashMap<>();

        String firebaseID = AES256Chiper.AES_Decode(PreferencesManager.sharedInstance().getString("FIR_UID"));
        String uuid = this.getUUID();

        result.put("app", FlavorManager.sharedInstance().getFcmTopicPrefix());
        result.put("firebaseID", firebaseID);
        result.put("uuid", uuid);

        return result;
    }

    /**
     * Skips the call when no uid can be decoded. The reply drives checkActiveDevice; a non-200
     * reply or a transport failure is only logged, so isSigned keeps its previous value.
     */
    private void requestCheckDevice() {
        if (AES256Chiper.AES_Decode(PreferencesManager.sharedInstance().getString("FIR_UID")) == null) {
            return; // 인증되지 않음.
        }
        Map<String, Object> body = this.getCommonBodyObject();

        // recentDate is in seconds, unlike the sync dates, which are compared against a
        // millisecond threshold in checkLongtermReconnection.
        body.put("recentDate", (new Date().getTime() / 1000L));
        body.put("systemName", "Android");
        body.put("model", "Android");
        // Overrides the ANDROID_ID placed by getCommonBodyObject with the repository's UUID.
        body.put("uuid", context.getRepository().getUUID());
        body.put("hw", getDeviceName());
        body.put("hwComplete", "Y");
        body.put("systemVersion", android.os.Build.VERSION.SDK_INT);
        body.put("name", getDeviceName());
        // Tells the server whether this check follows a fresh email sign-in.
        body.put("isSignin", forSignin ? "Y" : "N");
        body.put("appVersion", BuildConfig.VERSION_NAME);

        String fcmToken = PreferencesManager.sharedInstance().getString("fcmToken");
        if (fcmToken != null && !fcmToken.isEmpty())
            body.put("fcmToken", fcmToken);

        Call<NmCheckDevice> req = syncAPI.checkDevice(body);
        req.enqueue(new Callback<NmCheckDevice>() {
            @Override
            public void onResponse(Call<NmCheckDevice> call, Response<NmCheckDevice> response) {
                if (response.code() != 200) {
                    if (response.errorBody() != null) {
                        DLog.d(response.errorBody().toString());
                    }
                    return;
                }
                NmCheckDevice rsp = response.body();
                checkActiveDevice(rsp);
            }

            @Override
            public void onFailure(Call<NmCheckDevice> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Checks run in order: unknown user, inactive device, signed-out device, then the signed path.
     * forSignin is cleared first so later checks report a normal reconnect.
     */
    private void checkActiveDevice(NmCheckDevice response) {
        forSignin = false;
        // The server no longer knows the account: anonymous data is cleared, synced email data is
        // deleted, and localSignout starts a new anonymous session.
        if (response.message.equals("auth/user-not-found")) {
            executors.diskIO().execute(() -> {
                if (PreferencesManager.sharedInstance().getBoolean("FIR_IS_ANONYMOUS")) {
                    dataRepository.clearFirebaseData();
                } else {
                    dataRepository.deleteAllDataWithoutNonSynced();
                }
                this.localSignout(false);
            });
            return;
        }

        String activeYN = response.active_yn;
        // An inactive device only drops isSigned; nothing is deleted and no listener starts.
        if (activeYN == null || !YNToBollean(activeYN)) {
            isSigned = false;
            return;
        }
        String signinYN = response.signin_yn;
        if (signinYN == null || !YNToBollean(signinYN)) {
            this.checkInProgressSync(() -> executors.diskIO().execute(() -> {
                dataRepository.deleteAllDataWithoutNonSynced();
                this.localSignout(false);

                // No notice is shown when this device started the sign-out.
                if (response.signout_from.equals(getUUID())) {
                    return;
                }
                executors.mainThread().execute(() -> {
                    // The screen in front shows the notice in its own window; the application has none.
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SIGN_OUT_OTHER_DEVICE));

                    EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.CLOSE_ALL_ACTIVITY));
                });
            }));
            return;
        }
        isSigned = true;

        // When the server's email differs from the stored one, the stored copy is replaced and the
        // Firebase user is reloaded; a missing local email leaves things as they are.
        if (!PreferencesManager.sharedInstance().getBoolean("FIR_IS_ANONYMOUS")) {
            String serverEmail = response.email;
            String localEmail = AES256Chiper.AES_Decode(PreferencesManager.sharedInstance().getString("FIR_USER_EMAIL"));

            if (serverEmail != null) {
                if (localEmail != null) {
                    if (!serverEmail.equals(localEmail)) {
                        PreferencesManager.sharedInstance().put("FIR_USER_EMAIL", AES256Chiper.AES_Encode(serverEmail));

                        FirebaseAuth.getInstance().getCurrentUser().reload()
                                .addOnCompleteListener(task -> { });
                    }
                }
            }
        }

        // Runs before the sync chain so the head document and topics are current, then checks
        // whether today's repeat pass is still due.
        this.updateUser();
        this.checkSyncForRepeat();

        executors.diskIO().execute(() -> {
            // Pending local changes make the first listener event pull, and make the next push
            // re-send alarm data.
            this.needFirstSync = this.dataRepository.needToSync();

            // Anonymous sessions start listening at once, while email accounts first check how far
            // local data lags behind the server.
            if (this.isAnonymous()) {
                this.setSyncDocumentListener();
            } else {
                this.checkLongtermReconnection();
            }
        });
    }

    /**
     * Reads the sync document once. Missing data on either side just starts the listener. When the
     * newest server date is more than 60 days past the newest local date, untracked local data is
     * uploaded first; otherwise the listener starts.
     */
    private void checkLongtermReconnection() {
        syncDocument.get().addOnCompleteListener(task -> {
            DocumentSnapshot snapshot = null;
            try {
                snapshot = task.getResult();
            } catch (Exception e) { }
            if (snapshot == null || !snapshot.exists()) { // initial state
                this.setSyncDocumentListener();
                return;
            }

            PreferencesManager pref = PreferencesManager.sharedInstance();
            long curSyncDateTask = pref.getLong("FIR_SYNC_DATE_TASK");
            long curSyncDateGroup = pref.getLong("FIR_SYNC_DATE_GROUP");
            long curSyncDateRepeat = pref.getLong("FIR_SYNC_DATE_REPEAT");

            long newSyncDateTask = snapshot.get("sync_date_task") == null ? 0 : snapshot.getLong("sync_date_task");
            long newSyncDateGroup = snapshot.get("sync_date_group") == null ? 0 : snapshot.getLong("sync_date_group");
            long newSyncDateRepeat = snapshot.get("sync_date_repeat") == null ? 0 : snapshot.getLong("sync_date_repeat");

            // if local or remote has no data
            if ((curSyncDateTask == 0 && curSyncDateGroup == 0 && curSyncDateRepeat == 0) ||
                (newSyncDateTask == 0 && newSyncDateGroup == 0 && newSyncDateRepeat == 0)) {
                this.setSyncDocumentListener();
                return;
            }
            long maxCurUpdateDate = Math.max(Math.max(curSyncDateTask, curSyncDateGroup), curSyncDateRepeat);
            long maxNewUpdateDate = Math.max(Math.max(newSyncDateTask, newSyncDateGroup), newSyncDateRepeat);

            // The threshold 1000 * 3600 * 24 * 60 is 5,184,000,000, sixty days in milliseconds:
            // local max 1,000,000,000,000 against server max 1,006,000,000,000 gives a gap of
            // 6,000,000,000, which triggers the upload.
            float gap = (float) (maxNewUpdateDate - maxCurUpdateDate);
            // 해당 값이 60일 이상 차이가 난다면
            if (gap > 1000.0f * 3600.0f * 24.0f * 60.0f) {
                this.requestUntrackedDataToServer();
            } else
                this.setSyncDocumentListener();
        });
    }

    /**
     * Queued by syncFromServer; asks for all three categories starting from their stored dates.
     */
    private void requestSyncFromServer() {
        if (!isSigned) return;

        Map<String, Object> body = new HashMap<>();
        body.put("reqTask", "Y");
        body.put("reqGroup", "Y");
        body.put("reqRepeat", "Y");

        this.requestSyncFromServerWithFlags(body);
    }

    /**
     * Calls the pull directly rather than through the queue, so it is not deduplicated and does
     * not wait for a running connection.
     */
    public void invokeRequestSyncFromServer() {
        this.requestSyncFromServer();
    }

    /**
     * Builds a pull from the flags and stored dates on a disk thread. onlyUseY is added only when
     * all three categories are requested and all three dates are zero: task 0, group 0, repeat "N"
     * gives no onlyUseY. A caller's own onlyUseY or skipByMe is copied in by putAll.
     */
    private void requestSyncFromServerWithFlags(Map<String, Object> flags) {
        executors.diskIO().execute(() -> {
            if (!isSigned) return;

            Map<String, Object> body = this.getCommonBodyObject();
            body.putAll(flags);
            boolean onlyUseY = true;

            if (flags.get("reqTask") != null && flags.get("reqTask").equals("Y")) {
                long syncDate = PreferencesManager.sharedInstance().getLong("FIR_SYNC_DATE_TASK");
                body.put("syncDateTask", syncDate);
                if (syncDate != 0)
                    onlyUseY = false;
            } else {
                onlyUseY = false;
            }
            if (flags.get("reqGroup") != null && flags.get("reqGroup").equals("Y")) {
                long syncDate = PreferencesManager.sharedInstance().getLong("FIR_SYNC_DATE_GROUP");
                body.put("syncDateGroup", syncDate);
                if (syncDate != 0)
                    onlyUseY = false;
            } else {
                onlyUseY = false;
            }
            if (flags.get("reqRepeat") != null && flags.get("reqRepeat").equals("Y")) {
                long syncDate = PreferencesManager.sharedInstance().getLong("FIR_SYNC_DATE_REPEAT");
                body.put("syncDateRepeat", syncDate);
                if (syncDate != 0)
                    onlyUseY = false;
            } else
                onlyUseY = false;

            if (onlyUseY) {
                body.put("onlyUseY", "Y");
            }

            Call<NmSync> req = syncAPI.syncFromServer(body);
            // Both flags are raised before sending; they stay up across paging and are lowered by
            // the response chain or an error path.
            inUseConnection = true;
            inProgressSync = true;

            req.enqueue(new Callback<NmSync>() {
                @Override
                public void onResponse(Call<NmSync> call, Response<NmSync> response) {
                    // Drop the response if the signed-in user changed since the request was sent
                    if (!Objects.equals(body.get("firebaseID"), AES256Chiper.AES_Decode(PreferencesManager.sharedInstance().getString("FIR_UID")))) {
                        DLog.d("firebaseID mismatch");
                        syncRequestComplete();
                        inUseConnection = false;
                        return;
                    }
                    if (response.code() != 200 || response.body() == null) {
                        if (response.errorBody() != null) {
                            try {
                                DLog.d(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Clearing the sync document makes the next queued item rebuild it through
                        // initUser, and handleNetworkError releases any waiting completion.
                        syncDocument = null;
                        inUseConnection = false;
                        handleNetworkError();
                        return;
                    }
                    NmSync rsp = response.body();
                    // The original flags go along so that a paged follow-up keeps onlyUseY and
                    // skipByMe.
                    executors.diskIO().execute(() -> responseSyncFromServer(rsp, flags, false));
                }

                /**
                 * The sync document and the flag are cleared first. Network errors go to
                 * handleNetworkError instead of syncRequestComplete.
                 */
                @Override
                public void onFailure(Call<NmSync> call, Throwable t) {
                    t.printStackTrace();
                    syncDocument = null;
                    inUseConnection = false;
                    if (isNetworkError(t)) {
                        handleNetworkError();
                    } else {
                        syncRequestComplete();
                    }
                }
            });
        });
    }

    /**
     * Applies the page, records whether it brought nothing newer, stores positive dates and
     * requests the next page while any category reports more. After the last page it attaches the
     * listener if missing, decides the next step, clears the busy flag and refreshes the widget.
     * Stored task 100 against a reply of 120 stores 0 for the complete flag, so the next matching
     * snapshot pulls again.
     */
    final void responseSyncFromServer(NmSync response, Map<String, Object> flags, boolean progressShowing) {
        if (response.groupList != null && response.groupList.size() > 0) {
            dataRepository.syncGroupFromServer(response.groupList);
        }
        if (response.taskList != null && response.taskList.size() > 0) {
            dataRepository.syncTaskFromServer(response.taskList);
        }
        if (response.repeatList != null && response.repeatList.size() > 0) {
            dataRepository.syncRepeatFromServer(response.repeatList);
        }

        long prevSyncDateTask = PreferencesManager.sharedInstance().getLong("FIR_SYNC_DATE_TASK");
        long prevSyncDateGroup = PreferencesManager.sharedInstance().getLong("FIR_SYNC_DATE_GROUP");
        long prevSyncDateRepeat = PreferencesManager.sharedInstance().getLong("FIR_SYNC_DATE_REPEAT");

        // Compared against the dates stored before this page, so the flag is 1 only when the
        // server had nothing newer than what was held.
        if ((prevSyncDateTask == response.taskSyncDate) && (prevSyncDateGroup == response.groupSyncDate) && (prevSyncDateRepeat == response.repeatSyncDate)) {
            PreferencesManager.sharedInstance().put("FIR_LAST_SYNC_COMPLETE", 1);
        } else {
            PreferencesManager.sharedInstance().put("FIR_LAST_SYNC_COMPLETE", 0);
        }

        // A zero date in the reply keeps the stored one, so a category with no server data does
        // not reset progress.
        if (response.taskSyncDate > 0) {
            PreferencesManager.sharedInstance().put("FIR_SYNC_DATE_TASK", response.taskSyncDate);
        }
        if (response.groupSyncDate > 0) {
            PreferencesManager.sharedInstance().put("FIR_SYNC_DATE_GROUP", response.groupSyncDate);
        }
        if (response.repeatSyncDate > 0) {
            PreferencesManager.sharedInstance().put("FIR_SYNC_DATE_REPEAT", response.repeatSyncDate);
        }

        if ((response.moreTask != null && response.moreTask.equals("Y")) ||
            (response.moreGroup != null && response.moreGroup.equals("Y")) ||
            (response.moreRepeat != null && response.moreRepeat.equals("Y"))) {
            // Only categories reporting more are requested again; inUseConnection stays set, so
            // the queue waits until the final page.
            Map<String, Object> newFlags = new HashMap<>();

            String moreTask = (response.moreTask != null && response.moreTask.equals("Y")) ? "Y" : "N";
            String moreGroup = (response.moreGroup != null && response.moreGroup.equals("Y")) ? "Y" : "N";
            String moreRepeat = (response.moreRepeat != null && response.moreRepeat.equals("Y")) ? "Y" : "N";

            newFlags.put("reqTask", moreTask);
            newFlags.put("reqGroup", moreGroup);
            newFlags.put("reqRepeat", moreRepeat);

            if (flags.get("onlyUseY") != null)
                newFlags.put("onlyUseY", flags.get("onlyUseY"));
            if (flags.get("skipByMe") != null)
                newFlags.put("skipByMe", flags.get("skipByMe"));

            this.requestSyncFromServerWithFlags(newFlags);
            return;
        }

        if (syncListener == null)
            this.setSyncDocumentListener();

        // Runs before the busy flag clears, so a follow-up push can be queued first.
        this.checkNextStep();

        inUseConnection = false;
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.CHANGED_DATA_FROM_SERVER));

        // "syncPass" skips one widget refresh and is removed, so the next pull refreshes again.
        if (PreferencesManager.sharedInstance().getBoolean("syncPass", false)) {
            PreferencesManager.sharedInstance().remove("syncPass");
            return;
        }
        context.widgetRefreshHandler.sendEmptyMessageDelayed(2, 500);
    }

    /**
     * Pushes pending groups, tasks and repeats on a disk thread. With nothing pending it only runs
     * checkRepeat and leaves inProgressSync unchanged.
     */
    private void requestSyncToServer() {
        executors.diskIO().execute(() -> {
            if (!isSigned) return;

            // Prepare request objects
            List<Map<String, Object>> groupList = dataRepository.getGroupsToSync();
            List<Map<String, Object>> taskList = dataRepository.getTasksToSync();
            List<Map<String, Object>> repeatList = dataRepository.getRepeatsToSync();

            // If no data to sync, check repeat and return
            if (groupList.isEmpty() && taskList.isEmpty() && repeatList.isEmpty()) {
                this.checkRepeat();
                return;
            }

            // When groups or repeats come back at exactly 500, tasks above 500 are cut to the
            // first 499: 500 groups and 800 tasks send 499 tasks. The rest stay pending, so the
            // needToSync check after the reply pushes again.
            if (groupList.size() == 500 || repeatList.size() == 500) {
                // If group or repeat limit reached, limit task list
                if (taskList.size() > 500) {
                    taskList = taskList.subList(0, 499);
                }
            }

            // Handle notification sync for tasks
            for (Map<String, Object> item : taskList) {
                // Tasks whose alarm still needs syncing are recorded now; their alarm data is sent
                // only after the server returns them in the reply.
                boolean isSync = dataRepository.needAlarmSync((String) item.get("itemID"));
                // When user signin and sync data, re-registration of all alarms
                if (isSync)
                    this.addNotiSyncData((String) item.get("itemID"));
            }

            // Build request body
            Map<String, Object> body = this.getCommonBodyObject();
            body.put("groupList", groupList);
            body.put("taskList", taskList);
            body.put("repeatList", repeatList);

            Call<NmSync> req = syncAPI.syncToServer(body);
            inUseConnection = true;
            inProgressSync = true;

            req.enqueue(new Callback<NmSync>() {
                @Override
                public void onResponse(Call<NmSync> call, Response<NmSync> response) {
                    if (response.code() != 200 || response.body() == null) {
                        if (response.errorBody() != null) {
                            try {
                                DLog.d(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        syncDocument = null;
                        inUseConnection = false;
                        handleNetworkError();
                        return;
                    }

                    NmSync rsp = response.body();
                    executors.diskIO().execute(() -> responseSyncToServer(rsp));
                }

                @Override
                public void onFailure(Call<NmSync> call, Throwable t) {
                    t.printStackTrace();
                    syncDocument = null;
                    inUseConnection = false;
                    if (isNetworkError(t)) {
                        handleNetworkError();
                    } else {
                        syncRequestComplete();
                    }
                }
            });
        });
    }

    /**
     * With needFirstSync, every task with its alarm on is added for alarm sync. Returned tasks
     * that are in notiTaskList get an alarm request queued. Remaining local changes cause another
     * push. Anonymous sessions then store dates and finish, while email accounts pull the other
     * devices' changes with skipByMe.
     */
    final void responseSyncToServer(NmSync response) {
        if (needFirstSync) {
            List<com.jalvitro.doiap.main.data.entity.Task> taskList = dataRepository.getTasksAlarmIsOn();

            for (com.jalvitro.doiap.main.data.entity.Task item : taskList) {
                this.addNotiSyncData(item.getItemID());
            }
        }
        // Cleared before the lists are applied, so a follow-up push does not add the alarm-on
        // tasks a second time.
        needFirstSync = false;
        if (response.groupList != null && !response.groupList.isEmpty()) {
            dataRepository.syncGroupFromServer(response.groupList);
        }
        if (response.taskList != null && !response.taskList.isEmpty()) {
            dataRepository.syncTaskFromServer(response.taskList);

            for (NmTask item : response.taskList) {
                if (this.notiTaskList.contains(item.uid)) {
                    this.syncNotiToServer(item.uid);
                }
            }
        }
        if (response.repeatList != null && !response.repeatList.isEmpty()) {
            dataRepository.syncRepeatFromServer(response.repeatList);

            // Writes the repeat dates to the head document whenever repeats came back.
            setRepeatDate();
        }

        if (dataRepository.needToSync()) {
            this.requestSyncToServer();
            return;
        }

        // Anonymous sessions keep only this device's data, so the dates in the push reply are
        // stored and no pull follows.
        if (this.isAnonymous()) {
            if (response.taskSyncDate > 0) {
                PreferencesManager.sharedInstance().put("FIR_SYNC_DATE_TASK", response.taskSyncDate);
            }
            if (response.groupSyncDate > 0) {
                PreferencesManager.sharedInstance().put("FIR_SYNC_DATE_GROUP", response.groupSyncDate);
            }
            if (response.repeatSyncDate > 0) {
                PreferencesManager.sharedInstance().put("FIR_SYNC_DATE_REPEAT", response.repeatSyncDate);
            }

            inUseConnection = false;
            this.syncRequestComplete();

            EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.CHANGED_DATA_FROM_SERVER));
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("reqTask", "Y");
        body.put("reqGroup", "Y");
        body.put("reqRepeat", "Y");
        body.put("skipByMe", "Y");

        this.requestSyncFromServerWithFlags(body);
    }

    /**
     * Sends a single repeat; a missing repeat or an unsigned device ends before any request,
     * leaving inProgressSync as it was. Whatever data the reply carries, it is not written
     * locally, and the chain ends in syncRequestComplete.
     */
    private void requestSyncRepeatToServer(String uid) {
        executors.diskIO().execute(() -> {
            if (!isSigned) return;
            Repeat repeat = dataRepository.getRepeat(uid);
            if (repeat == null)
                return;

            Map<String, Object> body = this.getCommonBodyObject();
            body.put("data", repeat.getRepeatMapForSync());

            Call<NmSyncRepeatToServer> req = syncAPI.syncRepeatToServer(body);
            inUseConnection = true;
            inProgressSync = true;
            req.enqueue(new Callback<NmSyncRepeatToServer>() {
                @Override
                public void onResponse(Call<NmSyncRepeatToServer> call, Response<NmSyncRepeatToServer> response) {
                    if (response.code() != 200 || response.body() == null) {
                        if (response.errorBody() != null) {
                            try {
                                DLog.d(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        syncDocument = null;
                        inUseConnection = false;
                        handleNetworkError();
                        return;
                    }

                    executors.diskIO().execute(() -> {
                        Map<String, Object> data = response.body().data;

                        if (data != null && data.size() < 1) {
                            syncRequestComplete();
                            inUseConnection = false;
                            return;
                        }
                        inUseConnection = false;
                        syncRequestComplete();
                    });
                }

                @Override
                public void onFailure(Call<NmSyncRepeatToServer> call, Throwable t) {
                    t.printStackTrace();
                    syncDocument = null;
                    inUseConnection = false;
                    handleNetworkError();
                }
            });
        });
    }

    /**
     * Sends one task's alarm data. On success the task's alarm is marked synced and one matching
     * entry is removed from notiTaskList under the list's own lock, since indexOf and remove have
     * to act as one step.
     */
    private void requestSyncNotiToServer(String uid) {
        executors.diskIO().execute(() -> {
            if (!isSigned) return;

            com.jalvitro.doiap.main.data.entity.Task task = dataRepository.getTask(uid);
            if (task == null) {
                return;
            }
            Map<String, Object> body = this.getCommonBodyObject();
            body.put("app", FlavorManager.sharedInstance().getFcmTopicPrefix());
            body.put("data", task.getTaskMapForSync());

            Call<NmSyncNotiToServer> req = syncAPI.syncNotiToServer(body);
            inUseConnection = true;
            req.enqueue(new Callback<NmSyncNotiToServer>() {
                @Override
                public void onResponse(Call<NmSyncNotiToServer> call, Response<NmSyncNotiToServer> response) {
                    if (response.code() != 200 || response.body() == null) {
                        if (response.errorBody() != null) {
                            try {
                                DLog.d(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        inUseConnection = false;
                        return;
                    }

                    executors.networkIO().execute(() -> {
                        if (response.body().data != null && response.body().data.get("uid") != null) {
                            dataRepository.updateCompleteAlarmSync((String) response.body().data.get("uid"));
                            // Locking the synchronized list's own monitor keeps another thread
                            // from changing it between indexOf and remove.
                            synchronized (notiTaskList) {
                                int findIndex = notiTaskList.indexOf(response.body().data.get("uid"));
                                if (findIndex >= 0 && findIndex < notiTaskList.size()) {
                                    notiTaskList.remove(findIndex);
                                }
                            }
                            inUseConnection = false;
                        }
                    });
                    // Cleared as soon as the reply arrives, without waiting for the bookkeeping
                    // task above to run.
                    inUseConnection = false;
                }

                @Override
                public void onFailure(Call<NmSyncNotiToServer> call, Throwable t) {
                    t.printStackTrace();
                    inUseConnection = false;
                }
            });
        });
    }

    /**
     * When the target is this device, queued work and pending alarm ids are dropped first so
     * nothing from the old session is sent after sign-out. signout_to names the target device and
     * uuid names the sender. The callback gets true only for a 200 reply with a body.
     */
    private void requestSignout(@Nullable String firebaseID, String signoutUUID, @Nullable SignOutCallback callback) {
        if (signoutUUID.equals(this.getUUID())) {
            requestQueue.clear();
            notiTaskList.clear();
        }
        Map<String, Object> body = this.getCommonBodyObject();

        body.put("signout_to", signoutUUID);
        body.put("uuid", this.getUUID());
        if (firebaseID != null)
            body.put("firebaseID", firebaseID);
        else
            body.put("firebaseID", AES256Chiper.AES_Decode(PreferencesManager.sharedInstance().getString("FIR_UID")));

        Call<NmCommon> req = syncAPI.signOut(body);
        inUseConnection = true;
        req.enqueue(new Callback<NmCommon>() {
            @Override
            public void onResponse(Call<NmCommon> call, Response<NmCommon> response) {
                if (response.code() != 200 || response.body() == null) {
                    inUseConnection = false;
                    if (callback != null)
                        callback.onComplete(false);
                    return;
                }
                inUseConnection = false;

                if (callback != null)
                    callback.onComplete(true);
            }

            @Override
            public void onFailure(Call<NmCommon> call, Throwable t) {
                t.printStackTrace();
                inUseConnection = false;
                if (callback != null)
                    callback.onComplete(false);
            }
        });
    }

    /**
     * Uploads untracked items page by page until the repository reports none left, then pulls
     * active data with onlyUseY, which ends in a merge and the listener. With nothing untracked it
     * only starts the listener.
     */
    final void requestUntrackedDataToServer() {
        executors.diskIO().execute(() -> {
            if (!isSigned) return;

            // Prepare request objects
            List<Map<String, Object>> groupList = dataRepository.getUnTrackedGroups();
            List<Map<String, Object>> taskList = dataRepository.getUnTrackedTasks();
            List<Map<String, Object>> repeatList = dataRepository.getUnTrackedRepeats();

            // If no data to sync, register device monitoring and return
            if (groupList.isEmpty() && taskList.isEmpty() && repeatList.isEmpty()) {
                this.setSyncDocumentListener();
                return;
            }

            // Limit to max 500 items per category
            if (groupList.size() > 500) {
                groupList = groupList.subList(0, 499);
            }
            if (repeatList.size() > 500) {
                repeatList = repeatList.subList(0, 499);
            }

            // If group or repeat limit reached, limit task list
            if (groupList.size() == 500 && repeatList.size() == 500 && taskList.size() > 500) {
                taskList = taskList.subList(0, 499);
            } else if (taskList.size() > 1000) {
                taskList = taskList.subList(0, 999);
            }

            // Handle notification sync for tasks
            for (Map<String, Object> item : taskList) {
                boolean isSync = dataRepository.needAlarmSync((String) item.get("itemID"));
                if (isSync)
                    this.addNotiSyncData((String) item.get("itemID"));
            }

            // Build request body
            Map<String, Object> body = this.getCommonBodyObject();
            body.put("groupList", groupList);
            body.put("taskList", taskList);
            body.put("repeatList", repeatList);

            Call<NmSync> req = syncAPI.syncToServer(body);
            // Stays set across recursive pages and into requestActiveData, so the queue stays
            // blocked until that chain clears it.
            inUseConnection = true;

            req.enqueue(new Callback<NmSync>() {
                @Override
                public void onResponse(Call<NmSync> call, Response<NmSync> response) {
                    if (response.code() != 200 || response.body() == null) {
                        if (response.errorBody() != null) {
                            try {
                                DLog.d(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        syncDocument = null;
                        inUseConnection = false;
                        handleNetworkError();
                        return;
                    }
                    NmSync rsp = response.body();

                    executors.diskIO().execute(() -> {
                        if (rsp.groupList != null && !rsp.groupList.isEmpty()) {
                            dataRepository.syncGroupFromServer(rsp.groupList);
                        }
                        if (rsp.taskList != null && !rsp.taskList.isEmpty()) {
                            dataRepository.syncTaskFromServer(rsp.taskList);
                        }
                        if (rsp.repeatList != null && !rsp.repeatList.isEmpty()) {
                            dataRepository.syncRepeatFromServer(rsp.repeatList);
                        }

                        boolean nextSync = dataRepository.existsUnTrackedData();
                        if (nextSync) {
                            requestUntrackedDataToServer();
                        } else {
                            inUseConnection = false;
                            // The listener is attached at the end of the active-data and merge chain.
                            Map<String, Object> reqData = new HashMap<>();
                            reqData.put("reqTask", "Y");
                            reqData.put("reqGroup", "Y");
                            reqData.put("reqRepeat", "Y");
                            reqData.put("onlyUseY", "Y");
                            requestActiveData(reqData);
                        }
                    });
                }

                @Override
                public void onFailure(Call<NmSync> call, Throwable t) {
                    t.printStackTrace();
                    syncDocument = null;
                    inUseConnection = false;
                    handleNetworkError();
                }
            });
        });
    }

    /*****************************************************************
     * App on login, All datas fetch from server
     ***************************************************/
    final void requestActiveData(Map<String, Object> flags) {
        executors.diskIO().execute(() -> {
            if (!isSigned) return;

            PreferencesManager sharedInstance = PreferencesManager.sharedInstance();

            Map<String, Object> body = this.getCommonBodyObject();
            body.putAll(flags);

            String reqTask = (String) flags.get("reqTask");
            if (reqTask != null && reqTask.equals("Y")) {
                long syncTaskDate = sharedInstance.getLong("FIR_SYNC_DATE_TASK");
                body.put("syncDateTask", syncTaskDate);
            }

            String reqGroup = (String) flags.get("reqGroup");
            if (reqGroup != null && reqGroup.equals("Y")) {
                long syncGroupDate = PreferencesManager.sharedInstance().getLong("FIR_SYNC_DATE_GROUP");
                body.put("syncDateGroup", syncGroupDate);
            }

            String reqRepeat = (String) flags.get("reqRepeat");
            if (reqRepeat != null && reqRepeat.equals("Y")) {
                long syncRepeatDate = PreferencesManager.sharedInstance().getLong("FIR_SYNC_DATE_REPEAT");
                body.put("syncDateRepeat", syncRepeatDate);
            }

            Call<NmSync> req = syncAPI.syncFromServer(body);
            inUseConnection = true;

            req.enqueue(new Callback<NmSync>() {
                @Override
                public void onResponse(Call<NmSync> call, Response<NmSync> response) {
                    if (response.code() != 200 || response.body() == null) {
                        if (response.errorBody() != null) {
                            try {
                                DLog.d(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // A failed active-data call neither resets the sync document nor releases
                        // waiting completions; the sync listener is set again.
                        inUseConnection = false;
                        setSyncDocumentListener();
                        DLog.w(String.format("response code : %d", response.code()));
                        return;
                    }
                    NmSync rsp = response.body();
                    executors.diskIO().execute(() -> responseActiveData(rsp, false));
                }

                @Override
                public void onFailure(Call<NmSync> call, Throwable t) {
                    t.printStackTrace();
                    inUseConnection = false;
                    setSyncDocumentListener();
                }
            });
        });
    }

    /**
     * Merges each page and requests the categories that report more; later pages carry only the
     * three req flags, not onlyUseY. After the last page it pushes local changes through
     * requestMergeToServer.
     */
    final void responseActiveData(NmSync response, boolean progressShowing) {
        if (response.groupList != null && !response.groupList.isEmpty()) {
            dataRepository.mergeGroupFromServer(response.groupList);
        }
        if (response.taskList != null && !response.taskList.isEmpty()) {
            dataRepository.mergeTaskFromServer(response.taskList);
        }
        if (response.repeatList != null && !response.repeatList.isEmpty()) {
            dataRepository.mergeRepeatFromServer(response.repeatList);
        }

        if ((response.moreTask != null && response.moreTask.equals("Y")) ||
            (response.moreGroup != null && response.moreGroup.equals("Y")) ||
            (response.moreRepeat != null && response.moreRepeat.equals("Y"))) {
            Map<String, Object> newFlags = new HashMap<>();

            String moreTask = (response.moreTask != null && response.moreTask.equals("Y")) ? "Y" : "N";
            String moreGroup = (response.moreGroup != null && response.moreGroup.equals("Y")) ? "Y" : "N";
            String moreRepeat = (response.moreRepeat != null && response.moreRepeat.equals("Y")) ? "Y" : "N";

            newFlags.put("reqTask", moreTask);
            newFlags.put("reqGroup", moreGroup);
            newFlags.put("reqRepeat", moreRepeat);

            this.requestActiveData(newFlags);
            return;
        }

        inUseConnection = false;

        this.requestMergeToServer();
    }

    /**
     * Pushes pending rows to the merge endpoint with the same 500/499 task cap as a normal push;
     * with nothing pending it attaches the listener and the login chain ends there.
     */
    private void requestMergeToServer() {
        executors.diskIO().execute(() -> {
            if (!isSigned) return;

            // Prepare request objects
            List<Map<String, Object>> groupList = dataRepository.getGroupsToSync();
            List<Map<String, Object>> taskList = dataRepository.getTasksToSync();
            List<Map<String, Object>> repeatList = dataRepository.getRepeatsToSync();

            // If no data to sync, register device monitoring and return
            if (groupList.isEmpty() && taskList.isEmpty() && repeatList.isEmpty()) {
                this.setSyncDocumentListener();
                return;
            }

            if (groupList.size() == 500 || repeatList.size() == 500) {
                // If group or repeat limit reached, limit task list
                if (taskList.size() > 500) {
                    taskList = taskList.subList(0, 499);
                }
            }

            // Handle notification sync for tasks
            for (Map<String, Object> item : taskList) {
                boolean isSync = dataRepository.needAlarmSync((String) item.get("itemID"));
                // When user signin and sync data, re-registration of all alarms
                if (isSync)
                    this.addNotiSyncData((String) item.get("itemID"));
            }

            // Build request body
            Map<String, Object> body = this.getCommonBodyObject();
            body.put("groupList", groupList);
            body.put("taskList", taskList);
            body.put("repeatList", repeatList);

            Call<NmSync> req = syncAPI.mergeToServer(body);
            inUseConnection = true;
            req.enqueue(new Callback<NmSync>() {
                @Override
                public void onResponse(Call<NmSync> call, Response<NmSync> response) {
                    if (response.code() != 200 || response.body() == null) {
                        if (response.errorBody() != null) {
                            try {
                                DLog.d(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        syncDocument = null;
                        inUseConnection = false;
                        handleNetworkError();
                        return;
                    }

                    NmSync rsp = response.body();
                    executors.diskIO().execute(() -> responseMergeToServer(rsp, false));
                }

                @Override
                public void onFailure(Call<NmSync> call, Throwable t) {
                    t.printStackTrace();
                    syncDocument = null;
                    inUseConnection = false;
                    handleNetworkError();
                }
            });
        });
    }

    /**
     * Applies the server's answer and repeats while local changes remain. It then queues a pull of
     * other devices' changes with skipByMe and attaches the listener without waiting for that
     * pull.
     */
    final void responseMergeToServer(NmSync response, boolean progressShowing) {
        needFirstSync = false;

        if (response.groupList != null && !response.groupList.isEmpty()) {
            dataRepository.syncGroupFromServer(response.groupList);
        }
        if (response.taskList != null && !response.taskList.isEmpty()) {
            dataRepository.syncTaskFromServer(response.taskList);
        }
        if (response.repeatList != null && !response.repeatList.isEmpty()) {
            dataRepository.syncRepeatFromServer(response.repeatList);
            setRepeatDate();
        }

        if (dataRepository.needToSync()) {
            this.requestMergeToServer();
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("reqTask", "Y");
        body.put("reqGroup", "Y");
        body.put("reqRepeat", "Y");
        body.put("skipByMe", "Y");

        this.requestSyncFromServerWithFlags(body);
        this.setSyncDocumentListener();
    }

    /*****************************************************************
     * App on login - 로그인 관련
     ***************************************************/
    private void checkDevice() {
        requestQueue.clear();
        notiTaskList.clear();
        releaseSyncDocumentListener();

        this.authValidate();
    }

    /*****************************************************************
     * request sync methods
     ***************************************************/
    public void syncCheckForRepeatCheck() {
        needRepeatCheck = true;

        if (!isSigned) {
            this.checkRepeat();
        } else {
            this.syncFromServer();
        }
    }

    /**
     * Compares the stored "latestOpenDate" with today in yyyyMMdd form; this method reads the date
     * but does not write it.
     */
    private void checkSyncForRepeat() {
        String latestOpenDate = PreferencesManager.sharedInstance().getString("latestOpenDate", null);
        String nowDate = DateFormatterUtil.getTodayYyyyMMdd();

        if (latestOpenDate == null || !latestOpenDate.equals(nowDate)) {
            FirebaseManager.sharedInstance().syncCheckForRepeatCheck();
        }
    }

    /**
     * The flag is cleared on the disk thread just before the repository check, so two calls in a
     * row run the check at most once.
     */
    private void checkRepeat() {
        if (needRepeatCheck) {
            executors.diskIO().execute(() -> {
                needRepeatCheck = false;
                dataRepository.checkReoccurTask();
            });
        }
    }

    /**
     * Requires headDocument; the update is sent without waiting for its result, and Firestore
     * fails an update when the document does not exist.
     */
    private void setRepeatDate() {
        executors.diskIO().execute(() -> {
            Map<String, Object> repeatDateList = dataRepository.getAllRepeatDateWithWeekday();

            headDocument.update(repeatDateList);
        });
    }

    /*****************************************************************
     * Request Methods
     ***************************************************/
    public void syncFromServer() {
        try {
            Method func = this.getClass().getDeclaredMethod("requestSyncFromServer");

            Map<String, Object> tmpItem = new HashMap<>();

            tmpItem.put("method", func);

            if (!requestQueue.contains(tmpItem)) {
                requestQueue.offer(tmpItem);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Skipped when an item with equal flags or a plain pull is already waiting, because the plain
     * pull requests every category.
     */
    public void syncFromServerWithFlags(Map<String, Object> flags) {
        try {
            Method func = this.getClass().getDeclaredMethod("requestSyncFromServerWithFlags", Map.class);
            Method opposite_func = this.getClass().getDeclaredMethod("requestSyncFromServer");

            Map<String, Object> tmpItem = new HashMap<>();
            Map<String, Object> otherItem = new HashMap<>();

            tmpItem.put("method", func);
            tmpItem.put("data", flags);

            otherItem.put("method", opposite_func);

            if (!requestQueue.contains(tmpItem) && !requestQueue.contains(otherItem)) {
                requestQueue.offer(tmpItem);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * Many edits collapse into one waiting push, and that push reads all pending rows when it
     * runs.
     */
    public void syncToServer() {
        try {
            Method func = this.getClass().getDeclaredMethod("requestSyncToServer");
            Map<String, Object> tmpItem = new HashMap<>();

            tmpItem.put("method", func);
            if (!requestQueue.contains(tmpItem)) {
                requestQueue.offer(tmpItem);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * The id is ignored; the shared push sends every pending task.
     */
    public void syncTaskToServer(String uuid) {
        this.syncToServer();
    }
    /**
     * The id is ignored; the shared push sends every pending group.
     */
    public void syncGroupToServer(String uuid) {
        this.syncToServer();
    }

    /**
     * The id is ignored; the shared push sends every pending repeat.
     */
    public void syncRepeatToServer(String uuid) {
        this.syncToServer();
    }

    /**
     * Deduplicated per task id, so the same task is not queued twice while it waits.
     */
    public void syncNotiToServer(String taskUidID) {
        try {
            Method func = this.getClass().getDeclaredMethod("requestSyncNotiToServer", String.class);

            Map<String, Object> tmpItem = new HashMap<>();

            tmpItem.put("method", func);
            tmpItem.put("data", taskUidID);

            if (!requestQueue.contains(tmpItem))
                requestQueue.offer(tmpItem);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Duplicates are allowed, and a successful alarm reply removes only one occurrence.
     */
    public void addNotiSyncData(String anTaskID) {
        notiTaskList.add(anTaskID);
    }

    /**
     * Runs the action at once when no sync is in progress; otherwise stores it to run when the
     * sync ends, replacing any action stored earlier.
     */
    public void checkInProgressSync(SyncProcessCompletion complection) {
        if (inProgressSync) {
            syncProcessCompletion = complection;
        } else {
            if (complection != null)
                complection.onComplete();
        }
    }

    /**
     * On a disk thread it checks integrity and, while rows are still pending, queues another push
     * and keeps inProgressSync set. Only when nothing is pending does it clear the flag and run
     * the stored completion once.
     */
    public void syncRequestComplete() {
        executors.diskIO().execute(() -> {
            dataRepository.checkDataIntegrity();

            if (dataRepository.needToSync()) {
                this.syncToServer();
                return;
            }

            inProgressSync = false;
            if (syncProcessCompletion != null) {
                syncProcessCompletion.onComplete();
                syncProcessCompletion = null;
            }
        });
    }

    /**
     * Detaches the listener, waits for any running sync, deletes synced local rows, zeroes the
     * dates and queues a full pull with onlyUseY; the listener comes back when that pull finishes
     * and finds none attached.
     */
    public void resetSyncDataFromServer() {
        releaseSyncDocumentListener();

        checkInProgressSync(() -> {
            dataRepository.deleteAllDataWithoutNonSynced();
            PreferencesManager.sharedInstance().put("FIR_SYNC_DATE_TASK", 0L);
            PreferencesManager.sharedInstance().put("FIR_SYNC_DATE_GROUP", 0L);
            PreferencesManager.sharedInstance().put("FIR_SYNC_DATE_REPEAT", 0L);

            // Cleared so that no earlier plain pull blocks the flagged pull through the
            // deduplication in syncFromServerWithFlags.
            requestQueue.clear();

            Map<String, Object> body = new HashMap<>();
            body.put("reqTask", "Y");
            body.put("reqGroup", "Y");
            body.put("reqRepeat", "Y");
            body.put("onlyUseY", "Y");

            this.syncFromServerWithFlags(body);
        });
    }

    /*****************************************************************
     * check condition for do next step
     ***************************************************/
    public void checkNextStep() {
        if (dataRepository.needToSync()) {
            this.syncToServer();
            return;
        }

        this.checkRepeat();
        syncRequestComplete();
    }

    /**
     * Runs outside the queue and leaves inUseConnection alone. It fetches groups and tasks changed
     * since the stored timestamp and applies them; the change flag is cleared after each
     * successful reply, and the widget refreshes only when the repository reports real changes.
     */
    public void fetchDataForWidget() {
        if (!isSigned) {
            DLog.d("fetchDataForWidget: not signed");
            return;
        }

        PreferencesManager prefs = PreferencesManager.sharedInstance();
        long sync_date = prefs.getLong("lastFetchTimestamp");
        // On the first call the current time is stored, so only changes from now on are fetched.
        // The timestamp moves through saveLastFetchTimestamp and the syncDate of each reply.
        if (sync_date == 0) {
            sync_date = System.currentTimeMillis();
            prefs.put("lastFetchTimestamp", sync_date);
        }

        Map<String, Object> body = this.getCommonBodyObject();
        // Server expects 'syncDate' field
        body.put("syncDate", sync_date);

        Call<NmFetchData> req = this.syncAPI.fetchData(body);
        req.enqueue(new Callback<NmFetchData>() {
            @Override
            public void onResponse(Call<NmFetchData> call, Response<NmFetchData> response) {
                if (response.code() != 200 || response.body() == null) {
                    if (response.errorBody() != null) {
                        try {
                            DLog.d(response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    DLog.e("fetchDataForWidget failed: " + response.code());
                    return;
                }

                NmFetchData rsp = response.body();
                DLog.d("fetchDataForWidget success: syncDate=" + rsp.syncDate);
                // A zero or negative syncDate keeps the previous timestamp, so the next fetch
                // repeats the same window.
                if (rsp.syncDate > 0) {
                    PreferencesManager.sharedInstance().put("lastFetchTimestamp", rsp.syncDate);
                }
                executors.diskIO().execute(() -> {
                    boolean hasChanges = false;
                    if (rsp.groupList != null && !rsp.groupList.isEmpty()) {
                        // The repository calls report whether anything changed, and the two
                        // results are combined with a bitwise OR.
                        hasChanges = dataRepository.syncGroupFromServer(rsp.groupList);
                    }
                    if (rsp.taskList != null && !rsp.taskList.isEmpty()) {
                        hasChanges |= dataRepository.syncTaskFromServer(rsp.taskList);
                    }
                    if (hasChanges) {
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SYNC_DATA_COMPLETE));
                        BaseApp.sharedInstance().widgetRefreshHandler.sendEmptyMessageDelayed(2, 500);
                    }

                    clearDataChanges();
                });
            }

            @Override
            public void onFailure(Call<NmFetchData> call, Throwable t) {
                t.printStackTrace();
                DLog.e("fetchDataForWidget error: " + t.getMessage());
            }
        });
    }

    /**
     * Moves the fetch window to now, so earlier server changes are not fetched for the widget.
     */
    public void saveLastFetchTimestamp() {
        PreferencesManager.sharedInstance().put("lastFetchTimestamp", System.currentTimeMillis());
    }

    public void setWidgetRefreshNeeded() {
        this.hasDataChanges = true;
    }

    @Deprecated
    public void markDataChanged() {
        this.setWidgetRefreshNeeded();
    }

    public void clearDataChanges() {
        this.hasDataChanges = false;
    }

    /**
     * Reports the widget change flag only; it says nothing about rows waiting to be pushed.
     */
    public boolean hasUnsyncedChanges() {
        return this.hasDataChanges;
    }

    /**
     * Does nothing unless the device is signed, a change is flagged and a Firebase user exists.
     * Any reply, even a non-200 one, and any failure clear the flag, so each batch of changes is
     * announced at most once.
     */
    public void notifyWidgetRefreshToOtherDevices() {
        if (!isSigned || !this.hasDataChanges)
            return;

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();

        if (currentUser == null)
            return;

        String uid = currentUser.getUid();
        String deviceId = this.getUUID();

        Map<String, Object> body = new HashMap<>();
        body.put("uid", uid);
        body.put("device_id", deviceId);
        body.put("platform", "Android");

        Call<NmCommon> req = syncAPI.widgetRefresh(body);
        req.enqueue(new Callback<NmCommon>() {
            @Override
            public void onResponse(Call<NmCommon> call, Response<NmCommon> response) {
                DLog.d("Widget refresh API called successfully");
                clearDataChanges();
            }

            @Override
            public void onFailure(Call<NmCommon> call, Throwable t) {
                DLog.e("Widget refresh API failed: " + t.getMessage());
                clearDataChanges();
            }
        });
    }

    /**
     * Releases a waiting completion without checking pending rows; those stay pending and are
     * pushed when the network callback or a later edit queues a push.
     */
    final void handleNetworkError() {
        this.inProgressSync = false;
        if (syncProcessCompletion != null) {
            syncProcessCompletion.onComplete();
            syncProcessCompletion = null;
        }
    }

    /**
     * Only host lookup, refused connection and no-route errors count; a timeout is none of these,
     * so it goes through syncRequestComplete and gets an immediate retry push when rows are
     * pending.
     */
    final boolean isNetworkError(Throwable t) {
        return t instanceof UnknownHostException || t instanceof ConnectException || t instanceof NoRouteToHostException;
    }

    /**
     * Registers on the default network. The platform calls onAvailable right away when a network
     * is already up, but isSigned is still false during construction, so that first call pushes
     * nothing.
     */
    private void registerNetworkCallback() {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return;
        }

        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                DLog.d("NetworkCallback: onAvailable");
                // Trigger sync when network is restored and we're signed in and have pending data
                if (isSigned && dataRepository.needToSync()) {
                    syncToServer();
                }
            }

            @Override
            public void onLost(@NonNull Network network) {
                DLog.d("NetworkCallback: onLost");
            }
        };

        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    public void releaseNetworkCallback() {
        if (connectivityManager != null && networkCallback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (IllegalArgumentException e) {
                // Callback was not registered or already unregistered
            }
            // Cleared so a second release does not try to unregister again.
            networkCallback = null;
        }
    }
}
