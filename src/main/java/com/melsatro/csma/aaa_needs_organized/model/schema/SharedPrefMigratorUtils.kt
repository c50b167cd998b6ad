/*
 * Finds the app's preference files by scanning its shared_prefs directory and clears each one,
 * then clears the default preferences, all with blocking commits.
 */
package com.melsatro.csma.aaa_needs_organized.model.schema

import android.annotation.SuppressLint
import android.content.Context

import androidx.preference.PreferenceManager

import java.io.File

fun listSharedPrefNames(context: Context): List<String> {
    // listFiles gives null if the directory is missing or unreadable, which yields an empty list.
    // Only a trailing ".xml" is removed from each name.
    return File("/data/data/${context.applicationContext.packageName}/shared_prefs").listFiles()?.map {
        it.name.removeSuffix(".xml")
    } ?: emptyList()
}

@SuppressLint("ApplySharedPref")
fun eraseAllSharedPref(context: Context) {
    listSharedPrefNames(context).forEach {
        // commit writes synchronously, so every file is cleared when this returns.
        context.applicationContext.getSharedPreferences(it, Context.MODE_PRIVATE).edit().clear().commit()
    }
    PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit()
}
