/*
 * Wires the change-password screen's objects and injects them into its activity. The builder
 * collects a change-password module, a base-menu module, an optional analytics module and an
 * application component, then constructs the component, whose constructor runs initialize to build
 * a graph of providers. Repositories and auth storage come from the application component through
 * small adapter providers, while every use case and presenter is wrapped in DoubleCheck, so each
 * is created on first use and then shared by later injections through the same component. inject
 * pushes two presenters and two trackers into a ChangePasswordActivity; the trackers are not
 * cached and are rebuilt on every injection.
 */
package com.norbeto.ui.account.changepassword.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.AuthRepository;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.data.usecases.UserIsLoggedIn;
import com.norbeto.data.usecases.changepassword.ChangePassword;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.account.changepassword.ChangePasswordActivity;
import com.norbeto.ui.account.changepassword.ChangePasswordActivity_MembersInjector;
import com.norbeto.ui.account.changepassword.ChangePasswordPresenter;
import com.norbeto.ui.account.changepassword.ChangePasswordTracker;
import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;
import com.norbeto.ui.base.menu.di.BaseMenuModule;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  /**
   * Kept after construction because analyticsTracker() calls into this module on every injection,
   * not only during initialize.
   */
  private final AnalyticsModule analyticsModule;

  /**
   * Kept because analyticsTracker() asks it for the application each time a tracker is built.
   */
  private final ApplicationComponent applicationComponent;

  private final DaggerChangePasswordComponent changePasswordComponent = this;

  /**
   * Each provider field is assigned exactly once, in initialize, before the constructor returns.
   * The four repository and storage fields hold uncached adapters; the other eleven hold
   * DoubleCheck wrappers that keep their first result.
   */
  private Provider<GetUser> providesGetUser$app_prodReleaseProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserIsLoggedIn> provideUserIsLoggedIn$app_prodReleaseProvider;

  private Provider<GetAuthState> providesGetAuthState$app_prodReleaseProvider;

  private Provider<AuthStorage> authstorageProvider;

  private Provider<StoreAuthToken> providesStoreAuthToken$app_prodReleaseProvider;

  private Provider<StoreAuthState> providesStoreAuthState$app_prodReleaseProvider;

  private Provider<LogoutUser> providesLogoutUser$app_prodReleaseProvider;

  private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  private Provider<GetSelectedSubscription> providesGetSelectedSubscription$app_prodReleaseProvider;

  private Provider<BaseMenuPresenter> providesBaseMenuPresenter$app_prodReleaseProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<ChangePassword> provideChangePassword$app_prodReleaseProvider;

  private Provider<MvpErrorHandler> provideErrorHandler$app_prodReleaseProvider;

  private Provider<ChangePasswordPresenter> providesChangePasswordPresenterProvider;

  /**
   * Reached only through Builder.build, which has already rejected missing required arguments and
   * filled in a default analytics module.
   */
  private DaggerChangePasswordComponent(ChangePasswordModule changePasswordModule,
      BaseMenuModule baseMenuModule, AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
    // Must run here so that no provider field is still null when inject is called.
    initialize(changePasswordModule, baseMenuModule, analyticsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing caches this result: each call goes back to the module with the current application.
   * Preconditions.checkNotNullFromComponent throws a NullPointerException if the application
   * component returns a null application.
   */
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  /**
   * Builds a new tracker on every call, so each injection gets its own instance over a freshly
   * requested analytics tracker.
   */
  private BaseMenuTracker baseMenuTracker() {
    return new BaseMenuTracker(analyticsTracker());
  }

  /**
   * Like baseMenuTracker, rebuilt on every call rather than cached.
   */
  private ChangePasswordTracker changePasswordTracker() {
    return new ChangePasswordTracker(analyticsTracker());
  }

  /**
   * Statement order matters here: each provider is created from providers assigned above it. For
   * example, the UserIsLoggedIn factory reads the GetAuthState provider, and the LogoutUser
   * factory reads the StoreAuthToken and StoreAuthState providers. Moving a line above its inputs
   * would hand a still-null field to the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ChangePasswordModule changePasswordModule,
      final BaseMenuModule baseMenuModule, final AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The adapter only stores the component; the repository is fetched when get() is called, not
    // here.
    this.userRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_userRepository(applicationComponentParam);
    // After the first get(), the DoubleCheck wrapper returns the same GetUser on every later call
    // through this component.
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModule, userRepositoryProvider));
    this.authstorageProvider = new com_norbeto_di_application_ApplicationComponent_authstorage(applicationComponentParam);
    this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModule, authstorageProvider));
    // Receives the cached GetAuthState provider, so UserIsLoggedIn and any other user of that
    // provider share one GetAuthState instance.
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModule, providesGetAuthState$app_prodReleaseProvider));
    // The same auth storage adapter feeds GetAuthState, StoreAuthToken and StoreAuthState.
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModule, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModule, authstorageProvider));
    // LogoutUser is built from the user repository adapter and the two cached store use cases
    // created just above.
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModule, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    this.selectedSubscriptionRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository(applicationComponentParam);
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModule, selectedSubscriptionRepositoryProvider));
    // Combines four cached use cases. Because the presenter itself is cached, repeated inject
    // calls on one component receive the same BaseMenuPresenter.
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModule, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    this.authRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_authRepository(applicationComponentParam);
    this.provideChangePassword$app_prodReleaseProvider = DoubleCheck.provider(ChangePasswordModule_ProvideChangePassword$app_prodReleaseFactory.create(changePasswordModule, authRepositoryProvider));
    // Takes only the module as input, so the error handler depends on nothing else in this graph.
    this.provideErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(ChangePasswordModule_ProvideErrorHandler$app_prodReleaseFactory.create(changePasswordModule));
    // Needs ChangePassword and the error handler, which is why both are assigned first.
    this.providesChangePasswordPresenterProvider = DoubleCheck.provider(ChangePasswordModule_ProvidesChangePasswordPresenterFactory.create(changePasswordModule, provideChangePassword$app_prodReleaseProvider, provideErrorHandler$app_prodReleaseProvider));
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    // The activity returned by the helper is discarded; injection happens by mutating the passed
    // instance.
    injectChangePasswordActivity(activity);
  }

  /**
   * Sets the base-menu members first, then the screen's own members. The first get() on each
   * cached presenter triggers construction of its whole chain, including the repository lookups
   * through the application component.
   */
  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    // Returns the same cached presenter on every injection through this component instance.
    ChangePasswordActivity_MembersInjector.injectPresenter(instance, providesChangePasswordPresenterProvider.get());
    ChangePasswordActivity_MembersInjector.injectChangePasswordTracker(instance, changePasswordTracker());
    return instance;
  }

  /**
   * Each setter rejects null at once with a NullPointerException, and calling a setter twice keeps
   * the last value.
   */
  public static final class Builder {
    private ChangePasswordModule changePasswordModule;

    private BaseMenuModule baseMenuModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder changePasswordModule(ChangePasswordModule changePasswordModule) {
      this.changePasswordModule = Preconditions.checkNotNull(changePasswordModule);
      return this;
    }

    public Builder baseMenuModule(BaseMenuModule baseMenuModule) {
      this.baseMenuModule = Preconditions.checkNotNull(baseMenuModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Preconditions.checkBuilderRequirement throws an IllegalStateException naming the missing
     * class if a required setter was never called.
     */
    public ChangePasswordComponent build() {
      Preconditions.checkBuilderRequirement(changePasswordModule, ChangePasswordModule.class);
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      // Only the analytics module is optional; the default is written back into the builder, so a
      // second build reuses it.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Every build creates a new component with its own DoubleCheck caches, so presenters are
      // shared only within one component.
      return new DaggerChangePasswordComponent(changePasswordModule, baseMenuModule, analyticsModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component to a Provider. Each get() asks the component again and caches
   * nothing; caching is done by the DoubleCheck wrappers that consume it.
   */
  private static final class com_norbeto_di_application_ApplicationComponent_authstorage
      implements Provider<AuthStorage> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_authstorage(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthStorage get() {
      // A null result from the application component becomes a NullPointerException here instead
      // of being passed into a use case.
      return Preconditions.checkNotNullFromComponent(applicationComponent.authstorage());
    }
  }

  /**
   * Same pass-through adapter pattern as the auth storage provider, feeding the ChangePassword use
   * case.
   */
  private static final class com_norbeto_di_application_ApplicationComponent_authRepository
      implements Provider<AuthRepository> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_authRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.authRepository());
    }
  }

  /**
   * Pass-through adapter feeding the GetSelectedSubscription use case; it asks the application
   * component on each get().
   */
  private static final class com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository
      implements Provider<SelectedSubscriptionRepository> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SelectedSubscriptionRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.selectedSubscriptionRepository());
    }
  }

  /**
   * Pass-through adapter shared by GetUser and LogoutUser, so both ask the application component
   * each time their provider runs.
   */
  private static final class com_norbeto_di_application_ApplicationComponent_userRepository
      implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_userRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.userRepository());
    }
  }
}
