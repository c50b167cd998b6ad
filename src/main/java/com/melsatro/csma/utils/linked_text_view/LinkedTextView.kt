package com.melsatro.csma.utils.linked_text_view

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.melsatro.csma.R
import unnamed.AppLogger
/**
 * [TextView] subclass used for partially & fully linked textviews.
 * Notes for usage:
 * If the text value wrapped by the view is not a linked url, the parameter "are_links_opened_internally"
 * is the value which will cause urls to be handled and forwarded  by 3rd party apps or internally (respectively)
 *
 * Linked url should be explicitly set in xml using the property "linked_text"
 */
class LinkedTextView : TextView {

    constructor(context: Context?) : super(context) {
        // Each constructor builds the span handler at once, so touch handling works before any
        // setter is called.
        applyAttributes(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs)
    }

    private companion object {
        @ColorRes
        val defaultLinkColor: Int = R.color.csma_palette_light_green
    }

    //Properties
    private var plainText: String? = null
    private var linkedText: String?= null
    private var linkColor:Int = 0
    private var linkUnderlined = false
    private var clickListener: OnLinkedTextClickListener? = null

    /**
     * Indicate whether URLs will be handled in-app
     * or forwarded by URLSpan to default 3rd-party app (e.g. Chrome)
     */
    private var urlsHandledInternally = false

    //Delegate for handling spans differently
    private var spanHandler:CustomSpanHandler? = null

    //Manage Helper Properties & Marking LinkedTextViews if present
    private fun applyAttributes(attrs:AttributeSet ? = null){
        attrs?.let{
            context.obtainStyledAttributes(it, R.styleable.LinkedTextView).apply {
                linkedText = getString(R.styleable.LinkedTextView_linked_text)
                // If no color attribute is set, the default green resource is used.
                linkColor = getColor(R.styleable.LinkedTextView_linked_text_color, this@LinkedTextView.resources.getColor(defaultLinkColor))
                linkUnderlined = getBoolean(R.styleable.LinkedTextView_linked_text_underline, false)
                urlsHandledInternally = getBoolean(R.styleable.LinkedTextView_are_links_opened_internally, false)
                // The typed array must be recycled after reading.
                recycle()
            }
        }

        //Handle custom spans if linked text is present, otherwise fallback to default URLSpans
        plainText = text.toString()
        // A non-empty linked_text gives a single custom link over the whole text; otherwise HTML
        // URL spans in the text are used.
        if (!TextUtils.isEmpty(linkedText)){
            spanHandler = TargetSpanHandler(
                url = linkedText,
                text = plainText,
                linkColor = linkColor,
                linkUnderlined = linkUnderlined,
                listener = object: TargetSpanHandler.SpanClickListener{
                    override fun onSpanClicked(valid: Boolean) {
                        // Reports every span click to the listener, whether or not a span was hit.
                        clickListener?.onClickLayoutLink()
                    }
                }
            )
            // Setting text here calls onTextChanged again. The comparison there matches, so the
            // cycle stops.
            text = spanHandler!!.toSpanned(plainText)
        }else{
            spanHandler = when{
                // Only this branch reads urlsHandledInternally; with linked text set, the flag has
                // no effect.
                urlsHandledInternally ->  InternalUrlSpanHandler(context)
                else -> ExternalUrlSpanHandler(context)
            }
        }
    }

    /**
     * Due to updates from outside of this custom view, we must re-apply the spans whenever text changes
     * However, The modification of the text (by [applyAttributes]) will trigger this method, so the system
     * must avoid cycling infinitely by referencing a 'plain text' property that returns a non-spanned copy
     * of the text displayed in this view
     */
    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        spanHandler?.let{
            // The comparison ignores case. If the text differs only in letter case, the spans are
            // not re-applied.
            if (it.toSpanned(plainText).toString().equals(text.toString(), ignoreCase = true).not()){
                // Called without attrs, so the XML values already read are kept and only the
                // handler and text are rebuilt.
                applyAttributes()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        spanHandler?.let{
            val action = event.action
            when (action) {
                // The DOWN event must be consumed, or the matching UP event will not arrive.
                MotionEvent.ACTION_DOWN -> return true

                MotionEvent.ACTION_UP -> {
                    var x = event.x.toInt()
                    var y = event.y.toInt()

                    // Converts the touch point from view coordinates to layout coordinates by
                    // removing padding and adding scroll.
                    x -= totalPaddingLeft
                    y -= totalPaddingTop

                    x += scrollX
                    y += scrollY

                    val layout = layout
                    val line = layout.getLineForVertical(y)
                    val offset = layout.getOffsetForHorizontal(line, x.toFloat())

                    if (it.handleClick(
                        Spannable.Factory.getInstance().newSpannable(text), offset)) {
                        return true
                    }
                }
            }
        }

        // Touches that miss a span, or happen when no handler is set, get the default TextView
        // handling.
        return super.onTouchEvent(event)
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
        // The listener is still stored by super before the exception, but callers always get this
        // exception.
        throw UnsupportedOperationException("Use setOnLinkedTextClickListener(OnLinkedTextClickListener listener)")
    }

    fun setOnLinkedTextClickListener(listener: OnLinkedTextClickListener?) {
        clickListener = listener
    }

    /**
     * Indicate whether URLs will be handled in-app or forwarded by URLSpan to default 3rd-party app (e.g. Chrome)
     */
    fun setUrlsHandledInternally(internal: Boolean) {
        // Each setter rebuilds spans with applyAttributes, so calling several setters repeats the
        // rebuild.
        this.urlsHandledInternally = internal
        applyAttributes()
    }

    /**
     * Set the underlying, linked text (as it would appear as an attribute of the xml-entity of this custom view)
     */
    fun setLinkedText(text: String?) {
        this.linkedText = text
        applyAttributes()
    }

    interface OnLinkedTextClickListener {
        fun onClickLayoutLink()
    }

    /**
     * Change the underlying color resource of linked text.  CAUTION: will overwrite any previously set link color
     * @param colorRes A color resource, e.g. R.color.blue
     */
    fun setLinkColorResource(@ColorRes colorRes: Int) {
        try {
            setLinkColor(resources.getColor(colorRes))
        } catch (nfe: Resources.NotFoundException) {
            AppLogger.e(nfe, "Color resource could not be found.")
            // On a missing resource the default green is used, rather than keeping the current
            // color.
            setLinkColor(resources.getColor(defaultLinkColor))
        }
    }

    /**
     * Change the underlying color of linked text
     * @param color RGB color to use for linked text
     */
    fun setLinkColor(@ColorInt color: Int) {
        this.linkColor = color
        applyAttributes()
    }
}
