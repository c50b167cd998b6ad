/*
 * Keeps the current program, brand details and country content in AccountDataStore, and fetches
 * the last two from CarShareApi whenever a program is set or restored. selectCountry fetches a
 * country's programs and caches one Program for the region named by the first state. It then hands
 * that program to setProgram, which stores it and runs the brand and country-content requests as
 * one OperationGroup. Only when that group succeeds is the program published on
 * ProgramSelectionBus and sent to listeners. API results and listener events are posted to the
 * main looper, and the listener set is guarded by its own lock.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

import android.os.Handler
import android.os.Looper
import com.melsatro.csma.aaa_needs_organized.model.data.Location
import com.melsatro.csma.aaa_needs_organized.model.data.Program
import com.melsatro.csma.aaa_needs_organized.model.data.Region
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager.ProgramEventListener
import com.melsatro.csma.aaa_needs_organized.model.mediator.NetworkErrorBus
import com.melsatro.csma.aaa_needs_organized.model.mediator.NetworkErrorEvent
import com.melsatro.csma.aaa_needs_organized.model.mediator.ProgramSelectionBus
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.utils.Operation
import com.melsatro.csma.aaa_needs_organized.utils.OperationGroup
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.BrandDetailsModelWrapper
import com.melsatro.csma.services.data.msi.models.CountryContent
import com.melsatro.csma.services.data.msi.models.CountryModel
import com.melsatro.csma.services.data.msi.models.CountryModelWrapper
import com.melsatro.csma.services.data.msi.models.StateModelWrapper
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkErrorType
import unnamed.AppLogger
/**
 * networkErrorBus is only a constructor parameter; the init block reads it once to subscribe.
 */
class ProgramManagerImpl(

    private val accountDataStore: AccountDataStore,

    val programSelectionBus: ProgramSelectionBus,

    networkErrorBus: NetworkErrorBus,

    private var carShareApi: CarShareApi

) : ProgramManager {

    /*================================================================================================*\
    ** Companion
    **
    \*================================================================================================*/

    companion object {

        private const val COULD_NOT_RETRIEVE_PROGRAMS = "Could not retrieve programs for %s"
        private const val COULD_NOT_RETRIEVE_REGIONS = "Could not retrieve Regions for %s"
        private const val COULD_NOT_SET_PROGRAM = "Could not save program selection."
        private const val NO_COUNTRY_SPECIFIED = "No country specified when retrieving regions."

    }

    /*================================================================================================*\
    ** Fields
    **
    \*================================================================================================*/

    private val listeners = hashSetOf<ProgramEventListener>()

    /**
     * Keyed by the Region built from the country and the first state's name. setCachedPrograms
     * stores only one-element lists and never replaces an existing key, so the first program seen
     * for a region stays.
     */
    var cachedPrograms = mutableMapOf<Region, MutableList<Program>>()
        private set

    /**
     * API callbacks may arrive on any thread, so every result and listener event is posted here to
     * run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /*================================================================================================*\
    ** Constructors
    **
    \*================================================================================================*/

    init {

        // Only ClearProgramEvent is acted on; other network error events are ignored here.
        networkErrorBus.observeNetworkErrors()
            .subscribe {
                if(it == NetworkErrorEvent.ClearProgramEvent) {
                    // clearProgram only nulls stored data; onProgramCleared is not dispatched
                    // anywhere in this class.
                    clearProgram()
                }
            }

    }

    /**
     * Fetches brand details for the program's brand and country. Success is reported even for a
     * null body, in which case the stored brand details become null.
     */
    private fun createBrandDetailsOperation(program: Program): Operation {
        return object : Operation() {
            override fun run() {
                // Inside the anonymous callback, this refers to the callback, so the Operation is
                // captured here to report its outcome.
                val self = this
                carShareApi.getBrandDetails(
                    program.brandId,
                    program.region.country.id,
                    object: EcsNetworkCallback<BrandDetailsModelWrapper>() {
                        override fun success(wrapper: BrandDetailsModelWrapper?) {
                            accountDataStore.brandDetails = wrapper?.brandDetails
                            self.didSucceed()
                        }

                        override fun failure(error: EcsNetworkError) {
                            self.didFail()
                        }
                    }
                )
            }
        }
    }

    /**
     * Unlike the brand details operation, a null body counts as failure here and leaves the stored
     * country content unchanged.
     */
    private fun createCountryContentOperation(program: Program): Operation {
        // The country is read when the operation is built, not when it runs.
        val country = program.region.country
        return object : Operation() {
            override fun run() {
                val self = this
                carShareApi.getCountryContent(country.id, object : EcsNetworkCallback<CountryContent>() {
                    override fun success(countryContent: CountryContent?) {
                        countryContent?.let {
                            accountDataStore.countryContent = it
                            self.didSucceed()
                        } ?: run {
                            self.didFail()
                        }
                    }

                    override fun failure(error: EcsNetworkError) {
                        self.didFail()
                    }
                })
            }
        }
    }

    private fun dispatchProgramSet(program: Program) {
        runOnEachListener(mainHandler) {
            it.onProgramSet(program)
        }
    }

    /**
     * Uses the same lock as addListener and removeListener, so a posted delivery sees the current
     * membership.
     */
    private fun isRegisteredListener(listener: ProgramEventListener): Boolean = synchronized(listeners) {
        return listeners.contains(listener)
    }

    /**
     * Missing callbacks become no-op Runnables. How the two operations are sequenced and combined
     * into one outcome is up to OperationGroup.
     */
    private fun retrieveContent(
        program: Program,
        onSuccess: Runnable? = null,
        onFailure: Runnable? = null
    ) {
        OperationGroup(
            mutableListOf(
                createBrandDetailsOperation(program),
                createCountryContentOperation(program)
            ),
            onSuccess ?: Runnable {  },
            onFailure ?: Runnable {  }
        ).start()
    }

    /**
     * The loop holds the lock but only posts work. Each posted block checks membership again when
     * it runs, so a listener removed between posting and running is skipped. The action itself
     * runs on the handler's thread, outside the loop's lock.
     */
    private fun runOnEachListener(handler: Handler, whatToDo: (ProgramEventListener) -> Unit) {
        synchronized(listeners) {
            for (listener in listeners) {
                handler.post {
                    if (isRegisteredListener(listener)) {
                        whatToDo(listener)
                    }
                }
            }
        }
    }


    /*================================================================================================*\
    ** Overridden Functions
    **
    \*================================================================================================*/

    override fun addListener(listener: ProgramManager.ProgramEventListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    /**
     * Leaves cachedPrograms and the stored country untouched.
     */
    override fun clearProgram() {
        // Clears selected program / brand details
        accountDataStore.program = null
        accountDataStore.brandDetails = null
        accountDataStore.countryContent = null
    }

    /**
     * These are read from the store on every access, so they reflect clearProgram and finished
     * fetches at once.
     */
    override val brandDetails
        get() = accountDataStore.brandDetails

    override val countryContent
        get() = accountDataStore.countryContent

    override val program
        get() = accountDataStore.program

    /**
     * The states list must not be empty, or first() throws. A null state name gives an empty
     * region name. For example, states [A, B] always yield Region(country, A).
     */
    fun getRegionByCountryAndFirstState(country: CountryModel, statePrograms: StateModelWrapper): Region {
        val regionName = statePrograms.states.first().name ?: ""
        val region = Region(country, regionName)
        return region
    }

    /**
     * Re-announces a stored program. The content refresh is started but not awaited, and the
     * program is published and dispatched at once, whereas setProgram waits for both fetches to
     * succeed. Nothing happens when no program is stored.
     */
    override fun init() {
        program?.apply {
            retrieveContent(this)
            programSelectionBus.selectProgram(this)
            dispatchProgramSet(this)
        }
    }


    /**
     * A null wrapper is delivered as an empty list, not as a failure.
     */
    override fun loadCountriesAsync(callback: ProgramManager.LoadCountriesCallback) {
        carShareApi.getProgramCountries(object : EcsNetworkCallback<CountryModelWrapper>() {
            override fun success(countryModelWrapper: CountryModelWrapper?) {
                val countryModels = countryModelWrapper?.let { it.countries } ?: emptyList<CountryModel>()
                mainHandler.post { callback.onCountriesRetrieved(countryModels) }
            }

            override fun failure(error: EcsNetworkError) {
                mainHandler.post { callback.onCountryRetrievalFailed(error) }
            }
        })
    }

    override fun removeListener(listener: ProgramManager.ProgramEventListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    override fun selectCountry(selectedCountryModel: CountryModel, callback: (Boolean) -> Unit) {
        carShareApi.getPrograms(selectedCountryModel.id, object : EcsNetworkCallback<StateModelWrapper>() {

            override fun success(statePrograms: StateModelWrapper?) {
                // An empty states list is reported as a failure, like a null body.
                statePrograms?.takeIf { it.states.isNotEmpty() }?.let {
                    // Builds cache for program selection menu
                    setCachedPrograms(selectedCountryModel, it)

                    // Locks on the manager, the same lock setProgram holds while writing the
                    // store. The lookup is null when setCachedPrograms added nothing for the
                    // region, for example when the first state has no programs; setProgram(null)
                    // then clears the stored program, fetches nothing, and the callback still gets
                    // true.
                    val program = synchronized(this@ProgramManagerImpl) {
                        val region = getRegionByCountryAndFirstState(selectedCountryModel, it)
                        val programs = cachedPrograms.get(region)
                        if (programs != null) {
                            // Cached lists always hold exactly one program, so this is the cached
                            // program.
                            programs.first()
                        } else {
                            null
                        }
                    }
                    // The country is stored before setProgram runs, so it is saved even if the
                    // content fetches later fail.
                    accountDataStore.country = selectedCountryModel
                    setProgram(program)
                    // True is posted right after the content fetch starts, so it does not mean the
                    // content loaded. That outcome reaches listeners as onProgramSet or
                    // onProgramSetFailed.
                    mainHandler.post { callback.invoke(true) }
                } ?: run {
                    mainHandler.post { callback.invoke(false) }
                }
            }

            override fun failure(error: EcsNetworkError) {
                mainHandler.post { callback.invoke(false) }
            }
        })
    }

    /**
     * Caches only the first program of the first state. For example, states [S1 with P1 and P2,
     * S2] cache Region(country, S1) mapped to [P1]. A later call that resolves to the same region
     * returns early, even if its first program differs.
     */
    fun setCachedPrograms(country: CountryModel, statePrograms: StateModelWrapper) {
        if (statePrograms.states.isEmpty()) {
            AppLogger.d("statePrograms.states is empty - not adding to cached programs")
            return
        }

        val region = getRegionByCountryAndFirstState(country, statePrograms)
        if (cachedPrograms.get(region) != null) {
            AppLogger.d("region found in cachedProgramsLocal.")
            return
        }

        val firstProgramModel = statePrograms.states.firstOrNull()?.programs?.firstOrNull()

        if (firstProgramModel == null) {
            AppLogger.d("firstProgramModel is null")
            return
        }
        val programs = mutableListOf<Program>()
        val location = Location(firstProgramModel.latitude, firstProgramModel.longitude)
        // A missing program name becomes an empty string.
        val program = Program(region, firstProgramModel.name ?: "", firstProgramModel.brandId, location)
        programs.add(program)
        cachedPrograms.put(region, programs)
    }

    /**
     * The program is written before its content is fetched, so program returns the new value even
     * if the fetches fail. Brand details and country content from an earlier program stay until a
     * fetch overwrites them, and passing null clears only the program.
     */
    override fun setProgram(program: Program?) {
        synchronized(this) {
            accountDataStore.program = program
        }

        program?.apply {
            retrieveContent(program, onSuccess = {
                programSelectionBus.selectProgram(program)
                dispatchProgramSet(program)
            }, onFailure = {
                EcsNetworkError(COULD_NOT_SET_PROGRAM, type = EcsNetworkErrorType.Client, throwable = null).apply {
                    // A new error is built for each failure and delivered to every listener on the
                    // main thread.
                    runOnEachListener(mainHandler) { it.onProgramSetFailed(this) }
                }
            })
        }
    }

}
