/*
 * Runs the appointment status screen. It reads a booked swap block and flags from the navigation
 * arguments in the SavedStateHandle, works out the status type, and exposes it all as one
 * StateFlow of AppointmentStatusUiState. UI actions log an analytics event and then start
 * repository flows for cancellation, subscription reactivation or reschedule availability. Each
 * flow's Loading, Success and Error results turn button loading flags on and off, then navigate or
 * raise base-class dialog states. isDropOff reads the status type that loadAppointmentStatus
 * writes, so every drop-off branch depends on that call having run first.
 */
package app.appointment.status

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics4.AppointmentAnalytics
import com.norbeto.presentation.ui.appointment_status.AppointmentType
import com.norbeto.presentation.ui.appointment_status.strategy.AppointmentStatusStrategyFactory
import com.norbeto.presentation.ui.appointment_status.strategy.AppointmentStatusTypes
import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.RequestResult
import com.norbeto.utils.hasErrorCodeFourHundred
import app.navigation.AppointmentRoute
import app.navigation.nested.AppointmentStatusNavigationArgs
import app.navigation2.ScreenEffect
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.ReactivateSubscription
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import viewmodel.BaseViewModel

/**
 * getSelectedSubscription and getUser are used only during construction (getUser is also passed to
 * the base class), and savedStateHandle is read once into statusArgs. Every other dependency is
 * kept for the action handlers.
 */
class AppointmentStatusViewModel(
    getSelectedSubscription: GetSelectedSubscription,
    getUser: GetUser,
    private val planningEngineRepository: PlanningEngineRepository,
    private val reactivateSubscription: ReactivateSubscription,
    private val analyticsDispatcher: AppointmentAnalytics,
    private val bikeRepository: BikeSpecsRepository,
    private val userRepository: UserRepository,
    private val navigatorRepository: NavigatorRepository,
    private val storeRepository: StoreRepository,
    private val planningSwapRepository: PlanningSwapRepository,
    private val ioDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(getUser) {

    private val mutableState = MutableStateFlow(value = AppointmentStatusUiState())
    val state = mutableState.asStateFlow()
    /**
     * checkNotNull throws IllegalStateException when the "APPOINTMENT_STATUS_NAV_ARG" entry is
     * missing, so construction fails rather than running with no arguments.
     */
    private val statusArgs =
        checkNotNull(savedStateHandle.get<AppointmentStatusNavigationArgs>("APPOINTMENT_STATUS_NAV_ARG"))

    /**
     * This block must stay below the mutableState and statusArgs declarations. Kotlin runs
     * initializers in source order, and loadAppointmentStatus reads both.
     */
    init {
        loadAppointmentStatus()
        val selectedCachedSub = getSelectedSubscription.getSelectedCachedSubscription()
        // With no cached subscription, bikeCost becomes an empty string. Otherwise the rate is
        // converted to Double and formatted with the subscription currency and the user's country
        // and locale.
        val bikeCostFormatted = selectedCachedSub?.let { sub ->
            CurrencyFormatter.formatCurrency(
                CurrencyFormatOptions(
                    currency = sub.currency,
                    number = sub.rate.toDouble(),
                    country = getUser.getUserCountryCode(),
                    language = getUser.getUserLocale(),
                ),
            )
        } ?: ""
        mutableState.update {
            it.copy(
                isEbike = bikeRepository.isAssetTypeEbike() == true,
                bikeCost = bikeCostFormatted,
                isStudent = selectedCachedSub?.isStudent(),
                email = getUser.getUserEmail(),
            )
        }
    }

    /**
     * The answer depends on the current state, so it is false until loadAppointmentStatus has set
     * the type to DROP_OFF.
     */
    private fun isDropOff() = mutableState.value.appointmentStatusType == AppointmentStatusTypes.DROP_OFF

    private fun setOperationType(type: AppointmentStatusTypes) {
        mutableState.update { it.copy(appointmentStatusType = type) }
    }

    private fun storeTemporarySelectedStore(selectedBookedSwapBlock: BookedSwapBlock) {
        storeRepository.addTemporarySelectedStoreToCache(selectedBookedSwapBlock.address?.toStore())
    }

    fun navigateBack() = viewModelScope.launch(Dispatchers.Main) {
        mutableEvents.emit(ScreenEffect.Back)
    }

    private fun cancelAppointment() {
        viewModelScope.launch(ioDispatcher) {
            // A missing block or appointment id still sends the request, with an empty string as
            // the id.
            planningEngineRepository.cancelAppointment(mutableState.value.bookedSwapBlock?.appointmentId.orEmpty())
                .collect { result ->
                    if (result is RequestResult.Loading) {
                        mutableState.update { it.copy(cancelButtonLoading = true) }
                    } else if (result is RequestResult.Success) {
                        mutableState.update { it.copy(cancelButtonLoading = false) }
                        // In drop-off, a successful cancellation leads into reactivation, and that
                        // flow does its own navigateBack. Other types go back at once.
                        if (isDropOff()) {
                            reactivateSubscriptionRequested()
                        } else {
                            navigateBack()
                        }
                    } else if (result is RequestResult.Error) {
                        // CANCELLATION is recorded as the appointment type on every error, before
                        // the error is told apart.
                        mutableState.update { it.copy(appointmentType = AppointmentType.CANCELLATION) }
                        // On this branch the loading flag is cleared by hand, because the
                        // handleError override, which would clear it, is not called here. The
                        // dialog's positive action is retry.
                        if (result.throwable.hasErrorCodeFourHundred()) {
                            mutableState.update { it.copy(cancelButtonLoading = false) }
                            setState(CancellationTimeExceeded(DialogCallbacks(positiveCallback = { retry() })))
                        } else {
                            // For other errors, the callback given to handleError reruns
                            // onCancelRequested, which resets the state and sends the cancellation
                            // again.
                            handleError(result.throwable) { onCancelRequested() }
                        }
                    }
                }
        }
    }

    private fun reactivateSubscriptionRequested() {
        viewModelScope.launch(ioDispatcher) {
            // This flow reuses cancelButtonLoading, so in drop-off the cancel button stays in
            // loading across both chained requests.
            reactivateSubscription.reactivateSubscription().collect { result ->
                if (result is RequestResult.Loading) {
                    mutableState.update { it.copy(cancelButtonLoading = true) }
                } else if (result is RequestResult.Success) {
                    mutableState.update { it.copy(cancelButtonLoading = false) }
                    // The user is cleared before navigating back.
                    userRepository.clearUser()
                    navigateBack()
                } else if (result is RequestResult.Error) {
                    mutableState.update { it.copy(appointmentType = AppointmentType.CANCELLATION) }
                    // The retry callback repeats only the reactivation, not the cancellation that
                    // already succeeded.
                    handleError(result.throwable) {
                        resetState()
                        reactivateSubscriptionRequested()
                    }
                }
            }
        }
    }

    private fun onCancelRequested() {
        // In drop-off, the resetState override logs onReactivateSubCancel and the next step logs
        // onReactivateSubAgree, so each request records both events.
        resetState()
        if (isDropOff()) {
            analyticsDispatcher.onReactivateSubAgree()
        }
        cancelAppointment()
    }

    private fun navigateToSwapScreen() = viewModelScope.launch(Dispatchers.Main) {
        navigatorRepository.navigateTo(AppointmentRoute.RescheduleAppointmentOnStoreRoute)
    }

    private fun navigateToPlanningScreen() = viewModelScope.launch(Dispatchers.Main) {
        navigatorRepository.navigateTo(AppointmentRoute.RescheduleBrisaRexRoute)
    }

    /**
     * When appointmentId is null, the launched coroutine ends without a request and the loading
     * flag never changes.
     */
    private fun checkRescheduleAvailability(bookedSwapBlock: BookedSwapBlock) = viewModelScope.launch(ioDispatcher) {
        bookedSwapBlock.appointmentId?.let { id ->
            planningEngineRepository.checkRescheduleAvailability(id).collect { result ->
                if (result is RequestResult.Loading) {
                    mutableState.update { it.copy(rescheduleButtonLoading = true) }
                } else if (result is RequestResult.Success) {
                    mutableState.update { it.copy(rescheduleButtonLoading = false) }
                    // The planning flow is set to Swap on every success, including when
                    // rescheduling is refused.
                    planningSwapRepository.updatePlanningFlow(PlanningSwapRepository.Flow.Swap)
                    if (result.data.canReschedule) {
                        // AppointmentRedirector receives the block and both callbacks. Each
                        // callback writes the temporary appointment before it launches navigation.
                        // The store path also caches the block's store first.
                        AppointmentRedirector(bookedSwapBlock).redirect(
                            object : AppointmentRedirect {
                                override fun redirectToFieldAppointment() {
                                    createTemporaryAppointment(bookedSwapBlock)
                                    navigateToPlanningScreen()
                                }

                                override fun redirectToStoreAppointment() {
                                    storeTemporarySelectedStore(bookedSwapBlock)
                                    createTemporaryAppointment(bookedSwapBlock)
                                    navigateToSwapScreen()
                                }
                            },
                        )
                    } else {
                        // Clears loading and records RESCHEDULE as the appointment type before the
                        // dialog state is set.
                        mutableState.update {
                            it.copy(rescheduleButtonLoading = false, appointmentType = AppointmentType.RESCHEDULE)
                        }
                        // In the refusal dialog, the positive action only resets the state and the
                        // negative action retries.
                        setState(
                            RescheduleAbilityTimeExceeded(
                                DialogCallbacks(positiveCallback = { resetState() }, negativeCallback = { retry() }),
                            ),
                        )
                    }
                } else if (result is RequestResult.Error) {
                    mutableState.update { it.copy(appointmentType = AppointmentType.RESCHEDULE) }
                    // Reschedule errors get a callback that only resets the state. It does not
                    // retry.
                    handleError(result.throwable) { resetState() }
                }
            }
        }
    }

    /**
     * Location and id are passed through as they are, even when the block has no address or no id.
     */
    private fun createTemporaryAppointment(bookedSwapBlock: BookedSwapBlock) {
        planningEngineRepository.createTemporaryAppointmentBrisaRex(
            location = bookedSwapBlock.address?.toLocation(),
            appointmentId = bookedSwapBlock.appointmentId,
        )
    }

    fun onRescheduleClicked() {
        // The event is logged even when there is no block, in which case nothing else happens.
        analyticsDispatcher.onRescheduleAppointment()
        mutableState.value.bookedSwapBlock?.let { bookedSwapBlock ->
            checkRescheduleAvailability(bookedSwapBlock)
        }
    }

    fun onSeeCalendar() {
        analyticsDispatcher.trackAppointmentStatus(
            isRescheduled = mutableState.value.hasNavigatedFromRescheduling,
            isDropOffConfirmation = mutableState.value.isConfirmedDropOffAppointment,
        )
    }

    fun onClose() {
        analyticsDispatcher.onDropOffConfirmationReturnHome()
    }

    /**
     * Public, so it can be called again. A later call rewrites the fields from the same saved
     * arguments and works out the type again.
     */
    fun loadAppointmentStatus() {
        statusArgs.bookedSwapBlock?.let { navArg ->
            mutableState.update {
                it.copy(
                    bookedSwapBlock = navArg,
                    isServiceOnStoreLocation = navArg.isServiceOnStoreLocation(),
                    isDorleNo = navArg.isDorleNo(),
                    isNorsaLia = navArg.isNorsaLia(),
                    hasNavigatedFromRescheduling = statusArgs.hasNavigatedFromReschedule,
                    isConfirmedDropOffAppointment = statusArgs.isDropOffAppointmentConfirmed,
                    hasDiscountApplied = statusArgs.hasDiscountApplied,
                    subscriptionMinimumEndDate = statusArgs.subscriptionEndDate,
                    isLoyalSubscription = statusArgs.isLoyalSubscription,
                    jalvoVelIsEbike = navArg.jalvoVelAppointmentDetails?.isEbike == true,
                )
            }
        }
        // If the nav args carry no block, the state keeps whatever block it already held (none on
        // first load), and the resolver works from that. A bike-type change has no status strategy
        // of its own, so it is told apart here.
        val block = mutableState.value.bookedSwapBlock
        // A block whose isJalvoVel() returns true always gets RENVAREL and never reaches the
        // factory. Any other block, including null, goes through AppointmentStatusStrategyFactory.
        val operationType = if (block?.isJalvoVel() == true) AppointmentStatusTypes.RENVAREL else AppointmentStatusStrategyFactory(block).build().handle()
        setOperationType(operationType)
    }

    fun onPrimaryAction() {
        // The cancel event is logged before the branch, so both branches record it.
        analyticsDispatcher.onRescheduleAppointmentCancel()
        if (isDropOff()) {
            analyticsDispatcher.onReactivateSubPopUp()
            // In drop-off, the user first sees UndoCancellation. The cancellation starts only from
            // its positive callback.
            setState(
                state = UndoCancellation(
                    DialogCallbacks(positiveCallback = { onCancelRequested() }),
                ),
            )
        } else {
            // Outside drop-off, the cancel request is handed to showNetworkErrorDialog as its
            // callback.
            showNetworkErrorDialog { onCancelRequested() }
        }
    }

    fun onViewDetails() {
        analyticsDispatcher.onAppointmentCancelSubscription()
        mutableState.value.bookedSwapBlock?.let { bookedSwapBlock ->
            val isServiceOnStoreLocation = bookedSwapBlock.address?.storeInfo?.locationName != null
            navigatorRepository.navigateTo(
                AppointmentRoute.CancelSubscriptionNavRoute(isServiceOnStoreLocation),
            )
        }
    }

    fun onBackPressed() {
        analyticsDispatcher.onRescheduledBackToHomeScreen()
    }

    override fun handleError(error: Throwable, cb: () -> Unit) {
        // Base handling runs first, then both loading flags are cleared, so every error sent
        // through here leaves both buttons idle.
        super.handleError(error, cb)
        mutableState.update { it.copy(cancelButtonLoading = false, rescheduleButtonLoading = false) }
    }

    override fun resetState() {
        // Because the cancel flow and the retry callbacks call resetState, the drop-off event
        // below is logged on each of those calls as well as on explicit resets.
        super.resetState()
        if (isDropOff()) {
            analyticsDispatcher.onReactivateSubCancel()
        }
    }
}
