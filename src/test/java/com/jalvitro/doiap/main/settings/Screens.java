package com.jalvitro.doiap.main.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.AppTestSupport;
import com.jalvitro.doiap.main.base.BaseApp;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Opens the settings screens the way the app does and works their rows and dialogs. */
final class Screens {
    private Screens() {
    }

    static SettingActivity open(Class<?> fragment) {
        return start(new Intent(BaseApp.sharedInstance(), SettingActivity.class).putExtra("targetFragment", fragment.getName()));
    }

    /** Starts the activity the app asked for with its own intent. */
    static SettingActivity start(Intent intent) {
        return controller(intent).get();
    }

    static ActivityController<SettingActivity> controller(Intent intent) {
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

    /** The row showing the given string resource. */
    static View row(Activity a, int title) {
        View t = text(list(a), a.getString(title));
        if (t == null) throw new AssertionError("no row " + a.getString(title));
        while (t.getParent() != a.findViewById(R.id.recycler_settings)) t = (View) t.getParent();
        return t;
    }

    /** The visible TextView under root reading text, or null. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The task row showing the given text, or null. */
    static View findTaskRow(Activity a, String text) {
        RecyclerView rv = list(a);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_content);
            if (t != null && t.getText().toString().contains(text)) return rv.getChildAt(i);
        }
        return null;
    }

    /** Taps the row or button showing the string, as a finger would: the nearest clickable view. */
    static void click(Activity a, int title) {
        click(a, a.getString(title));
    }

    static void click(Activity a, String title) {
        try {
            AppTestSupport.waitFor(() -> text(list(a), title) != null); // rows may load on the disk thread
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        View v = text(list(a), title);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Taps the row and starts the settings screen the app asked for. */
    static SettingActivity next(Activity from, String title) {
        click(from, title);
        return start(shadowOf(from).getNextStartedActivity());
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void pickItem(int position) {
        ListView lv = dialog().getListView();
        lv.performItemClick(null, position, position);
        idle();
    }

    static void press(int which) {
        dialog().getButton(which).performClick();
        idle();
    }
}
