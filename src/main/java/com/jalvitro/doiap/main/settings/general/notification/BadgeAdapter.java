/*
 * Binds the badge settings rows: four check rows and one switch row, told apart by the
 * BadgeViewModel.Value name stored in each row. Each bind reads the current flag from the
 * BadgeViewModel, so a full refresh after a toggle redraws every mark from the view model's state.
 * Rows without a value fall back to the base SettingAdapter binding.
 */
package com.jalvitro.doiap.main.settings.general.notification;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;

public class BadgeAdapter extends SettingAdapter {

    public BadgeAdapter(LifecycleOwner lifecycleOwner, BadgeViewModel someViewModel) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = someViewModel;

        // Lets RecyclerView keep matching views to rows across the notifyDataSetChanged calls
        // BadgeFragment makes after each toggle.
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view model's list order is the display order.
        SettingItemData data = (SettingItemData) viewModel.getItemList().get(position);
        if( data.getValue() != null ) {
            // Built-in name lookup on the enum; an unknown name throws rather than yielding null.
            switch (BadgeViewModel.Value.valueOf(data.getValue()) ) {
                // The four check cases differ only in which flag they pass to setChecked.
                case PAST_TASK:
                    ( (CommonCheckViewHolder) holder).setData(data);
                    ( (CommonCheckViewHolder) holder).setChecked( ( (BadgeViewModel) viewModel).isShowPastTask() );
                    break;
                case TODAY_TASK:
                    ( (CommonCheckViewHolder) holder).setData(data);
                    ( (CommonCheckViewHolder) holder).setChecked( ( (BadgeViewModel) viewModel).isShowTodayTask() );
                    break;
                case UPCOMING_TASK:
                    ( (CommonCheckViewHolder) holder).setData(data);
                    ( (CommonCheckViewHolder) holder).setChecked( ( (BadgeViewModel) viewModel).isShowUpcomingTask() );
                    break;
                case UNSCHEDULED_TASK:
                    ( (CommonCheckViewHolder) holder).setData(data);
                    ( (CommonCheckViewHolder) holder).setChecked( ( (BadgeViewModel) viewModel).isShowUnscheduledTask() );
                    break;
                // The switch gets both its state and a listener from the view model; that listener
                // updates the view model flag, so later binds match what the switch shows.
                case INCLUDE_DONE_TASK:
                    ( (CommonSwitchViewHolder) holder).setData(data);
                    ( (CommonSwitchViewHolder) holder).setSwitch(
                            ( (BadgeViewModel) viewModel).isIncludeDoneTask()
                            , ( (BadgeViewModel) viewModel).getIncludeDoneTaskListener()
                    );
                    break;
            }
        } else {
            // Untagged rows use the base binding.
            super.onBindViewHolder(holder, position);
        }


    }

}
