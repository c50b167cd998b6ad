/*
 * Loads the fuel receipt submission reasons from JSON bundled in app assets and parses them with
 * Gson. The file is chosen by the account's country and the current language. A per-locale file is
 * tried first, with the US English file as the fallback. Any failure along the way is reported to
 * the APM recorder and turns into a null result.
 */
package com.melsatro.csma.utils.fuelreceiptreasonsstoreutil

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.services.data.msi.models.FuelReceiptReasonsResponse
import com.melsatro.csma.utils.LanguageManager
import com.google.gson.Gson
import java.io.FileNotFoundException

internal class FuelReceiptReasonsStoreUtilImpl(
    private val languageManager: LanguageManager,
    private val accountManager: AccountManager,
    private val carShareAPM: CarShareApm,
    private val context: CarShareApplication,
    private val gson: Gson
): FuelReceiptReasonsStoreUtil{
    override fun getFuelReceiptReasons(): FuelReceiptReasonsResponse? {
        val countryIso = accountManager.countryIso
        val currentLocale = languageManager.currentLocale()

        val json: String
        try {
            // A missing localized file falls back to the default US content
            var inputStream = try {
                // For example, country "CA" and a locale rendering as "fr_CA" open
                // ".../CA/fr_CA.json".
                context.assets?.open("embeddedAemContent/retrieveFuelReceiptSubmissionReasons/$countryIso/$currentLocale.json")
            } catch (e: FileNotFoundException) {
                // Only a missing file is caught here; other open errors reach the outer catch.
                null
            }
            if(inputStream == null)
                // If this default file is also absent, the exception reaches the outer catch and
                // the method returns null.
                inputStream = context.assets?.open("embeddedAemContent/retrieveFuelReceiptSubmissionReasons/US/en_US.json")

            val size = inputStream?.available() ?: 0
            val buffer = ByteArray(size)
            inputStream?.read(buffer)
            inputStream?.close()
            // Bytes are decoded with the platform default charset, which is UTF-8 on Android.
            json = String(buffer)

            return gson.fromJson(json, FuelReceiptReasonsResponse::class.java)
        } catch (e: Exception) {
            // Catches every exception, including Gson parse errors, and records the original
            // exception's text inside a new one.
            carShareAPM.recordException(Exception("Error while trying to open embedded Fuel Receipts JSON file: $e"))
            return null
        }
    }
}
