/*
 * Shows a dialog fragment without a title in a full-screen light Material theme, set in onCreate
 * before the dialog is built.
 */
package com.melsatro.csma.maintenance_dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A dialog that covers the whole screen; subclasses supply the view.
 */
open class FullScreenModal : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    }
}
