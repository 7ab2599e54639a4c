/*
 * Callback through which the confirm button and the keyboard's Done key start the password check.
 */
package com.jalvitro.doiap.main.settings.account.check;

public interface AccountCheckClickListener {
    void accountCheck();
}
