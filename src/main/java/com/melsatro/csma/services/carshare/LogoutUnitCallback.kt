/*
 * Logs the status code of every response, error codes included, and the failure message when the
 * call fails; nothing is passed on and nothing is retried.
 */
package com.melsatro.csma.services.carshare

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.AppLogger

/**
 * Logout is fire-and-forget: the session is cleared locally whatever the server answers, so the
 * result is only logged.
 */
class LogoutUnitCallback : Callback<Unit> {
    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        AppLogger.d("Logout call returned " + response.code())
    }

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        AppLogger.d("Logout call failed: " + t.message)
    }
}
