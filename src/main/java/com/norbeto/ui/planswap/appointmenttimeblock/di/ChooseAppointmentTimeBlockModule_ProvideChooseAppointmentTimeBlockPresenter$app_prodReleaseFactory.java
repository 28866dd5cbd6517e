/*
 * Supplies ChooseAppointmentTimeBlockPresenter instances by calling the module's provide method
 * with four dependencies taken from providers: the appointment-block, scanned-asset and
 * selected-subscription use cases plus an MvpErrorHandler. The module object is kept for the
 * factory's whole life, while get() asks every provider again on each call. The result is
 * null-checked, so a module method that returns null fails when the presenter is requested rather
 * than later when the screen uses it.
 */
package com.norbeto.ui.planswap.appointmenttimeblock.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetAppointmentBlocks;
import com.norbeto.data.usecases.GetScannedAsset;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseAppointmentTimeBlockModule_ProvideChooseAppointmentTimeBlockPresenter$app_prodReleaseFactory implements Factory<ChooseAppointmentTimeBlockPresenter> {
  /**
   * Held directly rather than through a provider, because the presenter comes from an instance
   * method of this module object.
   */
  private final ChooseAppointmentTimeBlockModule module;

  private final Provider<GetAppointmentBlocks> getAppointmentBlocksProvider;

  private final Provider<GetScannedAsset> getScannedAssetProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public ChooseAppointmentTimeBlockModule_ProvideChooseAppointmentTimeBlockPresenter$app_prodReleaseFactory(
      ChooseAppointmentTimeBlockModule module,
      Provider<GetAppointmentBlocks> getAppointmentBlocksProvider,
      Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.getAppointmentBlocksProvider = getAppointmentBlocksProvider;
    this.getScannedAssetProvider = getScannedAssetProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public ChooseAppointmentTimeBlockPresenter get() {
    // All four providers are resolved before the module method runs, so a failure in any of them
    // stops the presenter from being built. The argument order must match the static helper's
    // parameters: blocks, asset, subscription, error handler.
    return provideChooseAppointmentTimeBlockPresenter$app_prodRelease(module, getAppointmentBlocksProvider.get(), getScannedAssetProvider.get(), getSelectedSubscriptionProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static ChooseAppointmentTimeBlockModule_ProvideChooseAppointmentTimeBlockPresenter$app_prodReleaseFactory create(
      ChooseAppointmentTimeBlockModule module,
      Provider<GetAppointmentBlocks> getAppointmentBlocksProvider,
      Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new ChooseAppointmentTimeBlockModule_ProvideChooseAppointmentTimeBlockPresenter$app_prodReleaseFactory(module, getAppointmentBlocksProvider, getScannedAssetProvider, getSelectedSubscriptionProvider, mvpErrorHandlerProvider);
  }

  /**
   * Static so that callers holding plain dependencies can build the presenter without creating a
   * factory or providers.
   */
  public static ChooseAppointmentTimeBlockPresenter provideChooseAppointmentTimeBlockPresenter$app_prodRelease(
      ChooseAppointmentTimeBlockModule instance, GetAppointmentBlocks getAppointmentBlocks,
      GetScannedAsset getScannedAsset, GetSelectedSubscription getSelectedSubscription,
      MvpErrorHandler mvpErrorHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, and
    // otherwise passes the presenter through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideChooseAppointmentTimeBlockPresenter$app_prodRelease(getAppointmentBlocks, getScannedAsset, getSelectedSubscription, mvpErrorHandler));
  }
}
