/*
 * True only when the default locale's language is "es".
 */
package app.config

import java.util.Locale

fun isSpanishLocale(): Boolean {
    return Locale.getDefault().language == "es"
}
