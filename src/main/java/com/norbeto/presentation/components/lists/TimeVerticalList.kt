/*
 * Shows appointment time blocks as a lazily composed vertical list, and offers a centred icon,
 * title and description screen. TimeVerticalPicker gives every row the whole block list plus that
 * row's index, not just the row's own item, along with the shared selection, click handler and
 * resources. An optional spacer can be added after the last row. The previews feed both
 * composables sample blocks and resource ids.
 */
package com.norbeto.presentation.components.lists

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norbeto.R
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.presentation.theme.Typography
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AvailableAppointmentBlockWithSelection

@Composable
fun TimeVerticalPicker(
    modifier: Modifier = Modifier,
    appointmentBlocks: List<AvailableAppointmentBlockWithSelection>,
    onItemClick: (AppointmentBlock) -> Unit,
    selectedAppointment: AppointmentBlock? = null,
    extraBottomSpace: Dp? = null
) {
    // Resources are read once here and handed to every row.
    val resources = LocalContext.current.resources
    // The caller's modifier comes first, then full width and wrap-content height are applied.
    // LazyColumn composes only the rows that are on screen.
    return LazyColumn(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        // Rows are keyed by block id, so each id must be unique in the list; a LazyColumn throws
        // on duplicate keys. The item itself is ignored and only the index is passed on.
        itemsIndexed(
            appointmentBlocks,
            key = { _, item -> item.block.id }
        ) { index, _ ->
            TimeVerticalPickerItem(
                appointmentBlocks = appointmentBlocks,
                index = index,
                selected = selectedAppointment,
                onItemClick = onItemClick,
                resources = resources
            )
        }
        // Optional extra space below the last item.
        if (extraBottomSpace != null) {
            // This item is added after all blocks, so it is always last. It has no key, and it is
            // left out entirely when extraBottomSpace is null.
            item {
                TimeVerticalPickerExtraSpace(extraSpace = extraBottomSpace)
            }
        }
    }
}

/**
 * Any modifier a caller passes replaces the whole default, so the fill and the 24dp horizontal
 * padding are lost unless repeated.
 */
@Composable
fun FullScreenView(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes description: Int,
    modifier: Modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(horizontal = 24.dp)
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
        )
        // The title sits 24dp below the icon. Its text alignment only shows once the text wraps,
        // since the column already centres the block.
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(title),
            textAlign = TextAlign.Start,
            style = Typography.h3
        )
        // The description sits 8dp below the title and is centred line by line.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(description),
            textAlign = TextAlign.Center,
            style = Typography.p1
        )
    }
}

/**
 * There are four blocks with distinct ids, with only the first flagged true in its wrapper.
 * selectedAppointment is left null and clicks do nothing.
 */
@Preview
@Composable
fun PreviewTimePicker() {
    TimeVerticalPicker(
        appointmentBlocks = listOf(
            AvailableAppointmentBlockWithSelection(
                AppointmentBlock(
                    "March 21 2023",
                    "10:00:00",
                    "10:30:00",
                    id = "234c0c6e9b56b385ee8352d494716505b856c2bcb57334db53669a7fa04cf8a3"
                ),
                true
            ),
            AvailableAppointmentBlockWithSelection(
                AppointmentBlock(
                    "March 21 2023",
                    "11:00:00",
                    "11:30:00",
                    id = "f4d5c771d4b8c781426bbf9a7ae04d39a1d1509146bf976caeb63128c7692d2a"
                ),
                false
            ),
            AvailableAppointmentBlockWithSelection(
                AppointmentBlock(
                    "March 21 2023",
                    "12:00:00",
                    "12:30:00",
                    id = "t4d5c771d4b8c781426bbf9a7ae04d39a1d1509146bf976caeb63128c7692d2a"
                ),
                false
            ),
            AvailableAppointmentBlockWithSelection(
                AppointmentBlock(
                    "March 21 2023",
                    "12:30:00",
                    "13:00:00",
                    id = "h4d5c771d4b8c781426bbf9a7ae04d39a1d1509146bf976caeb63128c7692d2a"
                ),
                false
            )
        ),
        onItemClick = {

        }
    )
}

/**
 * Previews the screen shown when every block is booked, using its own icon and strings.
 */
@Preview
@Composable
fun PreviewFullyBookedAppointmentsView() {
    FullScreenView(
        R.drawable.ic_full,
        R.string.store_swap_time_picker_full_title,
        R.string.store_swap_time_picker_full_description
    )
}

/**
 * Same layout with the closed-store icon and strings.
 */
@Preview
@Composable
fun PreviewStoreClosedView() {
    FullScreenView(
        R.drawable.ic_closed,
        R.string.store_swap_time_picker_closed_title,
        R.string.store_swap_time_picker_closed_description
    )
}
