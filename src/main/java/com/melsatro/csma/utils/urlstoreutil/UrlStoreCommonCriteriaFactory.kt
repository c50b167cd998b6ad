/*
 * Supplies default criteria that UrlStoreUtilImpl merges beneath each caller's criteria.
 */
package com.melsatro.csma.utils.urlstoreutil

interface UrlStoreCommonCriteriaFactory {

    fun getCommonCriteria(): Map<String, String>
}
