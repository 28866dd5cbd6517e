/*
 * Assembles StartPresenter from the module and seven providers. get resolves each dependency in
 * turn and passes it to the module's providesStartPresenter, which adds the module's view. The
 * factory holds no state beyond the providers and builds a new presenter on every get;
 * DaggerStartComponent wraps it in DoubleCheck so the activity scope gets one presenter. The
 * static providesStartPresenter accepts values that are already built.
 */
package com.norbeto.ui.start.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.ClearScannedAsset;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.data.usecases.StoreSelectedSubscription;
import com.norbeto.ui.start.StartPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartModule_ProvidesStartPresenterFactory implements Factory<StartPresenter> {
    private final StartModule module;

    private final Provider<GetUser> getUserProvider;

    private final Provider<StoreAuthToken> storeAuthTokenProvider;

    private final Provider<StoreAuthState> storeAuthStateProvider;

    private final Provider<LogoutUser> logoutUserProvider;

    private final Provider<ClearScannedAsset> clearScannedAssetProvider;

    private final Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider;

    private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

    /**
     * Only stores references; building the factory triggers no dependency construction.
     */
    public StartModule_ProvidesStartPresenterFactory(StartModule module,
            Provider<GetUser> getUserProvider, Provider<StoreAuthToken> storeAuthTokenProvider,
            Provider<StoreAuthState> storeAuthStateProvider,
            Provider<LogoutUser> logoutUserProvider,
            Provider<ClearScannedAsset> clearScannedAssetProvider,
            Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider,
            Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
        this.module = module;
        this.getUserProvider = getUserProvider;
        this.storeAuthTokenProvider = storeAuthTokenProvider;
        this.storeAuthStateProvider = storeAuthStateProvider;
        this.logoutUserProvider = logoutUserProvider;
        this.clearScannedAssetProvider = clearScannedAssetProvider;
        this.storeSelectedSubscriptionProvider = storeSelectedSubscriptionProvider;
        this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
    }

    @Override
    public StartPresenter get() {
        // Providers are resolved left to right. With the memoized providers from
        // DaggerStartComponent, the first call builds GetUser, then the token and state stores,
        // then LogoutUser, which reuses those two stores. After that come ClearScannedAsset,
        // StoreSelectedSubscription (which reuses GetUser) and the error handler.
        return providesStartPresenter(module, getUserProvider.get(), storeAuthTokenProvider.get(), storeAuthStateProvider.get(), logoutUserProvider.get(), clearScannedAssetProvider.get(), storeSelectedSubscriptionProvider.get(), mvpErrorHandlerProvider.get());
    }

    public static StartModule_ProvidesStartPresenterFactory create(StartModule module,
            Provider<GetUser> getUserProvider, Provider<StoreAuthToken> storeAuthTokenProvider,
            Provider<StoreAuthState> storeAuthStateProvider,
            Provider<LogoutUser> logoutUserProvider,
            Provider<ClearScannedAsset> clearScannedAssetProvider,
            Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider,
            Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
        return new StartModule_ProvidesStartPresenterFactory(module, getUserProvider, storeAuthTokenProvider, storeAuthStateProvider, logoutUserProvider, clearScannedAssetProvider, storeSelectedSubscriptionProvider, mvpErrorHandlerProvider);
    }

    /**
     * The parameter named storeAuthStore carries the StoreAuthState dependency.
     */
    public static StartPresenter providesStartPresenter(StartModule instance, GetUser getUser,
            StoreAuthToken storeAuthToken, StoreAuthState storeAuthStore,
            LogoutUser logoutUser, ClearScannedAsset clearScannedAsset,
            StoreSelectedSubscription storeSelectedSubscription,
            MvpErrorHandler mvpErrorHandler) {
        // Throws if the module returns null, so the activity never receives a null presenter.
        return Preconditions.checkNotNullFromProvides(instance.providesStartPresenter(getUser, storeAuthToken, storeAuthStore, logoutUser, clearScannedAsset, storeSelectedSubscription, mvpErrorHandler));
    }
}
