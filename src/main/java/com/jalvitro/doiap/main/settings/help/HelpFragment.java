/*
 * Shows the help settings list and carries out its row actions. It creates a fragment-scoped
 * HelpViewModel, registers itself as that model's click listener, and hands the model to a
 * HelpAdapter that renders its rows in the inherited recycler. Tapping the contact row opens a
 * send chooser prefilled with a block of device and app details, and the two guide rows open web
 * pages in whatever app handles them.
 */
package com.jalvitro.doiap.main.settings.help;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.jalvitro.BuildConfig;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.util.LocaleUtil;

import org.jetbrains.annotations.NotNull;

public class HelpFragment extends BaseSettingFragment implements HelpClickListener {
    /**
     * Assigned in onCreateView and cleared in onDestroyView, so it is null whenever no view
     * exists.
     */
    public HelpViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding.setTitle(getString(R.string.text_help));

        // A ViewModelProvider scoped to this fragment can return a model that outlived an earlier
        // view, so the listener is registered again on every view creation. The model's row
        // lambdas read it only at click time.
        viewModel = new ViewModelProvider(this).get(HelpViewModel.class);
        viewModel.setListener(this);

        this.adapter = new HelpAdapter(getViewLifecycleOwner(), viewModel);

        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        // Notified only when a delegate is attached, and only after the list has its adapter and
        // animator.
        if (fragmentDelegate != null) {
            fragmentDelegate.fragmentViewCreated(this);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (viewModel != null) {
            viewModel = null; 
        }
    }

    @Override
    public void contact() {
        int sdkVersion = Build.VERSION.SDK_INT;
        String country = "";
        // Reads the device-wide configuration rather than the app's, and only its first locale.
        // The country stays empty when the list is empty.
        LocaleList localeList = Resources.getSystem().getConfiguration().getLocales();
        if (localeList != null && localeList.size() > 0) {
            country = localeList.get(0).getCountry().toUpperCase();
        }

        String appName = FlavorManager.sharedInstance().getFlavorName();
        String deviceName = FirebaseManager.sharedInstance().getDeviceName();
        String systemVersion = Build.VERSION.RELEASE + "(" + sdkVersion + ")";
        String appVersion = BuildConfig.VERSION_NAME;
        // Example: Android 13 on API 33 gives "13(33)". App language "en" with country "us" gives
        // "EN(US)", and with no locales it gives "EN()".
        String appLanguage = LocaleUtil.getLanguage().toUpperCase() + "(" + country + ")";

        // The details block sits at the top of the message body, framed by dashed lines and
        // followed by a blank line.
        StringBuffer sb = new StringBuffer();
        sb.append("-----------------------------------\n")
                .append("App : " + appName + "\n")
                .append("Device : " + deviceName + "\n")
                .append("System version : " + systemVersion + "\n")
                .append("App version : " + appVersion + "\n")
                .append("App language : " + appLanguage + "\n")
                .append("-----------------------------------\n\n");

        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        String[] address = {"contact@helpdesk.example"};
        email.putExtra(Intent.EXTRA_EMAIL, address);
        email.putExtra(Intent.EXTRA_TEXT, sb.toString());
        // If no installed app handles ACTION_SEND with text/plain, the tap does nothing and no
        // message is shown.
        if (email.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(email);
        }
    }

    @Override
    public void helpDropbox() {
        // Opens the guide page with ACTION_VIEW, so the system picks the handling app, usually a
        // browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.helpdesk.example/link/HMXVVzqZ11MAOS.html"));
        startActivity(intent);
    }

    @Override
    public void helpEmail() {
        // Same pattern as helpDropbox, with a different guide page.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.helpdesk.example/link/UKQTGrbk408AOS.html"));
        startActivity(intent);
    }
}
