package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.norbeto.data.models.Address
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.StoreInfo
import com.norbeto.presentation.theme.AppTheme

/**
 * Preview of the first-delivery card with no booked appointment: subscriptionId and timelineSteps
 * are both null.
 */
@Preview
@Composable
fun FirstDeliveryWithoutAppointmentBikeCardPreview() {
    FirstDeliverySubscription(
        FirstDeliveryBikeCard(
            assetCategory = "Delux 7",
            assetCategoryCode = null,
            assetCode = null,
            deliveryType = PendingDeliveryType.STORE,
            firstDeliveryAppointmentScheduled = false,
            isCustomerStudent = true
        ),
        "John Wick",
        true,
        null,
        {},
        {},
        {},
    )
}

@Preview
@Composable
fun FirstDeliveryWithAppointmentBikeCardPreview() {
    // A single booked first-delivery block with a fifteen-minute validity window, from 14:51:22 to
    // 15:06:22 at the same offset.
    val bookedFirstDeliveryAppointment1 = BookedSwapBlock(
        appointmentId = null,
        actionId = "12413532525",
        subscriptionNumber = null,
        date = "2023-09-29T00:00:00",
        startTime = "2023-09-13T14:51:22+02:00",
        endTime = "2023-09-13T15:06:22+02:00",
        isBrisaRex = false,
        address = Address(
            "Amsterdam",
            "street name",
            null,
            null,
            "34",
            null,
            "1098TW",
            "NL",
            StoreInfo("2134", "Lorem Ipsum")
        ),
        type = "FirstDelivery"
    )
    // Same card as the preview above, but the booked block is passed in the subscriptionId list
    // and mailBoxSmall is true.
    FirstDeliverySubscription(
        FirstDeliveryBikeCard(
            assetCategory = "Delux 7",
            assetCategoryCode = listOf(bookedFirstDeliveryAppointment1),
            assetCode = null,
            deliveryType = PendingDeliveryType.STORE,
            firstDeliveryAppointmentScheduled = true,
            isCustomerStudent = true
        ),
        "John Wick",
        false,
        null,
        {},
        {},
        {},
    )
}

/**
 * showSystemUi draws the device frame and status bar around the card.
 */
@Preview(showSystemUi = true)
@Composable
fun PreviewSubscriptionBikeCard() {
    SubscriptionBikeCard(
        PrilaLioCard(
            "90289161",
            "dlu",
            "",
            "Amsterdam",
            null,
            "Delux 7",
            "€19.9",
            emptyList(),
            1,
            "€19.9",
            false
        ),
        null
    )
}

@Preview
@Composable
fun PreviewTopAppBarWithActions() {
    // Unlike the previews above, the top bar is rendered inside AppTheme.
    AppTheme(false) {
        BikeTopBar {}
    }
}
