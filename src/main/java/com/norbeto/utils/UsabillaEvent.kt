/*
 * Pairs each of two app moments with a fixed survey identifier.
 */
package com.norbeto.utils

enum class UsabillaEvent(val id: String) {

    ON_HOME_SCREEN_ENTERED("homescreen_survey_android"),
    ON_SWAP_CONFIRMED("swap_survey_android")
}
