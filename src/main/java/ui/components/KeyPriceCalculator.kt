package ui.components

import com.norbeto.data.api.responses.locations.Store

/**
 * Store-list helpers shared by the store and key screens.
 */
object KeyPriceCalculator {

    /**
     * The stores that can be shown as retail stores: those the backend gave a position, which the
     * map needs for its pin.
     */
    fun filterRetailStores(stores: List<Store>): List<Store> =
        stores.filter { it.latitude != null && it.longitude != null }
}
