/*
 * Renders the body of a modal sheet that summarises a new appointment. It shows a one-line header,
 * then labelled date, time and location rows, then a confirm and cancel button pair driven by the
 * caller's BottomButtonEvents. The date, time and location strings are displayed exactly as passed
 * in. A separate top-level helper builds a time-range string from optional start and end times.
 */
package com.norbeto.presentation.components.modalsheetcontent

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbeto.R
import com.norbeto.presentation.components.buttons.BottomBarButtons
import com.norbeto.presentation.components.buttons.BottomButtonEvents
import com.norbeto.presentation.components.text.ResponsiveText
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.walsheimTypography
import com.norbeto.presentation.ui.planswap.utils.stripSecondsFromTimeString

/**
 * Holds no state of its own: it renders only from its parameters, and every click is forwarded
 * through the handlers in buttons. The top button's enabled and loading flags come from buttons as
 * well. confirmText is a string resource id and relabels only the confirm button.
 */
@Composable
fun AppointmentConfirmationSheetContent(
    buttons: BottomButtonEvents,
    location: String,
    date: String,
    time: String,
    @StringRes confirmText: Int = R.string.swap_confirmation_title,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This bold family is used only by the header; the rows take their styles from the shared
        // walsheimTypography instead.
        val family = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.Bold))

        // maxLines is 1, so the header is limited to a single line.
        ResponsiveText(
            text = stringResource(R.string.header_summary_new_appointment),
            style = TextStyle(
                color = Palette.black,
                fontSize = 20.sp,
                fontFamily = family,
                lineHeight = 24.sp
            ),
            maxLines = 1
        )

        // The 16dp top padding separates the first row from the header, while the following rows
        // use 5dp so the three rows read as one block.
        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = R.string.label_date),
                style = walsheimTypography.h4
            )
            Text(
                text = date,
                style = walsheimTypography.h5,
                modifier = Modifier.padding(start = 5.dp)
            )
        }

        Row(
            modifier = Modifier.padding(top = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            Text(
                text = stringResource(id = R.string.label_time),
                style = walsheimTypography.h4
            )

            // Unlike the date and location values, this Text has no start padding, so any gap
            // after the label has to come from the time string itself.
            Text(
                text = time,
                style = walsheimTypography.h5,
            )
        }

        // The 24dp bottom padding is the only spacing between the last row and the button pair.
        Row(
            modifier = Modifier.padding(top = 5.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = R.string.label_location),
                style = walsheimTypography.h4
            )

            Text(
                text = location,
                style = walsheimTypography.h5,
                modifier = Modifier.padding(start = 5.dp)
            )
        }

        // Only the top label can be changed by the caller. The bottom button is always labelled
        // cancel and is a plain text button.
        BottomBarButtons(
            onTopButtonClick = buttons.top.onClick,
            onTopButtonText = confirmText,
            isTopButtonEnabled = buttons.top.isEnabled,
            isTopButtonLoading = buttons.top.isLoading,
            isBottomButtonOutline = false,
            onBottomButtonClick = buttons.bottom.onClick,
            onBottomButtonText = R.string.alert_cancel
        )
    }
}

/**
 * Yields a range only when both ends are non-null: it returns a leading space, the stripped start,
 * " - ", then the stripped end. If startTime is "09:00:00" and endTime is null, the result is the
 * empty string, so a half range is never produced.
 */
fun getTimeForStoreAppointments(startTime: String?, endTime: String?) = if (startTime != null && endTime != null) {
    " ${stripSecondsFromTimeString(startTime)} - ${stripSecondsFromTimeString(endTime)}"
} else {
    ""
}
