/*
 * Maps each card type to its logo drawable, and null to null. With no else branch, a new card type
 * will not compile until it gets a branch here.
 */
package com.melsatro.csma.reservation

import androidx.annotation.DrawableRes

import com.melsatro.csma.R
import com.melsatro.csma.services.data.msi.models.CreditCardType

@DrawableRes
fun getCreditCardIconRes(creditCardType: CreditCardType?): Int? =
    when (creditCardType) {
        CreditCardType.Visa -> R.drawable.ic_visa_logo
        CreditCardType.Mastercard -> R.drawable.ic_mastercard_logo
        CreditCardType.AmericanExpress -> R.drawable.ic_amex_logo
        CreditCardType.Discover -> R.drawable.ic_discover_logo
        // No default icon
        null -> null
    }
