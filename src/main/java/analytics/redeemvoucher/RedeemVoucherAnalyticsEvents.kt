package analytics.redeemvoucher

import androidx.compose.runtime.Composable
import app.analytics6.AnalyticsInteraction
import app.analytics6.BaseAnalyticsEvents
import com.norbeto.data.repositories.AnalyticsRepository

/**
 * The screen name is also the event prefix returned by entryPoint, so passing a different name
 * moves these events under that prefix.
 */
class RedeemVoucherAnalyticsEvents(private val screenName: String = "redeem_voucher_screen") :
    BaseAnalyticsEvents() {

    override val entryPoint: String get() {
        return screenName
    }

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): AnalyticsInteraction {
        return object : AnalyticsInteraction {
            /**
             * Closing is reported through the shared back event rather than a voucher-specific
             * name.
             */
            override fun onCloseClick() {
                sendBackEvent(analyticsHelper)
            }

            override fun onConfirmClick() {
                sendEvent("redeem_voucher_confirm_cta", analyticsHelper)
            }
        }
    }

    companion object
}
