/*
 * Runs a group of Operations on the main looper and reports a single outcome. Success is posted
 * after every operation has called didSucceed, and failure is posted once, on the first didFail.
 * Finished operations are removed from the shared list, and start refuses a second run while a
 * handler is set.
 */
package com.melsatro.csma.aaa_needs_organized.utils

import android.os.Handler
import android.os.Looper

class OperationGroup(
        private val operations: MutableList<Operation>,
        private val success: Runnable,
        private val failure: Runnable
) {
    private var handler: Handler? = null
    private var failed = false

    init {
        for (operation in operations) {
            operation.setOperationGroup(this)
        }
    }

    @Synchronized
    fun onOperationFailed(operation: Operation) {
        operations.remove(operation)
        if (!failed) {
            failed = true
            // failed stays set, so later successes never post success.
            handler?.post(failure)
        }
        if (operations.isEmpty()) {
            handler = null
        }
    }

    @Synchronized
    fun onOperationSucceeded(operation: Operation) {
        operations.remove(operation)
        if (!failed && operations.isEmpty()) {
            handler?.post(success)
            handler = null
        }
    }

    @Synchronized
    fun start(): Boolean {
        if (handler != null) {
            return false
        }
        handler = Handler(Looper.getMainLooper())
        for (operation in operations) {
            handler?.post(operation)
        }
        return true
    }
}
