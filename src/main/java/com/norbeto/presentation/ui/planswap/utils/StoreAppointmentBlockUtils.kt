/*
 * Helpers that turn appointment time and date strings into display text. Each call builds its own
 * SimpleDateFormat with Locale.ENGLISH. Each parser reacts to bad input in its own way:
 * getFormattedTime strips seconds instead, getFormattedDate returns an empty string, and stripDate
 * formats the current date.
 */
package com.norbeto.presentation.ui.planswap.utils

import android.content.res.Resources
import com.norbeto.R
import com.norbeto.data.models.AppointmentBlock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun getFormattedBlockTimeSlot(resources: Resources, block: AppointmentBlock): String {

    val startTime = stripSecondsFromTimeString(block.startTime)
    val endTime = stripSecondsFromTimeString(block.endTime)
    return resources.getString(R.string.swap_block_format, startTime, endTime)
}

/**
 * Drops the last colon-separated part, so "09:30:00" becomes "09:30" but "09:30" becomes "09". A
 * string without any colon yields an empty string.
 */
fun stripSecondsFromTimeString(timeString: String): String {
    val split = timeString.split(":")
    return split.dropLast(1).joinToString(":")
}

fun getFormattedTime(time: String, format: String): String {
    return try {
        val inDateFormat = SimpleDateFormat(format, Locale.ENGLISH)
        val date = inDateFormat.parse(time)
        val outDateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        // Output is always 24-hour "HH:mm", whatever the input format was. A parse error throws
        // and goes to the catch below.
        date?.let { outDateFormat.format(it).lowercase(Locale.getDefault()) }.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        // For example "14:05:00" falls back to "14:05".
        stripSecondsFromTimeString(time)
    }
}

fun getFormattedDate(dateTime: String, incomingFormat: String, expectedFormat: String): String {
    return try {
        val inDateFormat = SimpleDateFormat(incomingFormat, Locale.ENGLISH)
        val date = inDateFormat.parse(dateTime)
        val outDateFormat = SimpleDateFormat(expectedFormat, Locale.ENGLISH)
        // The same fixed English locale is used for parsing and output, so month or day names
        // follow English rather than the device language.
        date?.let { outDateFormat.format(it) }.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * Input must match the fixed pattern with a zone offset. The caller's format controls only the
 * output.
 */
fun stripDate(dateTime: String, format: String): String {
    val inFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH)
    val outFormat = SimpleDateFormat(format, Locale.ENGLISH)
    // Falls back to the current date when parsing fails
    var day = Date()
    try {
        day = inFormat.parse(dateTime) as Date
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return outFormat.format(day)
}
