/*
 * Lists the card brands. Gson maps each brand to and from the short code in its SerializedName.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class CreditCardType {
    @SerializedName(value = "MC") Mastercard,
    @SerializedName(value = "DISC") Discover,
    @SerializedName(value = "VISA") Visa,
    @SerializedName(value = "AMEX") AmericanExpress
}
