package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbeto.R
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.presentation.components.BulletPointWithText
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography
import com.norbeto.utils.parseDate

// Renders the first-delivery card's appointment content: the welcome texts,
// the requirement bullets and the list of booked swap blocks.
@Composable
fun FirstDeliveryWithAppointmentContent(
    card: FirstDeliveryBikeCard?,
    onAppointmentClicked: (BookedSwapBlock) -> Unit
) {
    val bookedSwapBlocks = card?.bookedSwapBlockList
    // Only the first booked block's date feeds the welcome text; it is null when the card, the
    // list or its first entry is missing.
    val appointmentDateUTC = bookedSwapBlocks?.firstOrNull()?.date
    // Lowercased fallback name used when the card has no asset category.
    val bike = stringResource(id = R.string.label_bike).lowercase()

    val welcomeText = when (card?.deliveryType) {
        PendingDeliveryType.STORE -> stringResource(
            R.string.fd_with_appointment_on_store_welcome,
            card.assetCategory ?: bike,
            parseDate(format = "yyyy-MM-dd'T'HH:mm:ss", date = appointmentDateUTC)
        )
        PendingDeliveryType.FIELD -> stringResource(
            R.string.fd_with_appointment_on_location_welcome,
            card.assetCategory ?: bike,
            parseDate(format = "yyyy-MM-dd'T'HH:mm:ss", date = appointmentDateUTC)
        )
        // A missing delivery type, including a null card, falls back to the store wording.
        null -> {
            stringResource(
                R.string.fd_with_appointment_on_store_welcome,
                card?.assetCategory ?: bike,
                parseDate(format = "yyyy-MM-dd'T'HH:mm:ss", date = appointmentDateUTC)
            )
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = welcomeText,
            modifier = Modifier.padding(20.dp, 24.dp, 20.dp),
            style = appTypography.subtitle1.copy(fontSize = 27.sp)
        )
        Text(
            text = stringResource(R.string.fd_planned_dont_forget),
            modifier = Modifier.padding(20.dp, 24.dp, 20.dp),
            style = appTypography.subtitle1.copy(fontWeight = FontWeight.W700)
        )
        val bulletList = mutableListOf(
            stringResource(R.string.fd_requirements_id),
            stringResource(R.string.fd_requirements_bill)
        )

        // A null student flag counts as not a student, so only the ID and bill bullets show.
        if (card?.isCustomerStudent == true) {
            bulletList.add(stringResource(R.string.fd_requirements_student_card))
        }

        BulletPointWithText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp, 8.dp, 20.dp),
            bulletPointModifier = Modifier.padding(8.dp, 4.dp),
            listOfStrings = bulletList
        )

        // A null list hides the appointments section. An empty list still draws the padded grey
        // area with no rows.
        if (bookedSwapBlocks != null) {
            LazyColumn(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxSize()
                    .background(color = Palette.backgroundGray)
            ) {
                // Keys are list positions, so an item's identity follows its index, not its block.
                // Each item gets the whole list and its position rather than its own block.
                itemsIndexed(bookedSwapBlocks, key = { index, _ -> index }) { position, _ ->
                    FirstDeliveryAppointmentItem(
                        appointments = bookedSwapBlocks,
                        position = position,
                        firstDeliveryBikeCard = card,
                        onAppointmentClicked = onAppointmentClicked
                    )
                }
            }
        }
    }
}
