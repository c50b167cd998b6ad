package com.melsatro.csma.services

import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStoreImpl
import com.melsatro.csma.analytics.CarShareApm
import unnamed.HttpResponse
import unnamed.QuantumMetricInterceptor

class DataRecordingInterceptor(
    private val debugSettingHelper: ApplicationDataStoreImpl,
    private val carShareApm: CarShareApm,
    private val genericRequestRecordFunction: GenericRequestRecordFunction
) : QuantumMetricInterceptor {
    /**
     * Passes each request through unchanged; the injected helpers are not used here.
     */
    override fun intercept(chain: QuantumMetricInterceptor.Chain): HttpResponse {
        val request = chain.request()
        val response = chain.proceed(request)
        return response
    }
}
