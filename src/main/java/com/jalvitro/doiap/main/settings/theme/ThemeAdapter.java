/*
 * Binds the rows of the theme settings list. A theme row is bound as a check row, checked when its
 * saved index matches the stored "skin" preference. The auto-dark row is bound as a switch, and
 * every other row is left to the base adapter.
 */
package com.jalvitro.doiap.main.settings.theme;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;

public class ThemeAdapter extends SettingAdapter {
    public ThemeAdapter(LifecycleOwner lifecycleOwner, ThemeViewModel viewModel) {
        super.lifecycleOwner = lifecycleOwner;
        super.viewModel = viewModel;
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettingItemData data = (SettingItemData) super.viewModel.getItemList().get(position);

        if (data.getValue() != null) {
            // An enum constant concatenates as its name, so the prefix is "THEME_". The value
            // "AUTO_DARK_THEME" does not start with that prefix.
            boolean isTheme = data.getValue().startsWith(ThemeViewModel.Value.THEME + "_");
            boolean isAutoDarkTheme = ThemeViewModel.Value.AUTO_DARK_THEME.name().equals(data.getValue());

            if (isTheme) {
                CommonCheckViewHolder viewHolder = (CommonCheckViewHolder) holder;
                // Theme values look like "THEME_<savedIndex>"
                int v = Integer.parseInt(data.getValue().split("_")[1]);

                viewHolder.setData(data);
                // For the value "THEME_5", the text after the underscore gives 5, so that row is
                // checked only when "skin" is 5.
                viewHolder.setChecked(pref.getInt("skin") == v);
                return;
            } else if (isAutoDarkTheme) {
                CommonSwitchViewHolder viewHolder = (CommonSwitchViewHolder) holder;

                viewHolder.setData(data);
                // The switch shows on when "auto_dark_theme" is 1, and it reports changes through
                // the view model's listener.
                viewHolder.setSwitch(pref.getInt("auto_dark_theme") == 1,
                        ((ThemeViewModel) viewModel).getUseAutoDarkThemeListener());
                return;
            }
        }
        // Reached for rows with no value and for values that are neither a theme nor the auto-dark
        // switch.
        super.onBindViewHolder(holder, position);
    }
}
