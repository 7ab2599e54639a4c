package com.jalvitro.doiap.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvitro.doiap.main.base.BaseApp;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Helpers shared by the tests: database work off the main thread, waiting for the app's threads. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Runs on the app's disk thread (after what is queued there, such as the first-start seeding) and returns the result. */
    public static <T> T onDisk(Callable<T> work) throws Exception {
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(work);
        BaseApp.sharedInstance().getAppExecutors().diskIO().execute(task);
        return await(task);
    }

    private static <T> T await(Future<T> future) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!future.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return future.get(1, TimeUnit.SECONDS);
    }

    /** Idles the main looper until the condition holds, letting the app's background threads work. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
