package com.jalvitro.doiap.main.settings.general.license;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One library on the license screen: its name, the URL of its license text, the copyright holder
 * and the license name.
 */
@Getter
@AllArgsConstructor
public class OpenSourceLicense {

    public String artifact;

    public String url;

    public String copyright;

    public String license;
}
