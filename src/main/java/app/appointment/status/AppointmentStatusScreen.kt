/*
 * Shows the status of a booked appointment from two lifecycle-aware flows of the view model: one
 * holds the appointment details and the other holds the current dialog. The view model's
 * onSeeCalendar runs on every resume. A ScreenEffect.Back from its events flow restarts
 * MainActivity through startClearTask instead of popping navigation. The top bar is either a
 * rescheduled-confirmation heading or a regular app bar whose title, subtitle and secondary button
 * come from the private mapping helpers below. The body renders only while bookedSwapBlock is
 * non-null, and AdditionalDialogs draws the dialog kinds that the shared reschedule dialog passes
 * through.
 */
package app.appointment.status

import com.norbeto.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.appointment.model.AppointmentStatusType
import com.norbeto.presentation.ui.appointment_status.AppointmentType
import app.config.DateFormats
import app.config.DisposableLifecycleEffect
import app.config.formatBlockAddress
import app.config.openDirections
import app.dialog.DefaultDialog
import app.dialog.GenericErrorDialogHolder
import app.dialog.SharedDialog
import viewmodel.DialogState as Dialog
import app.navigation.Season
import app.navigation2.ScreenEffect
import app.ui.text.ResponsiveText
import app.ui.theme.AppTheme
import app.ui.theme.Colors
import com.norbeto.data.models.formattedRemark
import com.norbeto.presentation.ui.main.MainActivity
import kotlinx.coroutines.flow.collectLatest
import ui.components.CustomTopAppBar
import ui.components.Information

@Composable
fun AppointmentStatusScreen(
    viewModel: AppointmentStatusViewModel = hiltViewModel(),
    onBackButton: () -> Unit
) {
    // Both values are State holders read through .value during composition, so a change in either
    // flow recomposes whatever reads it. Collection pauses while the lifecycle is below STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val dialogState = viewModel.uiState.collectAsStateWithLifecycle()

    // Runs on each resume, not only on first composition, so it fires again when the user comes
    // back to this screen from another activity or after the app returns to the foreground.
    DisposableLifecycleEffect(
        onResume = {
            viewModel.onSeeCalendar()
        }
    )
    val context = LocalContext.current
    // Keying on Unit starts the collector once per entry into composition, so recompositions do
    // not restart it. collectLatest drops the handling of an earlier event when a newer one
    // arrives. Events other than Back are ignored here, although the same flow is also given to
    // SharedDialog.
    LaunchedEffect(key1 = Unit) {
        viewModel.events.collectLatest {
            if (it is ScreenEffect.Back) {
                MainActivity.startClearTask(context)
            }
        }
    }

    // The message depends on the status type, while both button labels depend on the appointment
    // type. For example, a CANCELLATION appointment whose status is MISSING_BIKE gets the
    // missing-bike message, the loyal cancel primary label and button_yes as the secondary label.
    // The trailing lambda receives the dialog states that SharedDialog leaves to this screen, with
    // bikeCost passed as the drop-off cost.
    SharedDialog(
        dialogState = dialogState.value,
        events = viewModel.events,
        title = R.string.appointment_reschedule_dialog_title,
        message = if (state.value.appointmentStatusType == AppointmentStatusType.MISSING_BIKE) {
            R.string.missing_bike_reschedule_dialog_message
        } else {
            R.string.appointment_reschedule_dialog_message
        },
        primaryButtonTextId = if (state.value.appointmentType == AppointmentType.CANCELLATION) {
            R.string.appointment_cancel_dialog_primary_loyal
        } else {
            R.string.appointment_reschedule_dialog_primary
        },
        secondaryButtonTextId = if (state.value.appointmentType == AppointmentType.RESCHEDULE) {
            R.string.button_no
        } else {
            R.string.button_yes
        }
    ) { dialog ->
        AdditionalDialogs(dialog, state.value.bikeCost)
    }

    AppTheme {
        Scaffold(
            topBar = {
                if (state.value.hasNavigatedFromRescheduling) {
                    // Back presses are swallowed on the rescheduled confirmation
                    BackHandler(enabled = true) {}
                    // This heading replaces CustomTopAppBar entirely, so no back or secondary
                    // button is shown in this mode. The text wraps to at most two lines.
                    ResponsiveText(
                        modifier = Modifier.padding(top = 16.dp),
                        text = stringResource(id = R.string.appointment_rescheduled),
                        style = TextStyle(
                            color = Colors.color01,
                            fontSize = 32.sp,
                            fontFamily = FontFamily(Font(R.font.avenir_book, weight = FontWeight.Normal)),
                            lineHeight = 42.sp
                        ),
                        maxLines = 2
                    )
                } else {
                    // season is null when there is no booked block or when isSeasonCheckUp returns
                    // null, and messageResId then falls back to the status or generic message. The
                    // back button is hidden for a confirmed drop-off, and the secondary button
                    // follows isCancellable.
                    CustomTopAppBar(
                        subtitleRes = messageResId(
                            appointmentStatusType = state.value.appointmentStatusType,
                            season = state.value.bookedSwapBlock?.isSeasonCheckUp()
                        ),
                        titleRes = titleResId(appointmentStatusType = state.value.appointmentStatusType),
                        hasBackButton = !state.value.isConfirmedDropOffAppointment,
                        onBackButtonClicked = onBackButton,
                        hasSecondaryButton = isCancellable(state.value.appointmentStatusType)
                    )
                }
            },
            content = { paddingValues ->
                state.value.bookedSwapBlock?.let { blockItem ->
                    val address = blockItem.address
                    // isCheckup is true whenever isSeasonCheckUp yields any season, the same value
                    // that picks the seasonal subtitle. The date string must match
                    // yyyy-MM-dd'T'HH:mm:ss to be reformatted into weekday, two-digit day and full
                    // month name. When address is null, locationName and both coordinates are
                    // passed as null. onBack and onCancelRequest each call one view-model action
                    // before navigateBack.
                    Information(
                        paddingTopDp = paddingValues.calculateTopPadding().value,
                        appointmentStatusType = state.value.appointmentStatusType,
                        isServiceOnStore = state.value.isServiceOnStoreLocation,
                        isCheckup = blockItem.isSeasonCheckUp() != null,
                        isDorleNo = blockItem.isDorleNo(),
                        email = state.value.email,
                        isBrisaRex = blockItem.isBrisaRex,
                        navigatedFromRescheduling = state.value.hasNavigatedFromRescheduling,
                        locationName = address?.storeInfo?.locationName,
                        formattedAddress = formatBlockAddress(blockItem),
                        formattedDate = DateFormats.reformatDate(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "EEEE dd MMMM",
                            blockItem.date
                        ),
                        startTime = blockItem.startTime,
                        endTime = blockItem.endTime,
                        formattedRemark = blockItem.formattedRemark(context = context),
                        isConfirmedDropOffAppointment = state.value.isConfirmedDropOffAppointment,
                        hasDiscountApplied = state.value.hasDiscountApplied,
                        subscriptionEndDate = DateFormats.formatDisplayDate(
                            context = context,
                            apiDate = state.value.subscriptionMinimumEndDate
                        ),
                        isEbike = state.value.isEbike,
                        rescheduleButtonLoading = state.value.rescheduleButtonLoading,
                        cancelButtonLoading = state.value.cancelButtonLoading,
                        onGetDirections = {
                            context.openDirections(
                                latitude = address?.latitude,
                                longitude = address?.longitude
                            )
                        },
                        onPrimaryAction = viewModel::onPrimaryAction,
                        onReschedule = viewModel::onRescheduleClicked,
                        onBack = {
                            viewModel.onBackPressed()
                            viewModel.navigateBack()
                        },
                        onViewDetails = { viewModel.onViewDetails() },
                        onCancelRequest = {
                            viewModel.onClose()
                            viewModel.navigateBack()
                        },
                        isStudent = state.value.isStudent,
                        isLoyalSubscription = state.value.isLoyalSubscription,
                        jalvoVelIsEbike = state.value.jalvoVelIsEbike
                    )
                }
            }
        )
    }
}

/**
 * Only FIRST_DELIVERY has a dedicated title; every other status shares the generic one.
 */
private fun titleResId(appointmentStatusType: AppointmentStatusType): Int =
    when (appointmentStatusType) {
        AppointmentStatusType.FIRST_DELIVERY -> R.string.appointment_status_title_first_delivery
        else -> R.string.appointment_status_title
    }

/**
 * The four named statuses take priority over season, so a DROP_OFF appointment with a SUMMER
 * season still gets the drop-off message. Season is consulted only for other statuses. There,
 * SUMMER, SPRING and WINTER pick their checkup text, and a null or any other season gives the
 * generic message.
 */
private fun messageResId(appointmentStatusType: AppointmentStatusType, season: Season?): Int =
    when (appointmentStatusType) {
        AppointmentStatusType.MISSING_BIKE -> R.string.appointment_status_message_missing_bike
        AppointmentStatusType.DROP_OFF -> R.string.appointment_status_message_drop_off
        AppointmentStatusType.FIRST_DELIVERY -> R.string.appointment_status_message_first_delivery
        AppointmentStatusType.RENVAREL -> R.string.appointment_status_message_renvarel
        else -> when (season) {
            Season.SUMMER -> R.string.appointment_status_message_summer_checkup
            Season.SPRING -> R.string.appointment_status_message_spring_checkup
            Season.WINTER -> R.string.appointment_status_message_winter_checkup
            else -> R.string.appointment_status_message
        }
    }

/**
 * Drives the secondary button in the app bar: MISSING_BIKE, DROP_OFF and RENVAREL hide it, and
 * every other status shows it.
 */
private fun isCancellable(appointmentStatusType: AppointmentStatusType): Boolean =
    when (appointmentStatusType) {
        AppointmentStatusType.MISSING_BIKE,
        AppointmentStatusType.DROP_OFF,
        AppointmentStatusType.RENVAREL -> false
        else -> true
    }

/**
 * Handles three dialog kinds. Any other Dialog value reaching this when matches no branch and
 * draws nothing here.
 */
@Composable
private fun AdditionalDialogs(
    dialog: Dialog,
    dropOffCost: String?
) {
    when (dialog) {
        is CancellationTimeExceeded -> {
            // All three dialogs in this function can be dismissed by back press or an outside tap,
            // use a 40dp rounded shape, and report button presses to the listener carried by the
            // dialog state itself.
            showDefaultDialog(
                message = stringResource(id = R.string.change_address_dialog_message),
                positiveButtonMessage = stringResource(id = R.string.change_address_dialog_action),
                negativeButtonMessage = stringResource(id = R.string.cancel_dialog_cancel),
                cancelable = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                shape = RoundedCornerShape(40.dp),
                listener = dialog.listener
            )
        }

        is RescheduleAbilityTimeExceeded -> {
            // The positive button is labelled button_no and the outline button
            // cancel_dialog_cancel, so the listener must map these roles rather than assume
            // positive means yes.
            GenericErrorDialogHolder.GenericErrorDialog(
                title = stringResource(id = R.string.dialog_title_cancel_end_date),
                message = stringResource(id = R.string.uninstallation_appointment_reschedule_dialog_secondary),
                positiveButtonText = stringResource(id = R.string.button_no),
                outlineButtonText = stringResource(id = R.string.cancel_dialog_cancel),
                cancelable = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                shape = RoundedCornerShape(40.dp),
                listener = dialog.listener
            )
        }

        is UndoCancellation -> {
            // A null dropOffCost is formatted as 0. For example, bikeCost "25" fills the message
            // with "25", while null fills it with 0.
            GenericErrorDialogHolder.GenericErrorDialog(
                title = stringResource(id = R.string.dialog_title_uninstall_not_calculatable),
                message = stringResource(id = R.string.dropoff_details_dropoff_zero_cost_message, dropOffCost ?: 0),
                positiveButtonText = stringResource(id = R.string.dropoff_details_dropoff_zero_cost_ok),
                outlineButtonText = stringResource(id = R.string.dropoff_details_dropoff_zero_cost_book),
                cancelable = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                shape = RoundedCornerShape(40.dp),
                listener = dialog.listener
            )
        }
    }
}
