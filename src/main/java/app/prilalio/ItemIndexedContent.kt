/*
 * Returns whatever keyFactory builds from an index and the element at that index.
 */
package app.prilalio

class ItemIndexedContent(
    private val keyFactory: (Int, Any) -> Any,
    private val blocks: List<Any>,
) {
    fun itemContent(index: Int): Any = keyFactory(index, blocks[index])
}
