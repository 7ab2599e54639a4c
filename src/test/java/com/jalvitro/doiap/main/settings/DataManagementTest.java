/*
 * Robolectric tests of the data management settings screen: deleting all tasks, or all groups and
 * tasks, behind two confirmation dialogs; sharing an email backup; and Dropbox sign-in and upload.
 * The static helpers open the settings screen on a chosen fragment, click a row by its title,
 * press a button on the latest dialog, and run the main looper. Background work is awaited with
 * waitFor over database reads. For the Dropbox upload, an HttpRequestor captures the request
 * header and body, so the tests check the uploaded file's name and contents.
 */
package com.jalvitro.doiap.main.settings;

import static com.jalvitro.doiap.main.AppTestSupport.onDisk;
import static com.jalvitro.doiap.main.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.HttpRequestor;
import com.dropbox.core.v2.DbxClientV2;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.settings.data.DataManagementFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataManagementTest {

    private final BaseApp app = BaseApp.sharedInstance();
    private final DataRepository repository = app.getRepository();

    /**
     * Runs every task queued on the main looper, so dialogs and posted UI work take effect.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * SettingActivity reads the fragment to show from the targetFragment extra, which holds the
     * class name.
     */
    static SettingActivity open(Class<?> fragment) {
        Intent intent = new Intent(BaseApp.sharedInstance(), SettingActivity.class).putExtra("targetFragment", fragment.getName());
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Clicks the settings row whose title reads the given string. */
    static void clickRow(Activity activity, int title) {
        // The list gets an exact 1080 by 8000 size and a layout pass, since its rows exist as
        // children only after layout.
        RecyclerView list = activity.findViewById(R.id.recycler_settings);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
            // Compares the row's title text with the resolved string and clicks the first match.
            if (t != null && activity.getString(title).contentEquals(t.getText())) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        // No row matched, so the test fails, naming the title it looked for.
        throw new AssertionError("no row " + activity.getString(title));
    }

    /**
     * Clicks the given button on the most recent dialog; that dialog must be an AppCompat
     * AlertDialog for the cast to hold.
     */
    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /**
     * Stores a live task with a new item ID in the given group.
     */
    private Task addTask(String text, String groupID) throws Exception {
        Task task = new Task();
        task.setItemID(repository.makeItemID());
        task.setItemText(text);
        task.setGroupID(groupID);
        onDisk(() -> repository.addTask(task));
        return task;
    }

    @Test
    public void deleteAllTasksAfterTwoConfirmations() throws Exception {
        addTask("Milk", "defaultGroupID");
        SettingActivity activity = open(DataManagementFragment.class);

        // cancelling the second confirmation deletes nothing
        clickRow(activity, R.string.text_delete_all_task);
        // Positive on the first dialog, negative on the second.
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_NEGATIVE);
        // Four tasks: the one added plus those already in the database, so nothing was deleted.
        assertEquals(4, onDisk(repository::getTasks).size());

        clickRow(activity, R.string.text_delete_all_task);
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> call(() -> onDisk(repository::getTasks).isEmpty()));
        // Deleting tasks leaves the single group in place.
        assertEquals(1, onDisk(repository::getGroups).size());
    }

    @Test
    public void deleteAllGroupsAndTasksAfterTwoConfirmations() throws Exception {
        Group work = new Group();
        work.setGroupID(repository.makeItemID());
        work.setGroupName("Work");
        onDisk(() -> repository.addGroup(work));
        addTask("Report", work.getGroupID());
        SettingActivity activity = open(DataManagementFragment.class);

        clickRow(activity, R.string.text_delete_all_group_task);
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> call(() -> onDisk(repository::getTasks).isEmpty()));
        List<Group> groups = onDisk(repository::getGroups);
        assertEquals(1, groups.size());
        // Only the default group survives deleting all groups and tasks.
        assertEquals("defaultGroupID", groups.get(0).getGroupID());
    }

    @Test
    public void emailBackupSharesTimestampedCopyAndRemovesItOnReturn() throws Exception {
        addTask("Milk", "defaultGroupID");
        SettingActivity activity = open(DataManagementFragment.class);
        clickRow(activity, R.string.text_data_backup_email);

        ShadowActivity shadow = shadowOf(activity);
        // The chooser is started in the background, so the test waits for it.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        Uri uri = streams.get(0);
        // The attachment is served through the app's FileProvider authority.
        assertEquals("com.jalvitro.doiap.fileprovider", uri.getAuthority());
        String name = uri.getLastPathSegment();
        // File name is twelve digits, then _do.newsu1do.
        assertTrue(name, name.matches("\\d{12}_do\\.newsu1do"));

        // the shared copy is a database holding the task just added
        File attached = app.getFileStreamPath(name);
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(attached.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT count(*) FROM tb_data WHERE itemText = ? AND useYN = 'Y'", new String[]{"Milk"})) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }

        // Returning from the chooser is what removes the copies.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, null);
        idle();
        assertFalse(attached.exists());
        // The database-side backup file is gone as well as the shared copy.
        assertFalse(app.getDatabasePath("do_backup.newsu1do").exists());
    }

    @Test
    public void dropboxBackupWithoutTokenStartsDropboxSignIn() throws Exception {
        SettingActivity activity = open(DataManagementFragment.class);
        clickRow(activity, R.string.text_data_backup_dropbox);
        // With no Dropbox token stored, the row starts Dropbox's sign-in activity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dropbox.core.android.AuthActivity", signIn.getComponent().getClassName());
    }

    /** The upload step, with a Dropbox client whose HTTP requestor records the request instead of sending it. */
    @Test
    public void dropboxUploadSendsTheBackupCopyUnderPrefixedTimestampName() throws Exception {
        SettingActivity activity = open(DataManagementFragment.class);
        DataManagementFragment fragment = (DataManagementFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        List<String> args = new ArrayList<>();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        HttpRequestor recorder = new HttpRequestor() {
            @Override
            public Response doGet(String url, Iterable<Header> headers) {
                // An upload needs no GET, so any GET fails the test.
                throw new AssertionError(url);
            }

            @Override
            public Uploader startPost(String url, Iterable<Header> headers) {
                // Keeps the Dropbox-API-Arg header, which carries the target path as JSON.
                for (Header h : headers) if (h.getKey().equals("Dropbox-API-Arg")) args.add(h.getValue());
                return new Uploader() {
                    @Override
                    public OutputStream getBody() {
                        return body;
                    }

                    @Override
                    public void close() {
                    }

                    @Override
                    public void abort() {
                    }

                    @Override
                    public Response finish() {
                        // Canned file metadata, so the client reads the upload as successful.
                        String json = "{\"name\":\"x.newsu1do\",\"id\":\"id:a4ayc_80_OEAAAAAAAAAXw\",\"client_modified\":\"2015-05-12T15:50:38Z\","
                                + "\"server_modified\":\"2015-05-12T15:50:38Z\",\"rev\":\"a1c10ce0dd78\",\"size\":1,\"path_lower\":\"/x.newsu1do\"}";
                        return new Response(200, new ByteArrayInputStream(json.getBytes()), Collections.emptyMap());
                    }
                };
            }

            @Override
            public Uploader startPut(String url, Iterable<Header> headers) throws IOException {
                // PUT requests go through the same recording path as POST.
                return startPost(url, headers);
            }
        };
        // Uses the fragment's own client identifier, with the recording requestor in place of real
        // HTTP.
        DbxRequestConfig config = DbxRequestConfig.newBuilder(DataManagementFragment.DBX_CLIENT_IDENTIFIER).withHttpRequestor(recorder).build();

        // The database file exists once the app has used it, as it has by the time a user gets here.
        onDisk(() -> app.getRepository().getTasks());
        // The token is never checked, since no request leaves the recorder.
        fragment.uploadBackupFile(new DbxClientV2(config, "token"));
        // Waits for the upload header and for the temporary backup file to be removed.
        waitFor(() -> !args.isEmpty() && !app.getDatabasePath("do_backup.newsu1do").exists());
        // The target path is /do_ followed by twelve digits and .newsu1do.
        assertTrue(args.get(0), args.get(0).matches(".*\"path\":\\s*\"/do_\\d{12}\\.newsu1do\".*"));
        // The uploaded bytes start with the SQLite file header, so the database copy itself was
        // sent.
        assertEquals("SQLite format 3", new String(body.toByteArray(), 0, 15));
    }

    /**
     * Rethrows any checked exception unchecked, so a Callable can serve as a waitFor condition.
     */
    static boolean call(java.util.concurrent.Callable<Boolean> c) {
        try {
            return c.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
