/*
 * Four fixed status values; @Keep keeps their names through code shrinking.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
enum class VirtualSwipeStatus {
    sentav, sentack, error, svcerror
}
