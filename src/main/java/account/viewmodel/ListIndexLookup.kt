package account.viewmodel

import com.norbeto.data.models.AccountListModel

// Content type of a lazy list item: the item is read by index, no content type is set.
internal class AccountListItemsListIndexLookup(private val items: List<AccountListModel>) : (Int) -> Any? {
    /**
     * An out-of-range index still throws at items[index] before null is returned.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
