package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

/**
 * A missing messages array yields an empty list.
 */
@Keep
data class MessageModelListResponse(
    val messages: List<MessageModel> = emptyList()
)
