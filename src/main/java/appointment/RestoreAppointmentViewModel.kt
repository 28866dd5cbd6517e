/*
 * Restores a cancelled appointment by offering the earliest field and store timeslots and then
 * sending a restore request for the chosen one. The two repository timeslot flows are combined
 * into a shared AppointmentState, and the options seen so far are accumulated in availableOptions
 * across emissions. selectOption records the chosen option and fills the summaries, and
 * restoreAndNavigateHome later reads that selection from uiState's current Success value. A null
 * selection is restored as the field appointment. The restore result drives fieldLoading and
 * showError and, on success, the planned-appointment banner and navigation home.
 */
package appointment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest

import androidx.lifecycle.ViewModel
import app.appointment.AppointmentItem
import androidx.lifecycle.viewModelScope

import com.norbeto.data.api.requests.BodyRestoreAppointment
import com.norbeto.data.api.responses.appointments.EarliestTimeslots
import com.norbeto.data.api.responses.appointments.EarliestTimeslotsFieldResponse
import com.norbeto.data.api.responses.appointments.EarliestTimeslotsQueryParams
import com.norbeto.data.api.responses.appointments.EarliestTimeslotsStoreResponse
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.error.CustomException
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.cancelled_appointments.CancelledAppointmentRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.usecases.AppointmentSummaryBottomSheetUseCase
import com.norbeto.data.usecases.GetSelectedSubscription

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import app.config.RequestResult

import sharing.ObbeRaStateHolder
import sharing.shareRestartable

import com.norbeto.common.crashreporting.FirebaseCrashlyticsCrashReporter

import app.config.DateFormatter

class RestoreAppointmentViewModel(
    private val planningEngineRepository: PlanningEngineRepository,
    private val appointmentSummaryBottomSheetUseCase: AppointmentSummaryBottomSheetUseCase,
    private val storeRepository: StoreRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val cancelledAppointmentRepository: CancelledAppointmentRepository,
    getSelectedSubscription: GetSelectedSubscription,
) : ViewModel() {

    /**
     * Read once at construction and may be null; with no block, serviceOnStoreLocation is false
     * and the restore body gets a null newAppointmentId.
     */
    private val bookedSwapBlock = cancelledAppointmentRepository.bookedSwapBlock

    /**
     * Stays null until selectOption runs; collectSelectedOption treats null and FIELD_OPTION
     * alike, so a restore without a selection uses the field appointment.
     */
    var selectedOption by mutableStateOf<OptionType?>(null)
        private set
    /**
     * True only while the restore request reports Loading; Success and Error both reset it.
     */
    var fieldLoading by mutableStateOf(false)
        private set
    var showError by mutableStateOf(false)
        private set
    var summaries by mutableStateOf(listOf<AppointmentItem>())
        private set

    /**
     * Holds the last launched restore collector so restoreAndNavigateHome can hand back a
     * still-active job instead of starting a second request.
     */
    private var restoreJob: Job? = null

    /**
     * Initializers run in declaration order, so this call happens before availableOptions and the
     * timeslot flows below are created.
     */
    init {
        cancelledAppointmentRepository.updateTabList()
    }

    /**
     * Only ever grows inside the combine block, keeping options from earlier emissions;
     * onMoreOptionsClicked is the only place that empties it.
     */
    private val availableOptions = mutableStateOf(listOf<OptionType>())

    private val subscription = getSelectedSubscription.getSelectedCachedSubscription()
    private val earliestTimeslotsQueryParams = EarliestTimeslotsQueryParams(
        block = bookedSwapBlock
    )

    private val serviceOnStoreLocation = bookedSwapBlock?.isServiceOnStoreLocation() == true
    /**
     * When the service is on a store location, no field request is made; a single plain Error
     * stands in for it, so combine only waits on the store flow and ifEmpty never logs for the
     * field side.
     */
    private val earliestTimeslotsFlow = if (serviceOnStoreLocation) {
        flowOf(RequestResult.Error(Throwable("Empty field time slots")))
    } else {
        cancelledAppointmentRepository.getEarliestFieldTimeslots(earliestTimeslotsQueryParams)
    }

    /**
     * combine emits again whenever either source emits. The shared holder starts with Empty and
     * keeps its upstream alive for 10 seconds after the last subscriber leaves.
     */
    val uiState =
        combine(
            earliestTimeslotsFlow,
            cancelledAppointmentRepository.getEarliestStoreTimeslots(earliestTimeslotsQueryParams)
        ) { fieldTimeslotsRequestResult, storeTimeslotsRequestResult ->
            if (fieldTimeslotsRequestResult !is RequestResult.Success<*> && storeTimeslotsRequestResult !is RequestResult.Success<*>) {
                // Reached when neither side succeeded. If both have finished, the state is Idle
                // and empty bodies are logged; otherwise, for example with field Loading and store
                // Error, it stays Empty.
                return@combine if (fieldTimeslotsRequestResult !is RequestResult.Loading && storeTimeslotsRequestResult !is RequestResult.Loading) {
                    storeTimeslotsRequestResult.ifEmpty { logError("Earliest store Timeslot Response is empty") }
                    fieldTimeslotsRequestResult.ifEmpty { logError("Earliest field Timeslot Response is empty") }
                    AppointmentState.Idle
                } else {
                    AppointmentState.Empty
                }
            }

            // Each info is null unless its request succeeded, so a loading or failed side yields
            // no card.
            val fieldTimeslotInfo = fieldTimeslotsRequestResult.toTimeslotInfo()
            val storeTimeslotInfo = storeTimeslotsRequestResult.toTimeslotInfo()
            // The earliest badge is computed only when both requests succeeded; one success alone
            // leaves it null.
            val resolvedOption = if (storeTimeslotsRequestResult is RequestResult.Success<*> && fieldTimeslotsRequestResult is RequestResult.Success<*>) {
                compareNearestTimeslots(
                    (fieldTimeslotsRequestResult.data as EarliestTimeslotsFieldResponse).nearestTimeslotStart,
                    (storeTimeslotsRequestResult.data as EarliestTimeslotsStoreResponse).nearestTimeslotStart
                )
            } else {
                null
            }

            // Local copy shadowing the property. Options are appended in order of first
            // appearance, so if the store result succeeds first and the field result later, the
            // list becomes [STORE_OPTION, FIELD_OPTION].
            val availableOptions = availableOptions.value.toMutableList()

            storeTimeslotInfo?.let {
                if (!availableOptions.contains(OptionType.STORE_OPTION)) {
                    availableOptions.add(OptionType.STORE_OPTION)
                }
            }
            fieldTimeslotInfo?.let {
                if (!availableOptions.contains(OptionType.FIELD_OPTION)) {
                    availableOptions.add(OptionType.FIELD_OPTION)
                }
            }

            // Written back so the next emission starts from the options already seen rather than
            // only the current results.
            this.availableOptions.value = availableOptions

            // At least one side succeeded here, and the other may still be an empty-body Error,
            // which is logged on every such emission.
            storeTimeslotsRequestResult.ifEmpty { logError("Earliest store Timeslot Response is empty") }
            fieldTimeslotsRequestResult.ifEmpty { logError("Earliest field Timeslot Response is empty") }

            // isStillLoading is true when one side has succeeded while the other is still Loading.
            AppointmentState.Success(
                fieldAppointment = fieldTimeslotInfo,
                storeAppointment = storeTimeslotInfo,
                showEarliestOptionBadge = resolvedOption,
                earliestOptionList = availableOptions.toList(),
                isStillLoading = fieldTimeslotsRequestResult is RequestResult.Loading || storeTimeslotsRequestResult is RequestResult.Loading,
            )
        }.shareRestartable(viewModelScope, SharingStarted.WhileSubscribed(10_000), AppointmentState.Empty)

    // On the first emission only, reads the holder's current state and switches to the flow of
    // the selected option.
    private fun ObbeRaStateHolder<AppointmentState>.collectSelectedOption(
        onAppointment: (AppointmentInfo?) -> Flow<Unit>,
    ) = this.take(1).transformLatest { _ ->
        emitAll(
            when (val currentState = this@collectSelectedOption.value) {
                is AppointmentState.Success -> {
                    // Any value other than STORE_OPTION, including null, restores the field
                    // appointment.
                    if (selectedOption == OptionType.STORE_OPTION)
                        onAppointment(currentState.storeAppointment)
                    else
                        onAppointment(currentState.fieldAppointment)
                }

                else -> emptyFlow()
            }
        )
    }

    /**
     * Restores once with the current uiState; while a restore is still running, further calls
     * return the running job instead of launching another collector.
     */
    fun restoreAndNavigateHome(
        onNavigateToHome: () -> Unit,
    ) = restoreJob?.takeIf { it.isActive } ?: uiState
        .collectSelectedOption() { appointmentInfo ->
            fillRestoreBuilder(BodyRestoreAppointment.Builder(), appointmentInfo)
                .restoreAppointmentFlow(onNavigateToHome)
        }.launchIn(viewModelScope).also { restoreJob = it }

    /**
     * Only clears the flag; the error from the restore request is not kept.
     */
    fun dismissError() {
        showError = false
    }

    fun onMoreOptionsClicked(
        onNavigateToMoreOptions: () -> Unit,
    ) {
        // A temporary appointment is created only when the booked block carries cancellation
        // details.
        bookedSwapBlock?.cancellationDetails?.let { cancellationDetails ->
            planningEngineRepository.createTemporaryAppointmentBrisaRex(
                bookedSwapBlock.address?.toLocation(),
                cancellationDetails.newAppointmentId
            )
        }

        // A store already chosen for the appointment is left untouched; otherwise the current
        // store card, if the state has one, is cached as a temporary selection.
        if (storeRepository.getSelectedStoreForAppointment() == null) {
            uiState.value.onStoreAppointment { appointmentInfo ->
                appointmentInfo.toStore().let { selectedStore ->
                    storeRepository.addTemporarySelectedStoreToCache(selectedStore)
                }
            }
        }
        // Clearing the accumulated options lets the next combine emission rebuild the list from
        // the results present at that time.
        availableOptions.value = emptyList()
        onNavigateToMoreOptions()
    }

    /**
     * Asks the shared uiState holder to restart, which re-collects both timeslot flows.
     */
    fun retry() {
        uiState.restart()
    }

    /**
     * Stores the choice before acting on it, because restoreAndNavigateHome later reads
     * selectedOption to pick the card. The field branch registers a temporary appointment and the
     * earliest timeslot id and builds summaries as an existing appointment. The store branch
     * converts the card to a Store and builds summaries as a new appointment. Any other option
     * only records the selection.
     */
    fun selectOption(value: OptionType) {
        selectedOption = value
        when (value) {
            OptionType.FIELD_OPTION -> uiState.value.onFieldAppointment { fieldAppointment ->
                bookedSwapBlock?.cancellationDetails?.let { cancellationDetails ->
                    planningEngineRepository.createTemporaryAppointment(cancellationDetails.newAppointmentId)
                }
                fieldAppointment.timeSlotId?.let { earliestTimeSlotId ->
                    planningEngineRepository.addEarliestTimeSlotId(earliestTimeSlotId)
                }
                summaries =
                    appointmentSummaryBottomSheetUseCase.invoke(
                        isNewAppointment = false,
                        appointmentDateAndTime = fieldAppointment.dateAndTime
                    )
            }

            OptionType.STORE_OPTION -> uiState.value.onStoreAppointment { storeAppointment ->
                storeAppointment.toStore().let { selectedStore ->
                    summaries =
                        appointmentSummaryBottomSheetUseCase.invoke(
                            isNewAppointment = true,
                            store = selectedStore,
                            appointmentDateAndTime = storeAppointment.dateAndTime
                        )
                }
            }

            else -> Unit
        }
    }

    /**
     * A null appointmentInfo gives a null timeslotId; newAppointmentId always comes from the
     * booked block's cancellation details, not from the chosen card.
     */
    private fun fillRestoreBuilder(
        builder: BodyRestoreAppointment.Builder,
        appointmentInfo: AppointmentInfo?
    ): BodyRestoreAppointment {
        builder.timeslotId(appointmentInfo?.timeSlotId)
        builder.newAppointmentId(
            bookedSwapBlock?.cancellationDetails?.newAppointmentId
        )

        return builder.build()

    }

    /**
     * Maps each restore result to side effects. Loading sets fieldLoading, Success clears it, sets
     * the banner flag and navigates home, and Error shows the error and clears loading.
     */
    private fun BodyRestoreAppointment.restoreAppointmentFlow(onNavigateHome: () -> Unit) =
        cancelledAppointmentRepository.restoreAppointment(this).map { requestResult ->
            when (requestResult) {
                is RequestResult.Success<*> -> {
                    fieldLoading = false
                    sharedPreferenceRepository.showAppointmentPlannedBanner(true)
                    onNavigateHome()
                }

                is RequestResult.Loading -> {
                    fieldLoading = true
                }

                is RequestResult.Error -> {
                    showError = true
                    fieldLoading = false
                }
            }
        }

    /**
     * Fires only for an Error whose throwable is an EmptyBodyException; Loading, Success and other
     * errors are ignored.
     */
    private fun RequestResult<*>.ifEmpty(onEmpty: () -> Unit) {
        if (this is RequestResult.Error && this.throwable is CustomException.EmptyBodyException) {
            onEmpty.invoke()
        }
    }

    /**
     * A new reporter is created for each call, and the message is wrapped in a Throwable so it is
     * logged as an exception.
     */
    private fun logError(message: String) {
        FirebaseCrashlyticsCrashReporter()
            .logException(Throwable(message))
    }

    /**
     * Returns null if either start is null or empty. Otherwise both are parsed as ISO offset
     * date-times and compared as instants. For example, on the same date a field start of
     * 10:00+02:00 is 08:00 UTC, earlier than a store start of 09:30Z, so the result is
     * FIELD_OPTION. Equal instants give STORE_OPTION, because isBefore is false. Text that is not
     * in ISO offset format makes parse throw DateTimeParseException.
     */
    private fun compareNearestTimeslots(
        fieldTimeslotNearestStart: String?,
        storeTimeslotNearestStart: String?,
    ): OptionType? {
        val offsetDateFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

        return if (fieldTimeslotNearestStart.isNullOrEmpty() || storeTimeslotNearestStart.isNullOrEmpty()) {
            null
        } else {
            val fieldTimeslotDateTime =
                ZonedDateTime.parse(fieldTimeslotNearestStart, offsetDateFormatter)
            val storeTimeslotDateTime =
                ZonedDateTime.parse(storeTimeslotNearestStart, offsetDateFormatter)

            if (fieldTimeslotDateTime.isBefore(storeTimeslotDateTime)) {
                OptionType.FIELD_OPTION
            } else {
                OptionType.STORE_OPTION
            }
        }
    }

    /**
     * Only a Success yields info. The date line is joined as "<formatted date>, <formatted start>
     * - <formatted end>".
     */
    private fun RequestResult<*>?.toTimeslotInfo(): AppointmentInfo? {
        return when (this) {
            is RequestResult.Success<*> -> {
                val earliestTimeslots = this.data as EarliestTimeslots
                val dateAndTime =
                    "${
                        DateFormatter.formatDate(
                            earliestTimeslots.nearestTimeslotStart,
                            "EEEE dd MMM"
                        )
                    }, ${
                        DateFormatter.formatDateTime(
                            earliestTimeslots.nearestTimeslotStart,
                            "yyyy-MM-dd'T'HH:mm:ss"
                        )
                    } - ${
                        DateFormatter.formatDateTime(
                            earliestTimeslots.nearestTimeslotEnd,
                            "yyyy-MM-dd'T'HH:mm:ss"
                        )
                    }"
                // Built as "street houseNumber, city" from the response address.
                val fullAddress =
                    "${earliestTimeslots.address.street} ${earliestTimeslots.address.houseNumber}, ${earliestTimeslots.address.city}"

                // Built first as a field card. appointmentId comes from the booked block, not from
                // the response.
                val appointmentInfo = AppointmentInfo(
                    appointmentId = bookedSwapBlock?.appointmentId,
                    uiCard = OptionType.FIELD_OPTION,
                    dateAndTime = dateAndTime,
                    address = fullAddress,
                    timeSlotId = earliestTimeslots.timeslotId,
                    street = earliestTimeslots.address.street,
                    houseNumber = earliestTimeslots.address.houseNumber,
                    postalCode = earliestTimeslots.address.postalCode,
                    city = earliestTimeslots.address.city,
                    latitude = earliestTimeslots.address.coordinates?.latitude,
                    longitude = earliestTimeslots.address.coordinates?.longitude,
                )
                // Store responses get the store card type plus locationId, secretKey and the raw
                // start time; field responses keep these fields at their defaults.
                if (this.data is EarliestTimeslotsStoreResponse) {
                    appointmentInfo.copy(
                        uiCard = OptionType.STORE_OPTION,
                        locationId = (this.data as EarliestTimeslotsStoreResponse).locationId,
                        secretKey = (this.data as EarliestTimeslotsStoreResponse).secretKey,
                        startTime = earliestTimeslots.nearestTimeslotStart
                    )
                } else {
                    appointmentInfo
                }
            }

            else -> null
        }
    }

    /**
     * locationId is set only on store-derived info, so a field card converted here carries
     * whatever default AppointmentInfo gives it.
     */
    private fun AppointmentInfo.toStore() =
        Store.Builder()
            .setStreet(street)
            .setCity(city)
            .setZipCode(postalCode)
            .setHouseNumber(houseNumber)
            .setLatitude(latitude)
            .setLongitude(longitude)
            .setLocationId(locationId)
            .build()

    /**
     * Exposes the flag computed at construction from the booked block; it does not change
     * afterwards.
     */
    fun isServiceOnStoreLocation() = serviceOnStoreLocation
}
