package com.melsatro.csma.analytics

import android.text.Editable
import android.text.TextWatcher

/**
 * Guesses whether a password field was filled by hand from how much it grows in one change; the
 * constructor takes the starting length.
 */
class PasswordTextWatcher(prevCharSequenceLength: Int) : TextWatcher {
    var previousLength: Int
    var typedByHand = true
        private set

    init {
        previousLength = prevCharSequenceLength
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        arg1: Int,
        arg2: Int,
        arg3: Int,
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        arg1: Int,
        arg2: Int,
        arg3: Int,
    ) {
        // A positive delta means text was added. Example: going from 4 to 9 characters gives 5.
        val charDelta: Int = (charSequence?.length ?: 0) - previousLength
        previousLength =
            charSequence?.length ?: 0 // If the delta is more than 2 chars long, it's not typed by hand
        // Once set to false this stays false until the field is emptied, so deleting text does not
        // restore it.
        if (charDelta > 2) {
            typedByHand = false
        }
        // Clearing the field resets the flag, so a paste followed by a full clear and retyping
        // counts as typed by hand.
        if (charSequence == null || charSequence.length == 0) { // If it's empty, it's definitely typed by hand.
            typedByHand = true
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
