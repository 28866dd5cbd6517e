package util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.reformatDate

// Formatting and error helpers as the cancel-subscription screens call them.

fun formatCurrency(options: CurrencyFormatOptions): String = CurrencyFormatter.formatCurrency(options)

/** The date read with inputPattern (by default a plain ISO date), shown as e.g. "5 March 2021". */
fun formatDate(inputPattern: String = "yyyy-MM-dd", date: String?): String =
    reformatDate(expectedFormat = inputPattern, date = date)

/** Shows the error message briefly. */
fun showError(@StringRes message: Int, context: Context) =
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
