/*
 * Puts text on a TextView with one part styled. That part is either a formatted argument (coloured
 * cerulean or given a text appearance), a case-insensitive match, or a plain substring. Each
 * variant wraps the string in a SpannableString with a span over the part's range. If nothing
 * matches, the plain string is shown. HTML rendering is also offered.
 */
package com.norbeto.utils

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.norbeto.R

fun TextView.setTextAndStyleArg(text: String, arg: String?) {
    val result = String.format(text, arg)

    // Finds the literal %1$s in the template and reuses its index in the formatted result, so any
    // text before the placeholder must format to the same length. Example: "Hi %1$s!" with "Ann"
    // gives "Hi Ann!" and a span from 3 to 6.
    val match = "%1\\\$s".toRegex().find(input = text)
    val startAt = match?.range?.first
    // A null arg counts as length zero, so the span is empty.
    val endAt = match?.range?.first?.plus((arg?.length ?: 0))

    val textWithColoredArgs = when {
        startAt != null && endAt != null -> {
            val spannableString =
                SpannableString(result).apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.cerulean
                            )
                        ), startAt, endAt, 0
                    )
                }
            spannableString
        }
        else -> {
            result
        }
    }

    this.text = textWithColoredArgs
}

fun TextView.setTextAndStyleArg(text: String, arg: String?, textAppearance: Int) {
    val result = String.format(text, arg)

    val match = "%1\\\$s".toRegex().find(input = text)
    val startAt = match?.range?.first
    val endAt = match?.range?.first?.plus((arg?.length ?: 0))

    val textWithColoredArgs = when {
        startAt != null && endAt != null -> {
            val spannableString = SpannableString(result).apply {
                setSpan(
                    TextAppearanceSpan(
                        context,
                        textAppearance
                    ), startAt, endAt, 0
                )
            }
            spannableString
        }
        else -> {
            result
        }
    }

    this.text = textWithColoredArgs
}

fun TextView.setTextAndStylePart(text: List<String>, partToStyle: String, textAppearance: Int) {
    val result = text.joinToString(separator = "")

    // Matching ignores case and reads partToStyle as a regex. The span length comes from
    // partToStyle's own length, so "Bike" styles "bike" in "my bike" over 3 to 7.
    val match = "(?i)$partToStyle".toRegex().find(input = result)
    val startAt = match?.range?.first
    val endAt = match?.range?.first?.plus((partToStyle.length))

    val styledText = when {
        startAt != null && endAt != null -> {
            val spannableString = SpannableString(result).apply {
                setSpan(
                    TextAppearanceSpan(
                        context,
                        textAppearance
                    ), startAt, endAt, 0
                )
            }
            spannableString
        }
        else -> {
            result
        }
    }

    this.text = styledText
}

/**
 * Shows [text] with the first occurrence of [partToStyle] coloured as setTextAndStyleArg colours
 * its argument; without an occurrence the text shows plain.
 */
fun TextView.setTextAndStyle(text: String, partToStyle: String) {
    // Unlike setTextAndStylePart, this search is case-sensitive.
    val startAt = text.indexOf(partToStyle)
    this.text = if (startAt < 0) text else SpannableString(text).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.cerulean)), startAt, startAt + partToStyle.length, 0)
    }
}

/**
 * Shows [html] with its markup (bold, links) applied, as the lost-bike and lost-key terms are
 * written.
 */
fun TextView.setHtml(html: String) {
    // Legacy mode separates block elements such as paragraphs with blank lines.
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
