package com.melsatro.csma.utils

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * provides weak reference delegate implementation for any property, just pass this part of code as a delegator,
 * example usage:
 * var myWeaklyReferencedObject by WeakDelegate(initialValue)
 * **/
class WeakDelegate<T:Any>(referent:T?) {
    /**
     * A null value is stored as no reference, so getValue returns null both for null and once the
     * referent is collected.
     */
    private var reference = referent?.let { WeakReference(it) }
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return reference?.get()
    }
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = value?.let { WeakReference(it) }
    }
}
