/*
 * Builds ObbeRaRepository from a FrontendApi, a RequestResult.NetworkCallExecutor, the
 * GetSelectedSubscription use case and a CoroutineDispatcher. The constructor or create() stores
 * four raw providers. Each get() reads them in that order, casts the values and forwards them
 * through newInstance to the repository constructor. No instance is kept, so each get() call makes
 * a new repository.
 */
package com.norbeto.data.repositories.talnevan;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.usecases.GetSelectedSubscription;

import app.config.RequestResult;

/**
 * Produces ObbeRaRepository directly, from the same four kinds of dependency as
 * JalvoVelRepositoryImpl_Factory.
 */
public final class ObbeRaRepository_Factory implements Factory {
    private final Provider frontendApiProvider;
    private final Provider networkCallExecutorProvider;
    private final Provider getSelectedSubscriptionProvider;
    private final Provider ioDispatcherProvider;

    @Override
    public ObbeRaRepository get() {
        // A provider returning another type throws ClassCastException here, when the repository is
        // requested, since the raw fields accept any provider.
        return newInstance((FrontendApi) frontendApiProvider.get(), (RequestResult.NetworkCallExecutor) networkCallExecutorProvider.get(), (GetSelectedSubscription) getSelectedSubscriptionProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
    }

    public ObbeRaRepository_Factory(Provider frontendApiProvider, Provider networkCallExecutorProvider, Provider getSelectedSubscriptionProvider, Provider ioDispatcherProvider) {
        this.frontendApiProvider = frontendApiProvider;
        this.networkCallExecutorProvider = networkCallExecutorProvider;
        this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    /**
     * Same as calling the constructor. The providers are stored as given, with no null checks, so
     * a null provider only fails when get() dereferences it.
     */
    public static ObbeRaRepository_Factory create(Provider frontendApiProvider, Provider networkCallExecutorProvider, Provider getSelectedSubscriptionProvider, Provider ioDispatcherProvider) {
        return new ObbeRaRepository_Factory(frontendApiProvider, networkCallExecutorProvider, getSelectedSubscriptionProvider, ioDispatcherProvider);
    }

    /**
     * getCurrentSubscription is the GetSelectedSubscription value. Keep the order aligned with the
     * ObbeRaRepository constructor.
     */
    public static ObbeRaRepository newInstance(FrontendApi frontendApi, RequestResult.NetworkCallExecutor networkCallExecutor, GetSelectedSubscription getCurrentSubscription, CoroutineDispatcher ioDispatcher) {
        return new ObbeRaRepository(frontendApi, networkCallExecutor, getCurrentSubscription, ioDispatcher);
    }
}
