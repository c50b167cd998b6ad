/*
 * Three link kinds: web addresses, e-mail addresses and phone numbers.
 */
package com.melsatro.csma.utils.autolinking.internal

enum class CommonLinkType {
    WEB_ADDRESS,
    EMAIL,
    PHONE_NUMBER
}
