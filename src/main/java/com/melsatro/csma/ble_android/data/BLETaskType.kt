/*
 * Used as taskType in both BLETaskInfo and BLETaskResult, so each result names the kind of step it
 * answers.
 */
package com.melsatro.csma.ble_android.data

/**
 * The kinds of step that BluetoothGattGenericImpl runs from its task queue, one at a time.
 */
enum class BLETaskType {
    CONNECT,
    DISCOVER_SERVICES,
    SETUP_CURRENT_CHARACTERISTIC_NOTIFICATIONS,
    CHARACTERISTIC_READ,
    CHARACTERISTIC_WRITE,
    DESCRIPTOR_READ,
    DESCRIPTOR_WRITE,
    PRIORITY_HIGH,
    DISCONNECT,
    INVOKE_CALLBACK,
    NOP,
}
