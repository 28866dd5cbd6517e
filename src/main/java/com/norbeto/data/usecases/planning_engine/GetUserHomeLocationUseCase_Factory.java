/*
 * Assembles GetUserHomeLocationUseCase from two other use cases, GetAutocompleteLocation and
 * GetPlaceById, rather than from repositories. The factory stores a provider for each, and every
 * get() resolves both, autocomplete first, then hands them to newInstance.
 */
package com.norbeto.data.usecases.planning_engine;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.usecases.GetAutocompleteLocation;
import com.norbeto.data.usecases.GetPlaceById;

public final class GetUserHomeLocationUseCase_Factory implements Factory {
    private final Provider getAutocompleteLocationProvider;
    private final Provider getPlaceByIdProvider;

    /**
     * Here the parameter order matches the field order: autocomplete first, then place lookup.
     * create and newInstance keep the same order.
     */
    public GetUserHomeLocationUseCase_Factory(Provider getAutocompleteLocationProvider, Provider getPlaceByIdProvider) {
        this.getAutocompleteLocationProvider = getAutocompleteLocationProvider;
        this.getPlaceByIdProvider = getPlaceByIdProvider;
    }

    public static GetUserHomeLocationUseCase_Factory create(Provider getAutocompleteLocationProvider, Provider getPlaceByIdProvider) {
        return new GetUserHomeLocationUseCase_Factory(getAutocompleteLocationProvider, getPlaceByIdProvider);
    }

    public static GetUserHomeLocationUseCase newInstance(GetAutocompleteLocation getAutocompleteLocation, GetPlaceById getPlaceById) {
        return new GetUserHomeLocationUseCase(getAutocompleteLocation, getPlaceById);
    }

    @Override
    public GetUserHomeLocationUseCase get() {
        // Both providers are called on every get(), and since arguments are evaluated left to
        // right, an exception from the autocomplete provider stops the place provider from being
        // called.
        return newInstance((GetAutocompleteLocation) this.getAutocompleteLocationProvider.get(), (GetPlaceById) this.getPlaceByIdProvider.get());
    }
}
