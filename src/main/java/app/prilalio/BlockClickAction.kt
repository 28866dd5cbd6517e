/*
 * Binds a booked block to a callback, so that a no-argument click handler passes that block on.
 */
package app.prilalio

import com.norbeto.data.models.BookedSwapBlock

internal class BlockClickAction(
    private val onClick: (BookedSwapBlock) -> Unit,
    private val block: BookedSwapBlock
) : Function0<Unit> {
    override fun invoke() {
        onClick(block)
    }
}
