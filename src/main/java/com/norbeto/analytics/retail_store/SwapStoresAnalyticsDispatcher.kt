package com.norbeto.analytics.retail_store

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

/**
 * Each method sends exactly one event and keeps no state, so a repeated call is logged twice.
 */
class SwapStoresAnalyticsDispatcher @Inject constructor(private val analyticsRepository: AnalyticsRepository) {

    /**
     * [SWAP STORES]
     * Logs an event with the screen name "swap_stores_map" when the user opens the screen.
     */
    fun logSwapStoresMapScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SWAP_STORES_MAP_SCREEN_VIEW))
    }

    /**
     * [SWAP STORES]
     * Logs an event with the name "swap_stores_map_back" when the user goes back.
     */
    fun logSwapStoreMapBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("swap_stores_map_back"))
    }

    /**
     * [SWAP STORES]
     * Logs an event with the name "swap_stores_map_detail" when the user selects a store.
     */
    fun logSwapStoreMapDetailClicked(retailStoreId: String) {
        // The store id goes under the "selected_retail_store" key; nothing here checks it for an
        // empty or blank value.
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                "swap_stores_map_detail",
                ParameterBuilder().addParam("selected_retail_store", retailStoreId)
            )
        )
    }

    /**
     * [SWAP STORES]
     * Logs an event with the name "swap_store_map_detail_more" when the user clicks on the more button.
     */
    fun logSwapStoreDetailMoreClicked() {
        // The prefix here is "swap_store_map", not "swap_stores_map"; this literal is the event
        // name, so keep it exactly as written.
        analyticsRepository.sendEvent(LogInteractionEvent("swap_store_map_detail_more"))
    }

    /**
     * [SWAP STORES]
     * Logs an event with the name "swap_store_map_detail_route" when the user clicks on the route button.
     */
    fun logSwapStoreDetailRouteClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent("swap_store_map_detail_route"))
    }

    /**
     * [SWAP STORES]
     * Logs an event with the screen name "store_opening_hours" when the user opens the screen.
     */
    fun logStoreOpeningHoursScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(STORE_OPENING_HOURS_SCREEN_VIEW))
    }

    /**
     * [SWAP STORES]
     * Logs an event with the name "store_opening_hours_back" when the user goes back.
     */
    fun logStoreOpeningHoursBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("store_opening_hours_back"))
    }

    /**
     * [SWAP STORES]
     * Logs an event with the name "store_opening_hours_route" when the user clicks on the route button.
     */
    fun logStoreOpeningHoursRoute() {
        analyticsRepository.sendEvent(LogInteractionEvent("store_opening_hours_route"))
    }

    /**
     * [SWAP STORES]
     * Logs an event with the name "store_opening_hours_call" when the user clicks on the call button.
     */
    fun logStoreOpeningHoursCall() {
        analyticsRepository.sendEvent(LogInteractionEvent("store_opening_hours_call"))
    }

    /**
     * Unlike the interaction names, these screen names are public so other code can reuse them;
     * editing one changes the logged screen name.
     */
    companion object {
        const val SWAP_STORES_MAP_SCREEN_VIEW = "swap_stores_map"
        const val STORE_OPENING_HOURS_SCREEN_VIEW = "store_opening_hours"
    }
}
