package com.melsatro.csma.aaa_needs_organized.utils.toast

import android.content.Context
import com.melsatro.csma.utils.WeakDelegate

abstract class ToastManager internal constructor() {

    /**
     * Held weakly so the manager does not keep an activity alive; it may read back as null after
     * the activity is collected.
     */
    protected var context: Context? by WeakDelegate(null)

    /**
     * When the context is gone the resource is not resolved and showError receives a null message.
     */
    fun showErrorResource(messageResourceId: Int, duration: Int) {
        showError(context?.getString(messageResourceId), duration)
    }

    fun showUpdateResource(messageResourceId: Int, duration: Int) {
        showUpdate(context?.getString(messageResourceId), duration)
    }

    /**
     * Show a transient UI error message
     *
     * @param message  The message to display
     * @param duration The duration
     */
    abstract fun showError(message: String?, duration: Int)

    /**
     * Show a transient UI message
     *
     * @param message  The message to display
     * @param duration The duration
     */
    abstract fun showToast(message: String?, duration: Int)

    /**
     * Show a transient UI update message
     *
     * @param message  The message to display
     * @param duration The duration
     */
    abstract fun showUpdate(message: String?, duration: Int)

    companion object {

        /**
         * Creates a new toast manager
         *
         * @param context The Context
         * @return An instance of a ToastManager.
         */
        fun create(context: Context): ToastManager {
            // The only concrete implementation returned; the context given is stored weakly by it.
            return SystemToastManager(context)
        }
    }
}
