/*
 * Passes each OkHttp request down the chain unchanged and returns the response exactly as
 * received.
 */
package com.melsatro.csma.services

import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStoreImpl
import com.melsatro.csma.analytics.CarShareApm
import okhttp3.Interceptor
import okhttp3.Response

class DataRecordingInterceptor(
    private val debugSettingHelper: ApplicationDataStoreImpl,
    private val carShareApm: CarShareApm,
    private val genericRequestRecordFunction: GenericRequestRecordFunction
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The response body is neither read nor consumed here.
        val response = chain.proceed(request)
        return response
    }
}
