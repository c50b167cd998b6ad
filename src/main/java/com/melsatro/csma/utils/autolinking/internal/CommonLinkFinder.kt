/*
 * Finds web, email and phone links in text, each with its range.
 */
package com.melsatro.csma.utils.autolinking.internal

interface CommonLinkFinder {
    fun findLinks(inputText: String): List<CommonLinkResult>
}
