package com.melsatro.csma.aaa_needs_organized.persistence

/**
 * The type parameter is unused. onSuccess receives the loaded map typed as Any.
 */
interface ReadCallback<T> {
    fun onSuccess(placemarkList: Any)
    fun onFail(errorMessage: String?)
}
