/*
 * Supplies the general settings rows and routes their interactions to a GeneralClickListener. The
 * constructor reads the sound and password flags from preferences. It then builds two switch
 * listeners that update those flags and forward the new state. Last, it appends section headers
 * and setting rows, each tagged with a Value name that GeneralAdapter uses to choose how to bind
 * it. Every callback checks the listener for null, so events before setListener are not forwarded,
 * though the switch flags still update.
 */
package com.jalvitro.doiap.main.settings.general;

import android.app.Application;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.settings.SettingViewModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class GeneralViewModel extends SettingViewModel {
    /**
     * Null until GeneralFragment sets it; every callback below checks it before forwarding.
     */
    @Setter
    public GeneralClickListener listener;

    /**
     * Starts from preferences and follows the switch through its listener; GeneralAdapter binds
     * the switch from the preference, not from this field.
     */
    @Getter
    public boolean isSoundActivated;
    @Getter
    public boolean isPasswordActivated;
    @Getter
    public CompoundButton.OnCheckedChangeListener activateSoundListener;
    @Getter
    public CompoundButton.OnCheckedChangeListener activatePasswordListener;

    public List<SettingItemData> itemList;

    public GeneralViewModel(@NonNull Application application) {
        super(application);

        isSoundActivated = pref.getInt("isPlaySound") == 1;
        isPasswordActivated = pref.getInt("isRequiredPassword") == 1;

        // Attached by GeneralAdapter to the sound switch; it records the new state here and lets
        // the fragment store it under isPlaySound.
        activateSoundListener = (buttonView, isChecked) -> {
            isSoundActivated = isChecked;

            if (listener != null) listener.activateSound(isChecked);
        };

        // Records the checked state and hands it to the fragment, which decides whether and when
        // to store it.
        activatePasswordListener = (buttonView, isChecked) -> {
            isPasswordActivated = isChecked;

            if (listener != null) listener.activatePassword(isChecked);
        };

        // Rows are appended in this order to the list obtained from the base class.
        itemList = (List<SettingItemData>) super.getItemList();

        // Section rows have a title but no value, so GeneralAdapter hands them to its base class
        // for binding.
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.SECTION)
                .title(context.getString(R.string.text_sound_and_notification))
                .build());
        // Switch rows get no click listener; their changes arrive through activateSoundListener
        // and activatePasswordListener instead.
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_SWITCH)
                .title(context.getString(R.string.text_sound))
                .value(Value.ACTIVATE_SOUND.name())
                .build());
        // A tap opens the system notification page; GeneralAdapter fills in the on/off label at
        // bind time.
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_LABEL)
                .title(context.getString(R.string.text_notification_setting_system))
                .value(Value.SYSTEM_ALARM_SETTING.name())
                .listener(v -> {
                    if (listener != null) listener.systemAlarmSetting();
                })
                .build());
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_ARROW)
                .title(context.getString(R.string.text_badge_on_icon))
                .value(Value.SHOW_BADGE_ON_ICON.name())
                .listener(v -> {
                    if (listener != null) listener.showBadgeOnIcon();
                })
                .build());
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.SECTION)
                .title(context.getString(R.string.text_display))
                .build());
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_ARROW)
                .title(context.getString(R.string.text_font))
                .value(Value.CHANGE_FONT.name())
                .listener(v -> {
                    if (listener != null) listener.changeFont();
                })
                .build());
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_ARROW)
                .title(context.getString(R.string.text_language))
                .value(Value.CHANGE_LANGUAGE.name())
                .listener(v -> {
                    if (listener != null) listener.changeLanguage();
                })
                .build());
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.SECTION)
                .title(context.getString(R.string.text_security))
                .build());
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_SWITCH)
                .title(context.getString(R.string.text_password_lock))
                .value(Value.ACTIVATE_PASSWORD.name())
                .build());
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_ARROW)
                .title(context.getString(R.string.text_change_password))
                .desc(context.getString(R.string.text_default_password))
                .value(Value.CHANGE_PASSWORD.name())
                .listener(v -> {
                    if (listener != null) listener.changePassword();
                })
                .build());
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.SECTION)
                .title(context.getString(R.string.text_general))
                .build());
        // A tap switches this row between version name and version code through
        // GeneralFragment.versionCheck.
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_LABEL)
                .title(context.getString(R.string.text_version))
                .value(Value.CHECK_VERSION.name())
                .listener(v -> {
                    if (listener != null) listener.versionCheck();
                })
                .build());
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_ARROW)
                .title(context.getString(R.string.text_license))
                .value(Value.SHOW_LICENSE.name())
                .listener(v -> {
                    if (listener != null) listener.showLicense();
                })
                .build());
    }

    /**
     * Tags rows by name; the numbers 1 to 9 follow declaration order.
     */
    public enum Value {
        ACTIVATE_SOUND(1),
        SYSTEM_ALARM_SETTING(2),
        SHOW_BADGE_ON_ICON(3),
        CHANGE_FONT(4),
        CHANGE_LANGUAGE(5),
        ACTIVATE_PASSWORD(6),
        CHANGE_PASSWORD(7),
        CHECK_VERSION(8),
        SHOW_LICENSE(9);

        public final int value;

        Value(int value) {
            this.value = value;
        }

        /**
         * Linear search by number, separate from the generated valueOf(String) that the adapter
         * uses; valueOf(8) returns CHECK_VERSION, and an unknown number such as 10 returns null.
         */
        public static Value valueOf(int value) {
            for (Value status : values()) {
                if (status.getValue() == value) {
                    return status;
                }
            }
            return null;
        }

        public int getValue() {
            return value;
        }


    }
}
