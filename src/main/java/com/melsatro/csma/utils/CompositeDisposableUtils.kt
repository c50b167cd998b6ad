/*
 * One file-private CompositeDisposable collects subscriptions, and nothing in this file clears or
 * disposes it.
 */
package com.melsatro.csma.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Subscriptions that last as long as the app process.
 */
private val compositeDisposable = CompositeDisposable()

/**
 * Keeps the subscription with the app's other long-lived ones.
 */
fun addToCompositeDisposable(disposable: Disposable) {
    compositeDisposable.add(disposable)
}
