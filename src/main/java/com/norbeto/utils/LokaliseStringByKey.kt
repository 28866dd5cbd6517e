package com.norbeto.utils

import android.content.Context
import com.lokalise.sdk.LokaliseResources

/**
 * The Lokalise string stored under [key] (e.g. a support phone number or e-mail per country);
 * empty when there is none.
 */
fun Context.getLokaliseStringByKey(key: String): String =
    LokaliseResources(this).getString(key).orEmpty()
