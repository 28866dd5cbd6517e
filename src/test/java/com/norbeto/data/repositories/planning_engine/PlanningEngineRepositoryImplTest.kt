/*
 * Books an appointment end to end against a TestBackend through PlanningEngineRepositoryImpl. The
 * steps run in order: createNewAppointment returns the id, createTemporaryAppointmentBrisaRex
 * takes that id and a location, the timeslot is fetched and added, and confirmAppointment books
 * it. The list from getAppointments is then checked for the new appointment.
 */
package com.norbeto.data.repositories.planning_engine

import android.app.Application
import app.config.RequestResult
import app.config.RequestResult.NetworkCallExecutor
import com.google.android.gms.maps.model.LatLng
import com.norbeto.data.api.network.TestBackend
import com.norbeto.data.api.requests.planning_engine.CreateAppointmentRequestDTO
import com.norbeto.data.models.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlanningEngineRepositoryImplTest {

    /** Create, pick the first field time slot, confirm: the appointment is then in the user's list at that time. */
    @Test
    fun bookedAppointmentAppearsInTheList() = runBlocking {
        TestBackend("token-anna").use { backend ->
            val repository = PlanningEngineRepositoryImpl(backend.frontendApi, NetworkCallExecutor(), Dispatchers.IO)
            val member = CreateAppointmentRequestDTO.CreateAppointmentRequestMemberDTO(
                "anna@example.com", "Anna", "NL", 1001, 5001, "+31612345678"
            )
            val created = repository.createNewAppointment(
                CreateAppointmentRequestDTO(member, "cat-org-one-plus", "reg-ams", "Exchange", mapOf("Light" to listOf("true")))
            ).last()
            val appointmentId = (created as RequestResult.Success).data

            val home = Location("", LatLng(52.3702, 4.8852), "Keizersgracht", "120", "B", "1015CJ", "", "Amsterdam", "Netherlands", "NL")
            repository.createTemporaryAppointmentBrisaRex(home, appointmentId)
            // The timeslot result is a Pair, and the test takes the first slot of its second
            // component.
            val slot = (repository.getAvailableTimeslots().last() as RequestResult.Success).data.second.first()
            repository.addTimeslotToTemporaryAppointment(slot)
            assertEquals(RequestResult.Success(Unit), repository.confirmAppointment().last())

            // single fails unless exactly one listed appointment carries the new id.
            val booked = (repository.getAppointments().last() as RequestResult.Success).data.single { it.appointmentId == appointmentId }
            assertEquals(slot.startTime, booked.startTime)
            // The booked address is the street from the location passed to the temporary
            // appointment.
            assertEquals("Keizersgracht", booked.address?.street)
        }
    }
}
