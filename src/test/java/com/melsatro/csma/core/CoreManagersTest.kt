/*
 * Drives the application's program, migration, account, reservation and placemark managers
 * directly, with the StandInServer rule answering their network calls. The asynchronous tests
 * share one pattern. They start a call, and a callback or listener stores the result in a local
 * variable. AppDriver.settle then polls until that variable is filled, and only then do the
 * assertions read it. The migration and placemark tests are synchronous and assert right after the
 * call.
 */
package com.melsatro.csma.core

import androidx.preference.PreferenceManager
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.PlaceMark
import com.melsatro.csma.aaa_needs_organized.model.data.Program
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.services.data.msi.models.CountryModel
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The core managers of the app's own graph (CarShareApplication's component) against the stand-in server.backend. */
@RunWith(RobolectricTestRunner::class)
class CoreManagersTest {

    @get:Rule val server = StandInServer()
    /**
     * A getter, so every use reads the application instance that is current while the test body
     * runs, not one captured when the test object was built.
     */
    private val app get() = CarShareApplication.carShareApplication
    private val driver = AppDriver()

    @Test
    fun theCountriesAndTheChosenCountrysProgramLoadFromTheServer() {
        val programs = app.programManager
        var countries: List<CountryModel>? = null
        programs.loadCountriesAsync(object : ProgramManager.LoadCountriesCallback {
            override fun onCountriesRetrieved(found: List<CountryModel>) { countries = found }
            // A failed retrieval throws the error at once instead of recording it, so countries
            // can only stay null while the call is still running.
            override fun onCountryRetrievalFailed(error: EcsNetworkError) = throw error
        })
        // The boolean from settle is asserted, so a load that never completes fails here and not
        // at the !! on the next line.
        assertTrue(driver.settle { countries != null })
        assertEquals(listOf("US", "CA", "MX"), countries!!.map { it.id })

        var set: Program? = null
        // The listener is registered before selectCountry, so the onProgramSet event cannot fire
        // before anyone listens for it.
        programs.addListener(object : ProgramManager.SimpleProgramEventListener() {
            override fun onProgramSet(program: Program) { set = program }
        })
        // Index 1 picks "CA" from the list asserted above. The completion lambda is empty because
        // the listener carries the result.
        programs.selectCountry(countries!![1]) {}
        assertTrue(driver.settle { set != null })

        assertEquals("Lakeport CarShare", set!!.name)
        assertEquals("Northshore", set!!.region.name)
        // The manager's current program must be the same object the listener received. Brand
        // details and country content must be filled by the same selection.
        assertEquals(set, programs.program)
        assertNotNull(programs.brandDetails)
        assertNotNull(programs.countryContent)
    }

    @Test
    fun theMigratorMovesALoginStoredUnderTheMembersProgramIntoTheAccountStore() {
        // Seeds the default preferences in the schema-6 layout, where the login lives under keys
        // made of member id, program name and a suffix. commit() writes synchronously, so
        // migrate() reads these values.
        val stored = PreferenceManager.getDefaultSharedPreferences(app)
        stored.edit()
            .putInt("schemaVersion", 6)
            .putString("userProfile", """{"member_id":"alice"}""")
            .putString("program", """{"name":"Riverton CarShare"}""")
            .putString("aliceRiverton CarShareAT", "token-6")
            .putString("aliceRiverton CarShareEC", "credentials-6")
            .commit()

        // The assertions follow directly, so they rely on migrate() finishing before it returns.
        app.appComponent.migrationManager().migrate()

        // The -1 default would show the version key missing. A value of 9 means the migration ran
        // all the way from 6.
        assertEquals(9, stored.getInt("schemaVersion", -1))
        assertEquals("token-6", stored.getString("authenticationToken", null))
        assertTrue(app.accountManager.isLoggedIn)
        assertTrue(app.accountManager.canAutoLogin())
        // The old keyed entries must be gone once their values have moved into the account store.
        assertFalse(stored.contains("aliceRiverton CarShareAT"))
        assertNull(stored.getString("aliceRiverton CarShareEC", null))
    }

    @Test
    fun theReservationManagerLoadsTheMembersReservations() {
        // The assertion expects logIn to give back null when the login goes through.
        assertNull(logIn(app.accountManager, "alice", "Maple-Leaf-42"))
        var loaded: List<ReservationModel>? = null
        app.reservationManager.registerListener(object : ReservationManager.SimpleReservationEventListener() {
            override fun onReservationsUpdated(reservations: List<ReservationModel>) { loaded = reservations }
        })

        // retrieveReservations only starts the load. The list arrives through the listener
        // registered above.
        app.reservationManager.retrieveReservations()

        assertTrue(driver.settle { loaded != null })
        // Ids that are null are dropped and the rest are sorted, so the order the server sends
        // does not matter.
        assertEquals(listOf("R1001", "R1002"), loaded!!.mapNotNull { it.id }.sorted())
    }

    @Test
    fun aPlaceSavedAsRecentOnAFreshInstallIsKept() {
        // The place is saved and then looked up again with no recents stored before it, as on a
        // fresh install.
        val place = PlaceMark("Harbor Station", "1 Harbor Way")
        app.placemarkManager.saveRecent(place)
        assertTrue(app.placemarkManager.isRecentPlaceMark(place))
    }
}
