/*
 * Chooses the app's locale from a stored language preference and applies it to a Context's
 * resources. The preference is read from SharePreUtil under the key in LANGUAGE and defaults to
 * "auto", which follows the system locale. getLanguageLocale maps the stored value to a Locale.
 * attachBaseContext applies it on Android N and later by returning a new configuration context,
 * and on older versions by updating the application resources in place. Both paths go through the
 * lazily created singleton.
 */
package com.jess.arms.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/***************
 * 多语言包
 ****************/
public class MultiLanguageUtil {

    public static String LANGUAGE = "language";
    private static MultiLanguageUtil instance;

    public static MultiLanguageUtil getInstance() {
        // Double-checked lazy creation: the inner check stops two threads that both saw null from
        // each building an instance.
        if (instance == null) {
            synchronized (MultiLanguageUtil.class) {
                if (instance == null) {
                    instance = new MultiLanguageUtil();
                }
            }
        }
        return instance;
    }

    private MultiLanguageUtil() {

    }

    /**
     * 默认自动
     */
    public String getLanguage(Context context) {
        String language = SharePreUtil.getString(context, LANGUAGE, "auto");
        return language;
    }

    public Locale getLanguageLocale(Context context) {
        String language = getLanguage(context);
        Locale locale = Locale.getDefault();
        // Branches are tried in order and the first substring match wins. "zh_CN" gives
        // SIMPLIFIED_CHINESE, "en" gives Locale.US, and a value matching none, such as "de", keeps
        // Locale.getDefault().
        if ("auto".equals(language)) {
            Configuration systemConfig = Resources.getSystem().getConfiguration();
            // getLocales() exists only from API 24, so older systems fall back to the single
            // locale field.
            locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? systemConfig.getLocales().get(0) : systemConfig.locale;
        } else if (language.contains("zh")) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (language.contains("es")) {
            locale = new Locale("es");
        } else if (language.contains("hi")) {
            locale = new Locale("hi");
        } else if (language.contains("ar")) {
            locale = new Locale("ar");
        } else if (language.contains("ru")) {
            locale = new Locale("ru");
        } else if (language.contains("pt")) {
            locale = new Locale("pt");
        } else if (language.contains("fr")) {
            locale = new Locale("fr");
        } else if (language.contains("ja")) {
            locale = new Locale("ja");
        } else if (language.contains("it")) {
            locale = new Locale("it");
        } else if (language.contains("en")) {
            locale = Locale.US;
        }
        return locale;
    }

    public void updateLanguage(Context context) {
        setConfiguration(context);
    }

    public static Context attachBaseContext(Context context) {
        // From API 24 the caller must use the returned context. Below that, the original context
        // is returned after its application resources have been changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context);
        } else {
            MultiLanguageUtil.getInstance().setConfiguration(context);
        }
        return context;
    }

    public void setConfiguration(Context context) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        Locale locale1 = getLanguageLocale(appContext);
        // Also sets the JVM default locale, so callers of Locale.getDefault() follow the chosen
        // language.
        Locale.setDefault(locale1);
        Configuration configuration = appContext.getResources().getConfiguration();
        configuration.setLocale(locale1);
        context.createConfigurationContext(configuration);
        Resources appResources = appContext.getResources();
        appResources.updateConfiguration(configuration, appResources.getDisplayMetrics());
    }

    private static Context updateResources(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = MultiLanguageUtil.getInstance().getLanguageLocale(context);
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        configuration.setLocale(locale);
        context = context.createConfigurationContext(configuration);
        return context;
    }
}
