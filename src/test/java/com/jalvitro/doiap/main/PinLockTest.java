/*
 * Robolectric tests for the PIN lock: turning it on, changing the PIN and turning it off from the
 * General settings screen, and asking for the PIN when the main screen returns from the
 * background. The settings steps run through dialog fragments found by their tags, typed into by
 * clicking keypad keys, with the result read from their message line. The two preferences
 * `isRequiredPassword` and `password` are the state the tests set and check. The lock screen is
 * seen as a started intent, which a test then builds into an activity itself to finish the flow.
 */
package com.jalvitro.doiap.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.settings.SettingActivity;
import com.jalvitro.doiap.main.settings.general.GeneralFragment;
import com.jalvitro.doiap.main.settings.general.password.PasswordInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PinLockTest {

    /**
     * Indexed by digit, so the key for a character `c` is `KEYS[c - '0']`.
     */
    private static final int[] KEYS = {R.id.keypad_num0, R.id.keypad_num1, R.id.keypad_num2, R.id.keypad_num3,
            R.id.keypad_num4, R.id.keypad_num5, R.id.keypad_num6, R.id.keypad_num7, R.id.keypad_num8, R.id.keypad_num9};

    private final PreferencesManager pref = PreferencesManager.sharedInstance();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View keypad, String pin) {
        // Clicks each digit in turn and idles once after the whole PIN, letting the sheet act on
        // the complete entry.
        for (char c : pin.toCharArray()) keypad.findViewById(KEYS[c - '0']).performClick();
        idle();
    }

    private static String message(View root) {
        return ((TextView) root.findViewById(R.id.tv_message)).getText().toString();
    }

    /** The General row titled by the given string. */
    private static View row(Activity a, int title) {
        RecyclerView rv = a.findViewById(R.id.recycler_settings);
        // Measures and lays the list out with a very tall height so every settings row is created
        // as a child; the list only makes views for rows that fit its area.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && a.getString(title).contentEquals(t.getText())) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + a.getString(title));
    }

    private static View sheet(GeneralFragment general, String tag) {
        DialogFragment f = (DialogFragment) general.getChildFragmentManager().findFragmentByTag(tag);
        // Null when the fragment is absent or no longer added, which lets the tests assert that a
        // sheet has closed.
        return f == null || !f.isAdded() ? null : f.requireView();
    }

    private static GeneralFragment openGeneral(SettingActivity[] out) {
        // The extra names the settings page to open; the activity is returned through the
        // one-element array alongside the fragment.
        Intent intent = new Intent(BaseApp.sharedInstance(), SettingActivity.class)
                .putExtra("targetFragment", GeneralFragment.class.getName());
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        idle();
        out[0] = a;
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof GeneralFragment) return (GeneralFragment) f;
        throw new AssertionError("no GeneralFragment");
    }

    @Test
    public void turnOnChangeAndTurnOffFromGeneral() {
        SettingActivity[] a = new SettingActivity[1];
        GeneralFragment general = openGeneral(a);

        // Turning the switch on asks for the current PIN (default 0000); a wrong one leaves the lock off.
        CompoundButton lockSwitch = row(a[0], R.string.text_password_lock).findViewById(R.id.view_switch);
        lockSwitch.performClick();
        idle();
        View lock = sheet(general, "passwordLock");
        // A wrong PIN shows the error in the sheet and leaves the lock setting at 0.
        type(lock, "1234");
        assertEquals(a[0].getString(R.string.err_password_wrong), message(lock));
        assertEquals(0, pref.getInt("isRequiredPassword"));
        type(lock, "0000");
        assertEquals(1, pref.getInt("isRequiredPassword"));
        assertNull(sheet(general, "passwordLock"));
        // The row is looked up again because the list is rebound after the setting changes.
        assertTrue(((CompoundButton) row(a[0], R.string.text_password_lock).findViewById(R.id.view_switch)).isChecked());

        // Change: current -> new -> confirm; a mismatching confirmation is refused and asked again.
        row(a[0], R.string.text_change_password).performClick();
        idle();
        View change = sheet(general, "passwordChange");
        type(change, "0000");
        // The second entry is the new PIN and the third its confirmation; a mismatch keeps the old
        // PIN and waits for another confirmation.
        type(change, "4321");
        type(change, "4322");
        assertEquals(a[0].getString(R.string.err_password_not_match), message(change));
        assertEquals("0000", pref.getString("password"));
        // Re-entering the matching confirmation stores the new PIN and closes the sheet.
        type(change, "4321");
        assertEquals("4321", pref.getString("password"));
        assertNull(sheet(general, "passwordChange"));

        // Turning it off takes effect at once.
        ((CompoundButton) row(a[0], R.string.text_password_lock).findViewById(R.id.view_switch)).performClick();
        idle();
        assertEquals(0, pref.getInt("isRequiredPassword"));
    }

    @Test
    public void changeRefusesWrongCurrentPin() {
        SettingActivity[] a = new SettingActivity[1];
        GeneralFragment general = openGeneral(a);
        row(a[0], R.string.text_change_password).performClick();
        idle();
        View change = sheet(general, "passwordChange");
        // A wrong current PIN shows the error while the sheet stays on its first step.
        type(change, "1111");
        assertEquals(a[0].getString(R.string.err_password_wrong), message(change));
        // Still on the first step: the right current PIN moves on to the new one.
        type(change, "0000");
        assertEquals(a[0].getString(R.string.text_password_new), message(change));
    }

    @Test
    public void returningFromBackgroundAsksForPin() {
        pref.put("isRequiredPassword", 1);
        pref.put("password", "2580");

        // The launcher is exempt: it hands on to the main screen, not to the lock screen.
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(ToDoActivity.class.getName(), next.getComponent().getClassName());
        // The splash starts only the main screen; no lock screen is queued after it.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        // The splash is torn down before the main screen is built from its intent.
        splash.pause().stop().destroy();

        // The main screen, first started after the app was away, asks for the PIN.
        ActivityController<ToDoActivity> todo = Robolectric.buildActivity(ToDoActivity.class, next).setup();
        idle();
        Intent lockIntent = shadowOf(todo.get()).getNextStartedActivity();
        assertEquals(PasswordInputActivity.class.getName(), lockIntent.getComponent().getClassName());

        ActivityController<PasswordInputActivity> lock = Robolectric.buildActivity(PasswordInputActivity.class, lockIntent).setup();
        View root = lock.get().binding.getRoot();
        type(root, "0000");
        // A wrong PIN keeps the lock screen open with an error.
        assertFalse(lock.get().isFinishing());
        assertEquals(lock.get().getString(R.string.err_password_wrong), message(root));
        type(root, "2580");
        // The right PIN finishes the lock screen with RESULT_OK.
        assertTrue(lock.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock.get()).getResultCode());

        // Back on the main screen in the foreground: no second lock.
        todo.pause().resume();
        lock.pause().stop().destroy();
        assertNull(shadowOf(todo.get()).getNextStartedActivity());

        // Leaving for the background and returning asks again.
        todo.pause().stop();
        todo.restart().resume();
        idle();
        Intent again = shadowOf(todo.get()).getNextStartedActivity();
        assertEquals(PasswordInputActivity.class.getName(), again.getComponent().getClassName());
    }

    // A file opened from another app keeps the splash started while it is copied, until the main screen has started.
    @Test
    public void openingAFileFromAnotherAppAsksForPin() throws Exception {
        pref.put("isRequiredPassword", 1);
        // A temporary file is passed to the splash as a view intent, as another app would; the
        // handoff happens asynchronously, so the test waits for it.
        java.io.File file = java.io.File.createTempFile("notes", ".txt");
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.fromFile(file)).setClass(BaseApp.sharedInstance(), SplashScreenActivity.class);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, view).setup().get();
        AppTestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        ActivityController<ToDoActivity> todo = Robolectric.buildActivity(ToDoActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        idle();
        Intent lockIntent = shadowOf(todo.get()).getNextStartedActivity();
        assertEquals(PasswordInputActivity.class.getName(), lockIntent.getComponent().getClassName());
    }

    @Test
    public void noLockScreenWhenLockIsOff() {
        ActivityController<ToDoActivity> todo = Robolectric.buildActivity(ToDoActivity.class).setup();
        idle();
        Intent started;
        // Drains every intent the main screen started; an intent without a component is compared
        // as null, so only an explicit lock-screen start fails the test.
        while ((started = shadowOf(todo.get()).getNextStartedActivity()) != null)
            assertFalse(PasswordInputActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()));
    }
}
