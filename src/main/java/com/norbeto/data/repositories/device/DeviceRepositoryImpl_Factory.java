/*
 * Builds DeviceRepositoryImpl from a FrontendApi and a RequestResult.NetworkCallExecutor. It has
 * the same shape as the other two-dependency factories: providers are stored once, read on every
 * get(), and their cast results are passed to newInstance.
 */
package com.norbeto.data.repositories.device;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.api.FrontendApi;

import app.config.RequestResult;

public final class DeviceRepositoryImpl_Factory implements Factory {
    private final Provider frontendApiProvider;
    private final Provider networkCallExecutorProvider;

    @Override
    public DeviceRepositoryImpl get() {
        // Reads both providers at call time, so each get() creates a new DeviceRepositoryImpl. A
        // provider of the wrong type throws ClassCastException at the cast.
        return newInstance((FrontendApi) frontendApiProvider.get(), (RequestResult.NetworkCallExecutor) networkCallExecutorProvider.get());
    }

    public DeviceRepositoryImpl_Factory(Provider frontendApiProvider, Provider networkCallExecutorProvider) {
        this.frontendApiProvider = frontendApiProvider;
        this.networkCallExecutorProvider = networkCallExecutorProvider;
    }

    public static DeviceRepositoryImpl_Factory create(Provider frontendApiProvider, Provider networkCallExecutorProvider) {
        return new DeviceRepositoryImpl_Factory(frontendApiProvider, networkCallExecutorProvider);
    }

    public static DeviceRepositoryImpl newInstance(FrontendApi frontendApi, RequestResult.NetworkCallExecutor networkCallExecutor) {
        return new DeviceRepositoryImpl(frontendApi, networkCallExecutor);
    }
}
