/*
 * Callbacks for each general-settings row, called from GeneralViewModel's row and switch listeners
 * and implemented by GeneralFragment.
 */
package com.jalvitro.doiap.main.settings.general;

public interface GeneralClickListener {
    void activateSound(boolean isActivated);

    void systemAlarmSetting();

    void showBadgeOnIcon();

    void changeFont();

    void changeLanguage();

    void activatePassword(boolean isActivated);

    void changePassword();

    void versionCheck();

    void showLicense();
}
