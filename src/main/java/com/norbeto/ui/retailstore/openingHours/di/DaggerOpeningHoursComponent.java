/*
 * Builds the object graph for the opening-hours screen and injects it into OpeningHoursActivity.
 * Builder collects the modules and the ApplicationComponent, the constructor wires every provider
 * in initialize, and inject then pulls values from those providers into the activity's fields. Use
 * cases, presenters and the error handler are wrapped in DoubleCheck, so each is created once per
 * component instance and reused across inject calls. The two trackers, and the AnalyticsTracker
 * behind each, are rebuilt on every injection. Repositories and the Application come from the
 * ApplicationComponent through small adapter providers that reject null.
 */
package com.norbeto.ui.retailstore.openingHours.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.StoreLocationsCacheRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetSwapStore;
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
import com.norbeto.ui.retailstore.openingHours.OpeningHoursActivity;
import com.norbeto.ui.retailstore.openingHours.OpeningHoursActivity_MembersInjector;
import com.norbeto.ui.retailstore.openingHours.OpeningHoursPresenter;
import com.norbeto.ui.retailstore.openingHours.OpeningHoursTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOpeningHoursComponent implements OpeningHoursComponent {
  /**
   * Kept as fields because analyticsTracker() runs at injection time, after initialize has
   * returned, instead of being wired into a provider.
   */
  private final AnalyticsModule analyticsModule;

  private final ApplicationComponent applicationComponent;

  private final DaggerOpeningHoursComponent openingHoursComponent = this;

  /**
   * Each provider field is assigned in initialize and read later during injection. Those wrapped
   * in DoubleCheck keep the first value they create.
   */
  private Provider<OpeningHoursPresenter> providesOpeningHoursPresenterProvider;

  private Provider<GetSwapStore> providesGetSwapStoreProvider;

  private Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider;

  private Provider<MvpErrorHandler> providesMvpErrorHandlerProvider;

  private Provider<BaseMenuPresenter> providesBaseMenuPresenter$app_prodReleaseProvider;

  private Provider<GetUser> providesGetUser$app_prodReleaseProvider;

  /**
   * Passed to both the GetUser and the LogoutUser factories.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserIsLoggedIn> provideUserIsLoggedIn$app_prodReleaseProvider;

  private Provider<GetAuthState> providesGetAuthState$app_prodReleaseProvider;

  /**
   * Shared by the GetAuthState, StoreAuthToken and StoreAuthState factories, so all three read
   * through the same ApplicationComponent method.
   */
  private Provider<AuthStorage> authstorageProvider;

  private Provider<StoreAuthToken> providesStoreAuthToken$app_prodReleaseProvider;

  private Provider<StoreAuthState> providesStoreAuthState$app_prodReleaseProvider;

  private Provider<LogoutUser> providesLogoutUser$app_prodReleaseProvider;

  private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  private Provider<GetSelectedSubscription> providesGetSelectedSubscription$app_prodReleaseProvider;

  private DaggerOpeningHoursComponent(OpeningHoursModule openingHoursModuleParam,
      BaseMenuModule baseMenuModuleParam, AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
    // initialize runs inside the constructor so every provider field is set before inject can be
    // called.
    initialize(openingHoursModuleParam, baseMenuModuleParam, analyticsModuleParam, applicationComponentParam);
  }

  /**
   * The only way to create a component, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached. Each call asks the ApplicationComponent for the Application, fails with
   * NullPointerException if it returns null, and has AnalyticsModule build a tracker from it, so
   * the two trackers below each trigger a separate call.
   */
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  /**
   * Constructed directly instead of through a provider, so every injection receives a new
   * BaseMenuTracker.
   */
  private BaseMenuTracker baseMenuTracker() {
    return new BaseMenuTracker(analyticsTracker());
  }

  private OpeningHoursTracker openingHoursTracker() {
    return new OpeningHoursTracker(analyticsTracker());
  }

  /**
   * Order matters: each factory's create captures the current value of the provider fields it
   * receives, so a provider must be assigned before any line that passes it on. For example,
   * moving the GetAuthState line below the UserIsLoggedIn line would hand a null provider to that
   * factory, and its get would fail later with NullPointerException.
   */
  private void initialize(final OpeningHoursModule openingHoursModuleParam,
      final BaseMenuModule baseMenuModuleParam, final AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The adapters over the ApplicationComponent are not wrapped in DoubleCheck, so each get goes
    // back to that component.
    this.userRepositoryProvider = new ApplicationComponentUserRepositoryProvider(applicationComponentParam);
    // DoubleCheck builds the value on the first get and returns the same instance afterwards,
    // giving one GetUser per component.
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider));
    this.authstorageProvider = new ApplicationComponentAuthStorageProvider(applicationComponentParam);
    this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider));
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // LogoutUser receives the same cached token and state storers built on the two lines above,
    // plus the shared user repository.
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    this.selectedSubscriptionRepositoryProvider = new ApplicationComponentSelectedSubscriptionRepositoryProvider(applicationComponentParam);
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider));
    // The menu presenter takes four cached use cases, so all of them are assigned before this
    // line. Its own DoubleCheck yields one presenter per component.
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    this.storeLocationsCacheRepositoryProvider = new ApplicationComponentStoreLocationsCacheRepositoryProvider(applicationComponentParam);
    // The opening-hours part of the graph comes from OpeningHoursModule. GetSwapStore and the
    // error handler must exist before the presenter that takes them.
    this.providesGetSwapStoreProvider = DoubleCheck.provider(OpeningHoursModule_ProvidesGetSwapStoreFactory.create(openingHoursModuleParam, storeLocationsCacheRepositoryProvider));
    this.providesMvpErrorHandlerProvider = DoubleCheck.provider(OpeningHoursModule_ProvidesMvpErrorHandlerFactory.create(openingHoursModuleParam));
    // The presenter is built at most once per component, on first use, with the cached
    // GetSwapStore and MvpErrorHandler.
    this.providesOpeningHoursPresenterProvider = DoubleCheck.provider(OpeningHoursModule_ProvidesOpeningHoursPresenterFactory.create(openingHoursModuleParam, providesGetSwapStoreProvider, providesMvpErrorHandlerProvider));
  }

  @Override
  public void inject(OpeningHoursActivity activity) {
    injectOpeningHoursActivity(activity);
  }

  /**
   * Writes the base-menu fields first and the activity's own fields second, then returns the
   * instance it was given.
   */
  private OpeningHoursActivity injectOpeningHoursActivity(OpeningHoursActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    OpeningHoursActivity_MembersInjector.injectPresenter(instance, providesOpeningHoursPresenterProvider.get());
    OpeningHoursActivity_MembersInjector.injectOpeningHoursTracker(instance, openingHoursTracker());
    return instance;
  }

  /**
   * Collects module instances before build. Each setter rejects null at once with
   * NullPointerException, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private OpeningHoursModule openingHoursModule;

    private BaseMenuModule baseMenuModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder openingHoursModule(OpeningHoursModule openingHoursModule) {
      this.openingHoursModule = Preconditions.checkNotNull(openingHoursModule);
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
     * OpeningHoursModule, BaseMenuModule and ApplicationComponent are required, and a missing one
     * throws IllegalStateException. AnalyticsModule is optional and falls back to a new
     * no-argument instance.
     */
    public OpeningHoursComponent build() {
      Preconditions.checkBuilderRequirement(openingHoursModule, OpeningHoursModule.class);
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerOpeningHoursComponent(openingHoursModule, baseMenuModule, analyticsModule, applicationComponent);
    }
  }

  /**
   * Adapts one ApplicationComponent method to Provider so it can be passed to the factories. get
   * calls through on every use and throws NullPointerException if the component returns null.
   */
  private static final class ApplicationComponentStoreLocationsCacheRepositoryProvider implements Provider<StoreLocationsCacheRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentStoreLocationsCacheRepositoryProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public StoreLocationsCacheRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.storeLocationsCacheRepository());
    }
  }

  /**
   * Same adapter pattern as above, for UserRepository.
   */
  private static final class ApplicationComponentUserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentUserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.userRepository());
    }
  }

  /**
   * Same adapter for AuthStorage, reading the component's authstorage method.
   */
  private static final class ApplicationComponentAuthStorageProvider implements Provider<AuthStorage> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentAuthStorageProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthStorage get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.authstorage());
    }
  }

  /**
   * Same adapter for SelectedSubscriptionRepository, used only by the GetSelectedSubscription
   * factory.
   */
  private static final class ApplicationComponentSelectedSubscriptionRepositoryProvider implements Provider<SelectedSubscriptionRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentSelectedSubscriptionRepositoryProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SelectedSubscriptionRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.selectedSubscriptionRepository());
    }
  }
}
