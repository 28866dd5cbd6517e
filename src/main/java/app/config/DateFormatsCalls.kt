package app.config

import android.content.Context
import com.norbeto.data.models.BookedSwapBlock

/**
 * The date helpers of DateFormats.kt under the names the newest screens call them by
 * (DateFormats.reformatDate(...), DateFormats.formatDisplayDate(context, apiDate)).
 */
object DateFormats {
    fun reformatDate(expectedFormat: String, format: String, x: String?): String =
        app.config.reformatDate(expectedFormat = expectedFormat, format = format, x = x)

    fun formatDisplayDate(context: Context, apiDate: String?): String = context.formatDisplayDate(apiDate)
}

/** The block's address as [formatBlockAddress] writes it, for callers that pass the block. */
fun formatBlockAddress(block: BookedSwapBlock): String = block.formatBlockAddress()

/** The day of dateTime written with pattern, as [DateFormatter.formatDate] writes it. */
fun formatDate(dateTime: String, pattern: String): String = DateFormatter.formatDate(dateTime, pattern)
