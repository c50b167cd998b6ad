/*
 * Wraps an optional ContractTerms object, which is null when not supplied.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class ContractTermsWrapper(val contractTerms: ContractTerms? = null)
