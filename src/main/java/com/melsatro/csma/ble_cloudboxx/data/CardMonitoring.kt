package com.melsatro.csma.ble_cloudboxx.data

/**
 * The card monitoring payload: the first card, which the app checks, then the other nineteen.
 */
data class CardMonitoring(
    val cardOutIn: CardOutIn,
    val listOfCards: List<CardOutIn>,
)
