/*
 * True for a SINGLE active account, otherwise only when the active type equals the profile's
 * default; with no profile, a null active type counts as default.
 */
package com.melsatro.csma.aaa_needs_organized.persistence

import com.melsatro.csma.aaa_needs_organized.model.data.AccountType

val AccountDataStore.isActiveAccountDefault: Boolean get () {
    val activeAccountType = activeAccountType
    return if (activeAccountType == AccountType.SINGLE) true
    else activeAccountType == userProfile?.defaultAccountType
}
