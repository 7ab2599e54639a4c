/*
 * Checks the task-settings screens through the Screens helpers: rows are clicked by string
 * resource, list dialogs answered with pickItem and confirmations with press, and results read
 * back from preferences or the database. Tasks are written through the repository with onDisk, and
 * state re-reads a task's stored copy, so assertions see what was saved rather than the object in
 * hand. Work that finishes in the background is awaited with waitFor.
 */
package com.jalvitro.doiap.main.settings;

import static com.jalvitro.doiap.main.AppTestSupport.onDisk;
import static com.jalvitro.doiap.main.AppTestSupport.waitFor;
import static com.jalvitro.doiap.main.settings.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.ToDoActivity;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Color;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.settings.task.TaskManagementFragment;
import com.jalvitro.doiap.main.settings.task.autodelete.AutoDeleteFragment;
import com.jalvitro.doiap.main.settings.task.color.ColorOrderFragment;
import com.jalvitro.doiap.main.settings.task.dateformat.DateFormatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskSettingsTest {
    final PreferencesManager pref = PreferencesManager.sharedInstance();
    final DataRepository repo = BaseApp.sharedInstance().getRepository();

    @Test
    public void dialogsAndSwitchesStoreTheirPrefs() {
        SettingActivity a = open(TaskManagementFragment.class);
        click(a, R.string.text_task_long_press);
        pickItem(1);
        assertEquals(1, pref.getInt("longPressFunc"));
        click(a, R.string.text_start_day_of_calendar);
        pickItem(1);
        assertEquals(1, pref.getInt("calendarStartWeekday"));
        // Positions and stored values need not match: position 2 of the default-date dialog must
        // store 3, while the other dialogs here store the position picked.
        click(a, R.string.text_default_date);
        pickItem(2);
        assertEquals(3, pref.getInt("defaultDateSet"));
        click(a, R.string.text_color_label_type);
        pickItem(1);
        assertEquals(1, pref.getInt("isBigColor"));
        click(a, R.string.text_done_task_dimmed);
        pickItem(2);
        assertEquals(2, pref.getInt("typeCompletedTaskDimmed"));
        // Switch values are read before clicking so each check is a flip, 0 to 1 or 1 to 0,
        // whatever the starting state.
        int bottom = pref.getInt("insertToBottom"), moveDone = pref.getInt("moveToBottom"), ask = pref.getInt("reoccurEditOnlyThis");
        row(a, R.string.text_task_add_to_bottom).findViewById(R.id.view_switch).performClick();
        row(a, R.string.text_done_task_move_to_bottom).findViewById(R.id.view_switch).performClick();
        row(a, R.string.text_repeat_ask_edit_mode).findViewById(R.id.view_switch).performClick();
        assertEquals(1 - bottom, pref.getInt("insertToBottom"));
        assertEquals(1 - moveDone, pref.getInt("moveToBottom"));
        assertEquals(1 - ask, pref.getInt("reoccurEditOnlyThis"));
    }

    @Test
    public void hideDoneSwitchHidesDoneTasksOnMainList() throws Exception {
        Task t = task("Paid rent", true);
        SettingActivity a = open(TaskManagementFragment.class);
        row(a, R.string.text_done_task_hide).findViewById(R.id.view_switch).performClick();
        assertEquals(1, pref.getInt("hideCompletedTaskOnList"));
        Activity main = Robolectric.buildActivity(ToDoActivity.class).setup().get();
        // The guide text showing on the main list is awaited as a sign the list has loaded before
        // the done task's text is checked for absence.
        waitFor(() -> text(main.getWindow().getDecorView(), "Swipe left for more options") != null);
        assertNull(text(main.getWindow().getDecorView(), t.getItemText()));
    }

    @Test
    public void dateFormatIsStored() {
        SettingActivity a = open(DateFormatFragment.class);
        list(a).getChildAt(2).performClick(); // second format, after the section header
        // Lets the click's posted work finish so the preference is written before it is read.
        idle();
        assertEquals(1, pref.getInt("dateDisplayType"));
    }

    @Test
    public void autoDeleteTrashesDoneTasksOlderThanTheChosenTime() throws Exception {
        SettingActivity a = open(AutoDeleteFragment.class);
        list(a).getChildAt(2).performClick(); // "after 3 hours"
        assertEquals(2, pref.getInt("isCompleteAutoDel"));
        Task old = task("Old done", true), fresh = task("Fresh done", true);
        // Pushes the old task's completion time back by 4 * 3600 so it falls past the three-hour
        // setting, while the fresh task keeps its time and must stay.
        old.setCompletedDate(old.getCompletedDate() - 4 * 3600);
        onDisk(() -> BaseApp.sharedInstance().getDatabase().taskDao().update(old));
        ActivityController<ToDoActivity> main = Robolectric.buildActivity(ToDoActivity.class).setup();
        // The clean-up is expected once the main screen is paused and stopped; the old task is
        // then awaited until its use flag turns N.
        main.pause().stop();
        waitFor(() -> "N".equals(state(old).getUseYn()));
        assertEquals("Y", state(fresh).getUseYn());
    }

    @Test
    public void colourTagOrderFollowsDrag() throws Exception {
        SettingActivity a = open(ColorOrderFragment.class);
        // Colours are captured before the drag so the first two are known by value, since their
        // positions change with the move.
        List<Color> before = onDisk(() -> BaseApp.sharedInstance().getDatabase().colorDao().getColorList());
        waitFor(() -> list(a).getAdapter().getItemCount() > 2);
        ((SettingAdapter) list(a).getAdapter()).onItemMove(1, 2); // the first two colours, below the guide text
        int first = before.get(0).getColor(), second = before.get(1).getColor();
        // After the move the second colour's stored sort must end up lower than the first's; the
        // write happens later, so it is awaited.
        waitFor(() -> sortOf(second) < sortOf(first));
    }

    @Test
    public void resetAddButtonClearsItsSavedPlace() {
        // A saved place is planted first so the reset has something to clear; after the positive
        // button the key must read back as null.
        pref.put("addBtn_Portrait_point", "10,20");
        SettingActivity a = open(TaskManagementFragment.class);
        click(a, R.string.text_reset_add_task_button);
        press(DialogInterface.BUTTON_POSITIVE);
        assertNull(pref.getString("addBtn_Portrait_point"));
    }

    @Test
    public void deleteAllAndDoneTasksNeedTwoConfirmations() throws Exception {
        Task open = task("Open one", false), done = task("Done one", true);
        SettingActivity a = open(TaskManagementFragment.class);
        click(a, R.string.text_delete_all_done_task);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Y", state(done).getUseYn()); // only the first confirmation so far
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "N".equals(state(done).getUseYn()));
        // Deleting the done tasks must leave the open task untouched.
        assertEquals("Y", state(open).getUseYn());
        // Deleting every task also takes two positive presses before the open task is marked N.
        click(a, R.string.text_delete_all_task);
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "N".equals(state(open).getUseYn()));
    }

    /**
     * Reads the colour list on the disk thread and returns the sort of the entry with this colour
     * value; exceptions are rethrown unchecked so it can run inside waitFor lambdas, and a missing
     * colour fails through get().
     */
    int sortOf(int color) {
        try {
            return onDisk(() -> BaseApp.sharedInstance().getDatabase().colorDao().getColorList()).stream()
                .filter(c -> c.getColor() == color).findFirst().get().getColorSort();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Adds a task to the default group, completes it if asked, and returns the stored copy, so a
     * done task comes back with the completion date the repository set.
     */
    Task task(String text, boolean done) throws Exception {
        Task t = new Task();
        t.setItemID(repo.makeItemID());
        t.setItemText(text);
        t.setGroupID("defaultGroupID");
        onDisk(() -> repo.addTask(t));
        // setCompleteTask receives the task read back from the repository, not t, so it works on
        // what addTask actually saved.
        if (done) onDisk(() -> repo.setCompleteTask(repo.getTask(t.getItemID())));
        return state(t);
    }

    /**
     * Reads the current stored copy of the task by its item id, wrapping any exception unchecked
     * so it can be called inside lambdas.
     */
    Task state(Task t) {
        try {
            return onDisk(() -> repo.getTask(t.getItemID()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
