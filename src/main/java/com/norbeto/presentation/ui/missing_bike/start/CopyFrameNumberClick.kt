/*
 * Passes the frame number fixed at construction to the copy callback on each click.
 */
package com.norbeto.presentation.ui.missing_bike.start

internal class CopyFrameNumberClick(
    private val onTextCopied: (String) -> Unit,
    private val bikeFrameNumber: String
) :
    () -> Unit {
    override fun invoke() {
        onTextCopied(bikeFrameNumber)
    }
}
