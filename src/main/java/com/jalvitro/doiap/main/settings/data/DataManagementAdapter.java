package com.jalvitro.doiap.main.settings.data;

import androidx.lifecycle.LifecycleOwner;

import com.jalvitro.doiap.main.settings.SettingAdapter;

/**
 * The data management rows are all plain section, label and blank rows, so the base adapter binds
 * every one.
 */
public class DataManagementAdapter extends SettingAdapter {

    public DataManagementAdapter(LifecycleOwner lifecycleOwner, DataManagementViewModel viewModel) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        setHasStableIds(true);
    }
}
