/*
 * Holds the delete screen state: spinner flag, visible dialog, and an optional booked swap block.
 */
package app.account.delete

import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.presentation.ui.account.delete.DeleteAccountDialogType

data class DeleteAccountViewModelState(
    val isLoading: Boolean = false,
    val dialog: DeleteAccountDialogType = DeleteAccountDialogType.NONE,
    val bookedSwapBlock: BookedSwapBlock? = null
)
