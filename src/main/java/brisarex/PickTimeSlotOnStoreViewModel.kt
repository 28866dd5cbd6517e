/*
 * Builds the summary of a store appointment from the chosen slot and then books it.
 * bookAppointment attaches the selected slot to the temporary appointment. It then either confirms
 * that appointment straight away or, when isPickUpFlow holds, cancels the subscription first and
 * confirms only once that call reports Success. Both request flows drive bookingLoading, which the
 * screen reads through isBookingLoading. On Success the home banners are flagged, the temporary
 * location is cleared and onNavigateToHome runs; on Error handleError is given resetState. The
 * churn-offer and new-contract flows are shared through stateIn while collected and kept alive for
 * 5 seconds after the last collector leaves.
 */
package brisarex

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.config.RequestResult
import app.planning.swap.PlanningSwapViewModel
import com.norbeto.data.models.SummaryAppointment
import com.norbeto.data.models.planning_engine.Timeslot
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.Step
import com.norbeto.data.repositories.StepHandler
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.ChurnOfferUiState
import com.norbeto.data.usecases.ChurnOfferVisibilityUseCase
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.ReactivateSubscription
import com.norbeto.data.usecases.renvarel.GetJalvoVelNewContractUiStateUseCase
import com.norbeto.data.usecases.renvarel.JalvoVelNewContractState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The store time-slot picker shared by the swap, season check-up, store reschedule and drop-off
 * (cancel subscription) flows. The appointment was created and the store cached by the screen
 * before; this one picks a day and slot and confirms the appointment. In the drop-off flow the
 * subscription is cancelled first, and reactivated again when the drop-off cannot be booked.
 */
class PickTimeSlotOnStoreViewModel(
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val stepHandler: StepHandler,
    private val planningSwapRepository: PlanningSwapRepository,
    private val bikeSpecsRepository: BikeSpecsRepository,
    private val getUser: GetUser,
    private val planningEngineRepository: PlanningEngineRepository,
    private val cancelSubscriptionRepository: CancelSubscriptionRepository,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val reactivateSubscription: ReactivateSubscription,
    churnOfferVisibilityUseCase: ChurnOfferVisibilityUseCase,
    storeRepository: StoreRepository,
    getJalvoVelNewContractUiStateUseCase: GetJalvoVelNewContractUiStateUseCase,
) : PlanningSwapViewModel(
    storeRepository, planningEngineRepository, planningSwapRepository, getSelectedSubscription, getUser,
) {

    /**
     * Holds the default SummaryAppointment until the first slot selection fills it in; the screen
     * sees it only through the read-only summaryAppointment.
     */
    private val summaryState = MutableStateFlow(SummaryAppointment())
    val summaryAppointment: StateFlow<SummaryAppointment> = summaryState.asStateFlow()

    /**
     * The churn offer is asked for only in the drop-off flow; other flows get a Success that hides
     * it.
     */
    val churnOfferUiState: StateFlow<ChurnOfferUiState> = churnOfferVisibilityUseCase(prevent = !isPickUpFlow)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), ChurnOfferUiState.Loading)

    /**
     * The use case is handed formatCurrency as a function reference for its amounts, and the
     * screen sees an empty JalvoVelNewContractState until the first emission.
     */
    val newContractState: StateFlow<JalvoVelNewContractState> = getJalvoVelNewContractUiStateUseCase(::formatCurrency)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), JalvoVelNewContractState())

    /**
     * Compose state rather than a flow, so a composable reading isBookingLoading is redrawn when a
     * request starts or ends.
     */
    private val bookingLoading = mutableStateOf(false)
    val isBookingLoading: Boolean
        get() = bookingLoading.value

    /**
     * Set only by handleCLosePopUpMessage and reset by nothing here, so once closed the popup
     * stays hidden for this view model's life.
     */
    private val refreshPopupClosed = mutableStateOf(false)

    /**
     * Shown once the loaded slots have expired and were cleared, until the user closes it.
     */
    val popUpMessage: Boolean
        get() = isContinueEnabled && !refreshPopupClosed.value

    /**
     * Read from stepHandler on each access, so the step indicator follows the flow's current step
     * count rather than a value fixed at creation.
     */
    val currentStep: Int
        get() = stepHandler.getCurrentStep(Step.TIME_BLOCKS)

    val stepCount: Int
        get() = stepHandler.getTotalSteps(Step.TIME_BLOCKS)

    // Currency, language and country of the churn offer's price.
    val currencyCode: String?
        get() = getSelectedSubscription.getSelectedCachedSubscription()?.currency
    val languageCode: String?
        get() = getUser.getUserLocale()
    val countryCode: String?
        get() = getUser.getUserCountryCode()

    /**
     * Reloads the slots by restarting the base class's timeslotsJob.
     */
    fun refreshTimeslots() = timeslotsJob.restart()

    fun handleCLosePopUpMessage() {
        refreshPopupClosed.value = true
    }

    /**
     * A default slot is handled exactly like a user pick, so the summary is filled before the user
     * taps anything.
     */
    override fun onDefaultTimeslotSelected(timeslot: Timeslot) = onTimeslotSelected(timeslot)

    /**
     * The summary is rebuilt from the repositories each time, so it follows the flow as it is now.
     */
    override fun onTimeslotSelected(timeslot: Timeslot?) {
        // update applies the copy to the current value, so fields not listed here keep whatever
        // the summary held before.
        summaryState.update {
            it.copy(
                isNewStorePlanning = true,
                isMissing = planningSwapRepository.getIsDorleNoFlow(),
                selectedStore = selectedStoreFlow.value,
                selectedIssues = planningSwapRepository.selectedIssues,
                selectedDate = timeslot?.startTime,
                selectedStartTime = timeslot?.startTime,
                selectedEndTime = timeslot?.endTime,
                userEmail = getUser.getUserEmail(),
                isEbike = bikeSpecsRepository.isAssetTypeEbike() ?: false,
                isCheckUpFlow = planningSwapRepository.getIsCheckUpFlow(),
            )
        }
    }

    fun bookAppointment(onNavigateToHome: () -> Unit) {
        // The slot is written before either request so that the confirmation carries it; with no
        // selection the temporary appointment is confirmed as it already was.
        selectedTimeslot.value?.let { planningEngineRepository.addTimeslotToTemporaryAppointment(it) }
        if (isPickUpFlow) {
            cancelSubscriptionThenConfirm(onNavigateToHome)
        } else {
            // reactivateOnError is false here because no subscription was cancelled in these
            // flows.
            confirmAppointment(onNavigateToHome, reactivateOnError = false)
        }
    }

    /**
     * A missing cached subscription passes a null uuid to cancelSubscription.
     */
    private fun cancelSubscriptionThenConfirm(onNavigateToHome: () -> Unit) =
        cancelSubscriptionRepository.cancelSubscription(getSelectedSubscription.getSelectedCachedSubscription()?.uuid)
            .onEach {
                // Success does not clear bookingLoading: confirmAppointment's own Loading keeps it
                // true and its result clears it, so the spinner covers both requests, e.g.
                // Loading, Success, then confirm's Loading, then Success.
                when (it) {
                    is RequestResult.Loading -> bookingLoading.value = true
                    is RequestResult.Success -> confirmAppointment(onNavigateToHome, reactivateOnError = true)
                    is RequestResult.Error -> {
                        bookingLoading.value = false
                        // A failed cancellation never reaches confirmAppointment, so no
                        // reactivation is needed on this path.
                        handleError(it.throwable) { resetState() }
                    }
                }
            }.launchIn(viewModelScope)

    private fun confirmAppointment(onNavigateToHome: () -> Unit, reactivateOnError: Boolean) =
        planningEngineRepository.confirmAppointment()
            .onEach {
                when (it) {
                    is RequestResult.Loading -> bookingLoading.value = true
                    is RequestResult.Success -> {
                        bookingLoading.value = false
                        // Both flags are stored before navigating, so the home screen finds them
                        // when it opens.
                        sharedPreferenceRepository.showAppointmentPlannedBanner(true)
                        sharedPreferenceRepository.showInAppRatingDialog(true)
                        planningSwapRepository.clearTempLocation()
                        // Navigation comes last, after the temporary location is cleared.
                        onNavigateToHome()
                    }
                    is RequestResult.Error -> {
                        bookingLoading.value = false
                        // The subscription was cancelled for this drop-off, which is not booked.
                        if (reactivateOnError) reactivateSubscription.reactivateSubscription().launchIn(viewModelScope)
                        // The reactivation runs as its own coroutine and is not awaited before
                        // handleError and resetState.
                        handleError(it.throwable) { resetState() }
                    }
                }
            }.launchIn(viewModelScope)
}
