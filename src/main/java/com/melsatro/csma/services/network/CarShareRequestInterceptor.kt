/*
 * Keeps a per-call snapshot of the auth token between two OkHttp hooks. callStart records the
 * store's token for the call; intercept takes it out, hands it to the header interceptor and lets
 * that one add the headers and proceed. callStart fires only when this instance is also the
 * client's event listener, and without a snapshot intercept reads the store at that moment.
 */
package com.melsatro.csma.services.network

import com.melsatro.csma.AppActivityData
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.utils.LanguageManager
import java.util.Collections
import java.util.WeakHashMap
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.Response
import com.melsatro.csma.aaa_needs_organized.network.CarShareRequestInterceptor as HeaderInterceptor

/**
 * The interceptor the app's HTTP client runs. The headers themselves (API key, platform, version,
 * language, request id and the session headers) are written by the header interceptor it holds;
 * before each request this one brings the session's auth token up to date from the account store
 * and counts the call as app activity. The token is the one the store held when the app made the
 * call, taken on the caller's thread as the call starts: a logout sent just before the account is
 * cleared still carries its session.
 */
class CarShareRequestInterceptor(
    private val languageManager: LanguageManager,
    private val appActivityData: AppActivityData,
    private val accountDataStore: AccountDataStore
) : EventListener(), Interceptor {

    private val headerInterceptor = HeaderInterceptor()
    /**
     * Weak keys let a call that never reaches intercept drop out once it is collected. The map is
     * synchronized because callStart and intercept can run on different threads.
     */
    private val callTokens = Collections.synchronizedMap(WeakHashMap<Call, String?>())

    override fun callStart(call: Call) {
        callTokens[call] = accountDataStore.authToken
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // A logged-out account has no token, so the header is dropped rather than resent.
        val call = chain.call()
        // containsKey tells a stored null (a logged-out account) apart from no snapshot at all.
        // Removing the entry means a later pass for this call reads the store afresh.
        val authToken = if (callTokens.containsKey(call)) callTokens.remove(call) else accountDataStore.authToken
        if (authToken.isNullOrEmpty()) {
            headerInterceptor.clearAuthToken()
        } else {
            headerInterceptor.setAuthToken(authToken)
        }
        appActivityData.reset()
        return headerInterceptor.intercept(chain)
    }
}
