/*
 * Wires the object graph for the edit-notification-settings screen and injects it into
 * EditNotificationSettingsActivity. The Builder collects three modules and the parent
 * ApplicationComponent, and the constructor stores the analytics module and the parent. initialize
 * then chains providers so that repositories pulled from the parent feed use cases, which in turn
 * feed the two presenters. Presenters and use cases are wrapped in DoubleCheck, so each is created
 * once per component instance. The trackers and the AnalyticsTracker are rebuilt on every
 * injection. inject fills the base-menu fields first, then the screen's own fields.
 */
package com.norbeto.ui.account.editnotificationsettings.di;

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
import com.norbeto.ui.account.editnotificationsettings.EditNotificationSettingsActivity;
import com.norbeto.ui.account.editnotificationsettings.EditNotificationSettingsActivity_MembersInjector;
import com.norbeto.ui.account.editnotificationsettings.EditNotificationSettingsPresenter;
import com.norbeto.ui.account.editnotificationsettings.EditNotificationTracker;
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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerEditNotificationSettingsComponent implements EditNotificationSettingsComponent {
  // Kept because analyticsTracker() calls the module on demand rather than through a cached
  // provider.
  private final AnalyticsModule analyticsModule;

  // Parent graph that supplies the application object, the repositories and auth storage; each
  // lookup goes through it at call time.
  private final ApplicationComponent applicationComponent;

  private final DaggerEditNotificationSettingsComponent editNotificationSettingsComponent = this;

  // These adapter providers read from the parent component and are not cached here, so each get()
  // asks the parent again.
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

  private Provider<EditUser> provideEditUser$app_prodReleaseProvider;

  private Provider<MvpErrorHandler> provideErrorHandler$app_prodReleaseProvider;

  private Provider<EditNotificationSettingsPresenter> provideEditNotificationPresenter$app_prodReleaseProvider;

  // Private so that construction goes through Builder, which enforces the required arguments.
  private DaggerEditNotificationSettingsComponent(
      EditNotificationSettingsModule editNotificationSettingsModuleParam,
      BaseMenuModule baseMenuModuleParam, AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
    // Providers are created once here; after this call every provider field is set, and later
    // inject calls reuse them.
    initialize(editNotificationSettingsModuleParam, baseMenuModuleParam, analyticsModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Calls the module each time with the parent's application, which must be non-null or
  // NullPointerException is thrown. No result is cached, so baseMenuTracker() and
  // editNotificationTracker() each trigger a separate call.
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  // Returns a fresh BaseMenuTracker per injection, unlike the cached presenters.
  private BaseMenuTracker baseMenuTracker() {
    return new BaseMenuTracker(analyticsTracker());
  }

  private EditNotificationTracker editNotificationTracker() {
    return new EditNotificationTracker(analyticsTracker());
  }

  // Order matters because each factory's create receives a provider field's current value. For
  // example, userRepositoryProvider is assigned before the GetUser, LogoutUser and EditUser
  // factories take it. Assigning a field after a factory has already received it would not reach
  // that factory.
  @SuppressWarnings("unchecked")
  private void initialize(final EditNotificationSettingsModule editNotificationSettingsModuleParam,
      final BaseMenuModule baseMenuModuleParam, final AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.userRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_userRepository(applicationComponentParam);
    // DoubleCheck memoizes: the first get() builds GetUser, and every later get() on this
    // component returns that same object, so both presenters share one GetUser.
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider));
    this.authstorageProvider = new com_norbeto_di_application_ApplicationComponent_authstorage(applicationComponentParam);
    // authstorageProvider is shared by three use cases: GetAuthState, StoreAuthToken and
    // StoreAuthState.
    this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // UserIsLoggedIn depends on the cached GetAuthState, not directly on auth storage.
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider));
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // LogoutUser takes the repository plus both store-auth use cases, so those two must already be
    // initialized.
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    this.selectedSubscriptionRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository(applicationComponentParam);
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider));
    // The base-menu presenter combines user lookup, the login check, logout and the selected
    // subscription, so it comes after all four.
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    // EditUser and the error handler come from the screen's own module; the presenter below needs
    // both, along with the shared GetUser.
    this.provideEditUser$app_prodReleaseProvider = DoubleCheck.provider(EditNotificationSettingsModule_ProvideEditUser$app_prodReleaseFactory.create(editNotificationSettingsModuleParam, userRepositoryProvider));
    this.provideErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(EditNotificationSettingsModule_ProvideErrorHandler$app_prodReleaseFactory.create(editNotificationSettingsModuleParam));
    // Cached like the rest, so repeated inject calls on one component hand out the same presenter.
    this.provideEditNotificationPresenter$app_prodReleaseProvider = DoubleCheck.provider(EditNotificationSettingsModule_ProvideEditNotificationPresenter$app_prodReleaseFactory.create(editNotificationSettingsModuleParam, providesGetUser$app_prodReleaseProvider, provideEditUser$app_prodReleaseProvider, provideErrorHandler$app_prodReleaseProvider));
  }

  @Override
  public void inject(EditNotificationSettingsActivity activity) {
    // Delegates so that the activity is filled in one fixed order; the returned instance is
    // discarded.
    injectEditNotificationSettingsActivity(activity);
  }

  private EditNotificationSettingsActivity injectEditNotificationSettingsActivity(
      EditNotificationSettingsActivity instance) {
    // Base-class fields are set before subclass fields, matching
    // EditNotificationSettingsActivity_MembersInjector.injectMembers.
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    // Trackers are built inline rather than taken from a cached provider, so each injection gets
    // new tracker objects.
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    EditNotificationSettingsActivity_MembersInjector.injectPresenter(instance, provideEditNotificationPresenter$app_prodReleaseProvider.get());
    EditNotificationSettingsActivity_MembersInjector.injectEditNotificationTracker(instance, editNotificationTracker());
    return instance;
  }

  // Adapts the parent's userRepository() to a Provider; get() throws NullPointerException if the
  // parent returns null.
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

  // The same adapter for auth storage; its dependents are cached, so it is queried once per
  // dependent binding.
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

  // The same adapter for the selected-subscription repository.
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

  // Collects the constructor inputs. Every setter rejects null at once with NullPointerException,
  // and setters may be called in any order or repeated, with the last value winning.
  public static final class Builder {
    private EditNotificationSettingsModule editNotificationSettingsModule;

    private BaseMenuModule baseMenuModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder editNotificationSettingsModule(
        EditNotificationSettingsModule editNotificationSettingsModule) {
      this.editNotificationSettingsModule = Preconditions.checkNotNull(editNotificationSettingsModule);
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
     * Fails with IllegalStateException naming the missing class if a required module or the parent
     * component was never set.
     */
    public EditNotificationSettingsComponent build() {
      Preconditions.checkBuilderRequirement(editNotificationSettingsModule, EditNotificationSettingsModule.class);
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      // AnalyticsModule is the only optional input; when it is absent, a default instance is
      // created with its no-argument constructor.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build() returns a new component with its own cached providers, so objects are not
      // shared between builds.
      return new DaggerEditNotificationSettingsComponent(editNotificationSettingsModule, baseMenuModule, analyticsModule, applicationComponent);
    }
  }
}
