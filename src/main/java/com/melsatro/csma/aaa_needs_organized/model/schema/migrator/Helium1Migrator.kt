/*
 * Assigns a Program to the user's country as the step to schema version 9, doing work only when
 * the stored schema version is exactly 8. migrate looks up the country id of the stored
 * CountryModel in a fixed country-to-Program table, replaces the entry's region with one built
 * from that country, and stores the result as AccountDataStore.program. Without a stored country,
 * it clears the auth token and encrypted credentials instead.
 */
package com.melsatro.csma.aaa_needs_organized.model.schema.migrator

import com.melsatro.csma.aaa_needs_organized.model.data.Location
import com.melsatro.csma.aaa_needs_organized.model.data.Program
import com.melsatro.csma.aaa_needs_organized.model.data.Region
import com.melsatro.csma.aaa_needs_organized.model.schema.SchemaMigrator
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.persistence.SchemaDataStore
import com.melsatro.csma.services.data.msi.models.CountryModel

class Helium1Migrator(
    private val accountDataStore: AccountDataStore,
    private val schemaDataStore: SchemaDataStore
) : SchemaMigrator {
    override val destinationSchemaVersion: Int = 9

    override fun migrate() {
        // Any stored version other than 8 returns before the account data store is touched.
        if (schemaDataStore.getSchemaVersion() != 8) return
        // Keyed by the CountryModel id; the region inside each entry is never used as is, since
        // the copy below replaces it with the user's own country.
        val countryToProgramsMapping = mapOf(
            "IE" to Program(
                region = Region(
                    CountryModel(),
                    ""
                ), "Dublin", "eurocarshare", Location(
                    53.3498,
                    -6.2603
                )
            ),
            "DE" to Program(
                region = Region(
                    CountryModel(),
                    ""
                ), "Example Motorpool", "eurocarshare", Location(
                    53.3730202,
                    -8.0111917
                )
            ),
            "ES" to Program(
                region = Region(
                    CountryModel(),
                    ""
                ), "Example Motorpool", "eurocarshare", Location(
                    53.3730202, -8.0111917
                )
            ),
            "CA" to Program(
                region = Region(
                    CountryModel(),
                    ""
                ), "Other", "autoshare", Location(
                    0f.toDouble(),
                    0f.toDouble()
                )
            ),
            "FR" to Program(
                region = Region(
                    CountryModel(),
                    ""
                ), "Example Motorpool", "eurocarshare", Location(
                    53.3730202, -8.0111917
                )
            ),
            "US" to Program(
                region = Region(
                    CountryModel(),
                    ""
                ), "Other", "WeCar", Location(
                    0f.toDouble(),
                    0f.toDouble()
                )
            ),
            "GB" to Program(
                region = Region(
                    CountryModel(),
                    ""
                ), "Bedford", "EnterpriseCarClub", Location(
                    52.138526,
                    -0.454246
                )
            ),
        )
        val userCountry = accountDataStore.country
        if (userCountry != null) {
            // A null country id falls back to the "GB" entry; an id not in the table, e.g. "IT",
            // makes the lookup null, so program is set to null. copy changes only the region and
            // keeps the entry's other values, with a null country name becoming "".
            val program = countryToProgramsMapping[userCountry.id ?: "GB"]?.copy(
                region = Region(
                    userCountry,
                    userCountry.name ?: ""
                )
            )
            accountDataStore.program = program
        } else {
            // With no country, no program can be chosen, so both stored login values are set to
            // null.
            accountDataStore.authToken = null
            accountDataStore.encryptedCredentials = null
        }
    }
}
