/*
 * Makes a context use the locale chosen by LocaleStore, and returns the context unchanged when its
 * configuration already has that locale. Otherwise it copies the configuration with that locale
 * set and returns a new configuration context. It also pushes the locale into the original
 * resources and into the JVM default.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import app.utils.ActivityUtils;

import java.util.Locale;

/**
 * 固化语言模式
 */
public final class LocaleWrapper
{
    /**
     * 同步更新默认系统
     */
    public static Context wrapContext(Context context) {
        if (!ActivityUtils.getLocale(context.getResources().getConfiguration()).equals(LocaleStore.getLocale(context))) {
            final Locale locale = LocaleStore.getLocale(context);
            final Resources resources = context.getResources();
            Configuration configuration = new Configuration(resources.getConfiguration());

            // API 24 and above read a LocaleList, so both the list default and the configuration's
            // list are set; older versions take a single locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // Android7.0以上重新设置语言
                LocaleList localeList = new LocaleList(locale);
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
            } else {
                configuration.setLocale(locale);
            }

            context = context.createConfigurationContext(configuration);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());

            Locale.setDefault(locale);
        }
        return context;
    }
}
