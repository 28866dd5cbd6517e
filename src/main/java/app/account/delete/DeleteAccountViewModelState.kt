package app.account.delete

import com.norbeto.data.models.BookedSwapBlock

/**
 * Defaults: not loading, no dialog shown and no booked swap block.
 */
data class DeleteAccountViewModelState(
    val loading: Boolean = false,
    val dialog: DeleteAccountDialogType = DeleteAccountDialogType.NONE,
    val bookedSwapBlock: BookedSwapBlock? = null
)
