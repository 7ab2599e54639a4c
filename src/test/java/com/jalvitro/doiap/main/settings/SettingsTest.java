/*
 * Drives the settings screens under Robolectric. Each test builds the main screen, or a
 * SettingActivity with a targetFragment extra, finds rows in the fragment's RecyclerView by the
 * text they show, taps them, and then checks the next started intent, the fragment now shown, a
 * stored preference or the main screen's views. The helpers form one flow: laidOut sizes the list
 * so its rows exist as children, find and row locate a row, tap climbs to a view with a click
 * listener, and idle advances the main looper after every start or tap. Intents the screens start
 * are read back one at a time with next.
 */
package com.jalvitro.doiap.main.settings;

import static com.jalvitro.doiap.main.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.ToDoActivity;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.settings.account.signin.SignInFragment;
import com.jalvitro.doiap.main.settings.data.DataManagementFragment;
import com.jalvitro.doiap.main.settings.done.DoneTasksFragment;
import com.jalvitro.doiap.main.settings.general.GeneralFragment;
import com.jalvitro.doiap.main.settings.general.font.FontFragment;
import com.jalvitro.doiap.main.settings.general.language.LanguageFragment;
import com.jalvitro.doiap.main.settings.general.license.LicenseFragment;
import com.jalvitro.doiap.main.settings.general.notification.BadgeFragment;
import com.jalvitro.doiap.main.settings.group.management.GroupManagementFragment;
import com.jalvitro.doiap.main.settings.help.HelpFragment;
import com.jalvitro.doiap.main.settings.home.SettingHomeFragment;
import com.jalvitro.doiap.main.settings.iap.IapFragment;
import com.jalvitro.doiap.main.settings.repeat.list.RepeatListFragment;
import com.jalvitro.doiap.main.settings.task.TaskManagementFragment;
import com.jalvitro.doiap.main.settings.theme.ThemeFragment;
import com.jalvitro.doiap.main.settings.trash.TrashTasksFragment;
import com.jalvitro.doiap.main.tasks.TasksAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Locale;

/**
 * Runs under Robolectric, so the activities, looper, sound pool and package manager are simulated
 * on the JVM and can be inspected through their shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The app-wide preferences singleton; tests read back the values the settings screens write,
     * so a tap can be checked without looking at any view.
     */
    private final PreferencesManager pref = PreferencesManager.sharedInstance();

    /**
     * Runs every main-looper task due within the next 600 ms, so posted click handlers and
     * fragment transactions have finished before the test inspects the result.
     */
    private static void idle() {
        // past the screens' 500 ms double-tap guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * setup takes the activity through create, start, resume and visible; the idle afterwards lets
     * its fragment and list settle before the test touches them.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    /**
     * Opens SettingActivity the way the app does, naming the fragment class to show in the
     * targetFragment extra; without that extra the activity finishes at once, as
     * noTargetFragmentClosesTheScreen checks.
     */
    private static SettingActivity open(Class<?> fragment) {
        return start(SettingActivity.class, new Intent(BaseApp.sharedInstance(), SettingActivity.class)
                .putExtra("targetFragment", fragment.getName()));
    }

    /**
     * Takes the next intent the application has started and not yet handed out, or null when there
     * is none; each call consumes one, so a test calls it once per launch it expects.
     */
    private static Intent next() {
        return shadowOf(BaseApp.sharedInstance()).getNextStartedActivity();
    }

    /**
     * A RecyclerView only creates child views for rows that fit inside its bounds; measuring and
     * laying it out at 1080 by 20000 pixels gives these short lists room, so their rows become
     * children that the loops below can scan.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly, checking a
     * view before its children; contentEquals also matches styled CharSequence text. Unlike
     * Screens.text it does not skip views that are hidden.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The row of the fragment's list that shows the text. */
    private static View row(BaseSettingFragment f, String text) {
        // Returns the direct child of the RecyclerView that contains the text, so callers can look
        // up views such as view_switch inside that row; the test fails when no row matches.
        RecyclerView rv = laidOut(f.binding.recyclerSettings);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the first row showing the text that listens for taps (on the row, its card or the text). */
    private static void tap(BaseSettingFragment f, String text) {
        // Lays the list out first so the rows to search exist as children.
        RecyclerView rv = laidOut(f.binding.recyclerSettings);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Climbs from the matching TextView through its parents, stopping before the
            // RecyclerView itself; if no view on that path listens for clicks, the next matching
            // row is tried.
            for (View v = find(rv.getChildAt(i), text); v != null && v != rv; v = (View) v.getParent()) {
                // Only views with a listener are clicked, so the tap lands on the view that
                // actually handles it, whether that is the row, its card or the text.
                if (v.hasOnClickListeners()) {
                    v.performClick();
                    // Idling after each tap records the started intent or fragment change and lets
                    // a later tap in the same test get through.
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("no tappable row " + text);
    }

    /**
     * Reads the fragment currently held by a container of the SettingActivity; on the tablet
     * layout container_fragment_menu holds the home menu and container_fragment the detail pane.
     */
    private static BaseSettingFragment shown(Activity a, int container) {
        return (BaseSettingFragment) ((SettingActivity) a).getSupportFragmentManager().findFragmentById(container);
    }

    private static BaseSettingFragment shown(Activity a) {
        return shown(a, R.id.container_fragment);
    }

    /**
     * Resolves a string resource through the application context.
     */
    private static String str(int id) {
        return BaseApp.sharedInstance().getString(id);
    }

    private static ToDoActivity mainScreen() throws Exception {
        ToDoActivity a = Robolectric.buildActivity(ToDoActivity.class).setup().get();
        waitFor(() -> a.tasksListAdapter != null && a.tasksListAdapter.getItemCount() > 0);
        return a;
    }

    /**
     * Types the text and sends IME_ACTION_DONE, as the keyboard's done key would, then waits until
     * a task with exactly that text is in the adapter's list.
     */
    private static void addTask(ToDoActivity a, String text) throws Exception {
        a.binding.etInputTask.requestFocus();
        a.binding.etInputTask.setText(text);
        a.binding.etInputTask.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        waitFor(() -> a.tasksListAdapter.taskList.stream().anyMatch(t -> text.equals(t.getItemText())));
    }

    /**
     * Sums the playbacks of all five pen sounds on the short-sound SoundPool; tests compare this
     * total, so it does not matter which of the five was played.
     */
    private static int penSounds(ToDoActivity a) {
        int played = 0;
        for (int sound : new int[]{R.raw.pen_sound1, R.raw.pen_sound2, R.raw.pen_sound3, R.raw.pen_sound4, R.raw.pen_sound5}) {
            played += shadowOf(a.soundPoolPlayer.mShortPlayer).getResourcePlaybacks(sound).size();
        }
        return played;
    }

    /**
     * Returns the content TextView of the first laid-out child held by a TaskViewHolder, passing
     * over rows held by any other holder type.
     */
    private static TextView firstTaskText(ToDoActivity a) {
        RecyclerView list = laidOut(a.binding.listTask);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
            if (h instanceof TasksAdapter.TaskViewHolder) return ((TasksAdapter.TaskViewHolder) h).binding.tvContent;
        }
        throw new AssertionError("no task row");
    }

    // --- Settings home -------------------------------------------------------------------------

    @Test
    public void homeFromMainScreenListsRowsAndEachOpensItsScreen() throws Exception {
        ToDoActivity main = mainScreen();
        // The settings button only records a started intent; the test reads it back and starts the
        // activity itself.
        main.binding.btnSettings.performClick();
        SettingActivity home = start(SettingActivity.class, next());
        BaseSettingFragment homeFragment = shown(home);
        assertTrue(homeFragment instanceof SettingHomeFragment);

        // Each entry pairs a home row's title with the fragment class the screen opened by that
        // row must show.
        Object[][] rows = {
                {R.string.text_signin_guide_title, SignInFragment.class},
                {R.string.text_in_app_purchases, IapFragment.class},
                {R.string.text_theme, ThemeFragment.class},
                {R.string.text_task_settings, TaskManagementFragment.class},
                {R.string.text_group_settings, GroupManagementFragment.class},
                {R.string.text_repeat, RepeatListFragment.class},
                {R.string.text_done_task, DoneTasksFragment.class},
                {R.string.text_trash, TrashTasksFragment.class},
                {R.string.text_general, GeneralFragment.class},
                {R.string.text_data_management, DataManagementFragment.class},
                {R.string.text_help, HelpFragment.class},
        };
        // The home list holds one more item than this table: the write-review row, which opens no
        // settings screen and is only looked up at the end.
        assertEquals(rows.length + 1, homeFragment.binding.recyclerSettings.getAdapter().getItemCount());
        for (Object[] r : rows) {
            // All taps go to the same home fragment; each screen it opens is started and inspected
            // but never closed.
            tap(homeFragment, str((int) r[0]));
            Intent intent = next();
            assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
            SettingActivity screen = start(SettingActivity.class, intent);
            assertSame(r[1], shown(screen).getClass());
        }
        // row throws when the write-review row is missing, which is the whole check here.
        row(homeFragment, str(R.string.text_write_review));
    }

    /**
     * A large landscape configuration makes SettingActivity show the home menu and a detail pane
     * side by side, with TaskManagementFragment expected in the pane right after opening.
     */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void tabletHomeSitsLeftAndRowsChangeTheDetailPane() {
        SettingActivity a = open(SettingHomeFragment.class);
        BaseSettingFragment menu = shown(a, R.id.container_fragment_menu);
        assertTrue(menu instanceof SettingHomeFragment);
        assertTrue(shown(a) instanceof TaskManagementFragment);

        // On the tablet, menu rows swap the detail fragment in place instead of starting another
        // activity, which is why next() is still null after these taps.
        tap(menu, str(R.string.text_theme));
        assertTrue(shown(a) instanceof ThemeFragment);
        tap(menu, str(R.string.text_general));
        Fragment general = shown(a);
        assertTrue(general instanceof GeneralFragment);
        assertNull(next());
        // the menu row of the screen already shown leaves the pane as it is
        tap(menu, str(R.string.text_general));
        assertSame(general, shown(a));

        // sign-in opens as a centred popup with a close header
        tap(menu, str(R.string.text_signin_guide_title));
        // Sign-in is the exception to in-place swapping: it starts PopupHostActivity, which holds
        // SignInFragment in its own container_fragment.
        Intent popup = next();
        assertEquals(PopupHostActivity.class.getName(), popup.getComponent().getClassName());
        PopupHostActivity host = start(PopupHostActivity.class, popup);
        BaseSettingFragment signIn = (BaseSettingFragment) host.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        assertTrue(signIn instanceof SignInFragment);
        assertEquals(View.VISIBLE, signIn.binding.headerType2.getVisibility());
    }

    @Test
    public void writeReviewOpensTheStoreOrTheWebPage() {
        SettingActivity a = open(SettingHomeFragment.class);
        String pkg = a.getPackageName();
        tap(shown(a), str(R.string.text_write_review));
        assertEquals("market://details?id=" + pkg, next().getDataString());

        // no store app answers market://: the web page
        shadowOf(BaseApp.sharedInstance()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)), browser);
        tap(shown(a), str(R.string.text_write_review));
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg, next().getDataString());
    }

    @Test
    public void noTargetFragmentClosesTheScreen() {
        SettingActivity a = start(SettingActivity.class, new Intent(BaseApp.sharedInstance(), SettingActivity.class));
        // Without a targetFragment extra there is nothing to show, and the activity is expected to
        // be finishing right after setup.
        assertTrue(a.isFinishing());
    }

    // --- General -------------------------------------------------------------------------------

    @Test
    public void generalSoundSwitchSilencesThePenSoundOfAnAddedTask() throws Exception {
        ToDoActivity main = mainScreen();
        SettingActivity a = open(GeneralFragment.class);
        row(shown(a), str(R.string.text_sound)).findViewById(R.id.view_switch).performClick(); // on by default: off
        addTask(main, "Quiet");
        // The main screen stays open while the setting changes, so the already running activity
        // must pick up the new sound preference.
        assertEquals(0, penSounds(main));
        row(shown(a), str(R.string.text_sound)).findViewById(R.id.view_switch).performClick(); // on again
        addTask(main, "Loud");
        // penSounds counts every playback since the main screen started, so 1 means the quiet task
        // played nothing and the loud one played once.
        assertEquals(1, penSounds(main));
    }

    @Test
    public void generalNotificationRowOpensSystemSettings() {
        SettingActivity a = open(GeneralFragment.class);
        tap(shown(a), str(R.string.text_notification_setting_system));
        Intent i = next();
        // The row is expected to open the system's per-app notification page, naming this package
        // in the standard APP_PACKAGE extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", i.getAction());
        assertEquals(a.getPackageName(), i.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void badgeOptionsAreStored() {
        SettingActivity a = open(GeneralFragment.class);
        tap(shown(a), str(R.string.text_badge_on_icon));
        SettingActivity badge = start(SettingActivity.class, next());
        assertTrue(shown(badge) instanceof BadgeFragment);
        // The test does not assume a starting value: it reads the preference first and expects the
        // flip, 1 to 0 or anything else to 1.
        int today = pref.getInt("badgeToday");
        // The today badge is toggled by tapping its row, the done-task badge by clicking its
        // switch directly; both must flip their stored value.
        tap(shown(badge), str(R.string.text_badge_today_task));
        assertEquals(today == 1 ? 0 : 1, pref.getInt("badgeToday"));
        int done = pref.getInt("badgeCompleteTask");
        row(shown(badge), str(R.string.text_badge_done_task)).findViewById(R.id.view_switch).performClick();
        assertEquals(done == 1 ? 0 : 1, pref.getInt("badgeCompleteTask"));
    }

    @Test
    public void fontSizeAndTypeChangeTheTaskListText() throws Exception {
        ToDoActivity main = mainScreen();
        // Size and typeface are taken before any change so the later checks compare against the
        // list as it first appeared.
        float size = firstTaskText(main).getTextSize();
        android.graphics.Typeface face = firstTaskText(main).getTypeface();

        SettingActivity general = open(GeneralFragment.class);
        tap(shown(general), str(R.string.text_font));
        SettingActivity font = start(SettingActivity.class, next());
        assertTrue(shown(font) instanceof FontFragment);
        // The font size rows carry a number prefix; choosing the one labelled "5. " must make the
        // open main screen's task text larger than the starting size.
        tap(shown(font), "5. " + str(R.string.text_font_size));
        idle();
        assertTrue(firstTaskText(main).getTextSize() > size);

        // Entry 6 of the font_name array is the font that must be stored as fonts/nanum_pen.ttf
        // and must change the task text's typeface.
        String nanumPen = BaseApp.sharedInstance().getResources().getStringArray(R.array.font_name)[6];
        tap(shown(font), nanumPen);
        idle();
        assertEquals("fonts/nanum_pen.ttf", pref.getString("fontPath"));
        assertNotEquals(face, firstTaskText(main).getTypeface());
    }

    @Test
    public void languageSwitchChangesTheAppLocale() throws Exception {
        // index, locale, then the General screen's Sound, Font, PIN lock and Version rows, the
        // settings home title and the main screen's sort button (manual sorting)
        String[][] languages = {
                {"1", "ja", "サウンド", "フォント", "PINロック", "バージョン", "設定", "手動"},
                {"2", "ko", "소리", "글꼴", "PIN 잠금", "버전", "설정", "수동"},
                {"3", "zh", "声音", "字体", "PIN 锁", "版本", "设置", "手动"}};
        // Each pass starts new main and General screens, so the language is picked from screens
        // built in the language the previous pass left behind.
        for (String[] l : languages) {
            ToDoActivity main = mainScreen();
            SettingActivity general = open(GeneralFragment.class);
            // The language row is looked up by the title the app localizes, since after the first
            // pass the app is no longer in its starting language.
            tap(shown(general), BaseApp.sharedInstance().getLocalizedString(R.string.text_language));
            SettingActivity language = start(SettingActivity.class, next());
            assertTrue(shown(language) instanceof LanguageFragment);
            // Column 0 is both the index tapped in language_list and the value expected in the
            // language preference: for example "2" taps entry 2 and expects language 2 and locale
            // ko.
            int index = Integer.parseInt(l[0]);
            tap(shown(language), BaseApp.sharedInstance().getResources().getStringArray(R.array.language_list)[index]);

            assertEquals(index, pref.getInt("language"));
            assertEquals(l[1], Locale.getDefault().getLanguage());
            // the screens opened from now on speak the new language
            BaseSettingFragment shownGeneral = shown(open(GeneralFragment.class));
            // Columns 2 to 5 hold the four General row titles; row throws if any is missing.
            for (int i = 2; i <= 5; i++) {
                row(shownGeneral, l[i]);
            }
            assertEquals(l[6], shown(open(SettingHomeFragment.class)).binding.getTitle());
            assertEquals(l[7], mainScreen().binding.tvSort.getText().toString());
        }
    }

    @Test
    public void versionRowTogglesNameAndCode() {
        SettingActivity a = open(GeneralFragment.class);
        View version = row(shown(a), str(R.string.text_version));
        TextView value = version.findViewById(R.id.tv_extra_title);
        // The row starts on 2.7.2; each tap switches between that and 107, so two taps bring it
        // back to where it began.
        assertEquals("2.7.2", value.getText().toString());
        tap(shown(a), str(R.string.text_version));
        assertEquals("107", ((TextView) row(shown(a), str(R.string.text_version)).findViewById(R.id.tv_extra_title)).getText().toString());
        tap(shown(a), str(R.string.text_version));
        assertEquals("2.7.2", ((TextView) row(shown(a), str(R.string.text_version)).findViewById(R.id.tv_extra_title)).getText().toString());
    }

    @Test
    public void licenceRowOpensItsUrl() {
        SettingActivity a = open(GeneralFragment.class);
        tap(shown(a), str(R.string.text_license));
        SettingActivity licences = start(SettingActivity.class, next());
        assertTrue(shown(licences) instanceof LicenseFragment);
        // Tapping a library row opens its licence page as a plain VIEW intent with the URL as
        // data.
        tap(shown(licences), "Gson");
        Intent i = next();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://github.com/google/gson#license", i.getDataString());
    }

    // --- Theme ---------------------------------------------------------------------------------

    @Test
    public void choosingDarkThemeRecoloursTheMainScreen() throws Exception {
        ToDoActivity main = mainScreen();
        int text = firstTaskText(main).getCurrentTextColor();
        SettingActivity theme = open(ThemeFragment.class);
        // Tapping Dark must store skin 4; the main screen is already open and must recolour its
        // task text and window background once the looper idles.
        tap(shown(theme), "Dark");
        assertEquals(4, pref.getInt("skin"));
        idle();
        assertNotEquals(text, firstTaskText(main).getCurrentTextColor());
        // The window background is expected to be a GradientDrawable whose colour is compared with
        // the exact value the dark theme uses.
        GradientDrawable bg = (GradientDrawable) main.getWindow().getDecorView().getBackground();
        assertEquals(0xFF1C1C1E, bg.getColor().getDefaultColor());
    }

    @Test
    @Config(qualifiers = "night")
    public void autoDarkFollowsTheSystemNightMode() throws Exception {
        // Under the night qualifier the system is in dark mode, yet the main screen must start
        // with a light background until auto dark mode is switched on.
        ToDoActivity main = mainScreen();
        GradientDrawable light = (GradientDrawable) main.getWindow().getDecorView().getBackground();
        assertNotEquals(0xFF1C1C1E, light.getColor().getDefaultColor());
        SettingActivity theme = open(ThemeFragment.class);
        row(shown(theme), str(R.string.text_auto_dark_mode)).findViewById(R.id.view_switch).performClick();
        idle();
        GradientDrawable bg = (GradientDrawable) main.getWindow().getDecorView().getBackground();
        assertEquals(0xFF1C1C1E, bg.getColor().getDefaultColor());
    }

    // --- Help ----------------------------------------------------------------------------------

    @Test
    public void contactSendsMailWithDeviceSummary() {
        SettingActivity a = open(HelpFragment.class);
        // The intent a mail app is registered for below; with nothing registered, the contact row
        // must start nothing.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // no mail app: nothing opens
        tap(shown(a), str(R.string.text_contact_us));
        assertNull(next());

        shadowOf(a.getPackageManager()).addResolveInfoForIntent(send, mailApp());
        // Idling after registering lets the screen settle before the next tap.
        idle();
        tap(shown(a), str(R.string.text_contact_us));
        // Once a handler resolves, the tap must start a send intent whose body carries the app
        // version, the system version and a language line, with exactly one address.
        Intent i = next();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        String body = i.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("App version : 2.7.2"));
        assertTrue(body, body.contains("System version : "));
        assertTrue(body, body.contains("App language : EN("));
        assertEquals(1, i.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
    }

    /**
     * A minimal ResolveInfo with a package and activity name, enough for the package manager
     * shadow to report a handler for an intent.
     */
    private static ResolveInfo mailApp() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "mail";
        info.activityInfo.name = "Mail";
        return info;
    }

    @Test
    public void guideLinksOpen() {
        SettingActivity a = open(HelpFragment.class);
        tap(shown(a), str(R.string.text_guide_dropbox));
        Intent first = next();
        tap(shown(a), str(R.string.text_guide_email));
        Intent second = next();
        assertEquals(Intent.ACTION_VIEW, first.getAction());
        assertEquals(Intent.ACTION_VIEW, second.getAction());
        assertTrue(first.getDataString().startsWith("https://"));
        // Both guide rows open https pages, and the two pages must differ, so each row has a link
        // of its own.
        assertNotEquals(first.getDataString(), second.getDataString());
    }
}
