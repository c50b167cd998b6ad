package com.melsatro.csma.services

import android.app.Application
import com.melsatro.csma.aaa_needs_organized.model.ErrorWrapper
import com.melsatro.csma.aaa_needs_organized.network.CarShareRequestInterceptor
import com.melsatro.csma.injection.GsonModule
import com.melsatro.csma.services.data.msi.api.CarShareRetrofitApi
import com.melsatro.csma.services.data.msi.models.LoginDto
import com.melsatro.csma.stubs.backend.StandInBackend
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.nio.file.Paths

/**
 * Logging in through the app's Retrofit API, with the app's Gson and request headers, against the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginApiTest {

    private lateinit var backend: StandInBackend
    private lateinit var api: CarShareRetrofitApi
    private val gson = GsonModule().provideGson()

    @Before
    fun startBackend() {
        backend = StandInBackend.start(0, Paths.get("stubs/backend/seed.json"))
        val client = OkHttpClient.Builder().addInterceptor(CarShareRequestInterceptor()).build()
        api = Retrofit.Builder()
            .baseUrl(backend.baseUrl())
            .client(client)
            .addConverterFactory(GsonModule().provideGsonConverterFactory(gson))
            .build()
            .create(CarShareRetrofitApi::class.java)
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aMemberLogsInAndGetsATokenAndProfile() {
        val response = api.login(LoginDto("alice", "Maple-Leaf-42", rememberMe = false)).execute()

        val body = response.body()!!
        assertNotNull(body.authenticationToken)
        assertEquals(true, backend.isLive(body.authenticationToken))
        assertNotNull(body.profile)
    }

    @Test
    fun aWrongPasswordComesBackInTheAppsErrorShape() {
        val response = api.login(LoginDto("alice", "wrong", rememberMe = false)).execute()

        assertFalse(response.isSuccessful)
        assertEquals(400, response.code())
        val errors = gson.fromJson(response.errorBody()!!.charStream(), ErrorWrapper::class.java).errors
        assertEquals("INVALID_CREDENTIALS", errors.first().errorCode)
    }
}
