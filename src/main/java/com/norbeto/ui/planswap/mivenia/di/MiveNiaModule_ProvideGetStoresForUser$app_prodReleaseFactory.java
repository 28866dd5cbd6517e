/*
 * Supplies a GetStoresForUser by combining two dependencies. On each get() call it pulls a
 * StoreRepository and a GetSelectedSubscription from their providers and passes both to the
 * module's provideGetStoresForUser$app_prodRelease method. The argument order matters because the
 * module method takes the repository first and the subscription use case second. The static helper
 * rejects a null result from the module.
 */
package com.norbeto.ui.planswap.mivenia.di;

import com.norbeto.data.repositories.StoreRepository;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetStoresForUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MiveNiaModule_ProvideGetStoresForUser$app_prodReleaseFactory implements Factory<GetStoresForUser> {
    private final MiveNiaModule module;

    private final Provider<StoreRepository> storeRepositoryProvider;

    private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

    public MiveNiaModule_ProvideGetStoresForUser$app_prodReleaseFactory(MiveNiaModule module, Provider<StoreRepository> storeRepositoryProvider, Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {

        this.module = module;
        this.storeRepositoryProvider = storeRepositoryProvider;
        this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    }

    @Override
    public GetStoresForUser get() {
        // Both providers are resolved before the module method runs, so a failure in either one
        // surfaces here before any GetStoresForUser is built. Nothing is cached between calls.
        return provideGetStoresForUser$app_prodRelease(module, storeRepositoryProvider.get(), getSelectedSubscriptionProvider.get());
    }

    public static MiveNiaModule_ProvideGetStoresForUser$app_prodReleaseFactory create(MiveNiaModule module, Provider<StoreRepository> storeRepositoryProvider, Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
        return new MiveNiaModule_ProvideGetStoresForUser$app_prodReleaseFactory(module, storeRepositoryProvider, getSelectedSubscriptionProvider);
    }

    public static GetStoresForUser provideGetStoresForUser$app_prodRelease(MiveNiaModule instance, StoreRepository storeRepository, GetSelectedSubscription getSelectedSubscription) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetStoresForUser$app_prodRelease(storeRepository, getSelectedSubscription));
    }
}
