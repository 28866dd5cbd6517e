/*
 * Renders the body of an appointment status screen as one composable, Information, which picks one
 * of four layouts from the AppointmentStatusType it receives. Each layout is an outer column
 * holding a weighted, vertically scrolling column of headers, texts and bullet lists, with a
 * BottomBarButtons bar pinned below it. The Boolean flags only decide which sections and labels
 * appear, and every user action goes out through the callback parameters, so the composable keeps
 * no state apart from each branch's scroll position. Start and end times always go through
 * getFormattedTime with the same pattern string. The SERVICE issue section uses
 * buildAnnotatedStringForEbikeReminder for its optional reminder text.
 */
package ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.appointment.model.AppointmentStatusType
import app.ui.buttons.BottomBarButtons
import app.ui.text.ResponsiveText
import com.norbeto.R
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography
import com.norbeto.presentation.ui.planswap.utils.getFormattedTime

/**
 * Top padding above section headers in the FIRST_DELIVERY, RENVAREL and fallback layouts; the
 * DROP_OFF layout uses literal 35.dp and 15.dp gaps instead.
 */
private val sectionSpacing = 24.dp
/**
 * Used only by the FIRST_DELIVERY requirements list, as both the list's top padding and the
 * bullet's start and top padding.
 */
private val listItemSpacing = 8.dp

/**
 * Stateless: every value shown comes from the parameters, and every tap is forwarded to one of the
 * callbacks. Most flags are read by only some branches. isEbike, ebikeName, message and
 * isLocationHidden matter only in the fallback branch. hasMessage, dropOffDetail, showExtraInfo
 * and isCanceled matter only for DROP_OFF. isRescheduled and isLocationAvailable matter only for
 * FIRST_DELIVERY. showAdditionalItem matters only for RENVAREL. Nullable Booleans are compared
 * with == true, so null behaves like false, except where the code uses a not-null assertion.
 */
@Composable
fun Information(
    horizontalPadding: Dp = 0.dp,
    serviceType: AppointmentStatusType,
    showDetails: Boolean,
    isLocationHidden: Boolean = false,
    isEbike: Boolean? = null,
    ebikeName: String? = null,
    isLocationAvailable: Boolean? = false,
    isDropOff: Boolean = false,
    title: String?,
    address: String,
    date: String,
    startTime: String,
    endTime: String,
    message: String?,
    isCanceled: Boolean = false,
    hasMessage: Boolean = false,
    dropOffDetail: String?,
    showExtendedInstructions: Boolean = false,
    showSecondaryAction: Boolean = false,
    isCancelable: Boolean = false,
    onFindLocationClick: () -> Unit,
    onCancelAppointmentClick: () -> Unit,
    onRescheduleClick: () -> Unit,
    onReturnToHomeClick: () -> Unit,
    onCancelSubscriptionClick: () -> Unit,
    onDropOffConfirmationReturnToHomeClick: () -> Unit,
    isRescheduled: Boolean?,
    showExtraInfo: Boolean?,
    showAdditionalItem: Boolean = false
) {
    // DROP_OFF, FIRST_DELIVERY and RENVAREL get their own layouts. Every other type,
    // including SERVICE, falls through to the last branch.
    when (serviceType) {
        // In every branch the outer column holds the weighted scroll area and the button bar.
        // Because weight(1f) gives the scroll area only the height left after the bar is measured,
        // the bar stays at the bottom while long content scrolls above it.
        AppointmentStatusType.DROP_OFF -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontalPadding)
            ) {
                // Scrollable content above the action buttons
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The large one-line farewell headline is added only when isCanceled is true,
                    // above the usual confirmation text.
                    if (isCanceled) {
                        ResponsiveText(
                            text = stringResource(R.string.cancel_subscription_see_you),
                            style = TextStyle(
                                color = Palette.black,
                                fontSize = 32.sp,
                                fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.ExtraBold)),
                                lineHeight = 42.sp
                            ),
                            maxLines = 1
                        )
                    }
                    // The hasMessage case wins over the showExtraInfo case. For example,
                    // hasMessage=true with dropOffDetail="X" gives the winter-offer text filled
                    // with X, whatever showExtraInfo is. hasMessage=false, showExtraInfo=true and
                    // "X" gives the loyal variant with X. Any null dropOffDetail falls through to
                    // the plain confirmed text, so the two templates never get a null argument.
                    val dropOffText = if (hasMessage && dropOffDetail != null) {
                        stringResource(R.string.confirmation_winter_offer_accepted, dropOffDetail)
                    } else {
                        if (showExtraInfo == true && dropOffDetail != null) {
                            stringResource(R.string.drop_off_status_confirmed_appointment_loyal, dropOffDetail)
                        } else {
                            stringResource(R.string.drop_off_status_confirmed_appointment)
                        }
                    }
                    Text(
                        text = dropOffText,
                        modifier = Modifier.padding(top = 15.dp),
                        style = appTypography.subtitle1
                    )
                    Text(
                        text = stringResource(R.string.appointment_status_time_header),
                        modifier = Modifier.padding(top = 35.dp),
                        style = appTypography.h4.copy(fontSize = 16.sp)
                    )
                    Text(
                        text = date,
                        modifier = Modifier.padding(top = 5.dp),
                        style = appTypography.subtitle1
                    )
                    // The time line is the two formatted values joined by " - ", and it follows
                    // the date on its own line.
                    Text(
                        text = getFormattedTime(startTime, "yyyy-MM-dd'T'HH:mm:ss") + " - " +
                            getFormattedTime(endTime, "yyyy-MM-dd'T'HH:mm:ss"),
                        modifier = Modifier.padding(top = 5.dp),
                        style = appTypography.subtitle1
                    )
                    Text(
                        text = stringResource(R.string.appointment_status_location_header),
                        modifier = Modifier.padding(top = 35.dp),
                        style = appTypography.h4.copy(fontSize = 16.sp)
                    )
                    // Title and address go on two separate lines of one Text.
                    Text(
                        text = "$title\n$address",
                        modifier = Modifier.padding(top = 5.dp),
                        style = appTypography.subtitle1
                    )
                    // This link is the only place in this layout that calls onFindLocationClick.
                    // The same styled link is repeated in the other three branches, gated by
                    // showDetails in each of them.
                    Text(
                        text = stringResource(R.string.appointment_status_find_on_maps),
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .clickable { onFindLocationClick() },
                        style = TextStyle(
                            color = Palette.swapBlue,
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.SemiBold)),
                            lineHeight = 24.sp
                        )
                    )
                    Text(
                        text = stringResource(R.string.what_do_you_need_to_bring),
                        modifier = Modifier.padding(top = 35.dp),
                        style = appTypography.h4.copy(fontSize = 16.sp)
                    )
                    // Built on every composition but appended only when showExtendedInstructions
                    // is true.
                    val extraBullets = "\u2022 " + stringResource(R.string.label_battery) + "\n\u2022 " +
                        stringResource(R.string.label_chargers)
                    // With showExtendedInstructions false the text is three bullets (bike, keys,
                    // lock) followed by a trailing newline. With it true, the battery and charger
                    // bullets follow after that newline, making five lines.
                    Text(
                        text = "\u2022 " + stringResource(R.string.label_bike) + "\n\u2022 " + stringResource(R.string.label_keys) +
                            "\n\u2022 " + stringResource(R.string.label_lock) + "\n" +
                            (if (!showExtendedInstructions) "" else extraBullets),
                        modifier = Modifier.padding(top = 5.dp),
                        style = appTypography.subtitle1
                    )
                }
                // The reschedule/cancel bar appears only for a live appointment, meaning neither
                // isDropOff nor isCanceled. The cancel button is disabled while isCancelable is
                // true.
                if (!isDropOff && !isCanceled) {
                    // The reschedule callback is wrapped in a lambda, while
                    // onCancelAppointmentClick is passed directly. showSecondaryAction is
                    // forwarded as the top button's loading flag. The bottom button shows the
                    // undo-cancellation string resource but calls onCancelAppointmentClick.
                    BottomBarButtons(
                        onTopButtonClick = { onRescheduleClick() },
                        topButtonText = R.string.action_reschedule_appointment,
                        showTopButton = true,
                        topButtonLoading = showSecondaryAction,
                        bottomButtonEnabled = !isCancelable,
                        bottomButtonOutlined = true,
                        bottomButtonClick = onCancelAppointmentClick,
                        bottomButtonText = R.string.cancel_subscription_undo_cancellation
                    )
                } else {
                    // Reached when isDropOff or isCanceled is true. Only a top button label is
                    // passed, and the bottom click is an empty lambda, so the home button is the
                    // only action wired here.
                    BottomBarButtons(
                        onTopButtonClick = {
                            if (isDropOff) {
                                // isDropOff takes precedence: when both flags are true this
                                // callback runs, and the other runs only when isCanceled alone
                                // brought us here.
                                onReturnToHomeClick()
                            } else {
                                onDropOffConfirmationReturnToHomeClick()
                            }
                        },
                        topButtonText = R.string.action_return_to_home,
                        showTopButton = true,
                        bottomButtonClick = {}
                    )
                }
            }
        }

        // FIRST_DELIVERY switches between a compact summary (showDetails false) and a detailed
        // view with the location and a requirements list (showDetails true).
        AppointmentStatusType.FIRST_DELIVERY -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontalPadding)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The status header goes with the detailed view, and the confirm header goes
                    // with the summary.
                    val header = if (showDetails) {
                        stringResource(R.string.appointment_status_time_header)
                    } else {
                        stringResource(R.string.appointment_confirm_time_header)
                    }
                    Text(
                        text = header,
                        modifier = Modifier.padding(top = sectionSpacing),
                        style = appTypography.h4.copy(fontSize = 16.sp)
                    )
                    // The separate date line appears only in the detailed view, because the
                    // summary text below already starts with the date.
                    if (showDetails) {
                        Text(
                            text = date,
                            modifier = Modifier.padding(top = 5.dp),
                            style = appTypography.subtitle1
                        )
                    }
                    // The summary is three lines: the date, the timeslot template filled with the
                    // formatted start and end, and the address. Both this text and timeRange are
                    // built on every composition, and showDetails only picks which one is
                    // displayed.
                    val scheduledText = date + "\n" + stringResource(
                        R.string.appointment_confirm_timeslot_template,
                        getFormattedTime(startTime, "yyyy-MM-dd'T'HH:mm:ss"),
                        getFormattedTime(endTime, "yyyy-MM-dd'T'HH:mm:ss")
                    ) + "\n" + address
                    val timeRange = getFormattedTime(startTime, "yyyy-MM-dd'T'HH:mm:ss") + " - " +
                        getFormattedTime(endTime, "yyyy-MM-dd'T'HH:mm:ss")
                    Text(
                        text = if (showDetails) timeRange else scheduledText,
                        modifier = Modifier.padding(top = 5.dp),
                        style = appTypography.subtitle1
                    )
                    // The location header, the title/address block, the maps link and the
                    // requirements list all appear only in the detailed view.
                    if (showDetails) {
                        Text(
                            text = stringResource(R.string.appointment_status_location_header),
                            modifier = Modifier.padding(top = 35.dp),
                            style = appTypography.h4.copy(fontSize = 16.sp)
                        )
                        Text(
                            text = "$title\n$address",
                            modifier = Modifier.padding(top = 5.dp),
                            style = appTypography.subtitle1
                        )
                        Text(
                            text = stringResource(R.string.appointment_status_find_on_maps),
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .clickable { onFindLocationClick() },
                            style = TextStyle(
                                color = Palette.swapBlue,
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.SemiBold)),
                                lineHeight = 24.sp
                            )
                        )
                        // ID and bill always head the list. A third entry, the student card, is
                        // added only when isRescheduled is exactly true; null counts as false.
                        val firstDeliveryPromptList = mutableListOf(
                            stringResource(R.string.fd_requirements_id),
                            stringResource(R.string.fd_requirements_bill)
                        )
                        if (isRescheduled == true) {
                            firstDeliveryPromptList.add(stringResource(R.string.fd_requirements_student_card))
                        }
                        Text(
                            text = stringResource(R.string.fd_planned_dont_forget),
                            modifier = Modifier.padding(top = 35.dp),
                            style = appTypography.subtitle1.copy(fontWeight = FontWeight.Bold)
                        )
                        // The list is passed as a MutableList, so the order of the add calls above
                        // is the order of the bullets.
                        BulletPointList(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = listItemSpacing),
                            bulletModifier = Modifier.padding(start = listItemSpacing, top = listItemSpacing),
                            items = firstDeliveryPromptList
                        )
                    }
                }
                // A drop-off shows only the return-home action, wired straight to
                // onReturnToHomeClick with an empty bottom click.
                if (isDropOff) {
                    BottomBarButtons(
                        onTopButtonClick = onReturnToHomeClick,
                        topButtonText = R.string.action_navigate_to_home_screen,
                        showTopButton = true,
                        bottomButtonClick = {}
                    )
                } else {
                    // Kotlin's infix or evaluates both sides, so isLocationAvailable is asserted
                    // non-null even when showDetails is true, and a null there throws. With its
                    // default of false, the reschedule button is enabled exactly when showDetails
                    // is true. The bottom button is always enabled and calls
                    // onCancelSubscriptionClick, unlike the other branches, which use
                    // onCancelAppointmentClick and !isCancelable.
                    BottomBarButtons(
                        onTopButtonClick = onRescheduleClick,
                        topButtonText = R.string.action_reschedule_appointment,
                        topButtonEnabled = showDetails or isLocationAvailable!!,
                        showTopButton = true,
                        topButtonLoading = showSecondaryAction,
                        bottomButtonEnabled = true,
                        bottomButtonOutlined = true,
                        bottomButtonClick = onCancelSubscriptionClick,
                        bottomButtonText = R.string.cancel_subscription
                    )
                }
            }
        }

        // RENVAREL uses bold subtitle headers rather than the h4 headers of the other layouts. Its
        // bring list is shown whatever showDetails is.
        AppointmentStatusType.RENVAREL -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontalPadding)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Detail and summary each get their own RENVAREL header string.
                    val header = if (showDetails) {
                        stringResource(R.string.appointment_renvarel_details_header)
                    } else {
                        stringResource(R.string.appointment_renvarel_summary_header)
                    }
                    Text(
                        text = header,
                        modifier = Modifier.padding(top = sectionSpacing),
                        style = appTypography.subtitle1.copy(fontWeight = FontWeight.Bold)
                    )
                    // Unlike the other layouts, the address is shown on its own line in both
                    // modes, and no title is shown.
                    Text(
                        text = address,
                        modifier = Modifier.padding(top = 5.dp),
                        style = appTypography.subtitle1
                    )
                    // Summary mode: two lines, the date and the filled timeslot template, with no
                    // address because the address is already shown above.
                    val scheduledText = date + "\n" + stringResource(
                        R.string.appointment_confirm_timeslot_template,
                        getFormattedTime(startTime, "yyyy-MM-dd'T'HH:mm:ss"),
                        getFormattedTime(endTime, "yyyy-MM-dd'T'HH:mm:ss")
                    )
                    // Details mode puts everything on one line, "date, start - end", with the date
                    // first and a comma after it.
                    val timeRange = date + ", " + getFormattedTime(startTime, "yyyy-MM-dd'T'HH:mm:ss") + " - " +
                        getFormattedTime(endTime, "yyyy-MM-dd'T'HH:mm:ss")
                    Text(
                        text = if (showDetails) timeRange else scheduledText,
                        modifier = Modifier.padding(top = 5.dp),
                        style = appTypography.subtitle1
                    )
                    // Only the maps link depends on showDetails here; there is no location header
                    // in this layout.
                    if (showDetails) {
                        Text(
                            text = stringResource(R.string.appointment_status_find_on_maps),
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .clickable { onFindLocationClick() },
                            style = TextStyle(
                                color = Palette.swapBlue,
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.SemiBold)),
                                lineHeight = 24.sp
                            )
                        )
                    }
                    // The current bike and ID are always listed. The bill is appended third only
                    // when showAdditionalItem is true.
                    val jalvoVelList = mutableListOf(
                        stringResource(R.string.bring_current_bike),
                        stringResource(R.string.fd_requirements_id)
                    )
                    if (showAdditionalItem) {
                        jalvoVelList.add(stringResource(R.string.fd_requirements_bill))
                    }
                    Text(
                        text = stringResource(R.string.bike_type_change_bring_header),
                        modifier = Modifier.padding(top = sectionSpacing),
                        style = appTypography.subtitle1.copy(fontWeight = FontWeight.Bold)
                    )
                    // Uses literal 8.dp list padding and a 2.dp/4.dp bullet offset instead of
                    // listItemSpacing.
                    BulletPointList(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        bulletModifier = Modifier.padding(start = 2.dp, top = 4.dp),
                        items = jalvoVelList
                    )
                }
                // The button logic matches the fallback branch, except that the bottom label here
                // is always the cancel-swap confirm string.
                if (isDropOff) {
                    BottomBarButtons(
                        onTopButtonClick = onReturnToHomeClick,
                        topButtonText = R.string.action_navigate_to_home_screen,
                        showTopButton = true,
                        bottomButtonClick = {}
                    )
                } else {
                    BottomBarButtons(
                        onTopButtonClick = onRescheduleClick,
                        topButtonText = R.string.action_reschedule_appointment,
                        showTopButton = true,
                        topButtonLoading = showSecondaryAction,
                        bottomButtonEnabled = !isCancelable,
                        bottomButtonOutlined = true,
                        bottomButtonClick = onCancelAppointmentClick,
                        bottomButtonText = R.string.cancel_swap_alert_confirm_button
                    )
                }
            }
        }

        else -> {
            // Fallback layout for SERVICE and every other type not matched above. Its optional
            // sections depend on isEbike, showDetails, serviceType and message.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontalPadding)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The intro sentence needs both isEbike == true and a non-null ebikeName, so a
                    // null name drops the whole sentence rather than printing an empty bold part.
                    if (isEbike == true && ebikeName != null) {
                        Text(
                            text = buildAnnotatedString {
                                // Built as first string, space, bold name with a trailing space,
                                // then the second string. For a name N this gives "<first> N
                                // <second>", with only N in bold.
                                append(stringResource(R.string.missing_bike_confirmation_info_title_first) + " ")
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append("$ebikeName ")
                                }
                                append(stringResource(R.string.missing_bike_confirmation_info_title_second))
                            },
                            modifier = Modifier.padding(top = sectionSpacing),
                            style = appTypography.subtitle1
                        )
                    }
                    // Same header choice and date/time handling as FIRST_DELIVERY, including the
                    // address inside the summary text.
                    val header = if (showDetails) {
                        stringResource(R.string.appointment_status_time_header)
                    } else {
                        stringResource(R.string.appointment_confirm_time_header)
                    }
                    Text(
                        text = header,
                        modifier = Modifier.padding(top = sectionSpacing),
                        style = appTypography.h4.copy(fontSize = 16.sp)
                    )
                    if (showDetails) {
                        Text(
                            text = date,
                            modifier = Modifier.padding(top = 5.dp),
                            style = appTypography.subtitle1
                        )
                    }
                    val scheduledText = date + "\n" + stringResource(
                        R.string.appointment_confirm_timeslot_template,
                        getFormattedTime(startTime, "yyyy-MM-dd'T'HH:mm:ss"),
                        getFormattedTime(endTime, "yyyy-MM-dd'T'HH:mm:ss")
                    ) + "\n" + address
                    val timeRange = getFormattedTime(startTime, "yyyy-MM-dd'T'HH:mm:ss") + " - " +
                        getFormattedTime(endTime, "yyyy-MM-dd'T'HH:mm:ss")
                    Text(
                        text = if (showDetails) timeRange else scheduledText,
                        modifier = Modifier.padding(top = 5.dp),
                        style = appTypography.subtitle1
                    )
                    if (showDetails) {
                        Text(
                            text = stringResource(R.string.appointment_status_location_header),
                            modifier = Modifier.padding(top = 35.dp),
                            style = appTypography.h4.copy(fontSize = 16.sp)
                        )
                        Text(
                            text = "$title\n$address",
                            modifier = Modifier.padding(top = 5.dp),
                            style = appTypography.subtitle1
                        )
                        Text(
                            text = stringResource(R.string.appointment_status_find_on_maps),
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .clickable { onFindLocationClick() },
                            style = TextStyle(
                                color = Palette.swapBlue,
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.SemiBold)),
                                lineHeight = 24.sp
                            )
                        )
                    }
                    // The issue section appears only for SERVICE, and only when message has text
                    // and isLocationHidden is false. An empty or null message hides the section,
                    // including the reminder inside it.
                    if (serviceType == AppointmentStatusType.SERVICE && !message.isNullOrEmpty() && !isLocationHidden) {
                        Text(
                            text = stringResource(R.string.label_issue),
                            modifier = Modifier.padding(top = 35.dp),
                            style = appTypography.h4.copy(fontSize = 16.sp)
                        )
                        // The isNullOrEmpty check above lets the compiler smart-cast message to a
                        // non-null String, which is why it can be passed directly as text.
                        Text(
                            text = message,
                            modifier = Modifier.padding(top = 5.dp),
                            style = appTypography.subtitle1
                        )
                        // The ColumnScope AnimatedVisibility animates the reminder in and out when
                        // showExtendedInstructions changes, instead of adding or removing it
                        // abruptly. The reminder is still reached only when the SERVICE issue
                        // conditions hold.
                        AnimatedVisibility(visible = showExtendedInstructions) {
                            Text(
                                text = buildAnnotatedStringForEbikeReminder(),
                                style = appTypography.subtitle1
                            )
                        }
                    }
                    // The bring-back section depends only on isEbike, not on ebikeName, so it can
                    // appear even when the intro sentence above is hidden.
                    if (isEbike == true) {
                        Text(
                            text = stringResource(R.string.missing_bike_confirmation_bring_back_text),
                            modifier = Modifier.padding(top = 35.dp),
                            style = appTypography.h4
                        )
                        // Keys are always listed. Charger and battery are appended, in that order,
                        // only when showExtendedInstructions is true, giving one or three bullets.
                        val ebikePromptList = mutableListOf(stringResource(R.string.label_keys))
                        if (showExtendedInstructions) {
                            ebikePromptList.add(stringResource(R.string.defect_charger_name))
                            ebikePromptList.add(stringResource(R.string.label_battery))
                        }
                        // The bullet modifier fixes each bullet at 4.dp by 4.dp, offset 4.dp from
                        // the start and 8.dp from the top.
                        BulletPointList(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 5.dp, top = 8.dp, end = 20.dp),
                            bulletModifier = Modifier
                                .padding(start = 4.dp, top = 8.dp)
                                .height(4.dp)
                                .width(4.dp),
                            items = ebikePromptList
                        )
                    }
                }
                // A drop-off gets a single return-home button and an empty bottom click, as in the
                // FIRST_DELIVERY and RENVAREL branches.
                if (isDropOff) {
                    BottomBarButtons(
                        onTopButtonClick = onReturnToHomeClick,
                        topButtonText = R.string.action_navigate_to_home_screen,
                        showTopButton = true,
                        bottomButtonClick = {}
                    )
                } else {
                    // The bottom button reuses onCancelAppointmentClick in both cases. Only its
                    // label changes, to the found-my-bike string when isEbike is exactly true.
                    BottomBarButtons(
                        onTopButtonClick = onRescheduleClick,
                        topButtonText = R.string.action_reschedule_appointment,
                        showTopButton = true,
                        topButtonLoading = showSecondaryAction,
                        bottomButtonEnabled = !isCancelable,
                        bottomButtonOutlined = true,
                        bottomButtonClick = onCancelAppointmentClick,
                        bottomButtonText = if (isEbike == true) R.string.action_i_found_my_bike else R.string.cancel_swap_alert_confirm_button
                    )
                }
            }
        }
    }
}

/**
 * Composable because it reads a string resource. It returns the reminder with the text up to and
 * including the first colon in the gt_walsheim_bold font and the remainder unstyled, and it is
 * only called from the SERVICE issue section above.
 */
@Composable
fun buildAnnotatedStringForEbikeReminder(): AnnotatedString {
    val text = stringResource(R.string.service_confirmation_ebike_reminder)
    // A limit of 0 places no cap on the number of parts. For example, "A:B" gives ["A", "B"], "A"
    // gives ["A"], and "A:B:C" gives three parts.
    val lines = Regex(":").split(text, 0)
    // split always returns at least one element, even for an empty string, so first() cannot fail
    // here.
    val linkText = lines.first()

    // The part before the colon gets the custom font, the rest stays plain
    val annotatedText = if (lines.size == 2) {
        // Exactly one colon: the first part is re-joined with its colon inside the styled span.
        // The last part keeps whatever leading space followed the colon, so "A:B" becomes styled
        // "A:" followed by plain "B".
        buildAnnotatedString {
            withStyle(SpanStyle(fontFamily = FontFamily(Font(R.font.gt_walsheim_bold)))) {
                append("$linkText:")
            }
            append(lines.last())
        }
    } else {
        // No colon, or more than one: only the first part is kept, unstyled. So "A:B:C" shows just
        // "A", and text without a colon shows in full.
        buildAnnotatedString {
            append(linkText)
        }
    }

    return annotatedText
}
