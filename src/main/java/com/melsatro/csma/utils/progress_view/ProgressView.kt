/*
 * Contract for a progress indicator that can be shown, queried and dismissed;
 * ProgressViewFactory's dialog wrapper implements it.
 */
package com.melsatro.csma.utils.progress_view

interface ProgressView {
    fun show()

    fun isShowing(): Boolean

    fun dismiss()
}
