package app.planning.swap

import com.norbeto.data.models.planning_engine.Timeslot

sealed interface TimeslotResult {
    /**
     * Nothing is loaded: the screen offers no field timeslots.
     */
    object Initial : TimeslotResult
    object LoadingResult : TimeslotResult
    data class SuccessResult(val timeslots: List<Timeslot>) : TimeslotResult {
        companion object {
            /**
             * Does nothing unless value is SuccessResult.
             */
            fun onSuccess(value: TimeslotResult, action: (List<Timeslot>) -> Unit) {
                if (value is SuccessResult) action(value.timeslots)
            }
        }
    }
    data class ErrorResult(val error: LogEventKind) : TimeslotResult {
        companion object {
            /**
             * Does nothing unless value is ErrorResult; its LogEventKind is passed to action.
             */
            fun onError(value: TimeslotResult, action: (LogEventKind) -> Unit) {
                if (value is ErrorResult) action(value.error)
            }
        }
    }
}
