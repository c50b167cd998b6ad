/*
 * Holds the terms-of-use text as one nullable string.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class TermsOfUse(val termsOfUse:String? = null)
