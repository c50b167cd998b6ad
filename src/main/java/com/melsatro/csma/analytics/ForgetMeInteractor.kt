/*
 * Wraps EHAnalytics.isHistoryCleared in an RxJava Single that runs synchronously on subscribe.
 */
package com.melsatro.csma.analytics

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposables

open class ForgetMeInteractor(private val analytics: EHAnalytics) {

    fun clearHistory(): Single<Unit> =
        object : Single<Unit>() {
            // Each subscription calls isHistoryCleared again. True emits onSuccess; false or a
            // thrown Exception emits onError, and the return after onError stops a second signal.
            override fun subscribeActual(observer: SingleObserver<in Unit>) {
                observer.onSubscribe(Disposables.empty())
                val cleared = try {
                    analytics.isHistoryCleared()
                } catch (e: Exception) {
                    observer.onError(e)
                    return
                }
                if (cleared) {
                    observer.onSuccess(Unit)
                } else {
                    observer.onError(Exception("Analytics failed to clear history."))
                }
            }
        }
}
