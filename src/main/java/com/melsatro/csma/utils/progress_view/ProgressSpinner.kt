/*
 * Contract for a spinner that can be put on screen and taken off; ProgressSpinnerImpl overlays it
 * on the activity's content view.
 */
package com.melsatro.csma.utils.progress_view

interface ProgressSpinner {
    fun show()

    fun dismiss()
}
