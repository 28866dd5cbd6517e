/*
 * Sends analytics for the start screen of the lost key flow. Each method builds AnalyticsEvent or
 * LogScreenEvent objects and passes them to analyticsRepository.sendEvent. Only the key-type
 * events carry a key_selected parameter, built with ParameterBuilder.
 */
package analytics.tracking

import com.norbeto.data.models.lost_key.NorsaLiaItem
import com.norbeto.data.repositories.AnalyticsRepository
import com.norbeto.analytics.AnalyticsEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.analytics.LogScreenEvent

class NorsaLiaStartAnalytics(private val analyticsRepository: AnalyticsRepository) {

    fun trackBack() {
        val event = AnalyticsEvent(
            name = "lost_key_start_back",
        )
        analyticsRepository.sendEvent(event)
    }

    fun trackContinue(finalResult: Boolean) {
        // When finalResult is true, a bike key-type event with key_selected "Ring lock" is sent
        // first, so the caller records two events. Otherwise only the continue event is sent.
        if (finalResult) {
            val event = AnalyticsEvent(
                name = "bike_lost_key_start_key_type",
                params = ParameterBuilder()
                    .addParam("key_selected", "Ring lock")
            )
            analyticsRepository.sendEvent(event)
        }

        val event = AnalyticsEvent(
            name = "lost_key_start_continue",
        )
        analyticsRepository.sendEvent(event)
    }

    fun trackScreenView() {
        val event = LogScreenEvent(screenName = "lost_key_start")
        analyticsRepository.sendEvent(event)
    }

    fun trackKeyType(isEbike: Boolean, item: NorsaLiaItem) {
        // Example: with isEbike true and an item whose id is 2, this sends
        // "ebike_lost_key_start_key_type" with key_selected "Battery lock".
        val name = when {
            isEbike -> "ebike_lost_key_start_key_type"
            else -> "bike_lost_key_start_key_type"
        }
        // Item id 1 is the ring lock; every other item is reported as the battery lock.
        val keyName = when {
            item.id == 1 -> "Ring lock"
            else -> "Battery lock"
        }
        val event = AnalyticsEvent(
            name = name,
            params = ParameterBuilder().addParam("key_selected", keyName)
        )
        analyticsRepository.sendEvent(event)
    }

    companion object
}
