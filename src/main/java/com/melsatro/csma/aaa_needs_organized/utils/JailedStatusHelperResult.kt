package com.melsatro.csma.aaa_needs_organized.utils

import com.melsatro.csma.aaa_needs_organized.model.JailedStatus
import com.melsatro.csma.services.data.msi.models.RestrictionModel

/**
 * isJailed only checks jailedStatus for null, and fromNetworkError always sets an object, even an
 * empty one.
 */
data class JailedStatusHelperResult(val jailedStatus: JailedStatus? = null, val restrictions: List<RestrictionModel> = emptyList())
