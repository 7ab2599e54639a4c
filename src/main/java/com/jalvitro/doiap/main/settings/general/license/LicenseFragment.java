/*
 * Lists open source licenses and opens the tapped one in a browser. onCreateView builds
 * LicenseViewModel, registers this fragment as its LicenseClickListener and hands the view model
 * to LicenseAdapter, so a tapped row ends in openUrl. That sends an ACTION_VIEW intent for the
 * row's URL. onDestroyView drops the view model reference, and the next onCreateView fetches it
 * and sets the listener again.
 */
package com.jalvitro.doiap.main.settings.general.license;

import android.content.Intent;
import android.net.Uri;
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

import org.jetbrains.annotations.NotNull;

/**
 * Open source license screen. Tapping a row opens that library's license page in a browser.
 */
public class LicenseFragment extends BaseSettingFragment implements LicenseClickListener {

    public LicenseViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding.setTitle(getString(R.string.text_license));

        // The listener is set again on every onCreateView, so clicks reach the current instance.
        viewModel = new ViewModelProvider(this).get(LicenseViewModel.class);
        viewModel.setListener(this);

        adapter = new LicenseAdapter(getViewLifecycleOwner(), viewModel);
        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        // The delegate is told only after the adapter is attached, and is skipped when none was
        // set.
        if (fragmentDelegate != null) {
            fragmentDelegate.fragmentViewCreated(this);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // ViewModelProvider(this) scopes the view model to the fragment, so it outlives the view;
        // only this reference is cleared.
        if (viewModel != null) {
            viewModel = null;
        }
    }

    @Override
    public void openUrl(String url) {
        // startActivity throws ActivityNotFoundException when no installed app can view the URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }
}
