/*
 * A JUnit rule that starts StandInBackend on port 18080 from its seed before each test and stops
 * it after, so no test sees another test's changes to the server.
 */
package com.melsatro.csma.start

import com.melsatro.csma.stubs.backend.StandInBackend
import org.junit.rules.ExternalResource
import java.nio.file.Paths

/** The stand-in backend, started afresh from its seed for each test on the port that the app's base URL names. */
class StandInServer : ExternalResource() {
    lateinit var backend: StandInBackend

    override fun before() {
        backend = StandInBackend.start(18080, Paths.get("stubs/backend/seed.json"))
    }

    override fun after() = backend.stop()
}
