/*
 * Immutable UI state for account deletion; the defaults mean idle, no dialog and no booked swap
 * block.
 */
package com.norbeto.presentation.ui.account.delete

import com.norbeto.data.models.BookedSwapBlock

data class DeleteAccountViewModelState(
    val loading: Boolean = false,
    val dialog: DeleteAccountDialogType = DeleteAccountDialogType.NONE,
    val bookedSwapBlock: BookedSwapBlock? = null,
)
