/*
 * Builds the object graph for the retail store map screen and injects it into
 * RetailStoreMapActivity. The Builder collects three modules and an ApplicationComponent, the
 * constructor stores them, and initialize builds the provider chain for the base menu. Values the
 * app exposes are read from the ApplicationComponent, such as the user, auth storage, subscription
 * and store repositories and the application. The base-menu use cases, the base menu presenter and
 * the error handler are wrapped in DoubleCheck, so each is created once per component and shared
 * by every activity it injects. The trackers, GetStores and the map presenter are requested anew
 * on each inject call.
 */
package com.norbeto.ui.retailstore.maps.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetStores;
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
import com.norbeto.ui.retailstore.maps.RetailStoreMapActivity;
import com.norbeto.ui.retailstore.maps.RetailStoreMapActivity_MembersInjector;
import com.norbeto.ui.retailstore.maps.RetailStoreMapPresenter;
import com.norbeto.ui.retailstore.maps.RetailStoreMapTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRetailStoreMapComponent implements RetailStoreMapComponent {
  private final AnalyticsModule analyticsModule;

  private final ApplicationComponent applicationComponent;

  private final RetailStoreMapModule retailStoreMapModule;

  private final DaggerRetailStoreMapComponent retailStoreMapComponent = this;

  // The providers below are assigned once in initialize and never changed afterwards. They cannot
  // be final because a separate method, not the constructor body, assigns them.
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<GetUser> providesGetUser$app_prodReleaseProvider;

  private Provider<AuthStorage> authstorageProvider;

  private Provider<GetAuthState> providesGetAuthState$app_prodReleaseProvider;

  private Provider<UserIsLoggedIn> provideUserIsLoggedIn$app_prodReleaseProvider;

  private Provider<StoreAuthToken> providesStoreAuthToken$app_prodReleaseProvider;

  private Provider<StoreAuthState> providesStoreAuthState$app_prodReleaseProvider;

  private Provider<LogoutUser> providesLogoutUser$app_prodReleaseProvider;

  private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  private Provider<GetSelectedSubscription> providesGetSelectedSubscription$app_prodReleaseProvider;

  private Provider<BaseMenuPresenter> providesBaseMenuPresenter$app_prodReleaseProvider;

  private Provider<MvpErrorHandler> provideErrorHandler$app_prodReleaseProvider;

  // Private, so instances come only from Builder.build, which has already rejected missing
  // required parts.
  private DaggerRetailStoreMapComponent(RetailStoreMapModule retailStoreMapModuleParam,
      BaseMenuModule baseMenuModuleParam, AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
    this.retailStoreMapModule = retailStoreMapModuleParam;
    // initialize reads only its parameters, not the fields above. The private factory methods
    // below do rely on those fields.
    initialize(retailStoreMapModuleParam, baseMenuModuleParam, analyticsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Not cached. baseMenuTracker and retailStoreMapTracker each call the module's provider method
  // separately during one inject, with the application taken from the ApplicationComponent and
  // checked for null.
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  // Created fresh for every inject call.
  private BaseMenuTracker baseMenuTracker() {
    return new BaseMenuTracker(analyticsTracker());
  }

  // Both store repositories come from the ApplicationComponent and are null-checked. A null from
  // either throws before the module is called.
  private GetStores getStores() {
    return RetailStoreMapModule_ProvidesGetStores$app_prodReleaseFactory.providesGetStores$app_prodRelease(retailStoreMapModule, Preconditions.checkNotNullFromComponent(applicationComponent.storeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.storeLocationsCacheRepository()));
  }

  // Combines a new GetStores with the single DoubleCheck error handler set up in initialize, so
  // initialize must already have run.
  private RetailStoreMapPresenter retailStoreMapPresenter() {
    return RetailStoreMapModule_ProvidesRetailStoreMapPresenter$app_prodReleaseFactory.providesRetailStoreMapPresenter$app_prodRelease(retailStoreMapModule, getStores(), provideErrorHandler$app_prodReleaseProvider.get());
  }

  // Like baseMenuTracker, this is a new tracker on each call, wrapping a separately obtained
  // AnalyticsTracker.
  private RetailStoreMapTracker retailStoreMapTracker() {
    return new RetailStoreMapTracker(analyticsTracker());
  }

  // Each provider is created after the providers passed into it. For example, UserIsLoggedIn takes
  // the GetAuthState provider set two lines earlier, and LogoutUser takes the user repository,
  // store-token and store-state providers. Reordering these lines would hand null fields to the
  // factories.
  @SuppressWarnings("unchecked")
  private void initialize(final RetailStoreMapModule retailStoreMapModuleParam,
      final BaseMenuModule baseMenuModuleParam, final AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // An adapter that asks the ApplicationComponent for the user repository on every get(). It is
    // not wrapped in DoubleCheck, and it feeds both GetUser and LogoutUser.
    this.userRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_userRepository(applicationComponentParam);
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider));
    // A single auth storage adapter is shared by the GetAuthState, StoreAuthToken and
    // StoreAuthState factories.
    this.authstorageProvider = new com_norbeto_di_application_ApplicationComponent_authstorage(applicationComponentParam);
    this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider));
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // LogoutUser receives the DoubleCheck token and state providers, so it shares their single
    // instances with anything else in this component that uses them.
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    this.selectedSubscriptionRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository(applicationComponentParam);
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider));
    // The base menu presenter depends on four DoubleCheck providers above. It is created once,
    // with the same GetUser, UserIsLoggedIn, LogoutUser and GetSelectedSubscription instances.
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    // The error handler is cached here and reused by every retailStoreMapPresenter() call.
    this.provideErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(RetailStoreMapModule_ProvideErrorHandler$app_prodReleaseFactory.create(retailStoreMapModuleParam));
  }

  // Calling this for two activities gives both the same base menu presenter but separate trackers
  // and map presenters.
  @Override
  public void inject(RetailStoreMapActivity activity) {
    injectRetailStoreMapActivity(activity);
  }

  // Uses the same field order as RetailStoreMapActivity_MembersInjector.injectMembers, and returns
  // the instance it was given.
  private RetailStoreMapActivity injectRetailStoreMapActivity(RetailStoreMapActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    RetailStoreMapActivity_MembersInjector.injectPresenter(instance, retailStoreMapPresenter());
    RetailStoreMapActivity_MembersInjector.injectRetailStoreMapTracker(instance, retailStoreMapTracker());
    return instance;
  }

  // Collects the component's inputs. Each setter rejects null at once and returns the builder, so
  // calls can be chained.
  public static final class Builder {
    private RetailStoreMapModule retailStoreMapModule;

    private BaseMenuModule baseMenuModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder retailStoreMapModule(RetailStoreMapModule retailStoreMapModule) {
      this.retailStoreMapModule = Preconditions.checkNotNull(retailStoreMapModule);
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
     * The map module, the base menu module and the ApplicationComponent are required, and build
     * throws if any is missing. Only AnalyticsModule is optional and gets a default instance, so
     * setting it matters only when a different one is wanted.
     */
    public RetailStoreMapComponent build() {
      Preconditions.checkBuilderRequirement(retailStoreMapModule, RetailStoreMapModule.class);
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerRetailStoreMapComponent(retailStoreMapModule, baseMenuModule, analyticsModule, applicationComponent);
    }
  }

  // Bridges ApplicationComponent.authstorage() into a Provider that factories can take. Every
  // get() asks the component again and throws on null. The two classes below do the same for the
  // subscription and user repositories.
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
