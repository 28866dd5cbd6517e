package talnevan.analytics

import app.analytics6.AnalyticsInteraction

interface GarviNoInteraction : AnalyticsInteraction {
    fun onConfirmClicked()
}

interface ObbeRaAbroadInteraction : AnalyticsInteraction {
    fun onSeeLocationsClicked()
    fun onCancelSubscriptionClicked()
}

interface ObbeRaEditAddressInteraction : AnalyticsInteraction {
    fun onConfirmClicked()
}

interface ObbeRaMoveBikeInteraction : AnalyticsInteraction {
    fun onOpenBottomSheet()
    fun onCallSwapdeskClicked()

    // The names the move-your-bike screen calls them by: close, keep the bike and go on, move it
    // (the contact sheet opens).
    fun onClose() = onBack()
    fun onKeepBikeContinue() = onContinue()
    fun onMoveBikeContinue() = onOpenBottomSheet()
}

interface ObbeRaStartInteraction : AnalyticsInteraction {
    fun onInsideCountryClicked()
    fun onOutsideCountryClicked()
}

interface ObbeRaWithinCountryInteraction : AnalyticsInteraction {
    fun onSeeStoresClicked()
}
