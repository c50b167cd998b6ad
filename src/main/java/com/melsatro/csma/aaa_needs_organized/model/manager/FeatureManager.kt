/*
 * Holds the feature flags for the current country, loading them first from the local store and
 * then from the car share API. A program change calls init with the region's country. init reads
 * the cached flags on a background task, publishes them on the main thread and then asks the API.
 * A successful response replaces the flags and is written back to the store. Signing out clears
 * the flags and writes null to the store, and while no flag is loaded each check returns true.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

import android.annotation.SuppressLint
import android.os.AsyncTask
import com.melsatro.csma.aaa_needs_organized.model.mediator.ProgramSelectionBus
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationSignOut
import com.melsatro.csma.aaa_needs_organized.persistence.FeatureDataStore
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.FeatureListResponse
import com.melsatro.csma.services.data.msi.models.Features
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError

class FeatureManager
@SuppressLint("CheckResult")
constructor(private val featureDataStore: FeatureDataStore,
            userAuthenticationEventBus: UserAuthenticationEventBus,
            programSelectionBus: ProgramSelectionBus,
            private val carShareApi: CarShareApi) {

    private var features: Features? = null
    // Country whose flags are held; responses for any other country are dropped. It is null after
    // clearing, so the next init always proceeds.
    private var countryCode: String? = ""


    init {
        userAuthenticationEventBus.observeAuthenticationEvents()
            .subscribe {
                if (it is UserAuthenticationSignOut) {
                    clearFeatures()
                }
            }

        programSelectionBus.observeProgramChanges()
            .subscribe {
                this.init(it.region.country.id)
            }
    }

    fun isAppRatingEnabled() : Boolean {
        return features?.appRating ?: true
    }

    fun isBluetoothKeyholderCheckOn() : Boolean {
        return features?.bluetoothKeyholderCheck ?: true
    }

    fun isBluetoothIgnitionCheckOn() :Boolean {
        return features?.bluetoothIgnitionCheck ?: true
    }

    private fun clearFeatures() {
        features = null
        countryCode = null
        WriteCache(null, featureDataStore).execute()
    }

    private fun handleServiceResults(countryCode: String, featureList: FeatureListResponse) {
        // Drops a response if init has since switched countries: after init("US") and then
        // init("CA"), a late US response is ignored. The comparison ignores case.
        if (countryCode.equals(this.countryCode, ignoreCase = true)) {
            features = featureList.features
            WriteCache(features, featureDataStore).execute()
        }
    }

    fun init(country: String?) {
        // Repeating the current country, in any letter case, does nothing, so the flags are not
        // reloaded.
        if (this.countryCode != null && this.countryCode.equals(country, ignoreCase = true))  {
            return
        }
        // A null country clears the flags and writes null to the store.
        if (country == null) {
            clearFeatures()
        } else {
            this.countryCode = country
            ReadCache(object : FeatureManager.ReadCacheCallback {
                override fun cachedData(cachedFeatures: Features?) {
                    features = cachedFeatures
                    // The fetch starts only after the cached flags are set, so a cached value
                    // can't overwrite a newer response.
                    syncWithServices(country)
                }
            }, featureDataStore).execute()
        }
    }

    // Fetches only if the country is still current, compared without case; a failed fetch leaves
    // the current flags unchanged.
    fun syncWithServices(country: String) {
        if (country.equals(this.countryCode, ignoreCase = true)) {
            carShareApi.fetchFeatureList(country, object : EcsNetworkCallback<FeatureListResponse>() {
                override fun success(payload: FeatureListResponse?) {
                    payload?.let {
                        handleServiceResults(country, it)
                    }
                }

                override fun failure(error: EcsNetworkError) {

                }

            })
        }
    }

    // Reads on a background thread; the callback runs on the main thread once the read finishes.
    class ReadCache(private val callback: ReadCacheCallback, private val featureDataStore: FeatureDataStore) : AsyncTask<Void, Void, Features?>() {

        override fun doInBackground(vararg params: Void?): Features? {
            // Locking on the store keeps this read from overlapping a WriteCache task.
            synchronized(featureDataStore) {
                return featureDataStore.getFeatures()
            }
        }

        override fun onPostExecute(result: Features?) {
            super.onPostExecute(result)
            callback.cachedData(result)
        }
    }

    class WriteCache(private val features: Features?, private val featureDataStore: FeatureDataStore) : AsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg params: Void?): Void? {
            synchronized(featureDataStore) {
                featureDataStore.setFeatures(features)
            }
            return null
        }
    }

    interface ReadCacheCallback {
        fun cachedData(features: Features?)
    }

}
