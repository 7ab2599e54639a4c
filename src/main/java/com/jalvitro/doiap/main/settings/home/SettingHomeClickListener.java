/*
 * Callbacks for the settings home rows: navigation to each settings page, a store review, and
 * debug actions for a loading test and a purchase reset.
 */
package com.jalvitro.doiap.main.settings.home;

public interface SettingHomeClickListener {
    void openSignIn();
    void openAccount();
    void openIap();
    void openDataManagement();
    void openHelp();
    void openWriteReview();
    void openLoadingTest();
    void resetPurchaseState();

    // settings
    void openTheme();
    void openTaskManagement();
    void openGroupManagement();
    void openRepeatManagement();
    void openTrash();
    void openCompletedTask();
    void openGeneral();
}
