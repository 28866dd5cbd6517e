/*
 * Builds AccountRepositoryImpl for Dagger from four providers held as raw Provider fields. The
 * constructor or create() stores the providers. Each get() call then asks every provider for a
 * value in argument order, casts it, and passes the results to newInstance, which calls the
 * repository constructor. Nothing is cached here, so every get() yields a new repository.
 */
package com.norbeto.data.repositories.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norbeto.data.repositories.VoucherRepository;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;

public final class AccountRepositoryImpl_Factory implements Factory {
    private final Provider getUserProvider;
    private final Provider subscriptionProvider;
    private final Provider voucherRepositoryProvider;
    private final Provider ioDispatcherProvider;

    @Override
    public AccountRepositoryImpl get() {
        // The providers are raw, so each value is cast. A provider that yields another type fails
        // here with ClassCastException.
        return newInstance((GetUser) getUserProvider.get(), (GetSelectedSubscription) subscriptionProvider.get(), (VoucherRepository) voucherRepositoryProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
    }

    public AccountRepositoryImpl_Factory(Provider getUserProvider, Provider subscriptionProvider, Provider voucherRepositoryProvider, Provider ioDispatcherProvider) {
        this.getUserProvider = getUserProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.voucherRepositoryProvider = voucherRepositoryProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static AccountRepositoryImpl_Factory create(Provider getUserProvider, Provider subscriptionProvider, Provider voucherRepositoryProvider, Provider ioDispatcherProvider) {
        return new AccountRepositoryImpl_Factory(getUserProvider, subscriptionProvider, voucherRepositoryProvider, ioDispatcherProvider);
    }

    /**
     * Builds the repository from values already in hand, without going through the providers.
     */
    public static AccountRepositoryImpl newInstance(GetUser getUser, GetSelectedSubscription subscription, VoucherRepository voucherRepository, CoroutineDispatcher ioDispatcher) {
        return new AccountRepositoryImpl(getUser, subscription, voucherRepository, ioDispatcher);
    }
}
