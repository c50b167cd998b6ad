/*
 * Moves the current user's auth token and encrypted credentials out of the default shared
 * preferences and into AccountDataStore as the step to schema version 7. migrate builds both
 * preference keys from the member id and program name already held in the account data store,
 * copies the two values across, and only then deletes every preference key ending in either
 * suffix.
 */
package com.melsatro.csma.aaa_needs_organized.model.schema.migrator

import androidx.preference.PreferenceManager
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.schema.SchemaMigrator
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore

/**
 * Moves the user scoped auth token and encrypted credentials from shared preferences into the account data store
 */
class ChlorineMigrator(carShareApplication: CarShareApplication, private val accountDataStore: AccountDataStore) : SchemaMigrator {

    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(carShareApplication)
    private val authTokenSuffix = "AT"
    private val encryptedCredentialsSuffix = "EC"

    override val destinationSchemaVersion: Int = 7


    /**
     * Joins member id and program name, e.g. "123" and "Dublin" give "123Dublin"; returns null if
     * either is null or blank.
     */
    private fun getCurrentUserPrefix(): String? {
        val accountNumber = accountDataStore.userProfile?.memberId
        val program = accountDataStore.program?.name
        return if (!accountNumber.isNullOrBlank() && !program.isNullOrBlank())
            "$accountNumber$program"
        else null
    }

    /**
     * Matches on the last two characters only, so any preference key ending in "AT" or "EC"
     * qualifies, e.g. "123DublinAT" yields true.
     */
    private fun isAuthOrECsKey(key: String): Boolean {
        if (key.length < 2) return false // key won't be ours
        return key.takeLast(2) == authTokenSuffix || key.takeLast(2) == encryptedCredentialsSuffix
    }

    override fun migrate() {
        //member id + program name + suffix = key
        val authTokenKey = "${getCurrentUserPrefix()}$authTokenSuffix"
        val encryptedCredentialsKey = "${getCurrentUserPrefix()}$encryptedCredentialsSuffix"

        // Both reads must happen before the erase loop below, which deletes these same keys; a key
        // that is absent gives null, which then overwrites the stored value.
        accountDataStore.authToken = sharedPreferences.getString(authTokenKey, null)
        accountDataStore.encryptedCredentials = sharedPreferences.getString(encryptedCredentialsKey, null)

        // Erasing auth and encrypted credentials keys scoped by user
        sharedPreferences.all.keys.filter { key -> isAuthOrECsKey(key) }.forEach {
            // Each matching key gets its own editor and its own asynchronous apply, so removals
            // are written one at a time.
            sharedPreferences.edit().remove(it).apply()
        }
    }
}
