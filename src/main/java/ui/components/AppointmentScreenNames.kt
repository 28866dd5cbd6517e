package ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.appointment.model.AppointmentStatusType
import app.ui.theme.Colors
import kotlinx.coroutines.CoroutineScope

// The components under the names the appointment screens (status, cancelled-appointment start,
// reschedule time picker) pass.

/**
 * [Information] under the names the appointment status screen passes, in the same order: the
 * screen's top padding, the status type, the appointment's place, time and remark, the drop-off
 * flags, the two button spinners and the screen's actions.
 */
@Composable
fun Information(
    paddingTopDp: Float,
    appointmentStatusType: AppointmentStatusType,
    isServiceOnStore: Boolean,
    isCheckup: Boolean,
    isDorleNo: Boolean,
    email: String?,
    isBrisaRex: Boolean,
    navigatedFromRescheduling: Boolean,
    locationName: String?,
    formattedAddress: String,
    formattedDate: String,
    startTime: String,
    endTime: String,
    formattedRemark: String?,
    isConfirmedDropOffAppointment: Boolean,
    hasDiscountApplied: Boolean,
    subscriptionEndDate: String?,
    isEbike: Boolean,
    rescheduleButtonLoading: Boolean,
    cancelButtonLoading: Boolean,
    onGetDirections: () -> Unit,
    onPrimaryAction: () -> Unit,
    onReschedule: () -> Unit,
    onBack: () -> Unit,
    onViewDetails: () -> Unit,
    onCancelRequest: () -> Unit,
    isStudent: Boolean?,
    isLoyalSubscription: Boolean?,
    jalvoVelIsEbike: Boolean,
) = Information(
    horizontalPadding = paddingTopDp.dp,
    serviceType = appointmentStatusType,
    showDetails = isServiceOnStore,
    isLocationHidden = isCheckup,
    isEbike = isDorleNo,
    ebikeName = email,
    isLocationAvailable = isBrisaRex,
    isDropOff = navigatedFromRescheduling,
    title = locationName,
    address = formattedAddress,
    date = formattedDate,
    startTime = startTime,
    endTime = endTime,
    message = formattedRemark,
    isCanceled = isConfirmedDropOffAppointment,
    hasMessage = hasDiscountApplied,
    dropOffDetail = subscriptionEndDate,
    showExtendedInstructions = isEbike,
    showSecondaryAction = rescheduleButtonLoading,
    isCancelable = cancelButtonLoading,
    onFindLocationClick = onGetDirections,
    onCancelAppointmentClick = onPrimaryAction,
    onRescheduleClick = onReschedule,
    onReturnToHomeClick = onBack,
    onCancelSubscriptionClick = onViewDetails,
    onDropOffConfirmationReturnToHomeClick = onCancelRequest,
    isRescheduled = isStudent,
    showExtraInfo = isLoyalSubscription,
    showAdditionalItem = jalvoVelIsEbike,
)

/**
 * [CustomTopAppBar] under the names the appointment status screen passes: the bar shows while
 * hasBackButton holds, and the large subtitle while hasSecondaryButton holds.
 */
@Composable
fun CustomTopAppBar(
    subtitleRes: Int,
    titleRes: Int,
    hasBackButton: Boolean,
    onBackButtonClicked: () -> Unit,
    hasSecondaryButton: Boolean,
) = CustomTopAppBar(
    titleId = titleRes,
    subtitleId = subtitleRes,
    showTopBar = hasBackButton,
    showSubtitle = hasSecondaryButton,
    onBackButton = onBackButtonClicked,
)

/**
 * [ModalBottomSheet] under the names the cancelled-appointment start screen passes; showHandle
 * draws the drag handle above the sheet's content.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalBottomSheet(
    skipHalfExpanded: Boolean = false,
    showHandle: Boolean,
    sheetContent: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit,
    content: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit,
) = ModalBottomSheet(
    skipHalfExpanded = skipHalfExpanded,
    sheetContent = { sheetState ->
        val scope = this
        Column {
            if (showHandle) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 8.dp)
                        .size(40.dp, 4.dp)
                        .background(Colors.color03, RoundedCornerShape(2.dp))
                )
            }
            sheetContent(scope, sheetState)
        }
    },
    screenContent = { content(this, it) },
)

/**
 * [ModalBottomSheet] under the names the reschedule time picker passes: the sheet and the screen
 * below it (scaffoldMainContent).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalBottomSheet(
    modifier: Modifier = Modifier,
    sheetContent: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit,
    scaffoldMainContent: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit,
) = ModalBottomSheet(
    modifier = modifier,
    sheetContent = { sheetContent(this, it) },
    screenContent = { scaffoldMainContent(this, it) },
)

/**
 * The screen frame under the names the reschedule time picker passes: the title, the bar's side
 * padding, back and the body; the divider flag has nothing to draw in this frame.
 */
@Composable
fun ScaffoldWithTopAppBar(
    isLoading: Boolean,
    appBarHorizontalPadding: Dp,
    appBarTitle: Int,
    showAppBarDivider: Boolean,
    onClickNavigationArrow: () -> Unit,
    screenContent: @Composable (PaddingValues) -> Unit,
) = scaffoldWithTopAppBar(
    title = appBarTitle,
    isLoading = isLoading,
    navIconPadding = appBarHorizontalPadding,
    onNavigateBack = onClickNavigationArrow,
    content = screenContent,
)
