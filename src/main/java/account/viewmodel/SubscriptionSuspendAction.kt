/*
 * Suspending action that shows the modal bottom sheet, so it must be called from a coroutine.
 */
package account.viewmodel

import androidx.compose.material.ModalBottomSheetState

internal class SwapAccountListItemsSubscriptionSuspendAction(private val sheetState: ModalBottomSheetState) {
    suspend operator fun invoke() = sheetState.show()
}
