/*
 * Holds one immutable snapshot of what the bike screen shows: user details, selectable
 * subscriptions, message and label states, banner visibility, and loading and error flags. With
 * all defaults, it describes a screen that is still loading and has no user.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import com.norbeto.data.models.User
import com.norbeto.data.models.subscription.SelectableSubscription
import com.norbeto.presentation.components.popup.PopupBannerState

/**
 * Some flags are nullable Booleans that default to false, so readers must handle null as well as
 * false.
 */
data class BikeViewModelState(
    val screenState: BikeScreenState? = null,
    val userFirstName: String? = null,
    val showBikeSelector: Boolean? = false,
    val showReferralIcon: Boolean? = false,
    val isFlexible: Boolean? = false,
    val loading: Boolean = true,
    val user: User? = null,
    val selectableSubscription: List<SelectableSubscription> = listOf(),
    val generalMessageState: GeneralMessageState? = null,
    val imageLabelState: ImageLabelState? = null,
    val bikeStatusLabelState: ImageLabelState? = null,
    val isGeneralMessageVisible: Boolean = true,
    val popupBannerState: PopupBannerState? = null,
    val showPopupBanner: Boolean = false,
    val showAppointmentPlannedBanner: Boolean = false,
    val error: Boolean = false,
    val allowBrisaRexFlow: Boolean = false
)
