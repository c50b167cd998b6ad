/*
 * Makes a menu item an expandable search box and reports its events to a SearchListener.
 * Construction inflates the action view, then wires the text watcher, the Enter key, the clear
 * button and the expand/collapse callbacks, all around one EditText. Every text change reaches
 * onQueryChanged, including the empty text set by the clear button or on collapse, so collapsing
 * reports an empty query before onSearchCollapsed. While listener is null, events are dropped.
 */
package com.melsatro.csma.reservation

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.melsatro.csma.R
import com.melsatro.csma.utils.AppUtils

import androidx.core.view.MenuItemCompat

/**
 * Handles interacting with a search [MenuItem]
 */
class ActionBarSearchPresenter(private val menuItem: MenuItem) {

    private val searchField: EditText
    /**
     * May be null; every use is null-safe.
     */
    private val clearButton: View?

    var listener: SearchListener? = null

    init {
        // Inflate the search layout as the item's action view.
        menuItem.setActionView(R.layout.action_view_search)
        // Must follow setActionView, since the item has no action view before it.
        clearButton = menuItem.actionView?.findViewById(R.id.clear)
        clearButton?.visibility = View.GONE
        // The cast throws if the layout lacks an etSearch EditText.
        searchField = menuItem.actionView?.findViewById(R.id.etSearch) as EditText
        searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(s: Editable) {
                val query = s.toString()
                // Visibility is only written when it must change; a second typed character leaves
                // the already visible button alone.
                if (TextUtils.isEmpty(query) && clearButton?.visibility != View.GONE) {
                    clearButton?.visibility = View.GONE
                } else if (!TextUtils.isEmpty(query) && clearButton?.visibility != View.VISIBLE) {
                    clearButton?.visibility = View.VISIBLE
                }
                listener?.onQueryChanged(query)
            }
        })
        searchField.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                AppUtils.hideKeyboard(searchField.context, searchField.windowToken)
            }
            // Returning false lets the key event go on to default handling.
            return@setOnKeyListener false
        }
        // Set up clear button listener.
        clearButton?.setOnClickListener {
            // This fires the watcher, which hides the button and reports an empty query.
            searchField.setText("")
        }
        // Runs last because the callbacks use searchField.
        registerActionCallbacks()
    }

    /**
     * Collapse the search view programmatically.
     */
    fun collapseSearch() {
        // This also runs the collapse callback below, which clears the text and notifies the
        // listener.
        menuItem.collapseActionView()

        // Force hide keyboard.
        val inputManager = searchField.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(searchField.windowToken, 0)
    }

    /**
     * @return True if search view is expanded.  False otherwise.
     */
    fun isSearchExpanded(): Boolean {
        return menuItem.isActionViewExpanded
    }

    /**
     * Register listeners that show the keyboard when the search item is expanded
     * and hide it when the search item is collapsed.
     */
    private fun registerActionCallbacks() {
        MenuItemCompat.setOnActionExpandListener(menuItem, object : MenuItemCompat.OnActionExpandListener {
            override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                // Focus comes first so typed keys go to the search field.
                searchField.requestFocus()
                val inputManager = searchField.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // toggleSoftInput flips the keyboard state rather than forcing it shown.
                inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                listener?.onSearchExpanded()
                return true
            }

            override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                val inputManager = searchField.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(searchField.windowToken, 0)
                searchField.setText("")
                listener?.onSearchCollapsed()
                return true
            }
        })
    }

    //region: SearchListener

    /**
     * Interface for search view related events
     */
    interface SearchListener {
        fun onSearchExpanded()
        fun onSearchCollapsed()
        /**
         * Receives the whole current text, and an empty string after a clear or a collapse.
         */
        fun onQueryChanged(query: String)
    }

    //endregion
}
