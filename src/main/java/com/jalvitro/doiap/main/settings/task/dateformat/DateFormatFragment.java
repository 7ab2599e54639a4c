/*
 * Hosts the date-format settings list: it creates the view model, registers itself as the view
 * model's listener and attaches the adapter. Each callback stores the new choice in preferences,
 * rebinds every row and posts SET_FRESH_CONDITION on the default EventBus.
 */
package com.jalvitro.doiap.main.settings.task.dateformat;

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

public class DateFormatFragment extends BaseSettingFragment implements DateFormatClickListener {
    public DateFormatViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding.setTitle(getString(R.string.text_date_format));
        viewModel = new ViewModelProvider(this).get(DateFormatViewModel.class);
        // The view model can outlive the view, so the listener is set again on each view creation.
        // Until it is set, the view model's handlers do nothing.
        viewModel.setListener(this);

        adapter = new DateFormatAdapter(getViewLifecycleOwner(), viewModel);

        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        return binding.getRoot();
    }

    @Override
    public void changeDateFormat(int selPosition) {
        // The stored position indexes the view model's format list, which the adapter uses to
        // decide which row is checked.
        pref.put("dateDisplayType", selPosition);
        // A full rebind is needed because checking one format row must uncheck the other three.
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
    }

    @Override
    public void changeWeekdayShowing(boolean isOn) {
        pref.put("weekday", isOn ? 1 : 0);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
    }

    @Override
    public void changeDDayStyle(boolean isOn) {
        pref.put("dDayStyle", isOn ? 1 : 0);
        // Rebinding every row also refreshes the weekday switch, whose enabled state depends on
        // "dDayStyle".
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
    }
}
