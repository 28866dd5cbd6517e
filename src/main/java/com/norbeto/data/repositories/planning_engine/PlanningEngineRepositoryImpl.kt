/*
 * Keeps one in-memory appointment draft and wraps the appointment backend calls as cold flows.
 * Each flow emits Loading and then exactly one Success or Error. The draft is created by
 * createTemporaryAppointment or createTemporaryAppointmentBrisaRex and filled in by the two add
 * methods. getAvailableTimeslots and confirmAppointment then read it, so a create method must run
 * before those flows are collected. Any exception, including one from a missing draft field, is
 * logged and turned into an Error through NetworkErrorHandler.mapError, and most flows run their
 * upstream work on ioDispatcher through flowOn.
 */
package com.norbeto.data.repositories.planning_engine

import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.requests.planning_engine.ConfirmAppointmentRequestDTO
import com.norbeto.data.api.requests.planning_engine.CreateAppointmentRequestDTO
import com.norbeto.data.api.requests.planning_engine.GetFieldTimeSlotRequest
import com.norbeto.data.api.requests.planning_engine.GetStoreTimeSlotRequest
import com.norbeto.data.api.responses.appointments.RescheduleAbilityResponse
import com.norbeto.data.api.responses.planning_engine.GetAppointmentInBusinessAreaResponseDTO
import com.norbeto.data.error.NetworkErrorHandler
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.Location
import com.norbeto.data.models.planning_engine.TemporaryAppointment
import com.norbeto.data.models.planning_engine.Timeslot
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.log.Logger
import app.config.RequestResult

class PlanningEngineRepositoryImpl(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: RequestResult.NetworkCallExecutor,
    private val ioDispatcher: CoroutineDispatcher,
) : PlanningEngineRepository {
    /**
     * This draft is shared by every method and stays null until a create method runs. The create
     * methods replace it whole, and the add methods copy it with one field changed.
     */
    private var tempAppointment: TemporaryAppointment? = null

    override fun addEarliestTimeSlotId(earliestTimeSlotId: String) {
        // If no draft exists, the safe call leaves tempAppointment null and the id is dropped
        // without any error. Otherwise copy keeps every other field as it was.
        tempAppointment = tempAppointment?.copy(earliestTimeSlotId = earliestTimeSlotId)
    }

    override fun addTimeslotToTemporaryAppointment(timeslot: Timeslot) {
        // Like addEarliestTimeSlotId, this does nothing when no draft exists. A later call
        // overwrites the timeslot chosen by an earlier one.
        tempAppointment = tempAppointment?.copy(selectedTimeslot = timeslot)
    }

    override fun cancelAppointment(appointmentId: String): Flow<RequestResult<Unit>> =
        flow {
            // The flow is cold, so the API call runs only when it is collected, and it runs again
            // on every collection.
            emit(RequestResult.Loading)
            val result: RequestResult<Unit> = try {
                // The cancellation reason is a fixed string, and callers cannot change it.
                frontendApi.cancelAppointment(appointmentId, "Member doesn't want service")
                RequestResult.Success(Unit)
            } catch (e: Exception) {
                Logger.logError("execute with Exception : ${e.message}")
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            }
            emit(result)
        }.flowOn(ioDispatcher)

    override fun checkRescheduleAvailability(appointmentId: String): Flow<RequestResult<RescheduleAbilityResponse>> =
        flow {
            // This follows the same Loading-then-result pattern, but there is no flowOn here, so
            // the API call runs in the collector's coroutine context.
            emit(RequestResult.Loading)
            val result: RequestResult<RescheduleAbilityResponse> = try {
                RequestResult.Success(frontendApi.checkRescheduleAbility(appointmentId))
            } catch (e: Exception) {
                Logger.logError("execute with Exception : ${e.message}")
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            }
            emit(result)
        }

    override fun confirmAppointment(): Flow<RequestResult<Unit>> =
        flow {
            // The draft is read when the flow is collected, not when confirmAppointment is called.
            // Add calls made before collection are therefore included.
            emit(RequestResult.Loading)
            val result: RequestResult<Unit> = try {
                // If the draft or its appointmentId is null, the NullPointerException is caught
                // below and emitted as Error instead of escaping the flow.
                val appointmentId = tempAppointment!!.appointmentId!!
                // Prefer the earliest timeslot id, otherwise fall back to the selected timeslot
                val timeSlotId = if (tempAppointment!!.earliestTimeSlotId != null) {
                    tempAppointment!!.earliestTimeSlotId!!
                } else {
                    // Example: with earliestTimeSlotId "A" and a selected slot with id "B", "A" is
                    // sent. If both are null, this throws and the result becomes Error.
                    tempAppointment!!.selectedTimeslot!!.id
                }
                frontendApi.confirmAppointment(
                    appointmentId = appointmentId,
                    body = ConfirmAppointmentRequestDTO(timeSlotId),
                )
                RequestResult.Success(Unit)
            } catch (e: Exception) {
                Logger.logError("execute with Exception : ${e.message}")
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            }
            emit(result)
        }.flowOn(ioDispatcher)

    override fun createNewAppointment(body: CreateAppointmentRequestDTO): Flow<RequestResult<String>> =
        flow {
            emit(RequestResult.Loading)
            val result: RequestResult<String> = try {
                // Only the appointmentId from the create response is returned. It is not stored in
                // the draft, so a create method must still be called with it.
                RequestResult.Success(frontendApi.createAppointment(body).appointmentId)
            } catch (e: Exception) {
                Logger.logError("execute with Exception : ${e.message}")
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            }
            emit(result)
        }.flowOn(ioDispatcher)

    override fun createTemporaryAppointment(appointmentId: String) {
        // This starts a fresh draft with only the id set, and any location or timeslots from a
        // previous draft are discarded.
        tempAppointment = TemporaryAppointment(appointmentId = appointmentId)
    }

    override fun createTemporaryAppointmentBrisaRex(
        location: Location?,
        appointmentId: String?,
    ) {
        // Both arguments may be null. A draft with a null location or appointmentId causes
        // getAvailableTimeslots to emit Error, and a null appointmentId does the same for
        // confirmAppointment.
        tempAppointment = TemporaryAppointment(location = location, appointmentId = appointmentId)
    }

    override fun getAppointments(): Flow<RequestResult<List<BookedSwapBlock>>> =
        flow {
            emit(RequestResult.Loading)
            val result: RequestResult<List<BookedSwapBlock>> = try {
                // Only the result list of the response is emitted, and the response wrapper is
                // dropped.
                RequestResult.Success(frontendApi.getAllAppointments().result)
            } catch (e: Exception) {
                Logger.logError("execute with Exception : ${e.message}")
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            }
            emit(result)
        }.flowOn(ioDispatcher)

    override fun getAvailableTimeslots(): Flow<RequestResult<Pair<ZonedDateTime, List<Timeslot>>>> =
        flow {
            emit(RequestResult.Loading)
            val result: RequestResult<Pair<ZonedDateTime, List<Timeslot>>> = try {
                // This needs a draft with both appointmentId and location set, or the catch below
                // emits Error.
                val appointmentId = tempAppointment!!.appointmentId!!
                val location = tempAppointment!!.location!!
                val request = GetFieldTimeSlotRequest.Builder()
                    .appointmentId(appointmentId)
                    .city(location.city)
                    .street(location.street)
                    .houseNumber(location.houseNumber)
                    // An empty suffix is sent as null
                    .houseNumberSuffix(
                        if (!location.houseNumberSuffix.isNullOrEmpty()) location.houseNumberSuffix else null,
                    )
                    .postalCode(location.zipCode)
                    .countryCode(location.countryCode)
                    .longitude(location.latLng.longitude)
                    .latitude(location.latLng.latitude)
                    .build()
                RequestResult.Success(
                    frontendApi.getTimeslotsForAppointment(
                        appointmentId,
                        request.street,
                        request.houseNumber,
                        request.houseNumberSuffix,
                        request.postalCode,
                        request.city,
                        request.countryCode,
                        request.longitude,
                        request.latitude,
                    ).toDomain(),
                )
            } catch (e: Exception) {
                Logger.logError("execute with Exception : ${e.message}")
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            }
            emit(result)
        }.flowOn(ioDispatcher)

    override fun getLocationInsideServiceArea(
        businessUnitId: String,
        longitude: Double,
        latitude: Double,
    ): Flow<RequestResult<GetAppointmentInBusinessAreaResponseDTO>> =
        flow {
            emit(RequestResult.Loading)
            val result: RequestResult<GetAppointmentInBusinessAreaResponseDTO> = try {
                // The method takes longitude before latitude, but the API call receives latitude
                // first. Callers should name their arguments to avoid mixing them up.
                RequestResult.Success(frontendApi.getLocationInBusinessArea(businessUnitId, latitude, longitude))
            } catch (e: Exception) {
                Logger.logError("execute with Exception : ${e.message}")
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            }
            emit(result)
        }.flowOn(ioDispatcher)

    override fun getStoreAvailableTimeSlots(request: GetStoreTimeSlotRequest): Flow<RequestResult<Pair<ZonedDateTime, List<Timeslot>>>> =
        flow {
            emit(RequestResult.Loading)
            val result: RequestResult<Pair<ZonedDateTime, List<Timeslot>>> = try {
                // Unlike getAvailableTimeslots, this does not read or change the draft. Every
                // value comes from the given request.
                RequestResult.Success(
                    frontendApi.getTimeSlotsForStoreAppointment(
                        request.appointmentId,
                        request.storeId,
                        request.dateFrom,
                        request.dateTo,
                    ).toDomain(),
                )
            } catch (e: Exception) {
                Logger.logError("execute with Exception : ${e.message}")
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            }
            emit(result)
        }.flowOn(ioDispatcher)

    /**
     * This returns the current draft, or null before any create method has run.
     */
    override fun getTemporaryAppointment(): TemporaryAppointment? = tempAppointment
}
