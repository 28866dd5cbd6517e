/*
 * Top-level helpers convert between date strings, java.util Date and Calendar, java.time values
 * and epoch milliseconds. The SimpleDateFormat and Calendar helpers follow the device's default
 * locale and time zone unless a locale or UTC is set explicitly. ISO date-time strings go through
 * two private parsers, which try a local date-time first and then one with an offset. Several
 * helpers absorb failures and return "" or null, while parseDate and isWithinMonths let parse
 * exceptions reach the caller.
 */
package app.config

import android.content.Context
import android.text.format.DateUtils
import app.log.Logger
import com.norbeto.utils.Clock
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Calendar.add carries across month and year ends, and negative days move backwards, all in the
 * default time zone.
 */
fun Date.addDays(days: Int): Date = this.let { date ->
    val c = Calendar.getInstance()
    c.time = date
    c.add(Calendar.DAY_OF_YEAR, days)
    c.time
}

/**
 * The zone is fixed to UTC, so 0 with pattern HH:mm gives 00:00 on every device.
 */
fun formatEpochMillis(pattern: String, value: Long): String {
    val time = Date(value)
    return SimpleDateFormat(pattern, Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(time)
}

/**
 * Both ends are included and each entry keeps the parsed time of day, so a start two days before
 * the end gives three entries and a start after the end gives an empty list. A string that fails
 * to parse is only logged, and that bound stays at the current moment.
 */
fun datesBetween(startDateString: String, endDateString: String): List<Date> {
    val dates = mutableListOf<Date>()
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    var start: Date? = null
    var end: Date? = null

    try {
        start = format.parse(startDateString)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    try {
        end = format.parse(endDateString)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }

    val startDate = Calendar.getInstance()
    val endDate = Calendar.getInstance()
    start?.let { startDate.time = it }
    end?.let { endDate.time = it }

    while (startDate.time <= endDate.time) {
        dates.add(startDate.time)
        startDate.add(Calendar.DAY_OF_MONTH, 1)
    }
    return dates
}

/**
 * Pattern D is the day within the year counted from 1, so the first day of the year gives 1.
 */
fun Date.dayOfYear(): Int {
    val firstDayOfYear = SimpleDateFormat("D", Locale.getDefault()).format(this)
    return firstDayOfYear.toInt()
}

fun Date.yearOf(): Int {
    val c = Calendar.getInstance()
    c.time = this
    return c.get(Calendar.YEAR)
}

/**
 * Overwrites this calendar's time as a side effect, and the hour runs from 0 to 23 in the
 * calendar's own time zone.
 */
fun Calendar.timeOfDayOf(timestamp: Long): Clock {
    timeInMillis = timestamp
    val hour = get(Calendar.HOUR_OF_DAY)
    val minute = get(Calendar.MINUTE)
    return Clock(hour, minute)
}

/**
 * Null, empty or unparseable input gives null. Otherwise the result says whether at least months
 * whole months lie between the value and the current local time, and an offset in the string is
 * dropped rather than converted.
 */
fun isOlderThanMonths(dateTime: String?, months: Int): Boolean? {
    if (dateTime.isNullOrEmpty()) return null
    val parsed = parseLocalDateTime(dateTime) ?: return null
    val now = LocalDateTime.now()
    val monthsBetween = ChronoUnit.MONTHS.between(parsed, now)
    return monthsBetween >= months
}

/**
 * True when end is less than two whole months before or after start. ChronoUnit counts whole
 * months toward zero, so three months apart gives 3 or -3 and false, while one month and a few
 * days gives 1 or -1 and true.
 */
fun isWithinMonths(start: String, end: String?): Boolean {
    val startDate = LocalDate.parse(start, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    val endDate = LocalDate.parse(end, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    val period = ChronoUnit.MONTHS.between(startDate, endDate)
    return -1 <= period && period < 2
}

fun LocalDate.formatIso(): String = try {
    this.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
} catch (ex: Exception) {
    ex.printStackTrace()
    ""
}

fun Date.formatDate(formatting: String, locale: Locale = Locale.ENGLISH): String =try {
    SimpleDateFormat(formatting, locale).format(this)
} catch (ex :Exception) {
    ex.printStackTrace()
    ""
}

/**
 * Uses the same two-step fallback as parseEpochMillis but returns the wall-clock time without
 * applying any offset.
 */
private fun parseLocalDateTime(s: String): LocalDateTime? {
    return try {
        LocalDateTime.parse(s)
    } catch (e: DateTimeParseException) {
        try {
            OffsetDateTime.parse(s).toLocalDateTime()
        } catch (e: DateTimeParseException) {
            Logger.logError("Could not parse dateTime string.")
            null
        }
    }
}

/**
 * date comes last, so calls name it. Month names are always English, e.g. "05-03-2021" gives "5 March
 * 2021".
 */
fun reformatDate(expectedFormat: String = "dd-MM-yyyy", format: String ="d MMMM yyyy", date: String? ): String {
    // Any parse or format failure, including a null date, ends in the catch and yields "".
    return try {
            SimpleDateFormat(expectedFormat, Locale.ENGLISH)
                .parse(date)
                ?.let {
                    SimpleDateFormat(format, Locale.ENGLISH).format(it)
                }.toString()
    } catch (ex : Exception){
        ex.printStackTrace()
        ""
    }
}

/**
 * The date is shown in the device's zone and locale through DateUtils, with the year always
 * included.
 */
fun Context.formatDisplayDate(date: String?): String {
    return if (date.isNullOrEmpty()) ""  else {
        parseEpochMillis(date)?.let { DateUtils.formatDateTime(this, it, DateUtils.FORMAT_SHOW_YEAR) } ?: ""
    }
}

fun Date.dayOfMonth(): String {
    return SimpleDateFormat("d", Locale.getDefault()).format(this)
}

fun Date.dayOfWeekShort(): String {
    return SimpleDateFormat("EE", Locale.getDefault()).format(this)
}

fun Date.formatWithPattern(pattern: String): String {
    return SimpleDateFormat(pattern, Locale.getDefault()).format(this)
}

/**
 * A string without an offset is read as UTC, while an offset string uses its own offset, so both
 * give the millis of an actual instant.
 */
private fun parseEpochMillis(s: String):Long? {
    return try {
        LocalDateTime.parse(s).toInstant(ZoneOffset.UTC).toEpochMilli()
    } catch (e: DateTimeParseException) {
        try {
            OffsetDateTime.parse(s).toInstant().toEpochMilli()
        } catch (e: DateTimeParseException) {
            Logger.logError("Could not parse dateTime string.")
            null
        }
    }
}

/**
 * Throws ParseException when the text does not fit format, and the default locale decides month
 * and day names.
 */
fun String.parseDate(format: String): Date =
    SimpleDateFormat(format, Locale.getDefault()).parse(this)!!

/**
 * Mutates this calendar and returns its new millis; the seconds and milliseconds from timestamp
 * are kept.
 */
fun Calendar.setTimeOfDay(timestamp: Long, clock: Clock): Long {
    timeInMillis = timestamp
    set(Calendar.HOUR_OF_DAY, clock.hour)
    set(Calendar.MINUTE, clock.minute)
    return timeInMillis
}
