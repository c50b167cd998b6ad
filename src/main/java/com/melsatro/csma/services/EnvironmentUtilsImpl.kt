package com.melsatro.csma.services

import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil

class EnvironmentUtilsImpl(private val applicationDataStore: ApplicationDataStore, urlStoreUtil: UrlStoreUtil) : EnvironmentUtils {
    /**
     * Fixed regardless of the data store or URL store passed in; it ends in a slash so relative
     * paths can be appended.
     */
    private val baseUrl: String = "https://backend.example/api/"
    override fun getBaseUrl(): String {
        return baseUrl
    }
}
