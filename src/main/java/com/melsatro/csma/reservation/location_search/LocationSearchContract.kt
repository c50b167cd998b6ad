/*
 * Launches LocationSearchActivity with no input and turns its result into the chosen PlaceMark, or
 * null when nothing was chosen.
 */
package com.melsatro.csma.reservation.location_search

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.melsatro.csma.aaa_needs_organized.model.PlaceMark

class LocationSearchContract : ActivityResultContract<Unit, PlaceMark?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, LocationSearchActivity::class.java)
    }

    // Only type 1 carries a chosen placemark
    override fun parseResult(resultCode: Int, intent: Intent?): PlaceMark? {
        // A missing intent gives a null type and a missing extra gives 0; the result code is not
        // read.
        val resultType = intent?.getByteExtra("Type", 0)

        // A cancel, which sends no intent, and a current-location pick of type 0 both come back as
        // null.
        return if (resultType == 1.toByte()) {
            intent?.getParcelableExtra<PlaceMark>("Placemark")
        } else {
            null
        }
    }
}
