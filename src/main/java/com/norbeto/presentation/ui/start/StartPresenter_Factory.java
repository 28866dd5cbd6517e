/*
 * Builds StartPresenter instances from seven providers: the StartView, five use-case objects
 * (GetUser, StoreAuthToken, StoreAuthState, LogoutUser, StoreSelectedSubscription) and an
 * MvpErrorHandler. The constructor or create only captures the providers. get reads each provider
 * once, left to right, and hands the values to newInstance, which calls the presenter constructor.
 * A caller that already holds all seven values can use newInstance directly.
 */
package com.norbeto.presentation.ui.start;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.data.usecases.StoreSelectedSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 工厂类，负责实例化 StartPresenter。
 * get() 方法通过调用 newInstance 创建实例。
 */
public final class StartPresenter_Factory implements Factory<StartPresenter> {
  /**
   * The view is taken from a provider like the other arguments, so whatever StartView binding is
   * in scope when get runs becomes the presenter's view.
   */
  private final Provider<StartView> viewProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<StoreAuthToken> storeAuthTokenProvider;

  private final Provider<StoreAuthState> storeAuthStateProvider;

  private final Provider<LogoutUser> logoutUserProvider;

  private final Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider;

  /**
   * This path passes an MvpErrorHandler to the presenter; StartModule_BindStartPresenterFactory
   * builds it through the module from the other six values only.
   */
  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public StartPresenter_Factory(Provider<StartView> viewProvider,
      Provider<GetUser> getUserProvider, Provider<StoreAuthToken> storeAuthTokenProvider,
      Provider<StoreAuthState> storeAuthStateProvider, Provider<LogoutUser> logoutUserProvider,
      Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.getUserProvider = getUserProvider;
    this.storeAuthTokenProvider = storeAuthTokenProvider;
    this.storeAuthStateProvider = storeAuthStateProvider;
    this.logoutUserProvider = logoutUserProvider;
    this.storeSelectedSubscriptionProvider = storeSelectedSubscriptionProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  /**
   * 创建 StartPresenter 实例的方法。
   * 该方法调用 newInstance，并传递所有依赖项。
   */
  @Override
  public StartPresenter get() {
    // Providers are read in argument order; one that throws ends the call before the later
    // providers are read and before any presenter exists.
    return newInstance(viewProvider.get(), getUserProvider.get(), storeAuthTokenProvider.get(), storeAuthStateProvider.get(), logoutUserProvider.get(), storeSelectedSubscriptionProvider.get(), mvpErrorHandlerProvider.get());
  }

  /**
   * 静态方法，用于创建工厂实例。
   */
  public static StartPresenter_Factory create(Provider<StartView> viewProvider,
      Provider<GetUser> getUserProvider, Provider<StoreAuthToken> storeAuthTokenProvider,
      Provider<StoreAuthState> storeAuthStateProvider, Provider<LogoutUser> logoutUserProvider,
      Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new StartPresenter_Factory(viewProvider, getUserProvider, storeAuthTokenProvider, storeAuthStateProvider, logoutUserProvider, storeSelectedSubscriptionProvider, mvpErrorHandlerProvider);
  }

  /**
   * 负责实际创建 StartPresenter。
   */
  public static StartPresenter newInstance(StartView view, GetUser getUser,
      StoreAuthToken storeAuthToken, StoreAuthState storeAuthState, LogoutUser logoutUser,
      StoreSelectedSubscription storeSelectedSubscription, MvpErrorHandler mvpErrorHandler) {
    // Each call constructs a fresh presenter; nothing is cached in this factory.
    return new StartPresenter(view, getUser, storeAuthToken, storeAuthState, logoutUser, storeSelectedSubscription, mvpErrorHandler);
  }
}
