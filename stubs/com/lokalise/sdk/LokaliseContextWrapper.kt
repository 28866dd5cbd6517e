// Stand-in for the Lokalise SDK's context wrapper (com.lokalise.android:sdk is not served by the
// registry): a ContextWrapper that keeps the wrapped context's own resources, whose strings are the
// app's string resources (what LokaliseResources reads too). A LokaliseResources here would be a
// second Resources without the app's class loader, so drawables named by class (a ProgressBar's
// spinner) would not load.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper

class LokaliseContextWrapper private constructor(base: Context) : ContextWrapper(base) {

    companion object {
        @JvmStatic
        fun wrap(context: Context): ContextWrapper = LokaliseContextWrapper(context)
    }
}
