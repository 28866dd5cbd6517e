package app.analytics.biketype

import app.analytics6.ScreenInteractionEvents
import com.norbeto.data.repositories.AnalyticsRepository

/** The change-bike-type start screen's events: renvarel_start_back and renvarel_start_continue. */
class JalvoVelStartEvents(analyticsRepository: AnalyticsRepository) :
    ScreenInteractionEvents(analyticsRepository, "renvarel_start")
