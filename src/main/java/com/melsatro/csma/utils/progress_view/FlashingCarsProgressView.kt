/*
 * Progress dialog with a fixed theme and layout, showing a title in a toolbar and a message below
 * it. Both texts are given at construction and set once in onCreate. Every lookup is null-safe, so
 * a layout without progress_container shows without the texts.
 */
package com.melsatro.csma.utils.progress_view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.Toolbar
import com.melsatro.csma.R

class FlashingCarsProgressView (activity: Activity, private val title: String?, private val message: String?) : AppCompatDialog(activity, R.style.FlashingCarsProgressViewStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_create_res_progress)

        var segment: View? = this.findViewById(R.id.progress_container)
        // Raised above its siblings so it draws on top.
        segment?.bringToFront()

        val toolbar = segment?.findViewById(R.id.toolbar) as Toolbar?
        toolbar?.setTitle(title)
        // Sets a placeholder drawable as the navigation icon; no click handler is attached.
        toolbar?.setNavigationIcon(R.drawable.ic_transparent_placeholder_24dp)

        val messageView = segment?.findViewById(R.id.dialog_message) as TextView?
        messageView?.setText(message)
    }
}
