/*
 * Drives the appointment status screen, which shows a booked swap block and lets the user
 * reschedule or cancel it. At construction it reads the booked block and flags from the saved
 * navigation arguments and the cached subscription into one `AppointmentStatusUiState`, then asks
 * the strategy factory which screen type applies. Reschedule and cancel actions log analytics,
 * collect repository flows on `ioDispatcher` and move loading flags, dialogs and navigation along
 * each `RequestResult`. Much of the branching depends on `isDropOff()`, which reads
 * `appointmentStatusType`, so that type must be set by `updateBookedSwapBlock` before any user
 * action.
 */
package com.norbeto.presentation.ui.appointment_status

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.appointment_status.AppointmentStatusAnalyticsDispatcher
import com.norbeto.common.Events
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.ReactivateSubscription
import com.norbeto.presentation.navigation.AppointmentStatusNavigation
import com.norbeto.presentation.navigation.nested_nav.AppointmentStatusNavigationArgs
import com.norbeto.presentation.navigation.nested_nav.RescheduleAppointmentNavigationArgs
import com.norbeto.presentation.ui.appointment_status.strategy.AppointmentStatusStrategyFactory
import com.norbeto.presentation.ui.appointment_status.strategy.AppointmentStatusTypes
import com.norbeto.presentation.ui.base.BaseViewModel
import app.config.RequestResult
import com.norbeto.utils.hasErrorCodeFourHundred
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Screen state lives only in `_state`. The injected repositories and use cases supply data,
 * navigation and analytics, and `ioDispatcher` runs every network collection.
 */
class AppointmentStatusViewModel @Inject constructor(
    getSelectedSubscription: GetSelectedSubscription,
    getUser: GetUser,
    private val planningEngineRepository: PlanningEngineRepository,
    private val reactivateSubscription: ReactivateSubscription,
    private val analyticsDispatcher: AppointmentStatusAnalyticsDispatcher,
    private val bikeRepository: BikeSpecsRepository,
    internal val userRepository: UserRepository,
    private val navigatorRepository: NavigatorRepository,
    private val ioDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) :
    BaseViewModel(getUser) {
    /**
     * Every change goes through `update` with `copy`. `update` retries atomically, so state writes
     * from coroutines on `ioDispatcher` and on Main cannot drop each other's fields.
     */
    internal val _state = MutableStateFlow(AppointmentStatusUiState())
    val state: StateFlow<AppointmentStatusUiState> = _state.asStateFlow()

    /**
     * Read once, when the ViewModel is built. If the key is absent, construction fails with
     * `IllegalStateException`. This property is declared above `init`, so it is already assigned
     * when `init` calls `updateBookedSwapBlock`; moving it below `init` would leave it unset at
     * that point.
     */
    private val navArgs = savedStateHandle.get<AppointmentStatusNavigationArgs>(
        "APPOINTMENT_STATUS_NAV_ARG"
    ) ?: throw IllegalStateException("Required value was null.")

    init {
        // Runs first so that the booked block and the screen type are in state before the
        // subscription fields are copied in.
        updateBookedSwapBlock()

        val cachedSubscription = getSelectedSubscription.getSelectedCachedSubscription()
        // Joins the currency symbol and the rate with no separator, so a symbol such as `€`
        // followed by a rate of 12 gives `€12`.
        val price = StringBuilder()
        price.append(cachedSubscription?.currentSymbol)
            .append(cachedSubscription?.rate)

        // Subscription and user details are applied even when no subscription is cached
        _state.update {
            // Comparing `isAssetTypeEbike()` with `true` turns a null answer into `false`.
            it.copy(
                isStudent = cachedSubscription?.isStudent,
                bikeCost = cachedSubscription?.let { price.toString() },
                isEbike = bikeRepository.isAssetTypeEbike() == true,
                email = getUser.userEmail
            )
        }
    }

    /**
     * Emits on the Main dispatcher and returns the launched `Job`, so callers running on
     * `ioDispatcher` can call it directly.
     */
    fun navigateToHomeActivity() = viewModelScope.launch(Dispatchers.Main) {
        _navigationEvents.emit(Events.ToHomeScreen)
    }

    /**
     * Same route as the field variant below, but the arguments set `isStoreAppointment = true`.
     * Both variants bundle `RescheduleAppointmentNavigationArgs` under the key
     * `RESCHEDULE_APPOINTMENT_NAV_ARG`.
     */
    internal fun navigateStoreToChooseAppointmentTimeBlockActivity(bookedSwapBlock: BookedSwapBlock) =
        viewModelScope.launch(Dispatchers.Main) {
            navigatorRepository.navigateTo(
                AppointmentStatusNavigation.RescheduleAppointmentNavRoute,
                bundleOf(
                    "RESCHEDULE_APPOINTMENT_NAV_ARG" to
                            RescheduleAppointmentNavigationArgs(
                                bookedSwapBlock = bookedSwapBlock,
                                isStoreAppointment = true
                            )
                )
            )
        }

    /**
     * Leaves `isStoreAppointment` at its default value.
     */
    internal fun navigateToChooseAppointmentTimeBlockActivity(bookedSwapBlock: BookedSwapBlock) =
        viewModelScope.launch(Dispatchers.Main) {
            navigatorRepository.navigateTo(
                AppointmentStatusNavigation.RescheduleAppointmentNavRoute,
                bundleOf(
                    "RESCHEDULE_APPOINTMENT_NAV_ARG" to
                            RescheduleAppointmentNavigationArgs(
                                bookedSwapBlock = bookedSwapBlock,
                            )
                )
            )
        }

    /**
     * Passes no arguments. Within this class it is called only after `createTempoAppointment` has
     * been sent the booked block.
     */
    internal fun navigateToChooseAppointmentBrisaRexTimeBlockActivity() =
        viewModelScope.launch(Dispatchers.Main) {
            navigatorRepository.navigateTo(
                AppointmentStatusNavigation.RescheduleBrisaRexNavRoute,
            )
        }

    /**
     * Sends the two flags as they stand in state at resume time. Both were filled from the
     * navigation arguments by `updateBookedSwapBlock`.
     */
    fun onLifecycleResume() = analyticsDispatcher.logScreenView(
        state.value.hasNavigatedFromRescheduling,
        state.value.isConfirmedDropOffAppointment
    )

    fun onBackClick() = analyticsDispatcher.logBack()

    fun logBackToHomeScreen() = analyticsDispatcher.logBackToHomeScreen()

    fun onDropOffConfirmationBackToHome() = analyticsDispatcher.logDropOffBackToHomeScreen()

    /**
     * Copies the navigation arguments into state only when they carry a booked block. Otherwise
     * the current state is kept. The screen type is recomputed either way, from whatever
     * `bookedSwapBlock` state then holds, which may be null on a fresh state.
     */
    fun updateBookedSwapBlock() {
        if (navArgs.bookedSwapBlock != null) {
            _state.update {
                it.copy(
                    bookedSwapBlock = navArgs.bookedSwapBlock,
                    isServiceOnStoreLocation = navArgs.bookedSwapBlock.isServiceOnStoreLocation,
                    isDorleNo = navArgs.bookedSwapBlock.isDorleNo,
                    isNorsaLia = navArgs.bookedSwapBlock.isNorsaLia,
                    hasNavigatedFromRescheduling = navArgs.hasNavigatedFromReschedule,
                    isConfirmedDropOffAppointment = navArgs.isDropOffAppointmentConfirmed,
                    hasDiscountApplied = navArgs.hasDiscountApplied,
                    subscriptionMinimumEndDate = navArgs.subscriptionEndDate,
                    isLoyalSubscription = navArgs.isLoyalSubscription
                )
            }
        }

        updateScreenType(
            AppointmentStatusStrategyFactory(state.value.bookedSwapBlock).build()
                .handle()
        )
    }

    /**
     * This is the only place that writes `appointmentStatusType`, and `isDropOff()` depends on it.
     */
    private fun updateScreenType(appointmentStatusType: AppointmentStatusTypes) {
        _state.update {
            it.copy(appointmentStatusType = appointmentStatusType)
        }
    }

    /**
     * If state has no booked block, only the analytics event is logged and no request is made.
     */
    fun onRescheduleClicked() {
        analyticsDispatcher.logRescheduleAppointment()
        state.value.bookedSwapBlock?.let { checkRescheduleAvailability(it) }
    }

    /**
     * A drop-off shows the undo-cancellation dialog and logs its pop-up event. Any other type
     * shows the base confirmation dialog. Both paths confirm through `onCancelAppointmentSubmit`.
     */
    fun onCancelAppointmentClicked() {
        analyticsDispatcher.logCancelAppointment()

        if (isDropOff()) {
            analyticsDispatcher.logReactivateSubPopUp()
            showDialog(AppointmentStatusDialogType.UndoCancellation(DialogActionImpl(onSubmit = {
                onCancelAppointmentSubmit()
            })))
        } else {
            showConfirmationDialog(onPositiveClick = {
                onCancelAppointmentSubmit()
            })
        }
    }

    /**
     * `isInStore` is true exactly when the block's address has a store location name. Without a
     * booked block nothing navigates, but the analytics event is still logged.
     */
    fun onCancelSubscriptionClick() {
        analyticsDispatcher.logFdCancelSubscription()
        state.value.bookedSwapBlock?.let { bookedSwapBlock ->
            navigatorRepository.navigateTo(
                AppointmentStatusNavigation.CancelSubscriptionNavRoute(
                    isInStore = bookedSwapBlock.address?.storeInfo?.locationName != null
                )
            )
        }
    }

    /**
     * Gives the wrong answer if called before `updateBookedSwapBlock` has set the screen type.
     */
    internal fun isDropOff() =
        state.value.appointmentStatusType == AppointmentStatusTypes.DROP_OFF

    internal fun onCancelAppointmentSubmit() {
        // The base hideDialog is called here, so for a drop-off this submit path logs only the
        // agree event and not the pop-up cancel event.
        super.hideDialog()

        if (isDropOff()) {
            analyticsDispatcher.logReactivateSubPopUpAgree()
        }

        // The cancellation request starts only after the dialog state has been cleared.
        cancelBookedAppointment()
    }

    /**
     * Every call to this override logs the pop-up cancel event when the screen is a drop-off. That
     * includes the calls from the reschedule dialog and from the reschedule error callback.
     */
    override fun hideDialog() {
        super.hideDialog()
        if (isDropOff()) {
            analyticsDispatcher.logReactivateSubPopUpCancel()
        }
    }

    /**
     * Clears both loading flags after the base handling, so whichever request failed, neither
     * button is left spinning.
     */
    override fun handleError(error: Throwable, cb: () -> Unit) {
        super.handleError(error, cb)
        _state.update {
            it.copy(
                cancelButtonLoading = false,
                rescheduleButtonLoading = false
            )
        }
    }

    /**
     * Does nothing when state has no booked block. The cancel flow's `Loading` result sets the
     * cancel spinner. `Success` clears it, then either starts subscription reactivation for a
     * drop-off or goes home. `Error` first marks `appointmentType` as `CANCELLATION`, then
     * branches on the kind of failure.
     */
    private fun cancelBookedAppointment() {
        state.value.bookedSwapBlock?.let { bookedSwapBlock ->
            viewModelScope.launch(ioDispatcher) {
                planningEngineRepository.cancelAppointment(bookedSwapBlock).collect {
                    when (it) {
                        is RequestResult.Loading -> _state.update { state -> state.copy(cancelButtonLoading = true) }
                        is RequestResult.Success -> {
                            _state.update { state -> state.copy(cancelButtonLoading = false) }
                            // Reactivation sets `cancelButtonLoading` again on its own `Loading`
                            // result, so the spinner returns while the second request runs.
                            if (isDropOff()) {
                                reactivateSubscription()
                            } else {
                                navigateToHomeActivity()
                            }
                        }

                        is RequestResult.Error -> {
                            _state.update { state ->
                                state.copy(
                                    appointmentType = AppointmentType.CANCELLATION,
                                )
                            }

                            // When `hasErrorCodeFourHundred` holds, no retry is offered. Only the
                            // cancellation-time-exceeded dialog with its help desk action is
                            // shown.
                            if (it.throwable.hasErrorCodeFourHundred()) {
                                _state.update { state -> state.copy(cancelButtonLoading = false) }
                                showDialog(
                                    AppointmentStatusDialogType.CancellationTimeExceeded(
                                        DialogActionImpl(
                                            onSubmit = { onCallHelpDeskClicked() },
                                        )
                                    )
                                )
                            } else {
                                // The retry callback re-runs `onCancelAppointmentSubmit`, which
                                // clears the dialog and sends the cancellation request again.
                                handleError(
                                    it.throwable,
                                    cb = { onCancelAppointmentSubmit() }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called only after a successful cancellation of a drop-off. `Success` clears the loading
     * flag, then clears the stored user and navigates home, in that order. `update` returns
     * `Unit`, so `also` simply runs those two steps after the state change.
     */
    internal fun reactivateSubscription() {
        viewModelScope.launch(ioDispatcher) {
            reactivateSubscription.reactivateSubscription().collect {
                when (it) {
                    is RequestResult.Loading -> _state.update { state -> state.copy(cancelButtonLoading = true) }
                    is RequestResult.Success -> _state.update { state ->
                        state.copy(cancelButtonLoading = false)
                    }.also {
                        userRepository.clearUser()
                        navigateToHomeActivity()
                    }

                    is RequestResult.Error -> {
                        _state.update { state ->
                            state.copy(
                                appointmentType = AppointmentType.CANCELLATION
                            )
                        }

                        // The retry repeats only the reactivation, since the appointment is
                        // already cancelled.
                        handleError(
                            it.throwable,
                            cb = {
                                super.hideDialog()
                                reactivateSubscription()
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends the block's address as a location, which may be null, together with its appointment
     * id. No result is read here.
     */
    internal fun createTempoAppointment(bookedSwapBlock: BookedSwapBlock) {
        planningEngineRepository.createTemporaryAppointmentBrisaRex(
            bookedSwapBlock.address?.toLocation(),
            bookedSwapBlock.appointmentId
        )
    }

    /**
     * Asks the planning engine whether the block can still be rescheduled. `Success` with
     * `isAvailable` equal to `true` passes the block to `AppointmentDestinationComposition`, which
     * calls one of the three callbacks below. A false or null answer marks `appointmentType` as
     * `RESCHEDULE` and shows the time-exceeded dialog, whose first action closes it and whose
     * second calls the help desk.
     */
    private fun checkRescheduleAvailability(bookedSwapBlock: BookedSwapBlock) =
        viewModelScope.launch(ioDispatcher) {
            planningEngineRepository.checkRescheduleAvailability(
                bookedSwapBlock.actionId,
                bookedSwapBlock.appointmentId,
            ).collect {
                when (it) {
                    is RequestResult.Loading -> _state.update { state -> state.copy(rescheduleButtonLoading = true) }
                    is RequestResult.Success -> {
                        _state.update { state -> state.copy(rescheduleButtonLoading = false) }
                        // A missing result or a null `isAvailable` counts as not available.
                        if (it.data.result?.isAvailable == true) {
                            AppointmentDestinationComposition(bookedSwapBlock).invoke(
                                object : AppointmentDestinationFactory {
                                    override fun navigateToStoreAppointment() {
                                        navigateStoreToChooseAppointmentTimeBlockActivity(
                                            bookedSwapBlock
                                        )
                                    }

                                    override fun navigateToFieldAppointmentOldEngine() {
                                        navigateToChooseAppointmentTimeBlockActivity(bookedSwapBlock)
                                    }

                                    override fun navigateToFieldAppointmentNewEngine() {
                                        // The temporary appointment is requested before
                                        // navigating, and it is the only call in this class that
                                        // passes the block's data to the BrisaRex route.
                                        createTempoAppointment(bookedSwapBlock)
                                        navigateToChooseAppointmentBrisaRexTimeBlockActivity()
                                    }
                                }
                            )
                        } else {
                            _state.update { state ->
                                state.copy(
                                    rescheduleButtonLoading = false,
                                    appointmentType = AppointmentType.RESCHEDULE,
                                )
                            }

                            showDialog(
                                AppointmentStatusDialogType.RescheduleAbilityTimeExceeded(
                                    DialogActionImpl(
                                        {
                                            hideDialog()
                                        },
                                        {
                                            onCallHelpDeskClicked()
                                        }
                                    )
                                )
                            )
                        }
                    }

                    is RequestResult.Error -> {
                        _state.update { state ->
                            state.copy(
                                appointmentType = AppointmentType.RESCHEDULE,
                            )
                        }

                        // The error callback only closes the dialog. Unlike the cancel path, it
                        // does not retry the availability check.
                        handleError(
                            it.throwable,
                            cb = {
                                hideDialog()
                            }
                        )
                    }
                }
            }
        }
}
