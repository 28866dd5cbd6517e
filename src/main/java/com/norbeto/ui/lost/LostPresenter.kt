/*
 * Maps the constructor's MissingItem to the info screen to show and to the single Issue sent on to
 * location search. Both when expressions cover each enum value.
 */
package com.norbeto.ui.lost

import com.norbeto.common.mvp.Presenter
import com.norbeto.data.Issue

class LostPresenter(view: LostView, private val missingItem: MissingItem) : Presenter<LostView>(view) {
    fun viewCreated() {
        when (missingItem) {
            MissingItem.BIKE -> mvpView.displayBikeMissingInfo()
            MissingItem.KEY -> mvpView.displayKeyMissingInfo()
        }
    }

    fun submit() {
        val issue = when (missingItem) {
            MissingItem.BIKE -> Issue.LOST_BIKE
            MissingItem.KEY -> Issue.LOST_KEY
        }

        mvpView.navigateToSearchSwapLocation(listOf(issue))
    }
}
