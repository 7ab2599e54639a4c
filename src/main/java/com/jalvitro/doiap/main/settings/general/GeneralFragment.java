/*
 * Hosts the general settings screen. It creates GeneralViewModel, registers itself as that view
 * model's click listener and shows the rows through GeneralAdapter. Taps and switch changes flow
 * from the row listeners in the view model to the methods here. Each method writes shared
 * preferences, opens a sub-settings screen or bottom sheet, or launches the system notification
 * settings. The adapter reads switch and label state back from preferences when it rebinds, so
 * this class calls notifyDataSetChanged on resume and after dialogs to keep them current.
 */
package com.jalvitro.doiap.main.settings.general;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.settings.general.font.FontFragment;
import com.jalvitro.doiap.main.settings.general.language.LanguageFragment;
import com.jalvitro.doiap.main.settings.general.license.LicenseFragment;
import com.jalvitro.doiap.main.settings.general.notification.BadgeFragment;
import com.jalvitro.doiap.main.settings.general.password.PasswordChangeBottomSheet;
import com.jalvitro.doiap.main.settings.general.password.PasswordLockBottomSheet;

import org.jetbrains.annotations.NotNull;

public class GeneralFragment extends BaseSettingFragment implements GeneralClickListener {
    /**
     * Action and extras for the app's notification page in system settings; the package is sent
     * under both the API 26+ key and the older app_package key, with app_uid alongside.
     */
    public static final String APP_NOTIFICATION_ACTION = "android.settings.APP_NOTIFICATION_SETTINGS";
    public static final String APP_PACKAGE_OREO = "android.provider.extra.APP_PACKAGE";
    public static final String APP_PACKAGE_NOUGAT = "app_package";
    public static final String APP_UID = "app_uid";

    public GeneralViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding.setTitle(getString(R.string.text_general));

        // Scoped to this fragment, so the same view model instance is returned when the view is
        // rebuilt while the fragment lives; the listener is pointed back at this fragment each
        // time.
        viewModel = new ViewModelProvider(this).get(GeneralViewModel.class);
        viewModel.setListener(this);

        adapter = new GeneralAdapter(getContext(), getViewLifecycleOwner(), viewModel);
        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        if (fragmentDelegate != null) fragmentDelegate.fragmentViewCreated(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The reference is restored in onCreateView when a new view is built.
        if (viewModel != null) viewModel = null;
        fragmentDelegate = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinding recomputes the notification, badge, font and language labels, which may have
        // changed in system settings or a sub-settings screen while this fragment was paused.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void activateSound(boolean isActivated) {
        // Stored as 1 or 0 because GeneralAdapter tests isPlaySound == 1 when it binds the switch.
        int parameter = isActivated ? 1 : 0;

        pref.put("isPlaySound", parameter);
    }

    @Override
    public void systemAlarmSetting() {
        Intent intent = new Intent();

        intent.setAction(APP_NOTIFICATION_ACTION);
        intent.putExtra(APP_PACKAGE_OREO, getContext().getPackageName());
        intent.putExtra(APP_PACKAGE_NOUGAT, getContext().getPackageName());
        intent.putExtra(APP_UID, getContext().getApplicationInfo().uid);

        // Throws ActivityNotFoundException if no activity on the device handles this action.
        startActivity(intent);
    }

    @Override
    public void showBadgeOnIcon() {
        openSubSettingMenu(BadgeFragment.class);
    }

    @Override
    public void changeFont() {
        openSubSettingMenu(FontFragment.class);
    }

    @Override
    public void changeLanguage() {
        openSubSettingMenu(LanguageFragment.class);
    }

    @Override
    public void activatePassword(boolean isActivated) {
        // Turning the lock on is stored only after the bottom sheet verifies a password; turning
        // it off is stored at once.
        if (isActivated) {
            PasswordLockBottomSheet passwordLockBottomSheet = new PasswordLockBottomSheet();

            passwordLockBottomSheet.setOnPasswordVerifiedListener(() -> {
                pref.put("isRequiredPassword", 1);
            });

            // Rebinding on dismiss re-reads isRequiredPassword, so if the sheet closes without
            // verification, the switch the user flipped returns to off.
            passwordLockBottomSheet.setOnDismissListener(() -> {
                if (adapter != null) adapter.notifyDataSetChanged();
            });

            passwordLockBottomSheet.show(getChildFragmentManager(), "passwordLock");
        } else {
            pref.put("isRequiredPassword", 0);
        }
    }

    @Override
    public void changePassword() {
        new PasswordChangeBottomSheet().show(getChildFragmentManager(), "passwordChange");
    }

    @Override
    public void versionCheck() {
        // The check guards the cast to GeneralAdapter. The toggle must come before the rebind so
        // the label shows the new form.
        if (adapter instanceof GeneralAdapter) {
            ((GeneralAdapter) adapter).toggleVersionDisplay();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLicense() {
        openSubSettingMenu(LicenseFragment.class);
    }
}
