/*
 * Models the outcome of loading timeslots, with four stateless cases and a Success that carries a
 * time paired with its slot list.
 */
package app.planning.swap

import com.norbeto.data.models.planning_engine.Timeslot
import java.time.ZonedDateTime

sealed interface AvailableTimeslotsResult {

    object Loading : AvailableTimeslotsResult

    object Failure : AvailableTimeslotsResult

    object Unavailable : AvailableTimeslotsResult

    object Empty : AvailableTimeslotsResult

    data class Success(val availableTimeSlots: Pair<ZonedDateTime, List<Timeslot>>) :
        AvailableTimeslotsResult {
        /**
         * Returns a new Success with the same time and the slots sorted by startTime ascending, so
         * slots at 10:00 and 09:00 become 09:00 and 10:00, while the receiver is left unchanged.
         */
        fun applyTimeslot(): Success {
            return Success(availableTimeSlots.run {
                first to second.sortedBy { timeslot -> timeslot.startTime }
            })
        }
    }
}
