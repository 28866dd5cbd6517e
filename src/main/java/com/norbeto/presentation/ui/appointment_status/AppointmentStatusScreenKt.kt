/*
 * Renders the status page for a booked appointment from the view model's state and dialog-state
 * flows. A once-launched collector watches navigation events and calls MainActivity.startClearTask
 * on a home event. Shared dialogs get resource ids chosen from the current status type and
 * appointment type, and AdditionalDialogs draws the dialog variants specific to this screen. The
 * top bar is either a rescheduled header with back presses swallowed, or a standard app bar whose
 * title, subtitle and subtitle visibility come from the helper functions at the end. The body is
 * drawn only while a booked block exists, and its clicks go to view model methods.
 */
package com.norbeto.presentation.ui.appointment_status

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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.common.Events
import com.norbeto.data.models.formattedRemark
import com.norbeto.presentation.components.CustomTopAppBar
import com.norbeto.presentation.components.Information
import com.norbeto.presentation.components.dialog.CustomDialog
import com.norbeto.presentation.components.dialog.SharedDialogs
import com.norbeto.presentation.components.text.ResponsiveText
import com.norbeto.presentation.navigation.SeasonCheckUp
import com.norbeto.presentation.theme.AppTheme
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.ui.appointment_status.strategy.AppointmentStatusTypes
import com.norbeto.presentation.ui.base.DialogStates
import com.norbeto.presentation.ui.main.MainActivity
import app.config.DisposableLifecycleEffect
import com.norbeto.utils.startRouteIntent
import com.norbeto.utils.getFormattedAddress
import com.norbeto.utils.parseDateString
import com.norbeto.utils.parseDateStringWithDayName
import kotlinx.coroutines.flow.collectLatest

@Composable
fun AppointmentStatusScreen(
    model: AppointmentStatusViewModel = hiltViewModel(),
    onBackButton: () -> Unit,
) {
    // Lifecycle-aware collection pauses while the screen is below the started state, so values
    // emitted then are seen only as the latest one on return.
    val state = model.state.collectAsStateWithLifecycle()
    val dialogState = model.dialogState.collectAsStateWithLifecycle()
    // Hands the view model's resume handler to the lifecycle effect, so the view model is told
    // whenever the screen returns to the foreground.
    DisposableLifecycleEffect(model::onLifecycleResume)
    val context = LocalContext.current
    // Keyed on Unit, so the collector starts once per composition and is not restarted on
    // recomposition; collectLatest drops an unfinished handler when a newer event arrives, and any
    // event other than ToHomeScreen is ignored here.
    LaunchedEffect(Unit) {
        model.navigationEvents.collectLatest {
            if (it is Events.ToHomeScreen) MainActivity.startClearTask(context)
        }
    }
    // Worked cases: a MISSING_BIKE status swaps in the missing-bike confirmation text. A
    // CANCELLATION type gets the cancel error text with a retry button. A RESCHEDULE type gets the
    // reschedule error text with an OK button. Any other type gets the reschedule error text
    // paired with retry.
    SharedDialogs(
        dialogState = dialogState.value,
        navigationEvents = model.navigationEvents,
        confirmationTitle = R.string.cancel_swap_alert_title,
        confirmationDescription = if (state.value.appointmentStatusType == AppointmentStatusTypes.MISSING_BIKE) R.string.missing_bike_popup_description else R.string.cancel_swap_alert_message,
        genericErrorDescription = if (state.value.appointmentType == AppointmentType.CANCELLATION) R.string.cancel_swap_error_message else R.string.reschedule_ability_generic_error,
        genericErrorPositiveText = if (state.value.appointmentType == AppointmentType.RESCHEDULE) R.string.alert_ok else R.string.button_retry,
        additionalDialog = { AdditionalDialogs(states = it, bikeCost = state.value.bikeCost) }
    )
    AppTheme {
        Scaffold(topBar = {
            if (state.value.hasNavigatedFromRescheduling) {
                // Back navigation is blocked after a reschedule
                BackHandler(true) {  }
                // The back handler above is composed only inside this branch, so back presses are
                // consumed only while hasNavigatedFromRescheduling holds; the header wraps to at
                // most two lines.
                ResponsiveText(
                    modifier = Modifier.padding(top = 16.dp),
                    text = stringResource(id = R.string.appointment_rescheduled_header),
                    style = TextStyle(
                        color = Palette.black,
                        fontSize = 32.sp,
                        fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.W700)),
                        lineHeight = 42.sp
                    ),
                    maxLines = 2
                )
            } else {
                // When bookedSwapBlock is null the season value is null and the title falls back
                // to the default service title; a confirmed drop-off hides the bar entirely.
                CustomTopAppBar(
                    title = getTopBarTitle(
                        serviceType = state.value.appointmentStatusType,
                        isSeasonCheckUp = state.value.bookedSwapBlock?.isSeasonCheckUp
                    ),
                    subTitle = getTopBarSubTitle(state.value.appointmentStatusType),
                    showSubTitle = showSubTitle(state.value.appointmentStatusType),
                    showTopAppBar = !state.value.isConfirmedDropOffAppointment,
                    onBackButton = onBackButton
                )
            }
        }, content = { paddingValues ->
            state.value.bookedSwapBlock?.let {
                // Nothing is drawn in the content slot until bookedSwapBlock is non-null. The
                // season value is reduced to a boolean by its presence, only the bottom inset is
                // passed on, and both home callbacks run their view model hook before navigating.
                Information(
                    serviceType = state.value.appointmentStatusType,
                    hasApproachForServiceMan = it.isDorleNo,
                    isSeasonCheckUp = it.isSeasonCheckUp != null,
                    email = state.value.email,
                    isServiceOnStoreLocation = state.value.isServiceOnStoreLocation,
                    isNewAppointment = it.isBrisaRex,
                    hasNavigatedFromRescheduling = state.value.hasNavigatedFromRescheduling,
                    storeName = it.address?.storeInfo?.locationName,
                    address = getFormattedAddress(it),
                    startTime = it.startTime,
                    endTime = it.endTime,
                    appointmentDateString = parseDateStringWithDayName(context, it.date),
                    remark = formattedRemark(it, context),
                    isConfirmedDropOffAppointment = state.value.isConfirmedDropOffAppointment,
                    hasDiscountApplied = state.value.hasDiscountApplied,
                    subscriptionMinimumEndDate = parseDateString(context, state.value.subscriptionMinimumEndDate),
                    isEbike = state.value.isEbike,
                    rescheduleButtonLoading = state.value.rescheduleButtonLoading,
                    cancelButtonLoading = state.value.cancelButtonLoading,
                    navigateToDirection = {
                        context.startRouteIntent(it.address?.latitude, it.address?.longitude)
                    },
                    onCancelAppointmentClicked = model::onCancelAppointmentClicked,
                    onRescheduleClicked = model::onRescheduleClicked,
                    onBackToHomeClicked = {
                        model.logBackToHomeScreen()
                        model.navigateToHomeActivity()
                    },
                    onCancelSubscriptionClicked = model::onCancelSubscriptionClick,
                    onDropOffConfirmationConfirmed = {
                        model.onDropOffConfirmationBackToHome()
                        model.navigateToHomeActivity()
                    },
                    paddingValues = paddingValues.calculateBottomPadding(),
                    isStudent = state.value.isStudent,
                    isLoyalist = state.value.isLoyalSubscription
                )
            }
        })
    }
}

/**
 * bikeCost is formatted into the undo-cancellation text, with 0 used when it is null.
 */
@Composable
private fun AdditionalDialogs(states: DialogStates, bikeCost: String?) {
    // Smart casts give each branch its matched state's actions. Any other DialogStates value draws
    // nothing here.
    when (states) {
        is AppointmentStatusDialogType.CancellationTimeExceeded -> CustomDialog.Default(
            title = stringResource(id = R.string.cancel_swap_error_too_late_title),
            description = stringResource(id = R.string.cancel_swap_error_too_late_message),
            positiveText = stringResource(id = R.string.button_helpdesk),
            isNewColors = true,
            isNewContentColors = true,
            isNewBorderColor = true,
            roundedCornerShape = RoundedCornerShape(40.dp),
            actions = states.actions
        )

        is AppointmentStatusDialogType.RescheduleAbilityTimeExceeded -> CustomDialog.Action(
            title = stringResource(id = R.string.cancel_swap_error_title),
            description = stringResource(id = R.string.reschedule_ability_too_late_error),
            positiveText = stringResource(id = R.string.alert_ok),
            negativeText = stringResource(id = R.string.button_helpdesk),
            isNewColors = true,
            isNewContentColors = true,
            isNewBorderColor = true,
            roundedCornerShape = RoundedCornerShape(40.dp),
            actions = states.actions
        )

        is AppointmentStatusDialogType.UndoCancellation -> CustomDialog.Action(
            title = stringResource(id = R.string.contract_reactivate_subscription_button),
            description = stringResource(id = R.string.cancel_subscription_deduct, bikeCost ?: 0),
            positiveText = stringResource(id = R.string.cancel_subscription_undo_agree),
            negativeText = stringResource(id = R.string.contract_detail_cancel_alert_cancel_button),
            isNewColors = true,
            isNewContentColors = true,
            isNewBorderColor = true,
            roundedCornerShape = RoundedCornerShape(40.dp),
            actions = states.actions
        )

        else -> Unit
    }
}

/**
 * Returns a string resource id, not text. Worked cases: MISSING_BIKE, DROP_OFF and FIRST_DELIVERY
 * each have a fixed title whatever the season. Any other type with SPRING gives the spring checkup
 * title, WINTER gives the winter title, and null or other values give the generic service title.
 */
fun getTopBarTitle(serviceType: AppointmentStatusTypes, isSeasonCheckUp: SeasonCheckUp?): Int =
    when (serviceType) {
        AppointmentStatusTypes.MISSING_BIKE -> R.string.missing_bike_top_bar_title
        AppointmentStatusTypes.DROP_OFF -> R.string.cancel_subscription_your_cancellation
        AppointmentStatusTypes.FIRST_DELIVERY -> R.string.booked_delivery_store_title
        else -> when (isSeasonCheckUp) {
            SeasonCheckUp.SPRING -> R.string.spring_checkup_screen_title
            SeasonCheckUp.WINTER -> R.string.winter_checkup_screen_title
            else -> R.string.service_top_bar_title
        }
    }


/**
 * Only FIRST_DELIVERY has its own subtitle; every other type shares the service subtitle.
 */
fun getTopBarSubTitle(serviceType: AppointmentStatusTypes): Int = when (serviceType) {
    AppointmentStatusTypes.FIRST_DELIVERY -> R.string.first_delivery_sub_header
    else -> R.string.service_sub_header
}

/**
 * MISSING_BIKE and DROP_OFF hide the subtitle, so the service subtitle id that getTopBarSubTitle
 * returns for them is never shown.
 */
fun showSubTitle(serviceType: AppointmentStatusTypes): Boolean = when (serviceType) {
    AppointmentStatusTypes.MISSING_BIKE -> false
    AppointmentStatusTypes.DROP_OFF -> false
    else -> true
}
