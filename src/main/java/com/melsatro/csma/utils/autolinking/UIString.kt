/*
 * Gathers a UI text in every language the member may be using, by reading the resource through a
 * copy of the app configuration set to each locale.
 */
package com.melsatro.csma.utils.autolinking

import android.content.res.Configuration
import androidx.annotation.StringRes
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.utils.LanguageManager

/**
 * A piece of the app's own UI text, named by its string resource so that it can be read in each of
 * the app's languages.
 */
data class UIString(@StringRes val resId: Int)

/**
 * The text of [uiString] in the current locale and in each locale the selected country offers,
 * without repeats.
 */
fun LanguageManager.uiToAllLocalizedStrings(uiString: UIString): List<String> {
    val context = CarShareApplication.carShareApplication
    /**
     * distinct before mapping skips repeated locales; distinct after drops translations that read
     * the same in two languages.
     */
    return (listOf(currentLocale()) + availableLocales).distinct().map { locale ->
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        context.createConfigurationContext(configuration).getString(uiString.resId)
    }.distinct()
}
