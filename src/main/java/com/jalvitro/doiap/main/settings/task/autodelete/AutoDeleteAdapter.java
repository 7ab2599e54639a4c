/*
 * Binds the auto-delete rows of AutoDeleteViewModel, checking the row whose title matches the
 * option index saved under "isCompleteAutoDel". Rows without a value fall back to SettingAdapter's
 * binding.
 */
package com.jalvitro.doiap.main.settings.task.autodelete;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;

public class AutoDeleteAdapter extends SettingAdapter {

    public AutoDeleteAdapter(LifecycleOwner lifecycleOwner, AutoDeleteViewModel viewModel) {
        super();
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;

        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            int position) {
        SettingItemData item = (SettingItemData) viewModel.getItemList().get(position);

        if (item.getValue() != null) {
            switch (AutoDeleteViewModel.Value.valueOf(item.getValue())) {
                case DELETE_TYPE:
                    CommonCheckViewHolder checkViewHolder = (CommonCheckViewHolder) holder;
                    checkViewHolder.setData(item);

                    // Compares labels, not indexes. If the saved index is 2, typeList[2] is
                    // fetched and only the row with that same title is checked, which works
                    // because the view model titles row i with typeList[i].
                    checkViewHolder.setChecked(((AutoDeleteViewModel) viewModel).getTypeList()[pref.getInt("isCompleteAutoDel")].equals(item.getTitle()));

                    break;
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
