/*
 * Declares how the app keeps its selected car-share program, with that program's brand details and
 * country content. It also loads the countries a user can choose from and tells registered
 * listeners when a program is set, fails to set or is cleared.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

import com.melsatro.csma.aaa_needs_organized.model.data.Program
import com.melsatro.csma.services.data.msi.models.BrandDetails
import com.melsatro.csma.services.data.msi.models.CountryContent
import com.melsatro.csma.services.data.msi.models.CountryModel
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError

interface ProgramManager {

    fun init()

    fun addListener(listener: ProgramEventListener)

    fun clearProgram()

    val brandDetails: BrandDetails?

    val countryContent: CountryContent?

    val program: Program?

    fun loadCountriesAsync(callback: LoadCountriesCallback)

    fun removeListener(listener: ProgramEventListener)

    /**
     * The callback gets true when the program lookup for the country succeeded, and false when the
     * request failed or returned no states.
     */
    fun selectCountry(selectedCountryModel: CountryModel, callback: (Boolean) -> Unit)

    fun setProgram(program: Program?)

    interface LoadCountriesCallback {

        fun onCountriesRetrieved(countries: List<CountryModel>)

        fun onCountryRetrievalFailed(error: EcsNetworkError)

    }

    /**
     * The shown implementation posts these events to the main thread.
     */
    interface ProgramEventListener {

        fun onProgramCleared()

        fun onProgramSet(program: Program)

        fun onProgramSetFailed(error: EcsNetworkError)

    }

    /**
     * Does nothing on each event, so a listener overrides only the events it needs.
     */
    open class SimpleProgramEventListener : ProgramEventListener {

        override fun onProgramCleared() {}

        override fun onProgramSet(program: Program) {}

        override fun onProgramSetFailed(error: EcsNetworkError) {}

    }

}
