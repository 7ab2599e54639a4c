/*
 * Hosts the settings home list and turns each row tap into navigation. It creates a
 * fragment-scoped SettingHomeViewModel, registers itself as the model's click listener, and
 * renders the rows through a SettingHomeAdapter. Most taps reach the attached SettingHomeDelegate
 * as a fragment class name. On tablets, sign-in, and account when logged in, open in the
 * sub-settings pane instead, and the model's current menu drives the row highlight. Account
 * changes arriving over the event bus rebuild the rows, and two debug actions fake a loading
 * spinner and reset a stored purchase value.
 */
package com.jalvitro.doiap.main.settings.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.ad.BannerAdManager;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.account.info.AccountFragment;
import com.jalvitro.doiap.main.settings.account.signin.SignInFragment;
import com.jalvitro.doiap.main.settings.data.DataManagementFragment;
import com.jalvitro.doiap.main.settings.done.DoneTasksFragment;
import com.jalvitro.doiap.main.settings.general.GeneralFragment;
import com.jalvitro.doiap.main.settings.group.management.GroupManagementFragment;
import com.jalvitro.doiap.main.settings.help.HelpFragment;
import com.jalvitro.doiap.main.settings.iap.IapFragment;
import com.jalvitro.doiap.main.settings.repeat.list.RepeatListFragment;
import com.jalvitro.doiap.main.settings.task.TaskManagementFragment;
import com.jalvitro.doiap.main.settings.theme.ThemeFragment;
import com.jalvitro.doiap.main.settings.trash.TrashTasksFragment;
import com.jalvitro.doiap.main.ui.MessageEvent;
import com.jalvitro.doiap.main.util.DLog;
import com.jalvitro.doiap.main.util.ScreenUtils;

import lombok.Setter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class SettingHomeFragment extends BaseSettingFragment implements SettingHomeClickListener {

    /**
     * Created in onCreateView and null before that, which setCurrentMenu, getCurrentMenu and
     * onMessageEvent check for.
     */
    public SettingHomeViewModel viewModel;

    /**
     * Supplied by the host. While it is null, taps routed through it do nothing.
     */
    @Setter
    public SettingHomeDelegate settingHomeDelegate;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding.setTitle(getString(R.string.text_setting));

        // The fragment-scoped model can outlive a previous view, so the listener is set again each
        // time. Row lambdas read it only when tapped.
        viewModel = new ViewModelProvider(this).get(SettingHomeViewModel.class);
        viewModel.setListener(this);

        // The adapter keeps this context to resolve colours and check the screen size while
        // binding.
        this.adapter = new SettingHomeAdapter(getContext(), getViewLifecycleOwner(), viewModel);

        // On tablet layouts all padding is cleared from the list. Other screens keep the layout's
        // padding.
        if (ScreenUtils.isTabletScreen(this)) {
            binding.recyclerSettings.setPadding(0, 0, 0, 0);
        }

        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Lets the host mark which menu the detail pane shows. It does nothing on phones and before
     * the view exists. Example: switching from GENERAL to THEME changes the background of two
     * rows, so every row is rebound rather than a single item.
     */
    public void setCurrentMenu(SettingHomeViewModel.Value current) {
        if (!ScreenUtils.isTabletScreen(this) || viewModel == null || adapter == null) {
            return;
        }

        viewModel.setCurrentMenu(current);
        adapter.notifyDataSetChanged();
    }

    /**
     * Falls back to GENERAL before onCreateView has created the view model.
     */
    public SettingHomeViewModel.Value getCurrentMenu() {
        if (viewModel != null) {
            return viewModel.getCurrentMenu();
        }

        return SettingHomeViewModel.Value.GENERAL;
    }

    @Override
    public void openSignIn() {
        // A true result from the inherited checkDoubleClick drops a repeated tap. Every handler
        // below except resetPurchaseState starts with the same guard.
        if (checkDoubleClick()) {
            return;
        }

        // On tablets, sign-in opens in the sub-settings pane with a "cancelable" flag of false in
        // its arguments. On phones it goes through the delegate by class name.
        if (ScreenUtils.isTabletScreen(this)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("cancelable", false);
            openSubSettingMenu(SignInFragment.class, bundle, false);
        } else {
            if (settingHomeDelegate != null) {
                settingHomeDelegate.openSettingMenu(SignInFragment.class.getName());
            }
        }
    }

    @Override
    public void openAccount() {
        if (checkDoubleClick()) {
            return;
        }

        // Both conditions are needed for the pane. A logged-out tablet user is routed through the
        // delegate, just like a phone user.
        if (ScreenUtils.isTabletScreen(this) && FirebaseManager.sharedInstance().isUserLogined()) {
            openSubSettingMenu(AccountFragment.class);
        } else {
            if (settingHomeDelegate != null) {
                settingHomeDelegate.openSettingMenu(AccountFragment.class.getName());
            }
        }
    }

    @Override
    public void openIap() {
        if (checkDoubleClick()) {
            return;
        }

        // Unlike sign-in and account, this page and the following settings pages always go through
        // the delegate, whatever the screen size.
        if (settingHomeDelegate != null) {
            settingHomeDelegate.openSettingMenu(IapFragment.class.getName());
        }
    }

    @Override
    public void openTheme() {
        if (checkDoubleClick()) {
            return;
        }

        if (settingHomeDelegate != null) {
            settingHomeDelegate.openSettingMenu(ThemeFragment.class.getName());
        }
    }

    @Override
    public void openTaskManagement() {
        if (checkDoubleClick()) {
            return;
        }

        if (settingHomeDelegate != null) {
            settingHomeDelegate.openSettingMenu(TaskManagementFragment.class.getName());
        }
    }

    @Override
    public void openGroupManagement() {
        if (checkDoubleClick()) {
            return;
        }

        if (settingHomeDelegate != null) {
            settingHomeDelegate.openSettingMenu(GroupManagementFragment.class.getName());
        }
    }

    @Override
    public void openRepeatManagement() {
        if (checkDoubleClick()) {
            return;
        }

        if (settingHomeDelegate != null) {
            settingHomeDelegate.openSettingMenu(RepeatListFragment.class.getName());
        }
    }

    @Override
    public void openTrash() {
        if (checkDoubleClick()) {
            return;
        }

        if (settingHomeDelegate != null) {
            settingHomeDelegate.openSettingMenu(TrashTasksFragment.class.getName());
        }
    }

    @Override
    public void openCompletedTask() {
        if (checkDoubleClick()) {
            return;
        }

        if (settingHomeDelegate != null) {
            settingHomeDelegate.openSettingMenu(DoneTasksFragment.class.getName());
        }
    }

    @Override
    public void openGeneral() {
        if (checkDoubleClick()) {
            return;
        }

        if (settingHomeDelegate != null) {
            settingHomeDelegate.openSettingMenu(GeneralFragment.class.getName());
        }
    }

    @Override
    public void openDataManagement() {
        if (checkDoubleClick()) {
            return;
        }

        if (settingHomeDelegate != null) {
            settingHomeDelegate.openSettingMenu(DataManagementFragment.class.getName());
        }
    }

    @Override
    public void openHelp() {
        if (checkDoubleClick()) {
            return;
        }

        if (settingHomeDelegate != null) {
            settingHomeDelegate.openSettingMenu(HelpFragment.class.getName());
        }
    }

    @Override
    public void openWriteReview() {
        if (checkDoubleClick()) {
            return;
        }

        // The market: URI targets an installed store app. When nothing handles it, startActivity
        // throws ActivityNotFoundException, and the same package id is opened as the store's https
        // page instead.
        String appPackageName = getContext().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }   
    }

    @Override
    public void openLoadingTest() {
        if (checkDoubleClick()) {
            return;
        }

        // Debug action that shows nothing when no delegate is attached. The progress indicator is
        // hidden 3000 ms later on the main thread. The delegate is read again at that moment
        // because it may have been cleared during the delay.
        if (fragmentDelegate != null) {
            SettingHomeFragment fragment = this;

            fragmentDelegate.showProgress();
            Handler hander = new Handler(Looper.getMainLooper());
            hander.postDelayed(() -> {
                if (fragment.fragmentDelegate != null) {
                    fragment.fragmentDelegate.hideProgress();
                }
            }, 3000);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // EventBus delivers this on the main thread, so the list can be touched directly.
        switch (event.getType()) {
            case ACCOUNT_INFO_CHANGED:
                // The model rebuilds its rows and every row is rebound, so account-dependent text
                // and colours refresh. This is skipped when the view has not been created.
                if (adapter != null && viewModel != null) {
                    viewModel.reloadData();
                    adapter.notifyDataSetChanged();
                }
                break;

            // Handled by the base class in the same way as the default case.
            case CLOSE_ALL_ACTIVITY:
                super.onMessageEvent(event);
                break;

            default:
                super.onMessageEvent(event);
                break;
        }
    }

    // resetPurchaseState - for debugging
    @Override
    public void resetPurchaseState() {
        // Debug action that asks for confirmation before resetting the stored purchase value.
        // Without a context, no dialog is built.
        if (getContext() == null) return;

        MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(getContext());
        alertBuilder.setTitle("🔄 구매 상태 초기화");
        alertBuilder.setMessage("구매 상태를 초기화하시겠습니까?\n\n" +
                "- RAD 값이 제거됩니다\n" +
                "- 광고 제거가 구매되지 않은 상태로 돌아갑니다");
        // On confirm, it writes an empty string under the "rad" key of the inherited preferences,
        // logs, shows a short toast, and asks BannerAdManager to show the banner again.
        alertBuilder.setPositiveButton("초기화", (dialog, which) -> {
            // RAD 값 초기화 (빈 문자열로 설정)
            pref.put("rad", "");
            DLog.d("SettingHomeFragment - [테스트] 구매 상태 초기화 완료");
            
            // 사용자에게 알림
            Toast.makeText(getContext(), "구매 상태가 초기화되었습니다", Toast.LENGTH_SHORT).show();
            
            // 배너 다시 표시
            BannerAdManager.getInstance().showBanner();
        });
        // A null listener makes the negative button simply dismiss the dialog, leaving the stored
        // value untouched.
        alertBuilder.setNegativeButton("취소", null);
        alertBuilder.show();
    }
}
