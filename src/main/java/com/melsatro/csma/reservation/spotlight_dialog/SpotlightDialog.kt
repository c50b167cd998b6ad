/*
 * Runs a modal, undimmed, full-screen walkthrough that highlights views one at a time in the order
 * they were queued. Each entry shows a target view, an info text and an action button inside a
 * SpotlightView. Tapping the button plays the reverse animation, and when it ends the dialog shows
 * the next entry or dismisses itself once the queue is empty. Entries can be queued before or
 * while the dialog is showing.
 */
package com.melsatro.csma.reservation.spotlight_dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.melsatro.csma.R
import java.util.LinkedList
import java.util.Queue
import android.app.Dialog

/**
 * A null context throws here, at construction.
 */
class SpotlightDialog(context: Context?) : Dialog(context!!, android.R.style.Theme_Translucent_NoTitleBar) {

  private val spotlightQueue: Queue<Spotlight> = LinkedList()
  private var spotlightView: SpotlightView? = null
  private var currentSpotlight: Spotlight? = null

  init {
    window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    // Not cancelable, so back presses and outside taps don't close it; it closes after the last
    // entry's action.
    setCancelable(false)
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    spotlightView = SpotlightView(context)
    setContentView(spotlightView!!)
  }

  override fun show() {
    super.show()
    // super.show() runs onCreate first, so the spotlight view exists when the queue starts
    // draining here.
    if (!spotlightQueue.isEmpty())
      displayNext()
  }

  fun addSpotlight(target: View?, infoText: CharSequence?, actionText: CharSequence?) {
    spotlightQueue.add(Spotlight(target, infoText, actionText))
    // currentSpotlight stays set until the last entry is dismissed, so while one is on screen a
    // new entry just waits in the queue.
    if (isShowing && currentSpotlight == null)
      displayNext()
  }

  private fun displayNext() {
    // remove() throws on an empty queue, so each caller checks the queue first.
    currentSpotlight = spotlightQueue.remove()
    spotlightView?.let {
      val contentView = layoutInflater.inflate(R.layout.widget_spotlight_info, null)
      val tvInfo = contentView.findViewById<TextView>(R.id.tvInfo)
      tvInfo.text = currentSpotlight!!.infoText

      val btnAction = contentView.findViewById<Button>(R.id.btnAction)
      btnAction.text = currentSpotlight!!.actionText
      btnAction.setOnClickListener(this::onActionClicked)

      it.setSpotlightTo(currentSpotlight!!.target, contentView)
    }
  }

  private fun onActionClicked(view: View) {
    spotlightView!!.reverseAnimation(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // The queue is checked only after the animation ends, so entries added during the
        // animation are still shown.
        if (spotlightQueue.isEmpty()) {
          currentSpotlight = null
          this@SpotlightDialog.dismiss()
        } else {
          displayNext()
        }
      }
    })
  }

  private inner class Spotlight(var target: View?, var infoText: CharSequence?,
                                var actionText: CharSequence?)
}
