/*
 * Maps each image label to a title string resource and a palette color. All six variants are
 * singletons without extra data.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.norbeto.R
import com.norbeto.presentation.theme.Palette

sealed class ImageLabelState(
    @StringRes val title: Int,
    val color: Color,
) {

    /**
     * Only MissingPayment and LostStatus use error red.
     */
    object MissingPayment : ImageLabelState(R.string.home_missed_payment_title, Palette.swapErrorRed)
    object OrderedStatus : ImageLabelState(R.string.status_label_ordered, Palette.swapBlue)
    object ServiceStatus : ImageLabelState(R.string.status_label_service, Palette.swapBlue)
    /**
     * CancelledStatus and CancelledSubscription share warning yellow but use different title
     * resources.
     */
    object CancelledStatus : ImageLabelState(R.string.status_label_cancelled, Palette.warningYellow)
    object CancelledSubscription : ImageLabelState(R.string.cancelled_label, Palette.warningYellow)
    object LostStatus : ImageLabelState(R.string.status_label_lost, Palette.swapErrorRed)

}
