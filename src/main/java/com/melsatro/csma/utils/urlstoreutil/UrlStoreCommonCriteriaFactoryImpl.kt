/*
 * Supplies no default criteria, so URL lookups use only caller-given criteria.
 */
package com.melsatro.csma.utils.urlstoreutil

class UrlStoreCommonCriteriaFactoryImpl : UrlStoreCommonCriteriaFactory {

    override fun getCommonCriteria(): Map<String, String> =
        mapOf()
}
