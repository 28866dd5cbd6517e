/*
 * Click action that reports the drop-down interaction at once, then shows the bottom sheet in a
 * new coroutine launched on scope.
 */
package account.viewmodel

import androidx.compose.material.ModalBottomSheetState
import subscription.analytics.SubscriptionInteractions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SwapAccountListItemsSubscriptionDetailContentLaunchSuspendAction(private val interactions: SubscriptionInteractions, private val scope: CoroutineScope, private val sheetState: ModalBottomSheetState) : () -> Unit {
    override fun invoke() {
        interactions.onDropDown()
        // Showing the sheet suspends, so it runs in a launched coroutine and the click returns
        // without waiting.
        scope.launch { SwapAccountListItemsSubscriptionSuspendAction(sheetState).invoke() }
    }
}
