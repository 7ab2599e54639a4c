/*
 * Binds the general-settings rows from GeneralViewModel's list into RecyclerView holders and fills
 * each row's extra title from live sources. For each position it parses the row's value string
 * into a GeneralViewModel.Value and picks a branch. Rows without a value go to the base adapter.
 * Status labels are recomputed on every bind from the notification manager, shared preferences and
 * build info, so notifyDataSetChanged, as GeneralFragment calls on resume and after toggles,
 * refreshes them. The showVersionCode flag is the only state kept here, and it switches the
 * version row between version name and version code.
 */
package com.jalvitro.doiap.main.settings.general;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.BuildConfig;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;

public class GeneralAdapter extends SettingAdapter {

    /**
     * Flipped by toggleVersionDisplay; when true, the CHECK_VERSION row shows
     * BuildConfig.VERSION_CODE instead of VERSION_NAME.
     */
    public boolean showVersionCode = false;
    /**
     * Used for string resources and the notification manager in the extra-title helpers.
     */
    public Context context;

    /**
     * Sets the lifecycleOwner and viewModel fields inherited from SettingAdapter; onBindViewHolder
     * reads rows from that view model and casts it to GeneralViewModel to get the switch
     * listeners.
     */
    public GeneralAdapter(Context context, LifecycleOwner lifecycleOwner, GeneralViewModel generalViewModel) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = generalViewModel;

        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are looked up by position, so positions follow the order in which GeneralViewModel
        // added them.
        SettingItemData settingItemData = (SettingItemData) viewModel.getItemList().get(position);

        if (settingItemData.getValue() != null) {
            // Uses the enum's built-in valueOf(String), not the int overload, to match the name
            // stored with .value(Value.X.name()); a string that names no constant throws
            // IllegalArgumentException.
            switch (GeneralViewModel.Value.valueOf(settingItemData.getValue())) {
                case SYSTEM_ALARM_SETTING: {
                    // The cast expects a CommonLabelViewHolder, matching the COMMON_LABEL type
                    // given to this row; any other holder throws ClassCastException.
                    CommonLabelViewHolder commonLabelViewHolder = (CommonLabelViewHolder) holder;
                    settingItemData.setExtraTitle(getSystemAlarmExtraTitle());
                    commonLabelViewHolder.setData(settingItemData);
                }
                break;
                case SHOW_BADGE_ON_ICON: {
                    CommonArrowViewHolder commonArrowViewHolder = (CommonArrowViewHolder) holder;
                    settingItemData.setExtraTitle(getBadgeExtraTitle());
                    commonArrowViewHolder.setData(settingItemData);
                }
                break;
                case CHANGE_FONT: {
                    CommonArrowViewHolder commonArrowViewHolder = (CommonArrowViewHolder) holder;
                    settingItemData.setExtraTitle(getFontExtraTitle());
                    commonArrowViewHolder.setData(settingItemData);
                }
                break;
                case CHANGE_LANGUAGE: {
                    CommonArrowViewHolder commonArrowViewHolder = (CommonArrowViewHolder) holder;
                    settingItemData.setExtraTitle(getLanguageExtraTitle());
                    commonArrowViewHolder.setData(settingItemData);
                }
                break;
                case ACTIVATE_SOUND: {
                    CommonSwitchViewHolder commonSwitchViewHolder = (CommonSwitchViewHolder) holder;
                    commonSwitchViewHolder.setData(settingItemData);
                    // The switch state is read from preferences rather than from isSoundActivated,
                    // so it shows what GeneralFragment.activateSound last stored.
                    commonSwitchViewHolder.setSwitch(pref.getInt("isPlaySound") == 1,
                            ((GeneralViewModel) viewModel).getActivateSoundListener());
                }
                break;
                case ACTIVATE_PASSWORD: {
                    CommonSwitchViewHolder commonSwitchViewHolder = (CommonSwitchViewHolder) holder;
                    commonSwitchViewHolder.setData(settingItemData);
                    // Reading the preference here lets a rebind after a cancelled password sheet
                    // turn the switch back off, since the value becomes 1 only once a password is
                    // verified.
                    commonSwitchViewHolder.setSwitch(pref.getInt("isRequiredPassword") == 1,
                            ((GeneralViewModel) viewModel).getActivatePasswordListener());
                }
                break;
                case CHANGE_PASSWORD: {
                    CommonArrowViewHolder commonArrowViewHolder = (CommonArrowViewHolder) holder;
                    commonArrowViewHolder.setData(settingItemData);
                }
                break;
                case CHECK_VERSION: {
                    CommonLabelViewHolder commonLabelViewHolder = (CommonLabelViewHolder) holder;
                    // For example, a first tap on the version row calls toggleVersionDisplay, so
                    // the next bind shows the numeric version code; a second tap brings back the
                    // version name.
                    String valueText = showVersionCode ? String.valueOf(BuildConfig.VERSION_CODE) : BuildConfig.VERSION_NAME;

                    settingItemData.setExtraTitle(valueText);
                    commonLabelViewHolder.setData(settingItemData);
                }
                break;
                case SHOW_LICENSE: {
                    CommonArrowViewHolder commonArrowViewHolder = (CommonArrowViewHolder) holder;
                    commonArrowViewHolder.setData(settingItemData);
                }
                break;
                default:
                    break;
            }
        } else {
            // Section rows carry no value and are bound by the base adapter.
            super.onBindViewHolder(holder, position);
        }
    }

    public String getSystemAlarmExtraTitle() {
        // Reflects whether notifications are allowed for the app in system settings; the label
        // reads on or off to match.
        boolean isNotificationAllowed = NotificationManagerCompat.from(context).areNotificationsEnabled();
        String active = context.getString(R.string.text_on);
        String inactive = context.getString(R.string.text_off);
        String result;

        if (isNotificationAllowed) result = active;
        else result = inactive;

        return result;
    }

    public String getBadgeExtraTitle() {
        boolean isNotificationAllowed = NotificationManagerCompat.from(context).areNotificationsEnabled();
        boolean isBadgeItemActivated;
        String active = context.getString(R.string.text_on);
        String inactive = context.getString(R.string.text_off);
        String result;

        // Both must hold, so with notifications blocked the row reads off even when badge options
        // are enabled; the count call also rewrites isDisplayBadge on every bind.
        isBadgeItemActivated = isNotificationAllowed && (getEnabledShowBadgeOptionsCount() > 0);

        if (isBadgeItemActivated) result = active;
        else result = inactive;

        return result;
    }

    public String getLanguageExtraTitle() {
        int selectedLanguageIndex = pref.getInt("language");
        String result;

        // The stored index selects an entry of language_list_setting; an index past the end of the
        // array throws ArrayIndexOutOfBoundsException.
        result = context.getResources().getStringArray(R.array.language_list_setting)[selectedLanguageIndex];

        return result;
    }

    // Also stores whether any badge option is enabled
    public final int getEnabledShowBadgeOptionsCount() {
        int pastTask = pref.getInt("badgePast");
        int todayTask = pref.getInt("badgeToday");
        int upcomingTask = pref.getInt("badgeUpcoming");
        int notCompleteTask = pref.getInt("badgeNone");
        int completeTask = pref.getInt("badgeCompleteTask");
        int enabledShowBadgeOptionsCount;

        // Sums the five badge flags. For example, badgePast=1, badgeToday=1 and the rest 0 give 2,
        // so isDisplayBadge is written as 1; all zeros write 0.
        enabledShowBadgeOptionsCount = pastTask + todayTask + upcomingTask + notCompleteTask + completeTask;
        pref.put("isDisplayBadge", enabledShowBadgeOptionsCount == 0 ? 0 : 1);

        return enabledShowBadgeOptionsCount;
    }

    public final String getFontExtraTitle() {
        int extraTitleIndex = pref.getInt("fontType");
        String result;

        // The stored fontType index selects an entry of the font_name array.
        result = context.getResources().getStringArray(R.array.font_name)[extraTitleIndex];

        return result;
    }

    public void toggleVersionDisplay() {
        // Only flips the flag; the label changes once the adapter rebinds, which
        // GeneralFragment.versionCheck triggers.
        showVersionCode = !showVersionCode;
    }
}
