/*
 * Turns the invoices screen's user actions into analytics events. A composable function in the
 * companion reads the current repository from LocalAnalytics, builds a dispatcher and asks it for
 * an InvoiceInteractions object. That object captures the repository. Each of its callbacks then
 * sends one of three things: an event under a fixed "invoices_" name, a screen-view event, or, for
 * back, the dispatcher's back event. Nothing is kept beyond the captured repository, so the
 * callbacks may fire in any order and any number of times.
 */
package app.analytics.invoice

import androidx.compose.runtime.Composable
import app.analytics6.BaseAnalyticsEvents
import app.analytics6.defaultRepositoryProvider as LocalAnalytics
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository

/**
 * Sends the analytics events of the invoices screen.
 */
class AnalyticsInvoiceDispatcher : BaseAnalyticsEvents() {

    companion object {
        @Composable
        fun createInteractionInstance(): InvoiceInteractions {
            // Must run inside composition because it reads LocalAnalytics.current. No remember
            // wraps it, so each run builds a new dispatcher and a new interactions object.
            return AnalyticsInvoiceDispatcher().createInteractionInstance(LocalAnalytics.current)
        }

        /** The name the invoices screen asks for its interactions by. */
        @Composable
        fun rememberInteractions(): InvoiceInteractions = createInteractionInstance()
    }

    val screenName = "invoices_screen"

    /** The prefix of the back event ("invoices_back"), as the screen's other events carry. */
    override val entryPoint = "invoices"

    private fun trackScreenView(analyticsHelper: AnalyticsRepository) {
        analyticsHelper.sendEvent(LogScreenEvent(screenName))
    }

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): InvoiceInteractions {
        return object : InvoiceInteractions {
            override fun onBack() {
                this@AnalyticsInvoiceDispatcher.sendBackEvent(analyticsHelper)
            }

            override fun onCallSwapdesk() {
                // Each tracked callback passes one fixed event name and the captured repository to
                // trackEvent, so renaming a string changes what analytics receives.
                trackEvent("invoices_call_swapdesk", analyticsHelper)
            }

            override fun onPaySuccessBannerShown() {
                trackEvent("invoices_pay_success_banner", analyticsHelper)
            }

            /**
             * Tracks the screen view.
             */
            override fun onScreenShown() {
                // Unlike the other callbacks, this one skips trackEvent and sends a LogScreenEvent
                // named by screenName.
                trackScreenView(analyticsHelper)
            }

            override fun onPayNowClick() {
                trackEvent("invoices_pay_now", analyticsHelper)
            }

            override fun onDownloadClick() {
                trackEvent("invoices_download_cta", analyticsHelper)
            }

            /**
             * Sends nothing, so this callback leaves no trace in analytics.
             */
            override fun onNoop() {}

            override fun onOpenBottomSheet() {
                trackEvent("invoices_open_bottom_sheet", analyticsHelper)
            }

            override fun onOpenDebtAgencyEmail() {
                trackEvent("invoices_open_debt_agency_email", analyticsHelper)
            }

            override fun onOpenDebtAgencyWebsite() {
                trackEvent("invoices_open_debt_agency_website", analyticsHelper)
            }

            override fun onCallDebtAgency() {
                trackEvent("invoices_call_debt_agency", analyticsHelper)
            }
        }
    }
}
