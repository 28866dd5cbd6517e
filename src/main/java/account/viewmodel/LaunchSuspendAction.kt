package account.viewmodel

import androidx.compose.material.ModalBottomSheetState
import interactions.SubscriptionDetailsInteractions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SwapAccountListItemsSubscriptionDetailContentLaunchSuspendAction(private val interactions: SubscriptionDetailsInteractions, private val scope: CoroutineScope, private val sheetState: ModalBottomSheetState) : () -> Unit {
    /**
     * The contract request is sent at once. The sheet opens later in a coroutine on scope, so
     * invoke returns before it is visible.
     */
    override fun invoke() {
        interactions.sendContractRequest()
        scope.launch { SwapAccountListItemsSubscriptionSuspendAction(sheetState).invoke() }
    }
}
