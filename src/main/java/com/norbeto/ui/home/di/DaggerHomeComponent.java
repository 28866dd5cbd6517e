/*
 * Wires the object graph for the home screen and injects it into a HomeActivity. The Builder
 * collects two required modules, an optional analytics module and the parent ApplicationComponent.
 * The constructor then runs initialize once to build a chain of providers: repositories come from
 * the parent component through small adapter classes, and use cases and both presenters come from
 * module factories wrapped in DoubleCheck, so each is created at most once per component. The
 * three trackers are not cached and are built anew on every injection. inject writes the
 * presenters and trackers into the activity through the static setters of the two members
 * injectors.
 */
package com.norbeto.ui.home.di;

import android.content.SharedPreferences;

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
import com.norbeto.data.usecases.GetBookedSwapBlocks;
import com.norbeto.data.usecases.GetScannedAsset;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.ShowRatingDialog;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.data.usecases.StoreSelectedSubscription;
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
import com.norbeto.ui.home.HomeActivity;
import com.norbeto.ui.home.HomeActivity_MembersInjector;
import com.norbeto.ui.home.HomePresenter;
import com.norbeto.ui.home.HomeTracker;
import com.norbeto.ui.selectsubscription.bottomsheet.SelectSubscriptionBottomSheetTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Kept as a field because analyticsTracker() calls the module each time a tracker is built, not
   * only during initialize.
   */
  private final AnalyticsModule analyticsModule;

  private final DaggerHomeComponent homeComponent = this;

  /**
   * Kept for the same reason: analyticsTracker() asks it for the application at injection time.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * initialize fills these provider fields. The home presenter and the base menu presenter share
   * several of them, so both see the same cached GetUser, UserIsLoggedIn and
   * GetSelectedSubscription.
   */
  private Provider<GetUser> providesGetUser$app_prodReleaseProvider;

  private Provider<GetBookedSwapBlocks> provideGetBookedSwapBlocks$app_prodReleaseProvider;

  /**
   * An uncached repository adapter, reused by both the GetUser and LogoutUser factories, so each
   * of them asks the parent component afresh.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AppointmentRepository> appointmentrepositoryProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<ShowRatingDialog> providesShowRatingDialog$app_prodReleaseProvider;

  private Provider<AssetRepository> assetRepositoryProvider;

  private Provider<GetScannedAsset> provideGetScannedAsset$app_prodReleaseProvider;

  private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  private Provider<StoreSelectedSubscription> provideStoreSelectedSubscription$app_prodReleaseProvider;

  private Provider<MvpErrorHandler> provideErrorHandler$app_prodReleaseProvider;

  private Provider<HomePresenter> providesHomePresenter$app_prodReleaseProvider;

  private Provider<UserIsLoggedIn> provideUserIsLoggedIn$app_prodReleaseProvider;

  private Provider<GetAuthState> providesGetAuthState$app_prodReleaseProvider;

  private Provider<AuthStorage> authstorageProvider;

  private Provider<StoreAuthToken> providesStoreAuthToken$app_prodReleaseProvider;

  private Provider<StoreAuthState> providesStoreAuthState$app_prodReleaseProvider;

  private Provider<LogoutUser> providesLogoutUser$app_prodReleaseProvider;

  private Provider<GetSelectedSubscription> providesGetSelectedSubscription$app_prodReleaseProvider;

  private Provider<BaseMenuPresenter> providesBaseMenuPresenter$app_prodReleaseProvider;

  /**
   * Private so that instances come only through Builder.build, which has already checked the
   * required parts for null. The two fields are set before initialize, although initialize itself
   * takes its inputs as parameters.
   */
  private DaggerHomeComponent(
      HomeModule homeModuleParam,
      BaseMenuModule baseMenuModuleParam,
      AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
    initialize(homeModuleParam, baseMenuModuleParam, analyticsModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds an AnalyticsTracker by calling the module's provider method with the application from
   * the parent component. Nothing is cached here, so each tracker built below gets the result of a
   * separate call. A null application raises a NullPointerException before the module is called.
   */
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  /**
   * Each tracker method builds a new instance on every call, unlike the presenters, which are
   * cached per component.
   */
  private BaseMenuTracker baseMenuTracker() {
    return new BaseMenuTracker(analyticsTracker());
  }

  private HomeTracker homeTracker() {
    return new HomeTracker(analyticsTracker());
  }

  private SelectSubscriptionBottomSheetTracker selectSubscriptionBottomSheetTracker() {
    return new SelectSubscriptionBottomSheetTracker(analyticsTracker());
  }

  /**
   * Order matters because each factory captures the provider objects it is given at this moment. A
   * field that is still null when passed in would be stored as null and fail only when get() runs.
   * So GetUser is built before StoreSelectedSubscription and both presenters.
   * selectedSubscriptionRepositoryProvider is assigned at the StoreSelectedSubscription step
   * before the GetSelectedSubscription step reuses it. authstorageProvider is assigned inside the
   * home presenter step before StoreAuthToken and StoreAuthState use it. No object is created yet:
   * DoubleCheck defers each one until its first get() and then keeps returning that same object.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final HomeModule homeModuleParam,
      final BaseMenuModule baseMenuModuleParam, final AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The assignment inside the argument both stores the repository adapter in its field and hands
    // it to the factory, so later steps can reuse it.
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam)));
    this.provideGetBookedSwapBlocks$app_prodReleaseProvider = DoubleCheck.provider(HomeModule_ProvideGetBookedSwapBlocks$app_prodReleaseFactory.create(homeModuleParam, appointmentrepositoryProvider = new AppointmentRepositoryProvider(applicationComponentParam)));
    this.providesShowRatingDialog$app_prodReleaseProvider = DoubleCheck.provider(HomeModule_ProvidesShowRatingDialog$app_prodReleaseFactory.create(homeModuleParam, sharedPreferencesProvider = new SharedPreferencesProvider(applicationComponentParam)));
    this.provideGetScannedAsset$app_prodReleaseProvider = DoubleCheck.provider(HomeModule_ProvideGetScannedAsset$app_prodReleaseFactory.create(homeModuleParam, assetRepositoryProvider = new AssetRepositoryProvider(applicationComponentParam)));
    this.provideStoreSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(HomeModule_ProvideStoreSelectedSubscription$app_prodReleaseFactory.create(homeModuleParam, selectedSubscriptionRepositoryProvider = new SelectedSubscriptionRepositoryProvider(applicationComponentParam), providesGetUser$app_prodReleaseProvider));
    this.provideErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(HomeModule_ProvideErrorHandler$app_prodReleaseFactory.create(homeModuleParam));
    // The nested assignments here create and store UserIsLoggedIn, together with the GetAuthState
    // and AuthStorage adapter beneath it, and GetSelectedSubscription. The base menu presenter
    // reuses both in the last step.
    this.providesHomePresenter$app_prodReleaseProvider = DoubleCheck.provider(HomeModule_ProvidesHomePresenter$app_prodReleaseFactory.create(homeModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider = new AuthStorageProvider(applicationComponentParam))))), provideGetBookedSwapBlocks$app_prodReleaseProvider, providesShowRatingDialog$app_prodReleaseProvider, provideGetScannedAsset$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider)), provideStoreSelectedSubscription$app_prodReleaseProvider, provideErrorHandler$app_prodReleaseProvider));
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // LogoutUser gets the uncached user repository adapter plus the cached StoreAuthToken and
    // StoreAuthState built just above.
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    // Built last because it needs LogoutUser together with the shared GetUser, UserIsLoggedIn and
    // GetSelectedSubscription.
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  /**
   * Sets the base menu fields first, then the home ones. The presenters come from their
   * DoubleCheck providers, so two activities injected through one component receive the same
   * presenter objects. Each call still builds new trackers, and so makes new AnalyticsTracker
   * requests.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    HomeActivity_MembersInjector.injectHomeTracker(instance, homeTracker());
    HomeActivity_MembersInjector.injectPresenter(instance, providesHomePresenter$app_prodReleaseProvider.get());
    HomeActivity_MembersInjector.injectSelectSubscriptionBottomSheetTracker(instance, selectSubscriptionBottomSheetTracker());
    return instance;
  }

  /**
   * Collects the component's inputs. Each setter rejects null at once with a NullPointerException,
   * and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private HomeModule homeModule;

    private BaseMenuModule baseMenuModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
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
     * HomeModule, BaseMenuModule and ApplicationComponent must have been set, or an
     * IllegalStateException is thrown; only AnalyticsModule falls back to a default instance. Each
     * build call makes a new component with its own cached objects.
     */
    public HomeComponent build() {
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHomeComponent(homeModule, baseMenuModule, analyticsModule, applicationComponent);
    }
  }

  /**
   * Adapts a parent-component getter to a Provider. Every get() calls the parent again and throws
   * a NullPointerException if it returns null, so caching happens only in the DoubleCheck wrappers
   * that use it.
   */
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

  /**
   * Same pattern as UserRepositoryProvider, for the appointment repository, which only
   * GetBookedSwapBlocks uses.
   */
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

  /**
   * Same pattern. The SharedPreferences it returns feed only ShowRatingDialog.
   */
  private static final class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final ApplicationComponent applicationComponent;

    SharedPreferencesProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.sharedPreferences());
    }
  }

  /**
   * Same pattern, used only by the GetScannedAsset factory.
   */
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

  /**
   * Same pattern, shared by the StoreSelectedSubscription and GetSelectedSubscription factories.
   */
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

  /**
   * Same pattern, shared by GetAuthState, StoreAuthToken and StoreAuthState.
   */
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
}
