// Stand-in for the Lokalise SDK's context wrapper (com.lokalise.android:sdk is not served by the
// registry): a ContextWrapper whose resources are a LokaliseResources over the wrapped context.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

class LokaliseContextWrapper private constructor(base: Context) : ContextWrapper(base) {

    private val lokaliseResources by lazy { LokaliseResources(base) }

    override fun getResources(): Resources = lokaliseResources

    companion object {
        @JvmStatic
        fun wrap(context: Context): ContextWrapper = LokaliseContextWrapper(context)
    }
}
