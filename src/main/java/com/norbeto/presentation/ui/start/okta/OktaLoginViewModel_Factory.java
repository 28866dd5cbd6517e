/*
 * Builds OktaLoginViewModel objects for Dagger from four providers, one for each constructor
 * argument. create or the constructor stores the providers once. Each get call asks every provider
 * for a value and hands the four values to newInstance, the only place the view model constructor
 * is called. If that constructor's parameters change, the fields, create, get and newInstance must
 * all change with it.
 */
package com.norbeto.presentation.ui.start.okta;

import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.data.usecases.StoreSelectedSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OktaLoginViewModel_Factory implements Factory<OktaLoginViewModel> {
  private final Provider<StoreAuthToken> storeAuthTokenProvider;

  private final Provider<LogoutUser> logoutUserProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider;

  public OktaLoginViewModel_Factory(Provider<StoreAuthToken> storeAuthTokenProvider,
      Provider<LogoutUser> logoutUserProvider, Provider<GetUser> getUserProvider,
      Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider) {
    this.storeAuthTokenProvider = storeAuthTokenProvider;
    this.logoutUserProvider = logoutUserProvider;
    this.getUserProvider = getUserProvider;
    this.storeSelectedSubscriptionProvider = storeSelectedSubscriptionProvider;
  }

  @Override
  public OktaLoginViewModel get() {
    // The arguments are fetched in constructor order and a new view model is built on every call.
    // Whether the four dependencies are shared between view models depends on each provider's own
    // scope, not on this factory.
    return newInstance(storeAuthTokenProvider.get(), logoutUserProvider.get(), getUserProvider.get(), storeSelectedSubscriptionProvider.get());
  }

  public static OktaLoginViewModel_Factory create(
      Provider<StoreAuthToken> storeAuthTokenProvider, Provider<LogoutUser> logoutUserProvider,
      Provider<GetUser> getUserProvider,
      Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider) {
    // Unlike the key factories, create builds a new factory each time rather than returning a
    // shared instance.
    return new OktaLoginViewModel_Factory(storeAuthTokenProvider, logoutUserProvider, getUserProvider, storeSelectedSubscriptionProvider);
  }

  public static OktaLoginViewModel newInstance(StoreAuthToken storeAuthToken,
      LogoutUser logoutUser, GetUser getUser,
      StoreSelectedSubscription storeSelectedSubscription) {
    return new OktaLoginViewModel(storeAuthToken, logoutUser, getUser, storeSelectedSubscription);
  }
}
