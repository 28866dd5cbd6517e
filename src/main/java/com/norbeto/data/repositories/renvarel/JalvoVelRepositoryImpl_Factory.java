/*
 * Builds JalvoVelRepositoryImpl from four dependencies: a FrontendApi, a
 * RequestResult.NetworkCallExecutor, the GetSelectedSubscription use case and a
 * CoroutineDispatcher. Providers are stored once. Each get() reads all four in that order, casts
 * them and passes them to newInstance, which calls the constructor. Nothing is cached, so every
 * get() returns a new repository; whether the dependencies themselves are shared depends on the
 * providers.
 */
package com.norbeto.data.repositories.renvarel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.usecases.GetSelectedSubscription;

import app.config.RequestResult;

public final class JalvoVelRepositoryImpl_Factory implements Factory {
    private final Provider frontendApiProvider;
    private final Provider networkCallExecutorProvider;
    private final Provider getSelectedSubscriptionProvider;
    /**
     * Raw Provider fields carry no type, so the casts in get() are the only check that each slot
     * holds the expected type.
     */
    private final Provider ioDispatcherProvider;

    @Override
    public JalvoVelRepositoryImpl get() {
        // Providers are read at call time, so a repository made later sees whatever each provider
        // returns at that moment.
        return newInstance((FrontendApi) frontendApiProvider.get(), (RequestResult.NetworkCallExecutor) networkCallExecutorProvider.get(), (GetSelectedSubscription) getSelectedSubscriptionProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
    }

    public JalvoVelRepositoryImpl_Factory(Provider frontendApiProvider, Provider networkCallExecutorProvider, Provider getSelectedSubscriptionProvider, Provider ioDispatcherProvider) {
        this.frontendApiProvider = frontendApiProvider;
        this.networkCallExecutorProvider = networkCallExecutorProvider;
        this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static JalvoVelRepositoryImpl_Factory create(Provider frontendApiProvider, Provider networkCallExecutorProvider, Provider getSelectedSubscriptionProvider, Provider ioDispatcherProvider) {
        return new JalvoVelRepositoryImpl_Factory(frontendApiProvider, networkCallExecutorProvider, getSelectedSubscriptionProvider, ioDispatcherProvider);
    }

    /**
     * getCurrentSubscription receives the value from the GetSelectedSubscription provider. Keep
     * the order in step with the JalvoVelRepositoryImpl constructor.
     */
    public static JalvoVelRepositoryImpl newInstance(FrontendApi frontendApi, RequestResult.NetworkCallExecutor networkCallExecutor, GetSelectedSubscription getCurrentSubscription, CoroutineDispatcher ioDispatcher) {
        return new JalvoVelRepositoryImpl(frontendApi, networkCallExecutor, getCurrentSubscription, ioDispatcher);
    }
}
