/*
 * Holds one title and content pair that is shown as a single row on the settings information
 * screen.
 */
package com.melsatro.csma.settings

data class SettingsSection(val title: String, val content : String)
