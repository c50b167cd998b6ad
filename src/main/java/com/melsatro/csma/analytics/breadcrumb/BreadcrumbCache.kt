package com.melsatro.csma.analytics.breadcrumb

interface BreadcrumbCache {
  /**
   * A string of newline separated crumbs
   */
  val breadcrumbTrail: String

  /**
   * Appends one crumb to the end of the trail.
   */
  fun addCrumb(crumbMessage: String)
}
