/*
 * Feeds a list of FAQ entries to an expandable list, one group per entry. The question is shown as
 * the group row and the answer is shown as the single child row. The adapter only reads the list
 * it is given and keeps no other state.
 */
package com.melsatro.csma.faq

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import com.melsatro.csma.R
import com.melsatro.csma.services.data.msi.models.FaqQuestionAnswer
import com.melsatro.csma.utils.linked_text_view.LinkedTextView

/**
 * mFaqList is indexed directly by group position, so positions must stay within 0 until its size.
 */
class FaqAdapter(val mFaqList: List<FaqQuestionAnswer>) : BaseExpandableListAdapter() {

    override fun getGroup(groupPosition: Int): Any {
        return mFaqList[groupPosition]
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * The child is the whole entry rather than a separate answer object, because each group has
     * exactly one child.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return mFaqList[groupPosition]
    }

    /**
     * Every id is 0, which is consistent with hasStableIds returning false.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return 0
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return 1 //answer
    }

    override fun getGroupCount(): Int {
        return mFaqList.size
    }

    /**
     * A recycled view is reused as is; only a newly inflated view looks up the answer view and
     * stores it in its tag, so later calls skip the lookup.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        var theConvertView: View? = convertView
        if (theConvertView == null) {
            theConvertView = LayoutInflater.from(parent.context).inflate(R.layout.li_faq_child, null)
            val ltv: View? = theConvertView.findViewById<View>(R.id.faq_answer)
            theConvertView.setTag(ltv)
        }
        // If the tagged view is not a LinkedTextView, the cast yields null and the text is left
        // unchanged.
        val answerTextView = theConvertView.tag as? LinkedTextView
        // The answer is parsed as HTML, so markup in it is rendered rather than shown as plain
        // text.
        answerTextView?.text = Html.fromHtml(mFaqList[groupPosition].answer)
        return theConvertView
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return 0
    }

    /**
     * When convertView is null a row is inflated, and the question text view found inside it is
     * returned.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): TextView? {
        var theConvertView : View? = convertView
        if (theConvertView == null) {
            theConvertView = LayoutInflater.from(parent.context).inflate(R.layout.li_faq_group, null)
        }
        val questionTextView = theConvertView?.findViewById<TextView>(R.id.faq_question)
        questionTextView?.text = mFaqList[groupPosition].question
        return questionTextView
    }

}
