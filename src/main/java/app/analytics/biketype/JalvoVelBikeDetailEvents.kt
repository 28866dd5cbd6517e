package app.analytics.biketype

import app.analytics6.ScreenInteractionEvents
import com.norbeto.data.repositories.AnalyticsRepository

/** The bike details screen of the change-bike-type flow: back and continue (renvarel_bike_detail_back/_continue). */
class JalvoVelBikeDetailEvents(analyticsRepository: AnalyticsRepository) :
    ScreenInteractionEvents(analyticsRepository, "renvarel_bike_detail") {

    fun sendBackEvent() = trackBack()

    fun sendContinueEvent() = trackContinue()
}
