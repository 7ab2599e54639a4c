/*
 * Binds the settings home list, customising two row types and leaving every other type to the base
 * SettingAdapter. Icon-label rows get their arrow hidden, a white tint for the dark theme, and a
 * title colour that follows the login state for the account row. On tablet layouts they also get a
 * background highlight for the menu the view model marks as current.
 */
package com.jalvitro.doiap.main.settings.home;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.util.ScreenUtils;
import com.jalvitro.doiap.main.util.ThemeUtil;

public class SettingHomeAdapter extends SettingAdapter {
    /**
     * Used to resolve colours, and to check the screen size during binding.
     */
    public Context context;

    public SettingHomeAdapter(Context context, LifecycleOwner owner, SettingHomeViewModel viewModel) {
        this.context = context;
        this.lifecycleOwner = owner;
        this.viewModel = viewModel;

        // Declares item ids stable, so RecyclerView can keep views matched to rows across the full
        // notifyDataSetChanged refreshes the fragment issues.
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettingItemData data = (SettingItemData) viewModel.getItemList().get(position);
        switch (data.getType()) {
            case ICON_LABEL_SIGNIN:
                // The cast relies on the holder having been created for this row's view type.
                SignInMenuViewHolder signInMenuViewHolder = (SignInMenuViewHolder) holder;
                signInMenuViewHolder.setData(data);
                break;

            case ICON_LABEL:
                IconLabelViewHolder iconLabelViewHolder = (IconLabelViewHolder) holder;
                iconLabelViewHolder.setData(data);
                iconLabelViewHolder.setArrowVisibility(View.GONE);
                iconLabelViewHolder.setTintIfDarkTheme(ContextCompat.getColor(context, R.color.color_white));

                // Row values are enum names stored as strings, so the ACCOUNT row is found by
                // comparing with Value.ACCOUNT.name(). Only a logged-in account row gets the
                // section text colour. A logged-out account row, like every other row, gets the
                // theme's label colour.
                if (data.getValue() != null && data.getValue().equals(SettingHomeViewModel.Value.ACCOUNT.name())) {
                    if (FirebaseManager.sharedInstance().isUserLogined()) {
                        iconLabelViewHolder.setTitleTextColor(context.getColor(R.color.common_section_text_color));
                    } else {
                        iconLabelViewHolder.setTitleTextColor(ThemeUtil.Companion.getInstance().getCommonLabelTitleColor());
                    }
                } else {
                    iconLabelViewHolder.setTitleTextColor(ThemeUtil.Companion.getInstance().getCommonLabelTitleColor());
                }

                if (ScreenUtils.isTabletScreen(context)) {
                    SettingHomeViewModel.Value current = ((SettingHomeViewModel) viewModel).getCurrentMenu();
                    // Colour 0 is fully transparent. It is set on every bind on tablets so a
                    // recycled holder that was highlighted before loses its highlight. Example:
                    // with current menu GENERAL, only the row whose value is "GENERAL" gets the
                    // highlight colour.
                    int highlightColor = 0;
                    if (current != null && current.name().equals(data.getValue())) {
                        highlightColor = ThemeUtil.Companion.getInstance().getSelectedSettingMenuHighlightColor();
                    }

                    iconLabelViewHolder.binding.layoutContent.setBackgroundColor(highlightColor);
                }
                break;

            default:
                super.onBindViewHolder(holder, position);
                break;
        }
    }
}
