package com.jalvitro.doiap.main.settings.account.email;

/**
 * Callback for the change-email button. EmailEditFragment implements it.
 */
public interface EmailEditClickListener {

    void changeEmail();
}
