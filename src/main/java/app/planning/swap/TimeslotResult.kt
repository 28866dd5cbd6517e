package app.planning.swap

import com.norbeto.data.models.planning_engine.Timeslot

sealed interface TimeslotResult {
    object LoadingResult : TimeslotResult
    data class Success(val timeslots: List<Timeslot>) : TimeslotResult {
        companion object {
            /**
             * Does nothing unless value is Success.
             */
            fun ifSuccess(value: TimeslotResult, action: (List<Timeslot>) -> Unit) {
                if (value is Success) action(value.timeslots)
            }
        }
    }
    data class Error(val error: LogEventKind) : TimeslotResult {
        companion object {
            /**
             * Does nothing unless value is Error; its LogEventKind is passed to action.
             */
            fun ifError(value: TimeslotResult, action: (LogEventKind) -> Unit) {
                if (value is Error) action(value.error)
            }
        }
    }
}
