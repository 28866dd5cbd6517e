/*
 * Builds the scrollable body of an appointment confirmation sheet from a nullable
 * SummaryAppointment and a JalvoVelNewContractState, stacking text sections and ending with a
 * confirm button. SummaryModalBottomSheetContent derives its flags once and hands them, with the
 * contract state, to private section composables. Each section checks its own inputs and emits
 * nothing when they do not apply. The order of calls inside the Column is the order on screen, and
 * the flags passed to ProblemsSelectedInfo and EbikeThingsToBringText take other sections into
 * account so the same heading is not shown twice. A null appointment still renders the title, the
 * address heading with an empty line under it, and the button.
 */
package app.presentation.modalsheetcontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.formatStoreShort
import app.config.reformatDate
import app.ui.buttons.BottomButton
import ui.components.BulletList
import app.jalvovel.NewContract
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import com.norbeto.presentation.ui.planswap.utils.getFormattedTime
import com.norbeto.R
import com.norbeto.data.models.SummaryAppointment
import com.norbeto.data.models.formatProblems
import com.norbeto.data.models.defects.Defects as SelectedIssue
import com.norbeto.data.usecases.renvarel.JalvoVelNewContractState

/**
 * enabled only gates the confirm button; every section is rendered whatever its value, and
 * onConfirmAppointment is passed to the button unchanged.
 */
@Composable
fun SummaryModalBottomSheetContent(
    appointment: SummaryAppointment?,
    jalvoVelNewContractUiState: JalvoVelNewContractState,
    enabled: Boolean,
    onConfirmAppointment: () -> Unit,
) {
    // Comparing with true turns a null appointment or null field into false, so the isMissing
    // sections stay hidden when there is no appointment.
    val isDorleNo = appointment?.isMissing == true
    val email = appointment?.userEmail
    val isEbike = appointment?.isEbike ?: false

    // The scroll state is remembered across recompositions, so content taller than the sheet
    // scrolls without jumping back to the top; the bottom padding is the larger one.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(
                start = Dimensions.size12,
                top = Dimensions.size12,
                end = Dimensions.size12,
                bottom = Dimensions.size32,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.your_appointment_title),
            modifier = Modifier.padding(top = Dimensions.size2),
            style = Typography.mediumTypography.h5,
        )
        DorleNoSummaryInfo(email = email, isMissing = isDorleNo)
        AppointmentLocationInfo(appointment, isDorleNo)
        JalvoVelInfo(jalvoVelNewContractUiState)
        // Issues appear only for a present appointment that is neither isMissing nor in the
        // check-up flow, and only while the contract block is hidden; the appointment != null test
        // also smart-casts appointment so isCheckUpFlow can be read without a safe call.
        ProblemsSelectedInfo(
            appointment != null && !isDorleNo && !appointment.isCheckUpFlow &&
                !jalvoVelNewContractUiState.isVisible,
            appointment?.selectedIssues,
        )
        // E-bike items are hidden for a missing bike because DorleNoBulletPoints lists the
        // battery and cable. They are also hidden during a bike type change because
        // JalvoVelInfo shows the same dialog_ebike_toCome heading.
        EbikeThingsToBringText(
            isEbike = isEbike && !isDorleNo && !jalvoVelNewContractUiState.isVisible,
        )
        // This gets the unfiltered isEbike, so for an e-bike with isMissing set the battery and
        // cable items are shown here while EbikeThingsToBringText stays hidden.
        DorleNoBulletPoints(isMissing = isDorleNo, isEbike = isEbike)
        BottomButton(
            modifier = Modifier.padding(top = Dimensions.size12),
            isEnabled = enabled,
            onClick = onConfirmAppointment,
            text = stringResource(id = R.string.confirm_appointment_button),
        )
    }
}

/**
 * Shows nothing unless isMissing is true and email is non-null; a missing email hides the whole
 * sentence, not just the bold part.
 */
@Composable
private fun DorleNoSummaryInfo(isMissing: Boolean, email: String?) {
    if (isMissing && email != null) {
        Text(
            text = buildAnnotatedString {
                // The spaces are appended here so the bold email is separated from the surrounding
                // resource strings, giving "prefix email suffix".
                append("${stringResource(id = R.string.bike_reported_stolen_summary_title)} ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("$email ")
                }
                append(stringResource(id = R.string.bike_reported_stolen_summary_title_suffix))
            },
            modifier = Modifier.padding(top = Dimensions.size12),
            style = Typography.mediumTypography.body1,
        )
    }
}

@Composable
private fun AppointmentLocationInfo(appointment: SummaryAppointment?, isMissing: Boolean) {
    // A null appointment also counts as a home appointment, which selects the address heading and
    // the address branch below.
    val isHomeAppointment = appointment?.selectedStore == null
    Text(
        text = if (isHomeAppointment) {
            stringResource(id = R.string.you_will_be_coming_to_address)
        } else {
            stringResource(id = R.string.you_will_be_coming_to_store)
        },
        modifier = Modifier.padding(top = if (isMissing) 35.dp else Dimensions.size12),
        style = Typography.mediumTypography.body1.copy(
            fontWeight = FontWeight.SemiBold,
        ),
    )
    // A store shows its name and its short formatted form on two lines; otherwise the user address
    // is shown, or empty text when it is null.
    Text(
        text = if (appointment?.selectedStore != null) {
            val storeName = appointment.selectedStore?.name
            "$storeName\n${appointment.selectedStore?.let { formatStoreShort(it) }}"
        } else {
            appointment?.userAppointmentAddress.orEmpty()
        },
        modifier = Modifier.padding(top = 5.dp),
        style = Typography.mediumTypography.body1,
    )
    // Both start and end times must be present; if either is null, no date line is rendered.
    if (appointment != null &&
        appointment.selectedStartTime != null &&
        appointment.selectedEndTime != null
    ) {
        // Store and old-planning appointments show a formatted date with a time range;
        // new home appointments show the raw date with a localized time window.
        val date =
            when {
                !isHomeAppointment || appointment.isOldPlanning -> reformatDate(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "EEEE dd MMMM",
                    appointment.selectedDate,
                )

                else -> appointment.selectedDate
            }
        // The store or old-planning branch appends ", start - end" to the same line; its input
        // pattern is a full date-time when isNewStorePlanning is set and a bare time otherwise, so
        // a value such as "09:30:00" is valid only when it is not set. New home appointments
        // always parse full date-times and put the localized window on a new line.
        val time =
            when {
                !isHomeAppointment || appointment.isOldPlanning ->
                    ", ${getFormattedTime(
                        appointment.selectedStartTime,
                        when {
                            appointment.isNewStorePlanning -> "yyyy-MM-dd'T'HH:mm:ss"
                            else -> "HH:mm:ss"
                        },
                    )} - ${
                        getFormattedTime(
                            appointment.selectedEndTime,
                            when {
                                appointment.isNewStorePlanning -> "yyyy-MM-dd'T'HH:mm:ss"
                                else -> "HH:mm:ss"
                            },
                        )
                    }"

                else ->
                    "\n${
                        stringResource(
                            id = R.string.you_will_be_coming_from_to,
                            getFormattedTime(
                                appointment.selectedStartTime,
                                "yyyy-MM-dd'T'HH:mm:ss",
                            ),
                            getFormattedTime(
                                appointment.selectedEndTime,
                                "yyyy-MM-dd'T'HH:mm:ss",
                            ),
                        )
                    }"
            }
        // Because the home-window text starts with a newline, new home appointments render date
        // and window on two lines, while the other cases render on one.
        Text(
            text = "$date$time",
            modifier = Modifier.padding(top = 5.dp),
            style = Typography.mediumTypography.body1,
        )
    }
}

@Composable
private fun JalvoVelInfo(
    jalvoVelNewContractState: JalvoVelNewContractState,
) {
    // Nothing is rendered unless the state is visible and has data; the inner data?.let supplies
    // the non-null data value used below.
    jalvoVelNewContractState.takeIf {
        it.isVisible && it.data != null
    }?.let { state ->
        state.data?.let { data ->
            Text(
                text = stringResource(id = R.string.dialog_ebike_toCome),
                modifier = Modifier.padding(top = Dimensions.size5),
                style = Typography.mediumTypography.body1.copy(
                    fontWeight = FontWeight.SemiBold,
                ),
            )
            // Start date and first-month-free are always listed; the e-bike term is added from
            // state.isEbike, the state's own flag rather than the appointment's, giving two or
            // three bullets.
            val bulletPointsList =
                mutableListOf(
                    stringResource(id = R.string.start_date),
                    stringResource(id = R.string.first_month_free),
                )
            if (state.isEbike) {
                bulletPointsList.add(
                    stringResource(
                        id = R.string.subscription_first_terms_ebike,
                    ),
                )
            }
            BulletList(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Dimensions.size52,
                            top = Dimensions.size82,
                            end = Dimensions.size10,
                        ),
                bulletModifier = Modifier
                    .padding(start = Dimensions.size42, top = Dimensions.size82)
                    .height(Dimensions.size42)
                    .width(Dimensions.size42),
                items = bulletPointsList,
            )
            // The arguments are positional, so their order must match NewContract's parameter
            // order; the contract end date is passed through as it is, possibly null.
            NewContract(
                data,
                false,
                state.addons,
                false,
                16.sp,
                6.dp,
                state.currentContractEndDate,
            )
            // The price line appears only when priceDetails is non-null, with the amount and the
            // data's currency filling the two format arguments.
            data.priceDetails?.let { priceDetails ->
                Text(
                    text = stringResource(
                        id = R.string.price_details_summary,
                        priceDetails.amount,
                        data.currency,
                    ),
                    modifier = Modifier.padding(
                        top = Dimensions.size52,
                        bottom = Dimensions.size5,
                    ),
                    style = Typography.mediumTypography.body1.copy(
                        fontStyle = FontStyle.Italic,
                    ),
                )
            }
            // Free contracts get fixed text; paid ones insert the date the current contract ends.
            Text(
                text = if (state.isFree) {
                    stringResource(id = R.string.what_happens_free_subscription)
                } else {
                    // orEmpty keeps a null end date from being formatted as the text "null"; it is
                    // inserted as empty text instead.
                    stringResource(
                        id = R.string.what_happens_paid_subscription,
                        state.currentContractEndDate.orEmpty(),
                    )
                },
                style = Typography.mediumTypography.body1.copy(
                    fontStyle = FontStyle.Italic,
                ),
            )
        }
    }
}

/**
 * Renders only when the caller's flag is true and the list is neither null nor empty, so an empty
 * selection shows no heading.
 */
@Composable
private fun ProblemsSelectedInfo(isVisible: Boolean, issues: List<SelectedIssue>?) {
    // formatProblems needs a Context to build its text, so the composition's context is read here.
    val context = LocalContext.current
    if (isVisible && !issues.isNullOrEmpty()) {
        Text(
            text = stringResource(id = R.string.dialog_confirm_appointment_you_selected),
            modifier = Modifier.padding(top = 35.dp),
            style = Typography.mediumTypography.body1.copy(
                fontWeight = FontWeight.SemiBold,
            ),
        )
        Text(
            text = issues.formatProblems(context),
            modifier = Modifier.padding(top = 5.dp),
            style = Typography.mediumTypography.body1,
        )
    }
}

/**
 * Shows the things-to-bring heading and one paragraph when the flag is true; the caller has
 * already cleared the flag for isMissing and for a visible contract block.
 */
@Composable
private fun EbikeThingsToBringText(isEbike: Boolean) {
    if (isEbike) {
        Text(
            text = stringResource(id = R.string.dialog_ebike_toCome),
            modifier = Modifier.padding(top = 35.dp),
            style = Typography.mediumTypography.body1.copy(
                fontWeight = FontWeight.SemiBold,
            ),
        )
        Text(
            text = stringResource(id = R.string.dialog_ebike_needed_things),
            modifier = Modifier.padding(top = 5.dp),
            style = Typography.mediumTypography.body1,
        )
    }
}

/**
 * Proof of purchase is always listed, and battery and USB cable are added for an e-bike, so the
 * list holds three items when isEbike is true and one when it is false.
 */
@Composable
private fun DorleNoBulletPoints(isMissing: Boolean, isEbike: Boolean) {
    if (isMissing) {
        Text(
            text = stringResource(id = R.string.to_bring_to_your_appointment_title),
            modifier = Modifier.padding(top = 35.dp),
            style = Typography.mediumTypography.body1.copy(
                fontWeight = FontWeight.SemiBold,
            ),
        )
        val bulletPoints =
            mutableListOf(
                stringResource(id = R.string.bike_reported_stolen_things_to_bring_proof_of_purchase),
            )
        if (isEbike) {
            bulletPoints.add(stringResource(id = R.string.bike_reported_stolen_things_to_bring_battery))
            bulletPoints.add(stringResource(id = R.string.bike_reported_stolen_things_to_bring_usb_cable))
        }
        BulletList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 5.dp, top = 8.dp, end = 20.dp),
            bulletModifier = Modifier
                .padding(start = 4.dp, top = 8.dp)
                .height(4.dp)
                .width(4.dp),
            items = bulletPoints,
        )
    }
}
