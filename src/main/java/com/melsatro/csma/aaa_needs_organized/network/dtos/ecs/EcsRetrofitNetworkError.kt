/*
 * Turns a Retrofit call's failure or error response into an EcsNetworkError. fromFailure covers
 * calls that got no response. fromResponse parses the error body with the given converter and
 * records any IOException to CarShareApm. The subclass, carrying the status code and headers, is
 * returned only when an error list exists.
 */
package com.melsatro.csma.aaa_needs_organized.network.dtos.ecs

import com.melsatro.csma.aaa_needs_organized.model.ErrorModel
import com.melsatro.csma.aaa_needs_organized.model.ErrorWrapper
import com.melsatro.csma.analytics.CarShareApm
import java.io.IOException
import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Converter
import retrofit2.Response

/**
 * Built only through the companion, which picks between this subclass and a plain EcsNetworkError
 * depending on the response body.
 */
class EcsRetrofitNetworkError private constructor(call: Call<*>, response: Response<*>, list: List<ErrorModel>) :
    EcsNetworkError(response.message(), call.request().url.toString(), convertHeaders(response.headers()), response.code(), list) {

    companion object {
        /**
         * Copies headers in index order, so repeated header names stay as separate entries.
         */
        private fun convertHeaders(httpHeaders: Headers): List<EcsHeader> {
            val list = ArrayList<EcsHeader>()
            for (i in 0 until httpHeaders.size) {
                list.add(EcsHeader(httpHeaders.name(i), httpHeaders.value(i)))
            }
            return list
        }

        /**
         * Used when no response exists; status stays -1 and headers and errors empty.
         */
        @JvmStatic
        fun fromFailure(call: Call<*>, throwable: Throwable): EcsNetworkError {
            // Only message, URL and throwable are set; type keeps its default of Network.
            return EcsNetworkError(throwable.message, call.request().url.toString(), throwable = throwable)
        }

        @JvmStatic
        fun fromResponse(
            carShareApm: CarShareApm,
            call: Call<*>,
            response: Response<*>,
            converter: Converter<ResponseBody, ErrorWrapper>
        ): EcsNetworkError {
            // Without an error body there is nothing to parse, so only the response message and
            // URL are kept and status is -1.
            val errorBody = response.errorBody()
                ?: return EcsNetworkError(response.message(), call.request().url.toString())
            var errorWrapper: ErrorWrapper? = null
            try {
                // convert may return null or throw. An IOException is recorded and then handled
                // the same as an unparsable body.
                errorWrapper = converter.convert(errorBody)
            } catch (e: IOException) {
                carShareApm.recordException(e)
            }
            // A failed parse becomes an empty list. The response still reaches the subclass with
            // its status and headers, and errorMessage then falls back to response.message().
            if (errorWrapper == null) {
                errorWrapper = ErrorWrapper()
                errorWrapper.errors = ArrayList()
            }
            // Gson can still leave the list null ("errors": null); that gives the all-default error.
            @Suppress("SENSELESS_COMPARISON")
            if (errorWrapper.errors == null) {
                // This error has an empty message, an empty URL, no headers and status -1.
                return EcsNetworkError()
            }
            // Only this path records the real status code and response headers.
            return EcsRetrofitNetworkError(call, response, errorWrapper.errors)
        }
    }
}
