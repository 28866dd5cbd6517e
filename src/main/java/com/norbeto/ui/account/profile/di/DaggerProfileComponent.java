/*
 * Wires the profile screen's object graph. The builder collects the modules and a parent
 * ApplicationComponent, the constructor keeps the analytics module and the parent, and initialize
 * builds a chain of providers in dependency order. Repositories and auth storage come from the
 * parent on each request, while the use cases and both presenters are wrapped in DoubleCheck, so
 * each is created once per component instance and then reused. inject gives a ProfileActivity its
 * presenters from these cached providers and two trackers built fresh at each injection. Two
 * separate components share no cached instances.
 */
package com.norbeto.ui.account.profile.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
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
import com.norbeto.ui.account.profile.ProfileActivity;
import com.norbeto.ui.account.profile.ProfileActivity_MembersInjector;
import com.norbeto.ui.account.profile.ProfilePresenter;
import com.norbeto.ui.account.profile.ProfileTracker;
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

public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Kept after initialize because analyticsTracker() needs it at every injection, not just at
   * construction.
   */
  private final AnalyticsModule analyticsModule;

  /**
   * Parent component, read by the Com*Provider adapters whenever they are asked and at each
   * injection for the application object.
   */
  private final ApplicationComponent applicationComponent;

  private final DaggerProfileComponent profileComponent = this;

  /**
   * Because this provider is cached, the same GetUser instance feeds both the base menu presenter
   * and the profile presenter.
   */
  private Provider<GetUser> providesGetUser$app_prodReleaseProvider;

  private Provider<AuthStorage> authstorageProvider;

  private Provider<MvpErrorHandler> provideErrorHandler$app_prodReleaseProvider;

  private Provider<GetAuthState> providesGetAuthState$app_prodReleaseProvider;

  private Provider<UserIsLoggedIn> provideUserIsLoggedIn$app_prodReleaseProvider;

  private Provider<StoreAuthToken> providesStoreAuthToken$app_prodReleaseProvider;

  private Provider<StoreAuthState> providesStoreAuthState$app_prodReleaseProvider;

  private Provider<LogoutUser> providesLogoutUser$app_prodReleaseProvider;

  private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  private Provider<GetSelectedSubscription> providesGetSelectedSubscription$app_prodReleaseProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<BaseMenuPresenter> providesBaseMenuPresenter$app_prodReleaseProvider;

  private Provider<ProfilePresenter> provideProfilePresenter$app_prodReleaseProvider;

  private DaggerProfileComponent(ProfileModule profileModuleParam,
      BaseMenuModule baseMenuModuleParam, AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
    initialize(profileModuleParam, baseMenuModuleParam, analyticsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the analytics module afresh on every use with no caching here, so one injection calls it
   * twice, once for each tracker. A null application makes checkNotNullFromComponent throw
   * NullPointerException.
   */
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  private BaseMenuTracker baseMenuTracker() {
    return new BaseMenuTracker(analyticsTracker());
  }

  /**
   * Built with new rather than through ProfileTracker_Factory, so each injection yields a new
   * tracker.
   */
  private ProfileTracker profileTracker() {
    return new ProfileTracker(analyticsTracker());
  }

  /**
   * Assignment order matters because each create call captures the provider field's value at that
   * moment. A provider must be assigned before any later line passes it on, or a null is captured.
   * For example, userRepositoryProvider is set before GetUser, and StoreAuthToken and
   * StoreAuthState are both set before LogoutUser, which needs them together with the repository.
   */
  private void initialize(final ProfileModule profileModuleParam,
      final BaseMenuModule baseMenuModuleParam, final AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.userRepositoryProvider = new ComUserRepositoryProvider(applicationComponentParam);
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider));
    this.authstorageProvider = new ComAuthstorageProvider(applicationComponentParam);
    this.provideErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(ProfileModule_ProvideErrorHandler$app_prodReleaseFactory.create(profileModuleParam));
    // GetAuthState is cached and then passed into UserIsLoggedIn on the next line, so
    // UserIsLoggedIn always receives the same GetAuthState instance.
    this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider));
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    this.selectedSubscriptionRepositoryProvider = new ComSelectedSubscriptionRepositoryProvider(applicationComponentParam);
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider));
    // Last link of the base menu chain. It needs GetUser, UserIsLoggedIn, LogoutUser and
    // GetSelectedSubscription, all assigned above. Through DoubleCheck the presenter is built on
    // the first get() and reused afterwards.
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    // Reuses the cached GetUser provider plus the profile module's error handler, so nothing else
    // from the base menu chain is needed here.
    this.provideProfilePresenter$app_prodReleaseProvider = DoubleCheck.provider(ProfileModule_ProvideProfilePresenter$app_prodReleaseFactory.create(profileModuleParam, providesGetUser$app_prodReleaseProvider, provideErrorHandler$app_prodReleaseProvider));
  }

  @Override
  public void inject(ProfileActivity activity) {
    injectProfileActivity(activity);
  }

  /**
   * Sets the base-class fields first, then the profile fields. The presenters come from cached
   * providers, so repeat injections within one component get the same presenter objects, while
   * both trackers are new at each call. Returns the instance it received.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    ProfileActivity_MembersInjector.injectPresenter(instance, provideProfilePresenter$app_prodReleaseProvider.get());
    ProfileActivity_MembersInjector.injectProfileTracker(instance, profileTracker());
    return instance;
  }

  /**
   * Adapts the parent's authstorage() to a Provider with no caching. Every get() asks the parent
   * again and throws NullPointerException if the parent returns null.
   */
  private static final class ComAuthstorageProvider implements Provider<AuthStorage> {
    private final ApplicationComponent applicationComponent;

    ComAuthstorageProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthStorage get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.authstorage());
    }
  }

  /**
   * Same pattern for the user repository: one parent call per get(), with null rejected.
   */
  private static final class ComUserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    ComUserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.userRepository());
    }
  }

  /**
   * Same pattern for the selected subscription repository: one parent call per get(), with null
   * rejected.
   */
  private static final class ComSelectedSubscriptionRepositoryProvider implements Provider<SelectedSubscriptionRepository> {
    private final ApplicationComponent applicationComponent;

    ComSelectedSubscriptionRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SelectedSubscriptionRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.selectedSubscriptionRepository());
    }
  }

  /**
   * Collects the modules before build. Each setter rejects null with NullPointerException and
   * returns the builder for chaining, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private ProfileModule profileModule;

    private BaseMenuModule baseMenuModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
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
     * The profile module, base menu module and application component are required, and a missing
     * one makes checkBuilderRequirement throw IllegalStateException. Only the analytics module
     * falls back to a default new AnalyticsModule().
     */
    public ProfileComponent build() {
      Preconditions.checkBuilderRequirement(profileModule, ProfileModule.class);
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerProfileComponent(profileModule, baseMenuModule, analyticsModule, applicationComponent);
    }
  }
}
