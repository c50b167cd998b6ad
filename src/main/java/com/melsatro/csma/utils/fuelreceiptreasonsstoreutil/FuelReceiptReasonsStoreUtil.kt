/*
 * Contract for fetching fuel receipt submission reasons, or null when unavailable.
 */
package com.melsatro.csma.utils.fuelreceiptreasonsstoreutil

import com.melsatro.csma.services.data.msi.models.FuelReceiptReasonsResponse

interface FuelReceiptReasonsStoreUtil {
    fun getFuelReceiptReasons():FuelReceiptReasonsResponse?
}
