/*
 * Turns an index-and-item key function into an index-only one by reading the item from the list.
 */
package app.store.ui

class IndexedItemKeyFactory(
    private val keyFactory: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    fun itemKey(index: Int): Any {
        return keyFactory(index, items[index])
    }

    override operator fun invoke(index: Int): Any {
        return itemKey(index)
    }
}
