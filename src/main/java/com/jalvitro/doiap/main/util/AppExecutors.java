package com.jalvitro.doiap.main.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors for the whole app: one thread for disk (database) work, a pool for network calls,
 * and the main thread. Every instance hands out the same process-wide disk and network
 * executors, so "new AppExecutors()" anywhere queues disk work behind the same single disk thread.
 */
public class AppExecutors {

    private static final Executor sDiskIO = Executors.newSingleThreadExecutor();

    // Cached: a long-running job (FirebaseManager's request queue loop) never starves the others.
    private static final Executor sNetworkIO = Executors.newCachedThreadPool();

    private final Executor mDiskIO;

    private final Executor mNetworkIO;

    private final Executor mMainThread;

    private AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.mDiskIO = diskIO;
        this.mNetworkIO = networkIO;
        this.mMainThread = mainThread;
    }

    public AppExecutors() {
        this(sDiskIO, sNetworkIO, new MainThreadExecutor());
    }

    public Executor diskIO() {
        return mDiskIO;
    }

    public Executor networkIO() {
        return mNetworkIO;
    }

    public Executor mainThread() {
        return mMainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
