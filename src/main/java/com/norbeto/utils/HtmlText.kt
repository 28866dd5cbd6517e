package com.norbeto.utils

import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Shows [html] with its markup (bold, links) applied, as the lost-bike and lost-key terms are
 * written.
 */
fun TextView.setHtml(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
