/*
 * Adapts Retrofit's two callbacks to EcsNetworkCallback. onResponse splits on the status code, and
 * onFailure covers calls that produced no response. Both failure paths meet in reportFailure,
 * which logs the URL and a message before calling failure. It is open so response-specific
 * callbacks can subclass it with a fixed type. Each Retrofit callback leads to exactly one call of
 * success or failure.
 */
package com.melsatro.csma.services.carshare

import com.melsatro.csma.aaa_needs_organized.model.ErrorWrapper
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsRetrofitNetworkError
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import unnamed.AppLogger

/**
 * Turns a Retrofit result into an EcsNetworkCallback result: a 2xx response hands its body to
 * success, anything else becomes an EcsNetworkError (parsed from the error body with the API's
 * error converter when there is one) handed to failure. CarShareApiImpl passes its
 * ErrorHandlingCallback here, so failures reach the network error handler.
 */
open class RetrofitCallbackWithErrorHandling<T>(
    private val callback: EcsNetworkCallback<in T>,
    private val api: CarShareApiImpl
) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            AppLogger.d(call.request().url.toString() + " call was SUCCESSFUL")
            // body() is not checked, so a successful response with no body reaches success as null
            // through the unchecked cast.
            @Suppress("UNCHECKED_CAST")
            callback.success(response.body() as T)
        } else {
            // The API's shared converter is used, so error bodies parse the same way for every
            // call.
            @Suppress("UNCHECKED_CAST")
            val converter = api.errorWrapperConverterWrapper.converter as Converter<ResponseBody, ErrorWrapper>
            reportFailure(
                call,
                EcsRetrofitNetworkError.fromResponse(api.carShareApm, call, response, converter),
                response.message()
            )
        }
    }

    /**
     * Here the error is built from the throwable alone, with no status code or body.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        reportFailure(call, EcsRetrofitNetworkError.fromFailure(call, t), t.message)
    }

    private fun reportFailure(call: Call<T>, error: EcsNetworkError, message: String?) {
        AppLogger.d(call.request().url.toString() + " call ERROR - ")
        // The message is the HTTP reason phrase for error responses and the throwable's message
        // for failures; either may be null.
        AppLogger.d("Associated Error Message: $message")
        callback.failure(error)
    }
}
