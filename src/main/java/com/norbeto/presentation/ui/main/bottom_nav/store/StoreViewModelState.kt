/*
 * Immutable store-screen state in which every field has a default, so the no-argument constructor
 * is the initial state and each change needs a new instance.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import com.norbeto.data.api.responses.locations.Store

data class StoreViewModelState(
    val loading: Boolean = false,
    val error: Boolean = false,

    val retailStoreList: List<RetailStoreMapViewModel>? = null,

    val query: String = "",
    val storeList: List<Store>? = null,
    val matchedResult: List<Store>? = null,
    val isStoreListVisible: Boolean = false,
    val store: Store? = null,

    val permissionState: RevokedPermissionState? = null
)
