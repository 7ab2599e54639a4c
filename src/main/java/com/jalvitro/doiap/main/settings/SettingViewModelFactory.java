/*
 * Builds the settings-area view models, handing each one the same Application and params map given
 * to the factory. create compares the requested class against three view model classes and builds
 * the first match; a request for any other class gets a SettingViewModel.
 */
package com.jalvitro.doiap.main.settings;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalvitro.doiap.main.settings.group.edit.GroupEditViewModel;
import com.jalvitro.doiap.main.settings.repeat.edit.RepeatEditViewModel;
import com.jalvitro.doiap.main.tasks.popup.groups.PopupGroupViewModel;

import java.util.HashMap;

public class SettingViewModelFactory implements ViewModelProvider.Factory {

    public Application application;
    public HashMap<String, Object> params;

    public SettingViewModelFactory(Application application, HashMap<String, Object> params) {
        this.application = application;
        this.params = params;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The check is exact class equality, so a subclass of one of these three classes does not
        // match here and falls through to the default.
        if (modelClass.equals(PopupGroupViewModel.class)) {
            return (T) new PopupGroupViewModel(application, params);
        }
        if (modelClass.equals(GroupEditViewModel.class)) {
            return (T) new GroupEditViewModel(application, params);
        }
        if (modelClass.equals(RepeatEditViewModel.class)) {
            return (T) new RepeatEditViewModel(application, params);
        }
        // Any class not matched above gets a SettingViewModel.
        return (T) new SettingViewModel(application, params);
    }
}
