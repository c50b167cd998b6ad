/*
 * Groups error strings, common dialog messages and string-keyed overdue-return messages, each
 * defaulting to empty rather than null.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class OverdueReturnMessagesWrapper(
    val errors: List<String> = emptyList(),
    val commonDialogMessages : List<CommonDialog> = emptyList(),
    val overdueReturnMessages: Map<String, String> = emptyMap()
)
