/*
 * Shows a fixed error message on a TextInputLayout whenever its text is blank. On construction it
 * sets itself as the EditText's focus listener and as its input filter. After that, checks run on
 * every edit, on losing focus, and whenever validate is called. Every check goes through hasText,
 * which treats each character up to and including a space as blank. The filter never changes what
 * is typed.
 */
package com.melsatro.csma.home

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import com.google.android.material.textfield.TextInputLayout

class FeedbackInputObserver(
    private val mTextInputLayout: TextInputLayout,
    private val errorMsg: String
) :
    InputFilter, View.OnFocusChangeListener {

    init {
        mTextInputLayout.editText?.onFocusChangeListener = this
        // Assigning a one-element array replaces any filters set earlier, such as a length limit.
        mTextInputLayout.editText?.filters = arrayOf(this)
    }

    /**
     * shows error
     */
    private fun showError() {
        mTextInputLayout.isErrorEnabled = true
        mTextInputLayout.error = errorMsg
    }

    /**
     * clears error
     */
    private fun clearError() {
        mTextInputLayout.isErrorEnabled = false
        mTextInputLayout.error = null
    }

    /**
     * check String should have text(not blank)
     */
    private fun hasText(str: String): Boolean {
        // Scans inward from both ends past every character <= ' ', which covers spaces and control
        // characters. For " \ta\n" this leaves "a", so the result is true. For "  ", startPos
        // reaches length and endPos reaches -1, giving "" and false.
        var startPos: Int
        var endPos: Int

        // Trim all spaces, etc at the beginning of the string:
        val length = str.length
        startPos = 0
        while (startPos < length) {
            if (str[startPos] > ' ') {
                break
            }
            startPos++
        }

        // Trim all spaces, etc at the end of the string:
        endPos = length - 1
        while (endPos >= 0) {
            if (str[endPos] > ' ') {
                break
            }
            endPos--
        }

        val trimmed = if (startPos > length || endPos < 0) "" else str.substring(startPos, endPos + 1)
        return !TextUtils.isEmpty(trimmed)
    }

    /**
     * validates the input for error
     */
    @Suppress("unused")
    fun validate() {
        // A hidden or gone layout is skipped, so no error appears on a field the user cannot see.
        if (mTextInputLayout.visibility != View.VISIBLE) {
            return
        }

        val d = mTextInputLayout.editText?.text.toString()
        if (hasText(d)) {
            clearError()
        } else {
            showError()
        }
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // source is the incoming chunk and dest is the text before the edit. The error shows only
        // when both are blank; typing "a" into an empty field clears it.
        if (!hasText(source.toString()) && !hasText(dest.toString())) {
            showError()
        } else {
            clearError()
        }
        // Returning source unchanged accepts the edit as typed.
        return source
    }

    /**
     * callback for focusListener on the EditText of the TextInputLayout
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Checks run only when focus leaves the field, so entering it never raises the error.
        if (!hasFocus) {
            val d = mTextInputLayout.editText?.text.toString()
            if (hasText(d) ) {
                clearError()
            } else {
                showError()
            }
        }
    }
}
