package com.dt.smart.aotos.utils

import com.jalrofen.lib_common.ContextKeeper
import java.util.Locale

object LanguageUtils {

    /**
     * The device's language is Chinese.
     */
    fun isZh() = Locale.getDefault().language == Locale.CHINESE.language

    /**
     * The app's texts show in Chinese (or English): the language of its resources' configuration.
     */
    fun isZhText() = textLanguage() == Locale.CHINESE.language

    fun isEnText() = textLanguage() == Locale.ENGLISH.language

    private fun textLanguage() = ContextKeeper.appCxt.resources.configuration.locales[0].language
}
