package com.jalvitro.doiap.main.settings.help;

import androidx.lifecycle.LifecycleOwner;

import com.jalvitro.doiap.main.settings.SettingAdapter;

/**
 * The help rows are all plain section, label and arrow rows, so the base adapter binds every one.
 */
public class HelpAdapter extends SettingAdapter {

    public HelpAdapter(LifecycleOwner lifecycleOwner, HelpViewModel viewModel) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        setHasStableIds(true);
    }
}
