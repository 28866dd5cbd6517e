package com.norbeto.utils

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norbeto.R

/**
 * Shows [text] with the first occurrence of [partToStyle] coloured as setTextAndStyleArg colours
 * its argument; without an occurrence the text shows plain.
 */
fun TextView.setTextAndStyle(text: String, partToStyle: String) {
    val startAt = text.indexOf(partToStyle)
    this.text = if (startAt < 0) text else SpannableString(text).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.cerulean)), startAt, startAt + partToStyle.length, 0)
    }
}
