/*
 * EditText that tells an optional listener when the back key is released, in the stage before the
 * input method handles the key, so a screen can react to back while this field has focus.
 */
package com.melsatro.csma.reservation.review

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText

class CsmaKeyBackHandlerEditText : EditText {

    var onBackPressedListener: OnBackPressedListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    interface OnBackPressedListener {
        fun onBackPressed()
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_UP triggers the listener, so one press and release of back notifies once
        // instead of twice.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // Notify the listener when the back key is released before the IME handles it
            onBackPressedListener?.onBackPressed()
        }
        return super.dispatchKeyEvent(event)
    }
}
