package com.jalvitro.doiap.main.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.jalvitro.doiap.main.manager.PreferencesManager;

import java.util.Locale;

/**
 * The app's own language setting. The "language" preference holds 0 en, 1 ja, 2 ko, 3 zh; any
 * other value reads as en.
 */
public class LocaleUtil {

    public static String getLanguage() {
        switch (PreferencesManager.sharedInstance().getInt("language")) {
            case 1:
                return "ja";
            case 2:
                return "ko";
            case 3:
                return "zh";
            default:
                return "en";
        }
    }

    /**
     * Puts the chosen language into the JVM default locale and the activity's resources. With
     * recreate true the activity is rebuilt, so views already inflated pick up the new strings.
     */
    @SuppressWarnings("deprecation")
    public static void onLocaleChange(Activity activity, boolean recreate) {
        if (activity == null) {
            return;
        }

        Locale locale = new Locale(getLanguage());
        Locale.setDefault(locale);

        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        if (recreate) {
            activity.recreate();
        }
    }
}
