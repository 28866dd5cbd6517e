/*
 * Formats and parses dates for display and for date arithmetic, mixing java.util Date and Calendar
 * with java.time types. Timestamp strings go through one of two private parsers, each trying the
 * text first without an offset and then with one. The result goes either to the platform DateUtils
 * formatter or to a count of whole months. Many helpers catch failures and return an empty string
 * or null, but toDate and isWithinOneMonth let parse exceptions reach the caller.
 */
package com.norbeto.utils

import android.content.Context
import android.text.format.DateUtils
import com.norbeto.R
import java.text.DateFormat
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
import timber.log.Timber

const val simpleDateFormatDayMonthFullNamePattern = "EEEE, d MMMM"

/**
 * Gives a localized today or tomorrow label with a capital first letter, otherwise the day and
 * full month name with every dot removed.
 */
fun Date.parseReadableDate(context: Context): String {
    val itIsToday = DateUtils.isToday(this.time)
    // Both DAY_OF_YEAR and the year are compared. On 31 December the add rolls over to day 1 of
    // the next year.
    val itIsTomorrow = with(Calendar.getInstance()) {
        set(Calendar.HOUR_OF_DAY, 0)
        val calendarForDate = Calendar.getInstance()
        calendarForDate.time = this@parseReadableDate

        add(Calendar.DAY_OF_YEAR, 1)
        get(Calendar.DAY_OF_YEAR) == calendarForDate.get(Calendar.DAY_OF_YEAR) &&
            get(Calendar.YEAR) == calendarForDate.get(Calendar.YEAR)
    }

    return when {
        itIsToday -> {
            context.getString(R.string.today).capitalize()
        }
        itIsTomorrow -> {
            context.getString(R.string.tomorrow).capitalize()
        }
        else -> {
            // The return inside the try leaves the function directly, so the trailing empty string
            // is reached only after a caught exception.
            try {
                val formattedDate = SimpleDateFormat("d MMMM", Locale.getDefault()).format(this)
                return formattedDate.replace(".", "")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            ""
        }
    }
}

/**
 * Lists each day from startDateString up to, but not including, endDateString. For example, day 1
 * to day 4 gives days 1, 2 and 3. Equal strings give an empty list.
 */
fun getDates(startDateString: String, endDateString: String): List<Date> {
    val dates: ArrayList<Date> = ArrayList<Date>()
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    var startDate: Date? = null
    var endDate: Date? = null

    // A string that fails to parse leaves its calendar at the current moment, and for the end
    // string the one-day step back is skipped.
    try {
        startDate = dateFormat.parse(startDateString)
        endDate = dateFormat.parse(endDateString)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    val dayCalendar: Calendar = Calendar.getInstance()
    if (startDate != null) {
        dayCalendar.time = startDate
    }

    val lastDayCalendar: Calendar = Calendar.getInstance()
    if (endDate != null) {
        lastDayCalendar.time = endDate
        lastDayCalendar.add(Calendar.DATE, -1)
    }

    // The loop is inclusive of lastDayCalendar, which was already moved back one day.
    while (!dayCalendar.after(lastDayCalendar)) {
        dates.add(dayCalendar.time)
        dayCalendar.add(Calendar.DATE, 1)
    }

    return dates
}

/**
 * Takes any SimpleDateFormat pattern, in English by default; an invalid pattern throws inside the
 * try and gives an empty string.
 */
fun Date.parse(formatting: String, locale: Locale = Locale.ENGLISH): String {
    try {
        return SimpleDateFormat(formatting, locale).format(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return ""
}

/**
 * Produces the year-month-day text that getDates and isWithinOneMonth read back.
 */
fun LocalDate.parse(): String {
    try {
        return this.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return ""
}

fun Date.addDays(daysAmount: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.DAY_OF_YEAR, daysAmount)
    return calendar.time
}

/**
 * Calendar.add rolls over into higher fields, so adding 90 minutes to 23:00 gives 00:30 on the
 * next day, and negative amounts move back.
 */
fun Date.addMinutes(minutesAmount: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.MINUTE, minutesAmount)
    return calendar.time
}

/**
 * Day and month names from these readers follow the device locale.
 */
fun Date.parseDayName(): String {
    return SimpleDateFormat("EE", Locale.getDefault()).format(this)
}

fun Date.parseDayDate(): String {
    return SimpleDateFormat("d", Locale.getDefault()).format(this)
}

fun Date.parseMonth(): String {
    return SimpleDateFormat("MMMM", Locale.getDefault()).format(this)
}

fun Date.getParseYear(): Int {
    val cal = Calendar.getInstance()
    cal.time = this
    return cal.get(Calendar.YEAR)
}

fun Date.getDayOfYear(): Int {
    return SimpleDateFormat("D", Locale.getDefault()).format(this).toInt()
}

/**
 * Uses the device locale; text that does not match format throws ParseException to the caller.
 */
fun String.toDate(format: String): Date {
    return SimpleDateFormat(format, Locale.getDefault()).parse(this)
}

/**
 * Null or empty input, and text that neither parser accepts, both end as an empty string through
 * parseToUnix's null and orEmpty.
 */
fun Context.parseDateString(dateTime: String?): String =
    when {
        dateTime.isNullOrEmpty() -> {
            ""
        }
        else -> {
            parseToUnix(dateTime)
                ?.let { unixTime ->
                    DateUtils.formatDateTime(
                        this,
                        unixTime,
                        DateUtils.FORMAT_SHOW_YEAR
                    )
                }.orEmpty()
        }
    }

fun Context.parseDateStringWithDayName(dateTime: String?): String =
    when {
        dateTime.isNullOrEmpty() -> {
            ""
        }
        else -> {
            parseToUnix(dateTime)
                ?.let { unixTime ->
                    DateUtils.formatDateTime(
                        this,
                        unixTime,
                        DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE
                    ).replaceFirstChar { it.uppercase(Locale.ROOT) }
                }.orEmpty()
        }
    }

/**
 * Follows the same parsing path as parseDateString, but gives a numeric date with the year and
 * accepts a null receiver.
 */
fun String?.toNumericDate(context: Context): String {
    return when {
        this.isNullOrEmpty() -> {
            ""
        }
        else -> {
            parseToUnix(this)
                ?.let { unixTime ->
                    DateUtils.formatDateTime(
                        context,
                        unixTime,
                        DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_YEAR
                    )
                }.orEmpty()
        }
    }
}

/**
 * Text without an offset is read as UTC. Text ending in an offset such as +02:00 is shifted by
 * that offset. Both become epoch milliseconds, and anything else is logged and gives null.
 */
private fun parseToUnix(dateTime: String): Long? =
    try {
        LocalDateTime.parse(dateTime).toInstant(ZoneOffset.UTC).toEpochMilli()
    } catch (e: DateTimeParseException) {
        try {
            OffsetDateTime.parse(dateTime).toInstant().toEpochMilli()
        } catch (e: DateTimeParseException) {
            Timber.e("Could not parse dateTime string.")
            null
        }
    }

/**
 * Returns null for empty or unparsable text. Otherwise it is true when at least amountOfMonths
 * whole months lie between the parsed time and now. For example, 2 months and 29 days counts as 2,
 * and a future time gives a negative count.
 */
fun String?.isMonthsAgo(amountOfMonths: Int): Boolean? =
    when {
        this.isNullOrEmpty() -> {
            null
        }
        else -> {
            this.parse()
                ?.let { dateTime ->
                    val currentTime = LocalDateTime.now()
                    ChronoUnit.MONTHS.between(dateTime, currentTime) >= amountOfMonths
                }
        }
    }

/**
 * A null or mismatching string makes LocalDate.parse throw. The order of the two dates does not
 * matter: dates 1 month and 20 days apart give 1 and pass, and dates 2 months apart give 2 and
 * fail.
 */
fun isWithinOneMonth(date1: String, date2: String?): Boolean {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    val localDate1 = LocalDate.parse(date1, formatter)
    val localDate2 = LocalDate.parse(date2, formatter)

    val monthsBetween = ChronoUnit.MONTHS.between(localDate1, localDate2)
    return monthsBetween in -1..1
}

/**
 * Unlike parseToUnix, this parser drops the offset instead of applying it, so the date and time
 * are kept as written.
 */
private fun String.parse(): LocalDateTime? =
    try {
        LocalDateTime.parse(this)
    } catch (e: DateTimeParseException) {
        try {
            OffsetDateTime.parse(this).toLocalDateTime()
        } catch (e: DateTimeParseException) {
            Timber.e("Could not parse dateTime string.")
            null
        }
    }

/**
 * Reads date with expectedFormat and rewrites it with format, both in English; any exception,
 * including one from a null date, gives an empty string.
 */
fun parseDate(expectedFormat: String = "dd-MM-yyyy", format: String = "d MMMM yyyy", date: String?): String {
    return try {
        val initialFormat = SimpleDateFormat(expectedFormat, Locale.ENGLISH)
        val resultFormat = initialFormat.parse(date)?.let { SimpleDateFormat(format, Locale.ENGLISH).format(it) }
        resultFormat.toString()
    } catch (e: Exception) {
        e.printStackTrace()

        ""
    }
}

/**
 * Using UTC makes the output independent of the device time zone, while names in the output still
 * follow the device locale.
 */
fun convertLongDateToFormatInUtc(
    pattern: String,
    longDate: Long
): String {
    val date = Date(longDate)
    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    return dateFormat.format(date)
}

/**
 * Sets the calendar to [date] with the hour and minute taken from [clock] and returns the resulting timestamp
 */
fun Calendar.updateTime(date: Long, clock: Clock): Long {
    // Seconds and milliseconds from date are kept, and the hour and minute are set in the
    // calendar's own time zone.
    timeInMillis = date
    set(Calendar.HOUR_OF_DAY, clock.hour)
    set(Calendar.MINUTE, clock.minute)
    return timeInMillis
}

/**
 * Overwrites the receiver's time with date, so any caller that shares this calendar sees the
 * change.
 */
fun Calendar.getTime(date: Long): Clock {
    timeInMillis = date
    return Clock(hour = get(Calendar.HOUR_OF_DAY), minute = get(Calendar.MINUTE))
}
