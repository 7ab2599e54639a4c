package com.jalvitro.doiap.main.settings.account.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.account.check.AccountCheckFragment;
import com.jalvitro.doiap.main.settings.account.delete.AccountDeleteFragment;
import com.jalvitro.doiap.main.settings.account.find.FindPasswordFragment;
import com.jalvitro.doiap.main.settings.account.password.PasswordEditFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Account settings screen that lists account actions and signed-in devices and handles their
 * clicks.
 */
public class AccountFragment extends BaseSettingFragment implements AccountClickListener {

  public AccountViewModel viewModel;

  /**
   * fragment cycle
   * 1. title 설정
   * 2. recylcerview 설정
   * @override
   * @param LayoutInflater inflater
   * @param ViewGroup container
   * @param Bundle savedInstanceState
   * @return View
   */
  @Nullable
  @Override
  public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    binding.setTitle(this.getString(R.string.text_account));

    // Scoped to the fragment rather than its view, so it outlives a recreated view; the listener
    // is set again each time.
    viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
    viewModel.setListener(this);

    adapter = new AccountAdapter(this.getContext(), this.getViewLifecycleOwner(), viewModel);
    binding.recyclerSettings.setAdapter(adapter);
    binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

    final AccountFragment me = this;
    // Observed with the view lifecycle, so a destroyed view stops getting reload events.
    viewModel.getDataLoadEvent().observe(this.getViewLifecycleOwner(), value -> {
      // Skips events that arrive after onDestroyView has cleared the view model.
      if(me.adapter == null || me.binding == null || me.viewModel == null) {
        return;
      }

      Integer data = value.getContentIfNotHandled();
      if(data != null) {
        int result = data.intValue();

        // The view model only sends 1. It also ends the progress view started in onStart.
        if(result == 1) {
          me.adapter.notifyDataSetChanged();
          me.hideLoadingProgressView();
        }
      }
    });

    if(fragmentDelegate != null) {
      fragmentDelegate.fragmentViewCreated(this);
    }

    return binding.getRoot();
  }

  /**
   * fragment cycle
   * progressbar 시작
   * @override
   */
  @Override
  public void onStart() {
    super.onStart();
    // The progress view stays up until a reload posts result 1.
    startLoadingProgressView();
  }

  /**
   * fragment cycle
   * viewmodel 업데이트
   * @override
   */
  @Override
  public void onResume() {
    super.onResume();
    // Reloads on every resume, so changes made in sub pages show on return.
    viewModel.reloadData();
  }

  /**
   * fragment cycle
   * fragment view destroy
   * @override
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();

    if(viewModel != null) {
      // Clearing the view model makes any late observer call return early.
      viewModel.getDataLoadEvent().removeObservers(this.getViewLifecycleOwner());
      viewModel = null;
    }
    fragmentDelegate = null;
  }

  /**
   * error alert dialog
   * 제목만 있는 간단한 오류 알림창
   * @param String title
   */
  public final void showCommonError(final String title) {
    final AccountFragment me = this;
    // Posted to the main thread, so this may be called from the background callbacks of the
    // sign-out flow.
    executors.mainThread().execute(() -> {
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(me.getContext(), R.style.AlertDialogTheme);
      builder.setMessage(title);
      builder.setPositiveButton(me.getString(R.string.text_confirm), null);
      builder.show();
    });
  }

  // [S] listener
  /**
   * 이메일 변경
   * 1.이메일 변경 버튼 클릭 처리
   * 2. 비밀번호 인증 페이지 이동
   * @override
   */
  @Override
  public void changeEmail() {
    Bundle data = new Bundle();
    data.putString("targetPage", AccountCheckFragment.TARGET_PAGE.CHANGE_EMAIL.name());
    data.putInt("repeatTaskEditType", 2);
    navigateToSubPage(AccountCheckFragment.class, data);
  }

  /**
   * 비밀번호 변경
   * 1. 비밀번호 변경 버튼 클릭 처리
   * 2. 비밀번호 변경 페이지로 이동
   * @override
   */
  @Override
  public void changePassword() {
    navigateToSubPage(PasswordEditFragment.class);
  }

  /**
   * 비밀번호 재등록
   * 1. 비밀번호 재등록 버튼 클릭 처리
   * 2. 비밀번호 재등록 페이지로 이동
   * @override
   */
  @Override
  public void resetPassword() {
    Bundle data = new Bundle();
    data.putString("forgotPasswordTitle", this.getString(R.string.text_reset_password));
    navigateToSubPage(FindPasswordFragment.class, data);
  }

  /**
   * signout handler
   * 1. 타 디바이스는 바로 로그아웃됨
   * 2. 현재 디바이스는 동기화가 끝나야 로그아웃됨
   * @override
   * @param String deviceId
   */
  @Override
  public void signOut(String deviceId) {
    // A null or empty id is ignored and no dialog is shown.
    if(deviceId == null || deviceId.isEmpty()) {
      return;
    }

    // The current device is synced before sign-out; other devices are signed out remotely at once.
    if(deviceId.equals(repository.getUUID())) {
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.getContext(), R.style.AlertDialogTheme);
      builder.setMessage(this.getString(R.string.dialog_title_signout));
      builder.setNegativeButton(this.getString(R.string.text_cancel), null);
      final AccountFragment me = this;
      builder.setPositiveButton(this.getString(R.string.text_signout), (dialog, which) -> {
        // Runs on disk IO because the sync may block. The progress view must still be started on
        // the main thread.
        me.executors.diskIO().execute(() -> {
          me.executors.mainThread().execute(() -> {
            me.startLoadingProgressView();
          });

          // Pending server changes are pulled first, then any running sync is awaited, so sign-out
          // never cuts a sync off.
          if(BaseApp.sharedInstance().getRepository().needToSync()) {
            FirebaseManager.sharedInstance().syncFromServer();
          }

          FirebaseManager.sharedInstance().checkInProgressSync(() -> {
            FirebaseManager.sharedInstance().signedOut(null, true, result -> {
              me.executors.mainThread().execute(() -> {
                me.hideLoadingProgressView();
              });
              // On success the progress view is only hidden and no reload follows here.
              // No error dialog once the screen has been left.
              if(!result && me.isAdded()) {
                showCommonError(me.getString(R.string.err_signout));
              }
            });
          });
        });
      });
      builder.show();
    } else {
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.getContext(), R.style.AlertDialogTheme);
      builder.setMessage(this.getString(R.string.dialog_msg_signout_device));
      builder.setNegativeButton(this.getString(R.string.text_cancel), null);
      final AccountFragment me = this;
      builder.setPositiveButton(this.getString(R.string.text_signout_device), (dialog, which) -> {
        me.startLoadingProgressView();
        // The callback moves its work to the main thread before touching views.
        FirebaseManager.sharedInstance().setSignoutOtherDevice(deviceId, result -> me.executors.mainThread().execute(() -> {
          // No error dialog once the screen has been left.
          if(!result && me.isAdded()) {
            me.hideLoadingProgressView();
            showCommonError(me.getString(R.string.err_retry));
          }
          // Reloads on both success and failure. On success the progress view is hidden when the
          // reload posts result 1.
          if(me.viewModel != null) {
            me.viewModel.reloadData();
          }
        }));
      });
      builder.show();
    }
  }

  /**
   * 계정 삭제
   * 1. 계정 삭제 버튼 클릭 처리
   * 2. 계정 삭제 페이지로 이동
   * @override
   */
  @Override
  public void deleteAccount() {
    navigateToSubPage(AccountDeleteFragment.class);
  }
  // [E] listener

}
