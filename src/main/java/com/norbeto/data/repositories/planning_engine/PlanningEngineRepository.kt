package com.norbeto.data.repositories.planning_engine

import com.norbeto.data.api.requests.planning_engine.CreateAppointmentRequestDTO
import com.norbeto.data.api.requests.planning_engine.GetStoreTimeSlotRequest
import com.norbeto.data.api.responses.planning_engine.AppointmentResponseDTO
import com.norbeto.data.api.responses.planning_engine.CheckRescheduleAvailabilityResponseDTO
import com.norbeto.data.api.responses.planning_engine.LocationDTO
import com.norbeto.data.api.responses.planning_engine.StoreAvailableTimeSlotResponse
import com.norbeto.data.models.Location
import com.norbeto.data.models.planning_engine.TemporaryAppointment
import com.norbeto.data.models.planning_engine.Timeslot
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import app.config.RequestResult

/**
 * confirmAppointment takes no arguments, so what it confirms has to come from state set by the
 * create and add calls.
 */
interface PlanningEngineRepository {
    fun createTemporaryAppointment(id: String)
    fun createTemporaryAppointmentBrisaRex(location: Location, serviceAreaName: String?)
    fun addTimeslotToTemporaryAppointment(timeslot: Timeslot)
    fun addEarliestTimeSlotId(earliestTimeSlotId: String)
    fun getTemporaryAppointment(): TemporaryAppointment
    fun getLocationInsideServiceArea(id: String, latitude: Double, longitude: Double): Flow<RequestResult<LocationDTO>>
    fun checkRescheduleAvailability(id: String): Flow<RequestResult<CheckRescheduleAvailabilityResponseDTO>>
    /**
     * The ZonedDateTime travels with the timeslot list as a pair and is not folded into the slots.
     */
    fun getAvailableTimeslots(): Flow<RequestResult<Pair<ZonedDateTime, List<Timeslot>>>>
    fun getStoreAvailableTimeSlots(getStoreTimeSlotRequest: GetStoreTimeSlotRequest): Flow<RequestResult<StoreAvailableTimeSlotResponse>>
    fun cancelAppointment(id: String): Flow<RequestResult<AppointmentResponseDTO>>
    fun getAppointments(): Flow<RequestResult<AppointmentResponseDTO>>
    fun confirmAppointment(): Flow<RequestResult<AppointmentResponseDTO>>
    fun createNewAppointment(createAppointmentRequest: CreateAppointmentRequestDTO): Flow<RequestResult<AppointmentResponseDTO>>
}
