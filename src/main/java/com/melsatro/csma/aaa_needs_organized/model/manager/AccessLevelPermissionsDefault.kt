package com.melsatro.csma.aaa_needs_organized.model.manager

import com.melsatro.csma.services.data.msi.models.AccessLevelPermissions

/**
 * The permissions of a member whose access level names none: every action is allowed.
 */
val accessLevelPermissionsDefaultValue = AccessLevelPermissions(
    newRes = true,
    cancelFutureRes = true,
    modifyFutureRes = true,
    extendRes = true,
    earlyEndRes = true,
    billing = true,
    profileUpdate = true,
    passPinUpdate = true
)
