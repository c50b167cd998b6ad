/*
 * Shows a list of strings in a list or spinner, one row per item, in both the closed view and its
 * drop-down. getView and getDropDownView both go through bindView, which reuses or inflates
 * layoutResId, picks the TextView and sets the item's text.
 */
package com.melsatro.csma.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import unnamed.AppLogger
class StringListAdapter(context: Context, private val layoutResId: Int = android.R.layout.simple_list_item_1 ,private val textViewId: Int = 0, stringList:List<String>): ArrayAdapter<String>(context, layoutResId, textViewId,stringList) {

    private val inflater = LayoutInflater.from(context)
    private fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: inflater.inflate(layoutResId, parent, false)
        // A textViewId of 0 means the row's root view must itself be the TextView; any other value
        // means the child with that ID is used. If none is found, this is logged and the row is
        // returned without text.
        val textView = when (textViewId){
            0->{
                if(view is TextView) view
                else {
                    AppLogger.d("inflated view is not a text view")
                    null
                }
            }
            else->{
                val tv = view.findViewById<TextView>(textViewId)
                if(tv==null) AppLogger.d("could fon find view with ID $textViewId in inflated layout")
                tv
            }
        }
        textView?.text = getItem(position)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) = bindView(position, convertView, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) = bindView(position, convertView, parent)
}
