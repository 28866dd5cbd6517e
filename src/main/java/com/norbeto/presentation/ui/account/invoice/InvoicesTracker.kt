/*
 * Sends analytics for the invoices screen: a screen view and two call-to-action events, for filter
 * selection and for download, each under a fixed event name from the companion object.
 */
package com.norbeto.presentation.ui.account.invoice

import com.norbeto.analytics.AnalyticsTracker

import javax.inject.Inject

class InvoicesTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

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
