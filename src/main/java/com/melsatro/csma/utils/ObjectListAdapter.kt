/*
 * Feeds a list into list or spinner views, setting each row's text from the objectToString lambda
 * rather than from toString. getView builds rows with the override layout and text view ID when
 * they are given. getDropDownView always uses the base resource and textViewId. Both reuse
 * convertView when Android supplies one.
 */
package com.melsatro.csma.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import unnamed.AppLogger
/**
 * An ArrayAdapter with handles formatting its inflated views via a user defined lambda.
 */
class ObjectListAdapter<T>(
        context: Context,
        val resource: Int = android.R.layout.simple_list_item_1,
        val textViewId: Int = 0,
        val resourceOverride: Int? = null,
        val textViewIdOverride: Int? = null,
        objects: List<T>,
        val objectToString: (T) -> CharSequence
) : ArrayAdapter<T>(context, resource , textViewId, objects) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private fun buildView(position: Int, view: View?, parent: ViewGroup): View {
        // A non-null override replaces the constructor value, but only for normal rows.
        val resource = this.resourceOverride ?: resource
        val textViewId = this.textViewIdOverride ?: textViewId
        val view = view ?: inflater.inflate(resource, parent, false)
        // A textViewId of 0 means the inflated root itself must be the TextView; otherwise the ID
        // is looked up inside it.
        val textView = if (textViewId == 0) {
            view as? TextView
        } else {
            view.findViewById<TextView>(textViewId)
        }

        // A missing TextView is only logged, and the row is still returned with no text set.
        if (textView == null) {
            if (textViewId == 0) {
                AppLogger.d("inflated view is not a text view")
            } else {
                AppLogger.d("could not find view with ID ${textViewId} in inflated layout")
            }
        }
        textView?.text = objectToString(getItem(position) as T)
        return view
    }

    private fun buildDropDownView(position: Int, view: View?, parent: ViewGroup): View {
        // Ignores resourceOverride, so drop-down rows still inflate the base resource
        // (simple_list_item_1 by default) even when an override is set.
        val view = view ?: inflater.inflate(resource, parent, false)
        val textView = if (textViewId == 0) {
            view as? TextView
        } else {
            view.findViewById<TextView>(textViewId)
        }

        if (textView == null) {
            if (textViewId == 0) {
                AppLogger.d("inflated view is not a text view")
            } else {
                AppLogger.d("could not find view with ID ${textViewId} in inflated layout")
            }
        }
        textView?.text = objectToString(getItem(position) as T)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return buildDropDownView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return buildView(position, convertView, parent)
    }
}
