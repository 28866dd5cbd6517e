/*
 * Wires the start screen's object graph. Builder collects a StartModule, an optional
 * AnalyticsModule and the ApplicationComponent, and initialize chains providers so that
 * repositories and AuthStorage come from the application component while use cases and the
 * presenter come from StartModule. Each StartModule-backed provider is wrapped in DoubleCheck, so
 * one component instance builds each use case and the presenter once and shares them: the GetUser
 * given to StoreSelectedSubscription is the same object the presenter receives. inject then writes
 * the cached presenter, a new StartTracker and a crash reporter into the activity.
 */
package com.norbeto.ui.start.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvideCrashReporterFactory;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.AssetRepository;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.ClearScannedAsset;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.data.usecases.StoreSelectedSubscription;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.start.StartActivity;
import com.norbeto.ui.start.StartActivity_MembersInjector;
import com.norbeto.ui.start.StartPresenter;
import com.norbeto.ui.start.StartTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStartComponent implements StartComponent {
    private final DaggerStartComponent startComponent = this;

    /**
     * The repository and AuthStorage providers below are not wrapped in DoubleCheck; each get asks
     * the application component again.
     */
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<AssetRepository> assetRepositoryProvider;

    private Provider<AuthStorage> authStorageProvider;

    private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

    private Provider<GetUser> providesGetUserProvider;

    private Provider<LogoutUser> providesLogoutUserProvider;

    private Provider<ClearScannedAsset> provideClearScannedAssetProvider;

    private Provider<StoreSelectedSubscription> providesStoreSelectedSubscriptionProvider;

    private Provider<StoreAuthToken> providesStoreAuthTokenProvider;

    private Provider<StoreAuthState> providesStoreAuthStateProvider;

    private Provider<MvpErrorHandler> providesMvpErrorHandlerProvider;

    private Provider<StartPresenter> providesStartPresenterProvider;

    /**
     * Kept because analyticsTracker and injectStartActivity call the module's static provision
     * methods at injection time instead of going through stored providers.
     */
    private final AnalyticsModule analyticsModule;

    private final ApplicationComponent applicationComponent;

    private DaggerStartComponent(StartModule startModule, AnalyticsModule analyticsModuleParam,
            ApplicationComponent applicationComponentParam) {
        this.analyticsModule = analyticsModuleParam;
        this.applicationComponent = applicationComponentParam;
        initialize(startModule, analyticsModuleParam, applicationComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new AnalyticsTracker on each call from the module and the application object.
     * checkNotNullFromComponent throws if application() returns null.
     */
    private AnalyticsTracker analyticsTracker() {
        return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
    }

    /**
     * Not scoped: every injection gets a new StartTracker with a new AnalyticsTracker.
     */
    private StartTracker startTracker() {
        return new StartTracker(analyticsTracker());
    }

    private void initialize(final StartModule startModule,
            final AnalyticsModule analyticsModuleParam,
            final ApplicationComponent applicationComponentParam) {
        // Order matters: each create call captures the provider reference held at that moment.
        // Moving the LogoutUser line above the StoreAuthToken line would hand it a null provider,
        // which fails when LogoutUser is first built.
        this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
        // DoubleCheck memoizes the result: the first get runs the factory, and later gets return
        // that same GetUser.
        this.providesGetUserProvider = DoubleCheck.provider(StartModule_ProvidesGetUserFactory.create(startModule, userRepositoryProvider));
        this.authStorageProvider = new AuthStorageProvider(applicationComponentParam);
        // Token and state use cases draw on the same AuthStorageProvider, so both receive whatever
        // authstorage() returns at build time.
        this.providesStoreAuthTokenProvider = DoubleCheck.provider(StartModule_ProvidesStoreAuthTokenFactory.create(startModule, authStorageProvider));
        this.providesStoreAuthStateProvider = DoubleCheck.provider(StartModule_ProvidesStoreAuthStateFactory.create(startModule, authStorageProvider));
        // Receives the memoized token and state providers, so LogoutUser and the presenter hold
        // the same StoreAuthToken and StoreAuthState objects.
        this.providesLogoutUserProvider = DoubleCheck.provider(StartModule_ProvidesLogoutUserFactory.create(startModule, userRepositoryProvider, providesStoreAuthTokenProvider, providesStoreAuthStateProvider));
        this.assetRepositoryProvider = new AssetRepositoryProvider(applicationComponentParam);
        this.provideClearScannedAssetProvider = DoubleCheck.provider(StartModule_ProvideClearScannedAssetFactory.create(startModule, assetRepositoryProvider));
        this.selectedSubscriptionRepositoryProvider = new SelectedSubscriptionRepositoryProvider(applicationComponentParam);
        // Reuses the GetUser provider, so this use case and the presenter share one GetUser.
        this.providesStoreSelectedSubscriptionProvider = DoubleCheck.provider(StartModule_ProvidesStoreSelectedSubscriptionFactory.create(startModule, providesGetUserProvider, selectedSubscriptionRepositoryProvider));
        this.providesMvpErrorHandlerProvider = DoubleCheck.provider(StartModule_ProvidesMvpErrorHandlerFactory.create(startModule));
        // The first get on this provider pulls the whole chain: GetUser, the token and state
        // stores, LogoutUser, ClearScannedAsset, StoreSelectedSubscription and the error handler,
        // each built once.
        this.providesStartPresenterProvider = DoubleCheck.provider(StartModule_ProvidesStartPresenterFactory.create(startModule, providesGetUserProvider, providesStoreAuthTokenProvider, providesStoreAuthStateProvider, providesLogoutUserProvider, provideClearScannedAssetProvider, providesStoreSelectedSubscriptionProvider, providesMvpErrorHandlerProvider));
    }

    @Override
    public void inject(StartActivity activity) {
        injectStartActivity(activity);
    }

    private StartActivity injectStartActivity(StartActivity instance) {
        // A second inject on the same component returns the same presenter, because its provider
        // is memoized.
        StartActivity_MembersInjector.injectPresenter(instance, providesStartPresenterProvider.get());
        StartActivity_MembersInjector.injectStartTracker(instance, startTracker());
        // Asks AnalyticsModule for the crash reporter on every injection; this component does no
        // caching of it.
        StartActivity_MembersInjector.injectCrashReporter(instance, AnalyticsModule_ProvideCrashReporterFactory.provideCrashReporter(analyticsModule));
        return instance;
    }

    /**
     * Adapts the application component's authstorage() accessor into a Provider. It queries again
     * on every get and throws if the accessor returns null.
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

    /**
     * Same adapter for userRepository(): it queries on each get and rejects null.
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
     * Same adapter for assetRepository(): it queries on each get and rejects null.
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
     * Same adapter for selectedSubscriptionRepository(): it queries on each get and rejects null.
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
     * StartModule and ApplicationComponent must be set before build; AnalyticsModule may be left
     * out.
     */
    public static final class Builder {
        private StartModule startModule;

        private AnalyticsModule analyticsModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder startModule(StartModule startModule) {
            // Setters reject null at once, so passing null cannot stand for "use the default".
            this.startModule = Preconditions.checkNotNull(startModule);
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

        public StartComponent build() {
            // Throws if startModule was never set, because the module carries the view the
            // presenter needs.
            Preconditions.checkBuilderRequirement(startModule, StartModule.class);
            // A missing AnalyticsModule is replaced by one built with the no-argument constructor.
            if (analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            // Throws if no ApplicationComponent was given, since every repository comes from it.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerStartComponent(startModule, analyticsModule, applicationComponent);
        }
    }
}
