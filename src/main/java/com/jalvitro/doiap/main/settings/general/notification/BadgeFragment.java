/*
 * Shows the badge settings screen and saves its changes by building a fragment-scoped
 * BadgeViewModel, registering itself as its listener, and giving both to a BadgeAdapter on the
 * inherited RecyclerView binding. When the view model reports a change, the matching callback
 * stores 1 or 0 in preferences under the key the view model reads at start. It then posts
 * SHOW_BADGE_SETTING_CHANGED on the default EventBus so subscribers can react.
 */
package com.jalvitro.doiap.main.settings.general.notification;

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

public class BadgeFragment extends BaseSettingFragment implements
        BadgeClickListener {

    public BadgeViewModel viewModel;

    @Override
    @Nullable
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding, adapter and pref used below are inherited fields, read only after this call.
        super.onCreateView(inflater, container, savedInstanceState);

        binding.setTitle(getString(R.string.text_badge_on_icon));

        // Scoped to the fragment, so the same view model is returned when the view is recreated;
        // the listener is registered again each time.
        viewModel = new ViewModelProvider(this).get(BadgeViewModel.class);
        viewModel.setListener(this);
        // Uses the view's lifecycle owner, which ends with the view rather than the fragment.
        adapter = new BadgeAdapter(getViewLifecycleOwner(), viewModel);

        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        return binding.getRoot();
    }

    @Override
    public void showPastTask(boolean isChecked) {
        // Stores 1 for on and 0 for off, matching the view model's "== 1" read.
        pref.put("badgePast"
                , isChecked ? 1 : 0
        );
        // Redraws the check rows from the view model flags, which were already flipped before this
        // callback.
        adapter.notifyDataSetChanged();

        // Posted after the preference write, so a subscriber that reads preferences sees the new
        // value.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SHOW_BADGE_SETTING_CHANGED));
    }

    @Override
    public void showTodayTask(boolean isChecked) {
        pref.put("badgeToday"
                , isChecked ? 1 : 0
        );
        adapter.notifyDataSetChanged();

        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SHOW_BADGE_SETTING_CHANGED));
    }

    @Override
    public void showUpcomingTask(boolean isChecked) {
        pref.put("badgeUpcoming"
                , isChecked ? 1 : 0
        );
        adapter.notifyDataSetChanged();

        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SHOW_BADGE_SETTING_CHANGED));
    }

    @Override
    public void showUnscheduledTask(boolean isChecked) {
        pref.put("badgeNone"
                , isChecked ? 1 : 0
        );
        adapter.notifyDataSetChanged();

        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SHOW_BADGE_SETTING_CHANGED));
    }

    @Override
    public void includeDoneTask(boolean isChecked) {
        // No list refresh here; the switch widget already shows its new state when its listener
        // fires.
        pref.put("badgeCompleteTask"
                , isChecked ? 1 : 0
        );

        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SHOW_BADGE_SETTING_CHANGED));
    }
}
