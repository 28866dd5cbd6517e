package app.prilalio

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubscriptionIdClick(
    private val viewModel: BikeHomeViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {
    /**
     * The selection change is requested first. sheetState.hide() is then launched in scope, and this function
     * does not wait for it.
     */
    fun onSubscriptionSelected(subscriptionId: String) {
        viewModel.changeSelectedSubscription(subscriptionId)
        scope.launch {
            sheetState.hide()
        }
    }
}
