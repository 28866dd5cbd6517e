/*
 * Connects GetJalvoVelNewContractUiStateUseCase to two repositories, JalvoVelRepository and
 * PlanningSwapRepository. create stores the two providers; get() resolves them in that order and
 * passes them to newInstance. newInstance is also the path for building the use case from objects
 * already in hand.
 */
package com.norbeto.data.usecases.renvarel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.renvarel.JalvoVelRepository;
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;

/**
 * Builds a new GetJalvoVelNewContractUiStateUseCase on every get(). Any sharing of
 * repositories comes from how the providers are scoped, not from this factory.
 */
public final class GetJalvoVelNewContractUiStateUseCase_Factory implements Factory {
    private final Provider jalvoVelRepositoryProvider;
    private final Provider planningSwapRepositoryProvider;

    /**
     * The order JalvoVel first, then planning swap, is shared by this constructor, create and
     * newInstance. Both parameters are raw Providers, so a reversed call compiles and fails only
     * at the cast in get().
     */
    public GetJalvoVelNewContractUiStateUseCase_Factory(Provider jalvoVelRepositoryProvider, Provider planningSwapRepositoryProvider) {
        this.jalvoVelRepositoryProvider = jalvoVelRepositoryProvider;
        this.planningSwapRepositoryProvider = planningSwapRepositoryProvider;
    }

    public static GetJalvoVelNewContractUiStateUseCase_Factory create(Provider jalvoVelRepositoryProvider, Provider planningSwapRepositoryProvider) {
        return new GetJalvoVelNewContractUiStateUseCase_Factory(jalvoVelRepositoryProvider, planningSwapRepositoryProvider);
    }

    /**
     * Needs no provider, so the use case can be built here with hand-made or fake repositories.
     */
    public static GetJalvoVelNewContractUiStateUseCase newInstance(JalvoVelRepository jalvoVelRepository, PlanningSwapRepository planningSwapRepository) {
        return new GetJalvoVelNewContractUiStateUseCase(jalvoVelRepository, planningSwapRepository);
    }

    @Override
    public GetJalvoVelNewContractUiStateUseCase get() {
        // The casts are required because the providers are raw; the JalvoVel repository is
        // resolved before the planning swap repository.
        return newInstance((JalvoVelRepository) this.jalvoVelRepositoryProvider.get(), (PlanningSwapRepository) this.planningSwapRepositoryProvider.get());
    }
}
