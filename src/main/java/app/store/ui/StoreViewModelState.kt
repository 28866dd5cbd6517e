/*
 * Immutable snapshot of the store map screen, replaced by copy on each change; its lists stay null
 * until a load or search fills them.
 */
package app.store.ui

import com.norbeto.data.api.responses.locations.Store

data class StoreViewModelState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val retailStoreList: List<Store>? = null,
    val query: String = "",
    val storeList: List<Store>? = null,
    val matchedResult: List<Store>? = null,
    val isStoreListVisible: Boolean = false,
    val store: Store? = null,
    val permissionState: MapPermissionState? = null,
)
