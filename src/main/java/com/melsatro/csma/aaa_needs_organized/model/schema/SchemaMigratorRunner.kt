/*
 * Brings stored data up to date by running every migrator whose target version is above the stored
 * version, lowest target first. The stored version is advanced after each step that finishes.
 */
package com.melsatro.csma.aaa_needs_organized.model.schema

import com.melsatro.csma.aaa_needs_organized.model.schema.migrator.ChlorineMigrator
import com.melsatro.csma.aaa_needs_organized.model.schema.migrator.Helium1Migrator
import com.melsatro.csma.aaa_needs_organized.model.schema.migrator.SchemaMigratorToV6
import com.melsatro.csma.aaa_needs_organized.persistence.SchemaDataStore

class SchemaMigratorRunner(
    private val schemaDataStore: SchemaDataStore,
    schemaMigratorToV6: SchemaMigratorToV6,
    chlorineMigrator: ChlorineMigrator,
    helium1Migrator: Helium1Migrator
){
    private val allMigrators: List<SchemaMigrator> = listOf(schemaMigratorToV6, chlorineMigrator, helium1Migrator)

    fun migrate(){
        // filter completes before forEach starts, so the stored version at the start fixes which
        // steps run. For example, a stored version of 5 with targets 4, 6 and 7 runs 6, then 7.
        allMigrators
            .filter { it.destinationSchemaVersion > schemaDataStore.getSchemaVersion() }
            .sortedBy { it.destinationSchemaVersion }
            .forEach { migrator ->
                migrator.migrate()
                // Saving after each step means a throw in a later migrator leaves the earlier
                // steps recorded, so the next migrate() starts again at the failed one.
                schemaDataStore.setSchemaVersion(migrator.destinationSchemaVersion)
            }
    }
}
