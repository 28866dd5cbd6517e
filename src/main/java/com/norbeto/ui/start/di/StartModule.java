/*
 * Supplies the start screen's use cases, error handler and presenter, each marked activity-scoped
 * so a component builds it once. It holds the StartView given at construction and passes it to
 * both MvpErrorHandler and StartPresenter, so both report to the same view. Repositories and
 * AuthStorage arrive as parameters from the graph. The component resolves links between use cases,
 * such as GetUser into StoreSelectedSubscription and the token and state stores into LogoutUser,
 * so shared instances reach the presenter.
 */
package com.norbeto.ui.start.di;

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
import com.norbeto.di.activity.ActivityScope;
import com.norbeto.ui.start.StartPresenter;
import com.norbeto.ui.start.StartView;

import dagger.Module;
import dagger.Provides;

@Module
public class StartModule {

    /**
     * The view is not a graph binding; it reaches the graph only through this field, so each
     * module instance serves one view.
     */
    private final StartView view;

    public StartModule(StartView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GetUser providesGetUser(UserRepository userRepository) {
        return new GetUser(userRepository);
    }

    @ActivityScope
    @Provides
    StoreAuthToken providesStoreAuthToken(AuthStorage authStorage) {
        return new StoreAuthToken(authStorage);
    }

    @ActivityScope
    @Provides
    StoreAuthState providesStoreAuthState(AuthStorage authStorage) {
        return new StoreAuthState(authStorage);
    }

    @ActivityScope
    @Provides
    ClearScannedAsset provideClearScannedAsset(AssetRepository assetRepository) {
        return new ClearScannedAsset(assetRepository);
    }

    @ActivityScope
    @Provides
    LogoutUser providesLogoutUser(UserRepository userRepository, StoreAuthToken storeAuthToken, StoreAuthState storeAuthState) {
        return new LogoutUser(userRepository, storeAuthToken, storeAuthState);
    }

    @ActivityScope
    @Provides
    StoreSelectedSubscription providesStoreSelectedSubscription(GetUser getUser, SelectedSubscriptionRepository selectedSubscriptionRepository) {
        return new StoreSelectedSubscription(getUser, selectedSubscriptionRepository);
    }


    @ActivityScope
    @Provides
    MvpErrorHandler providesMvpErrorHandler() {
        return new MvpErrorHandler(this.view);
    }

    @ActivityScope
    @Provides
    StartPresenter providesStartPresenter(GetUser getUser, StoreAuthToken storeAuthToken, StoreAuthState storeAuthStore, LogoutUser logoutUser,
                                          ClearScannedAsset clearScannedAsset, StoreSelectedSubscription storeSelectedSubscription,
                                          MvpErrorHandler mvpErrorHandler) {
        // The view comes from the module field, and the other seven arguments come from the graph.
        return new StartPresenter(view, getUser, storeAuthToken, storeAuthStore, logoutUser, clearScannedAsset, storeSelectedSubscription,
                mvpErrorHandler);
    }

}
