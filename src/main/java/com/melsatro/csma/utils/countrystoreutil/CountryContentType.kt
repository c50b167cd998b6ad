/*
 * Two country-dependent texts, each resolved to a key per country.
 */
package com.melsatro.csma.utils.countrystoreutil

/**
 * A text that differs by country; CountryContent.json maps each country to the text's key.
 */
enum class CountryContentType {
    AppName,
    MemberServices
}
