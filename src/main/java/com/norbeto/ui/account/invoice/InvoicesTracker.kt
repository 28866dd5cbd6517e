/*
 * Sends fixed analytics event names to AnalyticsTracker for the invoices screen. Opening the
 * screen is sent as a screen view, and the filter and download taps are sent as call-to-action
 * events.
 */
package com.norbeto.ui.account.invoice

import com.norbeto.analytics.AnalyticsTracker

import javax.inject.Inject

class InvoicesTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    fun trackScreen() {
        analyticsTracker.trackScreen(INVOICES_SCREEN)
    }

    fun trackFilterClicked() {
        analyticsTracker.trackCtaEvent(FILTER_CLICKED)
    }

    fun trackDownloadClicked() {
        analyticsTracker.trackCtaEvent(DOWNLOAD_CLICKED)
    }

    companion object {
        private const val INVOICES_SCREEN = "invoices_screen"
        private const val FILTER_CLICKED = "invoices_filter_select_cta"
        private const val DOWNLOAD_CLICKED = "invoices_download_cta"
    }
}
