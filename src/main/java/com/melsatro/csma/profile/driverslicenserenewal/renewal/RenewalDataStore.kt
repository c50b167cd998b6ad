/*
 * persists driver's license renewal state in a private SharedPreferences file named "renewal". It
 * holds the last renewal response as Gson JSON, an in-renewal flag, a jailed flag, and three
 * (member id, time) pairs that record when each renewal prompt was last shown. Every getter reads
 * and parses the stored value again on each access, so nothing is cached in memory. Every setter
 * writes with apply.
 */
package com.melsatro.csma.profile.driverslicenserenewal.renewal

import android.content.Context
import android.content.SharedPreferences
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.utils.JacksonablePair
import com.melsatro.csma.services.data.msi.models.DLRenewalResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.AppLogger
class RenewalDataStore(carShareApplication: CarShareApplication, private val gson: Gson) {
    /**
     * every key used below lives in this one file, and each access goes back to it
     */
    private val preferences: SharedPreferences = carShareApplication.getSharedPreferences("renewal", Context.MODE_PRIVATE)

    var renewalInfo: DLRenewalResponse?
        get() {
            // a missing key gives null json, which Gson turns into null instead of throwing, so
            // the branch below covers both never-set and cleared values
            val json = preferences.getString("renewalInfoKey", null)
            val renewalResponse = gson.fromJson(json, DLRenewalResponse::class.java)
            if (renewalResponse == null) {
                // this only logs: null is still returned, so callers must handle it, and every
                // read made while nothing is stored logs again
                AppLogger.e(IllegalStateException("Attempting to access a value on a null renewalInfo"),
                        "Attempting to access a value on a null renewalInfo")
            }
            return renewalResponse
        }
        set(renewalResponse) {
            // a null value becomes the JSON text "null", which the getter parses back to null, so
            // assigning null clears the value in effect
            val json = gson.toJson(renewalResponse)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after already sees the new JSON
            preferences.edit().putString("renewalInfoKey", json).apply()
        }

    val isInRenewal: Boolean
        get() = preferences.getBoolean("inRenewalKey", false)

    fun setInRenewal(inRenewal: Boolean) {
        preferences.edit().putBoolean("inRenewalKey", inRenewal).apply()
    }

    val renewalDisplayTimeStampMap: JacksonablePair<String?, Long?>
        get() {
            // the TypeToken keeps the generic arguments so Gson can rebuild the pair with a String
            // key and a Long value
            val listType = object : TypeToken<JacksonablePair<String?, Long?>?>() {}.type
            val json = preferences.getString("RENEWAL_TIMESTAMP_MAP", null)
            // a missing key gives a pair of nulls, never null, so callers can read key and value
            // without checking the pair itself
            return gson.fromJson<JacksonablePair<String?, Long?>?>(json, listType)
                ?: JacksonablePair(null, null)
        }

    fun setJailed(isJailed: Boolean) {
        preferences.edit().putBoolean("isJailedKey", isJailed).apply()
    }

    /**
     * writes the key that renewalDisplayTimeStampMap reads; a null pair is stored as "null" and
     * reads back as a pair of nulls
     */
    fun saveRenewalDisplayTimeStampMap(timemap: JacksonablePair<String?, Long?>?) {
        val json = gson.toJson(timemap)
        preferences.edit().putString("RENEWAL_TIMESTAMP_MAP", json).apply()
    }

    fun saveForceInPersonDisplayTimeStampMap(timemap: JacksonablePair<String?, Long?>?) {
        val json = gson.toJson(timemap)
        preferences.edit().putString("FORCE_IN_PERSON_TIMESTAMP_MAP", json).apply()
    }

    val resubmitDisplayTimeStampMap: JacksonablePair<String?, Long?>
        get() {
            val listType = object : TypeToken<JacksonablePair<String?, Long?>?>() {}.type
            val json = preferences.getString("RESUBMIT_TIMESTAMP_MAP", null)
            return gson.fromJson<JacksonablePair<String?, Long?>?>(json, listType)
                    ?: JacksonablePair(null, null)
        }

    fun saveResubmitDisplayTimeStampMap(timemap: JacksonablePair<String?, Long?>?) {
        val json = gson.toJson(timemap)
        preferences.edit().putString("RESUBMIT_TIMESTAMP_MAP", json).apply()
    }

    val forceInPersonDisplayTimeStampMap: JacksonablePair<String?, Long?>
        get() {
            // same parsing and empty-pair fallback as the other two timestamp getters, on the key
            // saveForceInPersonDisplayTimeStampMap writes
            val listType = object : TypeToken<JacksonablePair<String?, Long?>?>() {}.type
            val json = preferences.getString("FORCE_IN_PERSON_TIMESTAMP_MAP", null)
            return gson.fromJson<JacksonablePair<String?, Long?>?>(json, listType)
                    ?: JacksonablePair(null, null)
        }
}
