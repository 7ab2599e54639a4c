/*
 * Exercises the main task screen through its real views: typed input, editor actions, clicks,
 * swipe-menu buttons, drags and group tabs. Each result is checked on screen and in the database.
 * Database reads go through onDisk, so they queue behind the app's own disk writes, and waitFor
 * idles the main looper while the app's threads catch up. Most tests open the screen with open(),
 * add a task by typing it, then call leave() so the input's delayed reset has finished before rows
 * are touched. row() lays the list out again each time, so rows bound since the last layout pass
 * can be found.
 */
package com.jalvitro.doiap.main;

import static com.jalvitro.doiap.main.AppTestSupport.onDisk;
import static com.jalvitro.doiap.main.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.settings.SettingActivity;
import com.jalvitro.doiap.main.settings.repeat.edit.RepeatEditFragment;
import com.jalvitro.doiap.main.tasks.TasksAdapter.TaskViewHolder;
import com.jalvitro.doiap.main.tasks.todolist.SwipeDragCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Waits for a current group and at least one row. On a fresh install the guide tasks give that
     * row, so tests start from a populated list.
     */
    private ToDoActivity open() throws Exception {
        ToDoActivity a = Robolectric.buildActivity(ToDoActivity.class).setup().get();
        waitFor(() -> a.currentGroup != null && a.tasksListAdapter.getItemCount() > 0);
        return a;
    }

    /**
     * Returns the first stored task whose text matches exactly, or null when there is none. Tests
     * use null to prove that an edited or replaced text is gone.
     */
    private static Task stored(String text) throws Exception {
        for (Task t : onDisk(() -> BaseApp.sharedInstance().getRepository().getTasks(true))) {
            if (text.equals(t.getItemText())) return t;
        }
        return null;
    }

    /**
     * Typing plus IME_ACTION_DONE follows the keyboard's done-key path; waitFor then holds until a
     * row with that text is shown.
     */
    private static void add(ToDoActivity a, String text) throws Exception {
        a.binding.etInputTask.requestFocus();
        a.binding.etInputTask.setText(text);
        a.binding.etInputTask.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> row(a, text) != null);
    }

    /** Leaves the input as the user does: focus goes, and the input's reset (300 ms later) has run. */
    private static void leave(ToDoActivity a) {
        // Clearing focus starts the 300 ms reset, and idling 400 ms of clock time runs it with 100
        // ms to spare.
        a.binding.etInputTask.clearFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The shown row whose text is the given one (the list is laid out again first). */
    private static TaskViewHolder row(ToDoActivity a, String text) {
        RecyclerView list = a.binding.listTask;
        // Measures and lays the list out again at its current bounds, so rows bound since the last
        // pass become children to scan.
        list.measure(list.getWidth() | 0x40000000, 0);
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        for (int i = 0; i < list.getChildCount(); i++) {
            TaskViewHolder h = (TaskViewHolder) list.getChildViewHolder(list.getChildAt(i));
            // The shown text is trimmed before comparing, so callers pass trimmed text too, as
            // with the guide task.
            if (text.equals(h.binding.tvContent.getText().toString().trim())) return h;
        }
        return null;
    }

    private static List<String> rows(ToDoActivity a) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's list rather than the views, so order and membership include rows not
        // laid out on screen.
        for (Task t : a.tasksListAdapter.taskList) out.add(t.getItemText().trim());
        return out;
    }

    @Test
    public void launcherLeadsToMainScreenWithDefaultGroupAndGuideTasks() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ToDoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ToDoActivity a = Robolectric.buildActivity(ToDoActivity.class, next).setup().get();
        // A fresh install shows exactly three guide tasks in the default group.
        waitFor(() -> a.tasksListAdapter.getItemCount() == 3);
        assertTrue(a.groupListAdapter.getGroupList().stream().anyMatch(g -> "defaultGroupID".equals(g.getGroupID())));
        assertNotNull(row(a, a.getString(R.string.guide_done_task).trim()));
        assertEquals(3, a.binding.listTask.getChildCount());
        // Counted on the disk thread; the first start seeds 16 colours.
        assertEquals(16, (int) onDisk(() -> BaseApp.sharedInstance().getDatabase().colorDao().getColorList().size()));
    }

    @Test
    public void addTaskStoresNewRowInCurrentGroupAndBlankAddsNothing() throws Exception {
        ToDoActivity a = open();
        add(a, "Buy milk");
        Task task = stored("Buy milk");
        assertEquals("defaultGroupID", task.getGroupID());
        // The count is taken after the first add, so the blank submission must leave it unchanged.
        int count = onDisk(() -> BaseApp.sharedInstance().getRepository().getTasks().size());

        a.binding.etInputTask.requestFocus();
        // Only spaces: the input counts as blank, and nothing is stored.
        a.binding.etInputTask.setText("   ");
        a.binding.etInputTask.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A single idle, since there is no new row to wait for.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, (int) onDisk(() -> BaseApp.sharedInstance().getRepository().getTasks().size()));
    }

    @Test
    public void modifyFromSwipeMenuSavesNewTextAndGuideTaskRefuses() throws Exception {
        ToDoActivity a = open();
        add(a, "Call Bob");
        leave(a);
        TaskViewHolder h = row(a, "Call Bob");
        // Opens the left swipe menu as a swipe would, before its modify button is clicked.
        h.showLeftMenuAnimate();
        h.binding.btnModify.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Call Bob", a.binding.etInputTask.getText().toString());
        a.binding.etInputTask.setText("Call Bob at 5");
        a.binding.etInputTask.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> row(a, "Call Bob at 5") != null);
        // The old text no longer exists, so the edit changed the task instead of adding a new one.
        assertNull(stored("Call Bob"));

        // The first row is a guide task. Its modify button is clicked without opening the menu,
        // and the app refuses with a toast.
        Task guide = a.tasksListAdapter.taskList.get(0);
        assertEquals(1, guide.getIsGuide());
        row(a, guide.getItemText().trim()).binding.btnModify.performClick();
        assertEquals(a.getString(R.string.text_guide_modify), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enterKeyOnAnEditedTaskSavesItUnderItsOwnId() throws Exception {
        ToDoActivity a = open();
        add(a, "Feed cat");
        leave(a);
        String id = stored("Feed cat").getItemID();
        TaskViewHolder h = row(a, "Feed cat");
        h.showLeftMenuAnimate();
        h.binding.btnModify.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.binding.etInputTask.setText("Feed cat twice");
        // onKeyPreIme with an Enter key-up takes the input's own key handling, a different path
        // from the editor action. The id kept below shows the task was updated in place.
        a.binding.etInputTask.onKeyPreIme(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> row(a, "Feed cat twice") != null);
        assertEquals(id, stored("Feed cat twice").getItemID());
        assertNull(stored("Feed cat"));
    }

    @Test
    public void longPressOpensEditorWhenSetSo() throws Exception {
        ToDoActivity a = open();
        add(a, "Water plants");
        leave(a);
        // Set after the row is already shown, so the long-press handler must read the preference
        // when it fires.
        com.jalvitro.doiap.main.manager.PreferencesManager.sharedInstance().put("longPressFunc", 1);
        row(a, "Water plants").itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Water plants", a.binding.etInputTask.getText().toString());
        // targetTask is the task the input now edits.
        assertEquals("Water plants", a.targetTask.getItemText());
    }

    @Test
    public void doubleTapCompletesAndSwipeMenuUncompletes() throws Exception {
        ToDoActivity a = open();
        add(a, "Read book");
        leave(a);
        TaskViewHolder h = row(a, "Read book");
        // Two clicks in a row make a double tap. The polls wrap stored() because it throws checked
        // exceptions that a BooleanSupplier cannot.
        h.itemView.performClick();
        h.itemView.performClick();
        waitFor(() -> { try { return stored("Read book").getIsComplete() == 1; } catch (Exception e) { return false; } });

        // Waits until the row is rebound as complete before clicking done, the swipe-menu button
        // that undoes completion.
        waitFor(() -> row(a, "Read book") != null && row(a, "Read book").binding.getTask().getIsComplete() == 1);
        row(a, "Read book").binding.btnDone.performClick();
        waitFor(() -> { try { return stored("Read book").getIsComplete() == 0; } catch (Exception e) { return false; } });
    }

    @Test
    public void completingATaskWithAnAlarmTurnsItOffAndMarksItForSync() throws Exception {
        DataRepository repo = BaseApp.sharedInstance().getRepository();
        Task t = new Task();
        t.setItemID(repo.makeItemID());
        t.setItemText("Dentist");
        t.setGroupID("defaultGroupID");
        t.setIsPush(1);
        // The alarm is one hour ahead, in epoch seconds like the app's other dates.
        t.setPushDate(System.currentTimeMillis() / 1000 + 3600);
        onDisk(() -> repo.addTask(t));
        // The task is reloaded from the database, so setCompleteTask gets the stored row; both
        // calls run on the disk thread.
        onDisk(() -> repo.setCompleteTask(repo.getTask(t.getItemID())));
        assertEquals(0, stored("Dentist").getIsPush());
        // alarmSync 1 marks the turned-off alarm for sync.
        assertEquals(1, stored("Dentist").getAlarmSync());
    }

    @Test
    public void pinCopyAndDeleteFromSwipeMenus() throws Exception {
        ToDoActivity a = open();
        add(a, "Pay rent");
        leave(a);
        // Pinned tasks sort to the top, so the pinned task becomes the first row.
        row(a, "Pay rent").binding.btnPin.performClick();
        waitFor(() -> { try { return stored("Pay rent").getIsTop() == 1; } catch (Exception e) { return false; } });
        waitFor(() -> rows(a).get(0).equals("Pay rent"));

        row(a, "Pay rent").binding.btnCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Pay rent", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.text_copy_to_clipboard_success), ShadowToast.getTextOfLatestToast());

        row(a, "Pay rent").binding.btnDelete.performClick();
        // Delete only marks the task: it stays stored with useYn "N" and leaves the list.
        waitFor(() -> { try { return "N".equals(stored("Pay rent").getUseYn()); } catch (Exception e) { return false; } });
        waitFor(() -> !rows(a).contains("Pay rent"));
    }

    @Test
    public void moveToAnotherGroupThroughDialog() throws Exception {
        Group work = new Group();
        work.setGroupID("work");
        work.setGroupName("Work");
        onDisk(() -> BaseApp.sharedInstance().getRepository().addGroup(work));
        ToDoActivity a = open();
        add(a, "Send report");
        leave(a);
        row(a, "Send report").binding.btnMoveGroup.performClick();
        // The move button opens a list dialog of group names, and the Work entry is found by its
        // text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        int index = -1;
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if ("Work".equals(items.getAdapter().getItem(i).toString())) index = i;
        }
        // The entry must exist and must not be the first in the list.
        assertTrue(index > 0);
        shadowOf(items).performItemClick(index);
        waitFor(() -> { try { return "work".equals(stored("Send report").getGroupID()); } catch (Exception e) { return false; } });
    }

    @Test
    public void repeatOpensRepeatEditorForTheTask() throws Exception {
        ToDoActivity a = open();
        add(a, "Gym");
        leave(a);
        row(a, "Gym").binding.btnRepeat.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries the task's id under repeatTaskID, and the settings screen
        // built from it must show RepeatEditFragment.
        assertEquals(stored("Gym").getItemID(), next.getStringExtra("repeatTaskID"));
        FragmentActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RepeatEditFragment));
    }

    @Test
    public void dragReordersAndRefusedMoveExplains() throws Exception {
        ToDoActivity a = open();
        add(a, "First");
        add(a, "Second");
        leave(a);
        // Adapter positions before the drag; a single onMove goes from Second's position to
        // First's.
        int from = rows(a).indexOf("Second");
        int to = rows(a).indexOf("First");
        SwipeDragCallback drag = new SwipeDragCallback(a.tasksListAdapter);
        RecyclerView list = a.binding.listTask;
        assertTrue(drag.onMove(list, list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to)));
        // reloadData reads the list again from the database, so the positions checked next reflect
        // the stored order.
        a.reloadData();
        waitFor(() -> rows(a).indexOf("Second") == to && rows(a).indexOf("First") == from);
        double first = stored("First").getSeq(), second = stored("Second").getSeq();
        // Stored seq follows the new order. For example, with from 1 and to 2, Second moved down,
        // so its seq must be larger than First's; with from 2 and to 1 it must be smaller.
        assertEquals(from < to, second > first);

        row(a, "First").binding.btnPin.performClick();
        waitFor(() -> rows(a).get(0).equals("First"));
        row(a, "First");
        int unpinned = 0;
        while (a.tasksListAdapter.taskList.get(unpinned).getIsTop() == 1) unpinned++;
        assertFalse(drag.onMove(list, list.findViewHolderForAdapterPosition(unpinned), list.findViewHolderForAdapterPosition(unpinned - 1)));
        assertEquals(a.getString(R.string.err_order_condition), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void groupTabSwitchesTheList() throws Exception {
        Group work = new Group();
        work.setGroupID("work");
        work.setGroupName("Work");
        onDisk(() -> BaseApp.sharedInstance().getRepository().addGroup(work));
        ToDoActivity a = open();
        switchTo(a, "work");
        // The new Work group holds no tasks.
        assertEquals(0, a.tasksListAdapter.getItemCount());
        switchTo(a, "defaultGroupID");
        waitFor(() -> a.tasksListAdapter.getItemCount() == 3);
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp-land")
    public void sideListSwitchesTheListOnTablet() throws Exception {
        ToDoActivity a = open();
        assertEquals(RecyclerView.VERTICAL,
                ((androidx.recyclerview.widget.LinearLayoutManager) a.binding.listGroup.getLayoutManager()).getOrientation());
        // The GROUP_ID_DONE entry shows an empty list in this fresh database.
        switchTo(a, "GROUP_ID_DONE");
        waitFor(() -> a.tasksListAdapter.getItemCount() == 0);
        switchTo(a, "defaultGroupID");
        waitFor(() -> a.tasksListAdapter.getItemCount() == 3);
    }

    /**
     * Finds the group's adapter index and scrolls the tabs to it. It then lays them out so the
     * holder exists, and clicks it; an unknown id leaves index at −1, and the lookup then fails.
     */
    private static void switchTo(ToDoActivity a, String groupID) throws Exception {
        RecyclerView tabs = a.binding.listGroup;
        List<Group> groups = a.groupListAdapter.getGroupList();
        int index = -1;
        for (int i = 0; i < groups.size(); i++) if (groups.get(i).getGroupID().equals(groupID)) index = i;
        tabs.scrollToPosition(index);
        shadowOf(Looper.getMainLooper()).idle();
        tabs.layout(tabs.getLeft(), tabs.getTop(), tabs.getRight(), tabs.getBottom());
        tabs.findViewHolderForAdapterPosition(index).itemView.performClick();
        waitFor(() -> groupID.equals(a.currentGroup.getGroupID()));
        shadowOf(Looper.getMainLooper()).idle();
        // Waits until the adapter holds no default-group task, unless the default group was the
        // one chosen, so the old list has been replaced.
        waitFor(() -> a.tasksListAdapter.taskList.stream().allMatch(t -> "defaultGroupID".equals(groupID) || !t.getGroupID().equals("defaultGroupID")));
    }

    @Test
    public void secondBackWithinTwoSecondsExits() throws Exception {
        ToDoActivity a = open();
        a.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(a.getString(R.string.text_back_key_alert), ShadowToast.getTextOfLatestToast());
        // Moves the first press 2.5 seconds into the past, outside the two-second window, so the
        // next press counts as a new first press and only the third one exits.
        a.backKeyPressedTime -= 2500;
        a.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(a.isFinishing());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }
}
