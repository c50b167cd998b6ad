/*
 * Applies an app locale in two ways. createLocalizedContext returns a context built from a
 * configuration that holds only that locale. refreshActivityLocale rewrites an existing activity's
 * resources in place. Both also change a process-wide default (LocaleList or Locale) as a side
 * effect.
 */
package com.melsatro.csma.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.LocaleList
import android.webkit.WebView
import java.util.Locale
import unnamed.AppLogger
object LanguageUtilForBaseActivity {

    /**
     * Sets Context Locale to the passed in locale
     */
    fun createLocalizedContext(originalContext: Context, appLocale: Locale): Context {
        val oldConfig = originalContext.resources.configuration
        val newLocaleList = LocaleList(appLocale)
        LocaleList.setDefault(newLocaleList)
        oldConfig.setLocales(newLocaleList)
        val newContext = originalContext.createConfigurationContext(oldConfig)
        return ContextWrapper(newContext)
    }

    /**
     * Sets Locale for the passed in activity
     */
    fun refreshActivityLocale(activity: Activity, appLocale: Locale) {
        //Setting default locale for later usage
        WebView(activity).destroy()
        Locale.setDefault(appLocale)
        //Update the resource
        val resources: Resources = activity.resources
        val config = resources.configuration
        config.setLocale(appLocale)
        // Updates the activity's existing Resources in place, so resources loaded after this call
        // use appLocale; text already set on views is not reloaded by this call.
        resources.updateConfiguration(config, resources.displayMetrics)
        AppLogger.d("refreshLocaleForActivity: Set Locale $appLocale for ${LanguageUtilForBaseActivity::class.java.name}")
    }

}
