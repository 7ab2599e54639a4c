package com.jalvitro.doiap.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jalvitro.doiap.main.base.BaseActivity;
import com.jalvitro.doiap.main.define.SettingDefine;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.FileUtils;

/**
 * Launcher screen without a layout. It opens ToDoActivity and finishes. BaseActivity exempts it
 * from the PIN lock, so the lock is asked for on ToDoActivity instead.
 */
public class SplashScreenActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent launchIntent = getIntent();
        Uri uri = launchIntent.getData();
        // A backup file opened from another app (mail attachment, file manager) is copied to the
        // database folder under the name restoreDataProcess reads, then ToDoActivity asks how to
        // restore it.
        if (Intent.ACTION_VIEW.equals(launchIntent.getAction()) && uri != null) {
            AppExecutors executors = new AppExecutors();
            executors.diskIO().execute(() -> {
                String cachePath = FileUtils.getFilePathFromURI(this, uri);
                String dbPath = getDatabasePath("do_backup.newsu1do").getAbsolutePath();
                // restoreDataProcess reads only files ending in .newsu1do, the name the copy takes.
                boolean copied = cachePath != null && cachePath.endsWith(".newsu1do") && FileUtils.fileCopy(cachePath, dbPath);

                executors.mainThread().execute(() -> {
                    Intent intent = new Intent(this, ToDoActivity.class);
                    if (copied) {
                        intent.setAction(SettingDefine.KEY_DATA_RESTORE);
                        intent.putExtra(SettingDefine.KEY_BACKUP_DB_PATH, dbPath);
                    }
                    startToDoActivity(intent);
                });
            });
            return;
        }

        // Extras of the launching intent (for example from a tapped notification) are passed on.
        Intent intent = new Intent(this, ToDoActivity.class);
        if (launchIntent.getExtras() != null) {
            intent.putExtras(launchIntent.getExtras());
        }
        startToDoActivity(intent);
    }

    /**
     * A running ToDoActivity is brought to the front and gets the intent through onNewIntent
     * instead of a second instance being stacked on it.
     */
    public final void startToDoActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
