/*
 * Turns five dependencies into a MiveNiaPresenter by calling the module's presenter method. get()
 * asks each of the five providers for a value in a fixed order and hands them all, with the stored
 * module, to the static helper. The helper calls the module and rejects a null result. The static
 * create() and helper let the component wire up the factory, or call the module, without first
 * making an instance.
 */
package com.norbeto.ui.planswap.mivenia.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetScannedAsset;
import com.norbeto.data.usecases.GetStoresForBusinessUnit;
import com.norbeto.data.usecases.GetStoresForUser;
import com.norbeto.data.usecases.UserIsLoggedIn;
import com.norbeto.ui.planswap.mivenia.MiveNiaPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides MiveNiaPresenter through the module method. This factory is unscoped and calls
 * the module on every get(), so any caching must come from a wrapper such as DoubleCheck.
 */
public final class MiveNiaModule_ProvideChooseAppointmentTypePresenter$app_prodReleaseFactory implements Factory<MiveNiaPresenter> {
  /**
   * The module instance whose method builds the presenter. It is passed straight to the helper on
   * every get().
   */
  private final MiveNiaModule module;

  private final Provider<GetStoresForUser> getStoresForUserProvider;

  private final Provider<GetStoresForBusinessUnit> getStoresForBusinessUnitProvider;

  private final Provider<GetScannedAsset> getScannedAssetProvider;

  /**
   * The component passes in its cached UserIsLoggedIn provider here, the same one that feeds the
   * base menu presenter.
   */
  private final Provider<UserIsLoggedIn> userIsLoggedInProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public MiveNiaModule_ProvideChooseAppointmentTypePresenter$app_prodReleaseFactory(
      MiveNiaModule module, Provider<GetStoresForUser> getStoresForUserProvider,
      Provider<GetStoresForBusinessUnit> getStoresForBusinessUnitProvider,
      Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<UserIsLoggedIn> userIsLoggedInProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.getStoresForUserProvider = getStoresForUserProvider;
    this.getStoresForBusinessUnitProvider = getStoresForBusinessUnitProvider;
    this.getScannedAssetProvider = getScannedAssetProvider;
    this.userIsLoggedInProvider = userIsLoggedInProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  /**
   * Every provider's get() runs before the module method does, so a provider that throws stops the
   * presenter from being built.
   */
  @Override
  public MiveNiaPresenter get() {
    return provideChooseAppointmentTypePresenter$app_prodRelease(module, getStoresForUserProvider.get(), getStoresForBusinessUnitProvider.get(), getScannedAssetProvider.get(), userIsLoggedInProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static MiveNiaModule_ProvideChooseAppointmentTypePresenter$app_prodReleaseFactory create(
      MiveNiaModule module, Provider<GetStoresForUser> getStoresForUserProvider,
      Provider<GetStoresForBusinessUnit> getStoresForBusinessUnitProvider,
      Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<UserIsLoggedIn> userIsLoggedInProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new MiveNiaModule_ProvideChooseAppointmentTypePresenter$app_prodReleaseFactory(module, getStoresForUserProvider, getStoresForBusinessUnitProvider, getScannedAssetProvider, userIsLoggedInProvider, mvpErrorHandlerProvider);
  }

  public static MiveNiaPresenter provideChooseAppointmentTypePresenter$app_prodRelease(
      MiveNiaModule instance, GetStoresForUser getStoresForUser,
      GetStoresForBusinessUnit getStoresForBusinessUnit, GetScannedAsset getScannedAsset,
      UserIsLoggedIn userIsLoggedIn, MvpErrorHandler mvpErrorHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideChooseAppointmentTypePresenter$app_prodRelease(getStoresForUser, getStoresForBusinessUnit, getScannedAsset, userIsLoggedIn, mvpErrorHandler));
  }
}
