/*
 * Runs the sign-up screen by wiring a SignUpViewModel and SignUpAdapter into the base setting
 * list, validating the typed fields and sending email and password to
 * FirebaseManager.requestSignUp. Any change to the on-screen message takes the same steps: set the
 * view model's error message, rebuild its list, notify the adapter. The inProgress flag blocks a
 * second request while one is pending. After success, syncOption decides how local and Firebase
 * data are handled, on the disk executor.
 */
package com.jalvitro.doiap.main.settings.account.signup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.firebase.auth.FirebaseAuthException;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.ui.MessageEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class SignUpFragment extends BaseSettingFragment implements SignUpClickListener {

    public SignUpViewModel viewModel;
    /**
     * Read by signUpSuccess; applySignUp sets it to OVERWRITE before each request.
     */
    public SYNC_OPTION syncOption = SYNC_OPTION.NONE;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding.setTitle(getString(R.string.text_signin_join_member));

        // A ViewModelProvider scoped to this fragment keeps the same view model, and so the typed
        // text, across configuration changes.
        viewModel = new ViewModelProvider(this).get(SignUpViewModel.class);
        // Button, Done key and link taps in the list reach this fragment through this listener.
        viewModel.setListener(this);

        adapter = new SignUpAdapter(getContext(), getViewLifecycleOwner(), viewModel);
        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void openURL(String url) {
        // Hands the address to whichever app handles ACTION_VIEW; startActivity throws
        // ActivityNotFoundException if none does.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Checks run in a fixed order and only the first failure is reported; true means sign-up must
     * not go ahead. For example, password "abc" with confirmation "abcd" reports the mismatch.
     * "abc" twice passes that check and fails the length test, since 3 < 6. Text is not trimmed,
     * so spaces count as filled.
     */
    public final boolean checkWarningSignUp() {
        boolean isWarning = false;

        if (viewModel.getEmailText().isEmpty()) {
            isWarning = true;
            viewModel.setErrorMessage(getString(R.string.err_email_empty));
        } else if (viewModel.getPasswordText().isEmpty()) {
            isWarning = true;
            viewModel.setErrorMessage(getString(R.string.err_password_empty));
        } else if (viewModel.getConfirmPasswordText().isEmpty()) {
            isWarning = true;
            viewModel.setErrorMessage(getString(R.string.err_password_empty_check));
        } else if (!viewModel.getPasswordText().equals(viewModel.getConfirmPasswordText())) {
            isWarning = true;
            viewModel.setErrorMessage(getString(R.string.err_password_not_match));
        } else if (viewModel.getPasswordText().length() < 6) {
            isWarning = true;
            viewModel.setErrorMessage(getString(R.string.err_password_length_short));
        } else {
            // A null message leaves the error row empty once the list is rebuilt.
            viewModel.setErrorMessage(null);
        }

        // reloadData copies the current message into the error row, so it must come after the
        // message is set and before the adapter is notified.
        viewModel.reloadData();
        adapter.notifyDataSetChanged();

        return isWarning;
    }

    public final void signUpSuccess() {
        // Runs off the main thread on the disk executor, since it deletes a file and starts
        // repository work.
        executors.diskIO().execute(() -> {
            // The app context, since the screen may have been left before the sign-up was answered.
            File backupFile = BaseApp.sharedInstance().getDatabasePath("do_login_backup.newsu1do");
            if (backupFile.exists()) {
                backupFile.delete();
            }

            // MERGE clears Firebase data, then migrates to new data. OVERWRITE clears it, then
            // posts an event that closes all activities. DELETE and NONE delete all data.
            if (syncOption == SYNC_OPTION.MERGE) {
                repository.clearFirebaseData((success) -> {
                    repository.migrationToNewData();
                });
            } else if (syncOption == SYNC_OPTION.DELETE) {
                repository.deleteAllData(false, null);
            } else if (syncOption == SYNC_OPTION.OVERWRITE) {
                repository.clearFirebaseData((success) -> {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.CLOSE_ALL_ACTIVITY));
                });
            } else {
                repository.deleteAllData(false, null);
            }
        });
    }

    @Override
    public void applySignUp() {
        // Both the button and the Done key call this, so the flag stops a second request while one
        // is pending.
        if (inProgress) return;

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(),0);

        if (!checkWarningSignUp()) {
            inProgress = true;
            startLoadingProgressView();

            syncOption = SYNC_OPTION.OVERWRITE;
            FirebaseManager.sharedInstance().requestSignUp(viewModel.getEmailText(), viewModel.getPasswordText(),
                    new FirebaseManager.FirebaseAccountCallback() {
                        @Override
                        public void onSuccess() {
                            inProgress = false;
                            signUpSuccess();
                        }

                        @Override
                        public void onFailure(Exception error) {
                            // The flag and progress view are reset before the isAdded check, so a
                            // later attempt is not blocked even if this screen was left.
                            inProgress = false;
                            hideLoadingProgressView();
                            // Nothing is shown once the screen has been left.
                            if (!isAdded()) return;
                            showErrorAlert(error);
                        }
                    });
        }
    }

    /**
     * Maps a FirebaseAuthException's error code to a message for the error row. Unknown codes and
     * other exception types get the retry message. ERROR_WEAK_PASSWORD reuses the text of the
     * six-character check.
     */
    private void showErrorAlert(Exception error) {
        if (error instanceof FirebaseAuthException) {
            String message;

            switch (((FirebaseAuthException) error).getErrorCode()) {
                case "ERROR_USER_NOT_FOUND":
                    message = getString(R.string.err_user_not_found);
                    break;
                case "ERROR_WRONG_PASSWORD":
                    message = getString(R.string.err_signin_email_pw);
                    break;
                case "ERROR_EMAIL_ALREADY_IN_USE":
                    message = getString(R.string.err_email_already_use);
                    break;
                case "ERROR_INVALID_EMAIL":
                    message = getString(R.string.err_email_format);
                    break;
                case "ERROR_WEAK_PASSWORD":
                    message = getString(R.string.err_password_length_short);
                    break;
                default:
                    message = getString(R.string.err_retry);
                    break;
            }
            viewModel.setErrorMessage(message);
        } else {
            viewModel.setErrorMessage(getString(R.string.err_retry));
        }

        viewModel.reloadData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openPrivacyPolicy() {
        openURL("https://policy.appvendor.example/app/privacy.html");
    }

    @Override
    public void openTerm() {
        openURL("https://policy.appvendor.example/app/terms.html");
    }

    public enum SYNC_OPTION {
        NONE,
        MERGE,
        DELETE,
        OVERWRITE
    }
}
