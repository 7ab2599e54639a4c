/*
 * Callbacks fired by the sign-in rows for sign-in, sign-up and password recovery.
 */
package com.jalvitro.doiap.main.settings.account.signin;

public interface SignInClickListener {
    void signIn();
    void openSignUp();
    void openFindPassword();
}
