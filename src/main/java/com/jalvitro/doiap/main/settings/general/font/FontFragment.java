/*
 * Shows the font settings screen: it creates a FontViewModel scoped to this fragment, registers
 * itself as its click listener and fills the recycler with a FontAdapter. When a row is tapped the
 * view model calls back here. The chosen index is saved to pref, the list is redrawn so the check
 * marks move, and a FONT_CHANGED event is posted on the default EventBus.
 */
package com.jalvitro.doiap.main.settings.general.font;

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

public class FontFragment extends BaseSettingFragment implements FontClickListener {

    public FontViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding.setTitle(getString(R.string.text_font));

        // Scoped to this fragment, so the same instance is returned when the view is recreated;
        // the listener is set again each time.
        viewModel = new ViewModelProvider(this).get(FontViewModel.class);
        viewModel.setListener(this);

        adapter = new FontAdapter(getContext(), getViewLifecycleOwner(), viewModel);
        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void changeFontSize(int sizeType) {
        pref.put("fontSize", sizeType);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.FONT_CHANGED));
    }

    @Override
    public void changeFontType(int fontType) {
        pref.put("fontType", fontType);
        adapter.notifyDataSetChanged();
        // The asset array is read at the same index as the font name list, so it needs at least as
        // many entries; the path is saved before the event is posted.
        String fontPath = getResources().getStringArray(R.array.fontTypeAssetFile)[fontType];
        pref.put("fontPath", fontPath);
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.FONT_CHANGED));
    }

}
