/*
 * Keys each store by its hashCode and ignores the index argument.
 */
package app.store.ui

import com.norbeto.data.api.responses.locations.Store

internal object StoreKeyFactory : (Int, Store) -> Int {
    override fun invoke(index: Int, store: Store) = store.hashCode()
}
