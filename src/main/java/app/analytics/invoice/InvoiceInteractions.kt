package app.analytics.invoice

import app.analytics6.AnalyticsInteraction

/**
 * The user actions of the invoices screen and its debt-collection sheet that go to analytics
 * (AnalyticsInvoiceDispatcher sends them).
 */
interface InvoiceInteractions : AnalyticsInteraction {
    fun onCallSwapdesk()
    fun onPaySuccessBannerShown()
    fun onScreenShown()
    fun onPayNowClick()
    fun onDownloadClick()
    fun onNoop()
    fun onOpenBottomSheet()
    fun onOpenDebtAgencyEmail()
    fun onOpenDebtAgencyWebsite()
    fun onCallDebtAgency()

    // The names the invoices screen calls them by.
    fun trackBackClick() = onBack()
    fun trackDownloadInvoice() = onDownloadClick()
    fun trackDcaInfoOpened() = onOpenBottomSheet()
    fun trackPayInvoice() = onPayNowClick()
    fun trackPaymentSuccess() = onPaySuccessBannerShown()

    // The names the debt-collection sheet calls them by: the agency's website, e-mail and phone,
    // and the service desk's number in the direct-debit line.
    fun onWebsiteClick() = onOpenDebtAgencyWebsite()
    fun onEmailClick() = onOpenDebtAgencyEmail()
    fun onPhoneClick() = onCallDebtAgency()
    fun onPhoneLinkClick() = onCallSwapdesk()
}

/** The name the invoices screen gives the dispatcher. */
typealias InvoiceAnalyticsDispatcher = AnalyticsInvoiceDispatcher
