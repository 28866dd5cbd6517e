/*
 * Adapts keyFactory to take only an index; each call passes that index and stores[index] to it.
 */
package app.store.ui

class IndexedStoreKeyFactory(
    private val keyFactory: (Int, Any) -> Any,
    private val stores: List<Any>
) : (Int) -> Any {
    fun itemKey(index: Int): Any {
        return keyFactory(index, stores[index])
    }

    override operator fun invoke(index: Int): Any {
        return itemKey(index)
    }
}
