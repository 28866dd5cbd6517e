/*
 * Dagger module that builds the app's data repositories. Each provider passes the injected API
 * client into a repository, along with a network-call executor and, for most of them,
 * Dispatchers.IO. @Singleton keeps one instance of each per component. StoreRepository receives
 * the StoreLocationsCacheRepository provided by this same module, so it shares that one cache
 * instance. The appointment and store repositories each get their own GetSelectedSubscription,
 * built over the injected SubscriptionRepository.
 */
package com.norbeto.di.data

import app.config.RequestResult
import com.norbeto.data.api.AuthApi
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.data.repositories.AssetRepository
import com.norbeto.data.repositories.AuthRepository
import com.norbeto.data.repositories.InvoiceRepository
import com.norbeto.data.repositories.SelectedSubscriptionRepository
import com.norbeto.data.repositories.StoreAppointmentRepository
import com.norbeto.data.repositories.StoreLocationsCacheRepository
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.SubscriptionRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.VoucherRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.utils.NetworkCallExecutor

import dagger.Module
import dagger.Provides

import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers

@Module
class DataModule {

    /**
     * Wraps SubscriptionRepository in a GetSelectedSubscription created here rather than injected.
     * This repository gets its own use-case object while still sharing the underlying subscription
     * data.
     */
    @Provides
    @Singleton
    internal fun providesAppointmentRepo(
        frontendApi: FrontendApi,
        subscriptionRepository: SubscriptionRepository
    ): AppointmentRepository = AppointmentRepository(
        frontendApi,
        RequestResult.NetworkCallExecutor(),
        GetSelectedSubscription(subscriptionRepository),
        Dispatchers.IO
    )

    @Provides
    @Singleton
    internal fun providesStoreRepository(frontendApi: FrontendApi, storeLocationsCacheRepository: StoreLocationsCacheRepository, subscriptionRepository: SubscriptionRepository): StoreRepository =
        StoreRepository(frontendApi, storeLocationsCacheRepository, RequestResult.NetworkCallExecutor(), GetSelectedSubscription(subscriptionRepository), Dispatchers.IO)

    @Provides
    @Singleton
    internal fun providesUserRepo(frontendApi: FrontendApi): UserRepository =
        UserRepository(frontendApi, RequestResult.NetworkCallExecutor(), Dispatchers.IO)

    @Provides
    @Singleton
    internal fun providesAuthRepo(authApi: AuthApi): AuthRepository =
        AuthRepository(authApi, RequestResult.NetworkCallExecutor(), Dispatchers.IO)

    /**
     * Unlike the other network-backed repositories, this one is given no dispatcher.
     */
    @Provides
    @Singleton
    internal fun providesVoucherRepo(frontendApi: FrontendApi): VoucherRepository =
        VoucherRepository(frontendApi, RequestResult.NetworkCallExecutor())

    @Provides
    @Singleton
    internal fun providesInvoiceRepository(frontendApi: FrontendApi): InvoiceRepository =
        InvoiceRepository(frontendApi, RequestResult.NetworkCallExecutor(), Dispatchers.IO)

    /**
     * Takes no API client; it is given only Dispatchers.IO and the executor. This single instance
     * is the one passed into providesStoreRepository.
     */
    @Provides
    @Singleton
    internal fun providesStoreLocationsCacheRepository(): StoreLocationsCacheRepository =
        StoreLocationsCacheRepository(Dispatchers.IO, RequestResult.NetworkCallExecutor())

    /**
     * Uses NetworkCallExecutor.Executor(), where the other providers call
     * RequestResult.NetworkCallExecutor().
     */
    @Provides
    @Singleton
    internal fun provideStoreAppointmentRepository(frontendApi: FrontendApi): StoreAppointmentRepository =
        StoreAppointmentRepository(frontendApi, NetworkCallExecutor.Executor(), Dispatchers.IO)

    /**
     * Gets the SubscriptionRepository itself rather than a GetSelectedSubscription wrapper.
     */
    @Provides
    @Singleton
    internal fun provideSelectedSubscriptionRepository(frontendApi: FrontendApi, subscriptionRepository: SubscriptionRepository): SelectedSubscriptionRepository =
        SelectedSubscriptionRepository(frontendApi, subscriptionRepository)

    @Provides
    @Singleton
    fun provideAssetRepository(frontendApi: FrontendApi): AssetRepository =
        AssetRepository(frontendApi)
}
