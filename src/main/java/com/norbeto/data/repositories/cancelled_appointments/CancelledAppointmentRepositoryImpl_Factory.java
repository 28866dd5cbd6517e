/*
 * Builds CancelledAppointmentRepositoryImpl from a FrontendApi, a
 * RequestResult.NetworkCallExecutor and a FeatureToggleRepository. The three providers are kept
 * from construction. get() queries them in that order on every call, casts the untyped results and
 * hands them to newInstance, so no repository is reused between calls.
 */
package com.norbeto.data.repositories.cancelled_appointments;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.api.FrontendApi;

import com.norbeto.common.feature_toggle.FeatureToggleRepository;

import app.config.RequestResult;

public final class CancelledAppointmentRepositoryImpl_Factory implements Factory {
    private final Provider frontendApiProvider;
    private final Provider networkCallExecutorProvider;
    private final Provider featureToggleProvider;

    @Override
    public CancelledAppointmentRepositoryImpl get() {
        // Each provider is read at call time, not at factory construction. The providers therefore
        // decide whether the same API, executor or toggle object is shared.
        return newInstance((FrontendApi) frontendApiProvider.get(), (RequestResult.NetworkCallExecutor) networkCallExecutorProvider.get(), (FeatureToggleRepository) featureToggleProvider.get());
    }

    public CancelledAppointmentRepositoryImpl_Factory(Provider frontendApiProvider, Provider networkCallExecutorProvider, Provider featureToggleProvider) {
        this.frontendApiProvider = frontendApiProvider;
        this.networkCallExecutorProvider = networkCallExecutorProvider;
        this.featureToggleProvider = featureToggleProvider;
    }

    public static CancelledAppointmentRepositoryImpl_Factory create(Provider frontendApiProvider, Provider networkCallExecutorProvider, Provider featureToggleProvider) {
        return new CancelledAppointmentRepositoryImpl_Factory(frontendApiProvider, networkCallExecutorProvider, featureToggleProvider);
    }

    /**
     * Takes ready values and bypasses the providers. The parameter order mirrors the repository
     * constructor.
     */
    public static CancelledAppointmentRepositoryImpl newInstance(FrontendApi frontendApi, RequestResult.NetworkCallExecutor networkCallExecutor, FeatureToggleRepository featureToggle) {
        return new CancelledAppointmentRepositoryImpl(frontendApi, networkCallExecutor, featureToggle);
    }
}
