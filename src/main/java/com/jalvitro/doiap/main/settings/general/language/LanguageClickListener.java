package com.jalvitro.doiap.main.settings.general.language;

/**
 * Receives the picked language number (0 en, 1 ja, 2 ko, 3 zh). LanguageFragment implements it.
 */
public interface LanguageClickListener {

    void changeLanguage(int language);
}
