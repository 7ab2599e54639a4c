/*
 * Robolectric tests of the app's account sync, run against a stub sync server that is started once
 * for the class and whose endpoint is taken from the do.sync.url system property. That property's
 * earlier value is kept and restored after the class. Each test signs up or starts through the
 * Account helper, then acts through the UI, the repository or a push message. It then polls the
 * stub server's records or the local database with waitFor until the expected state appears. One
 * test needs no server: it checks how an older server group is merged into a newer local one.
 */
package com.jalvitro.doiap.main.account;

import static com.jalvitro.doiap.main.AppTestSupport.onDisk;
import static com.jalvitro.doiap.main.AppTestSupport.waitFor;
import static com.jalvitro.doiap.main.account.Account.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.RemoteMessage;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.ToDoActivity;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.fcm.FCMService;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.manager.firebase.model.NmGroup;
import com.jalvitro.doiap.main.settings.SettingActivity;
import com.jalvitro.doiap.main.settings.account.signup.SignUpFragment;
import com.jalvitro.doiap.main.settings.data.DataManagementFragment;
import com.jalvitro.doiap.stub.SyncServer;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    /**
     * Value of do.sync.url from before the stub server started, put back after the class.
     */
    private static String previousUrl;

    @BeforeClass
    public static void syncServer() {
        // Read before SyncServer.start so the saved value is the one from before this class.
        previousUrl = System.getProperty("do.sync.url");
        SyncServer.start();
    }

    // Later test classes talk to no sync server again.
    @org.junit.AfterClass
    public static void noSyncServer() {
        System.setProperty("do.sync.url", previousUrl);
    }

    // The app's sync runs on after a test (device check, further pulls); its late replies would reach the next test.
    @After
    public void settle() throws InterruptedException {
        Account.quiet();
    }

    @Test
    public void taskAddedWhileSignedInIsPushedEncoded() throws Exception {
        Account.signUp("sync@example.com", "secret1");
        Task task = Account.addTask("Pay rent");
        // Both conditions are needed: the server must hold the row under the task's item ID, and
        // the account must have no pending changes left.
        waitFor(() -> server().tasks.containsKey(task.getItemID()) && !Account.needsSync());
        // The stored contents must not contain the plain text, so the task was encoded before
        // upload.
        assertFalse(((String) server().tasks.get(task.getItemID()).get("contents")).contains("Pay rent"));
    }

    @Test
    public void manualSyncReachesTheServer() throws Exception {
        Account.signUp("manual@example.com", "secret1");
        Activity a = Account.open(DataManagementFragment.class);
        // Lets sync settle first; the count it returns is the baseline, so only a pull caused by
        // the click can pass the wait.
        int pulls = Account.quiet();
        Account.click(a, R.string.text_sync_manual);
        waitFor(() -> server().pulls > pulls);
    }

    @Test
    public void resetSyncReplacesLocalDataWithTheServers() throws Exception {
        Account.signUp("reset@example.com", "secret1");
        Task task = Account.addTask("Buy milk");
        waitFor(() -> server().tasks.containsKey(task.getItemID()) && !Account.needsSync());
        // Index of the local row before the reset, used to tell a rebuilt row from the untouched
        // one.
        int index = local(task).getIndex();
        Activity a = Account.open(DataManagementFragment.class);
        Account.click(a, R.string.text_sync_reset);
        // A different index with the same text shows the local row was replaced by a copy built
        // from the server's data.
        waitFor(() -> local(task) != null && local(task).getIndex() != index && "Buy milk".equals(local(task).getItemText()));
    }

    @Test
    public void pullToRefreshOnTheMainScreenReachesTheServer() throws Exception {
        Account.signUp("pull@example.com", "secret1");
        // visible() gives the layout a real size, which the touch coordinates below depend on.
        ToDoActivity a = Robolectric.buildActivity(ToDoActivity.class).setup().visible().get();
        View list = a.findViewById(R.id.swipe_layout_task);
        int pulls = Account.quiet();
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // A downward drag in the middle of the list: down at y 10, moves every 30 px up to 1500,
        // then up at 1500.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 1500; y += 30) list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, x, 1500, 0));
        // The drag alone only starts the spinner; the refresh listener runs once its animation
        // ends.
        spin((ViewGroup) list);
        // Passes only when a new pull reaches the server and the spinner has stopped.
        waitFor(() -> server().pulls > pulls && !((SwipeRefreshLayout) list).isRefreshing());
    }

    @Test
    public void syncRowsAndPullToRefreshOnlyWhenSignedIn() throws Exception {
        // No sign-up here, so the screens are shown without an account.
        Account.started();
        assertFalse(Account.shows(Account.open(DataManagementFragment.class), R.string.text_sync_manual));
        ToDoActivity a = Robolectric.buildActivity(ToDoActivity.class).setup().get();
        assertFalse(a.findViewById(R.id.swipe_layout_task).isEnabled());
    }

    @Test
    public void widgetRefreshPushFetchesAnotherDevicesTaskInTheBackground() throws Exception {
        Account.started();
        // Sign-up screen kept as a controller so it can be paused and stopped later.
        ActivityController<SettingActivity> c = Account.controller(SignUpFragment.class, null);
        Account.type(c.get(), "widget@example.com", "secret1", "secret1");
        Account.click(c.get(), R.string.text_signin_join_member);
        // Both Firebase flags must be set before a task is added, or the task would not be pushed.
        waitFor(() -> FirebaseManager.sharedInstance().isUserLogined() && FirebaseManager.sharedInstance().isSigned());
        Task task = Account.addTask("Walk dog");
        waitFor(() -> server().tasks.containsKey(task.getItemID()) && !Account.needsSync());
        // Pausing and stopping the screen puts the app in the background for the push.
        c.pause().stop();
        // The same task as another device has just written it.
        Map<String, Object> other = new LinkedHashMap<>(server().tasks.get(task.getItemID()));
        other.put("uid", "tablet-task-1");
        other.put("uuid", "tablet-1");
        // A sync date one minute ahead marks this copy as newer than anything held locally.
        other.put("sync_date", System.currentTimeMillis() + 60000);
        server().tasks.put("tablet-task-1", other);
        Bundle push = new Bundle();
        push.putString("type", "widget_refresh");
        push.putString("sender_device_id", "tablet-1");
        // The message is handed straight to the service; its sender ID matches the other device's
        // uuid.
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(new RemoteMessage(push));
        waitFor(() -> Account.hasTask("tablet-task-1"));
    }

    @Test
    public void anOlderServerGroupLeavesTheNewerLocalEdit() throws Exception {
        DataRepository repo = BaseApp.sharedInstance().getRepository();
        Group g = new Group();
        g.setGroupID("errands");
        g.setGroupName("Errands");
        // The local group gets its own modified date when added; the server copy below is built
        // from it.
        onDisk(() -> repo.addGroup(g));
        NmGroup older = new NmGroup();
        older.uid = "errands";
        older.title = "Chores";
        older.use_yn = "N";
        older.firebase_id = "fb-errands";
        // Sixty units older than the local row, so the server copy loses the merge.
        older.modified_date = onDisk(() -> repo.getGroup("errands")).getModifiedDate() - 60;
        onDisk(() -> repo.syncGroupFromServer(List.of(older)));
        Group local = onDisk(() -> repo.getGroup("errands"));
        // Name and use flag keep the local values, while the Firebase ID is still taken from the
        // server record.
        assertEquals("Errands", local.getGroupName());
        assertEquals("Y", local.getUseYn());
        assertEquals("fb-errands", local.getFirebaseID());
    }

    // Plays the swipe layout's spinner animation to its end, which is when it calls the app's refresh listener:
    // draws its animated children at the clock's time, as the window's frames would, over two seconds.
    private static void spin(ViewGroup layout) throws Exception {
        // drawChild is protected in ViewGroup, so it is reached through reflection.
        Method draw = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
        draw.setAccessible(true);
        // Canvas sized to the layout, so children are drawn at their real size.
        Canvas canvas = new Canvas(Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty rounds of 100 ms each cover the two seconds.
        for (int i = 0; i < 20; i++) {
            for (int k = 0; k < layout.getChildCount(); k++) {
                // Only children with a running animation are drawn, at the current clock time.
                if (layout.getChildAt(k).getAnimation() != null) draw.invoke(layout, canvas, layout.getChildAt(k), SystemClock.uptimeMillis());
            }
            // Advances the main looper's clock by 100 ms and runs what became due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Rereads the task from disk and wraps checked exceptions, so it can be called inside waitFor
     * lambdas; the reset test checks its result for null.
     */
    private static Task local(Task task) {
        try {
            return onDisk(() -> BaseApp.sharedInstance().getRepository().getTask(task.getItemID()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
