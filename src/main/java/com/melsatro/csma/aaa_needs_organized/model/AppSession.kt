/*
 * Declares session state holding a replaceable jailed-status result and a way to reset it.
 */
package com.melsatro.csma.aaa_needs_organized.model

import com.melsatro.csma.aaa_needs_organized.utils.JailedStatusHelperResult

interface AppSession {

    var jailedStatusHelper: JailedStatusHelperResult

    fun clearJailedStatus()
}
