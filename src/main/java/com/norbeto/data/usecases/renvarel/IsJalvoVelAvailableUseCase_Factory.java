/*
 * Gives Dagger a way to build IsJalvoVelAvailableUseCase from the JalvoVel repository and the
 * feature toggle repository. create keeps providers for both; get() resolves them, JalvoVel first,
 * and hands them to newInstance, the only place in this file that calls the use case's
 * constructor.
 */
package com.norbeto.data.usecases.renvarel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.renvarel.JalvoVelRepository;

import com.norbeto.common.feature_toggle.FeatureToggleRepository;

/**
 * Returns a fresh IsJalvoVelAvailableUseCase on every get() call; nothing is cached here.
 */
public final class IsJalvoVelAvailableUseCase_Factory implements Factory {
    private final Provider jalvoVelRepositoryProvider;
    /**
     * Supplies the FeatureToggleRepository, which is the second argument in the constructor,
     * create and newInstance.
     */
    private final Provider featureToggleProvider;

    /**
     * Both parameters are raw Providers, so swapping them compiles, and the mismatch only appears
     * as a ClassCastException in get().
     */
    public IsJalvoVelAvailableUseCase_Factory(Provider jalvoVelRepositoryProvider, Provider featureToggleProvider) {
        this.jalvoVelRepositoryProvider = jalvoVelRepositoryProvider;
        this.featureToggleProvider = featureToggleProvider;
    }

    public static IsJalvoVelAvailableUseCase_Factory create(Provider jalvoVelRepositoryProvider, Provider featureToggleProvider) {
        return new IsJalvoVelAvailableUseCase_Factory(jalvoVelRepositoryProvider, featureToggleProvider);
    }

    public static IsJalvoVelAvailableUseCase newInstance(JalvoVelRepository jalvoVelRepository, FeatureToggleRepository featureToggleRepository) {
        return new IsJalvoVelAvailableUseCase(jalvoVelRepository, featureToggleRepository);
    }

    @Override
    public IsJalvoVelAvailableUseCase get() {
        // Which toggle repository instance each use case receives depends on the provider's
        // binding; a provider that yields something other than a FeatureToggleRepository fails at
        // this cast.
        return newInstance((JalvoVelRepository) this.jalvoVelRepositoryProvider.get(), (FeatureToggleRepository) this.featureToggleProvider.get());
    }
}
