/*
 * Resolves a URL by name in three steps. It merges the caller's criteria with the factory's common
 * criteria, picks the first stored entry under that name whose criteria all accept the merged map,
 * and fills placeholders in that entry's url from the same map. The result is null when the name
 * is unknown or no entry matches.
 */
package com.melsatro.csma.utils.urlstoreutil

import com.melsatro.csma.services.data.url_store.UrlData
import com.melsatro.csma.services.data.url_store.UrlFileData
import com.melsatro.csma.utils.replacePlaceholders

internal class UrlStoreUtilImpl(urlFileData: UrlFileData, private val commonCriteriaFactory: UrlStoreCommonCriteriaFactory) : UrlStoreUtil {
    val urlNameToData = urlFileData.urlNameToData

    override fun resolveUrl(urlName: String, criteria: Map<String, String>): String? =
        findMatchingData(urlName, criteria)?.url?.let { url -> url.replacePlaceholders(withCommonCriteria(criteria)) }

    /**
     * Caller values win over common ones because putIfAbsent never overwrites. For example, caller
     * {region=a} with common {region=b, lang=en} gives {region=a, lang=en}.
     */
    private fun withCommonCriteria(criteria: Map<String, String>): Map<String, String> {
        val criteriaNew = criteria.toMutableMap()
        commonCriteriaFactory.getCommonCriteria().forEach { (key, value) ->
            criteriaNew.putIfAbsent(key, value)
        }
        return criteriaNew
    }

    /**
     * The first match in list order wins. A criterion with a null or empty value list accepts
     * anything, including a missing key. Otherwise the actual value must appear in the list, and a
     * missing key gives null. An entry with an empty criteriaMap always matches, because all() is
     * true on an empty map.
     */
    private fun findMatchingData(urlName: String, criteria: Map<String, String>): UrlData? {
        val criteriaNew = withCommonCriteria(criteria)
        val candidates = urlNameToData[urlName].orEmpty()
        candidates.forEach { data ->
            // Null entries are skipped
            if (data == null) {
                // Acts as continue: only this lambda returns, and the loop goes on with the next
                // candidate.
                return@forEach
            }
            val criteriaMap = data.criteriaMap
            val isMatch = criteriaMap.all { (key, values) ->
                val valueActual = criteriaNew[key]
                val expectedValues = values.orEmpty()
                val criteriaEmptyOrContainsValue = expectedValues.isEmpty() || expectedValues.contains(valueActual)
                criteriaEmptyOrContainsValue
            }
            if (isMatch) {
                return data
            }
        }
        return null
    }
}
