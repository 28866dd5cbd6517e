/*
 * Wires the login screen's object graph. The Builder collects a LoginModule and an
 * ApplicationComponent, the constructor runs initialize once to chain the providers, and inject
 * hands a LoginActivity its presenter. AuthStorage is fetched from the application component on
 * each request. StoreAuthToken and LoginPresenter are wrapped in DoubleCheck, so each is built at
 * most once per component instance. A presenter therefore holds a StoreAuthToken built from the
 * application's AuthStorage, and both are reused if inject runs again on the same component.
 */
package com.norbeto.ui.login.di;

import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.login.LoginActivity;
import com.norbeto.ui.login.LoginActivity_MembersInjector;
import com.norbeto.ui.login.LoginPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLoginComponent implements LoginComponent {
  private final DaggerLoginComponent loginComponent = this;

  private Provider<AuthStorage> authstorageProvider;

  private Provider<StoreAuthToken> providesStoreAuthTokenProvider;

  private Provider<LoginPresenter> providesLoginPresenterProvider;

  private DaggerLoginComponent(LoginModule loginModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(loginModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginModule loginModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.authstorageProvider = new com_norbeto_di_application_ApplicationComponent_authstorage(applicationComponentParam);
    // Order matters: authstorageProvider must be assigned before it is passed here, and this
    // provider before the presenter factory below captures it, or a null provider would be stored
    // and fail on get.
    this.providesStoreAuthTokenProvider = DoubleCheck.provider(LoginModule_ProvidesStoreAuthTokenFactory.create(loginModuleParam, authstorageProvider));
    this.providesLoginPresenterProvider = DoubleCheck.provider(LoginModule_ProvidesLoginPresenterFactory.create(loginModuleParam, providesStoreAuthTokenProvider));
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // The first call builds the StoreAuthToken and the presenter and caches both; later injections
    // on this component receive the same presenter.
    LoginActivity_MembersInjector.injectPresenter(instance, providesLoginPresenterProvider.get());
    return instance;
  }

  private static final class com_norbeto_di_application_ApplicationComponent_authstorage implements Provider<AuthStorage> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_authstorage(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthStorage get() {
      // Throws if the application component returns null, instead of letting a null AuthStorage
      // flow into StoreAuthToken.
      return Preconditions.checkNotNullFromComponent(applicationComponent.authstorage());
    }
  }

  public static final class Builder {
    private LoginModule loginModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder loginModule(LoginModule loginModule) {
      // Setters reject null at once, so a missing argument shows up here rather than inside
      // initialize.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public LoginComponent build() {
      // build throws if either setter was not called, since neither input has a default.
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerLoginComponent(loginModule, applicationComponent);
    }
  }
}
