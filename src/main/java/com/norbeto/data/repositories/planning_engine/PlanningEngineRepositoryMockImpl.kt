/*
 * Implements the planning-engine repository with canned answers: every call ignores its arguments
 * and returns fixed data, and it never makes a network call. The Flow methods share one pattern:
 * emit Loading, suspend for one second, then emit a single Success. The Rx method returns a Single
 * that emits true after the same pause. The temporary-appointment setters keep nothing, so no call
 * order matters and no state carries between calls.
 */
package com.norbeto.data.repositories.planning_engine

import com.google.android.gms.maps.model.LatLng
import com.norbeto.data.Issue
import com.norbeto.data.api.requests.planning_engine.CreateAppointmentRequestDTO
import com.norbeto.data.api.responses.appointments.RescheduleAbilityResponse
import com.norbeto.data.api.responses.appointments.Result
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.Location
import com.norbeto.data.models.User
import com.norbeto.data.models.planning_engine.TemporaryAppointment
import com.norbeto.data.models.planning_engine.Timeslot
import com.norbeto.utils.NetworkCallExecutor
import io.reactivex.Single
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Has no constructor dependencies and no fields, so every injected instance behaves the same.
 */
class PlanningEngineRepositoryMockImpl @Inject constructor() : PlanningEngineRepository {

    override fun getAppointmentSupported(businessUnitId: String, swapType: String): Single<Boolean> {
        // RxJava's delay operator moves the emission onto its default computation scheduler, so
        // subscribers receive true on that thread one second after subscribing.
        return Single.just(true).delay(1000, TimeUnit.MILLISECONDS)
    }

    override fun getAppointmentSupportedFlow(businessUnitId: String, swapType: String): Flow<NetworkCallExecutor<Boolean>> {
        return flow {
            // Loading comes first so collectors can show progress before the result. The flow is
            // cold, so each new collection replays Loading, the pause and Success.
            emit(NetworkCallExecutor.Loading)
            delay(1000)
            emit(NetworkCallExecutor.Success(true))
        }
    }

    override fun getLocationInsideServiceArea(
        regionId: String,
        longitude: Double,
        latitude: Double
    ): Flow<NetworkCallExecutor<Boolean>> {
        return flow {
            emit(NetworkCallExecutor.Loading)
            delay(1000)
            emit(NetworkCallExecutor.Success(true))
        }
    }

    override fun createNewAppointment(body: CreateAppointmentRequestDTO): Flow<NetworkCallExecutor<String>> {
        return flow {
            emit(NetworkCallExecutor.Loading)
            delay(1000)
            // Returns the same fixed id string as createAppointment and as the externalId in
            // getTemporaryAppointment.
            emit(NetworkCallExecutor.Success("1efsi"))
        }
    }
    override fun getTemporaryAppointment(): TemporaryAppointment {
        // Builds a new object on each call with a fixed location and no issues. Because the create
        // and add methods below store nothing, it never reflects what callers passed to them.
        return TemporaryAppointment(location = Location("", address = "Examplestraat", homeNumber = "1", extension =  "", zipCode = "1000AA", city = "Amsterdam", country = "Nederland", geolocation = LatLng(1.0, 1.0), countryCode = "NL"), externalId = "1efsi", currentIssues = emptyList())
    }

    /**
     * Does nothing, so the location and issues passed here are dropped.
     */
    override fun createTemporaryAppointment(location: Location, issues: List<Issue>) {}

    override fun createTemporaryAppointment(appointment: String) {}
    override fun createTemporaryAppointmentBrisaRex(location: Location?, appointment: String?) {
    }

    override fun createAppointment(
        user: User,
        selectedSubscription: Subscription?
    ): Flow<NetworkCallExecutor<String>> {
        return flow {
            emit(NetworkCallExecutor.Loading)
            delay(1000)
            emit(NetworkCallExecutor.Success("1efsi"))
        }
    }

    /**
     * All three setters do nothing, so the id, expiry and timeslot never reach
     * getTemporaryAppointment.
     */
    override fun addAppointmentIdToTemporaryAppointment(id: String) {}
    override fun addTimeslotExpireDateToTemporaryAppointment(expireDate: ZonedDateTime) {}
    override fun addTimeslotToTemporaryAppointment(timeslot: Timeslot) {}

    override fun getAvailableTimeslots(): Flow<NetworkCallExecutor<Pair<ZonedDateTime, List<Timeslot>>>> {
        return flow {
            emit(NetworkCallExecutor.Loading)
            delay(1000)
            // The expiry is computed when Success is emitted, after the one-second pause. A
            // collection started at 12:00:00 gets an expiry of about 12:00:11. The list always
            // holds two timeslots, built from "1" and "2", with empty strings for their other
            // arguments.
            emit(NetworkCallExecutor.Success(Pair(ZonedDateTime.now().plusSeconds(10), listOf(Timeslot("1", "", ""), Timeslot("2", "", "")))))
        }
    }

    override fun confirmAppointment(): Flow<NetworkCallExecutor<Unit>> {
        return flow {
            emit(NetworkCallExecutor.Loading)
            delay(1000)
            emit(NetworkCallExecutor.Success(Unit))
        }
    }

    override fun getAppointments(): Flow<NetworkCallExecutor<List<BookedSwapBlock>>> {
        return flow {
            emit(NetworkCallExecutor.Loading)
            delay(1000)
            // Always succeeds with an empty list.
            emit(NetworkCallExecutor.Success(emptyList<BookedSwapBlock>()))
        }
    }

    override fun cancelAppointment(): Flow<NetworkCallExecutor<Unit>> {
        return flow {
            emit(NetworkCallExecutor.Loading)
            delay(1000)
            emit(NetworkCallExecutor.Success(Unit))
        }
    }

    /**
     * Ignores swapBlock and succeeds the same way as the no-argument overload.
     */
    override fun cancelAppointment(swapBlock: BookedSwapBlock): Flow<NetworkCallExecutor<Unit>> {
        return flow {
            emit(NetworkCallExecutor.Loading)
            delay(1000)
            emit(NetworkCallExecutor.Success(Unit))
        }
    }

    override fun checkRescheduleAvailability(
        actionId: String?,
        appointmentId: String?
    ): Flow<NetworkCallExecutor<RescheduleAbilityResponse>> {
        return flow {
            emit(NetworkCallExecutor.Loading)
            delay(1000)
            // Returns a fixed response built from true, null and a Result of true and 0, whatever
            // ids are passed, including null ones.
            emit(NetworkCallExecutor.Success(RescheduleAbilityResponse(
                true,
                null,
                Result(true, 0))))
        }
    }
}
