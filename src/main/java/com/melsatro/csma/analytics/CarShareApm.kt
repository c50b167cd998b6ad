/*
 * Wraps an APM client for crash and log reporting, adding a local breadcrumb cache. Breadcrumbs
 * are sent to the client log and also stored in the cache, which provides breadcrumbTrail. Named
 * errors are wrapped in a plain Exception and recorded like any other throwable. User info sends
 * the member id and country as identifying keys, and reset clears the client and then turns
 * collection back on.
 */
package com.melsatro.csma.analytics

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.analytics.breadcrumb.BreadcrumbCache
import unnamed.ApmClient
import unnamed.ApmClients
import unnamed.ApmProvider

class CarShareApm(private val breadcrumbCache: BreadcrumbCache) {
    val breadcrumbTrail: String
        get() = breadcrumbCache.breadcrumbTrail

    private val apmClient: ApmClient = ApmClients.from(ApmProvider)

    fun logBreadcrumb(breadCrumb: String) {
        // The prefix is added before both sinks, so the cached trail matches what the client
        // logged.
        val fullCrumb = "BreadCrumb: $breadCrumb"
        apmClient.log(fullCrumb)
        breadcrumbCache.addCrumb(fullCrumb)
    }

    fun logError(name: String, description: String, methodName: String) {
        // Packs the three fields into one exception message so they arrive together as a single
        // recorded exception.
        val gbl = "MethodName: $methodName, Name: $name, Description: $description"
        recordException(Exception(gbl))
    }

    fun recordException(exception: Throwable) {
        apmClient.recordException(exception)
    }

    fun setCollectionEnabled(enabled: Boolean) {
        // The client takes a disabled flag, so the meaning is inverted here.
        apmClient.setCollectionDisabled(!enabled)
    }

    fun setUserInfo(programManager: ProgramManager, accountManager: AccountManager) {
        // Empty ids count as missing, so the client receives an empty user id and "Unknown" as the
        // country.
        val countryId = programManager.program?.region?.country?.id?.takeIf { it.isNotEmpty() }
        val memberId = accountManager.defaultMemberId?.takeIf { it.isNotEmpty() }

        apmClient.setUserId(memberId ?: "")
        apmClient.setCustomKey("Country", countryId ?: "Unknown")
    }

    /**
     * Collection is always on after reset, even if it had been disabled before.
     */
    fun reset() {
        apmClient.clear()
        setCollectionEnabled(true)
    }
}
