/*
 * Produces ClearScannedAsset by taking an AssetRepository from its provider and calling the
 * module's provideClearScannedAsset. get builds a new instance on every call; caching comes only
 * from the DoubleCheck wrapper that DaggerStartComponent applies.
 */
package com.norbeto.ui.start.di;

import com.norbeto.data.repositories.AssetRepository;
import com.norbeto.data.usecases.ClearScannedAsset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartModule_ProvideClearScannedAssetFactory implements Factory<ClearScannedAsset> {
    private final StartModule module;

    private final Provider<AssetRepository> assetRepositoryProvider;

    public StartModule_ProvideClearScannedAssetFactory(StartModule module,
            Provider<AssetRepository> assetRepositoryProvider) {
        this.module = module;
        this.assetRepositoryProvider = assetRepositoryProvider;
    }

    @Override
    public ClearScannedAsset get() {
        // The repository is fetched anew on each call.
        return provideClearScannedAsset(module, assetRepositoryProvider.get());
    }

    public static StartModule_ProvideClearScannedAssetFactory create(StartModule module,
            Provider<AssetRepository> assetRepositoryProvider) {
        return new StartModule_ProvideClearScannedAssetFactory(module, assetRepositoryProvider);
    }

    public static ClearScannedAsset provideClearScannedAsset(StartModule instance,
            AssetRepository assetRepository) {
        // checkNotNullFromProvides throws if the module method returns null, so null never reaches
        // dependents.
        return Preconditions.checkNotNullFromProvides(instance.provideClearScannedAsset(assetRepository));
    }
}
