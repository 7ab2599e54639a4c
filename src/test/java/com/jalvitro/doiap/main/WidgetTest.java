package com.jalvitro.doiap.main;

import static com.jalvitro.doiap.main.AppTestSupport.onDisk;
import static com.jalvitro.doiap.main.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.util.DateUtils;
import com.jalvitro.doiap.main.util.ThemeUtil;
import com.jalvitro.doiap.main.widget.DoTaskListWidget;
import com.jalvitro.doiap.main.widget.DoWidgetService;
import com.jalvitro.doiap.main.widget.WidgetPreferenceUtil;
import com.jalvitro.doiap.main.widget.configure.DoWidgetConfigureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Home-screen widget: placed through Robolectric's AppWidgetManager, driven through the app's own intents. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    /**
     * The app singleton; repo and the widget manager shadow below are both derived from it, so
     * they see the same data and widgets as the code under test.
     */
    private final BaseApp app = BaseApp.sharedInstance();
    private final DataRepository repo = app.getRepository();
    /**
     * Shadow of the platform AppWidgetManager for this app; createWidget and getViewFor go through
     * it, and getViewFor returns the layout last pushed for an id.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /** Places a widget and stores its settings as the configure screen does, then lets the provider redraw it. */
    private int placeWidget(String groupId, String completeMethod) throws Exception {
        // createWidget allocates a new widget id for the provider with the given layout; only
        // groupId and completeMethod are stored below, so any other setting stays unset.
        int id = widgets.createWidget(DoTaskListWidget.class, R.layout.widget_listview);
        Map<String, String> settings = new HashMap<>();
        settings.put("groupId", groupId);
        settings.put("completeMethod", completeMethod);
        WidgetPreferenceUtil.putItem(id, settings);
        // The update broadcast makes the provider rebuild every placed widget; settle must follow
        // or getViewFor would still show the old layout.
        app.sendAppWidgetUpdateBroadcast();
        settle();
        return id;
    }

    /**
     * Drains the main looper, passes a no-op through onDisk, then drains again, so work posted
     * back to the main thread while the onDisk call ran is also handled before the caller asserts.
     */
    private static void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        onDisk(() -> null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * showWidget is an int flag: the tests pass 1 here for a group the widget may show and later
     * set 0 through updateGroup to turn it off.
     */
    private Group group(String name, int showWidget) throws Exception {
        Group g = new Group();
        g.setGroupID(repo.makeItemID());
        g.setGroupName(name);
        g.setShowWidget(showWidget);
        onDisk(() -> repo.addGroup(g));
        return g;
    }

    private Task task(String text, String groupId, int color, long targetDate) throws Exception {
        Task t = new Task();
        t.setItemID(repo.makeItemID());
        t.setItemText(text);
        t.setGroupID(groupId);
        t.setColor(color);
        // A targetDate of 0 or less means no date; otherwise isTargetDate is set to 1 with the
        // given epoch seconds, for example start of today plus 259200 for three days on.
        if (targetDate > 0) {
            t.setIsTargetDate(1);
            t.setTargetDate(targetDate);
        }
        onDisk(() -> repo.addTask(t));
        return t;
    }

    /** The list rows the widget host would show: DoWidgetService's factory, bound with the provider's adapter intent. */
    private List<View> rows(int id) throws Exception {
        // The same intent, carrying the widget id, is given both to the service and to
        // onGetViewFactory, so the factory knows which widget's settings to load.
        Intent intent = new Intent(app, DoWidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        RemoteViewsService.RemoteViewsFactory factory =
                Robolectric.buildService(DoWidgetService.class, intent).create().get().onGetViewFactory(intent);
        factory.onCreate();
        // onCreate must run before onDataSetChanged, and the data load goes through onDisk;
        // getCount is only meaningful after it.
        onDisk(() -> { factory.onDataSetChanged(); return null; });
        List<View> out = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            RemoteViews rv = factory.getViewAt(i);
            // Applying into a throwaway FrameLayout parent yields a real inflated row whose
            // children findViewById can reach.
            out.add(rv.apply(app, new FrameLayout(app)));
        }
        return out;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean listed(List<View> rows, String content) {
        // Matches tv_content exactly, so a row whose text only contains the string does not count.
        return rows.stream().anyMatch(r -> text(r, R.id.tv_content).equals(content));
    }

    private static void pick(RecyclerView rv, int position) throws Exception {
        // Scrolling first and idling lets the RecyclerView lay out the target row;
        // findViewHolderForAdapterPosition returns null for a position that has no bound holder.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapTask(int id, String itemId) throws Exception {
        // Sends the provider the done action with the widget id and item id, then settles so any
        // completion is stored before done reads it.
        app.sendBroadcast(new Intent(app, DoTaskListWidget.class).setAction("com.jalvitro.do.widget.done")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra("itemId", itemId));
        settle();
    }

    private boolean done(Task t) throws Exception {
        // Reads the stored task again by id, because the local Task object is not updated when the
        // provider completes it.
        return onDisk(() -> repo.getTask(t.getItemID())).getIsComplete() == 1;
    }

    @Test
    public void configureScreenSavesChosenOptionsOnBackAndPreviewFollows() throws Exception {
        // The widget gets no stored settings here, so the configure screen starts from its own
        // defaults.
        int id = widgets.createWidget(DoTaskListWidget.class, R.layout.widget_listview);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, DoWidgetConfigureActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        DoWidgetConfigureActivity a = Robolectric.buildActivity(DoWidgetConfigureActivity.class, configure).setup().get();
        // Waits until the group list holds more than one entry and the group label is filled,
        // meaning the groups have loaded.
        waitFor(() -> a.adapterGroup.getItemCount() > 1 && a.tvGroup.getText().length() > 0);

        pick(a.rvGroup, 2);                          // All, Overdue, Today, ...
        assertTrue(a.tvGroup.getText().toString().startsWith(app.getString(R.string.group_today_name)));
        pick(a.rvTheme, 1);
        pick(a.rvTextSize, 2);
        a.sliderAlpha.setValue(30);
        pick(a.rvComplete, 0);
        pick(a.rvCompletedTask, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The slider value 30 ends as background alpha 0.7, consistent with 1 − 30/100.
        assertEquals(0.7f, a.viewWidgetBg.getAlpha(), 0.001f);
        TextView sample = a.rvPreview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        // Index 2 of widgetTextSizeIndex is a size in sp; multiplied by scaledDensity it gives the
        // pixel size the preview must show, within half a pixel.
        int sp = app.getResources().getIntArray(R.array.widgetTextSizeIndex)[2];
        assertEquals(sp * app.getResources().getDisplayMetrics().scaledDensity, sample.getTextSize(), 0.5f);

        // Leaving with back is what saves: the result must be RESULT_OK carrying the same widget
        // id, and every chosen option must be stored as a string.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(id, shadowOf(a).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        Map<String, String> saved = WidgetPreferenceUtil.loadData(id);
        assertEquals("GROUP_ID_TODAY", saved.get("groupId"));
        assertEquals("30", saved.get("alphaValue"));
        assertEquals("2", saved.get("textSizeIndex"));
        assertEquals("0", saved.get("completeMethod"));
        assertEquals("0", saved.get("completedTask"));
        settle();
        assertTrue(text(widgets.getViewFor(id), R.id.tv_group).startsWith(app.getString(R.string.group_today_name)));
    }

    @Test
    public void listShowsGroupTasksWithDateAndColourAndFallsBackToAll() throws Exception {
        Group work = group("Work", 1);
        // Start of today in seconds plus 3 × 86400 gives midnight three days on, so the row gets a
        // visible date.
        long inThreeDays = DateUtils.getTimeAtStartOfTodayInSeconds() + 3 * 86400L;
        task("Pay rent", work.getGroupID(), 3, inThreeDays);
        // This task sits in the default group, not in Work, so the widget filtered to Work must
        // not list it.
        task("Buy milk", "defaultGroupID", 8, 0);
        int id = placeWidget(work.getGroupID(), "0");

        List<View> rows = rows(id);
        View rent = rows.get(0);
        assertEquals("Pay rent", text(rent, R.id.tv_content));
        assertEquals(View.VISIBLE, rent.findViewById(R.id.tv_date).getVisibility());
        assertFalse(text(rent, R.id.tv_date).isEmpty());
        // The colour label must be the drawable ThemeUtil picks for colour 3 with 0 as its first
        // int argument.
        assertEquals(ThemeUtil.Companion.getInstance().getTaskColorLabelDrawableResourceID(app, 0, 3),
                shadowOf(rent.findViewById(R.id.iv_color).getBackground()).getCreatedFromResId());
        assertFalse(listed(rows, "Buy milk"));
        assertTrue(text(widgets.getViewFor(id), R.id.tv_group).startsWith("Work"));

        // After the group stops allowing the widget, reading the rows again makes the widget fall
        // back to the all-tasks group, which is written back into its settings.
        onDisk(() -> repo.updateGroup(work.getGroupID(), "Work", 0, 0, 0));    // the group editor's save, widget off
        rows = rows(id);
        assertEquals("GROUP_ID_ALL", WidgetPreferenceUtil.getGroupID(id));
        assertTrue(listed(rows, "Buy milk"));
        assertFalse(listed(rows, "Pay rent"));
    }

    @Test
    public void singleTapCompletesTaskAndAppShowsItDone() throws Exception {
        Task t = task("Call Bob", "defaultGroupID", 8, 0);
        // completeMethod "0" completes on a single tap.
        int id = placeWidget("GROUP_ID_ALL", "0");
        tapTask(id, t.getItemID());
        assertTrue(done(t));

        ToDoActivity a = Robolectric.buildActivity(ToDoActivity.class).setup().get();
        waitFor(() -> a.currentGroup != null && a.tasksListAdapter.getItemCount() > 0);
        assertTrue(a.tasksListAdapter.taskList.stream().anyMatch(x -> "Call Bob".equals(x.getItemText()) && x.isDone()));
    }

    @Test
    public void doubleTapModeNeedsTwoTapsOnTheSameTaskWithinTheWindow() throws Exception {
        Task a = task("Call Bob", "defaultGroupID", 8, 0);
        Task b = task("Buy milk", "defaultGroupID", 8, 0);
        // completeMethod "1" needs two taps on the same task.
        int id = placeWidget("GROUP_ID_ALL", "1");

        tapTask(id, a.getItemID());
        assertFalse(done(a));
        // A tap on a different task replaces the pending first tap, so neither task completes.
        tapTask(id, b.getItemID());                 // another task: starts over
        assertFalse(done(b));
        // Moving the looper clock 500 ms on lets the double-tap window lapse, so the next tap
        // counts as a first tap again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tapTask(id, b.getItemID());                 // window passed: counts as a first tap again
        assertFalse(done(b));
        // Second tap on the same task with no clock advance falls inside the window and completes
        // it; the first task stays open.
        tapTask(id, b.getItemID());
        assertTrue(done(b));
        assertFalse(done(a));
        // No assertion: the placeholder id only must not throw or complete anything.
        tapTask(id, "dummy");                       // the trailing placeholder row completes nothing
    }

    @Test
    public void addButtonOpensAppReadyToAddToWidgetGroupAndTitleOpensThatGroup() throws Exception {
        Group work = group("Work", 1);
        int id = placeWidget(work.getGroupID(), "0");

        widgets.getViewFor(id).findViewById(R.id.iv_add).performClick();
        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals(ToDoActivity.class.getName(), add.getComponent().getClassName());
        ToDoActivity a = Robolectric.buildActivity(ToDoActivity.class, add).setup().get();
        waitFor(() -> a.currentGroup != null && work.getGroupID().equals(a.currentGroup.getGroupID()));
        assertTrue(a.binding.etInputTask.hasFocus());
        a.binding.etInputTask.setText("From widget");
        a.binding.etInputTask.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Exceptions from onDisk count as not yet, so waitFor keeps polling instead of failing.
        waitFor(() -> { try { return onDisk(() -> repo.getTasks()).stream()
                .anyMatch(t -> "From widget".equals(t.getItemText()) && work.getGroupID().equals(t.getGroupID()));
        } catch (Exception e) { return false; } });

        // The title area launches with the app-launch action, and that intent must also open the
        // widget's group.
        widgets.getViewFor(id).findViewById(R.id.layout_open_app).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals("com.jalvitro.do.widget.appLaunch", open.getAction());
        ToDoActivity b = Robolectric.buildActivity(ToDoActivity.class, open).setup().get();
        waitFor(() -> b.currentGroup != null && work.getGroupID().equals(b.currentGroup.getGroupID()));
    }

    @Test
    public void taskAddedInAppRefreshesWidget() throws Exception {
        int id = placeWidget("GROUP_ID_ALL", "0");
        // The header reads the group name plus the task count in parentheses, here 0.
        assertEquals(app.getString(R.string.group_all_name) + " (0)", text(widgets.getViewFor(id), R.id.tv_group));

        ToDoActivity a = Robolectric.buildActivity(ToDoActivity.class).setup().get();
        waitFor(() -> a.currentGroup != null);
        a.binding.etInputTask.requestFocus();
        a.binding.etInputTask.setText("Water plants");
        a.binding.etInputTask.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> { try { return onDisk(() -> repo.getTasks()).stream().anyMatch(t -> "Water plants".equals(t.getItemText()));
        } catch (Exception e) { return false; } });
        // Moves the looper clock a second on so any delayed widget refresh posted by the save can
        // run, then settles before reading the header, which must now count 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        assertEquals(app.getString(R.string.group_all_name) + " (1)", text(widgets.getViewFor(id), R.id.tv_group));
        assertTrue(listed(rows(id), "Water plants"));
    }
}
