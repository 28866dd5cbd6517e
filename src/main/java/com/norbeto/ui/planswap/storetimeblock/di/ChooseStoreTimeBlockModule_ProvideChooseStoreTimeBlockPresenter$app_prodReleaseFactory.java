/*
 * Supplies a ChooseStoreTimeBlockPresenter by asking ChooseStoreTimeBlockModule to build one from
 * a GetAvailableStoreAppointmentBlocks use case and an MvpErrorHandler. An instance holds the
 * module and one provider per dependency. get() resolves both providers and forwards them to the
 * static method, which makes the module call and rejects a null result. Callers that already hold
 * the dependencies can call the static method directly, without an instance.
 */
package com.norbeto.ui.planswap.storetimeblock.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.storeappointment.GetAvailableStoreAppointmentBlocks;
import com.norbeto.ui.planswap.storetimeblock.ChooseStoreTimeBlockPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseStoreTimeBlockModule_ProvideChooseStoreTimeBlockPresenter$app_prodReleaseFactory implements Factory<ChooseStoreTimeBlockPresenter> {
  // The module is the receiver of every construction call; this class only supplies its arguments.
  private final ChooseStoreTimeBlockModule module;

  private final Provider<GetAvailableStoreAppointmentBlocks> getAvailableStoreAppointmentBlocksProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public ChooseStoreTimeBlockModule_ProvideChooseStoreTimeBlockPresenter$app_prodReleaseFactory(
      ChooseStoreTimeBlockModule module,
      Provider<GetAvailableStoreAppointmentBlocks> getAvailableStoreAppointmentBlocksProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.getAvailableStoreAppointmentBlocksProvider = getAvailableStoreAppointmentBlocksProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public ChooseStoreTimeBlockPresenter get() {
    // Both providers are resolved on every call. Whether the presenter or its dependencies end up
    // shared depends on how the caller wraps this factory, not on the factory itself.
    return provideChooseStoreTimeBlockPresenter$app_prodRelease(module, getAvailableStoreAppointmentBlocksProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static ChooseStoreTimeBlockModule_ProvideChooseStoreTimeBlockPresenter$app_prodReleaseFactory create(
      ChooseStoreTimeBlockModule module,
      Provider<GetAvailableStoreAppointmentBlocks> getAvailableStoreAppointmentBlocksProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new ChooseStoreTimeBlockModule_ProvideChooseStoreTimeBlockPresenter$app_prodReleaseFactory(module, getAvailableStoreAppointmentBlocksProvider, mvpErrorHandlerProvider);
  }

  public static ChooseStoreTimeBlockPresenter provideChooseStoreTimeBlockPresenter$app_prodRelease(
      ChooseStoreTimeBlockModule instance,
      GetAvailableStoreAppointmentBlocks getAvailableStoreAppointmentBlocks,
      MvpErrorHandler mvpErrorHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideChooseStoreTimeBlockPresenter$app_prodRelease(getAvailableStoreAppointmentBlocks, mvpErrorHandler));
  }
}
