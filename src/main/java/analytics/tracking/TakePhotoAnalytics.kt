/*
 * Sends analytics for the photo capture screen. Back, retake, take and use each send one
 * parameterless AnalyticsEvent with a fixed name, and the screen view sends a LogScreenEvent.
 * Every event goes through analyticsRepository.sendEvent, and no state is kept between calls.
 */
package analytics.tracking

import com.norbeto.data.repositories.AnalyticsRepository
import com.norbeto.analytics.AnalyticsEvent
import com.norbeto.analytics.LogScreenEvent

class TakePhotoAnalytics(private val analyticsRepository: AnalyticsRepository) {

    fun trackBack() {
        val event = AnalyticsEvent(
            name = "take_photo_back",
        )
        analyticsRepository.sendEvent(event)
    }

    fun trackRetake() {
        val event = AnalyticsEvent(
            name = "take_photo_retake",
        )
        analyticsRepository.sendEvent(event)
    }

    fun trackScreenView() {
        val event = LogScreenEvent(screenName = "take_photo")
        analyticsRepository.sendEvent(event)
    }

    fun trackTake() {
        val event = AnalyticsEvent(
            name = "take_photo_take",
        )
        analyticsRepository.sendEvent(event)
    }

    fun trackUse() {
        val event = AnalyticsEvent(
            name = "take_photo_use",
        )
        analyticsRepository.sendEvent(event)
    }

    companion object
}
