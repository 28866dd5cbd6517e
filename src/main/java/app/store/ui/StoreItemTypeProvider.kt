package app.store.ui

class StoreItemTypeProvider(
    private val stores: List<Any>
) : (Int) -> Any? {
    // Every store shares the same (null) content type
    override operator fun invoke(index: Int): Any? {
        // Throws on an out-of-range index even though the read value is discarded.
        stores[index]
        return null
    }
}
