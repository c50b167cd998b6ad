/*
 * Compound view for one optional adjustment: a title, an HTML description and a checkbox. Every
 * constructor inflates the same layout, so the view can be built from code or from XML. Callers
 * fill the text with setOptionalAdjustment and set or read the checked state through this view.
 * Checkbox changes are passed to the one registered listener, together with the view itself.
 */
package com.melsatro.csma.reservation.review

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.melsatro.csma.R
import com.melsatro.csma.services.data.msi.models.OptionalAdjustmentModel
import com.melsatro.csma.utils.linked_text_view.LinkedTextView

/**
 * A view to display the information of an Optional Adjustment.
 * The view includes a checkbox to indicate if the adjustment is selected or not.
 */
class OptionalAdjustmentSelectorView :RelativeLayout {

    private var titleView: TextView? = null
    private var descriptionView: LinkedTextView? = null
    private var checkBox: CheckBox? = null

    private var onCheckListener: OnOptionalAdjustmentCheckListener? = null

    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews()
    }

    private fun initViews() {
        // Using this as the root attaches the layout's children directly to this RelativeLayout,
        // so the lookups below search that tree.
        val view = View.inflate(context, R.layout.widget_option_adjustment, this)
        titleView = view.findViewById<TextView>(R.id.optional_adjustment_title)
        descriptionView = view.findViewById<LinkedTextView>(R.id.optional_adjustment_description)
        checkBox = view.findViewById<CheckBox>(R.id.optional_adjustment_checkbox)
        checkBox?.setOnCheckedChangeListener { buttonView: CompoundButton, checked: Boolean -> handleCheckedChanged(buttonView, checked) }
    }

    private fun handleCheckedChanged(button: CompoundButton, checked: Boolean) {
        // Passing this view instead of the CompoundButton lets one listener shared by several
        // selectors tell which adjustment changed. Calls to setChecked that change the state also
        // arrive here, because the checkbox listener fires for changes made in code too.
        onCheckListener?.onAdjustmentChecked(this, checked)
    }

    val isChecked: Boolean
        get() {
            // Returns false if the checkbox was not found in the inflated layout.
            return checkBox?.isChecked?: false
        }

    fun setChecked(checked: Boolean) {
        checkBox?.isChecked = checked
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The child checkbox is disabled as well, because disabling a parent layout does not stop
        // taps on its children.
        checkBox?.isEnabled = enabled
    }

    fun setOnOptionalAdjustmentCheckListener(listener: OnOptionalAdjustmentCheckListener?) {
        onCheckListener = listener
    }

    interface OnOptionalAdjustmentCheckListener {
        fun onAdjustmentChecked(view: OptionalAdjustmentSelectorView, checked: Boolean)
    }

    fun setOptionalAdjustment(adjustment: OptionalAdjustmentModel) {
        titleView?.text = adjustment.description
        descriptionView?.setText(Html.fromHtml(adjustment.longDescription))
    }
}
