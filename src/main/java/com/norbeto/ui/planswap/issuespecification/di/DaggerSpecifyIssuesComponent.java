/*
 * Dagger component that builds and injects everything a SpecifyIssuesActivity needs. The Builder
 * takes two required modules, an optional AnalyticsModule and the ApplicationComponent; the
 * constructor stores what the tracker methods use and initialize() links a graph of Providers.
 * Repositories and auth storage come from ApplicationComponent, use cases and the base menu
 * presenter from BaseMenuModule, and the issue presenter from SpecifyIssuesModule. Presenters and
 * use cases are held once per component through DoubleCheck, while both trackers and their
 * AnalyticsTracker are created anew on each inject() call.
 */
package com.norbeto.ui.planswap.issuespecification.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetAuthState;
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
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory;
import com.norbeto.ui.planswap.issuespecification.SpecifyIssuesActivity;
import com.norbeto.ui.planswap.issuespecification.SpecifyIssuesActivity_MembersInjector;
import com.norbeto.ui.planswap.issuespecification.SpecifyIssuesPresenter;
import com.norbeto.ui.planswap.issuespecification.SpecifyIssuesTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerSpecifyIssuesComponent implements SpecifyIssuesComponent {
  // Kept because the tracker methods call the module on every request rather than through a stored
  // Provider.
  private final AnalyticsModule analyticsModule;

  private final ApplicationComponent applicationComponent;

  private final DaggerSpecifyIssuesComponent specifyIssuesComponent = this;

  // This and the fields below are assigned only in initialize(); the three backed by
  // ApplicationComponent ask it on every get(), the rest are wrapped in DoubleCheck and keep their
  // first value.
  private Provider<AuthStorage> authstorageProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<GetUser> providesGetUser$app_prodReleaseProvider;

  private Provider<GetAuthState> providesGetAuthState$app_prodReleaseProvider;

  private Provider<UserIsLoggedIn> provideUserIsLoggedIn$app_prodReleaseProvider;

  private Provider<StoreAuthToken> providesStoreAuthToken$app_prodReleaseProvider;

  private Provider<StoreAuthState> providesStoreAuthState$app_prodReleaseProvider;

  private Provider<LogoutUser> providesLogoutUser$app_prodReleaseProvider;

  private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  private Provider<GetSelectedSubscription> providesGetSelectedSubscription$app_prodReleaseProvider;

  private Provider<BaseMenuPresenter> providesBaseMenuPresenter$app_prodReleaseProvider;

  // Depends only on SpecifyIssuesModule, so the issue presenter shares nothing with the base menu
  // graph.
  private Provider<SpecifyIssuesPresenter> provideSpecifyIssuesPresenterProvider;

  private DaggerSpecifyIssuesComponent(SpecifyIssuesModule specifyIssuesModuleParam,
      BaseMenuModule baseMenuModuleParam, AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
    // Fields are set before initialize() runs; the providers are created eagerly there, but no
    // object behind them is built until the first get().
    initialize(specifyIssuesModuleParam, baseMenuModuleParam, analyticsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private AnalyticsTracker analyticsTracker() {
    // No caching: every call asks the module again, so one injection makes two requests here, one
    // for each tracker; a null application throws NullPointerException.
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  private BaseMenuTracker baseMenuTracker() {
    return new BaseMenuTracker(analyticsTracker());
  }

  private SpecifyIssuesTracker specifyIssuesTracker() {
    return new SpecifyIssuesTracker(analyticsTracker());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SpecifyIssuesModule specifyIssuesModuleParam,
      final BaseMenuModule baseMenuModuleParam, final AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters: each factory captures the Provider objects passed to it at this moment, so
    // every provider must be assigned before a later line passes it on; moving, say, the
    // GetAuthState line below UserIsLoggedIn would hand that factory a null.
    this.authstorageProvider = new AuthStorageProvider(applicationComponentParam);
    this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
    // DoubleCheck builds GetUser on its first get() and returns that same instance after.
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, this.userRepositoryProvider));
    this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // Built from the cached GetAuthState provider above, which must already be assigned.
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider));
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // Logout draws on the user repository plus both auth-store use cases; the two auth-store
    // providers come from the same AuthStorage source as GetAuthState.
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    // Plain provider: each get() asks ApplicationComponent again; only the wrapping DoubleCheck on
    // the next line limits that to one call.
    this.selectedSubscriptionRepositoryProvider = new SelectedSubscriptionRepositoryProvider(applicationComponentParam);
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider));
    // The base menu presenter joins four use cases (user, login status, logout and selected
    // subscription); all four must be assigned above.
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    // SpecifyIssuesModule supplies the presenter without other bindings; DoubleCheck means a
    // second inject() on this component gets the same presenter.
    this.provideSpecifyIssuesPresenterProvider = DoubleCheck.provider(SpecifyIssuesModule_ProvideSpecifyIssuesPresenterFactory.create(specifyIssuesModuleParam));
  }

  @Override
  public void inject(SpecifyIssuesActivity target) {
    injectSpecifyIssuesActivity(target);
  }

  private SpecifyIssuesActivity injectSpecifyIssuesActivity(SpecifyIssuesActivity instance) {
    // Same field order as SpecifyIssuesActivity_MembersInjector.injectMembers: base menu fields
    // first, then the activity's own. The presenters are the cached per-component instances; the
    // two trackers are built fresh on this call.
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    SpecifyIssuesActivity_MembersInjector.injectPresenter(instance, provideSpecifyIssuesPresenterProvider.get());
    SpecifyIssuesActivity_MembersInjector.injectSpecifyIssuesTracker(instance, specifyIssuesTracker());
    return instance;
  }

  // Adapts ApplicationComponent.authstorage() to a Provider so the DoubleCheck factories can take
  // it; it stores the component, not the value, and calls it again on each get().
  private static final class AuthStorageProvider implements Provider<AuthStorage> {
    private final ApplicationComponent applicationComponent;

    AuthStorageProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthStorage get() {
      // A null from the application graph throws NullPointerException here instead of reaching a
      // use case.
      return Preconditions.checkNotNullFromComponent(applicationComponent.authstorage());
    }
  }

  // Same pattern for UserRepository, shared by GetUser and LogoutUser above.
  private static final class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.userRepository());
    }
  }

  // Same pattern for SelectedSubscriptionRepository, used only by GetSelectedSubscription.
  private static final class SelectedSubscriptionRepositoryProvider implements Provider<SelectedSubscriptionRepository> {
    private final ApplicationComponent applicationComponent;

    SelectedSubscriptionRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SelectedSubscriptionRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.selectedSubscriptionRepository());
    }
  }

  // Setters reject null at once with NullPointerException and may be called in any order; build()
  // checks what is missing.
  public static final class Builder {
    private SpecifyIssuesModule specifyIssuesModule;

    private BaseMenuModule baseMenuModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder specifyIssuesModule(SpecifyIssuesModule specifyIssuesModule) {
      this.specifyIssuesModule = Preconditions.checkNotNull(specifyIssuesModule);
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

    public SpecifyIssuesComponent build() {
      // Both modules are required, since they have no default; leaving either unset throws
      // IllegalStateException naming the module class.
      Preconditions.checkBuilderRequirement(specifyIssuesModule, SpecifyIssuesModule.class);
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      // Only AnalyticsModule may be omitted; a default instance is created when its setter was
      // never called.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSpecifyIssuesComponent(specifyIssuesModule, baseMenuModule, analyticsModule, applicationComponent);
    }
  }
}
