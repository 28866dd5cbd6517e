/*
 * Produces GetUser by resolving a UserRepository on every get and delegating to the module's
 * providesGetUser. Nothing is cached here; DaggerStartComponent wraps this factory to make GetUser
 * shared.
 */
package com.norbeto.ui.start.di;

import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartModule_ProvidesGetUserFactory implements Factory<GetUser> {
    private final StartModule module;

    private final Provider<UserRepository> userRepositoryProvider;

    public StartModule_ProvidesGetUserFactory(StartModule module,
            Provider<UserRepository> userRepositoryProvider) {
        this.module = module;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public GetUser get() {
        // Each call goes through the repository provider, which in DaggerStartComponent queries
        // the application component.
        return providesGetUser(module, userRepositoryProvider.get());
    }

    public static StartModule_ProvidesGetUserFactory create(StartModule module,
            Provider<UserRepository> userRepositoryProvider) {
        return new StartModule_ProvidesGetUserFactory(module, userRepositoryProvider);
    }

    public static GetUser providesGetUser(StartModule instance, UserRepository userRepository) {
        // A null from the module method throws here instead of being handed on.
        return Preconditions.checkNotNullFromProvides(instance.providesGetUser(userRepository));
    }
}
