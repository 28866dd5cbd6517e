/*
 * Builds the HomePresenter for Dagger from eight dependencies held as providers, plus a HomeModule
 * instance. Construction only stores the providers, and nothing is resolved until get() is called.
 * get() pulls one value from each provider and passes them, with the module, to the static helper.
 * That helper forwards to the module's presenter method and turns a null result into a
 * NullPointerException. create and the public constructor are equivalent ways to obtain the
 * factory.
 */
package com.norbeto.ui.home.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetBookedSwapBlocks;
import com.norbeto.data.usecases.GetScannedAsset;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.ShowRatingDialog;
import com.norbeto.data.usecases.StoreSelectedSubscription;
import com.norbeto.data.usecases.UserIsLoggedIn;
import com.norbeto.ui.home.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvidesHomePresenter$app_prodReleaseFactory implements Factory<HomePresenter> {
  /**
   * Kept as an instance because the presenter method is called on the module object, not
   * statically.
   */
  private final HomeModule module;

  private final Provider<GetUser> getUserProvider;

  private final Provider<UserIsLoggedIn> userIsLoggedInProvider;

  private final Provider<GetBookedSwapBlocks> getBookedSwapBlocksProvider;

  private final Provider<ShowRatingDialog> showRatingDialogProvider;

  private final Provider<GetScannedAsset> getScannedAssetProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider;

  /**
   * The error handler is injected like the use cases, so the presenter receives whatever
   * MvpErrorHandler the graph binds.
   */
  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public HomeModule_ProvidesHomePresenter$app_prodReleaseFactory(HomeModule module,
      Provider<GetUser> getUserProvider, Provider<UserIsLoggedIn> userIsLoggedInProvider,
      Provider<GetBookedSwapBlocks> getBookedSwapBlocksProvider,
      Provider<ShowRatingDialog> showRatingDialogProvider,
      Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.getUserProvider = getUserProvider;
    this.userIsLoggedInProvider = userIsLoggedInProvider;
    this.getBookedSwapBlocksProvider = getBookedSwapBlocksProvider;
    this.showRatingDialogProvider = showRatingDialogProvider;
    this.getScannedAssetProvider = getScannedAssetProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.storeSelectedSubscriptionProvider = storeSelectedSubscriptionProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  /**
   * Every provider is called exactly once per get(). For example, two get() calls make two calls
   * to getUserProvider.get(), so each presenter receives fresh dependencies unless a provider is
   * scoped. A failure in any provider propagates out before the module method runs.
   */
  @Override
  public HomePresenter get() {
    // Arguments follow the helper's parameter order, which must stay aligned with the module
    // method's signature when either changes.
    return providesHomePresenter$app_prodRelease(module, getUserProvider.get(), userIsLoggedInProvider.get(), getBookedSwapBlocksProvider.get(), showRatingDialogProvider.get(), getScannedAssetProvider.get(), getSelectedSubscriptionProvider.get(), storeSelectedSubscriptionProvider.get(), mvpErrorHandlerProvider.get());
  }

  /**
   * Returns a new factory on each call and performs no resolution. The providers are only stored
   * until get() runs.
   */
  public static HomeModule_ProvidesHomePresenter$app_prodReleaseFactory create(HomeModule module,
      Provider<GetUser> getUserProvider, Provider<UserIsLoggedIn> userIsLoggedInProvider,
      Provider<GetBookedSwapBlocks> getBookedSwapBlocksProvider,
      Provider<ShowRatingDialog> showRatingDialogProvider,
      Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new HomeModule_ProvidesHomePresenter$app_prodReleaseFactory(module, getUserProvider, userIsLoggedInProvider, getBookedSwapBlocksProvider, showRatingDialogProvider, getScannedAssetProvider, getSelectedSubscriptionProvider, storeSelectedSubscriptionProvider, mvpErrorHandlerProvider);
  }

  /**
   * Useful when the caller already holds resolved use cases, for example in tests, since it
   * bypasses the providers entirely.
   */
  public static HomePresenter providesHomePresenter$app_prodRelease(HomeModule instance,
      GetUser getUser, UserIsLoggedIn userIsLoggedIn, GetBookedSwapBlocks getBookedSwapBlocks,
      ShowRatingDialog showRatingDialog, GetScannedAsset getScannedAsset,
      GetSelectedSubscription getSelectedSubscription,
      StoreSelectedSubscription storeSelectedSubscription, MvpErrorHandler mvpErrorHandler) {
    // A null presenter from the module is rejected here with a NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesHomePresenter$app_prodRelease(getUser, userIsLoggedIn, getBookedSwapBlocks, showRatingDialog, getScannedAsset, getSelectedSubscription, storeSelectedSubscription, mvpErrorHandler));
  }
}
