/*
 * Renders the body of an appointment status screen from plain parameters, picking one of three
 * layouts by AppointmentStatusTypes: drop-off, first delivery, and a shared layout for every other
 * type, where SERVICE adds an issue section. Each layout stacks a weighted, vertically scrolling
 * column of texts above a BottomBarButtons bar, so the buttons stay at the bottom while the
 * details scroll. No state is kept apart from each column's remembered scroll position, and every
 * click goes back to the caller through the callback parameters. A helper builds the e-bike
 * reminder with a bold lead-in, and two previews render the shared layout with
 * isServiceOnStoreLocation true and false.
 */
package com.norbeto.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norbeto.R
import com.norbeto.presentation.components.buttons.BottomBarButtons
import com.norbeto.presentation.components.text.ResponsiveText
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography
import com.norbeto.presentation.theme.walsheimTypography
import com.norbeto.presentation.ui.appointment_status.strategy.AppointmentStatusTypes
import com.norbeto.presentation.ui.planswap.utils.getFormattedTime

/**
 * Every nullable Boolean parameter is read with == true, so null behaves like false: a null
 * isBrisaRexEngine, isDorleNoAppointment, isLoyalSubscription or isCustomerStudent leaves the
 * matching text or button state off. The loading flags only feed BottomBarButtons.
 * hasNavigatedFromRescheduling overrides every other choice of bottom bar, leaving a single top
 * button wired to onReturnToHomeClick.
 */
@Composable
fun Information(
    bottomPadding: Dp = 0.dp,
    serviceType: AppointmentStatusTypes,
    isServiceOnStoreLocation: Boolean,
    isSeasonCheckUp: Boolean = false,
    isDorleNoAppointment: Boolean? = null,
    email: String? = null,
    isBrisaRexEngine: Boolean? = false,
    hasNavigatedFromRescheduling: Boolean = false,
    storeName: String?,
    address: String,
    date: String,
    startTime: String,
    endTime: String,
    issues: String?,
    isConfirmedDropOffAppointment: Boolean = false,
    hasDiscountApplied: Boolean = false,
    subscriptionEndDate: String?,
    isEbike: Boolean = false,
    rescheduleButtonLoading: Boolean = false,
    cancelButtonLoading: Boolean = false,
    onFindLocationClick: () -> Unit,
    onCancelAppointmentClick: () -> Unit,
    onRescheduleClick: () -> Unit,
    onReturnToHomeClick: () -> Unit,
    onCancelSubscriptionClick: () -> Unit,
    onDropOffConfirmationReturnToHomeClick: () -> Unit,
    isCustomerStudent: Boolean?,
    isLoyalSubscription: Boolean?,
) {
    // DROP_OFF and FIRST_DELIVERY have their own layouts. Any other value, SERVICE included, falls
    // to the else branch, which checks for SERVICE again before showing issues.
    when (serviceType) {
        AppointmentStatusTypes.DROP_OFF -> {
            // Modifier.padding with a single Dp insets all four sides by bottomPadding; with the
            // default 0.dp no space is added.
            Column(modifier = Modifier.fillMaxWidth().padding(bottomPadding)) {
                // weight(1f) gives this column only the height left after the unweighted bottom
                // bar is measured. That bounds verticalScroll, so the details scroll while the
                // buttons stay visible. rememberScrollState keeps the scroll position across
                // recompositions. The other two branches repeat this structure.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The bold single-line greeting appears only after a drop-off has been
                    // confirmed; otherwise the column starts with the header text.
                    if (isConfirmedDropOffAppointment) {
                        ResponsiveText(
                            text = stringResource(R.string.cancel_subscription_see_you),
                            style = TextStyle(
                                color = Palette.black,
                                fontSize = 32.sp,
                                fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.W700)),
                                lineHeight = 42.sp,
                            ),
                            maxLines = 1
                        )
                    }

                    // Branches are tried in order, and each special text needs a non-null
                    // subscriptionEndDate to fill its placeholder. Example: hasDiscountApplied
                    // true, isLoyalSubscription true and subscriptionEndDate "8 Dec 2023" give the
                    // discount text, because it is checked first. With subscriptionEndDate null,
                    // both special texts are skipped and the plain confirmation is shown.
                    val headerText =
                        when {
                            hasDiscountApplied && subscriptionEndDate != null -> {
                                stringResource(R.string.confirmation_winter_offer_accepted, subscriptionEndDate)
                            }
                            isLoyalSubscription == true && subscriptionEndDate != null -> {
                                stringResource(R.string.drop_off_status_confirmed_appointment_loyal, subscriptionEndDate)
                            }
                            else -> {
                                stringResource(R.string.drop_off_status_confirmed_appointment)
                            }
                        }

                    Text(
                        text = headerText,
                        style = walsheimTypography.h5,
                        modifier = Modifier.padding(top = 15.dp)
                    )
                    Text(
                        text = stringResource(R.string.appointment_status_time_header),
                        style = walsheimTypography.h4,
                        modifier = Modifier.padding(top = 35.dp)
                    )
                    Text(
                        text = date,
                        style = walsheimTypography.h5,
                        modifier = Modifier.padding(top = 5.dp)
                    )
                    // Start and end are each passed through getFormattedTime with the same pattern
                    // and joined with " - " on one line, under the date shown above.
                    Text(
                        text = "${getFormattedTime(startTime, "yyyy-MM-dd'T'HH:mm:ss")} - ${
                            getFormattedTime(
                                endTime,
                                "yyyy-MM-dd'T'HH:mm:ss"
                            )
                        }",
                        style = walsheimTypography.h5,
                        modifier = Modifier.padding(top = 5.dp)
                    )
                    Text(
                        text = stringResource(R.string.appointment_status_location_header),
                        style = walsheimTypography.h4,
                        modifier = Modifier.padding(top = 35.dp)
                    )
                    // Store name and address are shown on two lines of one Text.
                    Text(
                        text = "${storeName}\n${address}",
                        style = walsheimTypography.h5,
                        modifier = Modifier.padding(top = 5.dp)
                    )
                    // Styled as a link in the palette's swapBlue. The whole text area is clickable
                    // and forwards to onFindLocationClick. The same link is repeated in the other
                    // two layouts.
                    Text(
                        text = stringResource(R.string.appointment_status_find_on_maps),
                        style = TextStyle(
                            color = Palette.swapBlue,
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.W400)),
                            lineHeight = 24.sp,
                        ),
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .clickable(onClick = { onFindLocationClick() })
                    )
                    Text(
                        text = stringResource(R.string.what_do_you_need_to_bring),
                        style = walsheimTypography.h4,
                        modifier = Modifier.padding(top = 35.dp)
                    )

                    // The if expression is the last operand of the + chain, so its whole result is
                    // appended. Without an e-bike the list has three bullets (bike, keys, lock);
                    // with one it gains battery and chargers, for five. U+2022 is the bullet
                    // character.
                    Text(
                        text =
                        "\u2022 ${stringResource(R.string.label_bike)}\n" +
                                "\u2022 ${stringResource(R.string.label_keys)}\n" +
                                "\u2022 ${stringResource(R.string.label_lock)}\n" +
                                if (isEbike) "\u2022 ${stringResource(R.string.label_battery)}\n" + "\u2022 ${stringResource(R.string.label_chargers)}" else "",

                        style = walsheimTypography.h5,
                        modifier = Modifier.padding(top = 5.dp)
                    )
                }
                // Either flag replaces the reschedule and cancel pair with a single return button.
                // Its click picks the callback when it runs, and rescheduling wins when both flags
                // are true. So onDropOffConfirmationReturnToHomeClick runs only for a confirmed
                // drop-off reached without rescheduling.
                if (hasNavigatedFromRescheduling || isConfirmedDropOffAppointment) {
                    BottomBarButtons(
                        onTopButtonText = R.string.action_return_to_home,
                        onTopButtonClick = {
                            if (hasNavigatedFromRescheduling) onReturnToHomeClick() else onDropOffConfirmationReturnToHomeClick()
                        },
                        showTopButton = true,
                        onBottomButtonClick = {}
                    )
                } else {
                    // isBottomButtonEnabled is false while cancelButtonLoading is true. The
                    // bottom button always calls onCancelAppointmentClick.
                    BottomBarButtons(
                        onTopButtonText = R.string.action_reschedule_appointment,
                        onTopButtonClick = onRescheduleClick,
                        showTopButton = true,
                        isTopButtonLoading = rescheduleButtonLoading,
                        isBottomButtonEnabled = !cancelButtonLoading,
                        onBottomButtonText = R.string.cancel_subscription_undo_cancellation,
                        onBottomButtonClick = onCancelAppointmentClick,
                        isBottomButtonOutline = true,
                    )
                }
            }
        }
        // First delivery differs by place. At the store it shows the date, time range, store, map
        // link and a list of things to bring. Otherwise one text holds the date, time slot and
        // address, with no list.
        AppointmentStatusTypes.FIRST_DELIVERY -> {
            Column(modifier = Modifier.fillMaxWidth().padding(bottomPadding)) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The header text differs by place; the shared layout below makes the same
                    // choice.
                    Text(
                        text = if (isServiceOnStoreLocation) {
                            stringResource(R.string.appointment_status_time_header)
                        } else {
                            stringResource(R.string.appointment_confirm_time_header)
                        },
                        style = walsheimTypography.h4,
                        modifier = Modifier.padding(top = 24.dp)
                    )
                    // For a store visit the date gets its own line; otherwise it is folded into
                    // the combined text below.
                    if (isServiceOnStoreLocation) {
                        Text(
                            text = date,
                            style = walsheimTypography.h5,
                            modifier = Modifier.padding(top = 5.dp)
                        )
                    }
                    // Example with isServiceOnStoreLocation false: the date, then
                    // appointment_confirm_timeslot_template filled with the formatted start and
                    // end, then the address, joined by newlines into three lines. Store visits get
                    // only the formatted range, since store and address follow under their own
                    // header.
                    Text(
                        text = if (isServiceOnStoreLocation) {
                            "${getFormattedTime(startTime, "yyyy-MM-dd'T'HH:mm:ss")} - ${
                                getFormattedTime(
                                    endTime,
                                    "yyyy-MM-dd'T'HH:mm:ss"
                                )
                            }"
                        } else {
                            "${date}\n" +
                                    stringResource(
                                        R.string.appointment_confirm_timeslot_template,
                                        getFormattedTime(startTime, "yyyy-MM-dd'T'HH:mm:ss"),
                                        getFormattedTime(endTime, "yyyy-MM-dd'T'HH:mm:ss")
                                    ) + "\n${address}"
                        },
                        style = walsheimTypography.h5,
                        modifier = Modifier.padding(top = 5.dp)
                    )
                    if (isServiceOnStoreLocation) {
                        Text(
                            text = stringResource(R.string.appointment_status_location_header),
                            style = walsheimTypography.h4,
                            modifier = Modifier.padding(top = 35.dp)
                        )
                        Text(
                            text = "${storeName}\n${address}",
                            style = walsheimTypography.h5,
                            modifier = Modifier.padding(top = 5.dp)
                        )
                        Text(
                            text = stringResource(R.string.appointment_status_find_on_maps),
                            style = TextStyle(
                                color = Palette.swapBlue,
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.W400)),
                                lineHeight = 24.sp,
                            ),
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .clickable(onClick = { onFindLocationClick() })
                        )

                        // The list is rebuilt from string resources on every recomposition, so it
                        // always starts with the fd_requirements_id and fd_requirements_bill
                        // strings. The student card item is added third only when
                        // isCustomerStudent is true; false or null leave two items.
                        val whatToBringItems = mutableListOf(
                            stringResource(R.string.fd_requirements_id),
                            stringResource(R.string.fd_requirements_bill),
                        )

                        if (isCustomerStudent == true)
                            whatToBringItems.add(stringResource(R.string.fd_requirements_student_card))

                        // subtitle1 is copied with weight W700, so only the weight differs from
                        // the theme style.
                        Text(
                            text = stringResource(R.string.fd_planned_dont_forget),
                            style = appTypography.subtitle1.copy(fontWeight = FontWeight.W700),
                            modifier = Modifier.padding(top = 35.dp)
                        )

                        BulletPointWithText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                            bulletPointModifier = Modifier.padding(start = 8.dp, top = 4.dp),
                            listOfStrings = whatToBringItems
                        )
                    }
                }
                // Coming from rescheduling leaves a single top button; the empty bottom click
                // lambda does nothing.
                if (hasNavigatedFromRescheduling) {
                    BottomBarButtons(
                        onTopButtonText = R.string.action_navigate_to_home_screen,
                        onTopButtonClick = onReturnToHomeClick,
                        showTopButton = true,
                        onBottomButtonClick = {}
                    )
                } else {
                    // Reschedule is enabled for a store visit or when isBrisaRexEngine is true.
                    // Kotlin's infix or does not short-circuit, so both operands are always
                    // evaluated.
                    BottomBarButtons(
                        onTopButtonText = R.string.action_reschedule_appointment,
                        onTopButtonClick = onRescheduleClick,
                        isTopButtonEnabled = isServiceOnStoreLocation or (isBrisaRexEngine == true),
                        showTopButton = true,
                        isTopButtonLoading = rescheduleButtonLoading,
                        isBottomButtonEnabled = true,
                        onBottomButtonText = R.string.cancel_subscription,
                        onBottomButtonClick = onCancelSubscriptionClick,
                        isBottomButtonOutline = true
                    )
                }
            }
        }
        else -> {
            // Shared layout for SERVICE and every other type not matched above. Its sections are
            // switched on by isServiceOnStoreLocation, serviceType, issues and
            // isDorleNoAppointment.
            Column(modifier = Modifier.fillMaxWidth().padding(bottomPadding)) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The notice needs both the flag set to true and a non-null email. The email
                    // sits in bold between the two resource strings, and the spaces around it come
                    // from the appended text.
                    if (isDorleNoAppointment == true && email != null) {
                        Text(
                            text = buildAnnotatedString {
                                append("${stringResource(R.string.missing_bike_confirmation_info_title_first)} ")
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append("$email ")
                                }
                                append(stringResource(R.string.missing_bike_confirmation_info_title_second))
                            },
                            style = walsheimTypography.h5,
                            modifier = Modifier.padding(top = 24.dp)
                        )
                    }
                    Text(
                        text = if (isServiceOnStoreLocation) {
                            stringResource(R.string.appointment_status_time_header)
                        } else {
                            stringResource(R.string.appointment_confirm_time_header)
                        },
                        style = walsheimTypography.h4,
                        modifier = Modifier.padding(top = 24.dp)
                    )
                    if (isServiceOnStoreLocation) {
                        Text(
                            text = date,
                            style = walsheimTypography.h5,
                            modifier = Modifier.padding(top = 5.dp)
                        )
                    }
                    // Same date, time and address rules as the first-delivery layout.
                    Text(
                        text = if (isServiceOnStoreLocation) {
                            "${getFormattedTime(startTime, "yyyy-MM-dd'T'HH:mm:ss")} - ${
                                getFormattedTime(
                                    endTime,
                                    "yyyy-MM-dd'T'HH:mm:ss"
                                )
                            }"
                        } else {
                            "${date}\n" + stringResource(R.string.appointment_confirm_timeslot_template, getFormattedTime(startTime, "yyyy-MM-dd'T'HH:mm:ss"), getFormattedTime(endTime, "yyyy-MM-dd'T'HH:mm:ss")) + "\n${address}"
                        },
                        style = walsheimTypography.h5,
                        modifier = Modifier.padding(top = 5.dp)
                    )
                    // The location header, store name with address, and map link appear only for
                    // store visits.
                    if (isServiceOnStoreLocation) {
                        Text(
                            text = stringResource(R.string.appointment_status_location_header),
                            style = walsheimTypography.h4,
                            modifier = Modifier.padding(top = 35.dp)
                        )
                        Text(
                            text = "${storeName}\n${address}",
                            style = walsheimTypography.h5,
                            modifier = Modifier.padding(top = 5.dp)
                        )
                        Text(
                            text = stringResource(R.string.appointment_status_find_on_maps),
                            style = TextStyle(
                                color = Palette.swapBlue,
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.W400)),
                                lineHeight = 24.sp,
                            ),
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .clickable(onClick = { onFindLocationClick() })
                        )
                    }
                    // Issues show only for SERVICE, when issues is neither null nor empty and the
                    // visit is not a season check-up. isNullOrEmpty lets the compiler smart-cast
                    // issues to a non-null String for the Text below.
                    if (serviceType == AppointmentStatusTypes.SERVICE) {
                        if (!issues.isNullOrEmpty() && !isSeasonCheckUp) {
                            Text(
                                text = stringResource(R.string.label_issue),
                                style = walsheimTypography.h4,
                                modifier = Modifier.padding(top = 35.dp)
                            )
                            Text(
                                text = issues,
                                style = walsheimTypography.h5,
                                modifier = Modifier.padding(top = 5.dp)
                            )
                            // The e-bike reminder is nested under the issues check, so it never
                            // shows when issues are hidden. AnimatedVisibility animates it in or
                            // out when isEbike changes while the block is on screen.
                            AnimatedVisibility(visible = isEbike) {
                                Text(
                                    text = buildAnnotatedStringForEbikeReminder(),
                                    style = walsheimTypography.h5,
                                    modifier = Modifier.padding(top = 20.dp)
                                )
                            }
                        }
                    }
                    // When isDorleNoAppointment is true, lists what to bring back: keys, plus
                    // charger then battery for an e-bike. That gives three items instead of one.
                    if (isDorleNoAppointment == true) {
                        Text(
                            text = stringResource(R.string.missing_bike_confirmation_bring_back_text),
                            style = walsheimTypography.h4,
                            modifier = Modifier.padding(top = 35.dp)
                        )
                        val bringBackItems = mutableListOf(stringResource(R.string.label_keys))
                        if (isEbike) {
                            bringBackItems.add(stringResource(R.string.defect_charger_name))
                            bringBackItems.add(stringResource(R.string.label_battery))
                        }

                        // Bullet markers are sized to 4 by 4 dp here, unlike the first-delivery
                        // list, which sets only padding.
                        BulletPointWithText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 5.dp, top = 8.dp, end = 20.dp),
                            bulletPointModifier = Modifier
                                .padding(start = 4.dp, top = 8.dp)
                                .height(4.dp)
                                .width(4.dp),
                            listOfStrings = bringBackItems
                        )
                    }
                }
                // Same rescheduling rule as the other layouts: a single top button wired to
                // onReturnToHomeClick.
                if (hasNavigatedFromRescheduling) {
                    BottomBarButtons(
                        onTopButtonText = R.string.action_navigate_to_home_screen,
                        onTopButtonClick = onReturnToHomeClick,
                        showTopButton = true,
                        onBottomButtonClick = {}
                    )
                } else {
                    // The bottom label depends on isDorleNoAppointment, but both labels call
                    // onCancelAppointmentClick.
                    BottomBarButtons(
                        onTopButtonText = R.string.action_reschedule_appointment,
                        onTopButtonClick = onRescheduleClick,
                        showTopButton = true,
                        isTopButtonLoading = rescheduleButtonLoading,
                        isBottomButtonEnabled = !cancelButtonLoading,
                        onBottomButtonText = if (isDorleNoAppointment == true) {
                            R.string.action_i_found_my_bike
                        } else {
                            R.string.cancel_swap_alert_confirm_button
                        },
                        onBottomButtonClick = onCancelAppointmentClick,
                        isBottomButtonOutline = true
                    )
                }
            }
        }
    }
}

// The part of the reminder before the colon is shown in bold.
@Composable
fun buildAnnotatedStringForEbikeReminder(): AnnotatedString {
    // Reads the reminder resource during composition, which is why this helper must itself be
    // @Composable.
    val endText = stringResource(R.string.service_confirmation_ebike_reminder)
    // split(":") cuts at every colon. For a text such as "A: b" it gives ["A", " b"], so size is 2
    // and the result is bold "A:" followed by " b". With no colon, the one element is the whole
    // text, shown unstyled. With two or more colons, size exceeds 2 and only the part before the
    // first colon is shown, unstyled.
    val split = endText.split(":")
    val boldText = split.first()
    var endString: AnnotatedString
    if (split.size == 2) {
        endString = buildAnnotatedString {
            // Only the font family changes to the bold face. The colon removed by split is
            // appended back inside the bold span.
            withStyle(style = SpanStyle(fontFamily = FontFamily(Font(R.font.gt_walsheim_bold)))) {
                append("$boldText:")
            }
            append(split.last())
        }
    } else {
        endString = buildAnnotatedString {
            append(boldText)
        }
    }
    return endString
}

/**
 * A store visit of type SERVICE on an e-bike with issues set, so the location section, issue
 * section and e-bike reminder all render. isDorleNoAppointment false hides the notice and the
 * bring-back list.
 */
@Preview(showBackground = true)
@Composable
fun PreviewOnStoreLocationInformation() {
    Information(
        serviceType = AppointmentStatusTypes.SERVICE,
        isServiceOnStoreLocation = true,
        isSeasonCheckUp = false,
        isDorleNoAppointment = false,
        email = null,
        storeName = "Swapstore",
        address = "Example Street 1, Sampletown",
        date = "2023-03-01T00:00:00",
        startTime = "2023-02-27T12:00:00+01:00",
        endTime = "2023-02-27T12:20:00+01:00",
        issues = "Front wheel: flat tire",
        subscriptionEndDate = "8 Dec 2023",
        isEbike = true,
        onFindLocationClick = {},
        onCancelAppointmentClick = {},
        onRescheduleClick = {},
        onReturnToHomeClick = {},
        onCancelSubscriptionClick = {},
        onDropOffConfirmationReturnToHomeClick = {},
        isConfirmedDropOffAppointment = false,
        isLoyalSubscription = true,
        isCustomerStudent = false
    )
}

/**
 * The same SERVICE data with isServiceOnStoreLocation false and no e-bike. Date, time slot and
 * address appear in one text, the location section and reminder are hidden, and a null
 * isDorleNoAppointment behaves like false.
 */
@Preview(showBackground = true)
@Composable
fun PreviewOnUserLocationInformation() {
    Information(
        serviceType = AppointmentStatusTypes.SERVICE,
        isServiceOnStoreLocation = false,
        isSeasonCheckUp = false,
        isDorleNoAppointment = null,
        email = null,
        storeName = "Swapstore",
        address = "Example Street 1, Sampletown",
        date = "2023-03-01T00:00:00",
        startTime = "2023-02-27T12:00:00+01:00",
        endTime = "2023-02-27T12:20:00+01:00",
        issues = "Front wheel: flat tire",
        subscriptionEndDate = "8 Dec 2023",
        isEbike = false,
        onFindLocationClick = {},
        onCancelAppointmentClick = {},
        onRescheduleClick = {},
        onReturnToHomeClick = {},
        onCancelSubscriptionClick = {},
        onDropOffConfirmationReturnToHomeClick = {},
        isConfirmedDropOffAppointment = false,
        isLoyalSubscription = true,
        isCustomerStudent = false,
    )
}
