/*
 * Formats amounts as currency strings and parses numeric text without letting exceptions escape.
 * formatCurrency picks a locale from the options and formats through NumberFormat with the
 * option's currency, or through a fixed pattern for the krone code. It then adjusts the pound sign
 * for two languages and lets ZeroFractionStripper drop an all-zero trailing fraction. Any
 * exception is reported to Crashlytics and turns into "0".
 */
package app.config

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object CurrencyFormatter {
    fun toDouble(value: Long) = value.toDouble()

    /**
     * Malformed or blank text gives 0.0 instead of throwing, and the stack trace is only printed.
     */
    fun parseDoubleOrZero(value: String): Double {
        return try {
            value.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }

    fun formatCurrency(options: CurrencyFormatOptions): String {
        return try {
            val currency = options.currency ?: "EUR"
            val amount = when (currency) {
                // The krone code bypasses NumberFormat: "#.#" keeps at most one fraction digit and
                // no grouping, and uses the default locale's separator, so 1234.56 becomes "1234.6
                // kr." or "1234,6 kr.". A null number makes format throw, which ends in the "0"
                // fallback.
                CurrencyCode.DENMARK_KRONE.code -> DecimalFormat("#.#").format(options.number) + " kr."
                else -> {
                    // Language and country are only used as a pair; if either is null, the device
                    // locale decides separators and symbol placement.
                    val locale = if (options.language != null && options.country != null) {
                        Locale(options.language, options.country)
                    } else {
                        Locale.getDefault()
                    }
                    // The end anchor means it only matches the last separator-and-digits run plus
                    // any trailing non-digit text, so in "1.234,00 €" it matches "234,00 €" and
                    // leaves the grouping dot alone.
                    val pattern = "(\\d+)([.,])(\\d+)(\\D*)$".toRegex()
                    var formattedAmount = NumberFormat.getCurrencyInstance(locale).apply {
                        maximumFractionDigits = 2
                        // An unknown currency code makes Currency.getInstance throw, which lands
                        // in the "0" fallback.
                        setCurrency(Currency.getInstance(currency))
                    }.format(options.number)

                    // Wee bit of fixing for UK pound sign when formatting
                    if (currency == CurrencyCode.UK_POUND.code && options.language == "fr") formattedAmount =
                        formattedAmount.replace("GB", "")
                    else if (currency == CurrencyCode.UK_POUND.code && options.language == "es") formattedAmount =
                        formattedAmount.replace("GBP", "£")

                    pattern.replace(formattedAmount, ZeroFractionStripper.instance)
                }
            }
            amount
        } catch (ex: Exception) {
            // The log carries number, currency and country but not language, and callers get "0"
            // rather than a formatted amount.
            Firebase.crashlytics.recordException(Throwable("Error while parsing currency ${options.number},${options.currency},${options.country}", ex))
            "0"
        }
    }

    // Turn "$100,00" into "$100", but leaves "$100,05" untouched
    private class ZeroFractionStripper private constructor() : (MatchResult) -> CharSequence {

        /**
         * The trailing non-digit group is appended again in both branches, so a symbol written
         * after the number survives, as in "12,00 €" becoming "12 €".
         */
        override fun invoke(match: MatchResult): CharSequence {
            val wholePart = match.groupValues[1]
            val decimalChar = match.groupValues[2]
            val fraction = match.groupValues[3]
            val currencySymbolAndAfter = match.groupValues[4]

            return if (fraction.none { it != '0' }) {
                "$wholePart$currencySymbolAndAfter"
            } else {
                "$wholePart$decimalChar$fraction$currencySymbolAndAfter"
            }
        }

        companion object {
            /**
             * The stripper holds no state, so this one shared object serves every replacement.
             */
            val instance = ZeroFractionStripper()
        }
    }
}
