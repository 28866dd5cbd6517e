/*
 * Builds SplashViewModel instances from four use-case providers. get pulls one value from each
 * provider and passes them to newInstance, which calls the view model constructor. The order is
 * forced-update check, user, logged-in check, then selected subscription. newInstance can also be
 * called directly when the four values are already at hand, bypassing the providers.
 */
package com.norbeto.presentation.ui.splash;

import com.norbeto.data.usecases.CheckForcedUpdate;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.UserIsLoggedIn;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 工厂类，负责实例化 SplashViewModel。
 * get() 方法通过调用 newInstance 创建实例。
 */
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * The stored providers are not read until get is called, so constructing the factory alone
   * produces no use-case values.
   */
  private final Provider<CheckForcedUpdate> checkForcedUpdateProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<UserIsLoggedIn> userIsLoggedInProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  public SplashViewModel_Factory(Provider<CheckForcedUpdate> checkForcedUpdateProvider,
      Provider<GetUser> getUserProvider, Provider<UserIsLoggedIn> userIsLoggedInProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    this.checkForcedUpdateProvider = checkForcedUpdateProvider;
    this.getUserProvider = getUserProvider;
    this.userIsLoggedInProvider = userIsLoggedInProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
  }

  /**
   * 创建 SplashViewModel 实例的方法。
   * 该方法调用 newInstance，并传递所有依赖项。
   */
  @Override
  public SplashViewModel get() {
    // Every call to get builds a new SplashViewModel, whatever the providers return for its
    // arguments.
    return newInstance(checkForcedUpdateProvider.get(), getUserProvider.get(), userIsLoggedInProvider.get(), getSelectedSubscriptionProvider.get());
  }

  /**
   * 静态方法，用于创建工厂实例。
   */
  public static SplashViewModel_Factory create(
      Provider<CheckForcedUpdate> checkForcedUpdateProvider,
      Provider<GetUser> getUserProvider, Provider<UserIsLoggedIn> userIsLoggedInProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    return new SplashViewModel_Factory(checkForcedUpdateProvider, getUserProvider, userIsLoggedInProvider, getSelectedSubscriptionProvider);
  }

  /**
   * 负责实际创建 SplashViewModel。
   */
  public static SplashViewModel newInstance(CheckForcedUpdate checkForcedUpdate, GetUser getUser,
      UserIsLoggedIn userIsLoggedIn, GetSelectedSubscription getSelectedSubscription) {
    // The argument order here must match the SplashViewModel constructor's parameter order.
    return new SplashViewModel(checkForcedUpdate, getUser, userIsLoggedIn, getSelectedSubscription);
  }
}
