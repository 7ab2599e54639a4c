/*
 * Callbacks the help screen's rows invoke: a contact request and two guide pages.
 */
package com.jalvitro.doiap.main.settings.help;

public interface HelpClickListener {

    void contact();

    void helpDropbox();

    void helpEmail();
}
