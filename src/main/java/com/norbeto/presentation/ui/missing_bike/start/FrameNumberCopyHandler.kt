/*
 * Copy callback that logs the frame-number copy, then puts the given text on the clipboard through
 * the context.
 */
package com.norbeto.presentation.ui.missing_bike.start

import android.content.Context
import com.norbeto.utils.copyTextToClipboard

internal class FrameNumberCopyHandler(
    private val mViewModel: DorleNoStartViewModel,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(it: String) {
        mViewModel.logCopyFrameNumber()
        context.copyTextToClipboard(it)
    }
}
