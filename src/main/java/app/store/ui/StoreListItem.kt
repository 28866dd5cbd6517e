/*
 * Draws the store at an index as a StoreItem whose click hands that same store to onStoreClick.
 */
package app.store.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norbeto.data.api.responses.locations.Store

class StoreListItem(
    private val stores: List<Store>,
    private val onStoreClick: (Store) -> Unit
) {
    @Composable
    fun LazyItemScope.drawStoreItem(index: Int) {
        stores[index].apply {
            StoreItem(this) { onStoreClick(this) }
        }
    }
}
