/*
 * Adapts a Job-returning sheet-closing lambda to a plain Unit callback, discarding the launched
 * Job.
 */
package com.norbeto.presentation.ui.get_help.change_field_address

import kotlinx.coroutines.Job

class CloseBottomSheetAction(
    private val handleCloseBottomSheet: () -> Job,
) : () -> Unit {
    override fun invoke() {
        handleCloseBottomSheet()
    }
}
