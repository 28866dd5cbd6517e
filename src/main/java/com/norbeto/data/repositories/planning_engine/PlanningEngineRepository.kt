/*
 * Declares the appointment-planning operations: synchronous methods that build up a temporary
 * appointment (started from an appointment id or from an optional location and id, then given a
 * timeslot and an earliest timeslot id) and read it back, plus calls returning request-result
 * flows for service-area lookup, reschedule checks, available and store timeslots, cancellation,
 * listing booked blocks, confirmation and creation of a new appointment.
 */
package com.norbeto.data.repositories.planning_engine

import com.norbeto.data.api.requests.planning_engine.CreateAppointmentRequestDTO
import com.norbeto.data.api.requests.planning_engine.GetStoreTimeSlotRequest
import com.norbeto.data.api.responses.appointments.RescheduleAbilityResponse
import com.norbeto.data.api.responses.planning_engine.GetAppointmentInBusinessAreaResponseDTO
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.Location
import com.norbeto.data.models.planning_engine.TemporaryAppointment
import com.norbeto.data.models.planning_engine.Timeslot
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import app.config.RequestResult

interface PlanningEngineRepository {
    fun createTemporaryAppointment(appointmentId: String)
    fun createTemporaryAppointmentBrisaRex(location: Location?, appointmentId: String?)
    fun addTimeslotToTemporaryAppointment(timeslot: Timeslot)
    fun addEarliestTimeSlotId(earliestTimeSlotId: String)
    /**
     * Nullable, so callers must handle the case where no temporary appointment exists.
     */
    fun getTemporaryAppointment(): TemporaryAppointment?
    fun getLocationInsideServiceArea(businessUnitId: String, longitude: Double, latitude: Double): Flow<RequestResult<GetAppointmentInBusinessAreaResponseDTO>>
    fun checkRescheduleAvailability(appointmentId: String): Flow<RequestResult<RescheduleAbilityResponse>>
    fun getAvailableTimeslots(): Flow<RequestResult<Pair<ZonedDateTime, List<Timeslot>>>>
    fun getStoreAvailableTimeSlots(request: GetStoreTimeSlotRequest): Flow<RequestResult<Pair<ZonedDateTime, List<Timeslot>>>>
    fun cancelAppointment(appointmentId: String): Flow<RequestResult<Unit>>
    fun getAppointments(): Flow<RequestResult<List<BookedSwapBlock>>>
    fun confirmAppointment(): Flow<RequestResult<Unit>>
    fun createNewAppointment(body: CreateAppointmentRequestDTO): Flow<RequestResult<String>>
}
