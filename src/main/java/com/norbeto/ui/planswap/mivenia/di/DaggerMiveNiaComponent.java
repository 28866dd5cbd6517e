/*
 * Builds the object graph for a MiveNiaActivity from a MiveNiaModule, a BaseMenuModule, an
 * AnalyticsModule and a parent ApplicationComponent. The Builder checks the required parts, and
 * the constructor runs initialize to chain the providers together. inject() then pulls a
 * BaseMenuPresenter and a MiveNiaPresenter from cached providers and writes them, with newly made
 * trackers, into the activity. Repositories come from the parent component through small adapter
 * providers that ask it again on each get(). Use cases and both presenters are cached per
 * component instance, while trackers and the AnalyticsTracker behind them are rebuilt on every
 * inject().
 */
package com.norbeto.ui.planswap.mivenia.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.AssetRepository;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.StoreRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetScannedAsset;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetStoresForBusinessUnit;
import com.norbeto.data.usecases.GetStoresForUser;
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
import com.norbeto.ui.planswap.mivenia.MiveNiaActivity;
import com.norbeto.ui.planswap.mivenia.MiveNiaActivity_MembersInjector;
import com.norbeto.ui.planswap.mivenia.MiveNiaPresenter;
import com.norbeto.ui.planswap.mivenia.MiveNiaTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires MiveNiaModule and BaseMenuModule bindings on top of ApplicationComponent for one
 * MiveNiaActivity graph. DoubleCheck-wrapped bindings are shared across every inject() on
 * the same component instance.
 */
public final class DaggerMiveNiaComponent implements MiveNiaComponent {
  private final DaggerMiveNiaComponent miveNiaComponent = this;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AuthStorage> authstorageProvider;

  private Provider<GetAuthState> providesGetAuthState$app_prodReleaseProvider;

  private Provider<GetUser> providesGetUser$app_prodReleaseProvider;

  private Provider<UserIsLoggedIn> provideUserIsLoggedIn$app_prodReleaseProvider;

  private Provider<StoreAuthToken> providesStoreAuthToken$app_prodReleaseProvider;

  private Provider<StoreAuthState> providesStoreAuthState$app_prodReleaseProvider;

  private Provider<LogoutUser> providesLogoutUser$app_prodReleaseProvider;

  private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  /**
   * Read by both the base menu presenter binding and the GetStoresForUser binding, so both sides
   * use the same cached GetSelectedSubscription.
   */
  private Provider<GetSelectedSubscription> providesGetSelectedSubscription$app_prodReleaseProvider;

  private Provider<BaseMenuPresenter> providesBaseMenuPresenter$app_prodReleaseProvider;

  private Provider<StoreRepository> storeRepositoryProvider;

  private Provider<GetStoresForUser> provideGetStoresForUser$app_prodReleaseProvider;

  private Provider<GetStoresForBusinessUnit> provideGetStoresForBusinessUnit$app_prodReleaseProvider;

  private Provider<AssetRepository> assetRepositoryProvider;

  private Provider<GetScannedAsset> provideGetScannedAsset$app_prodReleaseProvider;

  private Provider<MvpErrorHandler> provideErrorHandler$app_prodReleaseProvider;

  private Provider<MiveNiaPresenter> provideChooseAppointmentTypePresenter$app_prodReleaseProvider;

  /**
   * Kept as fields, unlike the other two modules, because analyticsTracker() reads them on each
   * call long after construction.
   */
  private final ApplicationComponent applicationComponent;

  private final AnalyticsModule analyticsModule;

  /**
   * Only stores the two fields that analyticsTracker() needs later. Every provider is created
   * inside initialize, but the scoped ones build their objects only on their first get().
   */
  private DaggerMiveNiaComponent(MiveNiaModule miveNiaModuleParam,
      BaseMenuModule baseMenuModuleParam, AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
    initialize(miveNiaModuleParam, baseMenuModuleParam, analyticsModuleParam, applicationComponentParam);

  }

  /**
   * Callers must set the two required modules and the parent component on the returned Builder
   * before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new BaseMenuTracker over a new AnalyticsTracker on each call, so two inject() calls
   * give two activities distinct trackers.
   */
  private BaseMenuTracker baseMenuTracker() {
    return new BaseMenuTracker(analyticsTracker());
  }

  /**
   * Calls the AnalyticsModule method each time with the parent's application.
   * checkNotNullFromComponent throws a NullPointerException if the parent returns a null
   * application.
   */
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  /**
   * Made the same way as baseMenuTracker(): a new MiveNiaTracker over a new AnalyticsTracker per
   * call, with nothing cached.
   */
  private MiveNiaTracker miveNiaTracker() {
    return new MiveNiaTracker(analyticsTracker());
  }

  /**
   * Assignments follow dependency order. Each create() reads the provider fields at that moment,
   * so a field must be set before any line that passes it on, or the factory would hold null. For
   * example, the GetAuthState provider is set before UserIsLoggedIn uses it, and the
   * StoreAuthToken and StoreAuthState providers are set before LogoutUser.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final MiveNiaModule miveNiaModuleParam,
      final BaseMenuModule baseMenuModuleParam, final AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The adapter asks the parent for the repository on each get(), so any sharing of the
    // repository is up to the parent.
    this.userRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_userRepository(applicationComponentParam);
    // DoubleCheck keeps the first GetUser it builds and returns that same object on later calls
    // for this component.
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider));
    // Wrapped in an adapter only and not cached here. The three auth bindings below each hold this
    // same adapter.
    this.authstorageProvider = new com_norbeto_di_application_ApplicationComponent_authstorage(applicationComponentParam);
    this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider));
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // Needs the user repository and both auth store providers, all of which are assigned above.
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    this.selectedSubscriptionRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository(applicationComponentParam);
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider));
    // Pulls four scoped use cases, so the presenter and its dependencies are built on the first
    // get(), normally during the first inject().
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    this.storeRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_storeRepository(applicationComponentParam);
    // Reuses the GetSelectedSubscription provider created for the menu, so both sides share one
    // instance.
    this.provideGetStoresForUser$app_prodReleaseProvider = DoubleCheck.provider(MiveNiaModule_ProvideGetStoresForUser$app_prodReleaseFactory.create(miveNiaModuleParam, storeRepositoryProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    this.provideGetStoresForBusinessUnit$app_prodReleaseProvider = DoubleCheck.provider(MiveNiaModule_ProvideGetStoresForBusinessUnit$app_prodReleaseFactory.create(miveNiaModuleParam, storeRepositoryProvider));
    this.assetRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_assetRepository(applicationComponentParam);
    this.provideGetScannedAsset$app_prodReleaseProvider = DoubleCheck.provider(MiveNiaModule_ProvideGetScannedAsset$app_prodReleaseFactory.create(miveNiaModuleParam, assetRepositoryProvider));
    // Depends only on the module, so it can sit anywhere before the presenter binding.
    this.provideErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(MiveNiaModule_ProvideErrorHandler$app_prodReleaseFactory.create(miveNiaModuleParam));
    // Holds the MiveNiaPresenter binding. It is scoped, so repeated inject() calls on this
    // component hand out the same presenter, together with the same UserIsLoggedIn used by the
    // menu.
    this.provideChooseAppointmentTypePresenter$app_prodReleaseProvider = DoubleCheck.provider(MiveNiaModule_ProvideChooseAppointmentTypePresenter$app_prodReleaseFactory.create(miveNiaModuleParam, provideGetStoresForUser$app_prodReleaseProvider, provideGetStoresForBusinessUnit$app_prodReleaseProvider, provideGetScannedAsset$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, provideErrorHandler$app_prodReleaseProvider));
  }

  /**
   * Fills the activity and discards the instance that the helper returns.
   */
  @Override
  public void inject(MiveNiaActivity activity) {
    injectMiveNiaActivity(activity);
  }

  /**
   * Writes the two base-menu fields first, then the MiveNia fields. On the first call, get() on
   * each scoped presenter provider builds that presenter and the cached use cases it draws on. A
   * second inject() on the same component receives both presenters from the cache but gets new
   * trackers.
   */
  private MiveNiaActivity injectMiveNiaActivity(MiveNiaActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    MiveNiaActivity_MembersInjector.injectPresenter(instance, provideChooseAppointmentTypePresenter$app_prodReleaseProvider.get());
    MiveNiaActivity_MembersInjector.injectMiveNiaTracker(instance, miveNiaTracker());
    return instance;
  }

  /**
   * miveNiaModule, baseMenuModule and applicationComponent are required, and build() throws
   * IllegalStateException if any is unset. analyticsModule is optional.
   */
  public static final class Builder {
    /**
     * All four start null. The setters fill them and build() checks them.
     */
    private MiveNiaModule miveNiaModule;

    private BaseMenuModule baseMenuModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a null module fails at the setter call
     * rather than being treated as unset in build().
     */
    public Builder miveNiaModule(MiveNiaModule miveNiaModule) {
      this.miveNiaModule = Preconditions.checkNotNull(miveNiaModule);
      return this;
    }

    public Builder baseMenuModule(BaseMenuModule baseMenuModule) {
      this.baseMenuModule = Preconditions.checkNotNull(baseMenuModule);
      return this;
    }

    /**
     * Passing null here throws even though this module is optional; to use the default, skip this
     * call.
     */
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks run in the order shown, so when several parts are missing the IllegalStateException
     * names MiveNiaModule first.
     */
    public MiveNiaComponent build() {
      Preconditions.checkBuilderRequirement(miveNiaModule, MiveNiaModule.class);
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      if (analyticsModule == null) {
        // A default module is built with its no-argument constructor when none was set.
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build() makes a separate component with its own cached bindings.
      return new DaggerMiveNiaComponent(miveNiaModule, baseMenuModule, analyticsModule, applicationComponent);
    }
  }

  /**
   * Bridges the parent's assetRepository() into a Provider for the GetScannedAsset binding. Each
   * get() calls the parent again and throws a NullPointerException if it returns null.
   */
  private static final class com_norbeto_di_application_ApplicationComponent_assetRepository implements Provider<AssetRepository> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_assetRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AssetRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.assetRepository());
    }
  }

  /**
   * Same bridge for storeRepository(), read by both store use-case bindings.
   */
  private static final class com_norbeto_di_application_ApplicationComponent_storeRepository implements Provider<StoreRepository> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_storeRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public StoreRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.storeRepository());
    }
  }

  /**
   * Same bridge for selectedSubscriptionRepository(), read only by the GetSelectedSubscription
   * binding.
   */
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

  /**
   * Same bridge for authstorage(), shared by three auth bindings.
   */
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

  /**
   * Same bridge for userRepository(), used by the GetUser and LogoutUser bindings.
   */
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
