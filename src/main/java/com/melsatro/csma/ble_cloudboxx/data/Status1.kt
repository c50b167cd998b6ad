/*
 * Snapshot of vehicle state delivered by readStatus1 and Status1 listeners: mostly two-state
 * enums, plus board voltage and cruising range as raw shorts.
 */
package com.melsatro.csma.ble_cloudboxx.data

data class Status1(
    val ignition: StatusOffOn,
    val centralLockLastCommand: StatusLockedUnlocked,
    val immobilizer: StatusLockedUnlocked,
    val doors: StatusClosedOpen,
    val windows: StatusClosedOpen,
    val lights: StatusOffOn,
    val handbrake: StatusLockedUnlocked,
    val centralLockCAN: StatusLockedUnlocked,
    val boardVoltage: Short,
    val charge: StatusOffOn,
    val quickCharge: StatusOffOn,
    val chargeAdapter: StatusOutIn,
    val cruisingRange: Short,
    val alarmInput1: StatusOffOn,
    val alarmInput2: StatusOffOn,
    val relayState: StatusOffOn
)
