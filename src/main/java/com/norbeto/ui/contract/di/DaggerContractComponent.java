/*
 * Wires the object graph for the contract screen from a ContractModule, a BaseMenuModule, an
 * AnalyticsModule and an ApplicationComponent, then fills a ContractActivity with it. initialize
 * builds a chain of providers once, at construction. The use cases, the error handler and both
 * presenters are created lazily on first request and then reused for the life of this component
 * through DoubleCheck, while the analytics and menu trackers are rebuilt on every inject.
 * Repositories, auth storage and the Application come from the ApplicationComponent through small
 * adapter providers that throw when the parent returns null.
 */
package com.norbeto.ui.contract.di;

import android.app.Application;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetContract;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.data.usecases.UserIsLoggedIn;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;
import com.norbeto.ui.base.menu.di.BaseMenuModule;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesGetContract$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory;
import com.norbeto.ui.contract.ContractActivity;
import com.norbeto.ui.contract.ContractActivity_MembersInjector;
import com.norbeto.ui.contract.ContractPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContractComponent implements ContractComponent {
  /**
   * Kept because analyticsTracker reads the Application from it at each inject; the provider chain
   * reads the parent only through the adapter classes.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Used only by analyticsTracker; the contract and menu modules are needed only while initialize
   * runs, so they are not stored.
   */
  private final AnalyticsModule analyticsModule;

  private final DaggerContractComponent contractComponent = this;

  /**
   * Shared by GetUser and LogoutUser. It is not memoized, so every get asks the
   * ApplicationComponent again.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<GetUser> providesGetUser$app_prodReleaseProvider;

  private Provider<UserIsLoggedIn> provideUserIsLoggedIn$app_prodReleaseProvider;

  private Provider<GetAuthState> providesGetAuthState$app_prodReleaseProvider;

  /**
   * Shared by GetAuthState, StoreAuthToken and StoreAuthState. It is assigned inside the nested
   * call that builds GetAuthState, which must therefore run before the two store factories capture
   * it.
   */
  private Provider<AuthStorage> authstorageProvider;

  private Provider<StoreAuthToken> providesStoreAuthToken$app_prodReleaseProvider;

  private Provider<StoreAuthState> providesStoreAuthState$app_prodReleaseProvider;

  private Provider<LogoutUser> providesLogoutUser$app_prodReleaseProvider;

  /**
   * Shared by GetSelectedSubscription and GetContract; it is assigned inside the
   * GetSelectedSubscription line, so that line must stay ahead of the GetContract line.
   */
  private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  private Provider<GetSelectedSubscription> providesGetSelectedSubscription$app_prodReleaseProvider;

  private Provider<BaseMenuPresenter> providesBaseMenuPresenter$app_prodReleaseProvider;

  private Provider<Application> applicationProvider;

  private Provider<GetContract> providesGetContract$app_prodReleaseProvider;

  private Provider<MvpErrorHandler> providesErrorHandler$app_prodReleaseProvider;

  /**
   * The presenter given to ContractActivity; memoized, so repeated injects from this component
   * share one object.
   */
  private Provider<ContractPresenter> providesSubscriptionPresenterProvider;

  /**
   * Private so instances come only from Builder.build, which has already checked or defaulted
   * every argument.
   */
  private DaggerContractComponent(ContractModule contractModuleParam,
      BaseMenuModule baseMenuModuleParam, AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;

    initialize(contractModuleParam, baseMenuModuleParam, analyticsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new AnalyticsTracker on each call; nothing caches it. The null check on the
   * Application runs as an argument, so a missing Application throws before the module method is
   * called.
   */
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  /**
   * Each call wraps a fresh AnalyticsTracker, so every inject gives the activity its own
   * BaseMenuTracker.
   */
  private BaseMenuTracker baseMenuTracker() {
    return new BaseMenuTracker(analyticsTracker());
  }

  /**
   * Providers must exist before they are passed on, and those built inside nested arguments are
   * stored in the same expression so later lines reuse the same adapter. Every use-case,
   * error-handler and presenter provider is wrapped in DoubleCheck, so its module method runs at
   * most once, on the first get, and the result is shared afterwards.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ContractModule contractModuleParam, final BaseMenuModule baseMenuModuleParam,
      final AnalyticsModule analyticsModuleParam, final ApplicationComponent applicationComponentParam) {
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_userRepository(applicationComponentParam)));
    // GetAuthState and the auth storage adapter are built inline and stored, then passed to
    // UserIsLoggedIn.
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider = new com_norbeto_di_application_ApplicationComponent_authstorage(applicationComponentParam)))));
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // LogoutUser needs the user repository and both store use cases, so it must follow the lines
    // that build them; being memoized, those give it the same objects any other consumer here
    // would get.
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository(applicationComponentParam)));
    // Combines four memoized use cases; none of them is created until this presenter's first get.
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    // GetContract takes the Application adapter built inline here plus the selected-subscription
    // repository adapter stored two lines above.
    this.providesGetContract$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetContract$app_prodReleaseFactory.create(baseMenuModuleParam, applicationProvider = new com_norbeto_di_application_ApplicationComponent_application(applicationComponentParam), selectedSubscriptionRepositoryProvider));
    this.providesErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(ContractModule_ProvidesErrorHandler$app_prodReleaseFactory.create(contractModuleParam));
    // Reuses the same memoized GetSelectedSubscription as the menu presenter, so both presenters
    // hold one shared object.
    this.providesSubscriptionPresenterProvider = DoubleCheck.provider(ContractModule_ProvidesSubscriptionPresenterFactory.create(contractModuleParam, providesGetSelectedSubscription$app_prodReleaseProvider, providesGetContract$app_prodReleaseProvider, providesErrorHandler$app_prodReleaseProvider));
  }

  @Override
  public void inject(ContractActivity activity) {
    injectContractActivity(activity);
  }

  /**
   * Sets the base menu fields before the presenter, the same order as
   * ContractActivity_MembersInjector.injectMembers, but uses the static setters with this
   * component's own providers and tracker method.
   */
  private ContractActivity injectContractActivity(ContractActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    // Not memoized: a new tracker per inject.
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    ContractActivity_MembersInjector.injectPresenter(instance, providesSubscriptionPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once; build then checks that every required part was set.
   */
  public static final class Builder {
    private ContractModule contractModule;

    private BaseMenuModule baseMenuModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder contractModule(ContractModule contractModule) {
      this.contractModule = Preconditions.checkNotNull(contractModule);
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
     * Throws IllegalStateException naming the missing class if contractModule, baseMenuModule or
     * applicationComponent was never set; only analyticsModule may be omitted.
     */
    public ContractComponent build() {
      Preconditions.checkBuilderRequirement(contractModule, ContractModule.class);
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      // AnalyticsModule has a no-argument constructor, so a default one is made when none was
      // given.
      if(analyticsModule == null) {
      this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerContractComponent(contractModule, baseMenuModule, analyticsModule, applicationComponent);
    }
  }

  /**
   * Adapts one ApplicationComponent method to Provider, as do the three classes below. Nothing is
   * cached, so each get calls the parent again.
   */
  private static final class com_norbeto_di_application_ApplicationComponent_application implements Provider<Application> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_application(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Application get() {
      // A null from the parent throws NullPointerException here, at first use, not when the
      // component is built.
      return Preconditions.checkNotNullFromComponent(applicationComponent.application());
    }
  }

  private static final class com_norbeto_di_application_ApplicationComponent_authstorage implements Provider<AuthStorage> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_authstorage(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthStorage get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.authstorage());
    }
  }

  private static final class com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository implements Provider<SelectedSubscriptionRepository> {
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

  private static final class com_norbeto_di_application_ApplicationComponent_userRepository implements Provider<UserRepository> {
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
