/*
 * Migration to schema version 6 that carries nothing forward, handing the application to
 * eraseAllSharedPref.
 */
package com.melsatro.csma.aaa_needs_organized.model.schema.migrator

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.schema.SchemaMigrator
import com.melsatro.csma.aaa_needs_organized.model.schema.eraseAllSharedPref

class SchemaMigratorToV6(private val carShareApplication: CarShareApplication): SchemaMigrator {
    override val destinationSchemaVersion: Int = 6

    override fun migrate() {
        eraseAllSharedPref(carShareApplication)
    }
}
