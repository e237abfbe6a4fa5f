/*
 * Turns the device's primary locale into the numeric language code listed in the doc comment.
 * getLocale takes the first entry of the default LocaleList on Android N and above, or
 * Locale.getDefault() on older versions. getLanguageCode then maps that locale's language, with
 * Taiwan and Hong Kong Chinese split out, to a code.
 */
package com.velritra.jianao.utils

import android.os.Build
import android.os.LocaleList
import java.util.Locale

object LanguageUtils {

    /**
     *                 //1：简体中文；
     *                 //2：俄语；
     *                 //3：德语；
     *                 //4：法语；
     *                 //5：日语；
     *                 //6:西班牙语
     *                 //7意大利语
     *                 //8葡萄牙语
     *                 //9韩语
     *                 //10波兰语
     *                 //11马来西亚语
     *                 //12：繁体中文；
     *                 //其他或:0:英文。
     *                 //默认0
     */
    fun getLanguageCode(): Int {
        val locale = getLocale()
        // Locale.language holds only the language part, so the traditional Chinese regions are added here
        val language = if (locale != null && locale.language == "zh" && (locale.country == "TW" || locale.country == "HK")) {
            "zh-" + locale.country
        } else {
            locale?.language
        }
        // Unlisted languages and a null locale both fall to 0. For example, zh_CN gives 1, zh_HK
        // gives 12, zh_MO gives 1 and en_US gives 0.
        return when (language) {
            "zh" -> 1
            "zh-TW","zh-HK" -> 12
            "ru" -> 2
            "de" -> 3
            "fr" -> 4
            "ja" -> 5
            "es" -> 6
            "it" -> 7
            "pt" -> 8
            "ko" -> 9
            "pl" -> 10
            "ms" -> 11
            else -> 0
        }
    }

    /**
     * Returns the user's top-priority locale, or null when the locale list is empty.
     */
    fun getLocale(): Locale? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList.getDefault()
            // An empty list yields null, which getLanguageCode maps to code 0.
            if (localeList.size() > 0) {
                return localeList.get(0)
            } else {
                return null
            }
        } else {
            @Suppress("DEPRECATION")
            return Locale.getDefault()
        }
    }
}
