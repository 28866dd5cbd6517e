/*
 * Builds LogoutUser from a user repository provider, a StoreAuthToken provider and a
 * StoreAuthState provider, then calls the module's providesLogoutUser. The factory caches nothing.
 * DaggerStartComponent passes in its memoized token and state providers, so LogoutUser and the
 * presenter end up with the same store objects.
 */
package com.norbeto.ui.start.di;

import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartModule_ProvidesLogoutUserFactory implements Factory<LogoutUser> {
    private final StartModule module;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<StoreAuthToken> storeAuthTokenProvider;

    private final Provider<StoreAuthState> storeAuthStateProvider;

    public StartModule_ProvidesLogoutUserFactory(StartModule module,
            Provider<UserRepository> userRepositoryProvider,
            Provider<StoreAuthToken> storeAuthTokenProvider,
            Provider<StoreAuthState> storeAuthStateProvider) {
        this.module = module;
        this.userRepositoryProvider = userRepositoryProvider;
        this.storeAuthTokenProvider = storeAuthTokenProvider;
        this.storeAuthStateProvider = storeAuthStateProvider;
    }

    @Override
    public LogoutUser get() {
        // All three providers are resolved, in argument order, before the module method runs; if
        // any of them throws, no LogoutUser is built.
        return providesLogoutUser(module, userRepositoryProvider.get(), storeAuthTokenProvider.get(), storeAuthStateProvider.get());
    }

    public static StartModule_ProvidesLogoutUserFactory create(StartModule module,
            Provider<UserRepository> userRepositoryProvider,
            Provider<StoreAuthToken> storeAuthTokenProvider,
            Provider<StoreAuthState> storeAuthStateProvider) {
        return new StartModule_ProvidesLogoutUserFactory(module, userRepositoryProvider, storeAuthTokenProvider, storeAuthStateProvider);
    }

    /**
     * Static entry for callers that already hold the three dependencies.
     */
    public static LogoutUser providesLogoutUser(StartModule instance,
            UserRepository userRepository, StoreAuthToken storeAuthToken,
            StoreAuthState storeAuthState) {
        // A null from the module method throws rather than reaching the presenter.
        return Preconditions.checkNotNullFromProvides(instance.providesLogoutUser(userRepository, storeAuthToken, storeAuthState));
    }
}
