package app.config

import android.content.res.TypedArray
import androidx.annotation.StringRes
import androidx.core.content.res.k_2
import com.lokalise.sdk.LokaliseResources

/**
 * Any exception from k_2.b turns into null.
 */
internal fun TypedArray.getIntegerOrNull(index: Int): Int? =
    try {
        k_2.b(this, index)
    } catch (e: Exception) {
        null
    }

/**
 * A null resource id gives an empty string without a lookup.
 */
internal fun LokaliseResources.getStringOrEmpty(@StringRes string: Int?): String =
    string?.let { getString(it) } ?: ""
