/*
 * Supplies a GetScannedAsset to the Dagger graph. On each get() call it asks the stored
 * AssetRepository provider for a repository and passes it to the module's
 * provideGetScannedAsset$app_prodRelease method. The static create method builds the factory from
 * the module and the provider. The static helper lets callers invoke the module method directly
 * while still rejecting a null result.
 */
package com.norbeto.ui.planswap.mivenia.di;

import com.norbeto.data.repositories.AssetRepository;
import com.norbeto.data.usecases.GetScannedAsset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MiveNiaModule_ProvideGetScannedAsset$app_prodReleaseFactory implements Factory<GetScannedAsset> {
    private final MiveNiaModule module;

    private final Provider<AssetRepository> assetRepositoryProvider;

    public MiveNiaModule_ProvideGetScannedAsset$app_prodReleaseFactory(MiveNiaModule module, Provider<AssetRepository> assetRepositoryProvider) {

        this.module = module;
        this.assetRepositoryProvider = assetRepositoryProvider;
    }

    @Override
    public GetScannedAsset get() {
        return provideGetScannedAsset$app_prodRelease(module, assetRepositoryProvider.get());
    }

    public static MiveNiaModule_ProvideGetScannedAsset$app_prodReleaseFactory create(MiveNiaModule module, Provider<AssetRepository> assetRepositoryProvider) {
        return new MiveNiaModule_ProvideGetScannedAsset$app_prodReleaseFactory(module, assetRepositoryProvider);
    }

    public static GetScannedAsset provideGetScannedAsset$app_prodRelease(MiveNiaModule instance, AssetRepository assetRepository) {
        // checkNotNullFromProvides throws rather than let a null returned by the module method
        // reach any injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideGetScannedAsset$app_prodRelease(assetRepository));
    }
}
