package app.config

import android.content.Context
import java.util.Date
import com.norbeto.data.models.BookedSwapBlock

/**
 * The date helpers of DateFormats.kt under the names the newest screens call them by
 * (DateFormats.reformatDate(...), DateFormats.formatDisplayDate(context, apiDate)).
 */
object DateFormats {
    fun reformatDate(expectedFormat: String, format: String, date: String?): String =
        app.config.reformatDate(expectedFormat = expectedFormat, format = format, date = date)

    fun formatDisplayDate(context: Context, apiDate: String?): String = context.formatDisplayDate(apiDate)

    /** The date written with format (the bike card's start date). */
    fun reformatDate(date: Date, format: String): String = date.formatDate(format)

    /** An API date ("2026-12-17T00:00:00") as "17 December 2026"; no date gives an empty text. */
    fun formatDate(date: String?): String =
        if (date.isNullOrEmpty()) "" else app.config.reformatDate(expectedFormat = "yyyy-MM-dd", date = date)
}

/** The block's address as [formatBlockAddress] writes it, for callers that pass the block. */
fun formatBlockAddress(block: BookedSwapBlock): String = block.formatBlockAddress()

/** The day of dateTime written with pattern, as [DateFormatter.formatDate] writes it. */
fun formatDate(dateTime: String, pattern: String): String = DateFormatter.formatDate(dateTime, pattern)
