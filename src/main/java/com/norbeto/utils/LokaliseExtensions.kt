/*
 * Null-tolerant helpers for looking up strings and reading resource ids.
 */
package com.norbeto.utils

import android.content.res.TypedArray
import androidx.annotation.StringRes
import androidx.core.content.res.getResourceIdOrThrow
import com.lokalise.sdk.LokaliseResources

fun LokaliseResources.getString(@StringRes resId: Int?): String {
    // A null id gives an empty string without any lookup.
    return resId?.let { getString(it) } ?: ""
}

fun TypedArray.getResourceIdOrNull(index: Int): Int? {
    return try {
        getResourceIdOrThrow(index)
    } catch (ex: Exception) {
        // An attribute that getResourceIdOrThrow rejects becomes null here.
        null
    }
}
