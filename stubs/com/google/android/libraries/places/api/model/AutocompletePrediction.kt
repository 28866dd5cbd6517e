// Stand-in for the Places SDK's autocomplete model (com.google.android.libraries.places:places is not
// served for this build): one match of the stand-in's address search, and the session token.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import java.util.UUID

class AutocompletePrediction internal constructor(
    val placeId: String,
    private val fullText: String,
    private val matchedWords: List<String>,
) {
    /** The whole address; each typed word found in it carries [matchStyle]. */
    fun getFullText(matchStyle: CharacterStyle?): SpannableString {
        val text = SpannableString(fullText)
        if (matchStyle == null) return text
        for (word in matchedWords) {
            val start = fullText.indexOf(word, ignoreCase = true)
            if (start >= 0) {
                text.setSpan(CharacterStyle.wrap(matchStyle), start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return text
    }
}

class AutocompleteSessionToken private constructor(private val id: UUID) {
    override fun toString(): String = id.toString()

    companion object {
        @JvmStatic
        fun newInstance(): AutocompleteSessionToken = AutocompleteSessionToken(UUID.randomUUID())
    }
}
