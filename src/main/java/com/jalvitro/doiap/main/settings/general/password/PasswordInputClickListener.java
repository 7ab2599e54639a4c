/*
 * Keypad callbacks the password layouts call for a digit, cancel and backspace.
 */
package com.jalvitro.doiap.main.settings.general.password;

import android.view.View;

public interface PasswordInputClickListener {
    void onKeyPadNumber(View view, int value);
    void onKeyPadCancel();
    void onKeyPadBackspace(View view);
}
