package app.prilalio

import popup.PopupType

/**
 * The popup banner of the home screen: which one (offer applied by default, appointment planned
 * as the alternative) and whether it shows.
 */
data class BikeSelectionState(
    val popupType: PopupType = PopupType.Default,
    val showOfferAppliedBanner: Boolean = false,
) {
    fun updateState(type: PopupType, isVisible: Boolean): BikeSelectionState =
        copy(popupType = type, showOfferAppliedBanner = isVisible)
}
