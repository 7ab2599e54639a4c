/*
 * Checks the badge notification, the FCM service and the widget-refresh push against the app's
 * real database and preferences. A class-wide loopback HTTP server records every path the app
 * requests. It is handed to the app through the do.sync.url system property, which is restored
 * afterwards. Badge tests seed tasks on the disk thread, open settings directly on BadgeFragment,
 * then pause and stop the activity so the badge updates, and read the number of the first posted
 * notification. Push tests build FCMService through Robolectric and feed it RemoteMessages made
 * from plain bundles.
 */
package com.jalvitro.doiap.main;

import static com.jalvitro.doiap.main.AppTestSupport.onDisk;
import static com.jalvitro.doiap.main.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.fcm.FCMService;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.SettingActivity;
import com.jalvitro.doiap.main.settings.general.notification.BadgeFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class BadgeAndPushTest {

    /** Paths the app asked of the sync server (a loopback listener that answers 404 but to /fetchData). */
    private static final List<String> requests = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static String previousUrl;

    @BeforeClass
    public static void startListener() throws Exception {
        // Port 0 lets the system pick a free port; server.getAddress().getPort() reads the chosen
        // one when the URL is built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A single handler serves every path. It records the path and drains the request body
        // before sending headers and the same JSON body with either status.
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            exchange.getRequestBody().readAllBytes();
            byte[] reply = "{\"syncDate\":0}".getBytes();
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("/fetchData") ? 200 : 404, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // The old value is kept so stopListener can restore it, or clear the property when none
        // was set. Other test classes in the same JVM then see their own setting.
        previousUrl = System.getProperty("do.sync.url");
        System.setProperty("do.sync.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopListener() {
        // A delay of 0 closes the server at once, without waiting for exchanges still in progress.
        server.stop(0);
        if (previousUrl == null) System.clearProperty("do.sync.url");
        else System.setProperty("do.sync.url", previousUrl);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) BaseApp.sharedInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Builds an unsaved task. A targetDate of 0 means no date, so isTargetDate is 0 in that case
     * and 1 otherwise.
     */
    private static Task task(String text, String groupID, long targetDate, int complete) {
        Task t = new Task();
        // The app's ids are device id + milliseconds; tasks made in one millisecond get a suffix, as the app's batches do.
        t.setItemID(BaseApp.sharedInstance().getRepository().makeItemID() + text);
        t.setItemText(text);
        t.setGroupID(groupID);
        t.setIsTargetDate(targetDate == 0 ? 0 : 1);
        t.setTargetDate(targetDate);
        t.setIsComplete(complete);
        return t;
    }

    /**
     * Returns the number field of the first posted notification, and 0 when nothing is posted; the
     * badge notification is expected to be the first one.
     */
    private static int badgeNumber() {
        List<Notification> all = shadowOf(notifications()).getAllNotifications();
        return all.isEmpty() ? 0 : all.get(0).number;
    }

    /**
     * Measures the settings list at 1080 by 20000 pixels so every row is laid out as a child. It
     * returns the first row whose title equals the string, and fails the test when no row matches.
     */
    private static View row(SettingActivity a, int title) {
        RecyclerView rv = a.findViewById(R.id.recycler_settings);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && a.getString(title).contentEquals(t.getText())) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + a.getString(title));
    }

    @Test
    public void badgeCountsTasksOfBadgeGroupsByTheBadgeOptions() throws Exception {
        DataRepository repository = BaseApp.sharedInstance().getRepository();
        ZoneId zone = ZoneId.systemDefault();
        // Noon today in local time, as epoch seconds. Subtracting 86400 gives a time near noon
        // yesterday even across a one-hour clock change, so both tasks stay on their calendar
        // days.
        long today = LocalDate.now().atTime(12, 0).atZone(zone).toEpochSecond();
        long yesterday = today - 86400;
        // showBadge 0 keeps this group's task out of the count.
        Group hidden = new Group();
        hidden.setGroupID("noBadge");
        hidden.setGroupName("No badge");
        hidden.setShowBadge(0);
        // All five inserts run as one job on the disk thread, queued after the first-start
        // seeding.
        onDisk(() -> {
            repository.addGroup(hidden);
            repository.addTask(task("undated", "defaultGroupID", 0, 0));
            repository.addTask(task("today", "defaultGroupID", today, 0));
            repository.addTask(task("overdue", "defaultGroupID", yesterday, 0));
            repository.addTask(task("done", "defaultGroupID", 0, 1));
            repository.addTask(task("not in badge", "noBadge", 0, 0));
            return null;
        });

        Intent intent = new Intent(BaseApp.sharedInstance(), SettingActivity.class)
                .putExtra("targetFragment", BadgeFragment.class.getName());
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        idle();
        // Default options: past, today, upcoming and undated, done tasks left out; guides and the
        // no-badge group never count.
        c.pause().stop();
        // Counting the seeded tasks: undated, today and overdue count, done is left out by
        // default, and "not in badge" sits in a hidden group, so the badge is 3.
        waitFor(() -> badgeNumber() == 3);

        // Today's tasks off: one less; done tasks in: one more.
        c.restart().resume();
        // Clicking the today row turns that option off, so today's task drops out: 3 − 1 = 2.
        row(c.get(), R.string.text_badge_today_task).performClick();
        c.pause().stop();
        waitFor(() -> badgeNumber() == 2);
        c.restart().resume();
        // The done option is toggled through its switch view. The preference becomes 1 and the
        // done task is counted again: 2 + 1 = 3.
        row(c.get(), R.string.text_badge_done_task).findViewById(R.id.view_switch).performClick();
        assertEquals(1, PreferencesManager.sharedInstance().getInt("badgeCompleteTask"));
        c.pause().stop();
        waitFor(() -> badgeNumber() == 3);
    }

    @Test
    public void noBadgeNotificationWhenNothingCounts() throws Exception {
        PreferencesManager pref = PreferencesManager.sharedInstance();
        // All four date options are off, so even the undated task added next does not count.
        for (String key : new String[]{"badgePast", "badgeToday", "badgeUpcoming", "badgeNone"}) pref.put(key, 0);
        onDisk(() -> BaseApp.sharedInstance().getRepository().addTask(task("undated", "defaultGroupID", 0, 0)));
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class,
                new Intent(BaseApp.sharedInstance(), SettingActivity.class)
                        .putExtra("targetFragment", BadgeFragment.class.getName())).setup();
        // Read before stop, so any id the update consumed would show as a change.
        int before = pref.getInt("badgeNotificationID");
        c.pause().stop();
        // The badge channel is set up on every update, before a notification would be posted.
        String channel = BaseApp.sharedInstance().getString(R.string.badge_channel_channel_id);
        // Waiting for the channel proves the update ran, so an empty notification list then means
        // nothing was posted, not "not yet".
        waitFor(() -> notifications().getNotificationChannel(channel) != null);
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        assertEquals(before, pref.getInt("badgeNotificationID"));
    }

    private static FCMService service() {
        // create() runs the service's onCreate before the callbacks are called directly.
        return Robolectric.buildService(FCMService.class).create().get();
    }

    /**
     * Takes the arguments two at a time as key and value; an odd count would throw on keyValues[i
     * + 1].
     */
    private static RemoteMessage push(String... keyValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) b.putString(keyValues[i], keyValues[i + 1]);
        return new RemoteMessage(b);
    }

    @Test
    public void newTokenIsStored() {
        service().onNewToken("token-1");
        assertEquals("token-1", PreferencesManager.sharedInstance().getString("fcmToken"));
    }

    @Test
    public void pushWithBodyShowsNotificationOpeningLauncher() {
        // Title and body travel under the gcm.n.title and gcm.n.body keys, the way a notification
        // message arrives.
        service().onMessageReceived(push("gcm.n.e", "1", "gcm.n.title", "Title", "gcm.n.body", "Hello"));
        List<Notification> all = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, all.size());
        assertEquals("Hello", all.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent is a PendingIntent; its saved intent names the activity a tap opens.
        Intent opens = shadowOf(all.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), opens.getComponent().getClassName());

        // No body: nothing shown.
        service().onMessageReceived(push("gcm.n.e", "1", "gcm.n.title", "Title"));
        // Still one notification: the message without a body posted nothing.
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
    }

    @Test
    public void widgetRefreshPushSkippedInForegroundOrFromThisDevice() throws Exception {
        // Marked signed in so the sync path is not already stopped by the signed-out check;
        // otherwise the absence of a request would prove nothing.
        FirebaseManager.sharedInstance().isSigned = true;
        // The device id as the app reads it, the ANDROID_ID that TestApp writes into secure
        // settings.
        String myDevice = android.provider.Settings.Secure.getString(BaseApp.sharedInstance().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        requests.clear();
        // First case: a refresh sent from this device's own id while no screen is open.
        service().onMessageReceived(push("type", "widget_refresh", "sender_device_id", myDevice));
        Robolectric.buildActivity(SettingActivity.class, new Intent(BaseApp.sharedInstance(), SettingActivity.class)
                .putExtra("targetFragment", BadgeFragment.class.getName())).setup();
        // Second case: another device's id, sent while the settings activity built just above is
        // in the foreground.
        service().onMessageReceived(push("type", "widget_refresh", "sender_device_id", "other-device"));
        // A short real sleep gives a request from a background thread time to reach the loopback
        // server; neither push may have asked for /fetchData.
        Thread.sleep(300);
        idle();
        assertFalse(requests.contains("/fetchData"));
    }
}
