/*
 * Base for a runnable unit of work that reports success or failure to the OperationGroup it was
 * registered with; reports are dropped when no group is set.
 */
package com.melsatro.csma.aaa_needs_organized.utils

abstract class Operation : Runnable {
    private var operationGroup: OperationGroup? = null
    fun didFail() {
        operationGroup?.onOperationFailed(this)
    }

    fun didSucceed() {
        operationGroup?.onOperationSucceeded(this)
    }

    fun setOperationGroup(operationGroup: OperationGroup) {
        this.operationGroup = operationGroup
    }
}
