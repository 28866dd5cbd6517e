/*
 * Supplies a GetStoresForBusinessUnit to the Dagger graph. On each get() call it pulls a
 * StoreRepository from the stored provider and hands it to the module's
 * provideGetStoresForBusinessUnit$app_prodRelease method. The static helper does the same for
 * callers that already hold a repository, and it rejects a null result.
 */
package com.norbeto.ui.planswap.mivenia.di;

import com.norbeto.data.repositories.StoreRepository;
import com.norbeto.data.usecases.GetStoresForBusinessUnit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MiveNiaModule_ProvideGetStoresForBusinessUnit$app_prodReleaseFactory implements Factory<GetStoresForBusinessUnit> {
    private final MiveNiaModule module;

    private final Provider<StoreRepository> storeRepositoryProvider;

    public MiveNiaModule_ProvideGetStoresForBusinessUnit$app_prodReleaseFactory(MiveNiaModule module,
                                                                                      Provider<StoreRepository> storeRepositoryProvider) {

        this.module = module;
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    @Override
    public GetStoresForBusinessUnit get() {
        // The provider is queried on every call and this factory caches nothing. Whether the same
        // StoreRepository is reused depends on that provider's scoping.
        return provideGetStoresForBusinessUnit$app_prodRelease(module, storeRepositoryProvider.get());
    }

    public static MiveNiaModule_ProvideGetStoresForBusinessUnit$app_prodReleaseFactory create(MiveNiaModule module, Provider<StoreRepository> storeRepositoryProvider) {
        return new MiveNiaModule_ProvideGetStoresForBusinessUnit$app_prodReleaseFactory(module, storeRepositoryProvider);
    }

    public static GetStoresForBusinessUnit provideGetStoresForBusinessUnit$app_prodRelease(MiveNiaModule instance, StoreRepository storeRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetStoresForBusinessUnit$app_prodRelease(storeRepository));
    }
}
