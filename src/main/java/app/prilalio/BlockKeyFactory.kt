package app.prilalio

import com.norbeto.data.models.BookedSwapBlock

object BlockKeyFactory {
    // Blocks are keyed by their position in the list
    fun blockKey(
        index: Int,
        item: BookedSwapBlock,
    ): Int {
        // The index is unique within the list, so equal blocks still get distinct keys.
        return index
    }
}
