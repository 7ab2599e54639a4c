/*
 * Runs the account-deletion screen: it builds the list, receives the view model's callbacks, and
 * drives a confirm, re-authenticate, delete sequence. A delete request clears any old warning,
 * hides the keyboard, rejects an empty password, then asks for confirmation. Confirming
 * re-authenticates with the current user's email and the typed password, and only success goes on
 * to the FirebaseManager deletion. Errors show up as a warning row rebuilt into the list or, for
 * deletion failures, as an alert dialog, while the inherited inProgress flag blocks a second
 * request during re-authentication.
 */
package com.jalvitro.doiap.main.settings.account.delete;

import android.content.Context;
import android.content.DialogInterface;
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
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.ui.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class AccountDeleteFragment extends BaseSettingFragment implements AccountDeleteClickListener {

    public AccountDeleteViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding.setTitle(getString(R.string.text_account_delete));

        // The view model is scoped to this fragment; registering as its listener routes the
        // confirm button, the keyboard done action and password edits back here.
        viewModel = new ViewModelProvider(this).get(AccountDeleteViewModel.class);
        viewModel.setListener(this);

        adapter = new AccountDeleteAdapter(getContext(), getViewLifecycleOwner(), viewModel);
        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());



        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /* error message 표출 및 refresh */
    private void setWarning(String warning){
        // Setting the message and rebuilding the rows adds or removes the error row, which shifts
        // later positions, so the whole adapter is refreshed; an empty warning removes the row.
        viewModel.setErrorMessage(warning);
        viewModel.reloadData();
        adapter.notifyDataSetChanged();
    }

    /* 예외처리 */
    public final boolean checkWarning() {
        // Only the empty case is checked; the adapter disables the button for it, but the keyboard
        // done action still reaches this path with an empty password.
        if (viewModel.getPasswordText().isEmpty()) {
            setWarning(getString(R.string.err_password_empty));
            return true;
        }
        return false;
    }

    /* 패스워드로 재 인증  */
    public final void checkAuth() {

        // Set before the user lookup so deleteAccount ignores repeat taps; the null-user exit and
        // the completion handler both clear it.
        inProgress = true;
        startLoadingProgressView();

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            hideLoadingProgressView();
            setWarning(getString(R.string.err_retry));
            inProgress = false;
            return;
        }

        AuthCredential credential = EmailAuthProvider.getCredential(user.getEmail(), viewModel.getPasswordText());

        // On success the loading view stays up and the flow goes straight into deletion; failures
        // hide it and pick a message by exception type.
        user.reauthenticate(credential).addOnCompleteListener(task -> {
            inProgress = false;

            if (task.isSuccessful()) {
                applyDeleteAccount();
                return;
            }

            hideLoadingProgressView();
            // Nothing is shown once the screen has been left while re-authentication was pending.
            if (!isAdded()) return;
            // Rate limiting and any exception that is not a FirebaseAuthException get the generic
            // retry message; only the auth error code ERROR_WRONG_PASSWORD gets the wrong-password
            // text.
            if(task.getException() instanceof FirebaseTooManyRequestsException) {
                setWarning(getString(R.string.err_retry));
                return;
            }

            if (!(task.getException() instanceof FirebaseAuthException)) {
                setWarning(getString(R.string.err_retry));
                return;
            }

            String errorCode = ((FirebaseAuthException) task.getException()).getErrorCode();
            switch (errorCode) {
                case "ERROR_WRONG_PASSWORD":
                    setWarning(getString(R.string.err_password_wrong));
                    break;
                default:
                    setWarning(getString(R.string.err_retry));
                    break;
            }
        });
    }

    /* 회원 탈퇴 확정 */
    public final void applyDeleteAccount() {

        // Deletion runs inside FirebaseManager's checkInProgressSync callback. Success posts
        // CLOSE_ALL_ACTIVITY on the default EventBus and leaves the loading view showing; failure
        // hides it and shows the error text in a dialog whose button only dismisses it.
        FirebaseManager.sharedInstance().checkInProgressSync(() -> {
            FirebaseManager.sharedInstance().deleteAccount(new FirebaseManager.DeleteAccountCallback() {
                @Override
                public void onSuccess() {
                    inProgress = false;
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.CLOSE_ALL_ACTIVITY));
                }

                @Override
                public void onFailure(String err) {
                    inProgress = false;
                    hideLoadingProgressView();
                    // Nothing is shown once the screen has been left while deletion was pending.
                    if (!isAdded()) return;

                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
                    builder.setMessage(err);
                    builder.setPositiveButton(getString(R.string.text_confirm), (dialog, which) -> {});
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });
                    builder.show();
                }
            });
        });
    }

    /* 회원 탈퇴 */
    @Override
    public void deleteAccount() {
        // Ignores requests while re-authentication is pending; clearing the warning first removes
        // a stale error row before the new checks run.
        if(inProgress) return;
        setWarning("");

        InputMethodManager imm = (InputMethodManager) (getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        // An empty password shows the empty-password warning and stops before the confirmation
        // dialog.
        if (checkWarning()) return;

        // 회원탈퇴 경고 다이얼로그 띄우기
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(),R.style.AlertDialogTheme);
        builder.setTitle(R.string.text_account_delete);
        builder.setMessage(getString(R.string.msg_account_delete));
        builder.setNegativeButton(getString(R.string.text_cancel), null);
        // Re-authentication starts only from the positive button; cancelling leaves the screen as
        // it was.
        builder.setPositiveButton(getString(R.string.text_account_delete), (dialog, which) -> {
            checkAuth();
        });
        builder.show();
    }

    /* 패스워드 입력창 변경에 따른 callback */
    @Override
    public void passwordTextChange() {
        // Forwards password edits so the confirm button's enabled state follows the text.
        if(adapter != null && adapter instanceof AccountDeleteAdapter) {
            ((AccountDeleteAdapter)adapter).checkConfirmBtn();
        }
    }
}
