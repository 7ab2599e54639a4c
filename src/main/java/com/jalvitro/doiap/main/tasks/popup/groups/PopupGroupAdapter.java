/*
 * Binds the group popup's rows to their view holders, choosing how to bind each row from its value
 * string, which the view model sets to the name of one of its Value constants. Rows with no value,
 * such as the blank spacer that ends the list, use the inherited binding. The adapter reads rows
 * through the view model's getItemList, so it must be notified after the view model refills that
 * list.
 */
package com.jalvitro.doiap.main.tasks.popup.groups;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.settings.group.management.GroupItemData;
import com.jalvitro.doiap.main.util.ScreenUtils;

public class PopupGroupAdapter extends SettingAdapter {

    public Context context;

    /**
     * The lifecycle owner and view model are fields of the base adapter; the context is kept here
     * for the divider check on the settings row.
     */
    public PopupGroupAdapter(Context context, LifecycleOwner lifecycleOwner, PopupGroupViewModel viewModel) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SettingItemData data = (SettingItemData) viewModel.getItemList().get(position);
        if (data.getValue() != null) {
            // This is the enum's name lookup, so a non-null value that is not exactly one of the
            // four constant names throws instead of being skipped.
            switch (PopupGroupViewModel.Value.valueOf(data.getValue())) {
                case GROUP_ADD:
                    SettingAdapter.CommonLabelViewHolder commonLabelViewHolder = (SettingAdapter.CommonLabelViewHolder) holder;
                    commonLabelViewHolder.setData(data);
                    break;
                case GROUP_SETTING:
                    SettingAdapter.CommonLabelViewHolder commonLabelViewHolder2 = (SettingAdapter.CommonLabelViewHolder) holder;
                    commonLabelViewHolder2.setData(data);
                    // The settings row draws its divider only when a group list can follow it.
                    commonLabelViewHolder2.setShowDivider(ScreenUtils.isShowGroup(context));
                    break;
                case GROUP_LIST:
                    SettingAdapter.CommonLabelViewHolder commonLabelViewHolder3 = (SettingAdapter.CommonLabelViewHolder) holder;
                    commonLabelViewHolder3.setData(data);
                    commonLabelViewHolder3.setShowDivider(false);
                    break;
                case GROUP_LIST_ITEM:
                    SettingAdapter.PopupGroupListViewHolder popupGroupListViewHolder = (SettingAdapter.PopupGroupListViewHolder) holder;
                    popupGroupListViewHolder.setData((GroupItemData) data);
                    break;
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
