/*
 * Produces the SplashPresenter by resolving GetUser, GetAuthState and StoreSelectedSubscription
 * from their providers and passing them to SplashModule.providesSplashPresenter, which adds the
 * module's view. The providers are stored untouched at construction and are resolved only in
 * get(). A null presenter from the module is turned into an exception by the static helper.
 */
package com.norbeto.ui.splash.di;

import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.StoreSelectedSubscription;
import com.norbeto.ui.splash.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvidesSplashPresenterFactory implements Factory<SplashPresenter> {
  private final SplashModule module;

  private final Provider<GetUser> getUserProvider;

  private final Provider<GetAuthState> getAuthStateProvider;

  private final Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider;

  public SplashModule_ProvidesSplashPresenterFactory(SplashModule module,
      Provider<GetUser> getUserProvider, Provider<GetAuthState> getAuthStateProvider,
      Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider) {
    this.module = module;
    this.getUserProvider = getUserProvider;
    this.getAuthStateProvider = getAuthStateProvider;
    this.storeSelectedSubscriptionProvider = storeSelectedSubscriptionProvider;
  }

  @Override
  public SplashPresenter get() {
    // The three providers are resolved in argument order on each call. When they are the splash
    // component's cached providers, these calls return the same objects every time.
    return providesSplashPresenter(module, getUserProvider.get(), getAuthStateProvider.get(), storeSelectedSubscriptionProvider.get());
  }

  public static SplashModule_ProvidesSplashPresenterFactory create(SplashModule module,
      Provider<GetUser> getUserProvider, Provider<GetAuthState> getAuthStateProvider,
      Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider) {
    return new SplashModule_ProvidesSplashPresenterFactory(module, getUserProvider, getAuthStateProvider, storeSelectedSubscriptionProvider);
  }

  public static SplashPresenter providesSplashPresenter(SplashModule module, GetUser getUser,
      GetAuthState getAuthState, StoreSelectedSubscription storeSelectedSubscription) {
    return Preconditions.checkNotNullFromProvides(module.providesSplashPresenter(getUser, getAuthState, storeSelectedSubscription));
  }
}
