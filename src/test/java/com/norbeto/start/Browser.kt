/*
 * Registers, in Robolectric's package manager, a package with one signature and an activity that
 * handles VIEW intents in the BROWSABLE category for http and https. Intent queries for a browser
 * then resolve to this activity.
 */
package com.norbeto.start

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import org.robolectric.Shadows.shadowOf

/** A browser on the device, as AppAuth looks for one to show the sign-in page in. */
fun installBrowser(context: Context) {
    val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
    val packages = shadowOf(context.packageManager)
    packages.installPackage(PackageInfo().apply {
        packageName = browser.packageName
        @Suppress("DEPRECATION")
        signatures = arrayOf(Signature(byteArrayOf(1, 2, 3)))
    })
    packages.addActivityIfNotPresent(browser)
    packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_BROWSABLE)
        addDataScheme("http")
        addDataScheme("https")
    })
}
