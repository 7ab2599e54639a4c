/*
 * Robolectric tests of the done-tasks and trash settings screens, together with a swipe test on
 * the done list. Screen helpers such as open, idle, press and findTaskRow come from Screens. The
 * task helper builds each task in the wanted state, and state rereads it from disk. Each test
 * presses row buttons, the option menu and dialog buttons, then waits on the stored task's
 * completion flag, use flag or absence.
 */
package com.jalvitro.doiap.main.settings;

import static com.jalvitro.doiap.main.AppTestSupport.onDisk;
import static com.jalvitro.doiap.main.AppTestSupport.waitFor;
import static com.jalvitro.doiap.main.settings.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.settings.done.DoneTasksFragment;
import com.jalvitro.doiap.main.settings.trash.TrashTasksFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoneTrashTest {
    final DataRepository repo = BaseApp.sharedInstance().getRepository();

    @Test
    public void doneListUncompletesCopiesDeletesAndDeletesAll() throws Exception {
        // Three completed tasks that are still live.
        Task a = task("Done A", true, true), b = task("Done B", true, true), c = task("Done C", true, true);
        SettingActivity act = open(DoneTasksFragment.class);
        taskRow(act, "Done A").findViewById(R.id.btn_done).performClick();
        // The done button on a finished task marks it not complete again.
        waitFor(() -> state(a).getIsComplete() == 0);
        taskRow(act, "Done B").findViewById(R.id.btn_copy).performClick();
        ClipboardManager cm = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Done B", cm.getPrimaryClip().getItemAt(0).getText().toString());
        taskRow(act, "Done B").findViewById(R.id.btn_delete).performClick();
        // Deleting from the done list only sets the use flag to N; the row stays.
        waitFor(() -> "N".equals(state(b).getUseYn()));
        act.findViewById(R.id.option_menu).performClick();
        idle();
        // The option menu's delete-all asks twice.
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "N".equals(state(c).getUseYn()));
        // A, uncompleted earlier, is left live by delete-all.
        assertEquals("Y", state(a).getUseYn());
    }

    @Test
    public void trashRestoresDeletesForeverAndEmpties() throws Exception {
        Task a = task("Trash A", false, false), b = task("Trash B", false, false), c = task("Trash C", false, false);
        Task old = task("Trash old", false, false);
        // Modified date 31 days back, counted in seconds.
        old.setModifiedDate((int) (System.currentTimeMillis() / 1000) - 31 * 86400);
        onDisk(() -> BaseApp.sharedInstance().getDatabase().taskDao().update(old));
        SettingActivity act = open(TrashTasksFragment.class);
        // A removed task that old is left out of the trash list.
        assertNull(findTaskRow(act, "Trash old"));
        taskRow(act, "Trash A").findViewById(R.id.btn_restore).performClick();
        idle();
        // Restoring asks once.
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "Y".equals(state(a).getUseYn()));
        taskRow(act, "Trash B").findViewById(R.id.btn_delete).performClick();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        // Deleting forever asks twice and removes the row, so rereading gives null.
        waitFor(() -> state(b) == null);
        act.findViewById(R.id.option_menu).performClick();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> state(c) == null);
        // The restored task survives emptying the trash.
        assertEquals("Y", state(a).getUseYn());
    }

    @Test
    public void swipeOpensTheRowMenu() throws Exception {
        task("Swipe me", true, true);
        SettingActivity act = open(DoneTasksFragment.class);
        View row = taskRow(act, "Swipe me");
        androidx.recyclerview.widget.RecyclerView rv = act.findViewById(R.id.recycler_settings);
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 2000, android.graphics.Bitmap.Config.ARGB_8888));
        // The drag starts at x 700, on the vertical middle of the row.
        float y = row.getTop() + row.getHeight() / 2f, x = 700;
        long t0 = android.os.SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            // Each of twenty steps moves 30 px left at 16 ms intervals, 600 px in all, matching
            // the release point.
            rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0 + i * 16, android.view.MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
            rv.draw(canvas); // ItemTouchHelper moves the row while the list draws
            idle();
        }
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0 + 400, android.view.MotionEvent.ACTION_UP, x - 600, y, 0));
        rv.draw(canvas);
        idle();
        // After the swipe the row's right-side menu is shown.
        assertEquals(View.VISIBLE, row.findViewById(R.id.container_right_menu).getVisibility());
    }

    /**
     * Completion is set before removal, on a copy reread from disk; the task is returned as
     * stored.
     */
    Task task(String text, boolean live, boolean done) throws Exception {
        Task t = new Task();
        t.setItemID(repo.makeItemID());
        t.setItemText(text);
        t.setGroupID("defaultGroupID");
        onDisk(() -> repo.addTask(t));
        if (done) onDisk(() -> repo.setCompleteTask(repo.getTask(t.getItemID())));
        if (!live) onDisk(() -> repo.removeTask(t.getItemID()));
        return state(t);
    }

    /**
     * Rereads the task from disk, giving null once its row is deleted; checked exceptions are
     * wrapped for use inside lambdas.
     */
    Task state(Task t) {
        try {
            return onDisk(() -> repo.getTask(t.getItemID()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Rows bind in the background, so this waits until the row with the text appears.
     */
    static View taskRow(SettingActivity a, String text) throws Exception {
        waitFor(() -> findTaskRow(a, text) != null);
        return findTaskRow(a, text);
    }
}
