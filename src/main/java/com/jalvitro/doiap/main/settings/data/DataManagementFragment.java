/*
 * Runs the data management settings screen: syncing through FirebaseManager, deleting tasks or
 * tasks and groups after two confirmations, and backing up the local database to Dropbox or by
 * email. DataManagementViewModel builds the rows and calls back into this fragment through
 * DataManagementClickListener. Both backups copy the live database to a scratch backup database,
 * run SQLiteHelper on the copy, and then upload or attach it; the scratch files are deleted
 * afterwards. A Dropbox backup uses the access token stored in pref. Without a token it starts the
 * Dropbox login and sets inDbxAuthAction, and onResume finishes the backup when the app returns.
 */
package com.jalvitro.doiap.main.settings.data;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.users.FullAccount;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.ui.MessageEvent;
import com.jalvitro.doiap.main.util.DropboxAccountTask;
import com.jalvitro.doiap.main.util.FileUtils;
import com.jalvitro.doiap.main.util.SQLiteHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataManagementFragment extends BaseSettingFragment implements DataManagementClickListener {
    /**
     * Appended to the package name to form the FileProvider authority for the email attachment
     * URI. FileProvider only accepts an authority that the app has declared.
     */
    public static final String FILE_PROVIDER_NAME = ".fileprovider";
    /**
     * Created in onCreateView and set to null in onDestroyView, so it exists only while the view
     * does.
     */
    public DataManagementViewModel viewModel;
    /**
     * Set when the Dropbox login is started. On return, onResume checks it to read the login token
     * and rerun the backup, then clears it.
     */
    public boolean inDbxAuthAction;
    /**
     * Client identifier given to DbxRequestConfig for each Dropbox client built here.
     */
    public static final String DBX_CLIENT_IDENTIFIER = "DoDbxClient";
    /**
     * Name of the attachment copy that backupEmail writes to app file storage, kept so the
     * launcher callback can delete it. It is null until the first email backup.
     */
    public String attachFileName;
    // Token that last failed the account check, so getOAuth2Token does not reuse it.
    private volatile String rejectedDbxToken;
    /**
     * Runs when the share chooser returns, whatever the result. It deletes the scratch backup
     * database, its SQLite journal file and the attachment copy. Nothing is deleted if the
     * fragment is no longer attached to a context.
     */
    public final ActivityResultLauncher<Intent> emailBackupLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (getContext() != null) {
                    File backupFile = getContext().getDatabasePath("do_backup.newsu1do");
                    if (backupFile.exists()) {
                        backupFile.delete();
                    }

                    File journalFile = getContext().getDatabasePath("do_backup.newsu1do-journal");
                    if (journalFile.exists()) {
                        journalFile.delete();
                    }

                    if (attachFileName != null) {
                        File attachFile = getContext().getFileStreamPath(attachFileName);
                        if (attachFile.exists()) {
                            attachFile.delete();
                        }
                    }
                }
            }
    );

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding.setTitle(getString(R.string.text_data_management));

        // The view model is scoped to this fragment. Its listener is set right away so that row
        // clicks reach the callback methods below.
        viewModel = new ViewModelProvider(this).get(DataManagementViewModel.class);
        viewModel.setListener(this);

        adapter = new DataManagementAdapter(getViewLifecycleOwner(), viewModel);
        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        // Tells a host that the view is ready, if one has been set; the field is cleared in
        // onDestroyView.
        if (fragmentDelegate != null) {
            fragmentDelegate.fragmentViewCreated(this);
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row each time the screen resumes.
        adapter.notifyDataSetChanged();

        // Runs on return from the Dropbox login started by getOAuth2Token. It reads the token on a
        // disk thread and clears the flag whatever the outcome. If a token came back, it is stored
        // and backupDropbox is re-entered, which now finds the token and goes on to
        // doBackupWithToken.
        if (inDbxAuthAction) {
            executors.diskIO().execute(() -> {
                String token = Auth.getOAuth2Token();
                inDbxAuthAction = false;
                if (token != null) {
                    setAccessToken(token);
                    backupDropbox();
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any progress view still showing when the screen leaves the foreground.
        hideLoadingProgressView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(viewModel != null) {
            viewModel = null;
        }
        this.fragmentDelegate = null;
    }

    /**
     * Builds a Dropbox client from the stored token and checks it with DropboxAccountTask; only a
     * successful account fetch leads on to uploadBackupFile. On failure the token is remembered in
     * rejectedDbxToken and cleared from pref. The next backupDropbox then goes through
     * getOAuth2Token, which will not accept that same token again from the login result.
     */
    public final void doBackupWithToken() {
        DbxRequestConfig config = DbxRequestConfig.newBuilder(DBX_CLIENT_IDENTIFIER).build();
        DbxClientV2 client = new DbxClientV2(config, getAccessToken());

        new DropboxAccountTask(client, new DropboxAccountTask.Callback() {
            @Override
            public void onComplete(FullAccount result) {
                uploadBackupFile(client);
            }

            @Override
            public void onError(Exception e) {
                // 계정 확인에 실패하면 저장된 토큰을 지웁니다.
                rejectedDbxToken = getAccessToken();
                setAccessToken(null);
            }
        }).execute();
    }

    /**
     * Shows the progress view, then works on a disk thread. It copies the live database to the
     * scratch backup and runs addLocalNotification and deleteNonuesDatas on the copy. It then
     * uploads the copy to the Dropbox root as the flavor prefix, a timestamp and the extension.
     */
    public final void uploadBackupFile(DbxClientV2 client) {
        startLoadingProgressView();
        executors.diskIO().execute(() -> {
            try {
                FileUtils.fileCopy(
                        getContext().getDatabasePath("do.newsu1do").getAbsolutePath(),
                        getContext().getDatabasePath("do_backup.newsu1do").getAbsolutePath()
                );
                SQLiteHelper helper = new SQLiteHelper(BaseApp.sharedInstance(), "do_backup.newsu1do");
                helper.addLocalNotification();
                helper.deleteNonuesDatas();
                // The pattern yields twelve digits, two each for year, month, day, hour, minute
                // and second, so backups sort by time and differ per second.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
                String fileName = String.format(
                        "%s%s%s",
                        FlavorManager.sharedInstance().getDbxPrefix(),
                        dateFormat.format(new Date()),
                        ".newsu1do");

                // An upload failure is only printed, and the finally block below still runs.
                try (InputStream in = new FileInputStream(getContext().getDatabasePath("do_backup.newsu1do"))) {
                    client.files().uploadBuilder(File.separator + fileName).uploadAndFinish(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {

            } finally {
                // Runs after success or any failure. Back on the main thread it hides the progress
                // view and deletes the scratch backup, so no backup copy stays in the database
                // directory after an upload attempt.
                executors.mainThread().execute(() -> {
                    hideLoadingProgressView();
                    File file = BaseApp.sharedInstance().getDatabasePath("do_backup.newsu1do");
                    if (file.exists()) {
                        file.delete();
                    }
                });
            }
        });
    }

    /**
     * Reuses a token already returned by the Dropbox login if there is one and it has not failed
     * the account check, and runs the backup with it. Otherwise it sets inDbxAuthAction and starts
     * the login, and onResume picks up the result.
     */
    public final void getOAuth2Token() {
        executors.diskIO().execute(() -> {
            String token = Auth.getOAuth2Token();

            // A token equal to rejectedDbxToken is the one that just failed the account check. It
            // is treated like no token, so a fresh login is started instead of looping on the same
            // failure.
            if (token == null || token.equals(rejectedDbxToken)) {
                // Set before the login screen opens so that the onResume after the return handles
                // the result.
                inDbxAuthAction = true;
                executors.mainThread().execute(() -> {
                    Auth.startOAuth2Authentication(
                            getContext(),
                            FlavorManager.sharedInstance().getDbxAppKey());
                });
            } else {
                // The token is usable: store it and go straight to the account check and upload.
                inDbxAuthAction = false;
                setAccessToken(token);
                doBackupWithToken();
            }
        });
    }

    /**
     * Stored in pref under dbxAccessToken. Null means no login has happened yet or the last token
     * was rejected.
     */
    public final String getAccessToken() {
        return pref.getString("dbxAccessToken", null);
    }

    public final void setAccessToken(String token) {
        pref.put("dbxAccessToken", token);
    }

    @Override
    public void manualSync() {
        // Shows the progress view and requests a sync on a network thread. The view is hidden by
        // onMessageEvent when a TASK_CHANGED or GROUP_CHANGED event arrives, or by onPause.
        startLoadingProgressView();
        executors.networkIO().execute(() -> {
            FirebaseManager.sharedInstance().invokeRequestSyncFromServer();
        });
    }

    @Override
    public void resetDataSync() {
        // Same pattern as manualSync, but it calls resetSyncDataFromServer.
        startLoadingProgressView();
        executors.networkIO().execute(() -> {
            FirebaseManager.sharedInstance().resetSyncDataFromServer();
        });
    }

    @Override
    public void removeTasks() {
        // Needs two confirmations. The first dialog's delete button only opens a warning dialog,
        // and only that dialog's delete button removes all tasks on a disk thread, pushes the
        // change to the server and posts SET_FRESH_CONDITION. Cancel on either dialog does
        // nothing.
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
        dialogBuilder.setMessage(getString(R.string.dialog_title_delete_all_task));
        dialogBuilder.setNegativeButton(getString(R.string.text_cancel), null);
        dialogBuilder.setPositiveButton(getString(R.string.text_delete), ((dialogInterface, i) -> {
            MaterialAlertDialogBuilder innerDialogBuilder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
            innerDialogBuilder.setMessage(getString(R.string.msg_delete_warning));
            innerDialogBuilder.setNegativeButton(getString(R.string.text_cancel), null);
            innerDialogBuilder.setPositiveButton(getString(R.string.text_delete), ((dialogInterface1, i1) -> {
                startLoadingProgressView();
                executors.diskIO().execute(() -> {
                    repository.removeAllTasks();
                    FirebaseManager.sharedInstance().syncToServer();
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
                });
            }));
            innerDialogBuilder.show();
        }));
        dialogBuilder.show();
    }

    @Override
    public void removeTasksAndGroups() {
        // Same two-step confirmation as removeTasks, but it deletes all tasks and groups through
        // the app's repository.
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
        dialogBuilder.setMessage(getString(R.string.dialog_title_delete_all_group_task));
        dialogBuilder.setNegativeButton(getString(R.string.text_cancel), null);
        dialogBuilder.setPositiveButton(getString(R.string.text_delete), ((dialogInterface, i) -> {
            MaterialAlertDialogBuilder innerDialogBuilder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
            innerDialogBuilder.setMessage(getString(R.string.dialog_title_delete_all_group_task_sub));
            innerDialogBuilder.setNegativeButton(getString(R.string.text_cancel), null);
            innerDialogBuilder.setPositiveButton(R.string.text_delete, ((dialogInterface1, i1) -> {
                startLoadingProgressView();
                executors.diskIO().execute(() -> {
                    BaseApp.sharedInstance().getRepository().deleteAllTaskAndGroup();
                    FirebaseManager.sharedInstance().syncToServer();
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
                });
            }));
            innerDialogBuilder.show();
        }));
        dialogBuilder.show();
    }

    @Override
    public void backupDropbox() {
        // With a stored token, backupDropbox goes straight to the account check; otherwise
        // getOAuth2Token runs the login first. onResume also calls this method after the login.
        if(getAccessToken() != null) {
            doBackupWithToken();
        } else {
            getOAuth2Token();
        }
    }

    @Override
    public void backupEmail() {
        // Works on a disk thread. It names the attachment from a twelve-digit timestamp plus
        // "_do.newsu1do" and builds the subject and body from the app name and the current time.
        // It then prepares the scratch backup as the Dropbox path does and copies it into app file
        // storage for sharing.
        startLoadingProgressView();
        executors.diskIO().execute(() -> {
            String appName = FlavorManager.sharedInstance().getAppName();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
            attachFileName = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).format(new Date()) + "_do.newsu1do";
            // The subject resource takes the app name; the body resource takes the app name and
            // then the formatted time, in that order.
            String title = String.format(getString(R.string.text_data_backup_email_subject), appName);
            String content = String.format(getString(R.string.text_data_backup_email_content), appName, dateFormat.format(new Date()));
            FileUtils.fileCopy(
                    getContext().getDatabasePath("do.newsu1do").getAbsolutePath(),
                    getContext().getDatabasePath("do_backup.newsu1do").getAbsolutePath());
            SQLiteHelper helper = new SQLiteHelper(BaseApp.sharedInstance(), "do_backup.newsu1do");
            helper.addLocalNotification();
            helper.deleteNonuesDatas();

            // The FileProvider URI below is built from this copied file, so the copy must be made
            // first.
            FileUtils.fileCopy(
                    getContext().getDatabasePath("do_backup.newsu1do").getAbsolutePath(),
                    getContext().getFileStreamPath(attachFileName).getAbsolutePath());

            Uri new_uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + FILE_PROVIDER_NAME,
                    getContext().getFileStreamPath(attachFileName));

            // Builds the share intent on the main thread. The recipient list is empty, so the
            // address is chosen in the mail app.
            executors.mainThread().execute(() -> {
                Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                String addressArray[] = new String[]{};
                sendIntent.putExtra(Intent.EXTRA_EMAIL, addressArray);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                sendIntent.putExtra(Intent.EXTRA_TEXT, content);
                ArrayList<Uri> uriArrayList = new ArrayList<Uri>(Arrays.asList(new_uri));
                sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArrayList);
                sendIntent.setType("text/*");
                Intent shareIntent = Intent.createChooser(sendIntent, "Send");

                List<ResolveInfo> resInfoList = getContext().getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
                // Grants read and write on the URI to each activity that resolves the chooser
                // intent, so the receiving side can open the attachment.
                for (ResolveInfo resInfo : resInfoList) {
                    String packageName = resInfo.activityInfo.packageName;
                    getContext().grantUriPermission(packageName, new_uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                // Once the chooser returns, emailBackupLauncher deletes the scratch files and the
                // attachment copy.
                launchActivityForResult(emailBackupLauncher, shareIntent);
            });
        });
    }

    @Override
    public void helpDropbox() {
        // Opens the Dropbox backup guide in whatever app handles web links.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.guide.example/link/HMXVVzqZ11MAOS.html")));
    }

    @Override
    public void helpEmail() {
        // Opens the email backup guide in whatever app handles web links.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.guide.example/link/UKQTGrbk408AOS.html")));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Task or group change events end the progress view started by a sync, reset or delete.
        // All other events go to the base class.
        switch (event.getType()) {
            case GROUP_CHANGED:
            case TASK_CHANGED:
                hideLoadingProgressView();
                break;
            default:
                super.onMessageEvent(event);
                break;
        }
    }
}
