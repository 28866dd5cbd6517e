/*
 * Wires ChooseStoreTimeBlockActivity with two groups of members: the base-menu presenter and
 * tracker it inherits, and its own presenter and tracker. Builder collects three required inputs
 * and an optional AnalyticsModule, then the constructor runs initialize. initialize builds a chain
 * of providers in which each factory captures the providers created before it. Repositories and
 * auth storage are fetched from ApplicationComponent on every request. Use cases and presenters
 * are wrapped in DoubleCheck, so each is built at most once per component, while trackers are
 * built fresh on every injection.
 */
package com.norbeto.ui.planswap.storetimeblock.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.StoreAppointmentRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.data.usecases.UserIsLoggedIn;
import com.norbeto.data.usecases.storeappointment.GetAvailableStoreAppointmentBlocks;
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
import com.norbeto.ui.planswap.storetimeblock.ChooseStoreTimeBlockActivity;
import com.norbeto.ui.planswap.storetimeblock.ChooseStoreTimeBlockActivity_MembersInjector;
import com.norbeto.ui.planswap.storetimeblock.ChooseStoreTimeBlockPresenter;
import com.norbeto.ui.planswap.storetimeblock.ChooseStoreTimeBlockTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChooseStoreTimeBlockComponent implements ChooseStoreTimeBlockComponent {
  // applicationComponent and analyticsModule are kept as fields because analyticsTracker() reads
  // them on every injection. The other two modules are needed only while initialize builds the
  // providers.
  private final ApplicationComponent applicationComponent;

  private final AnalyticsModule analyticsModule;

  private final DaggerChooseStoreTimeBlockComponent chooseStoreTimeBlockComponent = this;

  // Every provider field is assigned once in initialize and never reassigned. Each one is either a
  // pass-through to ApplicationComponent or a DoubleCheck-cached factory.
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<GetAuthState> providesGetAuthState$app_prodReleaseProvider;

  private Provider<AuthStorage> authstorageProvider;

  private Provider<StoreAuthToken> providesStoreAuthToken$app_prodReleaseProvider;

  private Provider<StoreAuthState> providesStoreAuthState$app_prodReleaseProvider;

  private Provider<LogoutUser> providesLogoutUser$app_prodReleaseProvider;

  private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  private Provider<GetUser> providesGetUser$app_prodReleaseProvider;

  private Provider<UserIsLoggedIn> provideUserIsLoggedIn$app_prodReleaseProvider;

  private Provider<GetSelectedSubscription> providesGetSelectedSubscription$app_prodReleaseProvider;

  private Provider<BaseMenuPresenter> providesBaseMenuPresenter$app_prodReleaseProvider;

  private Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider;

  // Cached per component and read by the presenter factory, so the presenter receives this single
  // use case instance rather than a fresh one.
  private Provider<GetAvailableStoreAppointmentBlocks> provideGetAvailableStoreAppointmentBlocks$app_prodReleaseProvider;

  private Provider<MvpErrorHandler> provideErrorHandler$app_prodReleaseProvider;

  private Provider<ChooseStoreTimeBlockPresenter> provideChooseStoreTimeBlockPresenter$app_prodReleaseProvider;

  private DaggerChooseStoreTimeBlockComponent(
      ChooseStoreTimeBlockModule chooseStoreTimeBlockModuleParam,
      BaseMenuModule baseMenuModuleParam, AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.analyticsModule = analyticsModuleParam;
    // Until initialize runs, every provider field is null, so it must complete here, inside the
    // constructor, before any inject call can reach them.
    initialize(chooseStoreTimeBlockModuleParam, baseMenuModuleParam, analyticsModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private AnalyticsTracker analyticsTracker() {
    // Not cached: each call asks AnalyticsModule again and passes it the Application taken from
    // ApplicationComponent. checkNotNullFromComponent throws if that component returns null. One
    // injection calls this twice, once for each tracker.
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  @SuppressWarnings("unchecked")
  private BaseMenuTracker baseMenuTracker() {
    // Builds a new BaseMenuTracker on each call; the component does not hold on to it.
    return new BaseMenuTracker(analyticsTracker());
  }

  @SuppressWarnings("unchecked")
  private ChooseStoreTimeBlockTracker chooseStoreTimeBlockTracker() {
    // Also new on each call, so two activities injected by the same component get separate
    // trackers.
    return new ChooseStoreTimeBlockTracker(analyticsTracker());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChooseStoreTimeBlockModule chooseStoreTimeBlockModuleParam,
      final BaseMenuModule baseMenuModuleParam, final AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters here. Each create() call captures whatever provider objects the fields hold at
    // that moment, so a provider must be assigned before any factory that depends on it. Moving a
    // line earlier would hand a null provider to the factory, and the failure would appear only
    // later, when get() is called.
    this.userRepositoryProvider = new ApplicationComponentUserRepositoryProvider(applicationComponentParam);
    this.authstorageProvider = new ApplicationComponentAuthStorageProvider(applicationComponentParam);
    // DoubleCheck makes the first get() build the value and every later get() return that same
    // instance, thread-safely, for the lifetime of this component.
    this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // LogoutUser receives the cached StoreAuthToken and StoreAuthState built just above, not fresh
    // instances of its own.
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    this.selectedSubscriptionRepositoryProvider = new ApplicationComponentSelectedSubscriptionRepositoryProvider(applicationComponentParam);
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider));
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider));
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider));
    // The base-menu presenter depends on four cached use cases built above. Because the presenter
    // is cached too, all four are built at most once, during the first injection that asks for the
    // presenter.
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    this.storeAppointmentRepositoryProvider = new ApplicationComponentStoreAppointmentRepositoryProvider(applicationComponentParam);
    // This starts the screen's own chain: the repository pass-through, then the cached use case
    // and error handler, then the cached presenter that consumes both.
    this.provideGetAvailableStoreAppointmentBlocks$app_prodReleaseProvider = DoubleCheck.provider(ChooseStoreTimeBlockModule_ProvideGetAvailableStoreAppointmentBlocks$app_prodReleaseFactory.create(chooseStoreTimeBlockModuleParam, storeAppointmentRepositoryProvider));
    this.provideErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(ChooseStoreTimeBlockModule_ProvideErrorHandler$app_prodReleaseFactory.create(chooseStoreTimeBlockModuleParam));
    this.provideChooseStoreTimeBlockPresenter$app_prodReleaseProvider = DoubleCheck.provider(ChooseStoreTimeBlockModule_ProvideChooseStoreTimeBlockPresenter$app_prodReleaseFactory.create(chooseStoreTimeBlockModuleParam, provideGetAvailableStoreAppointmentBlocks$app_prodReleaseProvider, provideErrorHandler$app_prodReleaseProvider));
  }

  @Override
  public void inject(ChooseStoreTimeBlockActivity target) {
    // This is the public entry point. The private helper returns the instance, but its return
    // value is dropped here.
    injectChooseStoreTimeBlockActivity(target);
  }

  @SuppressWarnings("unchecked")
  private ChooseStoreTimeBlockActivity injectChooseStoreTimeBlockActivity(
      ChooseStoreTimeBlockActivity instance) {
    // Base-menu members are set before the screen's own. Both presenters come from DoubleCheck
    // providers, so a second activity injected by the same component gets the same two presenter
    // instances but new trackers.
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    ChooseStoreTimeBlockActivity_MembersInjector.injectPresenter(instance, provideChooseStoreTimeBlockPresenter$app_prodReleaseProvider.get());
    ChooseStoreTimeBlockActivity_MembersInjector.injectChooseStoreTimeBlockTracker(instance, chooseStoreTimeBlockTracker());
    return instance;
  }

  // Pass-through provider: each get() asks ApplicationComponent again, and
  // checkNotNullFromComponent throws NullPointerException if the answer is null. Nothing here
  // caches the result.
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

  // Same pass-through pattern for AuthStorage. GetAuthState, StoreAuthToken and StoreAuthState
  // each query it separately on their first build.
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

  // Same pattern; only the GetSelectedSubscription factory reads it.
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

  // Same pattern; it feeds only the store-appointment use case factory.
  private static final class ApplicationComponentStoreAppointmentRepositoryProvider implements Provider<StoreAppointmentRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentStoreAppointmentRepositoryProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public StoreAppointmentRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.storeAppointmentRepository());
    }
  }

  // Each setter rejects a null argument with NullPointerException. A module can therefore be left
  // unset, but it can never be explicitly set to null.
  public static final class Builder {
    private ChooseStoreTimeBlockModule chooseStoreTimeBlockModule;

    private BaseMenuModule baseMenuModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder chooseStoreTimeBlockModule(
        ChooseStoreTimeBlockModule chooseStoreTimeBlockModule) {
      this.chooseStoreTimeBlockModule = Preconditions.checkNotNull(chooseStoreTimeBlockModule);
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

    public ChooseStoreTimeBlockComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class.
      // chooseStoreTimeBlockModule, baseMenuModule and applicationComponent must each have been
      // set before build().
      Preconditions.checkBuilderRequirement(chooseStoreTimeBlockModule, ChooseStoreTimeBlockModule.class);
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      // AnalyticsModule is optional. When it is unset, a default instance is created and stored in
      // the builder, so a second build() reuses that same default.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build() returns a new component with its own caches. DoubleCheck-held presenters are
      // therefore shared only among activities injected by the same component.
      return new DaggerChooseStoreTimeBlockComponent(chooseStoreTimeBlockModule, baseMenuModule, analyticsModule, applicationComponent);
    }
  }
}
