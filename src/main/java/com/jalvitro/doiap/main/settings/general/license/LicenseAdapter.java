/*
 * Binds the rows of the license list: rows tagged with a license value are filled by a
 * LicenseViewHolder from their SettingItemData, and untagged rows are left to the shared
 * SettingAdapter binding.
 */
package com.jalvitro.doiap.main.settings.general.license;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;

public class LicenseAdapter extends SettingAdapter {

    /**
     * Sets the base-class fields that onBindViewHolder and the base adapter read rows from.
     */
    public LicenseAdapter(LifecycleOwner lifecycleOwner, LicenseViewModel someViewModel) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = someViewModel;

        // Declares that item ids do not change across data refreshes, so RecyclerView can match
        // existing views to rows when the list is redrawn.
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettingItemData data = (SettingItemData) viewModel.getItemList().get(position);
        if( data.getValue() != null ) {
            // The row stores the constant's name, so this is the enum's built-in name lookup, not
            // the int valueOf; a name with no matching constant throws instead of returning null.
            switch (LicenseViewModel.Value.valueOf(data.getValue()) ) {
                // The cast holds only if the view type chosen for this row produced a
                // LicenseViewHolder.
                case LICEMSE_ITEM:
                    ( (LicenseViewHolder) holder ).setData(data);
                    break;
            }
        } else {
            // Rows without a value tag use the base binding.
            super.onBindViewHolder(holder, position);
        }


    }
}
