/*
 * Builds the AccountPresenter by resolving five inputs from providers and passing them to the
 * module's presenter method. The four use cases and the MvpErrorHandler each come from their own
 * provider held in a final field. The factory itself holds no instances, so every get() returns
 * whatever the module makes from freshly requested inputs. Single-instance behaviour, when wanted,
 * comes from wrapping this factory, not from this class.
 */
package com.norbeto.ui.account.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetBookedSwapBlocks;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.StoreSelectedSubscription;
import com.norbeto.ui.account.AccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvidesAccountPresenterFactory implements Factory<AccountPresenter> {
  private final AccountModule module;

  private final Provider<GetUser> getUserProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<GetBookedSwapBlocks> getBookedSwapBlocksProvider;

  private final Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public AccountModule_ProvidesAccountPresenterFactory(AccountModule module,
      Provider<GetUser> getUserProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<GetBookedSwapBlocks> getBookedSwapBlocksProvider,
      Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.getUserProvider = getUserProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.getBookedSwapBlocksProvider = getBookedSwapBlocksProvider;
    this.storeSelectedSubscriptionProvider = storeSelectedSubscriptionProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public AccountPresenter get() {
    // Providers are queried left to right in parameter order; if one throws, the presenter is not
    // built and the providers after it are not queried.
    return providesAccountPresenter(module, getUserProvider.get(), getSelectedSubscriptionProvider.get(), getBookedSwapBlocksProvider.get(), storeSelectedSubscriptionProvider.get(), mvpErrorHandlerProvider.get());
  }

  /**
   * This is the entry point the component uses when it wires its graph; it only forwards to the
   * constructor.
   */
  public static AccountModule_ProvidesAccountPresenterFactory create(AccountModule module,
      Provider<GetUser> getUserProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<GetBookedSwapBlocks> getBookedSwapBlocksProvider,
      Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new AccountModule_ProvidesAccountPresenterFactory(module, getUserProvider, getSelectedSubscriptionProvider, getBookedSwapBlocksProvider, storeSelectedSubscriptionProvider, mvpErrorHandlerProvider);
  }

  public static AccountPresenter providesAccountPresenter(AccountModule instance,
      GetUser getUser, GetSelectedSubscription getSelectedSubscription,
      GetBookedSwapBlocks getBookedSwapBlocks,
      StoreSelectedSubscription storeSelectedSubscription, MvpErrorHandler errorHandler) {
    // The module receives the handler as errorHandler; a null presenter from the module becomes a
    // NullPointerException rather than a null field in the activity.
    return Preconditions.checkNotNullFromProvides(instance.providesAccountPresenter(getUser, getSelectedSubscription, getBookedSwapBlocks, storeSelectedSubscription, errorHandler));
  }
}
