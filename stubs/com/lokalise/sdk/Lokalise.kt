// Stand-in for the Lokalise SDK entry point (com.lokalise.android:sdk is not served by the registry).
// There is no Lokalise service here: the app's own string resources are the translations, so init
// only remembers the application and updateTranslations has nothing to download.
package com.lokalise.sdk

import android.content.Context

object Lokalise {

    @Volatile
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context, sdkToken: String, projectId: String) {
        appContext = context.applicationContext ?: context
    }

    /** The bundled string resources are already the newest translations; init must have run. */
    @JvmStatic
    fun updateTranslations() {
        checkNotNull(appContext) { "Lokalise.init must be called before updateTranslations" }
    }
}
