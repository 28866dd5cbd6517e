/*
 * Runs the sheet-closing lambda as a plain Unit callback and ignores the Job it returns.
 */
package com.norbeto.presentation.ui.get_help.change_field_address

import kotlinx.coroutines.Job

class CloseBottomSheetOnNavigate(
    private val handleCloseBottomSheet: () -> Job,
) : () -> Unit {
    override fun invoke() {
        handleCloseBottomSheet()
    }
}
