/*
 * Supplies ChangePasswordUseCase instances for Dagger. create wraps a provider of AuthRepository,
 * and each get() pulls a repository from it and passes it to newInstance, so injected and direct
 * creation share one construction path.
 */
package com.norbeto.data.usecases.changepassword;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.AuthRepository;

public final class ChangePasswordUseCase_Factory implements Factory {
    private final Provider authRepositoryProvider;

    public ChangePasswordUseCase_Factory(Provider authRepositoryProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
    }

    public static ChangePasswordUseCase_Factory create(Provider authRepositoryProvider) {
        return new ChangePasswordUseCase_Factory(authRepositoryProvider);
    }

    public static ChangePasswordUseCase newInstance(AuthRepository authRepository) {
        return new ChangePasswordUseCase(authRepository);
    }

    @Override
    public ChangePasswordUseCase get() {
        // The cast is needed because the provider is raw; a provider that yields anything other
        // than an AuthRepository fails here with a ClassCastException.
        return newInstance((AuthRepository) this.authRepositoryProvider.get());
    }
}
