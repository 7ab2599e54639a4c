/*
 * Hosts the password-reset screen: it decides from its arguments whether it runs in reset mode,
 * builds the view model and adapter, and registers itself as the listener the view model calls
 * with the entered email. Submitting sends a reset email through Firebase Auth while a loading
 * view is shown. Failures become a message stored in the view model, after which the rows are
 * rebuilt and the adapter refreshed. A success dialog leads back to the account screen, either
 * through the tablet delegate or by finishing the activity.
 */
package com.jalvitro.doiap.main.settings.account.find;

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
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.util.ScreenUtils;

import org.jetbrains.annotations.NotNull;

public class FindPasswordFragment extends BaseSettingFragment implements FindPasswordClickListener {

    public FindPasswordViewModel viewModel;
    public boolean resetPassword = false;
    /**
     * This is set on the first navigation back and never cleared. The success dialog's button tap
     * also dismisses the dialog, so both callbacks fire, and this flag makes the screen leave only
     * once.
     */
    public boolean isNavigatingBack = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        String title = getString(R.string.text_find_password);

        //Bundle 셋팅
        Bundle args = getArguments();
        //액티비티로 필요한 데이터를 넘길 때 사용
        if (args == null) {
            // With no fragment arguments, it reads the hosting activity's intent extras instead,
            // so the title key is found whichever way it was passed.
            args = getActivity().getIntent().getExtras();
        }

        //타이틀 설정
        if (args != null && args.containsKey("forgotPasswordTitle")) {
            title = args.getString("forgotPasswordTitle");
            //비밀번호 변경을 시작으로 들어왔을 시 이걸로 판단함.
            resetPassword = true;
        }
        binding.setTitle(title);

        //viewmodel 초기화
        viewModel = new ViewModelProvider(this).get(FindPasswordViewModel.class);
        viewModel.setListener(this);
        if (resetPassword) {
            // In reset mode the adapter attaches no watcher to the disabled email field, so apply
            // reads the account address placed here.
            viewModel.setEmailText(FirebaseManager.sharedInstance().getEmail());
        }
        //adapter 생성자 설정
        adapter = new FindPasswordAdapter(getContext(), getViewLifecycleOwner(), viewModel, resetPassword);
        //리사이클러 뷰에 어댑터 셋
        binding.recyclerSettings.setAdapter((FindPasswordAdapter)adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows no alert itself: each branch stores a message in the view model, rebuilds the rows so
     * the error row carries it, and refreshes the adapter. For example, code ERROR_USER_NOT_FOUND
     * yields the user-not-found text, while rate limits, network failures, other codes and
     * non-Firebase exceptions all yield the retry text.
     */
    public final void showErrorAlert(Exception e) {
        String message;
        if (e instanceof FirebaseTooManyRequestsException) {
            viewModel.setErrorMessage(getString(R.string.err_retry));
            viewModel.reloadData();
            adapter.notifyDataSetChanged();
            return;
        } else if (e instanceof FirebaseNetworkException) {
            viewModel.setErrorMessage(getString(R.string.err_retry));
            viewModel.reloadData();
            adapter.notifyDataSetChanged();
            return;
        } else if (e instanceof FirebaseAuthException) {
            FirebaseAuthException authException = (FirebaseAuthException)e;
            switch (authException.getErrorCode()) {
                case "ERROR_INVALID_EMAIL":
                    message = getString(R.string.err_email_format);
                    break;
                case "ERROR_USER_NOT_FOUND":
                    message = getString(R.string.err_user_not_found);
                    break;
                default:
                    message = getString(R.string.err_retry);
                    break;
            }
        } else {
            message = getString(R.string.err_retry);
        }
        viewModel.setErrorMessage(message);
        viewModel.reloadData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void apply(final String email) {
        // Both the keyboard's done action and the confirm button call apply, so a second submit
        // while a request is pending is ignored.
        if (inProgress) {
            return;
        }

        // Checked locally so an empty field never reaches Firebase; for example, an untouched
        // field in normal mode still holds the initial empty string.
        if (email == null || email.isEmpty()) {
            viewModel.setErrorMessage(getString(R.string.err_email_empty));
            viewModel.reloadData();
            adapter.notifyDataSetChanged();
            return;
        }

        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        inProgress = true;
        startLoadingProgressView();
        FirebaseAuth.getInstance().sendPasswordResetEmail(email).addOnCompleteListener(task -> {
            // These are cleared before the isAdded check, so the flag and loading view are reset
            // even when the result is dropped.
            inProgress = false;
            hideLoadingProgressView();
            // Nothing is shown once the screen has been left while the request was pending.
            if (!isAdded()) return;
            if (task.isSuccessful()) {
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
                alertDialogBuilder.setMessage(getString(R.string.dialog_title_sent_reset_password));
                alertDialogBuilder.setPositiveButton(getString(R.string.text_confirm), (dialogInterface, i) -> navigateBackToAccount());
                alertDialogBuilder.setOnDismissListener(dialogInterface -> navigateBackToAccount());
                alertDialogBuilder.show();
            } else {
                showErrorAlert(task.getException());
            }
        });
    }

    private void navigateBackToAccount() {
        if (isNavigatingBack) {
            return;
        }
        isNavigatingBack = true;
        // On a tablet with a delegate, only this screen is popped within its host; otherwise the
        // whole activity is closed.
        if (ScreenUtils.isTabletScreen(this) && fragmentDelegate != null) {
            fragmentDelegate.navigateBack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

}
