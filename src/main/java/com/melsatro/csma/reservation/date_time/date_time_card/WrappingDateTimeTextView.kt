/*
 * Shows a date-time range on one line when it fits. When a measure finds more than one line, the
 * view first drops to the alternate_textSize dimension, and if the text still wraps on a later
 * pass it centres the text and breaks it after the hyphen. The caller's text is kept in
 * originalText and returned by getText. rewritingText marks the internal setText so the rewrite
 * does not overwrite that kept text.
 */
package com.melsatro.csma.reservation.date_time.date_time_card

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.melsatro.csma.R

/**
 * TextView that just wraps when longer then provided width
 */
class WrappingDateTimeTextView : TextView {
    private var alternateTextSize: Float = 0f
    /**
     * Property initializers run after the TextView constructor, so text applied from XML during
     * that constructor is cleared here and recovered by readAttributes.
     */
    private var originalText: CharSequence? = null
    private var rewritingText = false

    constructor(context: Context?) : super(context) {
        readAttributes(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context?, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        readAttributes(attributeSet)
    }

    private fun readAttributes(attributeSet: AttributeSet?) {
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.WrappingDateTimeTextView)
            // The value is -1 when the attribute is absent, and the size checks in onMeasure treat
            // that as no alternate size.
            alternateTextSize = typedArray.getDimension(R.styleable.WrappingDateTimeTextView_alternate_textSize, -1f)
            typedArray.recycle()
        }
        // The text last set by callers is kept so getText returns it even after onMeasure rewrites
        // the shown text.
        originalText = text
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (!rewritingText) originalText = text
        super.setText(text, type)
    }

    override fun getText(): CharSequence = originalText ?: super.getText()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // lineCount reflects the previous layout, so the shrink and the rewrite happen on
        // successive measure passes.
        if (lineCount > 1) {
            //reduce text size if necessary
            if (alternateTextSize > 0 && textSize > alternateTextSize) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, alternateTextSize)
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
            // This is reached when the size already equals the alternate size, meaning the text
            // still wraps at the smaller size.
            if (alternateTextSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, alternateTextSize)
            gravity = Gravity.CENTER_HORIZONTAL
            // Here text is getText, which returns the caller's text, so repeated passes never add
            // breaks on top of an earlier rewrite.
            text.toString().apply {
                //break the line after the hyphen
                rewritingText = true
                text = if (contains(" - ")) {
                    // Every hyphen gets the break: "Jun 10 - Jun 12" becomes "Jun 10  -", a line
                    // break, then " Jun 12".
                    replace("-", " -\n")
                } else {
                    this
                }
                rewritingText = false
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
