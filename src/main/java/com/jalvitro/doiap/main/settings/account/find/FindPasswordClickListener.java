package com.jalvitro.doiap.main.settings.account.find;

/**
 * Callback for the send button; receives the entered email. FindPasswordFragment implements it.
 */
public interface FindPasswordClickListener {

    void apply(String email);
}
