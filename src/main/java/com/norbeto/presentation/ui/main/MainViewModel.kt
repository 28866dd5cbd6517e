/*
 * Drives the main screen's navigation from deep links by turning each route into a one-shot event
 * that the UI observes, and also logs bottom-tab selections and reads or writes the in-app rating
 * flag. handleDeepLinkRoute stores the destination in DeepLinksRepository, then lets the
 * repository pick a route through an OnDeepLinkRoute callback object. Each callback calls a
 * private navigate helper that sends on one of the event fields. Appointment-status routes first
 * fetch booked swap blocks and send only when the block for the selected subscription has the
 * matching kind.
 */
package com.norbeto.presentation.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.main.MainBottomNavigationAnalyticsDispatcher
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.repositories.DeepLinksRepository
import com.norbeto.data.repositories.OnDeepLinkRoute
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.usecases.GetBookedSwapBlocks
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.presentation.navigation.SeasonCheckUp
import com.norbeto.presentation.ui.lost.MissingItem
import app.config.RequestResult
import com.norbeto.utils.SingleEvent
import com.norbeto.utils.SingleEventWithContent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class MainViewModel @Inject constructor(
    private val getBookedSwapBlocks: GetBookedSwapBlocks,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val deepLinksRepository: DeepLinksRepository,
    private val mainBottomNavigationAnalyticsDispatcher: MainBottomNavigationAnalyticsDispatcher,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
) : ViewModel() {

    val navigateToReferralActivityEvent = SingleEvent()
    /**
     * Carries the booked swap block chosen by loadAppointments, so the status screen opens for
     * that specific block.
     */
    val navigateToAppointmentStatusEvent = SingleEventWithContent<BookedSwapBlock>()
    val navigateToLostActivityEvent = SingleEventWithContent<MissingItem>()
    val navigateToNewNorsaLiaActivityEvent = SingleEvent()
    val navigateToInvoicesActivityEvent = SingleEvent()
    val navigateToPlanAppointmentEvent = SingleEvent()
    val navigateToStartCancellationActivityEvent = SingleEvent()
    val navigateToProfileActivityEvent = SingleEvent()
    val navigateToSeasonCheckupScreen = SingleEventWithContent<SeasonCheckUp>()
    val navigateToNewPlanAppointmentScreen = SingleEvent()

    /**
     * Reads the stored flag; the overload below with the same name writes it instead.
     */
    fun showInAppRatingDialog(): Boolean = sharedPreferenceRepository.shouldShowInAppRatingDialog()
    fun showInAppRatingDialog(show: Boolean) {
        sharedPreferenceRepository.showInAppRatingDialog(show)
    }

    /**
     * Each navigate helper launches in viewModelScope on Dispatchers.Main, so the send runs on the
     * main thread and is cancelled when the ViewModel is cleared; each helper returns the launched
     * Job.
     */
    private fun navigateToSeasonCheckup(seasonCheckup: SeasonCheckUp) = viewModelScope.launch(Dispatchers.Main) {
        navigateToSeasonCheckupScreen.send(seasonCheckup)
    }

    private fun navigateToReferral() = viewModelScope
        .launch(Dispatchers.Main) { navigateToReferralActivityEvent.send() }

    private fun navigateToAppointmentStatus(bookedSwapBlock: BookedSwapBlock) = viewModelScope.launch(Dispatchers.Main) {
        navigateToAppointmentStatusEvent.send(bookedSwapBlock)
    }

    private fun navigateToLost(missingItem: MissingItem) = viewModelScope.launch(Dispatchers.Main) {
        navigateToLostActivityEvent.send(missingItem)
    }

    private fun navigateToNewNorsaLia() = viewModelScope.launch(Dispatchers.Main) {
        navigateToNewNorsaLiaActivityEvent.send()
    }

    private fun navigateToInvoices() = viewModelScope.launch(Dispatchers.Main) {
        navigateToInvoicesActivityEvent.send()
    }

    private fun navigateToPlanAppointment() = viewModelScope.launch(Dispatchers.Main) {
        navigateToPlanAppointmentEvent.send()
    }

    private fun navigateToNewPlanAppointment() = viewModelScope.launch(Dispatchers.Main) {
        navigateToNewPlanAppointmentScreen.send()
    }

    private fun navigateToStartCancellation() = viewModelScope.launch(Dispatchers.Main) {
        navigateToStartCancellationActivityEvent.send()
    }

    private fun navigateToProfile() = viewModelScope.launch(Dispatchers.Main) {
        navigateToProfileActivityEvent.send()
    }

    /**
     * Forwards the raw tab name to analytics; nothing here checks the name or changes state.
     */
    fun onTabSelected(tabName: String) {
        mainBottomNavigationAnalyticsDispatcher.logTabSelected(tabName)
    }

    /**
     * The destination is given to the repository before the route is decided, so the decision
     * works from it; callers may omit it, and null is passed through unchanged.
     */
    fun handleDeepLinkRoute(dynamicDeepLinkDestination: String? = null) {
        deepLinksRepository.updateDeepLink(dynamicDeepLinkDestination)
        deepLinksRepository.decideDynamicLinkRoute(object : OnDeepLinkRoute {
            override fun navigateToSeasonCheckupScreen(season: SeasonCheckUp) {
                this@MainViewModel.navigateToSeasonCheckup(season)
            }

            override fun navigateToLostActivity(missingItem: MissingItem) {
                this@MainViewModel.navigateToLost(missingItem)
            }

            // No event is sent for the home route.
            override fun navigateToHomeActivity() {
            }

            override fun navigateToReferralActivity() {
                this@MainViewModel.navigateToReferral()
            }

            override fun navigateToStartCancellationActivity() {
                this@MainViewModel.navigateToStartCancellation()
            }

            override fun navigateToNewNorsaLiaActivity() {
                this@MainViewModel.navigateToNewNorsaLia()
            }

            override fun navigateToPlanAppointmentActivity() {
                this@MainViewModel.navigateToPlanAppointment()
            }

            override fun navigateToNewPlanAppointmentScreen() {
                this@MainViewModel.navigateToNewPlanAppointment()
            }

            override fun navigateToInvoicesActivity() {
                this@MainViewModel.navigateToInvoices()
            }

            override fun handleDropOffAppointmentStatus() {
                // Sends nothing unless a block for the selected subscription exists and is a
                // drop-off; the two handlers below follow the same pattern for first-delivery and
                // service appointments.
                loadAppointments { bookedSwapBlock ->
                    if (bookedSwapBlock != null && bookedSwapBlock.isDropOff()) {
                        this@MainViewModel.navigateToAppointmentStatus(bookedSwapBlock)
                    }
                }
            }

            override fun handleFirstDeliveryAppointmentStatus() {
                loadAppointments { bookedSwapBlock ->
                    if (bookedSwapBlock != null && bookedSwapBlock.isFirstDelivery()) {
                        this@MainViewModel.navigateToAppointmentStatus(bookedSwapBlock)
                    }
                }
            }

            override fun handleServiceAppointmentStatus() {
                loadAppointments { bookedSwapBlock ->
                    if (bookedSwapBlock != null && bookedSwapBlock.isServiceAppointment()) {
                        this@MainViewModel.navigateToAppointmentStatus(bookedSwapBlock)
                    }
                }
            }

            override fun navigateToProfileActivity() {
                this@MainViewModel.navigateToProfile()
            }
        })
    }

    // Passes the first booked swap block of the selected subscription (or null) to afterFetch
    private fun loadAppointments(afterFetch: suspend (BookedSwapBlock?) -> Unit) =
        getBookedSwapBlocks.getBookedSwapBlocks()
            .onEach {
                // On error only a log line is written and afterFetch is not called, so no
                // navigation happens; results that are neither Error nor Success are ignored.
                if (it is RequestResult.Error) {
                    Timber.e("Error while loading appointments")
                } else if (it is RequestResult.Success) {
                    // Picks the first block whose subscriptionNumber equals the cached
                    // selection's, e.g. blocks for subscriptions X then Y with Y selected yields
                    // the second block, and no match yields null. Without a cached subscription
                    // the comparison is against null. The cached subscription is looked up again
                    // for every block checked.
                    afterFetch(it.data.firstOrNull { appointment -> appointment.subscriptionNumber == getSelectedSubscription.getSelectedCachedSubscription()?.subscriptionNumber })
                }
            }
            .launchIn(viewModelScope)
}
