/*
 * Drives real logins through the app's AccountManager against the StandInServer rule. logIn turns
 * the listener callbacks into a return value. The tests then check the stored member after a
 * restart, the server error and its log line for a bad password, and the logout once the server
 * forgets a session.
 */
package com.melsatro.csma.core

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.StandInServer
import com.melsatro.csma.stubs.backend.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.nio.file.Paths

/** Logs [member] in through [accounts] as the login screen does; the server's error, or null. */
internal fun logIn(accounts: AccountManager, member: String, password: String, persistently: Boolean = true): EcsNetworkError? {
    // Written by the listener and read by the settle condition.
    var done = false
    var failure: EcsNetworkError? = null
    accounts.addListener(object : AccountManager.SimpleAccountEventListener() {
        override fun onUserLoggedIn() { done = true }
        override fun onUserLoginFailed(error: EcsNetworkError) { failure = error; done = true }
    })
    if (persistently) accounts.loginPersistently(member, password, true) else accounts.login(member, password, true)
    // Fails the test when settle gives up before either callback has set done.
    assertTrue("no answer to the login", AppDriver().settle { done })
    return failure
}

/**
 * Logging in through the account manager of the app's own graph (CarShareApplication's component)
 * against the stand-in backend on the app's base URL.
 */
@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {

    @get:Rule val server = StandInServer()
    /**
     * A getter, so each use reads the application singleton afresh.
     */
    private val app get() = CarShareApplication.carShareApplication

    @Test
    fun aMemberLogsInAndStaysLoggedInAcrossARestart() {
        // The splash migrates the stored data at each start.
        app.appComponent.migrationManager().migrate()
        // Null means the login succeeded.
        assertNull(logIn(app.accountManager, "alice", "Maple-Leaf-42"))
        assertEquals("alice", app.accountManager.defaultMemberId)

        // Runs the application's start-up again on the same instance, so the checks below see what
        // was kept across it.
        app.onCreate()
        app.appComponent.migrationManager().migrate()

        assertTrue(app.accountManager.isLoggedIn)
        assertEquals("alice", app.accountManager.defaultMemberId)
        assertTrue(app.accountManager.canAutoLogin())
    }

    @Test
    fun aWrongPasswordBringsTheServersErrorThroughTheErrorHandlerAndTheLog() {
        // !! makes the test fail at once if the login unexpectedly succeeded.
        val error = logIn(app.accountManager, "alice", "wrong")!!

        assertEquals(400, error.statusCode)
        assertEquals("INVALID_CREDENTIALS", error.errors.first().errorCode)
        assertFalse(app.accountManager.isLoggedIn)
        // No registered handler claims a 400: the error handler logs it to Android's log.
        assertTrue(ShadowLog.getLogsForTag("CSMA").any { it.msg.startsWith("SERVICE ERROR") })
    }

    @Test
    fun aSessionTheServerNoLongerKnowsEndsInALogout() {
        assertNull(logIn(app.accountManager, "alice", "Maple-Leaf-42", persistently = false))
        server.backend.stop()
        // A fresh backend started from the seed file on port 18080 has no record of the session
        // the login created.
        server.backend = StandInBackend.start(18080, Paths.get("stubs/backend/seed.json"))

        // Any authenticated call will do; this one sends the old token and meets the 401.
        app.reservationManager.retrieveReservations()

        // The registered authentication-failed handler claims the 401 and logs the member out.
        assertTrue(AppDriver().settle { !app.accountManager.isLoggedIn })
    }
}
