/*
 * Builds file paths for fuel receipt photos inside a receipt_images folder under the app's first
 * external files directory. It creates that folder on demand and returns a random .jpg path in it,
 * or /dev/null when the folder cannot be made.
 */
package com.melsatro.csma.fuelreceipt

import com.melsatro.csma.CarShareApplication
import unnamed.AppLogger
import java.io.File
import java.util.UUID

fun createFuelReceiptImageUri(ehiApplication: CarShareApplication): String {
    val receiptDirectoryPath = retrieveReceiptDirectoryPath(ehiApplication)
    // The random UUID name keeps each capture from overwriting an earlier one.
    val imageUri = if (receiptDirectoryPath != null) "$receiptDirectoryPath/${UUID.randomUUID()}.jpg" else "/dev/null"
    AppLogger.d("createFuelReceiptImageUri -> $imageUri")
    return imageUri
}

fun retrieveReceiptDirectoryPath(ehiApplication: CarShareApplication): String? {
    val receiptDirPath = "${ehiApplication.getExternalFilesDirs(null)?.firstOrNull()?.absolutePath}/receipt_images"

    val receiptDirFile = File(receiptDirPath)
    // A plain file with the folder's name is deleted so that mkdirs can create the directory in
    // its place.
    if (receiptDirFile.exists() && !receiptDirFile.isDirectory) {
        AppLogger.d("retrieveReceiptDirectoryPath: $receiptDirPath is not a directory (deleting)")
        receiptDirFile.delete()
    }
    if (!receiptDirFile.exists() && !receiptDirFile.mkdirs()) {
        AppLogger.e("retrieveReceiptDirectoryPath: Could not create Directory $receiptDirPath")
        return null
    }
    return receiptDirPath
}
