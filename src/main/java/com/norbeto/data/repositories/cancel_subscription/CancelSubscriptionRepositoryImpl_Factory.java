/*
 * Builds CancelSubscriptionRepositoryImpl from a FrontendApi and a
 * RequestResult.NetworkCallExecutor. Both providers are stored at construction and queried afresh
 * on every get(), in that order. newInstance then calls the constructor, so each get() gives a new
 * repository.
 */
package com.norbeto.data.repositories.cancel_subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.api.FrontendApi;

import app.config.RequestResult;

public final class CancelSubscriptionRepositoryImpl_Factory implements Factory {
    private final Provider frontendApiProvider;
    private final Provider networkCallExecutorProvider;

    @Override
    public CancelSubscriptionRepositoryImpl get() {
        // The API provider is queried before the executor. The raw values are cast, so a provider
        // of another type fails here with ClassCastException.
        return newInstance((FrontendApi) frontendApiProvider.get(), (RequestResult.NetworkCallExecutor) networkCallExecutorProvider.get());
    }

    public CancelSubscriptionRepositoryImpl_Factory(Provider frontendApiProvider, Provider networkCallExecutorProvider) {
        this.frontendApiProvider = frontendApiProvider;
        this.networkCallExecutorProvider = networkCallExecutorProvider;
    }

    public static CancelSubscriptionRepositoryImpl_Factory create(Provider frontendApiProvider, Provider networkCallExecutorProvider) {
        return new CancelSubscriptionRepositoryImpl_Factory(frontendApiProvider, networkCallExecutorProvider);
    }

    public static CancelSubscriptionRepositoryImpl newInstance(FrontendApi frontendApi, RequestResult.NetworkCallExecutor networkCallExecutor) {
        return new CancelSubscriptionRepositoryImpl(frontendApi, networkCallExecutor);
    }
}
