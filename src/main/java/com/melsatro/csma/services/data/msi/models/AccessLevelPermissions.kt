/*
 * Carries eight permission flags for reservations, billing and profile or PIN changes. Any flag
 * left out at construction takes its value from the shared accessLevelPermissionsDefaultValue
 * object, so all defaults are kept in one place.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

import com.melsatro.csma.aaa_needs_organized.model.manager.accessLevelPermissionsDefaultValue

@Keep
data class AccessLevelPermissions(
    val newRes: Boolean =
        accessLevelPermissionsDefaultValue.newRes,
    val cancelFutureRes: Boolean =
        accessLevelPermissionsDefaultValue.cancelFutureRes,
    val modifyFutureRes: Boolean =
        accessLevelPermissionsDefaultValue.modifyFutureRes,
    val extendRes: Boolean =
        accessLevelPermissionsDefaultValue.extendRes,
    val earlyEndRes: Boolean =
        accessLevelPermissionsDefaultValue.earlyEndRes,
    val billing: Boolean =
        accessLevelPermissionsDefaultValue.billing,
    val profileUpdate: Boolean =
        accessLevelPermissionsDefaultValue.profileUpdate,
    val passPinUpdate: Boolean =
        accessLevelPermissionsDefaultValue.passPinUpdate
)
