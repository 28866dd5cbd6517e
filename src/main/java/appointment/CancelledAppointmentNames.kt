package appointment

import androidx.compose.runtime.Composable
import app.appointment.AppointmentItem
import app.appointment.AppointmentSummaryBottomSheetContent

// The names the cancelled-appointment start screen reads the restore view model's state by.

/** A card of the start screen: one of the restore options. */
typealias TimeSlotUiCard = OptionType

/** The option a card stands for, as the earliest-option badge names it. */
typealias LocationOptionType = OptionType

val AppointmentState.Success.fieldOption: AppointmentInfo? get() = fieldAppointment
val AppointmentState.Success.storeOption: AppointmentInfo? get() = storeAppointment
val AppointmentState.Success.isLoadingOptions: Boolean get() = isStillLoading

/** The cards to draw, in the order the options came in. */
val AppointmentState.Success.cards: List<OptionType> get() = earliestOptionList

/** The option that carries the earliest badge. */
val AppointmentState.Success.lastOption: OptionType? get() = showEarliestOptionBadge

/**
 * The summary sheet of the chosen option; its confirm button is usable while isVisible holds (the
 * start screen passes: no restore in flight).
 */
@Composable
fun SheetContent(
    appointmentList: List<AppointmentItem>,
    isVisible: Boolean,
    onConfirm: () -> Unit,
) = AppointmentSummaryBottomSheetContent(
    items = appointmentList,
    enableConfirmButton = isVisible,
    onConfirmAppointment = onConfirm,
)
