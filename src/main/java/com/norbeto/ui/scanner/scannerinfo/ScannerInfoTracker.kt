/*
 * Reports to the analytics tracker that the scanner info screen was shown, always under one fixed
 * screen name.
 */
package com.norbeto.ui.scanner.scannerinfo

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class ScannerInfoTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    fun trackScannerInfoScreen() {
        analyticsTracker.trackScreen(SCANNER_INFO_SCREEN)
    }

    companion object {
        private const val SCANNER_INFO_SCREEN = "plan_quick_find_qr_screen"
    }
}
