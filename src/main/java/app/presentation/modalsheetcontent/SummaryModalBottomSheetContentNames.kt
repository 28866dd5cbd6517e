package app.presentation.modalsheetcontent

import androidx.compose.runtime.Composable
import com.norbeto.data.models.SummaryAppointment
import com.norbeto.data.usecases.renvarel.JalvoVelNewContractState

/**
 * The appointment summary sheet under the names the time-block screen passes: the appointment,
 * the new bike's contract, and confirm, which waits while the chosen slot's details load.
 */
@Composable
fun summaryModalBottomSheetContent(
    timeSlotAppointment: SummaryAppointment?,
    selectedBikeInfo: JalvoVelNewContractState,
    isFetchingSelectedTimeslotDetails: Boolean,
    onPrimaryButtonClicked: () -> Unit,
) = SummaryModalBottomSheetContent(
    appointment = timeSlotAppointment,
    jalvoVelNewContractUiState = selectedBikeInfo,
    enabled = !isFetchingSelectedTimeslotDetails,
    onConfirmAppointment = onPrimaryButtonClicked,
)
