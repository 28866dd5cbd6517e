/*
 * Reports the quick scan flow to the injected AnalyticsTracker. The scanner screen goes out as a
 * screen view, while taps on the how-it-works info and a finished scan go out as CTA events under
 * fixed keys.
 */
package com.norbeto.ui.scanner

import com.norbeto.analytics.AnalyticsTracker

import javax.inject.Inject

class ScanTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    companion object {
        private const val SCAN_SCREEN = "plan_quick_scan_screen"
        private const val INFO_CLICKED = "plan_quick_scan_how_cta"
        private const val SCAN_FINISHED = "plan_quick_scan_scan"
    }

    fun trackScanScreen() {
        analyticsTracker.trackScreen(SCAN_SCREEN)
    }

    fun trackInfoClicked() {
        analyticsTracker.trackCtaEvent(INFO_CLICKED)
    }

    fun trackScanFinished() {
        analyticsTracker.trackCtaEvent(SCAN_FINISHED)
    }
}
