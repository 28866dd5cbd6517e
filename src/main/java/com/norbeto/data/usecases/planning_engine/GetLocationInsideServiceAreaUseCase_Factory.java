/*
 * Builds GetLocationInsideServiceAreaUseCase from a subscription repository and the planning
 * engine repository. The providers are held until get(), which resolves both on each call and
 * passes the subscription repository first. The constructor, create and newInstance all share that
 * subscription-first order, which differs from the order the fields are declared in.
 */
package com.norbeto.data.usecases.planning_engine;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.SubscriptionRepository;
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository;

public final class GetLocationInsideServiceAreaUseCase_Factory implements Factory {
    /**
     * Declared before the subscription provider, but it is the second constructor argument.
     */
    private final Provider planningEngineRepositoryProvider;
    private final Provider subscriptionRepositoryProvider;

    /**
     * Both parameters are raw Providers, so passing them reversed still compiles; get() would then
     * fail at the cast with a ClassCastException.
     */
    public GetLocationInsideServiceAreaUseCase_Factory(Provider subscriptionRepositoryProvider, Provider planningEngineRepositoryProvider) {
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.planningEngineRepositoryProvider = planningEngineRepositoryProvider;
    }

    public static GetLocationInsideServiceAreaUseCase_Factory create(Provider subscriptionRepositoryProvider, Provider planningEngineRepositoryProvider) {
        return new GetLocationInsideServiceAreaUseCase_Factory(subscriptionRepositoryProvider, planningEngineRepositoryProvider);
    }

    public static GetLocationInsideServiceAreaUseCase newInstance(SubscriptionRepository subscriptionRepository, PlanningEngineRepository planningEngineRepository) {
        return new GetLocationInsideServiceAreaUseCase(subscriptionRepository, planningEngineRepository);
    }

    @Override
    public GetLocationInsideServiceAreaUseCase get() {
        // Each call returns a new use case; whether two use cases share a repository depends on
        // how each provider is scoped.
        return newInstance((SubscriptionRepository) this.subscriptionRepositoryProvider.get(), (PlanningEngineRepository) this.planningEngineRepositoryProvider.get());
    }
}
