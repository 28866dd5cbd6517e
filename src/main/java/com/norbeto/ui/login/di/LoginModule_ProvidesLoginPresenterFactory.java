/*
 * Adapts LoginModule.providesLoginPresenter to Dagger's Factory interface. get asks the stored
 * provider for a StoreAuthToken and passes it to the module method. Nothing is cached here, so
 * every get builds a new presenter unless the caller wraps this factory, as DaggerLoginComponent
 * does with DoubleCheck.
 */
package com.norbeto.ui.login.di;

import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.ui.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginModule_ProvidesLoginPresenterFactory implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<StoreAuthToken> storeAuthTokenProvider;

  public LoginModule_ProvidesLoginPresenterFactory(LoginModule module,
      Provider<StoreAuthToken> storeAuthTokenProvider) {
    this.module = module;
    this.storeAuthTokenProvider = storeAuthTokenProvider;
  }

  @Override
  public LoginPresenter get() {
    return providesLoginPresenter(module, storeAuthTokenProvider.get());
  }

  public static LoginModule_ProvidesLoginPresenterFactory create(LoginModule module,
      Provider<StoreAuthToken> storeAuthTokenProvider) {
    return new LoginModule_ProvidesLoginPresenterFactory(module, storeAuthTokenProvider);
  }

  public static LoginPresenter providesLoginPresenter(LoginModule instance,
      StoreAuthToken storeAuthToken) {
    // Throws if the module method returns null, so a null presenter never reaches an activity.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginPresenter(storeAuthToken));
  }
}
