/*
 * Wires the dependencies of ChooseAppointmentTimeBlockActivity. A Builder collects three module
 * instances and an ApplicationComponent. The constructor keeps what injection-time code needs, and
 * initialize() links a graph of providers. inject() then pulls values from those providers into
 * the activity's fields. Repositories and auth storage come from the ApplicationComponent through
 * small adapter providers that reject nulls. Use cases, the error handler and both presenters are
 * wrapped in DoubleCheck, so each is made once per component and reused, while trackers are
 * rebuilt on every injection.
 */
package com.norbeto.ui.planswap.appointmenttimeblock.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.repositories.AssetRepository;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetAppointmentBlocks;
import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetScannedAsset;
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
import com.norbeto.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockActivity;
import com.norbeto.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockActivity_MembersInjector;
import com.norbeto.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockPresenter;
import com.norbeto.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A single instance holds its own cached use cases and presenters, so two components built from
 * the same Builder inputs still hand out different presenter instances.
 */
public final class DaggerChooseAppointmentTimeBlockComponent implements ChooseAppointmentTimeBlockComponent {
    /**
     * Assigned only in initialize(); every provider field below stays null until the constructor
     * has run it.
     */
    private Provider<AppointmentRepository> appointmentrepositoryProvider;

    private Provider<AssetRepository> assetRepositoryProvider;

    private Provider<AuthStorage> authstorageProvider;

    private final DaggerChooseAppointmentTimeBlockComponent chooseAppointmentTimeBlockComponent;

    /**
     * Kept as a field, not just passed to initialize(), because analyticsTracker() needs it again
     * on every injection.
     */
    private final AnalyticsModule analyticsModule;

    private Provider<ChooseAppointmentTimeBlockPresenter> provideChooseAppointmentTimeBlockPresenter$app_prodReleaseProvider;

    private Provider<MvpErrorHandler> provideErrorHandler$app_prodReleaseProvider;

    private Provider<GetScannedAsset> provideGetScannedAsset$app_prodReleaseProvider;

    private Provider<UserIsLoggedIn> provideUserIsLoggedIn$app_prodReleaseProvider;

    private Provider<BaseMenuPresenter> providesBaseMenuPresenter$app_prodReleaseProvider;

    private Provider<GetAppointmentBlocks> providesGetAppointmentBlocks$app_prodReleaseProvider;

    private Provider<GetAuthState> providesGetAuthState$app_prodReleaseProvider;

    private Provider<GetSelectedSubscription> providesGetSelectedSubscription$app_prodReleaseProvider;

    private Provider<GetUser> providesGetUser$app_prodReleaseProvider;

    private Provider<LogoutUser> providesLogoutUser$app_prodReleaseProvider;

    private Provider<StoreAuthState> providesStoreAuthState$app_prodReleaseProvider;

    private Provider<StoreAuthToken> providesStoreAuthToken$app_prodReleaseProvider;

    private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Kept because analyticsTracker() asks it for the application each time a tracker is built.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * The two kept fields are stored before initialize() runs; initialize() itself works from the
     * parameters, not from these fields.
     */
    private DaggerChooseAppointmentTimeBlockComponent(ChooseAppointmentTimeBlockModule chooseAppointmentTimeBlockModuleParam, BaseMenuModule baseMenuModuleParam, AnalyticsModule analyticsModuleParam, ApplicationComponent applicationComponentParam) {
        this.chooseAppointmentTimeBlockComponent = this;
        this.analyticsModule = analyticsModuleParam;
        this.applicationComponent = applicationComponentParam;
        initialize(chooseAppointmentTimeBlockModuleParam, baseMenuModuleParam, analyticsModuleParam, applicationComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Calls the analytics module's provides method directly on each call, with no DoubleCheck
     * around it. checkNotNullFromComponent throws a NullPointerException if the application
     * component returns null for application().
     */
    private AnalyticsTracker analyticsTracker() {
        return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(this.analyticsModule, Preconditions.checkNotNullFromComponent(this.applicationComponent.application()));
    }

    /**
     * Built fresh for each injection, wrapping a newly obtained AnalyticsTracker.
     */
    private BaseMenuTracker baseMenuTracker() {
        return new BaseMenuTracker(analyticsTracker());
    }

    private ChooseAppointmentTimeBlockTracker chooseAppointmentTimeBlockTracker() {
        return new ChooseAppointmentTimeBlockTracker(analyticsTracker());
    }

    /**
     * Order matters here: each factory receives provider fields assigned on earlier lines. If a
     * line moved above the one that sets its input, a null provider would be passed in. For
     * example, the UserIsLoggedIn factory takes the GetAuthState provider set just before it.
     */
    private void initialize(final ChooseAppointmentTimeBlockModule chooseAppointmentTimeBlockModuleParam, final BaseMenuModule baseMenuModuleParam, final AnalyticsModule analyticsModuleParam, final ApplicationComponent applicationComponentParam) {
        // The repository and storage adapters are not cached. They ask the ApplicationComponent on
        // each get(), but their DoubleCheck-wrapped consumers call them at most once.
        this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
        // DoubleCheck calls the factory on the first get() and returns that same object on every
        // later get() from this component.
        this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, this.userRepositoryProvider));
        this.authstorageProvider = new AuthStorageProvider(applicationComponentParam);
        this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, this.authstorageProvider));
        // UserIsLoggedIn depends on GetAuthState, not on AuthStorage directly, so it shares the
        // single cached GetAuthState instance.
        this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, this.providesGetAuthState$app_prodReleaseProvider));
        this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, this.authstorageProvider));
        this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, this.authstorageProvider));
        // LogoutUser combines the user repository with the two auth-writing use cases, which share
        // one AuthStorage provider with GetAuthState.
        this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, this.userRepositoryProvider, this.providesStoreAuthToken$app_prodReleaseProvider, this.providesStoreAuthState$app_prodReleaseProvider));
        this.selectedSubscriptionRepositoryProvider = new SelectedSubscriptionRepositoryProvider(applicationComponentParam);
        this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, this.selectedSubscriptionRepositoryProvider));
        // The menu presenter needs four use cases, so all four providers must already be assigned
        // by this point.
        this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, this.providesGetUser$app_prodReleaseProvider, this.provideUserIsLoggedIn$app_prodReleaseProvider, this.providesLogoutUser$app_prodReleaseProvider, this.providesGetSelectedSubscription$app_prodReleaseProvider));
        this.appointmentrepositoryProvider = new AppointmentRepositoryProvider(applicationComponentParam);
        this.providesGetAppointmentBlocks$app_prodReleaseProvider = DoubleCheck.provider(ChooseAppointmentTimeBlockModule_ProvidesGetAppointmentBlocks$app_prodReleaseFactory.create(chooseAppointmentTimeBlockModuleParam, this.appointmentrepositoryProvider));
        this.assetRepositoryProvider = new AssetRepositoryProvider(applicationComponentParam);
        this.provideGetScannedAsset$app_prodReleaseProvider = DoubleCheck.provider(ChooseAppointmentTimeBlockModule_ProvideGetScannedAsset$app_prodReleaseFactory.create(chooseAppointmentTimeBlockModuleParam, this.assetRepositoryProvider));
        // The error handler factory takes only the module, with no other dependencies.
        this.provideErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(ChooseAppointmentTimeBlockModule_ProvideErrorHandler$app_prodReleaseFactory.create(chooseAppointmentTimeBlockModuleParam));
        // The screen presenter gets the same GetSelectedSubscription provider as the menu
        // presenter. Both therefore receive one shared instance within this component.
        this.provideChooseAppointmentTimeBlockPresenter$app_prodReleaseProvider = DoubleCheck.provider(ChooseAppointmentTimeBlockModule_ProvideChooseAppointmentTimeBlockPresenter$app_prodReleaseFactory.create(chooseAppointmentTimeBlockModuleParam, this.providesGetAppointmentBlocks$app_prodReleaseProvider, this.provideGetScannedAsset$app_prodReleaseProvider, this.providesGetSelectedSubscription$app_prodReleaseProvider, this.provideErrorHandler$app_prodReleaseProvider));
    }

    @Override
    public void inject(ChooseAppointmentTimeBlockActivity activity) {
        // Delegates to the private helper. Its returned activity is ignored here, so callers get
        // nothing back.
        injectChooseAppointmentTimeBlockActivity(activity);
    }

    /**
     * Base-menu fields are set before the screen's own fields. Presenters come from cached
     * providers, so repeated injection with one component reuses them, while both trackers are
     * newly built each time.
     */
    private ChooseAppointmentTimeBlockActivity injectChooseAppointmentTimeBlockActivity(ChooseAppointmentTimeBlockActivity instance) {
        BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, this.providesBaseMenuPresenter$app_prodReleaseProvider.get());
        BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
        ChooseAppointmentTimeBlockActivity_MembersInjector.injectPresenter(instance, this.provideChooseAppointmentTimeBlockPresenter$app_prodReleaseProvider.get());
        ChooseAppointmentTimeBlockActivity_MembersInjector.injectChooseAppointmentTimeBlockTracker(instance, chooseAppointmentTimeBlockTracker());
        return instance;
    }

    /**
     * Three inputs are required: chooseAppointmentTimeBlockModule, baseMenuModule and
     * applicationComponent. analyticsModule is optional and defaults to a new instance.
     */
    public static final class Builder {
        private AnalyticsModule analyticsModule;

        private ApplicationComponent applicationComponent;

        private BaseMenuModule baseMenuModule;

        private ChooseAppointmentTimeBlockModule chooseAppointmentTimeBlockModule;

        private Builder() {
        }

        /**
         * Passing null throws at once through checkNotNull rather than at build(); calling a
         * setter twice keeps the last value.
         */
        public Builder chooseAppointmentTimeBlockModule(ChooseAppointmentTimeBlockModule chooseAppointmentTimeBlockModule) {
            this.chooseAppointmentTimeBlockModule = Preconditions.checkNotNull(chooseAppointmentTimeBlockModule);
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
         * checkBuilderRequirement throws IllegalStateException naming the missing class when a
         * required input was never set. Each call builds a separate component with its own cached
         * instances.
         */
        public ChooseAppointmentTimeBlockComponent build() {
            Preconditions.checkBuilderRequirement(this.chooseAppointmentTimeBlockModule, ChooseAppointmentTimeBlockModule.class);
            Preconditions.checkBuilderRequirement(this.baseMenuModule, BaseMenuModule.class);
            // The default is created only when no analytics module was supplied, and it is stored
            // back into the Builder so later build() calls reuse it.
            if (this.analyticsModule == null)
                this.analyticsModule = new AnalyticsModule();
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DaggerChooseAppointmentTimeBlockComponent(this.chooseAppointmentTimeBlockModule, this.baseMenuModule, this.analyticsModule, this.applicationComponent);
        }
    }

    /**
     * Adapts the ApplicationComponent's appointment repository accessor to a Provider, so the
     * module factories can take it as an input.
     */
    private static final class AppointmentRepositoryProvider implements Provider<AppointmentRepository> {
        private final ApplicationComponent applicationComponent;

        AppointmentRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AppointmentRepository get() {
            // checkNotNullFromComponent turns a null from the parent component into a
            // NullPointerException here instead of later inside a use case.
            return Preconditions.checkNotNullFromComponent(this.applicationComponent.appointmentrepository());
        }
    }

    /**
     * Same adapter shape for the asset repository, consumed only by the GetScannedAsset factory.
     */
    private static final class AssetRepositoryProvider implements Provider<AssetRepository> {
        private final ApplicationComponent applicationComponent;

        AssetRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AssetRepository get() {
            // A null asset repository from the parent fails here with a NullPointerException.
            return Preconditions.checkNotNullFromComponent(this.applicationComponent.assetRepository());
        }
    }

    /**
     * Supplies AuthStorage to three DoubleCheck-wrapped use cases. Because each caches its own
     * result, this get() can run up to three times per component.
     */
    private static final class AuthStorageProvider implements Provider<AuthStorage> {
        private final ApplicationComponent applicationComponent;

        AuthStorageProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AuthStorage get() {
            // A null AuthStorage from the parent fails here with a NullPointerException.
            return Preconditions.checkNotNullFromComponent(this.applicationComponent.authstorage());
        }
    }

    /**
     * Consumed only by GetSelectedSubscription, whose cached instance is shared by both
     * presenters.
     */
    private static final class SelectedSubscriptionRepositoryProvider implements Provider<SelectedSubscriptionRepository> {
        private final ApplicationComponent applicationComponent;

        SelectedSubscriptionRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public SelectedSubscriptionRepository get() {
            // A null selected-subscription repository from the parent fails here with a
            // NullPointerException.
            return Preconditions.checkNotNullFromComponent(this.applicationComponent.selectedSubscriptionRepository());
        }
    }

    /**
     * Feeds both GetUser and LogoutUser. Each wraps its own cached result, so this may be asked
     * twice per component.
     */
    private static final class UserRepositoryProvider implements Provider<UserRepository> {
        private final ApplicationComponent applicationComponent;

        UserRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UserRepository get() {
            // A null user repository from the parent fails here with a NullPointerException.
            return Preconditions.checkNotNullFromComponent(this.applicationComponent.userRepository());
        }
    }
}
