/*
 * Brings the stored schema version up to a fixed target of 6. migrate reads the version from
 * SchemaDataStore and stops if it is already at or above the target. Otherwise it erases all
 * shared preferences when the version is below 5, then records the target version.
 */
package com.melsatro.csma.aaa_needs_organized.model.schema.migrator

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.schema.SchemaMigrator
import com.melsatro.csma.aaa_needs_organized.model.schema.eraseAllSharedPref
import com.melsatro.csma.aaa_needs_organized.persistence.SchemaDataStore

class SchemaMigratorImpl(
    private val carShareApplication: CarShareApplication,
    private val schemaDataStore: SchemaDataStore
) : SchemaMigrator {

    private val destinationSchema = 6

    override val destinationSchemaVersion: Int
        get() = destinationSchema

    override fun canMigrate(currentVersion: Int): Boolean {
        return currentVersion < destinationSchemaVersion
    }

    override fun migrate() {
        if (!canMigrate(schemaDataStore.getSchemaVersion())) {
            return
        }

        // Schema versions below 5 get all shared preferences erased
        if (schemaDataStore.getSchemaVersion() < 5) {
            eraseAllSharedPref(carShareApplication)
        }

        // This runs after any erase, so version 3 ends as 6 with preferences cleared, while
        // version 5 becomes 6 untouched.
        schemaDataStore.setSchemaVersion(schemaVersion = destinationSchemaVersion)
    }
}
