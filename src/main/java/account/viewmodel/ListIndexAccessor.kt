package account.viewmodel

// Content type of a lazy list item: the item is read by index, no content type is set.
internal class SwapAccountListItemsListIndexAccessor(private val items: List<*>) : (Int) -> Any? {
    /**
     * An out-of-range index still throws at items[index] before null is returned.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
