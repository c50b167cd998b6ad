package com.melsatro.csma.ble_android.data

import java.util.UUID

/**
 * Descriptor UUIDs defined by the Bluetooth SIG, written in full on the Bluetooth base UUID.
 */
object CommonGattCharacteristicDescriptorNames {
    /** Client Characteristic Configuration (0x2902): turns notifications or indications on. */
    val clientCharacteristicConfiguration: UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB")
}
