/*
 * Wires the object graph for the issue selection screen and injects it into
 * IssueSelectionActivity. The Builder collects three modules and an ApplicationComponent. The
 * constructor stores the analytics module and the application component, then initialize() builds
 * a chain of providers. In that chain, repositories come from the application component, and each
 * use case and presenter is wrapped in DoubleCheck, so each is created once per component on first
 * use. inject() sets the base menu presenter and tracker, then the screen's presenter and tracker.
 * The two trackers are not cached: each injection builds new ones, each around its own
 * analyticsTracker() call.
 */
package com.norbeto.ui.planswap.selectissues.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.AssetRepository;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetScannedAsset;
import com.norbeto.data.usecases.GetSelectedAssetCategoryCode;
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
import com.norbeto.ui.planswap.selectissues.IssueSelectionActivity;
import com.norbeto.ui.planswap.selectissues.IssueSelectionActivity_MembersInjector;
import com.norbeto.ui.planswap.selectissues.IssueSelectionPresenter;
import com.norbeto.ui.planswap.selectissues.IssueSelectionTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIssueSelectionComponent implements IssueSelectionComponent {
  /**
   * Kept for analyticsTracker(), which runs at every injection rather than once in initialize().
   */
  private final AnalyticsModule analyticsModule;

  /**
   * Supplies the Application for the analytics module and the repositories read by the adapter
   * providers below.
   */
  private final ApplicationComponent applicationComponent;

  private final DaggerIssueSelectionComponent issueSelectionComponent = this;

  /**
   * Every provider from here on is assigned only in initialize(), so none of them is final. The
   * DoubleCheck-wrapped ones each hold one shared instance for the life of this component.
   */
  private Provider<AuthStorage> authstorageProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AssetRepository> assetRepositoryProvider;

  private Provider<GetUser> providesGetUser$app_prodReleaseProvider;

  private Provider<GetAuthState> providesGetAuthState$app_prodReleaseProvider;

  private Provider<UserIsLoggedIn> provideUserIsLoggedIn$app_prodReleaseProvider;

  private Provider<StoreAuthToken> providesStoreAuthToken$app_prodReleaseProvider;

  private Provider<StoreAuthState> providesStoreAuthState$app_prodReleaseProvider;

  private Provider<LogoutUser> providesLogoutUser$app_prodReleaseProvider;

  private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  private Provider<GetSelectedSubscription> providesGetSelectedSubscription$app_prodReleaseProvider;

  private Provider<BaseMenuPresenter> providesBaseMenuPresenter$app_prodReleaseProvider;

  private Provider<GetScannedAsset> provideGetScannedAsset$app_prodReleaseProvider;

  private Provider<GetSelectedAssetCategoryCode> provideGetSelectedAssetCategoryCode$app_prodReleaseProvider;

  private Provider<MvpErrorHandler> provideErrorHandler$app_prodReleaseProvider;

  private Provider<IssueSelectionPresenter> provideIssueSelectionPresenter$app_prodReleaseProvider;

  /**
   * Instances come only from Builder.build(), which has already checked the required inputs and
   * filled in a default AnalyticsModule.
   */
  private DaggerIssueSelectionComponent(IssueSelectionModule issueSelectionModuleParam,
      BaseMenuModule baseMenuModuleParam, AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    // These two fields must be set here because analyticsTracker() reads them later; initialize()
    // itself uses only its parameters.
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
    initialize(issueSelectionModuleParam, baseMenuModuleParam, analyticsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds an AnalyticsTracker from the analytics module and the application.
   * checkNotNullFromComponent throws a NullPointerException if application() returns null. Nothing
   * is cached, so each of the two trackers built per injection asks the module separately.
   */
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  /**
   * Makes a new BaseMenuTracker on every call. For example, injecting two activities with one
   * component gives two BaseMenuTracker objects but one shared BaseMenuPresenter.
   */
  private BaseMenuTracker baseMenuTracker() {
    return new BaseMenuTracker(analyticsTracker());
  }

  private IssueSelectionTracker issueSelectionTracker() {
    return new IssueSelectionTracker(analyticsTracker());
  }

  /**
   * Assigns providers in dependency order. Each create() call receives the field's value at that
   * moment, so a provider must be assigned before any line that passes it on, or the factory would
   * hold null. For example, the LogoutUser factory takes userRepositoryProvider,
   * providesStoreAuthToken and providesStoreAuthState, all assigned above it. DoubleCheck.provider
   * only wraps its factory; the first get() on each wrapper builds the value.
   */
  private void initialize(final IssueSelectionModule issueSelectionModuleParam,
      final BaseMenuModule baseMenuModuleParam, final AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Adapters over the application component. They are not cached and call the component method
    // on each get(); caching comes from the DoubleCheck wrappers that consume them.
    this.authstorageProvider = new com_norbeto_di_application_ApplicationComponent_authstorage(applicationComponentParam);
    this.userRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_userRepository(applicationComponentParam);
    this.assetRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_assetRepository(applicationComponentParam);
    // DoubleCheck makes GetUser a single instance per component, shared by the BaseMenuPresenter
    // built below.
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider));
    this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // Built from the cached GetAuthState provider, so it shares that one GetAuthState instance.
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider));
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    // Placed after the logout chain but before its only consumer on the next line; only its
    // position relative to that consumer matters.
    this.selectedSubscriptionRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository(applicationComponentParam);
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider));
    // Depends on four of the cached use cases above; its first get() builds any of them that has
    // not been built yet.
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    this.provideGetScannedAsset$app_prodReleaseProvider = DoubleCheck.provider(IssueSelectionModule_ProvideGetScannedAsset$app_prodReleaseFactory.create(issueSelectionModuleParam, assetRepositoryProvider));
    // Shares the cached GetSelectedSubscription with the base menu presenter, so both use one
    // instance.
    this.provideGetSelectedAssetCategoryCode$app_prodReleaseProvider = DoubleCheck.provider(IssueSelectionModule_ProvideGetSelectedAssetCategoryCode$app_prodReleaseFactory.create(issueSelectionModuleParam, provideGetScannedAsset$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    this.provideErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(IssueSelectionModule_ProvideErrorHandler$app_prodReleaseFactory.create(issueSelectionModuleParam));
    // Comes last because it needs the category-code and error-handler providers set on the two
    // lines above.
    this.provideIssueSelectionPresenter$app_prodReleaseProvider = DoubleCheck.provider(IssueSelectionModule_ProvideIssueSelectionPresenter$app_prodReleaseFactory.create(issueSelectionModuleParam, provideGetSelectedAssetCategoryCode$app_prodReleaseProvider, provideErrorHandler$app_prodReleaseProvider));
  }

  @Override
  public void inject(IssueSelectionActivity activity) {
    injectIssueSelectionActivity(activity);
  }

  /**
   * Sets the base menu fields before the activity's own, the same order
   * IssueSelectionActivity_MembersInjector uses. Presenters come from the cached providers, so
   * repeat injections with one component get the same presenters, while the trackers are rebuilt
   * each time.
   */
  private IssueSelectionActivity injectIssueSelectionActivity(IssueSelectionActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    IssueSelectionActivity_MembersInjector.injectPresenter(instance, provideIssueSelectionPresenter$app_prodReleaseProvider.get());
    IssueSelectionActivity_MembersInjector.injectIssueSelectionTracker(instance, issueSelectionTracker());
    return instance;
  }

  /**
   * Collects the inputs for the component. IssueSelectionModule, BaseMenuModule and
   * ApplicationComponent are required, and AnalyticsModule is optional. Each setter throws a
   * NullPointerException at once when given null, and calling a setter again replaces the earlier
   * value.
   */
  public static final class Builder {
    private IssueSelectionModule issueSelectionModule;

    private BaseMenuModule baseMenuModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder issueSelectionModule(IssueSelectionModule issueSelectionModule) {
      this.issueSelectionModule = Preconditions.checkNotNull(issueSelectionModule);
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
     * checkBuilderRequirement throws an IllegalStateException naming the class of a required input
     * that was never set. Checks run in the order issue selection module, base menu module,
     * application component, so the first missing input in that order is the one reported.
     */
    public IssueSelectionComponent build() {
      Preconditions.checkBuilderRequirement(issueSelectionModule, IssueSelectionModule.class);
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      // With no AnalyticsModule given, a default one is created here; calling build() again on the
      // same Builder reuses it.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build() makes a separate component, with its own cached use cases and presenters.
      return new DaggerIssueSelectionComponent(issueSelectionModule, baseMenuModule, analyticsModule, applicationComponent);
    }
  }

  /**
   * Adapts applicationComponent.authstorage() to a Provider. It reads the component on every get()
   * and throws a NullPointerException if the result is null; the three classes below follow the
   * same pattern for the repositories.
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

  private static final class com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository implements Provider<SelectedSubscriptionRepository> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Its only consumer in this component is the GetSelectedSubscription factory, which is wrapped
     * in DoubleCheck.
     */
    @Override
    public SelectedSubscriptionRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.selectedSubscriptionRepository());
    }
  }
}
