/*
 * Maps a list index to its block's key by calling the supplied key function with the index and the
 * block there; an out-of-range index fails on the list lookup.
 */
package app.prilalio

import com.norbeto.data.models.BookedSwapBlock

class BookedSwapBlockAt(
    private val itemKey: Function2<Int, BookedSwapBlock, Any>,
    private val blocks: List<BookedSwapBlock>,
) {
    fun itemAt(index: Int): Any = itemKey.invoke(index, blocks[index])
}
