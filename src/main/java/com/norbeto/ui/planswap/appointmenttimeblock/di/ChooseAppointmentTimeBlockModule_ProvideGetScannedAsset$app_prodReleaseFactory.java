/*
 * Supplies GetScannedAsset by fetching an AssetRepository from its provider and passing it to the
 * module's provide method, which builds the use case. Each get() resolves the repository again and
 * calls the module again. The module call's result is null-checked before it is returned.
 */
package com.norbeto.ui.planswap.appointmenttimeblock.di;

import com.norbeto.data.repositories.AssetRepository;
import com.norbeto.data.usecases.GetScannedAsset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseAppointmentTimeBlockModule_ProvideGetScannedAsset$app_prodReleaseFactory implements Factory<GetScannedAsset> {
  private final ChooseAppointmentTimeBlockModule module;

  private final Provider<AssetRepository> assetRepositoryProvider;

  public ChooseAppointmentTimeBlockModule_ProvideGetScannedAsset$app_prodReleaseFactory(
      ChooseAppointmentTimeBlockModule module, Provider<AssetRepository> assetRepositoryProvider) {
    this.module = module;
    this.assetRepositoryProvider = assetRepositoryProvider;
  }

  @Override
  public GetScannedAsset get() {
    // The repository is fetched here, at get() time, rather than in the constructor. Creating the
    // factory therefore never touches AssetRepository.
    return provideGetScannedAsset$app_prodRelease(module, assetRepositoryProvider.get());
  }

  public static ChooseAppointmentTimeBlockModule_ProvideGetScannedAsset$app_prodReleaseFactory create(
      ChooseAppointmentTimeBlockModule module, Provider<AssetRepository> assetRepositoryProvider) {
    return new ChooseAppointmentTimeBlockModule_ProvideGetScannedAsset$app_prodReleaseFactory(module, assetRepositoryProvider);
  }

  /**
   * Static so that callers holding a plain AssetRepository can build the use case without a
   * factory or provider.
   */
  public static GetScannedAsset provideGetScannedAsset$app_prodRelease(
      ChooseAppointmentTimeBlockModule instance, AssetRepository assetRepository) {
    // If the module returns null, this throws a NullPointerException, which surfaces the problem
    // where GetScannedAsset is requested.
    return Preconditions.checkNotNullFromProvides(instance.provideGetScannedAsset$app_prodRelease(assetRepository));
  }
}
