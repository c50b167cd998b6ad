/*
 * One migration step: the runner calls migrate, then records destinationSchemaVersion.
 */
package com.melsatro.csma.aaa_needs_organized.model.schema

interface SchemaMigrator {
    fun migrate()
    val destinationSchemaVersion: Int
}
