/*
 * Actions the sign-up rows trigger: submit, privacy policy, terms.
 */
package com.jalvitro.doiap.main.settings.account.signup;

public interface SignUpClickListener {
    void applySignUp();
    void openPrivacyPolicy();
    void openTerm();
}
