package com.jalvitro.doiap.main.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Wraps a context so its resources use the app's chosen language instead of the device language.
 */
public class BaseAppContextWrapper extends ContextWrapper {

    public BaseAppContextWrapper(Context base) {
        super(base);
    }

    /**
     * A copy of the configuration is changed, so the given context keeps its own locale and only
     * the returned context uses the language. The JVM default locale follows the language too.
     */
    public static Context wrap(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(configuration);

        return new BaseAppContextWrapper(localizedContext);
    }
}
