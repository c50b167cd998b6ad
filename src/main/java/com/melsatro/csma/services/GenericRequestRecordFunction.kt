/*
 * Holds the application, a data store, three fixed integer limits and a timestamp formatter.
 */
package com.melsatro.csma.services

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStoreImpl
import java.text.SimpleDateFormat
import java.util.Locale

class GenericRequestRecordFunction(private val ehiApplication: CarShareApplication, private val debugSettingHelper: ApplicationDataStoreImpl) {
    private val retentionLimit: Int = 10
    private val batchLimit: Int = 20
    private val retryLimit: Int = 4
    /**
     * The pattern has millisecond precision. Locale.US keeps the output's digits and separators
     * the same whatever the device locale.
     */
    private val timestampFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
}
