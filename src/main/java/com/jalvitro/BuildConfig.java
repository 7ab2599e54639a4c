package com.jalvitro;

public final class BuildConfig {
    public static final String AES_SECRET_KEY = "AES_SECRET_KEY_PLACEHOLDER_32CHR";
    public static final String APPLICATION_ID = "com.jalvitro.doiap";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "do_iap";
    public static final int VERSION_CODE = 107;
    public static final String VERSION_NAME = "2.7.2";
}
