/*
 * Supplies an OpeningHoursPresenter to Dagger by delegating to OpeningHoursModule. Each get()
 * pulls a GetSwapStore and an MvpErrorHandler from the stored providers and passes them, with the
 * module, to the static providesOpeningHoursPresenter. That method calls the module and rejects a
 * null result. Callers that already hold both arguments can call the static method directly and
 * skip the providers.
 */
package com.norbeto.ui.retailstore.openingHours.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetSwapStore;
import com.norbeto.ui.retailstore.openingHours.OpeningHoursPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpeningHoursModule_ProvidesOpeningHoursPresenterFactory implements Factory<OpeningHoursPresenter> {
  private final OpeningHoursModule module;

  private final Provider<GetSwapStore> getSwapStoreProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public OpeningHoursModule_ProvidesOpeningHoursPresenterFactory(OpeningHoursModule module,
      Provider<GetSwapStore> getSwapStoreProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.getSwapStoreProvider = getSwapStoreProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public OpeningHoursPresenter get() {
    // Nothing is cached here: every call asks both providers again and calls the module again, so
    // any reuse of one presenter must come from a wrapper such as DoubleCheck.
    return providesOpeningHoursPresenter(module, getSwapStoreProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static OpeningHoursModule_ProvidesOpeningHoursPresenterFactory create(
      OpeningHoursModule module, Provider<GetSwapStore> getSwapStoreProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new OpeningHoursModule_ProvidesOpeningHoursPresenterFactory(module, getSwapStoreProvider, mvpErrorHandlerProvider);
  }

  public static OpeningHoursPresenter providesOpeningHoursPresenter(OpeningHoursModule instance,
      GetSwapStore getSwapStore, MvpErrorHandler mvpErrorHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null presenter never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesOpeningHoursPresenter(getSwapStore, mvpErrorHandler));
  }
}
