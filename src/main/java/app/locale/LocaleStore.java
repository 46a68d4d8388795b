/*
 * Resolves the app locale on first use and caches it in a static field, so later calls return it
 * without reading preferences again. It reads a saved language and country from the
 * "language_setting" preferences file. When no language is saved, it falls back to the locale of
 * the context's current configuration.
 */
package app.locale;

import android.content.Context;

import app.utils.ActivityUtils;

import java.util.Locale;

/**
 * 固化语言模式
 */
public final class LocaleStore
{
    // 数据以语言和国家代码的形式存储在 shared preferences 中
    private static final String LOCALE_SETTINGS_NAME = "language_setting";
    private static final String LOCALE_LANGUAGE_KEY = "key_language";
    private static final String LOCALE_COUNTRY_CODE_KEY = "key_country";

    // 本地
    public static Locale locale;

    public static Locale getLocale(Context context) {
        if (locale == null) {
            final String language = context.getSharedPreferences(LOCALE_SETTINGS_NAME,
                                                                 Context.MODE_PRIVATE).getString(LOCALE_LANGUAGE_KEY,
                                                                                                 null);
            final String country = context.getSharedPreferences(LOCALE_SETTINGS_NAME,
                                                                Context.MODE_PRIVATE).getString(LOCALE_COUNTRY_CODE_KEY,
                                                                                                null);

            // 获取本地语言和国家以自建 Locale
            locale = (language == null || "".equals(language)) ? ActivityUtils.getLocale(context.getResources().getConfiguration()) : new Locale(language, country);
        }
        return locale;
    }
}
