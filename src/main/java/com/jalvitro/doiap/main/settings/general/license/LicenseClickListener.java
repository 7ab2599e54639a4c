package com.jalvitro.doiap.main.settings.general.license;

/**
 * Receives the URL of the tapped license row. LicenseFragment implements it.
 */
public interface LicenseClickListener {

    void openUrl(String url);
}
