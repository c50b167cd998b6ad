/*
 * Renders accident-report instructions as a list with a title row and step rows, turning phone
 * numbers in the step text into colored, bold, clickable links. The caller supplies raw step
 * strings and replacement rules. For each step row, prepareStep first rewrites the text with every
 * rule's pattern, then attaches a click span at each rule's replacement text. Tapping a link logs
 * an analytics event and then dials that rule's number. The title row reads the step count once,
 * when its holder is created.
 */
package com.melsatro.csma.home.report_accident

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.utils.StyleableClickableSpan
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.activity_contracts.DialPhoneNumberHelper

class AccidentReportAdapter(
    private val mStepList: List<String>,
    private val mReplaceStrings: List<StepReplacementString>,
    private val formatUtils: FormatUtils,
    private val ehAnalytics: EHAnalytics

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    // One title row followed by one row per step
    override fun getItemCount() = mStepList.size + 1

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // Type 0 is the title at position 0 and type 1 is every step. onCreateViewHolder
            // switches on the same two values, so both methods must stay in step.
            0 -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only step rows are bound. Because the title takes position 0, position N shows
        // mStepList[N - 1] labelled N; for example, position 1 shows mStepList[0] labelled "1".
        if (holder is StepViewHolder) holder.bind(
            stepNumber = position.toString(),
            stepContent = mStepList[position - 1]
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(

                    R.layout.li_accident_report_title,

                    parent,

                    false
                )

                TitleViewHolder(view)

            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(

                    R.layout.li_accident_report_step,

                    parent,

                    false

                )

                StepViewHolder(view)
            }
        }
    }

    /**
     * textToReplace is used as a regular expression. replacement is both the text substituted in
     * and the text later found and linked, so leaving it at its default keeps the text unchanged
     * and only styles it. linkUrl and color are vars so callers can fill them in with apply.
     */
    data class StepReplacementString(
        val textToReplace: String,
        val replacement: String = textToReplace,
        var linkUrl: String? = null,
        @ColorInt
        var color: Int = 0
    )

    inner class StepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val stepText: TextView = itemView.findViewById(R.id.tvStepText)

        private val stepNumber: TextView = itemView.findViewById(R.id.tvStepNumber)

        init {
            // Without LinkMovementMethod the TextView would not pass taps to the clickable spans
            // set in bind.
            stepText.movementMethod = LinkMovementMethod.getInstance()
        }

        fun bind(stepNumber: String?, stepContent: String) {
            this.stepText.text = prepareStep(stepContent, stepNumber ?: "0")
            this.stepNumber.text = stepNumber
        }
       private fun prepareStep(text: String, stepIndex: String): Spanned {
            var adjustedText = text

            replacementStrings@ for (it in mReplaceStrings) {
                adjustedText = adjustedText.replace(Regex(it.textToReplace), it.replacement)
            }
            val spannableString = SpannableString(adjustedText)

            mReplaceStrings.forEach {
                // Strips a leading tel: so the dialer and the analytics call get the bare number.
                val linkUrl = it.linkUrl?.removePrefix("tel:")

                val span: StyleableClickableSpan = object : StyleableClickableSpan() {
                    override fun onClick(widget: View) {

                        // Step numbers arrive as the string form of the adapter position, so only
                        // the second and third steps get an item label; every other step logs an
                        // empty one.
                        val itemVisited = when (stepIndex) {
                            "2" -> "Item 2"
                            "3" -> "Item 3"
                            else -> ""
                        }

                        ehAnalytics.logPaymentDetails(
                            linkUrl ?: "",
                            "Report An accident",
                            "Report An accident",
                            "AccidentReportAdapter's step onClick()", itemVisited

                        )

                        DialPhoneNumberHelper.dial(
                            widget.context,
                            linkUrl,
                            ehAnalytics
                        )
                    }
                }.apply {
                    setUnderlineText(false)
                    setFakeBold(true)
                    setColor(it.color)
                }

                // The first occurrence of the number in each step is styled and linked.
                formatUtils.applySpan(

                    spannableString,

                    it.replacement,

                    span,

                    false
                )
            }
            return spannableString
        }
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById(R.id.title)

        init {
            val str = itemView.resources.getString(

                R.string.t_plain_please_follow_these_r1_steps_colin

            )

            // The step count fills the title, not the item count, so three steps give 3 even
            // though getItemCount returns 4.
            val formattedStr = String.format(str, mStepList.size)

            titleView.text = formattedStr

        }

    }

}

typealias StepReplacementString = AccidentReportAdapter.StepReplacementString
