/*
 * Hosts the theme settings list: it creates the view model, registers itself as its listener,
 * attaches the adapter and then notifies any delegate that the view exists. Each callback stores
 * the choice in preferences, rebinds all rows and posts THEME_CHANGED on the default EventBus.
 */
package com.jalvitro.doiap.main.settings.theme;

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
import com.jalvitro.doiap.main.ui.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class ThemeFragment extends BaseSettingFragment implements ThemeClickListener {
    public ThemeViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding.setTitle(getString(R.string.text_theme));
        viewModel = new ViewModelProvider(this).get(ThemeViewModel.class);
        // The view model's handlers skip their calls while the listener is null, so this must be
        // set before any row can report a change.
        viewModel.setListener(this);

        adapter = new ThemeAdapter(getViewLifecycleOwner(), viewModel);

        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        if (fragmentDelegate != null) {
            // Called after the adapter is attached, so the delegate sees a list already wired to
            // its adapter.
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

        if (fragmentDelegate != null) {
            // The delegate is cleared together with the view, so it must be set again for a later
            // onCreateView to notify it.
            fragmentDelegate = null;
        }
    }

    @Override
    public void themeSelected(int selection) {
        // Stores the theme's saved index, not its list position. The adapter compares this value
        // against each row's "THEME_<index>" suffix.
        pref.put("skin", selection);

        // Rebinding all rows is what unchecks the previously selected theme.
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.THEME_CHANGED));
    }

    @Override
    public void useAutoDarkTheme(boolean isUse) {
        pref.put("auto_dark_theme", isUse ? 1 : 0);

        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.THEME_CHANGED));
    }
}
