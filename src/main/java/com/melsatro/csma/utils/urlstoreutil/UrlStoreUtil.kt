/*
 * Resolves a named URL template against criteria, returning null when nothing matches.
 */
package com.melsatro.csma.utils.urlstoreutil

interface UrlStoreUtil {

    fun resolveUrl(urlName: String, criteria: Map<String, String>): String?
}
