/*
 * Keeps crumbs in insertion order and drops the oldest whenever adding one pushes the count past
 * maxSize (100).
 */
package com.melsatro.csma.analytics.breadcrumb

class BreadcrumbCacheImpl : BreadcrumbCache {

  val maxSize = 100
  private val crumbs = mutableListOf<String>()

  override val breadcrumbTrail: String
    get() = crumbs.joinToString(separator = "\n")

  override fun addCrumb(crumbMessage: String) {
    crumbs.add(crumbMessage)
    if (crumbs.size > maxSize) {
      crumbs.removeAt(0)
    }
  }
}
