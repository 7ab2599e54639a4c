/*
 * Callbacks for a theme pick and the auto-dark switch.
 */
package com.jalvitro.doiap.main.settings.theme;

public interface ThemeClickListener {
    void themeSelected(int selection);

    void useAutoDarkTheme(boolean isUse);
}
