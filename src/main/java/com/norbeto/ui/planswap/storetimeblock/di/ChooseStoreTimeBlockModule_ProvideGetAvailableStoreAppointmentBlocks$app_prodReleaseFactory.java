/*
 * Supplies the GetAvailableStoreAppointmentBlocks use case by handing a StoreAppointmentRepository
 * to ChooseStoreTimeBlockModule. The instance keeps the module and a repository provider. get()
 * resolves the repository and passes it to the static method, which calls the module and rejects a
 * null result.
 */
package com.norbeto.ui.planswap.storetimeblock.di;

import com.norbeto.data.repositories.StoreAppointmentRepository;
import com.norbeto.data.usecases.storeappointment.GetAvailableStoreAppointmentBlocks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseStoreTimeBlockModule_ProvideGetAvailableStoreAppointmentBlocks$app_prodReleaseFactory implements Factory<GetAvailableStoreAppointmentBlocks> {
  private final ChooseStoreTimeBlockModule module;

  // Resolved anew on each get(). This class caches neither the repository nor the use case it
  // builds, so any sharing must come from a wrapper around it.
  private final Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider;

  public ChooseStoreTimeBlockModule_ProvideGetAvailableStoreAppointmentBlocks$app_prodReleaseFactory(
      ChooseStoreTimeBlockModule module,
      Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider) {
    this.module = module;
    this.storeAppointmentRepositoryProvider = storeAppointmentRepositoryProvider;
  }

  @Override
  public GetAvailableStoreAppointmentBlocks get() {
    return provideGetAvailableStoreAppointmentBlocks$app_prodRelease(module, storeAppointmentRepositoryProvider.get());
  }

  public static ChooseStoreTimeBlockModule_ProvideGetAvailableStoreAppointmentBlocks$app_prodReleaseFactory create(
      ChooseStoreTimeBlockModule module,
      Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider) {
    return new ChooseStoreTimeBlockModule_ProvideGetAvailableStoreAppointmentBlocks$app_prodReleaseFactory(module, storeAppointmentRepositoryProvider);
  }

  public static GetAvailableStoreAppointmentBlocks provideGetAvailableStoreAppointmentBlocks$app_prodRelease(
      ChooseStoreTimeBlockModule instance, StoreAppointmentRepository storeAppointmentRepository) {
    // Throws NullPointerException if the module returns null, so a consumer such as the presenter
    // factory never receives a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAvailableStoreAppointmentBlocks$app_prodRelease(storeAppointmentRepository));
  }
}
