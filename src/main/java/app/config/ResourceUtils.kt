/*
 * Readers that return null or an empty string instead of failing for TypedArray integers and
 * string resources.
 */
package app.config

import android.content.res.TypedArray
import androidx.annotation.StringRes
import androidx.core.content.res.getIntegerOrThrow
import com.lokalise.sdk.LokaliseResources

/**
 * Any exception from getIntegerOrThrow turns into null.
 */
internal fun TypedArray.getIntegerOrNull(index: Int): Int? =
    try {
        getIntegerOrThrow(index)
    } catch (e: Exception) {
        null
    }

/**
 * A null resource id gives an empty string without a lookup, and a non-null id is resolved through
 * getString.
 */
internal fun LokaliseResources.getStringOrEmpty(@StringRes string: Int?): String =
    string?.let { getString(it) } ?: ""
