/*
 * Keeps fuel receipt state in one private preferences file and one photo directory. The reasons
 * are stored in that file as Gson JSON under their own key and read back by getSavedReasons, and
 * clearReceipts wipes the whole file and the directory's files at once.
 */
package com.melsatro.csma.services.receipts

import android.content.Context
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.fuelreceipt.retrieveReceiptDirectoryPath
import com.melsatro.csma.services.data.msi.models.FuelReceiptReasonsResponse
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.File
import unnamed.AppLogger

/**
 * The fuel receipt data kept on the device: the receipt reasons last loaded, in the same
 * "receipts" preferences file that holds the receipts themselves, and the receipt photos.
 */
object FuelReceiptHelper {
    private const val PREFS_RECEIPTS = "receipts"
    private const val KEY_REASONS = "fuelReceiptReasons"

    /**
     * The reasons last saved, or null when none were saved, the context is null or the saved text
     * cannot be read.
     */
    fun getSavedReasons(context: Context?): FuelReceiptReasonsResponse? {
        val json = context?.getSharedPreferences(PREFS_RECEIPTS, Context.MODE_PRIVATE)
            ?.getString(KEY_REASONS, null) ?: return null
        return try {
            // Gson reports malformed text with JsonParseException or a subclass of it, so a
            // damaged entry is logged and yields null instead of failing the caller.
            Gson().fromJson(json, FuelReceiptReasonsResponse::class.java)
        } catch (e: JsonParseException) {
            AppLogger.e(e, "Saved fuel receipt reasons could not be read")
            null
        }
    }

    /**
     * Replaces the saved reasons; nothing is saved without a context.
     */
    fun saveReasons(response: FuelReceiptReasonsResponse, context: Context?) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getSavedReasons straight after this sees the new reasons.
        context?.getSharedPreferences(PREFS_RECEIPTS, Context.MODE_PRIVATE)
            ?.edit()
            ?.putString(KEY_REASONS, Gson().toJson(response))
            ?.apply()
    }

    /**
     * Removes the stored receipts, the saved reasons and the receipt photos.
     */
    fun clearReceipts(carShareApplication: CarShareApplication) {
        carShareApplication.getSharedPreferences(PREFS_RECEIPTS, Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
        // A null path, or a path that is not a directory, leaves the photos alone, since listFiles
        // then gives null.
        retrieveReceiptDirectoryPath(carShareApplication)?.let { path ->
            File(path).listFiles()?.forEach { it.delete() }
        }
    }
}
