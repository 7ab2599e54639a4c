/*
 * Drives the ad flow through real screens under Robolectric. Before each test, three statics are
 * reset by reflection; the test then opens the main screen and waits until the app's consent step
 * and SDK start have placed one visible banner in the ad container. The retry test wraps the
 * banner's own listener in a proxy. The proxy counts load failures and can rewrite the error code
 * the app sees, while the test steps the main looper's clock by hand to see when reloads happen.
 * The paid test writes a preference before any screen starts and checks that both screens keep the
 * container empty and gone.
 */
package com.jalvitro.doiap.main;

import static com.jalvitro.doiap.main.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.ad.BannerAdManager;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.settings.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** Ads, consent and Remote Config, through the main screen and settings. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Reads a declared field of exactly this class on owner, where owner is null for a static.
     * Only when set is true does it write newValue. It returns the value held before any write, so
     * the one helper serves as both getter and setter. A field declared on a superclass is not
     * found and throws NoSuchFieldException.
     */
    private static Object field(Object owner, Class<?> type, String name, Object newValue, boolean set) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        Object old = f.get(owner);
        if (set) f.set(owner, newValue);
        return old;
    }

    /** Robolectric keeps statics: start each test with a fresh banner manager, SDK and consent flag. */
    @Before
    public void freshAdState() throws Exception {
        // Nulling these makes BannerAdManager and AppLovinSdk build new instances and leaves
        // consent unset. The consent checks in the first test therefore see what this run did, not
        // what an earlier test left behind.
        field(null, BannerAdManager.class, "instance", null, true);
        field(null, AppLovinSdk.class, "instance", null, true);
        field(null, AppLovinPrivacySettings.class, "hasUserConsent", null, true);
    }

    /**
     * currentGroup becomes non-null only once the activity's data has come back from the app's
     * threads, so waitFor keeps idling the looper until then.
     */
    private static ToDoActivity mainScreen() throws Exception {
        ToDoActivity a = Robolectric.buildActivity(ToDoActivity.class).setup().get();
        waitFor(() -> a.currentGroup != null);
        return a;
    }

    /**
     * The settings screen is built from the intent the settings button actually started, so it
     * gets whatever extras the main screen put in.
     */
    private static SettingActivity settingsFrom(ToDoActivity a) {
        a.binding.btnSettings.performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, opened).setup().get();
    }

    private static ViewGroup adContainer(Activity a) {
        return a.findViewById(R.id.container_ad);
    }

    /**
     * A banner counts as placed only when the container is visible and holds exactly one child
     * that is a MaxAdView; a second view added to the container would fail the check.
     */
    private static boolean hasBanner(Activity a) {
        ViewGroup c = adContainer(a);
        return c.getChildCount() == 1 && c.getChildAt(0) instanceof MaxAdView && c.getVisibility() == View.VISIBLE;
    }

    @Test
    public void unpaidRunsConsentInitialisesSdkAndPlacesBannerInMainAndSettings() throws Exception {
        ToDoActivity a = mainScreen();
        waitFor(() -> hasBanner(a));
        assertTrue(AppLovinPrivacySettings.isUserConsentSet(a));          // the consent step ended in initMediation
        assertTrue(AppLovinPrivacySettings.hasUserConsent());
        assertTrue(AppLovinSdk.getInstance(a).isInitialized());

        SettingActivity s = settingsFrom(a);
        waitFor(() -> hasBanner(s));
    }

    @Test
    public void failedLoadRetriesAfterThirtySecondsButNotOnNoFill() throws Exception {
        ToDoActivity a = mainScreen();
        waitFor(() -> hasBanner(a));
        MaxAdView banner = (MaxAdView) adContainer(a).getChildAt(0);
        // Read-only use of field(): the app's listener is kept so the proxy below can forward
        // every call to it.
        MaxAdViewAdListener app = (MaxAdViewAdListener) field(banner, MaxAdView.class, "listener", null, false);
        AtomicInteger failures = new AtomicInteger();
        int[] reportedCode = {0};                                       // 0: pass the SDK's code on
        // Only onAdLoadFailed is altered: it counts the failure and replaces args[1] with a
        // MaxError reporting reportedCode, or the SDK's own code while reportedCode is 0. Every
        // other method reaches the app's listener unchanged.
        MaxAdViewAdListener counting = (MaxAdViewAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MaxAdViewAdListener.class}, (p, m, args) -> {
                    if (m.getName().equals("onAdLoadFailed")) {
                        failures.incrementAndGet();
                        MaxError e = (MaxError) args[1];
                        int code = reportedCode[0] == 0 ? e.getCode() : reportedCode[0];
                        args[1] = new MaxError() {
                            public int getCode() { return code; }
                            public String getMessage() { return e.getMessage(); }
                        };
                    }
                    return m.invoke(app, args);
                });
        field(banner, MaxAdView.class, "listener", counting, true);

        // The loop stops in the second the first failure arrives, so the 30-second window checked
        // below is measured from that failure.
        for (int i = 0; i < 40 && failures.get() == 0; i++) {            // the retry already pending fails too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(1, failures.get());
        // After the loop, the failure lies at most one second back, so 28 more seconds keep it
        // under 30 seconds (28–29 s). The following 3 seconds carry it to 31–32 s, past the retry
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(28));
        assertEquals(1, failures.get());                                 // no retry before 30 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, failures.get());                                 // retried after 30 s

        reportedCode[0] = 204;                                           // next failure is "no fill"
        // 31 seconds lets the next scheduled retry fire and fail with 204. The 90 seconds after it
        // with no new failure show that the app scheduled nothing further.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(3, failures.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertEquals(3, failures.get());                                 // 204 is not retried
    }

    @Test
    public void paidShowsNoBannerAnywhere() throws Exception {
        // Written before mainScreen() so the remove-ads state is already in preferences when the
        // screens start.
        PreferencesManager.sharedInstance().put("rad", "receipt");        // as a verified remove-ads purchase leaves it
        ToDoActivity a = mainScreen();
        // A fixed idle instead of waitFor, because the check is that nothing appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, adContainer(a).getVisibility());
        assertEquals(0, adContainer(a).getChildCount());

        SettingActivity s = settingsFrom(a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, adContainer(s).getVisibility());
        assertEquals(0, adContainer(s).getChildCount());
    }
}
