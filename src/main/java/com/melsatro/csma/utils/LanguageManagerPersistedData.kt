/*
 * Contract for storing the server locale list and an optional locale override.
 */
package com.melsatro.csma.utils

import java.util.Locale

interface LanguageManagerPersistedData {
    var serverLocales: List<Locale>
    var localeOverride: Locale?
}
