package com.norbeto.utils

/**
 * id is the event name passed to Lorrovia.sendEvent.
 */
enum class LorroviaEvent(val id: String) {

    ON_HOME_SCREEN_ENTERED("homescreen_survey_android"),
    ON_SWAP_CONFIRMED("swap_survey_android")
}
