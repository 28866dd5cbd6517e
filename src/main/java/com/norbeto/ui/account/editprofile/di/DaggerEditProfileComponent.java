/*
 * Wires the object graph for the edit profile screen and injects it into an EditProfileActivity.
 * Builder collects the modules and the parent ApplicationComponent, the constructor keeps the two
 * inputs needed later, and initialize links providers into a chain. That chain starts at
 * ApplicationComponent accessors and ends at the two presenters. Repositories and the application
 * come from ApplicationComponent, while use cases and presenters come from BaseMenuModule and
 * EditProfileModule and are kept once per component instance. inject then pulls the cached
 * presenters and builds fresh trackers on each call.
 */
package com.norbeto.ui.account.editprofile.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.EditUser;
import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.data.usecases.UserIsLoggedIn;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.account.editprofile.EditProfileActivity;
import com.norbeto.ui.account.editprofile.EditProfileActivity_MembersInjector;
import com.norbeto.ui.account.editprofile.EditProfilePresenter;
import com.norbeto.ui.account.editprofile.EditProfileTracker;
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

public final class DaggerEditProfileComponent implements EditProfileComponent {
  private final DaggerEditProfileComponent editProfileComponent = this;

  /**
   * Not cached: each get() asks ApplicationComponent again through the adapter class below.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the GetUser and later calls return that same
   * instance.
   */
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

  private Provider<EditUser> provideEditUser$app_prodReleaseProvider;

  private Provider<MvpErrorHandler> provideErrorHandler$app_prodReleaseProvider;

  private Provider<EditProfilePresenter> provideEditProfilePresenter$app_prodReleaseProvider;

  /**
   * Kept as fields, unlike the other two modules, because analyticsTracker() builds a tracker on
   * every injection, long after initialize has run.
   */
  private final AnalyticsModule analyticsModule;

  private final ApplicationComponent applicationComponent;

  private DaggerEditProfileComponent(EditProfileModule editProfileModuleParam,
      BaseMenuModule baseMenuModuleParam, AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Both fields are set before initialize. The other two modules are only passed into initialize
    // and are not stored here.
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
    initialize(editProfileModuleParam, baseMenuModuleParam, analyticsModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks AnalyticsModule for a tracker on each call, passing the application from the parent
   * component. A null application throws NullPointerException here, during injection rather than
   * at build time.
   */
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  /**
   * Makes a new tracker on every call. Together with editProfileTracker(), one injection calls
   * analyticsTracker() twice, once for each tracker.
   */
  private BaseMenuTracker baseMenuTracker() {
    return new BaseMenuTracker(analyticsTracker());
  }

  private EditProfileTracker editProfileTracker() {
    return new EditProfileTracker(analyticsTracker());
  }

  /**
   * Order matters: each provider field is assigned before a later line passes it on, since the
   * factories receive the field value as it is at that moment. Moving the GetAuthState line below
   * UserIsLoggedIn, for example, would hand that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final EditProfileModule editProfileModuleParam,
      final BaseMenuModule baseMenuModuleParam, final AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // userRepositoryProvider feeds three consumers below: GetUser, LogoutUser and EditUser.
    this.userRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_userRepository(applicationComponentParam);
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider));
    // AuthStorage backs GetAuthState, StoreAuthToken and StoreAuthState.
    this.authstorageProvider = new com_norbeto_di_application_ApplicationComponent_authstorage(applicationComponentParam);
    this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider));
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    this.selectedSubscriptionRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository(applicationComponentParam);
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider));
    // Combines four cached use cases. Because it is cached itself, every activity injected by this
    // component gets the same BaseMenuPresenter.
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    this.provideEditUser$app_prodReleaseProvider = DoubleCheck.provider(EditProfileModule_ProvideEditUser$app_prodReleaseFactory.create(editProfileModuleParam, userRepositoryProvider));
    this.provideErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(EditProfileModule_ProvideErrorHandler$app_prodReleaseFactory.create(editProfileModuleParam));
    // Shares providesGetUser with the base menu presenter above, so within one component both
    // presenters hold one GetUser instance.
    this.provideEditProfilePresenter$app_prodReleaseProvider = DoubleCheck.provider(EditProfileModule_ProvideEditProfilePresenter$app_prodReleaseFactory.create(editProfileModuleParam, providesGetUser$app_prodReleaseProvider, provideEditUser$app_prodReleaseProvider, provideErrorHandler$app_prodReleaseProvider));
  }

  @Override
  public void inject(EditProfileActivity activity) {
    injectEditProfileActivity(activity);
  }

  /**
   * Base menu fields are set before this screen's own, matching
   * EditProfileActivity_MembersInjector.injectMembers. Example: injecting two activities with one
   * component gives both the same BaseMenuPresenter and EditProfilePresenter but separate
   * BaseMenuTracker and EditProfileTracker objects.
   */
  private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    EditProfileActivity_MembersInjector.injectPresenter(instance, provideEditProfilePresenter$app_prodReleaseProvider.get());
    EditProfileActivity_MembersInjector.injectEditProfileTracker(instance, editProfileTracker());
    return instance;
  }

  /**
   * Adapts ApplicationComponent.userRepository() to a Provider, without caching. A null result
   * throws NullPointerException when get() runs, which for the cached consumers happens at the
   * first injection.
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

  /**
   * Same adapter pattern for authstorage(), asked again on each get().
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
   * Same adapter pattern for selectedSubscriptionRepository(), used only by
   * GetSelectedSubscription.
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
   * Collects the inputs for one component. Each build() call makes a new component with its own
   * set of cached objects.
   */
  public static final class Builder {
    private EditProfileModule editProfileModule;

    private BaseMenuModule baseMenuModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Setters reject null at once with NullPointerException, so a null module fails here, while a
     * module that is never set fails later in build().
     */
    public Builder editProfileModule(EditProfileModule editProfileModule) {
      this.editProfileModule = Preconditions.checkNotNull(editProfileModule);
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
     * Three inputs are required, and a missing one throws IllegalStateException naming its class.
     * Only AnalyticsModule falls back to a default instance.
     */
    public EditProfileComponent build() {
      Preconditions.checkBuilderRequirement(editProfileModule, EditProfileModule.class);
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      // The default is stored on the builder, so a second build() reuses that same
      // AnalyticsModule.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerEditProfileComponent(editProfileModule, baseMenuModule, analyticsModule, applicationComponent);
    }
  }
}
