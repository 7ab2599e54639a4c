/*
 * Binds the language list: every row with a value is drawn as a check row, and other rows go to
 * the base adapter. A row is checked when the int stored under "language" in pref equals the code
 * of the Value constant named by the row's value, so a stored 1 checks the LANG_JA row.
 */
package com.jalvitro.doiap.main.settings.general.language;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;

public class LanguageAdapter extends SettingAdapter {

    public LanguageAdapter(LifecycleOwner lifecycleOwner,
                           LanguageViewModel viewModel) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettingItemData item = (SettingItemData) viewModel.getItemList().get(position);
        if (item.getValue() != null) {
            LanguageViewModel.Value value = LanguageViewModel.Value.valueOf(item.getValue());
            switch (value) {
                case LANG_EN:
                case LANG_JA:
                case LANG_KO:
                case LANG_CN:
                    CommonCheckViewHolder langHolder = (CommonCheckViewHolder) holder;
                    langHolder.setData(item);
                    langHolder.setChecked(pref.getInt("language") == LanguageViewModel.Value.valueOf(item.getValue()).getValue());
                    break;
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

}
