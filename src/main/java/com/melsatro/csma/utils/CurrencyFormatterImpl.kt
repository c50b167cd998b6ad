/*
 * Formats currency amounts and hourly or daily rates in the language manager's default locale.
 * formatCurrencyWithSymbol shows a dashes placeholder for a zero value and otherwise defers to
 * formatCurrency, which checks the fields and calls formatAmount. formatRate also uses
 * formatAmount, then places the price label before or after the amount by finding where the locale
 * puts the number in a formatted 1234-meter measurement. If that check fails, joinRateParts uses
 * fixed locale lists instead. Every failure is reported to carShareApm and yields the uppercased
 * plain error text.
 */
package com.melsatro.csma.utils

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.services.data.msi.models.RateType
import com.melsatro.csma.services.data.msi.models.UnformattedCurrency
import com.melsatro.csma.services.data.msi.models.UnformattedRate
import unnamed.AppLogger
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formats amounts and rates with languageManager.getDefaultLocale(). Null or unformattable input is
 * logged and returned as the uppercased plain error text, never thrown.
 */
class CurrencyFormatterImpl(
    private val application: CarShareApplication,
    private val languageManager: LanguageManager,
    private val carShareApm: CarShareApm
) : CurrencyFormatter {
    /**
     * Used only by joinRateParts when the measurement check fails; matched on language code alone,
     * so any country variant of these languages also puts the label first.
     */
    private val labelFirstLocales =
        listOf<Locale>(
            Locale("si"),
            Locale("sw"),
            Locale("to")
        )
    /**
     * Used in the same fallback: for these languages, amount and label are joined with no
     * separator.
     */
    private val noSpaceLocales =
        listOf<Locale>(
            Locale("ko"),
            Locale("zh")
        )

    /**
     * A null currency or value gives a null here, fails the zero test and reaches formatCurrency,
     * which logs it; any zero scale such as 0.00 becomes 0f and shows dashes.
     */
    override fun formatCurrencyWithSymbol(unformattedCurrency: UnformattedCurrency?): String {
        val value = unformattedCurrency?.value?.toFloat()
        return if (value == 0f) {
            threeDashes()
        } else {
            formatCurrency(unformattedCurrency)
        }
    }

    override fun formatCurrency(unformattedCurrency: UnformattedCurrency?): String {
        // Unlike formatRate, a null argument here is reported only to carShareApm, not to
        // AppLogger.
        if (unformattedCurrency == null) {
            carShareApm.logError(
                name = "Null unformattedCurrency",
                description = "unformattedCurrency is null",
                methodName = "formatCurrency"
            )
            return application.getString(R.string.t_plain_error).uppercase(languageManager.getDefaultLocale())
        }

        val value = unformattedCurrency.value
        val currencyCode = unformattedCurrency.currencyCode

        return if (value != null && currencyCode != null) {
            formatAmount(currencyCode, value)
        } else {
            // Records only which field was missing, never its value, for example "value=Null,
            // currencyCode=Non-Null".
            val errorDetails = listOf(
                "value=${describeNullness(value)}",
                "currencyCode=${describeNullness(currencyCode)}"
            ).joinToString(", ")
            carShareApm.logError(
                name = "Null Parameters",
                description = errorDetails,
                methodName = "formatCurrency"
            )
            AppLogger.e(NullPointerException("Null Parameters in formatCurrency: $errorDetails"))
            return application.getString(R.string.t_plain_error).uppercase(languageManager.getDefaultLocale())
        }
    }

    override fun formatRate(unformattedRate: UnformattedRate?): String {
        if (unformattedRate == null) {
            carShareApm.logError(
                name = "Null unformattedRate",
                description = "unformattedRate is null",
                methodName = "formatRateLong"
            )
            AppLogger.e(NullPointerException("Null Parameters in formatRateLong: unformattedRate is null"))
            return application.getString(R.string.t_plain_error)
                .uppercase(languageManager.getDefaultLocale())
        }

        val value = unformattedRate.value
        val currencyCode = unformattedRate.currencyCode
        val type = unformattedRate.type

        return if (value != null && currencyCode != null && type != null) {
            val priceLabel = when (type) {
                RateType.HOURLY -> application.getString(R.string.t_plain_hourly)
                RateType.DAILY -> application.getString(R.string.t_plain_daily)
            }
            val integralWithSymbol = formatAmount(currencyCode, value)
            // Formats 1234 meters in wide form to learn whether this locale writes a number before
            // or after its unit, and uses that as the order of amount and price label.
            val distanceSymbol =
                MeasureFormat.getInstance(languageManager.getDefaultLocale(), MeasureFormat.FormatWidth.WIDE)
                    .format(Measure(1234, MeasureUnit.METER))
            // The same 1234 with the locale's grouping, for example "1,234" in English, so that it
            // can be found inside the measurement text such as "1,234 meters".
            val integralText = NumberFormat.getNumberInstance(languageManager.getDefaultLocale()).format(1234)
            val idx = distanceSymbol.indexOf(integralText)
            // If the number text cannot be found in the measurement, ordering falls back to the
            // fixed locale lists.
            if (idx < 0) {
                return joinRateParts(
                    locale = languageManager.getDefaultLocale(),
                    amount = integralWithSymbol,
                    label = priceLabel
                )
            }

            // Only a plain ASCII space counts as a gap; any other character between number and
            // unit joins the parts directly.
            return if (idx == 0) {
                // Number first: for "1,234 meters", index 5 holds ' ', so the result is amount,
                // space, label.
                val spaceAfter = distanceSymbol.getOrNull(integralText.length) == ' '
                "$integralWithSymbol${if (spaceAfter) " " else ""}$priceLabel"
            } else {
                // Label first: the number is taken to end the string, so the character just before
                // it is checked; in a 7-character "X 1,234", index 7 - 5 - 1 = 1 is the space.
                val spaceBefore = distanceSymbol.getOrNull(distanceSymbol.length - integralText.length - 1) == ' '
                "$priceLabel${if (spaceBefore) " " else ""}$integralWithSymbol"
            }
        } else {
            val errorDetails = listOf(
                "value=${describeNullness(value)}",
                "currencyCode=${describeNullness(currencyCode)}",
                "type=${describeNullness(type)}"
            ).joinToString(", ")
            carShareApm.logError(
                name = "Null Parameters",
                description = errorDetails,
                methodName = "formatRateLong"
            )
            AppLogger.e(NullPointerException("Null Parameters in formatRateLong: $errorDetails"))
            return application.getString(R.string.t_plain_error)
                .uppercase(languageManager.getDefaultLocale())
        }
    }

    /**
     * The locale sets separators and symbol placement, while the currency code picks the symbol.
     * Any failure, including an unknown code rejected by Currency.getInstance, is caught, with the
     * code logged as a breadcrumb before the exception is recorded.
     */
    private fun formatAmount(currencyCode: String, amount: BigDecimal): String {
        return try {
            val currency = Currency.getInstance(currencyCode)
            val formatter = NumberFormat.getCurrencyInstance(languageManager.getDefaultLocale())
            formatter.currency = currency
            formatter.format(amount)
        } catch (ex: Exception) {
            carShareApm.logBreadcrumb("CurrencyCode=$currencyCode")
            carShareApm.recordException(ex)
            AppLogger.e(ex)
            application.getString(R.string.t_plain_error)
                .uppercase(languageManager.getDefaultLocale())
        }
    }

    /**
     * The placeholder is returned as stored, not uppercased like the error text.
     */
    private fun threeDashes(): String = application.getString(R.string.t_plain_three_dashes)

    private fun describeNullness(value: Any?): String = if (value != null) {
        "Non-Null"
    } else {
        "Null"
    }

    /**
     * Fallback ordering used when the measurement check cannot locate the number.
     */
    private fun joinRateParts(
        locale: Locale,
        amount: String,
        label: String,
    ): String {
        val parts = if (labelFirstLocales.any { it.language == locale.language }) {
            listOf(label, amount)
        } else {
            listOf(amount, label)
        }

        val separator = if (noSpaceLocales.any { it.language == locale.language }) "" else " "
        return parts.joinToString(separator)
    }
}
