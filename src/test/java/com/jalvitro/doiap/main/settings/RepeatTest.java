/*
 * Exercises the repeating-task settings: adding repeats of each kind through the edit screen,
 * editing and deleting one, reordering the list by drag, and the repository's daily generation of
 * tasks from repeats. Edit screens are reached from the repeat list's option menu and built from
 * the intent it starts. Results are checked by reading repeats by text and tasks by item ID
 * through onDisk, polling with waitFor where the write happens off the test thread. A task
 * generated from a repeat carries the repeat's item ID, which is how every task lookup here finds
 * it.
 */
package com.jalvitro.doiap.main.settings;

import static com.jalvitro.doiap.main.AppTestSupport.onDisk;
import static com.jalvitro.doiap.main.AppTestSupport.waitFor;
import static com.jalvitro.doiap.main.settings.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.settings.repeat.list.RepeatListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RepeatTest {
    final DataRepository repo = BaseApp.sharedInstance().getRepository();

    /**
     * Shortcut for tests that need only the activity, not control of its lifecycle.
     */
    SettingActivity addScreen() throws Exception {
        return addScreenController().get();
    }

    ActivityController<SettingActivity> addScreenController() throws Exception {
        SettingActivity list = open(RepeatListFragment.class);
        // The list's option menu starts the add screen; the test builds that activity itself from
        // the started intent.
        list.findViewById(R.id.option_menu).performClick();
        idle();
        ActivityController<SettingActivity> c = controller(shadowOf(list).getNextStartedActivity());
        // Returns only once the edit screen's text field exists in its list.
        waitFor(() -> input(c.get()) != null);
        return c;
    }

    @Test
    public void dailyRepeatAddsTodaysTask() throws Exception {
        SettingActivity edit = addScreen();
        input(edit).setText("Water plants");
        click(edit, R.string.text_repeat_type_everyday);
        click(edit, R.string.text_add);
        waitFor(() -> repeat("Water plants") != null);
        Repeat r = repeat("Water plants");
        // Choosing the everyday option stores repeat type 1.
        assertEquals(1, r.getRepeatType());
        // The task generated for today shares the repeat's item ID and text.
        waitFor(() -> task(r.getItemID()) != null);
        assertEquals("Water plants", task(r.getItemID()).getItemText());
    }

    @Test
    public void addTodayOffLeavesTodayEmpty() throws Exception {
        SettingActivity edit = addScreen();
        input(edit).setText("Feed cat");
        click(edit, R.string.text_repeat_type_everyday);
        // One click flips the add-to-today switch; with it flipped, no task for today may be
        // created.
        row(edit, R.string.text_add_today_schedule).findViewById(R.id.view_switch).performClick();
        click(edit, R.string.text_add);
        waitFor(() -> repeat("Feed cat") != null);
        // The missing task is checked only after the screen finishes, not as soon as the repeat
        // row appears.
        waitFor(edit::isFinishing);
        assertNull(task(repeat("Feed cat").getItemID()));
    }

    @Test
    public void yearlyPickerSetsTodayAndAddsTodaysTask() throws Exception {
        SettingActivity edit = addScreen();
        input(edit).setText("Birthday");
        click(edit, R.string.text_repeat_type_yearly);
        // Choosing yearly opens a picker dialog fragment under this tag.
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("yearlyPickerDialog");
        picker.getDialog().findViewById(R.id.btn_done).performClick(); // the picker opens on today
        idle();
        click(edit, R.string.text_add);
        waitFor(() -> repeat("Birthday") != null);
        Repeat r = repeat("Birthday");
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Yearly stores repeat type 6 with today's month and day.
        assertEquals(6, r.getRepeatType());
        // Calendar months count from 0, so the stored month is one higher: March is MONTH 2 and is
        // stored as 3.
        assertEquals(now.get(java.util.Calendar.MONTH) + 1, r.getYearlyMonth());
        assertEquals(now.get(java.util.Calendar.DAY_OF_MONTH), r.getYearlyDay());
        waitFor(() -> task(r.getItemID()) != null);
    }

    // A tap that reaches the screen after it has stopped opens nothing; the next tap still opens the picker.
    @Test
    public void yearlyPickerOpensAfterATapWhileStopped() throws Exception {
        ActivityController<SettingActivity> c = addScreenController();
        SettingActivity edit = c.get();
        // Stops the screen so the next tap lands while it is not started.
        c.pause().stop();
        click(edit, R.string.text_repeat_type_yearly);
        // No picker fragment exists after the tap made while stopped.
        assertNull(edit.getSupportFragmentManager().findFragmentByTag("yearlyPickerDialog"));
        // Brings the screen back to resumed; the same option must now open a showing picker.
        c.restart().start().resume();
        click(edit, R.string.text_repeat_type_yearly);
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("yearlyPickerDialog");
        assertTrue(picker != null && picker.getDialog().isShowing());
    }

    @Test
    public void chosenWeekdaysAndMonthDaysAreStored() throws Exception {
        SettingActivity edit = addScreen();
        input(edit).setText("Gym");
        click(edit, R.string.text_repeat_type_weekly);
        // Weekly shows day buttons tagged by number; tapping two of them must set exactly two of
        // the seven weekday flags.
        tagged(list(edit), 0).performClick();
        tagged(list(edit), 2).performClick();
        idle();
        click(edit, R.string.text_add);
        waitFor(() -> repeat("Gym") != null);
        Repeat gym = repeat("Gym");
        // Weekly stores repeat type 4.
        assertEquals(4, gym.getRepeatType());
        assertEquals(2, gym.getIsSun() + gym.getIsMon() + gym.getIsTue() + gym.getIsWed() + gym.getIsThu() + gym.getIsFri() + gym.getIsSat());

        edit = addScreen();
        input(edit).setText("Rent");
        click(edit, R.string.text_repeat_type_monthly);
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
        // Monthly day buttons are tagged with the day of the month; picking today's makes the
        // repeat due today, which the task check at the end relies on.
        tagged(list(edit), today).performClick();
        idle();
        click(edit, R.string.text_add);
        waitFor(() -> repeat("Rent") != null);
        Repeat rent = repeat("Rent");
        // Monthly stores repeat type 5 and today's day first among the selected days.
        assertEquals(5, rent.getRepeatType());
        assertEquals(today, rent.getSelectedDaysAsArray()[0]);
        waitFor(() -> task(rent.getItemID()) != null); // due today
    }

    /** The visible day button carrying the tag. */
    static android.view.View tagged(android.view.View v, int tag) {
        // A hidden view hides its whole subtree, so only buttons of the picker on display can
        // match.
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        // Tags are compared as Integer objects, and only a TextView counts as a day button.
        if (Integer.valueOf(tag).equals(v.getTag()) && v instanceof android.widget.TextView) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = tagged(((android.view.ViewGroup) v).getChildAt(i), tag);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void emptyTextAsksForText() throws Exception {
        SettingActivity edit = addScreen();
        // Adding with the text field untouched is refused with the hint as a toast, and the screen
        // stays open.
        click(edit, R.string.text_add);
        assertEquals(edit.getString(R.string.text_repeat_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void editAppliesToExistingTaskAndDeletes() throws Exception {
        Repeat r = newRepeat("Stretch");
        onDisk(() -> { repo.checkReoccurTask(); return null; }); // today's task of the repeat
        SettingActivity edit = next(open(RepeatListFragment.class), "Stretch");
        SettingActivity e = edit;
        // Waits until the screen has filled the field with the stored text, so the rename replaces
        // that text and is not overwritten by it.
        waitFor(() -> input(e) != null && "Stretch".contentEquals(input(e).getText()));
        input(edit).setText("Stretch more");
        click(edit, R.string.text_save);
        // Saving an edited repeat asks first; the positive answer must also rename the task
        // already generated today.
        waitFor(() -> dialog() != null && dialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "Stretch more".equals(task(r.getItemID()).getItemText()));
        assertEquals("Stretch more", repeat("Stretch more").getItemText());

        SettingActivity again = next(open(RepeatListFragment.class), "Stretch more");
        waitFor(() -> input(again) != null);
        // Deleting also asks first; after confirming, no repeat with the new text remains.
        click(again, R.string.text_delete_repeat);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> repeat("Stretch more") == null);
    }

    @Test
    public void dragReordersRepeats() throws Exception {
        newRepeat("First");
        newRepeat("Second");
        SettingActivity a = open(RepeatListFragment.class);
        waitFor(() -> text(list(a), "First") != null);
        // Dragging First onto Second's position must swap the two stored seq values.
        int from = GroupSettingsTest.position(a, "First"), to = GroupSettingsTest.position(a, "Second");
        // Seqs are read before the move so the swap can be checked exactly.
        double first = repeat("First").getSeq(), second = repeat("Second").getSeq();
        ((SettingAdapter) list(a).getAdapter()).onItemMove(from, to);
        waitFor(() -> repeat("First").getSeq() == second && repeat("Second").getSeq() == first);
    }

    @Test
    public void dragAcrossTwoRowsStoresTheShownOrder() throws Exception {
        String[] shown = {newRepeat("First").getItemText(), newRepeat("Second").getItemText(), newRepeat("Third").getItemText()};
        SettingActivity a = open(RepeatListFragment.class);
        waitFor(() -> text(list(a), "Third") != null);
        // Orders the texts by where their rows sit, so shown[0] is the topmost row.
        java.util.Arrays.sort(shown, java.util.Comparator.comparingInt(text -> GroupSettingsTest.position(a, text)));
        double[] seq = {repeat(shown[0]).getSeq(), repeat(shown[1]).getSeq(), repeat(shown[2]).getSeq()};
        int from = GroupSettingsTest.position(a, shown[0]);
        ((SettingAdapter) list(a).getAdapter()).onItemMove(from, from + 2);
        // After the top row moves two down, each row holds the seq of the slot it now fills: from
        // {a, b, c}, shown[1] takes a, shown[2] takes b and shown[0] takes c.
        waitFor(() -> repeat(shown[1]).getSeq() == seq[0] && repeat(shown[2]).getSeq() == seq[1] && repeat(shown[0]).getSeq() == seq[2]);
    }

    @Test
    public void dailyGenerationMakesOneTaskPerRepeatPerDay() throws Exception {
        Repeat r = newRepeat("Walk");
        // Generation runs twice in a row, as a second check on the same day would.
        onDisk(() -> { repo.checkReoccurTask(); repo.checkReoccurTask(); return null; });
        // Counts tasks carrying the repeat's item ID; the second run must not add another, so the
        // count stays 1.
        long count = onDisk(() -> repo.getTasks().stream().filter(t -> r.getItemID().equals(t.getItemID())).count());
        assertEquals(1, count);
    }

    /**
     * The edit screen's text field is the first EditText in its list, or null before the list has
     * one.
     */
    static EditText input(SettingActivity a) {
        return (EditText) GroupSettingsTest.find(list(a), EditText.class);
    }

    /**
     * Creates a daily repeat in the default group straight in the repository, without the edit
     * screen.
     */
    Repeat newRepeat(String text) throws Exception {
        Repeat r = new Repeat();
        r.setItemID(repo.makeItemID());
        r.setItemText(text);
        r.setRepeatType(1);
        r.setGroupID("defaultGroupID");
        // Yearly month and day are set to -1 for this non-yearly repeat.
        r.setYearlyMonth(-1);
        r.setYearlyDay(-1);
        onDisk(() -> repo.addRepeat(r));
        // Returns the built object, not a stored copy, so seq values are read through repeat(text)
        // instead.
        return r;
    }

    /**
     * First repeat with exactly this text, or null; exceptions from onDisk are rethrown unchecked
     * for use inside waitFor.
     */
    Repeat repeat(String text) {
        try {
            return onDisk(() -> repo.getRepeats().stream().filter(x -> text.equals(x.getItemText())).findFirst().orElse(null));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Task by item ID, which for a generated task is the repeat's ID; null when none is stored.
     */
    Task task(String id) {
        try {
            return onDisk(() -> repo.getTask(id));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
