/*
 * Drives the group settings screens and the main screen's group picker through Robolectric,
 * checking each action against what the repository stores. Tests open screens with the shared
 * Screens helpers, act on rows by their label text, and then poll with waitFor, because repository
 * reads and writes go through onDisk rather than the test thread. The helpers at the bottom create
 * groups straight in the repository and read them back by name. position and find walk the live
 * view tree so a test can reach a row by its text, and RepeatTest reuses both.
 */
package com.jalvitro.doiap.main.settings;

import static com.jalvitro.doiap.main.AppTestSupport.onDisk;
import static com.jalvitro.doiap.main.AppTestSupport.waitFor;
import static com.jalvitro.doiap.main.settings.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.ToDoActivity;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.settings.group.management.GroupManagementFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupSettingsTest {
    /**
     * One repository serves the whole class; reads and writes below go through onDisk, while
     * makeItemID is called directly.
     */
    final DataRepository repo = BaseApp.sharedInstance().getRepository();

    @Test
    public void switchesStoreGroupDisplayPrefs() {
        SettingActivity a = open(GroupManagementFragment.class);
        PreferencesManager pref = PreferencesManager.sharedInstance();
        // The stored value is read before the click, so the check works whichever way the switch
        // starts.
        int before = pref.getInt("groupShowNumber");
        row(a, R.string.text_show_count_in_group).findViewById(R.id.view_switch).performClick();
        // The check assumes the preference is 0 or 1, so 1 - before is the flipped value: a
        // starting 0 must become 1 and a starting 1 must become 0.
        assertEquals(1 - before, pref.getInt("groupShowNumber"));
        int today = pref.getInt("groupShowTodayGroup");
        row(a, R.string.group_today_name).findViewById(R.id.view_switch).performClick();
        assertEquals(1 - today, pref.getInt("groupShowTodayGroup"));
    }

    @Test
    public void addedGroupAppearsOnMainScreen() throws Exception {
        // Starts from the management list and moves on to the screen behind the add row, found by
        // its label text.
        SettingActivity edit = next(open(GroupManagementFragment.class), BaseApp.sharedInstance().getString(R.string.text_group_add_plus));
        typeName(edit, "Errands");
        click(edit, R.string.text_add);
        // The insert finishes off the test thread, so the test polls the repository for the new
        // name before checking that the edit screen closed.
        waitFor(() -> group("Errands") != null);
        assertTrue(edit.isFinishing());
        // The main screen is built after the insert, so its group list must include the stored
        // group once it loads.
        ToDoActivity main = Robolectric.buildActivity(ToDoActivity.class).setup().get();
        waitFor(() -> main.groupListAdapter.getGroupList() != null && main.groupListAdapter.getGroupList().stream().anyMatch(x -> "Errands".equals(x.getGroupName()))); // a group tab
    }

    @Test
    public void blankNameAsksForAName() {
        SettingActivity edit = next(open(GroupManagementFragment.class), BaseApp.sharedInstance().getString(R.string.text_group_add_plus));
        // A name of only spaces is refused just like an empty one: a toast asks for a name and the
        // screen stays open.
        typeName(edit, "  ");
        click(edit, R.string.text_add);
        assertEquals(edit.getString(R.string.text_group_name_enter), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void editRenamesMovesTasksAndDeletes() throws Exception {
        // Sets up a group holding one task, so the move step later has something to carry.
        Group g = newGroup("Work");
        Task t = new Task();
        t.setItemID(repo.makeItemID());
        t.setItemText("Report");
        t.setGroupID(g.getGroupID());
        onDisk(() -> repo.addTask(t));

        SettingActivity edit = openGroup("Work");
        typeName(edit, "Office");
        click(edit, R.string.text_save);
        // The rename is confirmed by polling for the new name, and the later steps reach the
        // screen through that new row label.
        waitFor(() -> group("Office") != null);

        // Opens the edit screen again, now through the row that carries the new name.
        edit = openGroup("Office");
        click(edit, R.string.text_group_move_all_task);
        // The move offers a list dialog, so the test waits until it is showing and its list view
        // exists before picking.
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().getListView() != null);
        pickItem(1); // the first group other than this one: the default group
        // The task is reloaded by item ID on each poll; its group ID must become the default
        // group's ID.
        waitFor(() -> "defaultGroupID".equals(task(t).getGroupID()));

        click(edit, R.string.text_group_delete);
        // Deleting asks for confirmation; the positive button confirms, and the group then
        // disappears from the repository.
        press(android.content.DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> group("Office") == null);
    }

    @Test
    public void defaultGroupHasNoDeleteAndUnsavedChangesAsk() {
        // The default group's row label is its name followed by the same name in parentheses: a
        // name N gives the label "N (N)".
        SettingActivity edit = next(open(GroupManagementFragment.class), BaseApp.sharedInstance().getString(R.string.group_default_name) + " (" + BaseApp.sharedInstance().getString(R.string.group_default_name) + ")");
        // The default group's edit list has no delete row at all.
        assertNull(text(list(edit), edit.getString(R.string.text_group_delete)));
        typeName(edit, "Inbox");
        // Going back with an unsaved name change must raise a dialog instead of leaving at once.
        edit.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertNotNull(dialog());
        pickItem(1); // exit without saving
        assertTrue(edit.isFinishing());
    }

    @Test
    public void dragReordersGroups() throws Exception {
        Group a = newGroup("Alpha"), b = newGroup("Beta");
        SettingActivity act = open(GroupManagementFragment.class);
        waitFor(() -> text(list(act), "Alpha") != null); // the group list loads on the disk thread
        // This is the adapter position of Alpha's row, which need not match the insert order.
        int from = position(act, "Alpha");
        ((SettingAdapter) list(act).getAdapter()).onItemMove(from, from + 1);
        // Moving Alpha one row down must leave its stored seq above Beta's; the reorder is written
        // off the test thread, so the test polls.
        waitFor(() -> group("Alpha").getSeq() > group("Beta").getSeq());
    }

    @Test
    public void dragAcrossTwoRowsStoresTheShownOrder() throws Exception {
        String[] shown = {newGroup("Alpha").getGroupName(), newGroup("Beta").getGroupName(), newGroup("Gamma").getGroupName()};
        SettingActivity act = open(GroupManagementFragment.class);
        waitFor(() -> text(list(act), "Gamma") != null);
        // Sorts the names by on-screen position, so shown[0] is the topmost of the three rows.
        java.util.Arrays.sort(shown, java.util.Comparator.comparingInt(name -> position(act, name)));
        // Snapshots the seq values in shown order before the move.
        double[] seq = {group(shown[0]).getSeq(), group(shown[1]).getSeq(), group(shown[2]).getSeq()};
        int from = position(act, shown[0]);
        ((SettingAdapter) list(act).getAdapter()).onItemMove(from, from + 2);
        // Dragging the top row two rows down gives the order shown[1], shown[2], shown[0], and
        // each row must take the seq of the slot it now fills: with seqs {a, b, c}, shown[1] gets
        // a, shown[2] gets b and shown[0] gets c.
        waitFor(() -> group(shown[1]).getSeq() == seq[0] && group(shown[2]).getSeq() == seq[1] && group(shown[0]).getSeq() == seq[2]);
    }

    @Test
    public void leavingRightAfterTheShowGroupsSwitchDoesNotCrash() {
        SettingActivity a = open(GroupManagementFragment.class);
        // Flips the show-groups switch and removes the fragment at once, before any work the
        // switch posted has run.
        row(a, R.string.text_show_group).findViewById(R.id.view_switch).performClick();
        a.getSupportFragmentManager().beginTransaction().remove(a.getSupportFragmentManager().findFragmentById(R.id.container_fragment)).commitNow();
        // Runs the main looper 300 ms past the removal; there is no assertion, so the test passes
        // as long as nothing throws while that later work runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    @Test
    public void groupPickerPicksAddsAndOpensSettings() throws Exception {
        Group g = newGroup("Garden");
        ToDoActivity main = Robolectric.buildActivity(ToDoActivity.class).setup().get();
        // Waits until the main screen has loaded the new group by ID before the popup is opened.
        waitFor(() -> main.groupListAdapter.getGroupList() != null && main.groupListAdapter.getGroupList().stream().anyMatch(x -> x.getGroupID().equals(g.getGroupID())));
        android.app.Activity popup = popup(main);
        waitFor(() -> text(list(popup), "Garden") != null);
        click(popup, "Garden");
        assertTrue(popup.isFinishing());
        // Robolectric does not route the popup's result to main by itself, so it is handed over
        // here with the intent main started; popup() only peeked that intent, so it is still
        // queued.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        idle();
        // The result must make the picked group the main screen's selected group.
        assertEquals(g.getGroupID(), main.groupListAdapter.selectedGroup.getGroupID());

        // A new popup is built for each button, from a fresh tap on the main screen.
        android.app.Activity add = popup(main);
        click(add, R.string.text_group_add_plus);
        // The add row must start an activity whose targetFragment extra names the group edit
        // fragment; the started intent is inspected, not run.
        assertEquals(com.jalvitro.doiap.main.settings.group.edit.GroupEditFragment.class.getName(), shadowOf(add).getNextStartedActivity().getStringExtra("targetFragment"));
        android.app.Activity settings = popup(main);
        click(settings, R.string.text_group_settings);
        assertEquals(GroupManagementFragment.class.getName(), shadowOf(settings).getNextStartedActivity().getStringExtra("targetFragment"));
    }

    /** Taps the main screen's group button and starts the popup it asks for. */
    static android.app.Activity popup(ToDoActivity main) {
        main.findViewById(R.id.btn_group).performClick();
        idle();
        // Peeks rather than takes the started intent, leaving it queued on main so a caller can
        // still fetch it with getNextStartedActivity to deliver a result.
        android.content.Intent intent = shadowOf(main).peekNextStartedActivity();
        // The popup is built from that intent so it sees the same extras main sent.
        android.app.Activity popup = Robolectric.buildActivity(com.jalvitro.doiap.main.settings.PopupHostActivity.class, intent).setup().get();
        idle();
        return popup;
    }

    /**
     * Returns the adapter position of the first attached row whose subtree shows the text; only
     * rows currently laid out as children are searched, and a missing row fails the test with an
     * AssertionError.
     */
    static int position(Activity a, String name) {
        androidx.recyclerview.widget.RecyclerView rv = list(a);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv.getChildAt(i), name) != null) return rv.getChildAdapterPosition(rv.getChildAt(i));
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Reaches a group's edit screen through its row in the management list, matched by the group
     * name.
     */
    SettingActivity openGroup(String name) {
        return next(open(GroupManagementFragment.class), name);
    }

    /**
     * Types into the first EditText found in the settings list, then idles the main looper so work
     * the text change posted runs before the test goes on.
     */
    static void typeName(Activity a, String name) {
        EditText et = (EditText) find(list(a), EditText.class);
        et.setText(name);
        idle();
    }

    /**
     * Depth-first, parent before children; returns the first view of the given type, the view
     * itself included, or null when the tree holds none.
     */
    static android.view.View find(android.view.View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Adds a group with a fresh ID and returns the stored row read back by name rather than the
     * object built here; with duplicate names the first stored match comes back.
     */
    Group newGroup(String name) throws Exception {
        Group g = new Group();
        g.setGroupID(repo.makeItemID());
        g.setGroupName(name);
        onDisk(() -> { repo.addGroup(g); return null; });
        return group(name);
    }

    /**
     * Looks a group up by name through onDisk, or null when none matches; the checked exception is
     * rethrown unchecked so this can sit inside waitFor lambdas.
     */
    Group group(String name) {
        try {
            return onDisk(() -> repo.getGroups().stream().filter(g -> name.equals(g.getGroupName())).findFirst().orElse(null));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reloads the stored task by item ID, so polls see its current group rather than the object
     * the test built.
     */
    Task task(Task t) {
        try {
            return onDisk(() -> repo.getTask(t.getItemID()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
