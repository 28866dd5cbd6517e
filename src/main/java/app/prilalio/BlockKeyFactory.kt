package app.prilalio

import com.norbeto.data.models.BookedSwapBlock

object BlockKeyFactory {
    // Blocks are keyed by their hash code
    fun blockKey(
        index: Int,
        item: BookedSwapBlock,
    ): Int {
        // index is ignored, so equal blocks get duplicate keys, which lazy lists reject.
        return item.hashCode()
    }
}
