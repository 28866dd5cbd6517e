/*
 * Builds the body of a bottom sheet that summarizes an appointment before the user confirms it.
 * The public composable reads three values from the nullable appointment: the missing flag, the
 * user email and the e-bike flag. It passes them to private section composables, and each section
 * decides on its own whether to draw anything. The column order is fixed: close icon, header,
 * missing-bike notice, location and time, problems, e-bike items, missing-bike bullet list, then
 * the confirm button. No state is kept here; the button's loading flag and both callbacks come
 * from the caller.
 */
package com.norbeto.presentation.components.modalsheetcontent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.norbeto.R
import com.norbeto.data.models.SummaryAppointment
import com.norbeto.data.models.formatProblems
import com.norbeto.presentation.components.BulletPointWithText
import com.norbeto.presentation.components.buttons.BottomButton
import com.norbeto.presentation.theme.appTypography
import com.norbeto.presentation.theme.walsheimTypography
import com.norbeto.presentation.ui.planswap.utils.getFormattedTime
import com.norbeto.utils.getFormattedAddress
import com.norbeto.utils.parseDate

@Composable
fun SummaryModalBottomSheetContent(
    appointment: SummaryAppointment?,
    btnLoading: Boolean,
    onConfirmAppointment: () -> Unit,
    onCloseBottomSheet: () -> Unit
) {
    // A null appointment counts as neither missing nor e-bike, so the sheet still shows the
    // header, the on-location label, an empty address line and the button.
    val isDorleNoAppointment = appointment?.isMissing ?: false
    val userEmail = appointment?.userEmail
    val isEbike = appointment?.isEbike ?: false
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 32.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.End
        ) {
            // Color.Unspecified leaves the drawable's own colors untouched instead of tinting it.
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = stringResource(id = R.string.alert_close),
                tint = Color.Unspecified,
                modifier = Modifier
                    .clickable { onCloseBottomSheet() }
            )
        }
        Text(
            text = stringResource(R.string.appointment_summary_header),
            style = appTypography.h5
        )

        // The order of these calls sets the vertical order on the sheet. Sections whose conditions
        // fail add nothing to the column, so the layout closes up around them.
        DorleNoSummaryInfo(isDorleNoAppointment, userEmail)

        AppointmentLocationInfo(appointment, isDorleNoAppointment)

        ProblemsSelectedInfo(appointment, isDorleNoAppointment)

        EbikeThingsToBringText(isEbike, isDorleNoAppointment)

        DorleNoBulletPoints(isEbike, isDorleNoAppointment)

        // btnLoading is passed straight through, so the caller controls when the button shows its
        // loading state after onConfirmAppointment runs.
        BottomButton(
            modifier = Modifier
                .padding(top = 24.dp),
            loading = btnLoading,
            onClick = onConfirmAppointment,
            text = stringResource(R.string.action_confirm_appointment)
        )
    }
}

@Composable
private fun EbikeThingsToBringText(
    isEbike: Boolean,
    isDorleNoAppointment: Boolean
) {
    // Shown only outside the missing-bike flow. In that flow, the e-bike items are listed by
    // DorleNoBulletPoints instead.
    if (isEbike && !isDorleNoAppointment) {
        Text(
            modifier = Modifier.padding(top = 35.dp),
            text = stringResource(R.string.ebike_things_to_bring_title),
            style = walsheimTypography.h4
        )
        Text(
            modifier = Modifier.padding(top = 5.dp),
            text = stringResource(R.string.ebike_things_to_bring_text),
            style = walsheimTypography.h5
        )
    }
}

@Composable
private fun ProblemsSelectedInfo(
    appointment: SummaryAppointment?,
    isDorleNoAppointment: Boolean
) {
    // The context is read during composition because formatProblems takes a Context together with
    // the issue list.
    val context = LocalContext.current
    val selectedIssues = appointment?.selectedIssues

    // All four checks must hold, so a check-up flow or the missing-bike flow hides the problems
    // even when issues were selected.
    if (
        appointment != null &&
        !selectedIssues.isNullOrEmpty() &&
        !isDorleNoAppointment &&
        !appointment.isCheckUpFlow
    ) {
        Text(
            modifier = Modifier.padding(top = 35.dp),
            text = stringResource(R.string.label_problem),
            style = walsheimTypography.h4
        )
        Text(
            modifier = Modifier.padding(top = 5.dp),
            text = formatProblems(selectedIssues, context),
            style = walsheimTypography.h5
        )
    }
}

@Composable
private fun AppointmentLocationInfo(
    appointment: SummaryAppointment?,
    isDorleNoAppointment: Boolean
) {
    val selectedStore = appointment?.selectedStore
    // Having a selected store is the only thing that picks the in-store wording; otherwise the
    // user's own address is shown.
    val appointmentIsInSwapfietStore = selectedStore != null
    Text(
        modifier = Modifier.padding(top = if (isDorleNoAppointment) 35.dp else 24.dp),
        text = if (appointmentIsInSwapfietStore) stringResource(R.string.appointment_in_store)
        else stringResource(R.string.appointment_on_location),
        style = walsheimTypography.h4
    )
    Text(
        modifier = Modifier.padding(top = 5.dp),
        text = if (appointmentIsInSwapfietStore) (
            selectedStore?.name + '\n' + selectedStore?.getFormattedAddress()
            ) else appointment?.userAppointmentAddress.orEmpty(),
        style = walsheimTypography.h5
    )

    // After this null-safe check succeeds, the compiler treats appointment as non-null inside the
    // block. If either time is missing, the time line is skipped entirely.
    if (appointment?.selectedStartTime != null && appointment.selectedEndTime != null) {
        Text(
            modifier = Modifier.padding(top = 5.dp),
            text =
            if (appointmentIsInSwapfietStore || appointment.isOldPlanning) {
                // For store visits and old planning, selectedDate is parsed as a full date-time
                // and reformatted to weekday, day and month. Both times are read with an
                // "HH:mm:ss" pattern, giving "<date>, <start> - <end>".
                parseDate(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "EEEE dd MMMM",
                    appointment.selectedDate
                ) + ", " + getFormattedTime(
                    appointment.selectedStartTime,
                    "HH:mm:ss"
                ) + " - " + getFormattedTime(appointment.selectedEndTime, "HH:mm:ss")
            } else {
                // Otherwise selectedDate is shown unchanged. The times are read as full date-time
                // strings and placed into a string-resource template on the next line.
                appointment.selectedDate + "\n" + stringResource(
                    R.string.appointment_confirm_timeslot_template,
                    getFormattedTime(appointment.selectedStartTime, "yyyy-MM-dd'T'HH:mm:ss"),
                    getFormattedTime(appointment.selectedEndTime, "yyyy-MM-dd'T'HH:mm:ss")
                )
            },
            style = walsheimTypography.h5
        )
    }
}

@Composable
private fun DorleNoSummaryInfo(
    isDorleNoAppointment: Boolean,
    userEmail: String?
) {
    // The notice needs both the flag and an email, so a missing-bike appointment without an email
    // shows no notice.
    if (isDorleNoAppointment && userEmail != null) {
        // Text is assembled in three parts: the first resource string, the email in bold, then the
        // second resource string. The added spaces keep the words from running together.
        val nameToAnnotate = buildAnnotatedString {
            append(stringResource(R.string.missing_bike_confirmation_info_title_first) + " ")
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append("$userEmail ")
            }
            append(stringResource(R.string.missing_bike_confirmation_info_title_second))
        }

        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = nameToAnnotate,
            style = walsheimTypography.h5
        )
    }
}

@Composable
private fun DorleNoBulletPoints(
    isEbike: Boolean,
    isDorleNoAppointment: Boolean
) {
    // Only the missing-bike flow shows this list. It replaces the e-bike text that
    // EbikeThingsToBringText hides in this flow.
    if (isDorleNoAppointment) {
        Text(
            text = stringResource(R.string.missing_bike_confirmation_bring_back_text),
            modifier = Modifier
                .padding(top = 35.dp),
            style = walsheimTypography.h4
        )

        // Keys are always listed. An e-bike appends the charger and then the battery, so the list
        // holds either one or three items.
        val textList = mutableListOf(stringResource(R.string.label_keys))

        if (isEbike) {
            textList.add(stringResource(R.string.defect_charger_name))
            textList.add(stringResource(R.string.label_battery))
        }

        BulletPointWithText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp,
                    start = 5.dp,
                    end = 20.dp
                ),
            bulletPointModifier = Modifier
                .padding(
                    top = 8.dp,
                    start = 4.dp
                )
                .height(4.dp)
                .width(4.dp),
            listOfStrings = textList
        )
    }
}
