/*
 * Contract for saving and reading an integer schema version.
 */
package com.melsatro.csma.aaa_needs_organized.persistence

interface SchemaDataStore {

    fun getSchemaVersion():Int
    fun setSchemaVersion(version: Int)
}
