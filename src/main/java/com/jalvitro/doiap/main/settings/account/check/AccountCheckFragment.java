/*
 * Asks the signed-in user to type their password again, verifies it with Firebase Auth, then opens
 * the page named by the "targetPage" argument. accountCheck signs in with the stored email and the
 * typed password; on success, reAuthenticate re-authenticates the current user with the same
 * password, and success there calls showTargetPage. The inProgress flag blocks a second submission
 * until a request ends, and every exit path clears it. Errors appear by setting the view model's
 * error message, rebuilding its rows and refreshing the adapter.
 */
package com.jalvitro.doiap.main.settings.account.check;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseUser;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseActivity;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.account.email.EmailEditFragment;
import com.jalvitro.doiap.main.util.ScreenUtils;

public class AccountCheckFragment extends BaseSettingFragment implements AccountCheckClickListener {

    public AccountCheckViewModel viewModel;
    /**
     * Names the page opened after a successful check. NO_ACTION does nothing after success.
     */
    public enum TARGET_PAGE {
        NO_ACTION, CHANGE_EMAIL;
    }
    public TARGET_PAGE targetPage = TARGET_PAGE.NO_ACTION;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The argument must be the exact name of a TARGET_PAGE constant. When there are no
            // arguments, targetPage stays NO_ACTION.
            targetPage = TARGET_PAGE.valueOf(arguments.getString("targetPage", ""));
        }
        binding.setTitle(getString(R.string.text_account_check));
        viewModel = new ViewModelProvider(this).get(AccountCheckViewModel.class);
        // With the listener set, the view model's confirm button and Done key both call
        // accountCheck.
        viewModel.setListener(this);
        adapter = new AccountCheckAdapter(getContext(), getViewLifecycleOwner(), viewModel);
        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Order matters: the message is stored first, then reloadData rebuilds the rows, adding or
     * removing the error row, and only then is the adapter told to redraw. An empty message
     * removes the error row.
     */
    public final void setWarning(String message) {
        viewModel.setErrorMessage(message);
        viewModel.reloadData();
        adapter.notifyDataSetChanged();
    }

    public final void reAuthenticate() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Without a current user there is nothing to re-authenticate, so progress is hidden and
        // the flag is cleared here.
        if (user == null) {
            hideLoadingProgressView();
            setWarning(getString(R.string.err_retry));
            inProgress = false;
            return;
        }
        // The credential pairs the user's account email with the password typed on this screen.
        AuthCredential credential = EmailAuthProvider.getCredential(user.getEmail(), viewModel.getPasswordText());
        user.reauthenticate(credential).addOnCompleteListener(task -> {
            // The flag is cleared before the isAdded check, so it resets even when the screen is
            // gone.
            inProgress = false;
            // Nothing is shown or opened once the screen has been left.
            if (!isAdded()) return;
            if (task.isSuccessful()) {
                hideLoadingProgressView();
                showTargetPage();
            } else {
                hideLoadingProgressView();
                setWarning(getString(R.string.err_retry));
            }
        });
    }

    /**
     * On a tablet the current fragment is replaced by the email editor. On a phone the editor is
     * opened as a sub-setting menu and this activity is finished, using slide animations when it
     * is a BaseActivity.
     */
    public final void showTargetPage() {
        switch (targetPage) {
            case CHANGE_EMAIL: {
                if (ScreenUtils.isTabletScreen(this)) {
                    replaceCurrentAndNavigate(EmailEditFragment.class);
                } else {
                    openSubSettingMenu(EmailEditFragment.class);
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity)getActivity()).finish(R.anim.activity_right_to_center,R.anim.activity_center_to_left);
                    } else {
                        getActivity().finish();
                    }
                }
                break;
            }
            // NO_ACTION leaves the screen unchanged.
            case NO_ACTION:
        }
    }

    @Override
    public void accountCheck() {
        // Taps or Done presses while a request is pending are ignored.
        if (inProgress) {
            return;
        }
        // The keyboard closes before validation, so it also closes when the password is empty.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        String password = viewModel.getPasswordText();
        // An empty password is rejected without a network call, and inProgress stays false.
        if (password.isEmpty()) {
            setWarning(getString(R.string.err_password_empty));
            return;
        }
        inProgress = true;
        // Any earlier error row is cleared before the new request starts.
        viewModel.setErrorMessage("");
        viewModel.reloadData();
        adapter.notifyDataSetChanged();
        startLoadingProgressView();
        // The email comes from FirebaseManager; this screen only takes the password.
        String email = FirebaseManager.sharedInstance().getEmail();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, viewModel.getPasswordText()).addOnCompleteListener(task -> {
            // inProgress and the progress view stay on until reAuthenticate finishes.
            if (task.isSuccessful()) {
                reAuthenticate();
            } else {
                // Flag and progress view are reset before the isAdded check, so they never stay
                // set after the screen is left.
                inProgress = false;
                hideLoadingProgressView();
                // Nothing is shown once the screen has been left.
                if (!isAdded()) return;
                // Only ERROR_WRONG_PASSWORD gets its own message. Too many requests, other auth
                // error codes and non-auth exceptions all show the retry message.
                if (task.getException() instanceof FirebaseTooManyRequestsException) {
                    setWarning(getString(R.string.err_retry));
                } else if (task.getException() instanceof FirebaseAuthException) {
                    String errorCode = ((FirebaseAuthException) task.getException()).getErrorCode();
                    switch (errorCode) {
                        case "ERROR_WRONG_PASSWORD": {
                            setWarning(getString(R.string.err_password_wrong));
                            break;
                        }
                        default:
                            setWarning(getString(R.string.err_retry));
                    }
                } else {
                    setWarning(getString(R.string.err_retry));
                }
            }
        });
    }
}
