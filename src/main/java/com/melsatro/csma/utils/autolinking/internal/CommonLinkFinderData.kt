/*
 * Holds fixed link-finder data: numbers that addPhoneLinks compares, by exact string equality,
 * with each match's stripped value. A match whose value equals an entry here is not turned into a
 * link.
 */
package com.melsatro.csma.utils.autolinking.internal

object CommonLinkFinderData {

    // Emergency and service numbers, never turned into phone links
    val emergencyNumbers = listOf(
        "911",
        "311",
        "112",
        "#77",
        "999",
        "101",
        "105",
        "111",
        "119",
        "0800111999",
        "17",
        "15",
        "18",
        "114",
        "116000",
        "196",
        "110",
        "19222",
        "116117",
        "116116",
        "115",
        "08001909999",
        "08006888000",
        "091",
        "062",
        "092",
        "080",
        "085",
        "061",
        "1006",
        "902202202",
        "901222222"


    )
}
