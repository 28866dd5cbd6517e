package com.norbeto.common.viewmodels

import com.norbeto.data.models.planning_engine.Timeslot

/**
 * Sealed, so a when over Loading, Error and Success needs no else branch.
 */
sealed interface TimeSlotsUiState {
    object Loading : TimeSlotsUiState

    data class Error(val error: TimeSlotErrorState) : TimeSlotsUiState {
        companion object {
            /**
             * functie die een value van [TimeSlotsUiState] accepteert,
             * checkt de type van die value en als die [TimeSlotsUiState.Error] is
             * voert die de lambda uit met de correcte waarde.
             * Dan je hoeft niet handmatig te checken als de value een [TimeSlotsUiState] is
             * en een cast later uitvoeren.
             */
            fun onErrorCallback(
                value: TimeSlotsUiState,
                action: (TimeSlotErrorState) -> Unit
            ) {
                // Loading and Success are ignored here; action runs only for Error.
                if (value is Error) {
                    action(value.error)
                }
            }
        }
    }

    data class Success(val timeslots: List<Timeslot>) : TimeSlotsUiState {
        companion object {
            /**
             * functie die een value van [TimeSlotsUiState] accepteert,
             * checkt de type van die value en als die [TimeSlotsUiState.Success] is
             * voert die de lambda uit met de correcte waarde.
             * Dan je hoeft niet handmatig te checken als de value een [TimeSlotsUiState] is
             * en een cast later uitvoeren.
             */
            fun onSuccessCallback(value: TimeSlotsUiState, action: (List<Timeslot>) -> Unit) {
                // Other states are ignored. An empty timeslot list is still a Success and still
                // calls action.
                if (value is Success) {
                    action(value.timeslots)
                }
            }
        }
    }
}
