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
}

interface ObbeRaStartInteraction : AnalyticsInteraction {
    fun onInsideCountryClicked()
    fun onOutsideCountryClicked()
}

interface ObbeRaWithinCountryInteraction : AnalyticsInteraction {
    fun onSeeStoresClicked()
}
