/*
 * Builds DorleNoRepositoryImpl from a BikeSpecsRepository and a LokaliseResources. The two
 * providers are kept from construction and read on each get(). Their cast results go to
 * newInstance, so each call yields a new repository.
 */
package com.norbeto.data.repositories.missing_bike;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lokalise.sdk.LokaliseResources;
import com.norbeto.data.repositories.BikeSpecsRepository;

public final class DorleNoRepositoryImpl_Factory implements Factory {
    private final Provider bikeSpecsRepositoryProvider;
    private final Provider lokaliseResourcesProvider;

    @Override
    public DorleNoRepositoryImpl get() {
        // The bike-specs provider is read before the resources provider, matching the parameter
        // order of newInstance. Because the providers are raw, swapping the fields would fail with
        // ClassCastException at run time rather than as a compile error.
        return newInstance((BikeSpecsRepository) bikeSpecsRepositoryProvider.get(), (LokaliseResources) lokaliseResourcesProvider.get());
    }

    public DorleNoRepositoryImpl_Factory(Provider bikeSpecsRepositoryProvider, Provider lokaliseResourcesProvider) {
        this.bikeSpecsRepositoryProvider = bikeSpecsRepositoryProvider;
        this.lokaliseResourcesProvider = lokaliseResourcesProvider;
    }

    public static DorleNoRepositoryImpl_Factory create(Provider bikeSpecsRepositoryProvider, Provider lokaliseResourcesProvider) {
        return new DorleNoRepositoryImpl_Factory(bikeSpecsRepositoryProvider, lokaliseResourcesProvider);
    }

    /**
     * Argument order must match the DorleNoRepositoryImpl constructor.
     */
    public static DorleNoRepositoryImpl newInstance(BikeSpecsRepository bikeSpecsRepository, LokaliseResources lokaliseResources) {
        return new DorleNoRepositoryImpl(bikeSpecsRepository, lokaliseResources);
    }
}
