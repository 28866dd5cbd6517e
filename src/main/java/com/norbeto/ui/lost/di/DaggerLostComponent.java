/*
 * Builds the object graph for LostActivity from a LostModule, a BaseMenuModule, an AnalyticsModule
 * and the ApplicationComponent. initialize runs once in the constructor and chains providers, so
 * repository and AuthStorage lookups go to the application component on every request. The menu
 * use cases, the BaseMenuPresenter and the LostPresenter are wrapped in DoubleCheck and built at
 * most once per component. Trackers are never cached: each inject builds fresh tracker objects
 * around a fresh analyticsTracker call. inject sets the base menu fields before the LostActivity
 * fields.
 */
package com.norbeto.ui.lost.di;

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
import com.norbeto.ui.lost.LostActivity;
import com.norbeto.ui.lost.LostActivity_MembersInjector;
import com.norbeto.ui.lost.LostPresenter;
import com.norbeto.ui.lost.LostTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLostComponent implements LostComponent {
  // Kept as a field, unlike the other two modules, because analyticsTracker reads it on every
  // injection rather than only during initialize.
  private final AnalyticsModule analyticsModule;

  // Held for analyticsTracker, which asks it for the application at injection time; initialize
  // receives the same reference as a parameter.
  private final ApplicationComponent applicationComponent;

  private final DaggerLostComponent lostComponent = this;

  private Provider<GetUser> providesGetUser$app_prodReleaseProvider;

  private Provider<UserIsLoggedIn> provideUserIsLoggedIn$app_prodReleaseProvider;

  private Provider<GetAuthState> providesGetAuthState$app_prodReleaseProvider;

  private Provider<AuthStorage> authstorageProvider;

  private Provider<LogoutUser> providesLogoutUser$app_prodReleaseProvider;

  private Provider<StoreAuthToken> providesStoreAuthToken$app_prodReleaseProvider;

  private Provider<StoreAuthState> providesStoreAuthState$app_prodReleaseProvider;

  private Provider<GetSelectedSubscription> providesGetSelectedSubscription$app_prodReleaseProvider;

  private Provider<BaseMenuPresenter> providesBaseMenuPresenter$app_prodReleaseProvider;

  // Has no upstream providers: the LostPresenter comes from LostModule alone.
  private Provider<LostPresenter> provideBrokenOverviewPresenter$app_prodReleaseProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  // Stores the two references that injection-time code needs before initialize wires the cached
  // providers.
  private DaggerLostComponent(LostModule lostModuleParam, BaseMenuModule baseMenuModuleParam,
      AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
    initialize(lostModuleParam, baseMenuModuleParam, analyticsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Not cached: each call asks the application component for the application, throws if that is
  // null, and runs the module's provider method again with analyticsModule.
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  // No caching here, so every inject call gets a new BaseMenuTracker around a new analyticsTracker
  // call.
  private BaseMenuTracker baseMenuTracker() {
    return new BaseMenuTracker(analyticsTracker());
  }

  // Built the same way as baseMenuTracker, so one injection calls analyticsTracker twice.
  private LostTracker lostTracker() {
    return new LostTracker(analyticsTracker());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LostModule lostModuleParam, final BaseMenuModule baseMenuModuleParam,
      final AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Assignments run in dependency order: each provider is created before any factory that takes
    // it, because factories capture the reference at create time and a still-null field would be
    // captured as null.
    this.userRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_userRepository(applicationComponentParam);
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider));
    this.authstorageProvider = new com_norbeto_di_application_ApplicationComponent_authstorage(applicationComponentParam);
    this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // Takes the cached GetAuthState provider set just above, so UserIsLoggedIn and the menu
    // presenter share one GetAuthState.
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider));
    // StoreAuthToken and StoreAuthState both read authstorageProvider, which calls the application
    // component on each get; each then caches its own result.
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // LogoutUser receives the user repository plus the two cached store providers, so it shares
    // their StoreAuthToken and StoreAuthState instances.
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    this.selectedSubscriptionRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository(applicationComponentParam);
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider));
    // Last of the menu chain, so all four use case providers above must already be set; the cached
    // presenter is shared by every inject on this component.
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    // Built only from lostModuleParam with no other providers, and cached like the menu presenter.
    this.provideBrokenOverviewPresenter$app_prodReleaseProvider = DoubleCheck.provider(LostModule_ProvideBrokenOverviewPresenter$app_prodReleaseFactory.create(lostModuleParam));
  }

  @Override
  public void inject(LostActivity lostActivity) {
    injectLostActivity(lostActivity);
  }

  // Mirrors LostActivity_MembersInjector.injectMembers, setting base-class fields first, but uses
  // the cached presenters and builds trackers directly.
  private LostActivity injectLostActivity(LostActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    LostActivity_MembersInjector.injectPresenter(instance, provideBrokenOverviewPresenter$app_prodReleaseProvider.get());
    LostActivity_MembersInjector.injectLostTracker(instance, lostTracker());
    return instance;
  }

  private static final class com_norbeto_di_application_ApplicationComponent_userRepository implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_userRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      // Throws if the application component returns null, rather than passing a null repository
      // into GetUser or LogoutUser.
      return Preconditions.checkNotNullFromComponent(applicationComponent.userRepository());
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
      // Same null check for AuthStorage, which feeds GetAuthState, StoreAuthToken and
      // StoreAuthState.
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
      // Same null check for the repository that GetSelectedSubscription reads.
      return Preconditions.checkNotNullFromComponent(applicationComponent.selectedSubscriptionRepository());
    }
  }

  public static final class Builder {
    private LostModule lostModule;

    private BaseMenuModule baseMenuModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder lostModule(LostModule lostModule) {
      // Setters reject null at once, so a bad argument fails at the setter rather than inside
      // initialize.
      this.lostModule = Preconditions.checkNotNull(lostModule);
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
     * lostModule, baseMenuModule and applicationComponent must each have been set, or build
     * throws.
     */
    public LostComponent build() {
      Preconditions.checkBuilderRequirement(lostModule, LostModule.class);
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      // AnalyticsModule is the only input with a default: if none was set, a new one is made with
      // its no-argument constructor.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerLostComponent(lostModule, baseMenuModule, analyticsModule, applicationComponent);
    }
  }
}
