/*
 * A store-selection callback that does nothing with the store it receives.
 */
package com.norbeto.presentation.components.lists

import com.norbeto.data.api.responses.locations.Store

object PreviewStorePickerOnStoreSelected : (Store) -> Unit {
    override fun invoke(it: Store) {}
}
