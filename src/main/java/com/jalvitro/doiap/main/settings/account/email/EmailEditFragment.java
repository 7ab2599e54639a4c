/*
 * Runs the change-email screen: the user types a new address twice, and the form is checked
 * locally before the signed-in Firebase user's email is updated. The fragment registers itself as
 * the view model's click listener, so both the button row and the keyboard Done action call
 * changeEmail. Validation and server errors go through setWarning, which rebuilds the row list so
 * an error row appears or disappears. On success the encrypted email is saved to preferences, an
 * account-changed event is posted, and a dialog leads back to the account screen.
 */
package com.jalvitro.doiap.main.settings.account.email;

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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.ui.MessageEvent;
import com.jalvitro.doiap.main.util.AES256Chiper;
import com.jalvitro.doiap.main.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 이메일 변경 화면 Fragment
 */
public class EmailEditFragment extends BaseSettingFragment implements EmailEditClickListener {
    /**
     * Created in onCreateView; changeEmail and the helpers assume it is set.
     */
    public EmailEditViewModel viewModel;
    /**
     * The dialog's button and its dismiss listener both call navigateBackToAccount, and this flag
     * makes only the first call do anything.
     */
    public boolean isNavigatingBack = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding.setTitle(getString(R.string.text_change_email));
        viewModel = new ViewModelProvider(this).get(EmailEditViewModel.class);
        viewModel.setListener(this);
        adapter = new EmailEditAdapter(getContext(), this.getViewLifecycleOwner(), viewModel);
        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores the message and rebuilds the list, which adds the spacer and error rows only for a
     * non-empty message, then redraws every row.
     */
    private void setWarning(String errMsg) {
        viewModel.setErrorMessage(errMsg);
        viewModel.reloadData();
        adapter.notifyDataSetChanged();
    }

    private boolean checkWarning() {
        String email = viewModel.getEmailText().trim();
        String checkEmail = viewModel.getConfirmEmailText().trim();
        if(email.isEmpty()) {
            setWarning(getString(R.string.err_email_empty_new));
            return true;
        } else if(email.equals(FirebaseManager.sharedInstance().getEmail())) {
            setWarning(getString(R.string.err_email_equal));
            return true;
        } else if(checkEmail.isEmpty()) {
            setWarning(getString(R.string.err_email_empty_new_check));
            return true;
        } else if(!email.equals(checkEmail)) {
            setWarning(getString(R.string.err_email_not_match));
            return true;
        }
        return false;
    }

    public final void onComplete() {
        // Reads the email back from the Firebase user after the update and encrypts it before
        // storing it; a null result is treated as a failure and shows the retry warning.
        String email = AES256Chiper.AES_Encode(FirebaseAuth.getInstance().getCurrentUser().getEmail());
        if(email != null) {
            pref.put("FIR_USER_EMAIL", email);
            MessageEvent event = new MessageEvent(MessageEvent.EVENT_TYPE.ACCOUNT_INFO_CHANGED);
            EventBus.getDefault().post(event);
            // The new email is kept, but no dialog once the screen has been left.
            if (!isAdded()) return;

            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
            materialAlertDialogBuilder.setMessage(getString(R.string.dialog_msg_changed_email));
            materialAlertDialogBuilder.setPositiveButton(getString(R.string.text_confirm), (dialog, which) -> {
                navigateBackToAccount();
            });
            // Dismissing the dialog without the button still navigates back, so the screen is
            // never left showing the old form.
            materialAlertDialogBuilder.setOnDismissListener((dialog -> {
                navigateBackToAccount();
            }));
            materialAlertDialogBuilder.show();
        } else {
            setWarning(getString(R.string.err_retry));
        }
    }

    /**
     * On tablets with a delegate, the fragment is popped within its host; otherwise the whole
     * activity is finished.
     */
    public final void navigateBackToAccount(){
        if(!isNavigatingBack){
            isNavigatingBack = true;
            if(ScreenUtils.isTabletScreen(EmailEditFragment.this)){
                if(fragmentDelegate != null){
                    fragmentDelegate.navigateBack();
                    return;
                }
            }
            if(getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void changeEmail() {
        // Ignores taps while an update is running; after a success the flag stays set, so later
        // taps do nothing while the dialog leads away.
        if(!inProgress) {
            // Clears any earlier error row before validating, so only the newest message is shown.
            setWarning("");
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

            if (!checkWarning()) {
                inProgress = true;
                startLoadingProgressView();
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                // Sends the trimmed text, the same value that checkWarning compared.
                firebaseAuth.getCurrentUser().updateEmail(viewModel.getEmailText().trim())
                        .addOnCompleteListener((task -> {
                            if (task.isSuccessful()) {
                                hideLoadingProgressView();
                                onComplete();
                            } else {
                                inProgress = false;
                                hideLoadingProgressView();
                                // Nothing is shown once the screen has been left.
                                if (!isAdded()) return;
                                // Rate-limit errors and any exception that is not a
                                // FirebaseAuthException get the generic retry message; only auth
                                // errors are mapped by code.
                                if (task.getException() instanceof FirebaseTooManyRequestsException
                                        || !(task.getException() instanceof FirebaseAuthException)) {
                                    setWarning(getString(R.string.err_retry));
                                } else {
                                    FirebaseAuthException authException = (FirebaseAuthException) task.getException();
                                    switch (authException.getErrorCode()) {
                                        case "ERROR_EMAIL_ALREADY_IN_USE": {
                                            setWarning(getString(R.string.err_email_already_use));
                                            break;
                                        }
                                        case "ERROR_INVALID_EMAIL": {
                                            setWarning(getString(R.string.err_email_format));
                                            break;
                                        }
                                        default:
                                            setWarning(getString(R.string.err_retry));
                                            break;
                                    }
                                }
                            }
                        }));
            }
        }
    }
}
