/*
 * Base view model for settings screens. Both constructors take the app-wide context and preference
 * singletons and start with an empty item list.
 */
package com.jalvitro.doiap.main.settings;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.manager.PreferencesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingViewModel extends AndroidViewModel {
    public Context context;
    public PreferencesManager pref;

    /**
     * Only the two-argument constructor sets this; after the one-argument constructor it stays
     * null.
     */
    public HashMap<String, Object> params;
    public List<? extends SettingItemData> itemList;

    public SettingViewModel(@NonNull Application application) {
        super(application);

        context = BaseApp.sharedInstance();
        pref = PreferencesManager.sharedInstance();
        itemList = new ArrayList<>();
    }

    public SettingViewModel(@NonNull Application application, HashMap<String, Object> params) {
        super(application);

        context = BaseApp.sharedInstance();
        pref = PreferencesManager.sharedInstance();

        this.params = params;
        itemList = new ArrayList<>();
    }

    @SuppressWarnings("rawtypes")
    public List getItemList() {
        return itemList;
    }
}
