/*
 * Wires the objects the search-swap-location screen needs and injects them into its activity. The
 * Builder collects three required inputs and one optional module, the constructor runs initialize
 * once to build a chain of providers, and inject then pulls presenters from that chain and builds
 * trackers on demand. Repositories and auth storage come from the application component through
 * small Provider adapters, while use cases and presenters are wrapped in DoubleCheck so each is
 * made at most once per component and then shared. For example, the same GetSelectedSubscription
 * instance feeds both the menu presenter and the service-area check.
 */
package com.norbeto.ui.planswap.searchswaplocation.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.repositories.AssetRepository;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetAutocompleteLocation;
import com.norbeto.data.usecases.GetGeofencePolygons;
import com.norbeto.data.usecases.GetPlaceById;
import com.norbeto.data.usecases.GetScannedAsset;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LocationIsInsideServiceArea;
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
import com.norbeto.ui.planswap.searchswaplocation.SearchSwapLocationActivity;
import com.norbeto.ui.planswap.searchswaplocation.SearchSwapLocationActivity_MembersInjector;
import com.norbeto.ui.planswap.searchswaplocation.SearchSwapLocationPresenter;
import com.norbeto.ui.planswap.searchswaplocation.SearchSwapLocationTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSearchSwapLocationComponent implements SearchSwapLocationComponent {
  // Kept after construction because analyticsTracker() reads the application from it on every
  // injection, not only during initialize.
  private final ApplicationComponent applicationComponent;

  // Kept for the same reason as applicationComponent: trackers are built at injection time, so the
  // module must outlive initialize.
  private final AnalyticsModule analyticsModule;

  private final DaggerSearchSwapLocationComponent searchSwapLocationComponent = this;

  // Every provider field below is assigned only in initialize, which the constructor calls, so
  // none is null by the time inject can run.
  private Provider<AssetRepository> assetRepositoryProvider;

  private Provider<AppointmentRepository> appointmentrepositoryProvider;

  private Provider<GetAutocompleteLocation> providesGetAutocompleteLocation$app_prodReleaseProvider;

  private Provider<GetPlaceById> provideGetPlaceById$app_prodReleaseProvider;

  private Provider<GetScannedAsset> provideGetScannedAsset$app_prodReleaseProvider;

  private Provider<GetGeofencePolygons> providesGetGeofencePolygons$app_prodReleaseProvider;

  private Provider<LocationIsInsideServiceArea> provideLocationIsInsideServiceArea$app_prodReleaseProvider;

  private Provider<MvpErrorHandler> provideErrorHandler$app_prodReleaseProvider;

  private Provider<SearchSwapLocationPresenter> provideSearchSwapLocationPresenterProvider;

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

  // Reached only through Builder.build, which has already rejected a missing required module or
  // application component and defaulted the analytics module.
  private DaggerSearchSwapLocationComponent(SearchSwapLocationModule searchSwapLocationModuleParam,
      BaseMenuModule baseMenuModuleParam, AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.analyticsModule = analyticsModuleParam;
    initialize(searchSwapLocationModuleParam, baseMenuModuleParam, analyticsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Not cached, so each call builds a new AnalyticsTracker. checkNotNullFromComponent throws a
  // NullPointerException if the application component returns a null application.
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  // Gets its own AnalyticsTracker, so the menu tracker and the screen tracker never share one
  // instance.
  private BaseMenuTracker baseMenuTracker() {
    return new BaseMenuTracker(analyticsTracker());
  }

  private SearchSwapLocationTracker searchSwapLocationTracker() {
    return new SearchSwapLocationTracker(analyticsTracker());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SearchSwapLocationModule searchSwapLocationModuleParam,
      final BaseMenuModule baseMenuModuleParam, final AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters here: each field is read as a plain value when a later factory is created. If
    // a line is moved below its first use, that factory captures null. For example,
    // providesGetAuthState must be set before the UserIsLoggedIn factory receives it.
    this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider));
    // One auth storage adapter backs three use cases: GetAuthState, StoreAuthToken and
    // StoreAuthState.
    this.authstorageProvider = new AuthStorageProvider(applicationComponentParam);
    this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider));
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // Logout receives the cached StoreAuthToken and StoreAuthState providers, so it works with the
    // same instances as any other consumer in this component.
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    this.selectedSubscriptionRepositoryProvider = new SelectedSubscriptionRepositoryProvider(applicationComponentParam);
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider));
    // The menu presenter depends on four cached use cases. Because these are DoubleCheck
    // providers, the GetUser and UserIsLoggedIn it receives are the very instances later handed to
    // the search presenter.
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    this.providesGetAutocompleteLocation$app_prodReleaseProvider = DoubleCheck.provider(SearchSwapLocationModule_ProvidesGetAutocompleteLocation$app_prodReleaseFactory.create(searchSwapLocationModuleParam));
    this.provideGetPlaceById$app_prodReleaseProvider = DoubleCheck.provider(SearchSwapLocationModule_ProvideGetPlaceById$app_prodReleaseFactory.create(searchSwapLocationModuleParam));
    // Repository adapters are not wrapped in DoubleCheck. Each get asks the application component
    // again, so any sharing of repositories is decided there.
    this.assetRepositoryProvider = new AssetRepositoryProvider(applicationComponentParam);
    this.provideGetScannedAsset$app_prodReleaseProvider = DoubleCheck.provider(SearchSwapLocationModule_ProvideGetScannedAsset$app_prodReleaseFactory.create(searchSwapLocationModuleParam, assetRepositoryProvider));
    this.appointmentrepositoryProvider = new AppointmentRepositoryProvider(applicationComponentParam);
    this.providesGetGeofencePolygons$app_prodReleaseProvider = DoubleCheck.provider(SearchSwapLocationModule_ProvidesGetGeofencePolygons$app_prodReleaseFactory.create(searchSwapLocationModuleParam, appointmentrepositoryProvider));
    // Reuses the selected-subscription provider created for the menu, so this line must stay after
    // the line that assigns it.
    this.provideLocationIsInsideServiceArea$app_prodReleaseProvider = DoubleCheck.provider(SearchSwapLocationModule_ProvideLocationIsInsideServiceArea$app_prodReleaseFactory.create(searchSwapLocationModuleParam, provideGetScannedAsset$app_prodReleaseProvider, providesGetGeofencePolygons$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    this.provideErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(SearchSwapLocationModule_ProvideErrorHandler$app_prodReleaseFactory.create(searchSwapLocationModuleParam));
    // Built last because it needs six of the providers above. DoubleCheck means repeated
    // injections through one component receive the same presenter.
    this.provideSearchSwapLocationPresenterProvider = DoubleCheck.provider(SearchSwapLocationModule_ProvideSearchSwapLocationPresenterFactory.create(searchSwapLocationModuleParam, providesGetAutocompleteLocation$app_prodReleaseProvider, provideGetPlaceById$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesGetUser$app_prodReleaseProvider, provideLocationIsInsideServiceArea$app_prodReleaseProvider, provideErrorHandler$app_prodReleaseProvider));
  }

  @Override
  public void inject(SearchSwapLocationActivity activity) {
    injectSearchSwapLocationActivity(activity);
  }

  // Base-menu members are set before the screen's own members. Each presenter is fetched from its
  // cached provider, and each tracker is newly built.
  private SearchSwapLocationActivity injectSearchSwapLocationActivity(
      SearchSwapLocationActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    SearchSwapLocationActivity_MembersInjector.injectPresenter(instance, provideSearchSwapLocationPresenterProvider.get());
    SearchSwapLocationActivity_MembersInjector.injectSearchSwapLocationTracker(instance, searchSwapLocationTracker());
    return instance;
  }

  // Each setter throws a NullPointerException on a null argument at once, so a bad value fails at
  // the call site rather than later in build.
  public static final class Builder {
    private SearchSwapLocationModule searchSwapLocationModule;

    private BaseMenuModule baseMenuModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder searchSwapLocationModule(SearchSwapLocationModule searchSwapLocationModule) {
      this.searchSwapLocationModule = Preconditions.checkNotNull(searchSwapLocationModule);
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
     * The search module, menu module and application component must have been set, or
     * checkBuilderRequirement throws. The analytics module alone falls back to a new default
     * instance.
     */
    public SearchSwapLocationComponent build() {
      Preconditions.checkBuilderRequirement(searchSwapLocationModule, SearchSwapLocationModule.class);
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSearchSwapLocationComponent(searchSwapLocationModule, baseMenuModule, analyticsModule, applicationComponent);
    }
  }

  // Adapts one application component accessor to the Provider interface. The accessor is called
  // again on every get, and a null result throws through checkNotNullFromComponent. The four
  // classes below follow the same pattern for their own accessors.
  private static final class AssetRepositoryProvider implements Provider<AssetRepository> {
    private final ApplicationComponent applicationComponent;

    AssetRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AssetRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.assetRepository());
    }
  }

  // Feeds the geofence polygon use case; looks up the appointment repository afresh on each get.
  private static final class AppointmentRepositoryProvider implements Provider<AppointmentRepository> {
    private final ApplicationComponent applicationComponent;

    AppointmentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppointmentRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.appointmentrepository());
    }
  }

  // Shared by the GetUser and LogoutUser factories in initialize.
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

  // Shared by the three auth use case factories. Each of their cached providers calls this at most
  // once.
  private static final class AuthStorageProvider implements Provider<AuthStorage> {
    private final ApplicationComponent applicationComponent;

    AuthStorageProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthStorage get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.authstorage());
    }
  }

  // Feeds the selected-subscription use case, which both presenters' dependencies ultimately
  // share.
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
}
