/*
 * Routes a tapped account item id to its action. Each handled id first reports its own analytics
 * interaction, then either calls a screen callback directly or gives the view model a callback to
 * run later. Ids not matched fall through to the empty else branch and do nothing. The handler
 * keeps no state of its own; flag and uiState are only passed into the callbacks it builds.
 */
package account.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import helpmenu.AccountItemId
import com.norbeto.data.models.BookedSwapBlock
import subscription.analytics.SubscriptionInteractions

internal class SwapAccountListItemsSubscriptionActionHandler(
        private val interactions: SubscriptionInteractions,
        private val viewModel: AccountViewModel,
        private val onCancelSubscription: () -> Unit,
        private val onReactivate: (BookedSwapBlock) -> Unit,
        private val onCancelFd: (BookedSwapBlock) -> Unit,
        private val onChangeBikeTypeDone: () -> Unit,
        private val context: Context,
        private val flag: MutableState<Boolean>,
        private val onObbeRaSuccess: (Boolean, String) -> Unit,
        private val uiState: State<SubscriptionDetailsState>,
    ) : (AccountItemId) -> Unit {
    override fun invoke(item: AccountItemId) {
        when (item) {
            AccountItemId.CONTRACT -> {
                interactions.onDownloadContract()
                // The view model receives a file saver that opens the contract as a PDF once a
                // file is delivered and then sets flag to true.
                viewModel.onItemSelected(item, SwapAccountListItemsContractFileSaver(context, flag))
            }
            AccountItemId.CANCEL_SUBSCRIPTION -> {
                interactions.onCancel()
                onCancelSubscription()
            }
            AccountItemId.REACTIVATE_SUBSCRIPTION -> {
                interactions.onReactivate()
                // Reactivation and FD cancellation both go through appointment status, each with
                // its own BookedSwapBlock callback.
                viewModel.navigateToAppointmentStatus(onReactivate)
            }
            AccountItemId.CANCEL_FD_SUBSCRIPTION -> {
                interactions.onCancelFdSub()
                viewModel.navigateToAppointmentStatus(onCancelFd)
            }
            AccountItemId.CHANGE_BIKE_TYPE -> {
                interactions.onUpgradeBike()
                // The bike type change passes onReactivate together with onChangeBikeTypeDone, so
                // the view model can take either path.
                viewModel.onJalvoVelClicked(item, onReactivate, onChangeBikeTypeDone)
            }
            AccountItemId.TALNEVAN -> {
                interactions.onObbeRa()
                // The result reaches onObbeRaSuccess only while uiState is Success.
                viewModel.onObbeRaClicked(SwapAccountListItemsSubscriptionSuccessCallback(onObbeRaSuccess, uiState))
            }
            else -> { /* Do nothing */ }
        }
    }
}
