/*
 * Builds NorsaLiaRepositoryImpl from a FrontendApi, a RequestResult.NetworkCallExecutor and a
 * CoroutineDispatcher. The constructor or create() stores the providers. Every get() reads all
 * three in that order, casts them and calls newInstance, which forwards them unchanged to the
 * repository constructor.
 */
package com.norbeto.data.repositories.lost_key;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norbeto.data.api.FrontendApi;

import app.config.RequestResult;

public final class NorsaLiaRepositoryImpl_Factory implements Factory {
    private final Provider frontendApiProvider;
    private final Provider networkCallExecutorProvider;
    /**
     * Supplies whatever CoroutineDispatcher is bound for this slot. The cast in get() checks only
     * the type, not which dispatcher it is.
     */
    private final Provider ioDispatcherProvider;

    @Override
    public NorsaLiaRepositoryImpl get() {
        return newInstance((FrontendApi) frontendApiProvider.get(), (RequestResult.NetworkCallExecutor) networkCallExecutorProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
    }

    public NorsaLiaRepositoryImpl_Factory(Provider frontendApiProvider, Provider networkCallExecutorProvider, Provider ioDispatcherProvider) {
        this.frontendApiProvider = frontendApiProvider;
        this.networkCallExecutorProvider = networkCallExecutorProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static NorsaLiaRepositoryImpl_Factory create(Provider frontendApiProvider, Provider networkCallExecutorProvider, Provider ioDispatcherProvider) {
        return new NorsaLiaRepositoryImpl_Factory(frontendApiProvider, networkCallExecutorProvider, ioDispatcherProvider);
    }

    /**
     * Direct path for callers that already hold the values. The arguments go through in the same
     * order.
     */
    public static NorsaLiaRepositoryImpl newInstance(FrontendApi frontendApi, RequestResult.NetworkCallExecutor networkCallExecutor, CoroutineDispatcher ioDispatcher) {
        return new NorsaLiaRepositoryImpl(frontendApi, networkCallExecutor, ioDispatcher);
    }
}
