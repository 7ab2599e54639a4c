package com.jalvitro.doiap.main.manager;

import android.content.Context;

import com.jalvitro.doiap.main.base.BaseApp;

import java.util.ArrayList;

import lombok.Data;

/**
 * Handles flavor specific details.
 */
public class FlavorManager {

    /**
     * App flavor type holding flavor specific details
     */
    @Data
    public class FlavorType {
        // these properties are set during manager initialization
        public String flavorName;
        /**
         * Must be unique across entries and include the leading dot, because getFlavorType
         * compares it with the package name after its first 12 characters ("com.jalvitro").
         */
        public String appIdSuffix;
        /**
         * Lombok generates isPaid() and setPaid() for this boolean; the same applies to
         * springStyle.
         */
        public boolean isPaid;
        public String iapRadItemID;
        public String iapTipItemID;
        public String bannerPhoneAdKey;
        public String bannerTabletAdKey;
        public String firebasePath;
        public String dbxPrefix;
        public String dbxAppKey;
        public String fcmTopicPrefix;
        public boolean springStyle;
    }

    public static volatile FlavorManager _sharedInstance;

    public ArrayList<FlavorType> flavors;      // supported flavor types & associated flavor specific details

    /**
     * Creates the manager and fills in the supported flavors
     */
    public FlavorManager(Context context) {
        // Builds a fresh flavor list every time, so a new instance from instanceRefresh starts
        // from the table in initialValue.
        initialValue();
    }

    /**
     * Singleton object with double-lock checking
     */
    public static FlavorManager sharedInstance(Context context) {
        // The outer check skips locking once an instance exists. The inner check stops a second
        // thread that waited on the lock from creating another instance.
        if (_sharedInstance == null) {
            synchronized (FlavorManager.class) {
                if (_sharedInstance == null) {
                    _sharedInstance = new FlavorManager(context);
                }
            }
        }

        return _sharedInstance;
    }

    /**
     * Singleton object using BaseApp context
     */
    public static FlavorManager sharedInstance() {
        if (_sharedInstance != null) {
            return _sharedInstance;
        } else {
            // Falls back to the application object from BaseApp as the context.
            return sharedInstance(BaseApp.sharedInstance());
        }
    }

    /**
     * Drops the current instance and creates a new one
     */
    public static FlavorManager instanceRefresh () {
        // Clearing the field forces the next lookup to construct a new manager.
        _sharedInstance = null;
        return sharedInstance();
    }

    /**
     * Initializes default values
     */
    public final void initialValue() {
        // Replaces any previous list rather than appending, so calling this again never duplicates
        // entries.
        flavors = new ArrayList<>();

        FlavorType flavorType;

        flavorType = new FlavorType();
        flavorType.setFlavorName("Do!");
        flavorType.setAppIdSuffix(".doiap");
        flavorType.setPaid(false);
        flavorType.setIapRadItemID("Y/HEwYjvbU6p3tqbWsITloL6nUm8deAzsWaKv8ZvSu4=");
        flavorType.setIapTipItemID("5qlIemUvmeJxuEUFdJeHLKQd2X6WOT7bcX1WXXE3d+M=");
        flavorType.setBannerPhoneAdKey("PHONE_AD_KEY_A");
        flavorType.setBannerTabletAdKey("TABLET_AD_KEY_A");
        flavorType.setFirebasePath("https://functions-a.example");
        flavorType.setDbxPrefix("do_");
        flavorType.setDbxAppKey("DROPBOX_APP_KEY_A");
        flavorType.setFcmTopicPrefix("do");
        flavorType.setSpringStyle(false);
        flavors.add(flavorType);

        flavorType = new FlavorType();
        flavorType.setFlavorName("Do! Premium");
        flavorType.setAppIdSuffix(".dopremium");
        flavorType.setPaid(true);
        flavorType.setIapRadItemID("");
        flavorType.setIapTipItemID("gGCBkp5zp3weRxY4vyR3a2QaXqqteNzNWvIkue4E1N4=");
        flavorType.setBannerPhoneAdKey("");
        flavorType.setBannerTabletAdKey("");
        flavorType.setFirebasePath("https://functions-b.example");
        flavorType.setDbxPrefix("do_premium_");
        flavorType.setDbxAppKey("DROPBOX_APP_KEY_B");
        flavorType.setFcmTopicPrefix("do_premium");
        flavorType.setSpringStyle(false);
        flavors.add(flavorType);

        flavorType = new FlavorType();
        flavorType.setFlavorName("Do! Spring Pink");
        flavorType.setAppIdSuffix(".springpink");
        flavorType.setPaid(false);
        flavorType.setIapRadItemID("yMOgrdV4auNYHvtKPYbxU71zknMi/hKpeOJkSPs1DQniDo9ngR18OAT1fxSDtRg+");
        flavorType.setIapTipItemID("yMOgrdV4auNYHvtKPYbxU+TOLYb0tXLwGoRG1FPYLh8=");
        flavorType.setBannerPhoneAdKey("PHONE_AD_KEY_B");
        flavorType.setBannerTabletAdKey("TABLET_AD_KEY_B");
        flavorType.setFirebasePath("https://functions-c.example");
        flavorType.setDbxPrefix("do_spring_pink_");
        flavorType.setDbxAppKey("DROPBOX_APP_KEY_C");
        flavorType.setFcmTopicPrefix("do_spring_pink");
        flavorType.setSpringStyle(true);
        flavors.add(flavorType);

        flavorType = new FlavorType();
        flavorType.setFlavorName("Do! Spring Mint");
        flavorType.setAppIdSuffix(".springmint");
        flavorType.setPaid(true);
        flavorType.setIapRadItemID("");
        flavorType.setIapTipItemID("yMOgrdV4auNYHvtKPYbxUxyOGnaahYCxYyL29gd6CSM=");
        flavorType.setBannerPhoneAdKey("");
        flavorType.setBannerTabletAdKey("");
        flavorType.setFirebasePath("https://functions-d.example");
        flavorType.setDbxPrefix("do_spring_mint_");
        flavorType.setDbxAppKey("DROPBOX_APP_KEY_D");
        flavorType.setFcmTopicPrefix("do_spring_mint");
        flavorType.setSpringStyle(true);
        flavors.add(flavorType);

        // Only this entry combines a paid flag with banner ad keys.
        flavorType =new FlavorType();
        flavorType.setFlavorName("MDo!");
        flavorType.setAppIdSuffix(".mdo");
        flavorType.setPaid(true);
        flavorType.setIapRadItemID("");
        flavorType.setIapTipItemID("");
        flavorType.setBannerPhoneAdKey("PHONE_AD_KEY_A");
        flavorType.setBannerTabletAdKey("TABLET_AD_KEY_A");
        flavorType.setFirebasePath("https://functions-e.example");
        flavorType.setDbxPrefix("m_do_");
        flavorType.setDbxAppKey("DROPBOX_APP_KEY_E");
        flavorType.setFcmTopicPrefix("mdo");
        flavorType.setSpringStyle(false);
        flavors.add(flavorType);
    }

    /**
     * Retrieve flavor name
     */
    public String getFlavorName() {
        return getFlavorType().getFlavorName();
    }

    /**
     * Retrieve banner ad key for phone / tablet
     */
    public String getBannerAdKey(boolean tablet) {
        if (tablet) return getFlavorType().getBannerTabletAdKey();
        else return getFlavorType().getBannerPhoneAdKey();
    }

    /**
     * Retrieve app name from the application label
     */
    public String getAppName() {
        Context context = BaseApp.sharedInstance();
        int stringId = context.getApplicationInfo().labelRes;
        // A labelRes of 0 means the label was given as a literal string instead of a resource, so
        // nonLocalizedLabel is used.
        return stringId == 0 ? context.getApplicationInfo().nonLocalizedLabel.toString() : context.getString(stringId);
    }

    /**
     * Find matching app type
     */
    public final FlavorType getFlavorType() {
        // Recomputed on every call, and each getter calls this method, so nothing is cached
        // between calls.
        String packageName = BaseApp.sharedInstance().getPackageName();
        // Throws StringIndexOutOfBoundsException if the package name is shorter than 12
        // characters. For a 12-character prefix followed by ".mdo", the result is ".mdo".
        String appIdSuffix = packageName.substring(12);       // drop the 12-character package prefix, leaving the flavor suffix

        // Matching is an exact, case-sensitive comparison, and the first matching entry wins. The
        // list order only matters if two entries share a suffix.
        for (FlavorType flavorType : flavors) {
            if (flavorType.getAppIdSuffix().equals(appIdSuffix)) {
                return flavorType;
            }
        }

        // Reached when the package suffix matches no entry. Every getter below dereferences this
        // result directly, so each one relies on the suffix being listed in initialValue.
        return null;
    }

    /**
     * App is free or paid
     */
    public boolean isPaid() {
        return getFlavorType().isPaid();
    }

    /**
     * Retrieve IAP-RAD product item id
     */
    public String getIapRadItemID() {
        return getFlavorType().getIapRadItemID();
    }

    /**
     * Retrieve IAP-TIP product item id
     */
    public String getIapTipItemID() {
        return getFlavorType().getIapTipItemID();
    }

    /**
     * Retrieve firebase path prefix
     */
    public String getFirebasePath() {
        return getFlavorType().getFirebasePath();
    }

    /**
     * Retrieve dropbox path prefix
     */
    public String getDbxPrefix() {
        return getFlavorType().getDbxPrefix();
    }

    /**
     * Retrieve dropbox application key
     */
    public String getDbxAppKey() {
        return getFlavorType().getDbxAppKey();
    }

    /**
     * Retrieve FCM topic prefix
     */
    public String getFcmTopicPrefix() {
        return getFlavorType().getFcmTopicPrefix();
    }

    /**
     * App uses spring theme
     */
    public boolean isSpringStyle() {
        return getFlavorType().isSpringStyle();
    }

    /**
     * Special case for MDo
     */
    public boolean isMdo() {
        // The literal below must stay in step with the suffix set for the MDo! entry in
        // initialValue.
        String suffix = getFlavorType().getAppIdSuffix();
        return ".mdo".equals(suffix);
    }
}
