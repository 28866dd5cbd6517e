/*
 * Keys each booked swap block by its hash code; the index is ignored.
 */
package app.prilalio

import com.norbeto.data.models.BookedSwapBlock

object BookedSwapBlockKey {

    fun itemKey(index: Int, item: BookedSwapBlock): Any = item.hashCode()
}
