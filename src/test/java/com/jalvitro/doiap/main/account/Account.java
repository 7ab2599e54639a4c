package com.jalvitro.doiap.main.account;

import static com.jalvitro.doiap.main.AppTestSupport.onDisk;
import static com.jalvitro.doiap.main.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.SettingActivity;
import com.jalvitro.doiap.main.settings.account.signup.SignUpFragment;
import com.jalvitro.doiap.main.util.AES256Chiper;
import com.jalvitro.doiap.stub.SyncServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;

/** Opens the account screens as the app does, types into their fields and reads what they show. */
final class Account {
    private Account() {
    }

    static Activity open(Class<?> fragment) {
        return open(fragment, null);
    }

    static Activity open(Class<?> fragment, Bundle extras) {
        return controller(fragment, extras).get();
    }

    static ActivityController<SettingActivity> controller(Class<?> fragment, Bundle extras) {
        Intent intent = new Intent(BaseApp.sharedInstance(), SettingActivity.class).putExtra("targetFragment", fragment.getName());
        if (extras != null) intent.putExtras(extras);
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        idle();
        return c;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recycler_settings);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** Types the values into the screen's input fields, top to bottom. */
    static void type(Activity a, String... values) {
        List<EditText> fields = new ArrayList<>();
        collect(list(a), fields);
        for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
        idle();
    }

    private static void collect(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The view showing exactly this text in the screen's list, or null. */
    static View find(Activity a, String text) {
        return find(list(a), text);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && !(v instanceof EditText) && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shows(Activity a, int string) {
        return find(a, a.getString(string)) != null;
    }

    /** Clicks the list row (or the button in it) that reads the string. */
    static void click(Activity a, int string) {
        click(a, a.getString(string));
    }

    static void click(Activity a, String text) {
        tap(a, text);
        idle();
    }

    /** Clicks like click, but leaves what the click posts to the main thread unhandled. */
    static void tap(Activity a, String text) {
        RecyclerView rv = list(a);
        List<View> matches = new ArrayList<>();
        matching(rv, text, matches);
        for (View v : matches) {
            while (!v.hasOnClickListeners() && v.getParent() instanceof View && v.getParent() != rv) v = (View) v.getParent();
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing to click reads " + text);
    }

    private static void matching(View v, String text, List<View> out) {
        if (v instanceof TextView && !(v instanceof EditText) && text.contentEquals(((TextView) v).getText())) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) matching(((ViewGroup) v).getChildAt(i), text, out);
    }

    static String uid() {
        return AES256Chiper.AES_Decode(PreferencesManager.sharedInstance().getString("FIR_UID"));
    }

    /** Waits for the app's first device check (the anonymous session) to be answered. */
    static void started() throws InterruptedException {
        waitFor(() -> FirebaseManager.sharedInstance().isSigned() && uid() != null);
    }

    /** Signs up through the sign-up screen and waits until the app has the e-mail account. */
    static String signUp(String email, String password) throws InterruptedException {
        started();
        Activity a = open(SignUpFragment.class);
        type(a, email, password, password);
        click(a, R.string.text_signin_join_member);
        waitFor(() -> FirebaseManager.sharedInstance().isUserLogined() && FirebaseManager.sharedInstance().isSigned());
        return uid();
    }

    /** Adds a task the way the app's input does (DataRepository.addTask, which starts the push). */
    static Task addTask(String text) throws Exception {
        DataRepository repository = BaseApp.sharedInstance().getRepository();
        Task task = new Task();
        task.setItemID(repository.makeItemID());
        task.setItemText(text);
        task.setGroupID("defaultGroupID");
        onDisk(() -> repository.addTask(task));
        return task;
    }

    static boolean hasTask(String itemID) {
        try {
            Task t = onDisk(() -> BaseApp.sharedInstance().getRepository().getTask(itemID));
            return t != null && "Y".equals(t.getUseYn());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Another device of the same account reports to the sync replacement, as the app's device check does. */
    static void otherDevice(String uid, String uuid) throws Exception {
        post("auth/device", "{\"firebaseID\":\"" + uid + "\",\"uuid\":\"" + uuid + "\",\"name\":\"Tablet\",\"model\":\"Android\",\"isSignin\":\"Y\"}");
    }

    private static void post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(SyncServer.start().url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        if (c.getResponseCode() != 200) throw new AssertionError(c.getResponseCode());
        c.disconnect();
    }

    /** Another device of the account signs the device toUuid out, as the app's sign-out request does. */
    static void signOutFrom(String uid, String fromUuid, String toUuid) throws Exception {
        post("auth/signout", "{\"firebaseID\":\"" + uid + "\",\"uuid\":\"" + fromUuid + "\",\"signout_to\":\"" + toUuid + "\"}");
    }

    /** Answers the dialog on screen with the button reading the string. */
    static void answer(int string) {
        press(string);
        idle();
    }

    /** Answers like answer, but handles only the press itself, not the replies it sets off. */
    static void press(int string) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        String text = d.getContext().getString(string);
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            if (d.getButton(which) != null && text.contentEquals(d.getButton(which).getText())) {
                d.getButton(which).performClick();
                while (d.isShowing()) shadowOf(Looper.getMainLooper()).runOneTask();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    static boolean needsSync() {
        try {
            return onDisk(() -> BaseApp.sharedInstance().getRepository().needToSync());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static SyncServer.User server() {
        return SyncServer.start().user(uid());
    }

    static boolean signedIn(String email) {
        return FirebaseAuth.getInstance().getCurrentUser() != null && email.equals(FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    // Waits until the app's sync has settled (nothing queued or in flight, no pull for a while); returns the pulls so far.
    static int quiet() throws InterruptedException {
        FirebaseManager m = FirebaseManager.sharedInstance();
        int[] seen = {-1};
        long[] since = {0};
        waitFor(() -> {
            int pulls = server().pulls;
            if (pulls != seen[0] || m.inUseConnection || m.inProgressSync || !m.requestQueue.isEmpty()) {
                seen[0] = pulls;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 1000;
        });
        return seen[0];
    }
}
