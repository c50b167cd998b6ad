/*
 * Overlays a progress layout on the activity's content view instead of opening a dialog. show()
 * inflates and attaches it once, blocks clicks on its body and starts the car animation. dismiss()
 * stops the animation, detaches the view and clears both fields, so a later show() builds a new
 * one. Both calls change the view tree, so they must run on the UI thread.
 */
package com.melsatro.csma.utils.progress_view

import android.app.Activity
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.melsatro.csma.R

class ProgressSpinnerImpl(activity: Activity) : ProgressSpinner {
    private var progressView: View? = null

    private var animatable: Animatable? = null

    /**
     * Looked up once; the spinner shows in it again after a dismiss.
     */
    private var contentView: ViewGroup? =
        activity.findViewById(android.R.id.content) as ViewGroup?

    override fun show() {
        // progressView doubles as the showing flag, so a second show() while visible does nothing.
        if (progressView == null) {
            // With attachToRoot true the layout is added to contentView. The returned view is not
            // used; progress_container is looked up instead, so the layout must contain that id.
            LayoutInflater.from(contentView?.context).inflate(R.layout.popup_progress, contentView, true)

            progressView = contentView?.findViewById(R.id.progress_container)
            val progressViewHeader = progressView?.findViewById<View?>(R.id.header)
            progressViewHeader?.isClickable = false
            // swallow clicks on the body so they do not reach the views underneath
            progressView?.findViewById<View?>(R.id.body)?.setOnClickListener { }

            progressView?.run {
                val imageView = findViewById(R.id.animation) as ImageView?
                context?.let {
                    val d = ContextCompat.getDrawable(
                        it,
                        R.drawable.animation_car_spinner_white_68dp
                    )
                    // Kept so dismiss() can stop it.
                    animatable = d as? Animatable
                    animatable?.start()
                    imageView?.background = d
                }
            }
        }
    }

    override fun dismiss() {
        animatable?.run {
            stop()
        }
        // If nothing is shown, both fields are null and dismiss() does nothing.
        progressView?.run {
            findViewById<View>(R.id.body)?.setOnClickListener(null)
            // removeView only takes off direct children, so progress_container must be the
            // inflated root for the overlay to disappear.
            contentView?.removeView(this)
            animatable = null
            progressView = null
        }
    }
}
