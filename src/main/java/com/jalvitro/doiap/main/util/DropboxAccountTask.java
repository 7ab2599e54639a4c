/*
 * Fetches the current Dropbox account off the main thread and reports the account or a Dropbox
 * error back on the main thread through a Callback.
 */
package com.jalvitro.doiap.main.util;

import android.os.Handler;
import android.os.Looper;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.users.FullAccount;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DropboxAccountTask {
    public final DbxClientV2 mDbxClient;
    public final Callback mCallback;

    /**
     * Shared by every instance, so concurrent execute calls run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    // 메인 스레드 핸들러
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DropboxAccountTask(DbxClientV2 dbxClient, Callback callback) {
        mDbxClient = dbxClient;
        mCallback = callback;
    }

    public interface Callback {
        void onComplete(FullAccount result);
        void onError(Exception e);
    }

    /**
     * Runs the blocking account request on the executor and posts the outcome to mainHandler, so
     * both callbacks run on the main looper; a DbxException goes to onError.
     */
    public void execute() {
        executor.execute(() -> {
            try {
                FullAccount result = mDbxClient.users().getCurrentAccount();
                mainHandler.post(() -> mCallback.onComplete(result));
            } catch (DbxException e) {
                mainHandler.post(() -> mCallback.onError(e));
            }
        });
    }
}
