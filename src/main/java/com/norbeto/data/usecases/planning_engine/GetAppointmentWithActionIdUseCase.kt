/*
 * Finds the appointment with a given action id in the repository's appointment stream, repeating
 * the lookup on each emission and dropping any lookup still running when a newer list arrives. A
 * success with no match becomes a DeepLinkException error, and errors and loading states pass
 * through unchanged.
 */
package com.norbeto.data.usecases.planning_engine

import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import app.config.RequestResult
import com.norbeto.data.error.CustomException
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository

class GetAppointmentWithActionIdUseCase(
    private val planningEngineRepository: PlanningEngineRepository,
) {
    operator fun invoke(actionId: String) = planningEngineRepository.appointments.flatMapLatest {
        flow {
            when (it) {
                is RequestResult.Success -> {
                    // If several appointments share the action id, only the first in list order is
                    // emitted.
                    val appointment = it.data.firstOrNull { it.actionId == actionId }
                    if (appointment != null) {
                        emit(RequestResult.Success(appointment))
                    } else {
                        emit(RequestResult.Error(CustomException.DeepLinkException()))
                    }
                }

                is RequestResult.Error -> emit(it)
                is RequestResult.Loading -> emit(it)
            }
        }
    }
}
