/*
 * Sends analytics events with fixed names for the store opening hours and stores map screens
 * through the analytics repository. Screen views use the screen event type and button taps use the
 * interaction event type. Each method builds a new event and sends it at once, with no state kept
 * between calls.
 */
package store.analytics

import com.norbeto.data.repositories.AnalyticsRepository
import com.norbeto.analytics.LogInteractionEvent as ActionEvent
import com.norbeto.analytics.LogScreenEvent as ScreenViewEvent
import com.norbeto.analytics.ParameterBuilder as EventParamsBuilder

class StoreAnalytics(
    private val analyticsRepository: AnalyticsRepository,
) {

    fun trackOpeningHoursBack() {
        analyticsRepository.sendEvent(
            ActionEvent(
                "store_opening_hours_back"
            )
        )
    }

    fun trackOpeningHoursCall() {
        analyticsRepository.sendEvent(
            ActionEvent(
                "store_opening_hours_call"
            )
        )
    }

    fun trackOpeningHoursRoute() {
        analyticsRepository.sendEvent(
            ActionEvent(
                "store_opening_hours_route"
            )
        )
    }

    /**
     * This is a screen view, not a tap, so it uses the screen event type.
     */
    fun trackOpeningHours() {
        analyticsRepository.sendEvent(
            ScreenViewEvent(
                "store_opening_hours"
            )
        )
    }

    fun trackStoreMapMore() {
        analyticsRepository.sendEvent(
            ActionEvent(
                "swap_store_map_detail_more"
            )
        )
    }

    fun trackStoreMapRoute() {
        analyticsRepository.sendEvent(
            ActionEvent(
                "swap_store_map_detail_route"
            )
        )
    }

    /**
     * The only event here with a parameter. The id is sent as given under the
     * selected_retail_store key.
     */
    fun trackStoresMapDetail(retailStoreId: String) {
        analyticsRepository.sendEvent(
            ActionEvent(
                "swap_stores_map_detail",
                EventParamsBuilder()
                    .addParam("selected_retail_store", retailStoreId)
            )
        )
    }

    fun trackStoresMap() {
        analyticsRepository.sendEvent(
            ScreenViewEvent(
                "swap_stores_map"
            )
        )
    }
}
