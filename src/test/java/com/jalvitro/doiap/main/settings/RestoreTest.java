/*
 * Builds a backup by copying the app's own database file, then sends it in as a file opened from
 * another app and checks each restore choice by the tasks and groups left afterward. openFile
 * follows the launcher's hand-off to the main screen. restore builds the main screen with that
 * intent, picks a row in its choice dialog, and waits for the restore's working file to disappear.
 * State is compared as sorted "text@group" strings and sorted group names, so row order plays no
 * part.
 */
package com.jalvitro.doiap.main.settings;

import static com.jalvitro.doiap.main.AppTestSupport.onDisk;
import static com.jalvitro.doiap.main.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.jalvitro.doiap.main.SplashScreenActivity;
import com.jalvitro.doiap.main.ToDoActivity;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A backup file opened from another app, through the launcher, to the main screen's restore choices. */
@RunWith(RobolectricTestRunner.class)
public class RestoreTest {

    private final BaseApp app = BaseApp.sharedInstance();
    private final DataRepository repository = app.getRepository();
    private File backup;

    /** Backup holding group Work with task Milk, and task Bread in the default group. */
    @Before
    public void makeBackup() throws Exception {
        Group work = new Group();
        work.setGroupID("work");
        work.setGroupName("Work");
        onDisk(() -> repository.addGroup(work));
        addTask("Milk", "work");
        addTask("Bread", "defaultGroupID");
        onDisk(() -> {
            // A full WAL checkpoint writes pending pages into the main database file, so the file
            // copied next holds the rows just added.
            app.getDatabase().getOpenHelper().getWritableDatabase().query("PRAGMA wal_checkpoint(FULL)").close();
            return null;
        });
        // The backup uses the same extension as the database file; the last test shows that a .txt
        // copy does not lead to a restore.
        backup = new File(app.getExternalCacheDir(), "backup.newsu1do");
        Files.copy(app.getDatabasePath("do.newsu1do").toPath(), backup.toPath());
    }

    private void addTask(String text, String groupID) throws Exception {
        Task task = new Task();
        task.setItemID(repository.makeItemID());
        task.setItemText(text);
        task.setGroupID(groupID);
        onDisk(() -> repository.addTask(task));
    }

    private List<String> tasks() throws Exception {
        List<String> out = new ArrayList<>();
        // Pairs each task with its group's name, or "?" when its group ID matches no group, e.g.
        // "Milk@Work".
        for (Task t : onDisk(repository::getTasks)) {
            Group g = onDisk(() -> repository.getGroup(t.getGroupID()));
            out.add(t.getItemText() + "@" + (g == null ? "?" : g.getGroupName()));
        }
        // Sorted so comparisons ignore the repository's row order.
        Collections.sort(out);
        return out;
    }

    private List<String> groups() throws Exception {
        List<String> out = new ArrayList<>();
        for (Group g : onDisk(repository::getGroups)) out.add(g.getGroupName());
        Collections.sort(out);
        return out;
    }

    /** Opens the file with the launcher as a file manager would; returns the intent it hands the main screen. */
    private Intent openFile(File file) throws Exception {
        // Sends the view intent with a file URI straight to the splash activity and waits until it
        // starts its next activity.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)).setClass(app, SplashScreenActivity.class);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, view).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The launcher must forward to the main screen; the returned intent is what the main
        // screen is built with.
        assertEquals(ToDoActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Picks a restore choice on the main screen and waits until the restore has run. */
    private void restore(Intent intent, int choice) throws Exception {
        // The hand-off must carry the restore action.
        assertEquals("com.jalvitro.do.data.restore", intent.getAction());
        Robolectric.buildActivity(ToDoActivity.class, intent).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // choice is the row index in the dialog's list; the tests use 0, 1 and 2 for overwrite,
        // append and duplicate.
        shadowOf(dialog.getListView()).performItemClick(choice);
        // Waits until no do_backup.newsu1do file is left, then makes one more disk call before the
        // checks.
        waitFor(() -> !app.getDatabasePath("do_backup.newsu1do").exists());
        onDisk(() -> null);
    }

    @Test
    public void overwriteReplacesDataWithTheBackup() throws Exception {
        onDisk(() -> {
            // Starts from empty and adds Eggs, which the backup lacks, so each choice shows what
            // it does with existing rows.
            repository.deleteAllTaskAndGroup();
            return null;
        });
        addTask("Eggs", "defaultGroupID");
        restore(openFile(backup), 0);
        // Overwrite leaves exactly the backup: Eggs is gone, Bread is in the default group and
        // Milk is in Work.
        assertEquals(List.of("Bread@" + defaultName(), "Milk@Work"), tasks());
        assertEquals(List.of(defaultName(), "Work").stream().sorted().toList(), groups());
    }

    @Test
    public void appendAddsBackupRowsAndDuplicateAddsCopies() throws Exception {
        onDisk(() -> {
            repository.deleteAllTaskAndGroup();
            return null;
        });
        addTask("Eggs", "defaultGroupID");
        // A second copy of the backup feeds the second restore.
        File again = new File(app.getExternalCacheDir(), "again.newsu1do");
        Files.copy(backup.toPath(), again.toPath());

        restore(openFile(backup), 1);
        // Append keeps Eggs and adds Bread and Milk.
        assertEquals(List.of("Bread@" + defaultName(), "Eggs@" + defaultName(), "Milk@Work"), tasks());

        restore(openFile(again), 2);
        // Duplicate adds the backup's rows again as copies, giving two Bread, two Milk and a
        // second Work group while the default group stays single.
        assertEquals(List.of("Bread@" + defaultName(), "Bread@" + defaultName(), "Eggs@" + defaultName(), "Milk@Work", "Milk@Work"), tasks());
        assertEquals(List.of("Work", "Work", defaultName()).stream().sorted().toList(), groups());
    }

    @Test
    public void corruptFileOrWrongExtensionChangesNothing() throws Exception {
        List<String> before = tasks();
        File corrupt = new File(app.getExternalCacheDir(), "broken.newsu1do");
        // 1,360 characters of plain text: a file with the right extension that is not a database.
        Files.writeString(corrupt.toPath(), "not a database, just some text that is long enough to fill a header ".repeat(20));
        Intent intent = openFile(corrupt);
        Robolectric.buildActivity(ToDoActivity.class, intent).setup();
        // Picks the first choice on the broken file.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        // A failed restore leaves no change to wait for, so the test sleeps and then makes a disk
        // call, twice, before comparing.
        Thread.sleep(500);
        onDisk(() -> null);
        Thread.sleep(500);
        onDisk(() -> null);
        assertEquals(before, tasks());

        File renamed = new File(app.getExternalCacheDir(), "backup.txt");
        Files.copy(backup.toPath(), renamed.toPath());
        // With a .txt extension the launcher's hand-off does not carry the restore action.
        assertNotEquals("com.jalvitro.do.data.restore", openFile(renamed).getAction());
    }

    private String defaultName() throws Exception {
        // The default group's name is read from the repository rather than written into the
        // expectations.
        return onDisk(() -> repository.getGroup("defaultGroupID")).getGroupName();
    }
}
