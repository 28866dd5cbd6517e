package app.store.ui

class ItemTypeProvider(
    private val items: List<Any>
) : (Int) -> Any? {
    // Every item shares the same (null) content type
    override operator fun invoke(index: Int): Any? {
        // Throws on an out-of-range index even though the read value is discarded.
        items[index]
        return null
    }
}
