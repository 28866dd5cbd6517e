package app.config

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Formats the date-time strings the API sends (e.g. "2024-05-01T10:00:00" or with an offset).
 */
object DateFormatter {

    /**
     * The day of dateTime written with pattern, e.g. "EEEE dd MMM" gives "Wednesday 01 May".
     */
    fun formatDate(dateTime: String, pattern: String): String =
        LocalDate.parse(dateTime.take(10)).format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))

    /**
     * The time of day of dateTime, read with pattern; any offset after it is ignored, so the
     * wall-clock time is kept, e.g. "2024-05-01T10:00:00+02:00" gives "10:00".
     */
    fun formatDateTime(dateTime: String, pattern: String): String {
        val date = SimpleDateFormat(pattern, Locale.getDefault()).parse(dateTime) ?: return ""
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
    }
}
