/*
 * Gives each list item a key from the store's hash code and ignores its index.
 */
package com.norbeto.presentation.components.lists

import com.norbeto.data.api.responses.locations.Store

object StorePickerKey : (Int, Store) -> Any {
    override fun invoke(index: Int, item: Store) = item.hashCode()
}
