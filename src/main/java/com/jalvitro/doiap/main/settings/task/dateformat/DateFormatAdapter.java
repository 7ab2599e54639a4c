/*
 * Binds the rows of the date-format settings list. Rows that carry a value name are bound as check
 * or switch rows, with their state read from stored preferences. All other rows go to the base
 * adapter.
 */
package com.jalvitro.doiap.main.settings.task.dateformat;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;

public class DateFormatAdapter extends SettingAdapter {
    public DateFormatAdapter(LifecycleOwner lifecycleOwner, DateFormatViewModel viewModel) {
        super.lifecycleOwner = lifecycleOwner;
        super.viewModel = viewModel;
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row data comes from the list the view model built, so position is an index into that
        // list.
        SettingItemData data = (SettingItemData) super.viewModel.getItemList().get(position);

        if (data.getValue() != null) {
            // This is the enum's built-in name lookup, so the value must exactly match a constant
            // name such as "DATE_FORMAT".
            DateFormatViewModel.Value type = DateFormatViewModel.Value.valueOf(data.getValue());

            switch (type) {
                case DATE_FORMAT: {
                    CommonCheckViewHolder viewHolder = (CommonCheckViewHolder) holder;

                    viewHolder.setData(data);
                    // A format row is checked when its title equals the format string at the
                    // stored "dateDisplayType" index. With index 2, only the third format row is
                    // checked.
                    viewHolder.setChecked(((DateFormatViewModel) viewModel)
                            .getFormatList()[pref.getInt("dateDisplayType")].equals(data.getTitle()));

                    break;
                }
                case DATE_WEEKDAY: {
                    CommonSwitchViewHolder viewHolder = (CommonSwitchViewHolder) holder;

                    viewHolder.setData(data);
                    viewHolder.setSwitch(pref.getInt("weekday") == 1, ((DateFormatViewModel) viewModel).getWeekdaySwitchListener());
                    // The weekday switch is enabled only while the d-day style is off, which
                    // covers both a stored 0 and an unset key, since the default is 0.
                    viewHolder.setEnable(pref.getInt("dDayStyle", 0) == 0);
                    break;
                }
                case DATE_DDAY: {
                    CommonSwitchViewHolder viewHolder = (CommonSwitchViewHolder) holder;

                    viewHolder.setData(data);
                    viewHolder.setSwitch(pref.getInt("dDayStyle") == 1, ((DateFormatViewModel) viewModel).getDdaySwitchListener());
                    break;
                }
                default:
                    break;
            }
        } else {
            // Rows without a value, such as section headers and blank spacers, are bound by the
            // base adapter.
            super.onBindViewHolder(holder, position);
        }
    }
}
