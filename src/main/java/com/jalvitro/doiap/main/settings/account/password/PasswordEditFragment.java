/*
 * Runs the password change screen. It creates the view model and adapter and registers itself as
 * the view model's listener, so the button or the Done key calls changePassword. changePassword
 * validates the three inputs locally, re-authenticates the signed-in Firebase user with the
 * current password, and only after that success updates the password. Every failure becomes a
 * message passed to setWarning, which stores it in the view model and rebuilds the rows so an
 * error row shows up. The inherited inProgress flag blocks repeat submissions until
 * re-authentication finishes, and isNavigatingBack makes the exit after success run once.
 */
package com.jalvitro.doiap.main.settings.account.password;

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

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseUser;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.ui.MessageEvent;
import com.jalvitro.doiap.main.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class PasswordEditFragment extends BaseSettingFragment implements PasswordEditClickListener {
    public PasswordEditViewModel viewModel;
    /**
     * Set on the first call to navigateBackToAccount, since both the dialog's button and its
     * dismissal lead there.
     */
    public boolean isNavigatingBack = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding.setTitle(getString(R.string.text_change_password));
        // Scoped to this fragment, so typed text and the error message outlive view recreation.
        viewModel = new ViewModelProvider(this).get(PasswordEditViewModel.class);
        viewModel.setListener(this);
        adapter = new PasswordEditAdapter(getContext(), getViewLifecycleOwner(), viewModel);
        ((PasswordEditAdapter)adapter).setRecyclerView(binding.recyclerSettings);
        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * An empty message drops the error row, because reloadData adds it only for non-empty text;
     * notifyDataSetChanged then rebinds every row.
     */
    private void setWarning(String errorMessage) {
        viewModel.setErrorMessage(errorMessage);
        viewModel.reloadData();
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true at the first failed rule, in order: empty current, empty new, empty
     * confirmation, new equal to current, new differing from confirmation. With current "abc", new
     * "abc" and confirmation "abd", only the equal-password message is shown.
     */
    private boolean checkWarning() {
        String currentPassword = viewModel.getCurrentPasswordText();
        String newPassword = viewModel.getNewPasswordText();
        String confirmPassword = viewModel.getConfirmPasswordText();

        if (currentPassword.isEmpty()) {
            setWarning(getString(R.string.err_password_empty));
            return true;
        }

        if (newPassword.isEmpty()) {
            setWarning(getString(R.string.err_password_empty_new));
            return true;
        }

        if (confirmPassword.isEmpty()) {
            setWarning(getString(R.string.err_password_empty_new_check));
            return true;
        }


        // 현재 비밀번호 === 변경할 비밀번호
        if (currentPassword.equals(newPassword)) {
            setWarning(getString(R.string.err_password_equal));
            return true;
        }


        // 변경할 비밀번호 !== 확인용 비밀번호
        if (!newPassword.equals(confirmPassword)) {
            setWarning(getString(R.string.err_password_not_match_new));
            return true;
        }

        return false;
    }

    private void reAuthenticate() {

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        // With no signed-in user the request ends at once, clearing the loading view and the
        // in-progress flag.
        if (user == null) {
            hideLoadingProgressView();
            setWarning(getString(R.string.err_retry));
            inProgress = false;
            return;
        }

        // The credential is built from the user's email and the typed current password; Firebase
        // can refuse updatePassword without a recent sign-in, so this step comes first.
        AuthCredential authCredential = EmailAuthProvider.getCredential(user.getEmail(), viewModel.getCurrentPasswordText());
        user.reauthenticate(authCredential).addOnCompleteListener(task -> {
            // Cleared before the outcome is known; on success the loading view stays up until
            // updatePassword finishes.
            inProgress = false;
            if (task.isSuccessful()) {
                onReAuthenticateSuccess();
            } else {
                hideLoadingProgressView();
                // Nothing is shown once the screen has been left while re-authentication was pending.
                if (!isAdded()) return;

                if (task.getException() instanceof FirebaseTooManyRequestsException) {
                    setWarning(getString(R.string.err_retry));
                } else {
                    Exception exception = task.getException();
                    // Exceptions that are not FirebaseAuthException give an empty code, which
                    // falls into the default branch.
                    String errorCode = exception instanceof FirebaseAuthException
                            ? ((FirebaseAuthException) exception).getErrorCode() : "";
                    switch (errorCode) {
                        case "ERROR_WRONG_PASSWORD":
                            setWarning(getString(R.string.err_password_wrong));
                            break;
                        default:
                            setWarning(getString(R.string.err_retry));
                            break;
                    }
                }
            }
        });
    }

    public final void onReAuthenticateSuccess() {
        // Runs only after re-authentication succeeded; the loading view is hidden on both
        // outcomes.
        FirebaseAuth.getInstance().getCurrentUser().updatePassword(viewModel.getNewPasswordText()).addOnCompleteListener(task1 -> {
            if (task1.isSuccessful()) {
                hideLoadingProgressView();
                onComplete();
            } else {
                hideLoadingProgressView();
                // Nothing is shown once the screen has been left.
                if (!isAdded()) return;
                Exception exception = task1.getException();
                String errorCode = exception instanceof FirebaseAuthException
                        ? ((FirebaseAuthException) exception).getErrorCode() : "";
                switch (errorCode) {
                    // A weak-password rejection is shown as the too-short message; every other
                    // code gets the generic retry message.
                    case "ERROR_WEAK_PASSWORD":
                        setWarning(getString(R.string.err_password_length_short));
                        break;
                    default:
                        setWarning(getString(R.string.err_retry));
                        break;
                }
            }
        });
    }

    private void onComplete() {
        // The password is changed, but no dialog once the screen has been left.
        if (!isAdded()) return;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
        builder.setMessage(getString(R.string.dialog_msg_changed_password));
        // Tapping the button also dismisses the dialog, so both listeners fire; isNavigatingBack
        // makes the second call return early.
        builder.setPositiveButton(getString(R.string.text_confirm), (dialogInterface, i) -> {
            navigateBackToAccount();
        });
        builder.setOnDismissListener(d -> navigateBackToAccount());
        builder.show();
    }

    private void navigateBackToAccount() {
        if (isNavigatingBack) return;

        isNavigatingBack = true;
        // On a tablet with a delegate only this pane goes back; otherwise a CLOSE_ALL_ACTIVITY
        // event is posted on the default EventBus.
        if (ScreenUtils.isTabletScreen(this) && fragmentDelegate != null) {
            fragmentDelegate.navigateBack();
        } else {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.CLOSE_ALL_ACTIVITY));
        }
    }

    @Override
    public void changePassword() {
        // Ignores taps and Done presses while a re-authentication is pending.
        if (inProgress) return;

        // Clears any earlier error first, so a stale message does not stay up during a new
        // attempt.
        setWarning("");

        // The keyboard is hidden before validation, so a new error row is not left under it.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        if (checkWarning()) {
            return;
        }

        // Set before the async call so a second submission during the request is rejected.
        inProgress = true;
        startLoadingProgressView();
        reAuthenticate();
    }
}
