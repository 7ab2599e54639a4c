/*
 * Robolectric tests that drive the main to-do screen: the keyboard accessory bar (date buttons,
 * calendar popup, alarm picker, colour, pin, line break), search filters, the sort popup and the
 * group tab's context menu. Tests that need data seed tasks through the repository before opening
 * the activity, so the screen loads them at start. The helpers find views by the text they show or
 * by their type rather than by id, walking the view tree depth-first. Two kinds of waiting are
 * used: `waitFor` polls until disk or list work has settled, and `idle` advances the main looper
 * clock so posted and animated work runs. Results are checked against the stored task read back
 * from the repository as well as against the visible rows.
 */
package com.jalvitro.doiap.main;

import static com.jalvitro.doiap.main.AppTestSupport.onDisk;
import static com.jalvitro.doiap.main.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.settings.PopupHostActivity;
import com.jalvitro.doiap.main.tasks.popup.sort.PopupSortViewModel;
import com.jalvitro.doiap.main.data.entity.Color;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.ui.calendar.CalendarDayView;
import com.jalvitro.doiap.main.ui.popup.CalendarPickerPopupWindow;
import com.jalvitro.doiap.main.ui.popup.DateTimePickerPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The main screen's tools: keyboard accessory bar (date, calendar, alarm, colour, pin, line break). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenToolsTest {

    /**
     * Waits until the activity has picked its current group and the task adapter has at least one
     * row, so no test touches the list before it is filled.
     */
    static ToDoActivity open() throws Exception {
        ToDoActivity a = Robolectric.buildActivity(ToDoActivity.class).setup().get();
        waitFor(() -> a.currentGroup != null && a.tasksListAdapter.getItemCount() > 0);
        return a;
    }

    /**
     * Advances the main looper clock by the given milliseconds, running delayed messages that fall
     * due within that span, which popup and paging animations need.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Reads every task through the repository on the disk thread and returns the first whose text
     * matches exactly; null when none matches, which the delete test waits for.
     */
    static Task stored(String text) throws Exception {
        for (Task t : onDisk(() -> BaseApp.sharedInstance().getRepository().getTasks())) {
            if (text.equals(t.getItemText())) return t;
        }
        return null;
    }

    /**
     * Focus comes first so the input is the focused field, as when the user types, before the
     * accessory bar acts on it.
     */
    static void type(ToDoActivity a, String text) {
        a.binding.etInputTask.requestFocus();
        a.binding.etInputTask.setText(text);
    }

    /** Presses the keyboard's Done key and waits until the task is stored and shown. */
    static Task done(ToDoActivity a, String text) throws Exception {
        // The Done action submits the draft; rows are compared after trimming, and the repository
        // copy is then returned so assertions check what was persisted.
        a.binding.etInputTask.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> shown(a.binding.listTask).stream().anyMatch(s -> s.trim().equals(text)));
        return stored(text);
    }

    /**
     * Returns the text of every visible TextView under the view, in depth-first order.
     */
    static List<String> shown(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view cuts off its whole subtree, so text in collapsed or gone parts never
        // counts as shown.
        if (!v.isShown()) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Builds the short label a row shows for a date, month then day without padding: month 12 and
     * day 1 give "12.1".
     */
    private static String rowDate(LocalDate d) {
        return d.getMonthValue() + "." + d.getDayOfMonth();
    }

    @Test
    public void todayTomorrowAndClearSetTheNewTasksDate() throws Exception {
        ToDoActivity a = open();
        type(a, "Call Bob");
        a.binding.btnKeyboardTomorrow.performClick();
        // Picking Tomorrow reveals the cancel button for the chosen date.
        assertEquals(View.VISIBLE, a.binding.btnKeyboardDateCancel.getVisibility());
        a.binding.btnKeyboardDateCancel.performClick();
        // Cancel clears the date flag on the draft task held by the activity.
        assertEquals(0, a.targetTask.getIsTargetDate());
        a.binding.btnKeyboardToday.performClick();
        Task task = done(a, "Call Bob");
        // Target dates are stored as epoch seconds at local midnight of the chosen day.
        assertEquals(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), task.getTargetDate());
        assertTrue(shown(a.binding.listTask).contains(a.getString(R.string.text_today)));
        // Only the in-memory copy is changed here, to check how the label is formatted for a date
        // that is not today.
        task.setTargetDate(LocalDate.now().minusYears(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        assertEquals(rowDate(LocalDate.now().minusYears(1)), task.getVisibleDateOnly()); // the date, not "Today"

        type(a, "Pay rent");
        a.binding.btnKeyboardTomorrow.performClick();
        assertEquals(LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(),
                done(a, "Pay rent").getTargetDate());
    }

    /**
     * Depth-first search for the day cell of a given date.
     */
    private static CalendarDayView day(View v, LocalDate date) {
        // The month check is needed because a month page also shows spill-over days of
        // neighbouring months; without it, a cell belonging to another page's month could be
        // returned.
        if (v instanceof CalendarDayView && ((CalendarDayView) v).getDate().equals(date)
                && ((CalendarDayView) v).firstDayOfMonth.getMonth() == date.getMonth()) return (CalendarDayView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            CalendarDayView d = day(((ViewGroup) v).getChildAt(i), date);
            if (d != null) return d;
        }
        return null;
    }

    @Test
    public void calendarPopupPagesMonthsPicksADayAndTitleGoesBackToToday() throws Exception {
        ToDoActivity a = open();
        type(a, "Dentist");
        a.binding.containerKeyboardCalendar.performClick();
        CalendarPickerPopupWindow popup = a.calendarPopupWindow;
        idle(100);
        assertTrue(popup.isShowing());
        DateTimeFormatter month = DateTimeFormatter.ofPattern(a.getString(R.string.text_calendar_format), Locale.getDefault());
        // Day 15 of next month is valid in every month, and `plusMonths` clamps a day such as 31
        // before it is replaced.
        LocalDate next = LocalDate.now().plusMonths(1).withDayOfMonth(15);
        assertEquals(LocalDate.now().format(month), popup.binding.tvMonth.getText().toString());

        popup.binding.ivNextMonth.performClick();
        // One second lets the paging animation finish before the title is read.
        idle(1000);
        assertEquals(next.format(month), popup.binding.tvMonth.getText().toString());
        // Clicking the month title pages back to the current month.
        popup.binding.tvMonth.performClick();
        idle(1000);
        assertEquals(LocalDate.now().format(month), popup.binding.tvMonth.getText().toString());

        popup.binding.ivNextMonth.performClick();
        idle(1000);
        day(popup.getContentView(), next).performClick();
        idle(1000);
        // Picking a day closes the popup and sets the draft's date.
        assertFalse(popup.isShowing());
        Task task = done(a, "Dentist");
        assertEquals(next.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), task.getTargetDate());
        assertTrue(shown(a.binding.listTask).contains(rowDate(next)));
    }

    @Test
    public void alarmInTheFutureIsKeptAndAPastPickIsRefused() throws Exception {
        ToDoActivity a = open();
        type(a, "Take pills");
        a.binding.containerKeyboardAlarm.performClick();
        DateTimePickerPopupWindow popup = a.alarmPickerPopupWindow;
        assertTrue(popup.isShowing());

        // Turning the day wheel back to yesterday is refused with a toast, and the wheel is put back.
        NumberPicker days = (NumberPicker) ((ViewGroup) popup.binding.datetimePickerView).getChildAt(0);
        int today = days.getValue();
        // `NumberPicker.setValue` does not notify the change listener, so the listener is called
        // by hand with old and new values, as a user scroll would.
        days.setValue(today - 1);
        shadowOf(days).getOnValueChangeListener().onValueChange(days, today, today - 1);
        assertEquals(a.getString(R.string.text_alarm_must_future), ShadowToast.getTextOfLatestToast());
        assertEquals(today, days.getValue());

        popup.binding.btnOn.performClick();
        assertFalse(popup.isShowing());
        Task task = done(a, "Take pills");
        assertEquals(1, task.getIsPush());
        // Push dates are in epoch seconds, so they are compared with the current time in seconds.
        assertTrue(task.getPushDate() > System.currentTimeMillis() / 1000);
    }

    @Test
    public void colourPopupGivesTheTaskItsColour() throws Exception {
        ToDoActivity a = open();
        type(a, "Water plants");
        a.binding.containerKeyboardColor.performClick();
        assertTrue(a.colorPickerDialog.isShowing());
        // Lets the colour list lay out so a view holder exists at position 2.
        idle(100);
        // The expected colour is read from the popup's own list at the same position that is
        // clicked.
        Color picked = a.colorsListAdapter.getColorsListPopup().get(2);
        a.colorPickerBinding.recyclerColor.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.container_preview).performClick();
        assertFalse(a.colorPickerDialog.isShowing());
        assertEquals(picked.getColor(), done(a, "Water plants").getColor());
    }

    @Test
    public void pinAndLineBreakFromTheAccessoryBar() throws Exception {
        ToDoActivity a = open();
        type(a, "Milkbread");
        // Puts the cursor after "Milk", where the line break button inserts the newline.
        a.binding.etInputTask.setSelection(4);
        a.binding.btnBreakLine.performClick();
        assertEquals("Milk\nbread", a.binding.etInputTask.getText().toString());
        a.binding.containerKeyboardPin.performClick();
        // Pinning shows a dialog; dismissing it still leaves the task pinned, as the final
        // assertion shows.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(1, done(a, "Milk\nbread").getIsTop());
    }

    /** Stores a task through the app's repository, as the add button would. */
    static Task seed(String text, int color, int complete, long targetDate) throws Exception {
        DataRepository repository = BaseApp.sharedInstance().getRepository();
        Task task = new Task();
        task.setItemID(repository.makeItemID());
        task.setItemText(text);
        task.setGroupID("defaultGroupID");
        task.setColor(color);
        task.setIsComplete(complete);
        if (targetDate > 0) {
            task.setIsTargetDate(1);
            task.setTargetDate(targetDate);
        }
        onDisk(() -> repository.addTask(task));
        return task;
    }

    static void waitShown(View list, List<String> present, List<String> absent) throws InterruptedException {
        // A search row shows the group name before the text.
        waitFor(() -> {
            // Joining the rows with "|" and testing substrings lets a present text match inside a
            // longer row, but also makes an absent text fail if it appears inside any other text.
            String s = String.join("|", shown(list));
            return present.stream().allMatch(s::contains) && absent.stream().noneMatch(s::contains);
        });
    }

    @Test
    public void searchFiltersByTextColourAndDoneStateAndShowsTheEmptyText() throws Exception {
        seed("Buy milk", 3, 0, 0);
        seed("Buy bread", 5, 1, 0);
        seed("Call mom", 3, 0, 0);
        ToDoActivity a = open();
        a.binding.btnSearch.performClick();
        // Gives the search bar time to open before text is typed.
        idle(500);
        // Lower-case "buy" matches "Buy milk" and "Buy bread", so search ignores case.
        a.binding.etInputSearch.setText("buy");
        waitShown(a.binding.listTask, List.of("Buy milk", "Buy bread"), List.of("Call mom"));

        a.binding.btnSearchOptions.performClick();
        // The hide-done option is a toggle: the first press hides the completed "Buy bread", the
        // second brings it back.
        a.searchOptionsBinding.btnHideDoneTask.performClick();
        waitShown(a.binding.listTask, List.of("Buy milk"), List.of("Buy bread", "Call mom"));
        a.binding.btnSearchOptions.performClick();
        a.searchOptionsBinding.btnHideDoneTask.performClick();
        waitShown(a.binding.listTask, List.of("Buy milk", "Buy bread"), List.of("Call mom"));

        a.binding.etInputSearch.setText("");
        // The colour filter row is found by adapter item id 3, matching the colour given to the
        // seeded tasks; the text filter is cleared first so only colour applies.
        int position = -1;
        for (int i = 0; i < a.colorsSearchAdapter.getItemCount(); i++) {
            if (a.colorsSearchAdapter.getItemId(i) == 3) position = i;
        }
        // Lets the filter list lay out so the holder at that position exists.
        idle(500);
        a.binding.listSearchColorFilter.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.container_preview).performClick();
        waitShown(a.binding.listTask, List.of("Buy milk", "Call mom"), List.of("Buy bread"));

        a.binding.etInputSearch.setText("nothing like this");
        // With no match the empty text is shown and the task list itself is hidden.
        waitFor(() -> a.binding.textSearchEmpty.isShown());
        assertFalse(a.binding.listTask.isShown());
    }

    /** Clicks the list row that shows the given text: its first view that takes clicks. */
    static boolean clickText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shown(row).contains(text)) return clickable(row).performClick();
        }
        return false;
    }

    /**
     * Depth-first: returns the view itself if it has a click listener, else the first such
     * descendant, else null.
     */
    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }

    /**
     * Depth-first search that can return the root itself when it is of the requested type.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Scrolls the popup's list until the row with the given text is on screen, then clicks it. */
    static boolean clickRow(View popup, String text) {
        // Scrolls one position at a time and idles so that row is bound and attached, since
        // `clickText` only sees attached children; false once every position has been tried.
        RecyclerView list = find(popup, RecyclerView.class);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(50);
            if (clickText(list, text)) return true;
        }
        return false;
    }

    /** Picks the item with the given text in the latest list dialog. */
    static void pickItem(String text) {
        // Items are compared by their string form; the click passes no view and uses the position
        // as the id. An unknown item fails the test.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                idle(100);
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** The order of the given tasks in the main list (the rows may be off screen). */
    static List<String> order(ToDoActivity a, String... texts) {
        List<String> out = new ArrayList<>();
        for (Task t : a.tasksListAdapter.taskList) if (List.of(texts).contains(t.getItemText())) out.add(t.getItemText());
        return out;
    }

    @Test
    public void sortPopupReordersAlphabeticallyBothWaysAndStoresCustomLevels() throws Exception {
        seed("Zebra", 8, 0, 0);
        seed("Apple", 8, 0, 0);
        seed("Mango", 8, 0, 0);
        ToDoActivity a = open();
        a.binding.btnSort.performClick();
        // The sort button starts a separate activity; Robolectric records the intent without
        // launching it, so the test builds that activity from the intent itself.
        PopupHostActivity host = Robolectric.buildActivity(PopupHostActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        View popup = host.getWindow().getDecorView();
        idle(300);
        assertTrue(clickRow(popup, a.getString(R.string.text_order_by_alphabetical)));
        // The app starts out descending.
        waitFor(() -> order(a, "Zebra", "Apple", "Mango").equals(List.of("Zebra", "Mango", "Apple")));

        // Choosing the active sort again offers ascending / descending.
        assertTrue(clickRow(popup, a.getString(R.string.text_order_by_alphabetical)));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 1 is the choice that gives ascending order, as the next wait checks.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(1));
        waitFor(() -> order(a, "Zebra", "Apple", "Mango").equals(List.of("Apple", "Mango", "Zebra")));

        assertTrue(clickRow(popup, a.getString(R.string.text_order_by_custom)));
        idle(300);
        // Choosing the first custom level opens list dialogs for the condition and then its
        // direction.
        assertTrue(clickRow(popup, a.getString(R.string.text_order_by_priority1)));
        pickItem(a.getString(R.string.text_order_by_color));
        pickItem(a.getString(R.string.text_order_asc));
        PreferencesManager pref = PreferencesManager.sharedInstance();
        assertEquals(PopupSortViewModel.SORT_TYPE_CUSTOM, pref.getInt("isSortType"));
        // These are the values the sort settings store for a colour condition in ascending order.
        assertEquals(4, pref.getInt("sortCondition1"));
        assertEquals(1, pref.getInt("sortOrderCondition1"));
    }

    /** Long-presses the group's tab and picks a menu item; a confirmation, if any, is accepted. */
    static void groupMenu(ToDoActivity a, String groupID, int item) {
        // Takes the last tab whose group id matches, since the loop does not stop at the first.
        int position = -1;
        for (int i = 0; i < a.groupListAdapter.groupList.size(); i++) {
            if (groupID.equals(a.groupListAdapter.groupList.get(i).getGroupID())) position = i;
        }
        // Scrolling and idling make the tab's view holder exist before it is long-pressed, which
        // opens the group context menu popup.
        a.binding.listGroup.scrollToPosition(position);
        idle(100);
        a.binding.listGroup.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        View menu = a.groupContextMenu.getContentView();
        // On failure the message lists the menu's visible texts.
        assertTrue(shown(menu).toString(), clickTextIn(menu, a.getString(item)));
        idle(100);
    }

    private static boolean clickTextIn(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            // The matching label's parent is clicked, as the menu row container carries the
            // listener.
            return ((View) v.getParent()).performClick();
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickTextIn(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static String exported(ToDoActivity a) throws InterruptedException {
        // The export starts a chooser; the shared text is inside the wrapped intent. Reading the
        // started activity consumes it, so the next export waits for a new one.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void groupMenuMovesOverdueExportsAndMarksAll() throws Exception {
        // Local-midnight epoch seconds for yesterday and today, the units the move-overdue action
        // works in.
        long yesterday = LocalDate.now().minusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        seed("Late report", 8, 0, yesterday);
        seed("Old receipt", 8, 1, 0);
        ToDoActivity a = open();
        String group = "defaultGroupID";

        groupMenu(a, group, R.string.text_move_overdue_to_today);
        confirm();
        // `stored` throws a checked exception the lambda cannot rethrow, so a failure counts as
        // not yet and is polled again.
        waitFor(() -> { try { return stored("Late report").getTargetDate() == today; } catch (Exception e) { return false; } });

        groupMenu(a, group, R.string.text_export_as_text);
        pickItem(a.getString(R.string.text_export_plain_text));
        // Plain text marks an open task with a box character before its text.
        assertTrue(exported(a).contains("\u2610 Late report"));
        groupMenu(a, group, R.string.text_export_as_text);
        pickItem(a.getString(R.string.text_export_markdown));
        String markdown = exported(a);
        // Markdown writes task-list items, open as "[ ]" and done as "[x]".
        assertTrue(markdown, markdown.contains("- [ ] Late report") && markdown.contains("- [x] Old receipt"));

        // Marking all complete and then all incomplete is checked on both seeded tasks, each asked
        // to confirm first.
        groupMenu(a, group, R.string.text_mark_all_complete);
        confirm();
        waitFor(() -> { try { return stored("Late report").getIsComplete() == 1; } catch (Exception e) { return false; } });
        groupMenu(a, group, R.string.text_mark_all_incomplete);
        confirm();
        waitFor(() -> { try { return stored("Old receipt").getIsComplete() == 0; } catch (Exception e) { return false; } });
    }

    @Test
    public void groupMenuDeletesDoneTasksAndAnEmptyGroupHasNothingToExport() throws Exception {
        seed("Old receipt", 8, 1, 0);
        seed("New receipt", 8, 0, 0);
        // On a phone, deleting done tasks is offered once the Done group is shown (group settings).
        PreferencesManager.sharedInstance().put("groupShowDoneGroup", 1);
        ToDoActivity a = open();
        groupMenu(a, "defaultGroupID", R.string.text_delete_done_tasks);
        confirm();
        // A deleted task goes to the trash: it leaves the app's task list.
        waitFor(() -> { try { return stored("Old receipt") == null; } catch (Exception e) { return false; } });
        // Only the completed task is removed; the open one stays.
        assertTrue(stored("New receipt") != null);

        // The tomorrow group has no tasks here, so export shows a toast and starts no activity.
        groupMenu(a, "GROUP_ID_TOMORROW", R.string.text_export_as_text);
        pickItem(a.getString(R.string.text_export_plain_text));
        waitFor(() -> a.getString(R.string.text_export_no_tasks).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
