/*
 * Holds the GATT service, characteristic and descriptor UUIDs that the driver uses to address a
 * device, plus a name table used in log lines. Standard Bluetooth entries are 16-bit assigned
 * numbers placed in the Bluetooth base UUID, 0000xxxx-0000-1000-8000-00805F9B34FB. The vendor
 * entries share one 128-bit pattern that differs only in its first group. Indentation groups each
 * characteristic under a service, but nothing in the code ties a characteristic to its service.
 */
package com.melsatro.csma.ble_cloudboxx.internal

import com.melsatro.csma.ble_android.data.CommonGattCharacteristicDescriptorNames
import java.util.UUID

internal object CloudBoxxGattNames {
    /**
     * Names of the vendor characteristics, for log lines. Initialised by lazy because the UUIDs
     * are declared below.
     */
    val extraNames: Map<UUID, String> by lazy {
        // Lists ten vendor characteristics. configCharacteristic, the service UUIDs and the
        // standard UUIDs are not included, so anything that looks up one of those gets no name
        // from this map.
        mapOf(
            controlCharacteristic to "CONTROL",
            CHARACTERISTIC_COMMAND to "COMMAND",
            CHARACTERISTIC_GPS_1 to "GPS_1",
            CHARACTERISTIC_COMMAND_CHALLENGE to "COMMAND_CHALLENGE",
            CHARACTERISTIC_DRIVING_INFORMATION_1 to "DRIVING_INFORMATION_1",
            CHARACTERISTIC_STATUS_1 to "STATUS_1",
            CHARACTERISTIC_MODEM_STATUS to "MODEM_STATUS",
            CHARACTERISTIC_CARD_MONITORING to "CARD_MONITORING",
            CHARACTERISTIC_TAG_READ to "TAG_READ",
            CHARACTERISTIC_DEBUG to "DEBUG",
        )
    }

    /**
     * The standard Device Information service and, below it, its firmware revision, software
     * revision and manufacturer name characteristics.
     */
    val deviceInformationService = UUID.fromString("0000180A-0000-1000-8000-00805F9B34FB")
        val firmwareRevisionCharacteristic = UUID.fromString("00002A26-0000-1000-8000-00805F9B34FB")
        val softwareRevisionCharacteristic = UUID.fromString("00002A28-0000-1000-8000-00805F9B34FB")
        val manufacturerNameCharacteristic = UUID.fromString("00002A29-0000-1000-8000-00805F9B34FB")

    /**
     * The vendor service. Read items such as the card monitoring, driving information and status
     * reads match their results against the characteristic UUIDs listed below it.
     */
    val cloudBoxxService = UUID.fromString("869CEF80-B058-11E4-AB27-00025B03E1F4")
        val controlCharacteristic = UUID.fromString("869CEF82-B058-11E4-AB27-00025B03E1F4")
        val CHARACTERISTIC_COMMAND = UUID.fromString("869CEF84-B058-11E4-AB27-00025B03E1F4")
        val CHARACTERISTIC_GPS_1 = UUID.fromString("869CEFA0-B058-11E4-AB27-00025B03E1F4")
        val CHARACTERISTIC_COMMAND_CHALLENGE = UUID.fromString("869CEFA2-B058-11E4-AB27-00025B03E1F4")
        val CHARACTERISTIC_DRIVING_INFORMATION_1 = UUID.fromString("869CEFA3-B058-11E4-AB27-00025B03E1F4")
        val CHARACTERISTIC_STATUS_1 = UUID.fromString("869CEFA5-B058-11E4-AB27-00025B03E1F4")
        val CHARACTERISTIC_MODEM_STATUS = UUID.fromString("869CEFA8-B058-11E4-AB27-00025B03E1F4")
        val CHARACTERISTIC_CARD_MONITORING = UUID.fromString("869CEFAA-B058-11E4-AB27-00025B03E1F4")
        val CHARACTERISTIC_TAG_READ = UUID.fromString("869CEFAD-B058-11E4-AB27-00025B03E1F4")
        val CHARACTERISTIC_DEBUG = UUID.fromString("869CEFAF-B058-11E4-AB27-00025B03E1F4")
        val configCharacteristic = UUID.fromString("869CEFB0-B058-11E4-AB27-00025B03E1F4")

    /**
     * The standard Generic Access service and its device name, appearance, preferred connection
     * parameters and central address resolution characteristics.
     */
    val genericAccessService = UUID.fromString("00001800-0000-1000-8000-00805F9B34FB")
        val deviceName = UUID.fromString("00002A00-0000-1000-8000-00805F9B34FB")
        val appearance = UUID.fromString("00002A01-0000-1000-8000-00805F9B34FB")
        val preferredConnectionParameters = UUID.fromString("00002A04-0000-1000-8000-00805F9B34FB")
        val centralAddressResolution = UUID.fromString("00002AA6-0000-1000-8000-00805F9B34FB")

    /**
     * The standard Generic Attribute service, whose Service Changed characteristic follows.
     */
    val genericAttributeService = UUID.fromString("00001801-0000-1000-8000-00805F9B34FB")
        val serviceChanged = UUID.fromString("00002A05-0000-1000-8000-00805F9B34FB")

    /**
     * Model Number String, a standard Device Information characteristic kept outside the grouping
     * above.
     */
    val modelNumber = UUID.fromString("00002A24-0000-1000-8000-00805F9B34FB")

    /**
     * Descriptor UUIDs rather than characteristics: extended properties and server characteristic
     * configuration. commonDescriptor is taken from the shared Android BLE data names.
     */
    val characteristicExtendedProperties = UUID.fromString("00002900-0000-1000-8000-00805F9B34FB")
    val commonDescriptor = CommonGattCharacteristicDescriptorNames.clientCharacteristicConfiguration
    val serverCharacteristicConfiguration = UUID.fromString("00002903-0000-1000-8000-00805F9B34FB")
}
