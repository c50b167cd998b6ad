package com.melsatro.csma.aaa_needs_organized.persistence

/**
 * onSuccess receives the loaded data.
 */
interface ReadCallback<T> {
    fun onSuccess(data: T?)
    fun onFail(errorMessage: String?)
}
