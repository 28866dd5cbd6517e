/*
 * Supplies the BaseMenuPresenter, the type BaseMenuActivity_MembersInjector writes into the
 * activity, by passing four use cases to BaseMenuModule's
 * providesBaseMenuPresenter$app_prodRelease. Each use case arrives through its own provider, so
 * how it is built is decided elsewhere. Other factories in this package produce GetUser,
 * UserIsLoggedIn and LogoutUser from the same module, and GetSelectedSubscription as well. The
 * module method alone decides whether repeated calls yield new presenters.
 */
package com.norbeto.ui.base.menu.di;

import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.UserIsLoggedIn;
import com.norbeto.ui.base.menu.BaseMenuPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory implements Factory<BaseMenuPresenter> {
  /**
   * This module instance is held for the factory's lifetime, and its method builds every presenter
   * this factory returns.
   */
  private final BaseMenuModule module;

  private final Provider<GetUser> getUserProvider;

  private final Provider<UserIsLoggedIn> userIsLoggedInProvider;

  private final Provider<LogoutUser> logoutUserProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  public BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory(BaseMenuModule module,
      Provider<GetUser> getUserProvider, Provider<UserIsLoggedIn> userIsLoggedInProvider,
      Provider<LogoutUser> logoutUserProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    this.module = module;
    this.getUserProvider = getUserProvider;
    this.userIsLoggedInProvider = userIsLoggedInProvider;
    this.logoutUserProvider = logoutUserProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
  }

  @Override
  public BaseMenuPresenter get() {
    // All four providers are queried on every call, in argument order: GetUser, UserIsLoggedIn,
    // LogoutUser, then GetSelectedSubscription. A provider that fails to produce its value stops
    // the presenter from being built.
    return providesBaseMenuPresenter$app_prodRelease(module, getUserProvider.get(), userIsLoggedInProvider.get(), logoutUserProvider.get(), getSelectedSubscriptionProvider.get());
  }

  public static BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory create(
      BaseMenuModule module, Provider<GetUser> getUserProvider,
      Provider<UserIsLoggedIn> userIsLoggedInProvider, Provider<LogoutUser> logoutUserProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    return new BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory(module, getUserProvider, userIsLoggedInProvider, logoutUserProvider, getSelectedSubscriptionProvider);
  }

  public static BaseMenuPresenter providesBaseMenuPresenter$app_prodRelease(BaseMenuModule instance,
      GetUser getUser, UserIsLoggedIn userIsLoggedIn, LogoutUser logoutUser,
      GetSelectedSubscription getSelectedSubscription) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesBaseMenuPresenter$app_prodRelease(getUser, userIsLoggedIn, logoutUser, getSelectedSubscription));
  }
}
