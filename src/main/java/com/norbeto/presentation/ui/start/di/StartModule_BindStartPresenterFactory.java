/*
 * Supplies a StartPresenter by delegating to StartModule.bindStartPresenter. get reads the
 * StartView provider and the five use-case providers once each, in constructor order. It passes
 * those values, with the module, to the static bindStartPresenter, which rejects a null result.
 * That static method also lets a caller that already holds the values reach the module without any
 * providers.
 */
package com.norbeto.presentation.ui.start.di;

import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.data.usecases.StoreSelectedSubscription;
import com.norbeto.presentation.ui.start.StartPresenter;
import com.norbeto.presentation.ui.start.StartView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提供 StartPresenter 的工厂类。
 */
public final class StartModule_BindStartPresenterFactory implements Factory<StartPresenter> {
  /**
   * Held as a plain instance rather than a provider, so every get call goes through this same
   * StartModule object.
   */
  private final StartModule module;

  /**
   * The view arrives through a provider like the use cases and is handed to the module unchanged;
   * what the presenter does with it is decided there.
   */
  private final Provider<StartView> viewProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<StoreAuthToken> storeAuthTokenProvider;

  private final Provider<StoreAuthState> storeAuthStateProvider;

  private final Provider<LogoutUser> logoutUserProvider;

  private final Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider;

  public StartModule_BindStartPresenterFactory(StartModule module,
      Provider<StartView> viewProvider, Provider<GetUser> getUserProvider,
      Provider<StoreAuthToken> storeAuthTokenProvider,
      Provider<StoreAuthState> storeAuthStateProvider, Provider<LogoutUser> logoutUserProvider,
      Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.getUserProvider = getUserProvider;
    this.storeAuthTokenProvider = storeAuthTokenProvider;
    this.storeAuthStateProvider = storeAuthStateProvider;
    this.logoutUserProvider = logoutUserProvider;
    this.storeSelectedSubscriptionProvider = storeSelectedSubscriptionProvider;
  }

  /**
   * 创建并返回 StartPresenter 实例。
   * @return StartPresenter 实例
   */
  @Override
  public StartPresenter get() {
    // Providers are read left to right; if one throws, the later ones are not read and the module
    // is never called.
    return bindStartPresenter(module, viewProvider.get(), getUserProvider.get(), storeAuthTokenProvider.get(), storeAuthStateProvider.get(), logoutUserProvider.get(), storeSelectedSubscriptionProvider.get());
  }

  /**
   * 静态方法，用于创建工厂实例。
   */
  public static StartModule_BindStartPresenterFactory create(StartModule module,
      Provider<StartView> viewProvider, Provider<GetUser> getUserProvider,
      Provider<StoreAuthToken> storeAuthTokenProvider,
      Provider<StoreAuthState> storeAuthStateProvider, Provider<LogoutUser> logoutUserProvider,
      Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider) {
    return new StartModule_BindStartPresenterFactory(module, viewProvider, getUserProvider, storeAuthTokenProvider, storeAuthStateProvider, logoutUserProvider, storeSelectedSubscriptionProvider);
  }

  /**
   * 通过 module.bindStartPresenter(...) 创建 StartPresenter，结果不得为 null。
   */
  public static StartPresenter bindStartPresenter(StartModule instance, StartView view,
      GetUser getUser, StoreAuthToken storeAuthToken, StoreAuthState storeAuthState,
      LogoutUser logoutUser, StoreSelectedSubscription storeSelectedSubscription) {
    // If bindStartPresenter returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing null on; any other result is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.bindStartPresenter(view, getUser, storeAuthToken, storeAuthState, logoutUser, storeSelectedSubscription));
  }
}
