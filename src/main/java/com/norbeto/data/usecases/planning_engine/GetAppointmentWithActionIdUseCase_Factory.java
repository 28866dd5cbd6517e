/*
 * Produces GetAppointmentWithActionIdUseCase instances whose only dependency is the planning
 * engine repository. The factory keeps a provider for that repository, and each get() resolves it
 * and passes it to newInstance, which returns a new use case object on every call.
 */
package com.norbeto.data.usecases.planning_engine;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository;

public final class GetAppointmentWithActionIdUseCase_Factory implements Factory {
    private final Provider planningEngineRepositoryProvider;

    public GetAppointmentWithActionIdUseCase_Factory(Provider planningEngineRepositoryProvider) {
        this.planningEngineRepositoryProvider = planningEngineRepositoryProvider;
    }

    public static GetAppointmentWithActionIdUseCase_Factory create(Provider planningEngineRepositoryProvider) {
        return new GetAppointmentWithActionIdUseCase_Factory(planningEngineRepositoryProvider);
    }

    public static GetAppointmentWithActionIdUseCase newInstance(PlanningEngineRepository planningEngineRepository) {
        return new GetAppointmentWithActionIdUseCase(planningEngineRepository);
    }

    @Override
    public GetAppointmentWithActionIdUseCase get() {
        // A provider that returns something other than a PlanningEngineRepository is only caught
        // at this cast, not earlier when create is called.
        return newInstance((PlanningEngineRepository) this.planningEngineRepositoryProvider.get());
    }
}
