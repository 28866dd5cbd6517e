// Stand-in for the Lokalise SDK's Resources (com.lokalise.android:sdk is not served by the registry).
// It is a plain android.content.res.Resources over the context's own assets, metrics and
// configuration, so every string comes from the app's string resources.
package com.lokalise.sdk

import android.content.Context
import android.content.res.Resources

class LokaliseResources(context: Context) : Resources(
    context.assets,
    context.resources.displayMetrics,
    context.resources.configuration,
) {
    private val packageName: String = context.packageName

    /** The string resource named [key], or null when the app has no string of that name. */
    fun getString(key: String): String? {
        val id = getIdentifier(key, "string", packageName)
        return if (id == 0) null else getString(id)
    }
}
