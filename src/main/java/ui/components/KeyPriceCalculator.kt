package ui.components

import com.norbeto.data.api.responses.locations.Store

/**
 * Store-tab helpers. The key price itself is com.norbeto.presentation.components.calculateBikeKeysPrice,
 * which the lost-key screens call.
 */
object KeyPriceCalculator {

    /**
     * The stores that can stand on the map as retail-store markers: those with both coordinates.
     */
    fun filterRetailStores(stores: List<Store>): List<Store> =
        stores.filter { it.latitude != null && it.longitude != null }
}
