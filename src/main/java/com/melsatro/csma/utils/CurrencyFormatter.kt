/*
 * Declares formatting of currency amounts, with or without a symbol, and of rates as display
 * strings; null inputs still return a String.
 */
package com.melsatro.csma.utils

import com.melsatro.csma.services.data.msi.models.UnformattedCurrency
import com.melsatro.csma.services.data.msi.models.UnformattedRate

interface CurrencyFormatter {
    fun formatCurrency(unformattedCurrency: UnformattedCurrency?): String
    fun formatCurrencyWithSymbol(unformattedCurrency: UnformattedCurrency?): String
    fun formatRate(unformattedRate: UnformattedRate?): String
}
