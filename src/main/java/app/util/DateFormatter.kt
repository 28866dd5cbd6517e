package app.util

import java.text.SimpleDateFormat
import java.util.Locale

/** Times of the day as appointments show them ("14:30"). */
object DateFormatter {
    /** The time of date, given in inputPattern; an unreadable date gives an empty text. */
    fun format(date: String?, inputPattern: String): String = try {
        SimpleDateFormat(inputPattern, Locale.ENGLISH).parse(date.orEmpty())
            ?.let { SimpleDateFormat("HH:mm", Locale.ENGLISH).format(it) }
            .orEmpty()
    } catch (e: Exception) {
        ""
    }
}
