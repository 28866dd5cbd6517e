/*
 * Maps each repository interface to its implementation, so consumers inject the interface while
 * Dagger builds the Impl class. Each @Binds is abstract and has no body, so each Impl must itself
 * be injectable, for example through an @Inject constructor. All bindings except the analytics one
 * are @Singleton, so within the component every injection point of an interface shares one Impl
 * instance.
 */
package com.norbeto.di

import com.norbeto.common.feature_toggle.FeatureToggleImpl
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.repositories.AnalyticsRepository
import com.norbeto.data.repositories.AnalyticsRepositoryImpl
import com.norbeto.data.repositories.account.AccountRepository
import com.norbeto.data.repositories.account.AccountRepositoryImpl
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepository
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepositoryImpl
import com.norbeto.data.repositories.get_help.GetHelpLandingRepository
import com.norbeto.data.repositories.get_help.GetHelpLandingRepositoryImpl
import com.norbeto.data.repositories.lost_key.NorsaLiaRepository
import com.norbeto.data.repositories.lost_key.NorsaLiaRepositoryImpl
import com.norbeto.data.repositories.missing_bike.DorleNoRepository
import com.norbeto.data.repositories.missing_bike.DorleNoRepositoryImpl
import com.norbeto.data.repositories.offers.OffersRepository
import com.norbeto.data.repositories.offers.OffersRepositoryImpl
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepositoryImpl
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepositoryImpl
import com.norbeto.data.repositories.support.SupportRepository
import com.norbeto.data.repositories.support.SupportRepositoryImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class RepositoriesModule {

    @Binds
    @Singleton
    abstract fun providePlanningSwapRepository(planningSwapRepositoryImpl: PlanningSwapRepositoryImpl): PlanningSwapRepository

    @Binds
    @Singleton
    abstract fun provideAccountRepository(repository: AccountRepositoryImpl): AccountRepository

    @Binds
    @Singleton
    abstract fun provideOfferRepository(repository: OffersRepositoryImpl): OffersRepository

    @Binds
    @Singleton
    abstract fun provideNorsaLiaRepository(repository: NorsaLiaRepositoryImpl): NorsaLiaRepository

    @Binds
    @Singleton
    abstract fun provideGetHelpLandingRepository(getHelpLandingRepositoryImpl: GetHelpLandingRepositoryImpl): GetHelpLandingRepository

    /**
     * FeatureToggleImpl from the common package is shared as the single FeatureToggleRepository.
     */
    @Binds
    @Singleton
    abstract fun provideFeatureToggle(featureToggle: FeatureToggleImpl): FeatureToggleRepository

    @Binds
    @Singleton
    abstract fun provideDorleNoRepository(dorleNoRepositoryImpl: DorleNoRepositoryImpl): DorleNoRepository

    @Binds
    @Singleton
    abstract fun provideCancelSubscriptionRepository(repository: CancelSubscriptionRepositoryImpl): CancelSubscriptionRepository

    @Binds
    @Singleton
    abstract fun provideSupportRepository(supportRepositoryImpl: SupportRepositoryImpl): SupportRepository

    /**
     * Binds PlanningEngineRepositoryImpl to PlanningEngineRepository; Dagger matches by parameter
     * and return types, not by the method name.
     */
    @Binds
    @Singleton
    abstract fun provideAuthenticationRepository(repository: PlanningEngineRepositoryImpl): PlanningEngineRepository

    /**
     * Unscoped, so each injection gets a new AnalyticsRepositoryImpl unless that class carries a
     * scope annotation of its own.
     */
    @Binds
    abstract fun bindAnalyticsRepository(
        analyticsRepoImpl: AnalyticsRepositoryImpl,
    ): AnalyticsRepository
}
