package app.presentation.modalsheetcontent

import androidx.compose.runtime.Composable
import android.content.Context
import app.config.formatStoreShort
import app.jalvovel.ContractUiModel
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.defects.Defects
import com.norbeto.data.models.formatProblems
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

/** A price line of the new contract: its amount. */
class PriceDetails(val amount: String)

/** The sheet's NewContract leaves out the monthly total (add-ons included), which this line gives. */
val ContractUiModel.priceDetails: PriceDetails? get() = PriceDetails(totalAmount)

/** The current subscription ends without costs when its contract has no end date to pay until. */
val JalvoVelNewContractState.isFree: Boolean get() = currentContractEndDate.isNullOrEmpty()

fun formatStoreShort(store: Store) = store.formatStoreShort()

fun List<Defects>.formatProblems(context: Context) = formatProblems(this, context)
