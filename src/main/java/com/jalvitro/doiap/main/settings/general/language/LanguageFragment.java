/*
 * Shows the language settings screen backed by a fragment-scoped LanguageViewModel and a
 * LanguageAdapter, with itself as the view model's listener. A chosen language index is saved to
 * pref, the app is told to reload localized resources, the list is redrawn and a LANGUAGE_CHANGED
 * event is posted.
 */
package com.jalvitro.doiap.main.settings.general.language;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.ui.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class LanguageFragment extends BaseSettingFragment implements LanguageClickListener {

    public LanguageViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding.setTitle(getString(R.string.text_language));

        viewModel = new ViewModelProvider(this).get(LanguageViewModel.class);
        viewModel.setListener(this);

        adapter = new LanguageAdapter(getViewLifecycleOwner(), viewModel);
        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        return binding.getRoot();
    }

    @Override
    public void changeLanguage(int language) {

        // Saved first, so the resource reload, the redraw and the event subscribers all run after
        // the new value is stored.
        pref.put("language", language);
        BaseApp.sharedInstance().initializeLocalizedResources();

        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.LANGUAGE_CHANGED));

    }

}
