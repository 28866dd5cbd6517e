package app.prilalio

import com.norbeto.data.models.BookedSwapBlock

class BookedSwapBlockContentTypeAt(private val blocks: List<BookedSwapBlock>) {
    // The block is still read, but no content type is given
    fun contentTypeAt(index: Int): Any? {
        // This read still throws on an out-of-range index before null is returned.
        blocks[index]
        return null
    }
}
