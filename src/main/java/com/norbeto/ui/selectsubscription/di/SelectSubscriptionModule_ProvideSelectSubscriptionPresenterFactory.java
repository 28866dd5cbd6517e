/*
 * Builds a SelectSubscriptionPresenter for injection from GetUser, GetBookedSwapBlocks,
 * StoreSelectedSubscription and MvpErrorHandler. The providers are only stored at construction and
 * are resolved inside get(), so each get() call resolves all four and asks the module for a
 * presenter. Whether that gives a new or shared presenter depends on the module method and on any
 * caching wrapper placed around this factory. The static provide method is the single route to the
 * module, and it turns a null return into an exception through checkNotNullFromProvides.
 */
package com.norbeto.ui.selectsubscription.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetBookedSwapBlocks;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.StoreSelectedSubscription;
import com.norbeto.ui.selectsubscription.SelectSubscriptionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectSubscriptionModule_ProvideSelectSubscriptionPresenterFactory implements Factory<SelectSubscriptionPresenter> {
  private final SelectSubscriptionModule module;

  private final Provider<GetUser> getUserProvider;

  private final Provider<GetBookedSwapBlocks> getBookedSwapBlocksProvider;

  private final Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public SelectSubscriptionModule_ProvideSelectSubscriptionPresenterFactory(
      SelectSubscriptionModule module, Provider<GetUser> getUserProvider,
      Provider<GetBookedSwapBlocks> getBookedSwapBlocksProvider,
      Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.getUserProvider = getUserProvider;
    this.getBookedSwapBlocksProvider = getBookedSwapBlocksProvider;
    this.storeSelectedSubscriptionProvider = storeSelectedSubscriptionProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public SelectSubscriptionPresenter get() {
    // The arguments are resolved in the same order as the parameters of
    // provideSelectSubscriptionPresenter. A new dependency must be added both here and to the
    // static method's parameter list.
    return provideSelectSubscriptionPresenter(
        module, getUserProvider.get(), getBookedSwapBlocksProvider.get(), storeSelectedSubscriptionProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static SelectSubscriptionModule_ProvideSelectSubscriptionPresenterFactory create(
      SelectSubscriptionModule module, Provider<GetUser> getUserProvider,
      Provider<GetBookedSwapBlocks> getBookedSwapBlocksProvider,
      Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new SelectSubscriptionModule_ProvideSelectSubscriptionPresenterFactory(module, getUserProvider, getBookedSwapBlocksProvider, storeSelectedSubscriptionProvider, mvpErrorHandlerProvider);
  }

  public static SelectSubscriptionPresenter provideSelectSubscriptionPresenter(
      SelectSubscriptionModule module, GetUser getUser,
      GetBookedSwapBlocks getBookedSwapBlocks, StoreSelectedSubscription storeSelectedSubscription,
      MvpErrorHandler errorHandler) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a caller of this method never receives a null presenter.
    return Preconditions.checkNotNullFromProvides(module.provideSelectSubscriptionPresenter(getUser, getBookedSwapBlocks, storeSelectedSubscription, errorHandler));
  }
}
