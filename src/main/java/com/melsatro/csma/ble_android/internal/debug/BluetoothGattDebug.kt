package com.melsatro.csma.ble_android.internal.debug

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt

internal object BluetoothGattDebug {

    /**
     * Maps gattStatusCode to its corresponding status name.
     *
     * @param gattStatusCode The status code from a BluetoothGattCallback call.
     *
     * @return The corresponding status name.
     */
    fun gattStatusName(gattStatusCode: Int): String {
        // Unlisted codes fall through to the raw number, e.g. 999 gives "Failure(999)". Branch
        // order does not matter because each code is distinct.
        return when (gattStatusCode) {
            0 -> "GATT_SUCCESS"
            2 -> "GATT_READ_NOT_PERMITTED"
            3 -> "GATT_WRITE_NOT_PERMITTED"
            5 -> "GATT_INSUFFICIENT_AUTHENTICATION"
            6 -> "GATT_REQUEST_NOT_SUPPORTED"
            15 -> "GATT_INSUFFICIENT_ENCRYPTION"
            7 -> "GATT_INVALID_OFFSET"
            13 -> "GATT_INVALID_ATTRIBUTE_LENGTH"
            257 -> "GATT_FAILURE"
            143 -> "GATT_CONNECTION_CONGESTED"
            else -> "Failure($gattStatusCode)"
        }
    }

    /**
     * Lists each flag whose bits are all set in value, in list order rather than bit order. For
     * example, phy 3 gives "[PHY_LE_1M_MASK|PHY_LE_2M_MASK]" and 0 gives "[]". Bits in value that
     * match no flag are dropped silently. A flag with bitFlag 0 would always be listed.
     */
    fun flagsToString(flags: List<BitFlagName>, value: Int): String {
        return flags.filter {
            value and it.bitFlag == it.bitFlag
        }.joinToString(
            separator = "|",
            prefix = "[",
            postfix = "]",
            transform = { it.name }
        )
    }

    /**
     * Maps state to its corresponding state name.
     *
     * @param state The connection state from a BluetoothGattCallback call.
     *
     * @return The corresponding state name.
     */
    fun stateName(state: Int): String {
        // States outside 0..3 render as "Unknown(n)" instead of throwing.
        return when (state) {
            0 -> "STATE_DISCONNECTED"
            1 -> "STATE_CONNECTING"
            2 -> "STATE_CONNECTED"
            3 -> "STATE_DISCONNECTING"
            else -> "Unknown($state)"
        }
    }

    //region - phy flags and phyToString

    private val phyFlags = listOf(
        BitFlagName("PHY_LE_1M_MASK", 1),
        BitFlagName("PHY_LE_2M_MASK", 2),
        BitFlagName("PHY_LE_CODED_MASK", 4),
    )

    /**
     * Maps phy code (tx or rx) to its corresponding string.
     *
     * @param phy The phy code from a BluetoothGattCallback call.
     *
     * @return The string value of the phy code and its meaning.
     */
    fun phyToString(phy: Int): String {
        return flagsToString(phyFlags, phy)
    }
    //endregion

    //region - characteristic property flags

    private val propertyFlags = listOf(
        BitFlagName("PROPERTY_BROADCAST", 1),
        BitFlagName("PROPERTY_EXTENDED_PROPS", 128),
        BitFlagName("PROPERTY_INDICATE", 32),
        BitFlagName("PROPERTY_NOTIFY", 16),
        BitFlagName("PROPERTY_READ", 2),
        BitFlagName("PROPERTY_SIGNED_WRITE", 64),
        BitFlagName("PROPERTY_WRITE", 8),
        BitFlagName("PROPERTY_WRITE_NO_RESPONSE", 4),
    )
    //endregion

    //region - characteristic permission flags

    private val permissionFlags = listOf(
        BitFlagName("READ", 1),
        BitFlagName("READ_ENCRYPTED", 2),
        BitFlagName("PERMISSION_READ_ENCRYPTED_MITM", 4),
        BitFlagName("PERMISSION_WRITE", 16),
        BitFlagName("PERMISSION_WRITE_ENCRYPTED", 32),
        BitFlagName("PERMISSION_WRITE_ENCRYPTED_MITM", 64),
        BitFlagName("PERMISSION_WRITE_SIGNED", 128),
        BitFlagName("PERMISSION_WRITE_SIGNED_MITM", 256),
    )
    //endregion

    //region - connectionPriorityName and transportName

    /**
     * Maps connection priority int to its string value.
     *
     * @param priority The connection priority
     *
     * @return The string value of the connection priority
     */
    fun connectionPriorityName(priority: Int): String {
        // Matches on the platform constants, so the names follow the SDK values. Any other
        // priority prints as its bare number.
        return when (priority) {
            BluetoothGatt.CONNECTION_PRIORITY_BALANCED -> {
                "CONNECTION_PRIORITY_BALANCED"
            }

            BluetoothGatt.CONNECTION_PRIORITY_HIGH -> {
                "CONNECTION_PRIORITY_HIGH"
            }

            BluetoothGatt.CONNECTION_PRIORITY_LOW_POWER -> {
                "CONNECTION_PRIORITY_LOW_POWER"
            }

            else -> {
                "$priority"
            }
        }
    }

    /**
     * Maps transport int to its string value.
     *
     * @param transport The transport
     *
     * @return The string value of the transport
     */
    fun transportName(transport: Int): String {
        // Unknown transports print as the bare number, the same as connectionPriorityName.
        return when (transport) {
            BluetoothDevice.TRANSPORT_AUTO -> "TRANSPORT_AUTO"
            BluetoothDevice.TRANSPORT_BREDR -> "TRANSPORT_BREDR"
            BluetoothDevice.TRANSPORT_LE -> "TRANSPORT_LE"
            else -> "$transport"
        }
    }
    //endregion
}
