package com.jalvitro.doiap.main.settings.account.password;

/**
 * Callback for the change-password button. PasswordEditFragment implements it.
 */
public interface PasswordEditClickListener {

    void changePassword();
}
