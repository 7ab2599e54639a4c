/*
 * Runs the email sign-in screen by wiring SignInViewModel and SignInAdapter into the inherited
 * list and acting as their click listener. Pressing sign-in, by button or keyboard Done, first
 * validates the fields. It then checks on the disk thread whether local data exists and, if so,
 * asks whether to delete or merge it before calling FirebaseManager. On success the chosen
 * SYNC_OPTION decides what happens to local and server data; on failure the Firebase error code
 * becomes an error row. The screen closes once CHANGED_DATA_FROM_SERVER arrives while a user is
 * logged in.
 */
package com.jalvitro.doiap.main.settings.account.signin;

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
import com.google.firebase.auth.FirebaseAuthException;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.account.find.FindPasswordFragment;
import com.jalvitro.doiap.main.settings.account.signup.SignUpFragment;
import com.jalvitro.doiap.main.ui.MessageEvent;
import com.jalvitro.doiap.main.util.ScreenUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class SignInFragment extends BaseSettingFragment implements SignInClickListener {
    public SignInViewModel viewModel;
    /**
     * Set by the merge dialog just before requestSignIn and read later by signInUpSuccess. It
     * stays NONE when no local data existed, which leads to the same local delete as DELETE.
     */
    public SYNC_OPTION syncOption = SYNC_OPTION.NONE;
    /**
     * Blocks signIn from starting a second request while one is running; both Firebase callbacks
     * clear it.
     */
    public boolean inProgress = false;

    public enum SYNC_OPTION {
        NONE,
        MERGE,
        DELETE,
        OVERWRITE
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called first so the inherited binding is ready for the header and list setup below.
        super.onCreateView(inflater, container, savedInstanceState);

        binding.headerType1.setVisibility(View.GONE);
        binding.headerType2.setVisibility(View.VISIBLE);
        binding.setTitle(getString(R.string.text_signin));
        binding.setCloseListener(view -> closeActivity());

        viewModel = new ViewModelProvider(this).get(SignInViewModel.class);
        // The view model calls back into this fragment for sign-in, sign-up and find-password
        // clicks.
        viewModel.setListener(this);

        adapter = new SignInAdapter(getContext(), getViewLifecycleOwner(), viewModel, ScreenUtils.isTabletScreen(this));
        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        if(fragmentDelegate != null) fragmentDelegate.fragmentViewCreated(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            viewModel = null;
        }
        fragmentDelegate = null;
    }

    public final void closeActivity() {
        getActivity().finish();
    }

    public final boolean checkWarningSignIn() {
        boolean flag = false;
        if(viewModel.getEmailText().isEmpty()) {
            viewModel.setErrorMessage(getString(R.string.err_email_empty));
            flag = true;
        }
        else {
            if(viewModel.getPasswordText().isEmpty()) {
                viewModel.setErrorMessage(getString(R.string.err_password_empty));
                flag = true;
            }
            else {
                viewModel.setErrorMessage("");
            }
        }

        // Rebuilds the list and rebinds every row so the error row appears, changes or disappears.
        viewModel.reloadData();
        adapter.notifyDataSetChanged();

        return flag;
    }

    public final void requestSignIn() {
        // Set before the asynchronous call so repeated taps are ignored until a callback clears
        // it.
        inProgress = true;
        executors.mainThread().execute(() -> {
            startLoadingProgressView();
        });

        FirebaseManager.sharedInstance().requestSignIn(viewModel.getEmailText(), viewModel.getPasswordText(), new FirebaseManager.FirebaseAccountCallback() {
            @Override
            public void onSuccess() {
                inProgress = false;
                // The loading view stays up on success; onMessageEvent hides it once the server
                // data has loaded.
                signInUpSuccess();
            }

            @Override
            public void onFailure(Exception e) {
                inProgress = false;
                executors.mainThread().execute(() -> {
                    hideLoadingProgressView();
                });

                // onDestroyView clears the view model once the screen has been left.
                if (viewModel == null) return;
                showErrorAlert(e);
            }
        });
    }

    public final void signInUpSuccess() {
        executors.diskIO().execute(() -> {
            Context context = BaseApp.sharedInstance();
            DataRepository repository = BaseApp.sharedInstance().getRepository();
            // A leftover login backup file in the database directory is removed before the sync
            // option is applied.
            File f = context.getDatabasePath("do_login_backup.newsu1do");
            if(f.exists()) f.delete();

            if(syncOption == SYNC_OPTION.MERGE) {
                // Merge: firebase 데이터 정리 후 migration 진행
                repository.clearFirebaseData(success -> {
                    // Migration starts only from the clear callback, that is, after the server
                    // data clear has reported back.
                    repository.migrationToNewData();
                });
            }
            else if(syncOption == SYNC_OPTION.DELETE) {
                // Delete: 로컬 내 모든 데이터 삭제
                repository.deleteAllData(false, null);
            }
            else if(syncOption == SYNC_OPTION.OVERWRITE) {
                // Overwrite: firebase 모든 데이터 삭제
                repository.clearFirebaseData(success -> {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.CLOSE_ALL_ACTIVITY));
                });
            }
            else {
                // none: 기존 로컬 내 모든 데이터 삭제
                repository.deleteAllData(false, null);
            }
        });
    }

    final void showErrorAlert(Exception e) {
        // Only FirebaseAuthException carries an error code; any other exception shows the generic
        // retry message.
        if(e instanceof FirebaseAuthException) {
            String errorCode = ((FirebaseAuthException)e).getErrorCode();
            String errMessage;
            // For example, ERROR_WRONG_PASSWORD maps to err_signin_email_pw, and any code not
            // listed falls to err_retry.
            switch (errorCode) {
                case "ERROR_INVALID_EMAIL": {
                    errMessage = getString(R.string.err_email_format);
                }
                break;

                case "ERROR_USER_NOT_FOUND": {
                    errMessage = getString(R.string.err_user_not_found);
                }
                break;

                case "ERROR_WEAK_PASSWORD": {
                    errMessage = getString(R.string.err_password_length_short);
                }
                break;

                case "ERROR_WRONG_PASSWORD": {
                    errMessage = getString(R.string.err_signin_email_pw);
                }
                break;

                case "ERROR_EMAIL_ALREADY_IN_USE": {
                    errMessage = getString(R.string.err_email_already_use);
                }
                break;

                default: {
                    errMessage = getString(R.string.err_retry);
                }
            }

            viewModel.setErrorMessage(errMessage);
        }
        else {
            viewModel.setErrorMessage(getString(R.string.err_retry));
        }

        viewModel.reloadData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openFindPassword() {
        navigateToSubPage(FindPasswordFragment.class);
    }

    @Override
    public void signIn() {
        // This method is also reached from the keyboard Done action, so the guard covers both
        // triggers.
        if(inProgress) return;

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        // checkWarningSignIn returns false only when both fields are filled. The local data check
        // then runs on the disk thread because it queries the repository.
        if(!checkWarningSignIn()) {
            executors.diskIO().execute(() -> {
                if(repository.checkDataExist()) {
                    // The dialog is built on the disk thread but shown on the main thread below.
                    // Cancel leaves syncOption and inProgress unchanged, so sign-in can be
                    // retried.
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
                    builder.setTitle(R.string.dialog_msg_sign_data_merge_title);
                    builder.setMessage(getString(R.string.dialog_msg_sign_data_merge_content));
                    builder.setNegativeButton(getString(R.string.text_delete), (dialog, which) -> {
                        // Delete and merge both record the choice before signing in, because
                        // signInUpSuccess reads syncOption after Firebase succeeds.
                        syncOption = SYNC_OPTION.DELETE;
                        requestSignIn();
                    });
                    builder.setPositiveButton(getString(R.string.dialog_msg_sign_data_merge_answer_add), (dialog, which) -> {
                        syncOption = SYNC_OPTION.MERGE;
                        requestSignIn();
                    });

                    builder.setNeutralButton(getString(R.string.text_cancel), (dialog, which) -> {

                    });

                    executors.mainThread().execute(() -> {
                        builder.show();
                    });
                }
                else {
                    // Without local data there is nothing to ask about, so sign-in starts
                    // directly.
                    requestSignIn();
                }
            });
        }
    }

    @Override
    public void openSignUp() {
        navigateToSubPage(SignUpFragment.class);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            case CHANGED_DATA_FROM_SERVER: {
                // authentication과 data loading이 둘다 끝나면 close처리 해준다.
                hideLoadingProgressView();

                // The event alone does not close the screen; FirebaseManager must also report a
                // logged-in user.
                if(FirebaseManager.sharedInstance().isUserLogined()) EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.CLOSE_ALL_ACTIVITY));
            }
            break;
            
            default: {
                // Other events are handled by the base fragment.
                super.onMessageEvent(event);
            }
        }
    }
}
