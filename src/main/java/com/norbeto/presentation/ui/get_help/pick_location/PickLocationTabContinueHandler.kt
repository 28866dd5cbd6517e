/*
 * Routes a Continue click to the callback for the current tab: IN_STORE and CHOOSE_LOCATION each
 * have one, and any other TabType is ignored.
 */
package com.norbeto.presentation.ui.get_help.pick_location

import com.norbeto.presentation.components.tabs.TabType

internal class PickLocationTabContinueHandler(
    private val onStoreContinueButtonClicked: () -> Unit,
    private val onFieldContinueButtonClicked: () -> Unit
) {
    operator fun invoke(it: TabType) {
        when (it) {
            TabType.IN_STORE -> onStoreContinueButtonClicked()
            TabType.CHOOSE_LOCATION -> onFieldContinueButtonClicked()
            else -> {}
        }
    }
}
