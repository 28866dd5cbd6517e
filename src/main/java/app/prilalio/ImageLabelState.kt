package app.prilalio

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import app.ui.theme.Colors
import com.norbeto.R

/**
 * The status badge under a bike's image: a label and its background (blue for information,
 * orange for something the user must do or that is ending, red for a problem).
 */
sealed class ImageLabelState(
    @StringRes val textRes: Int,
    val color: Color,
) {
    object CancellationRequested : ImageLabelState(R.string.status_label_cancellation_requested, Colors.color08)
    object HandInYourBike : ImageLabelState(R.string.status_label_hand_in_bike, Colors.color08)
    object BikeHandedIn : ImageLabelState(R.string.bike_handed_in, Colors.color11)
    object Lost : ImageLabelState(R.string.status_label_lost, Colors.color12)
    object PendingDelivery : ImageLabelState(R.string.pending_delivery, Colors.color05)
    object PlannedSwap : ImageLabelState(R.string.status_label_planned_swap, Colors.color05)

    /**
     * Unpaid invoices.
     */
    object Invoice : ImageLabelState(R.string.home_missed_payment_title, Colors.color12)
}
