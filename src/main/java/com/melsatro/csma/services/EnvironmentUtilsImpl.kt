package com.melsatro.csma.services

import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil

class EnvironmentUtilsImpl(private val applicationDataStore: ApplicationDataStore, urlStoreUtil: UrlStoreUtil) : EnvironmentUtils {
    /**
     * Read from the URL store (asset AppUrls.json, entry "baseUrl"); the fixed address is used only
     * when the asset has no such entry. It ends in a slash so relative paths can be appended.
     */
    private val baseUrl: String = urlStoreUtil.resolveUrl(BASE_URL_NAME, emptyMap()) ?: "https://backend.example/api/"
    override fun getBaseUrl(): String {
        return baseUrl
    }

    companion object {
        const val BASE_URL_NAME = "baseUrl"
    }
}
