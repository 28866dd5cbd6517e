/*
 * Supplies the subscription picker's presenter and its helper objects to the activity graph, and
 * threads the view passed at construction into both the error handler and the presenter. GetUser
 * and both repositories are not provided here, so Dagger must resolve them from elsewhere in the
 * graph, such as the application component.
 */
package com.norbeto.ui.selectsubscription.di

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.data.repositories.SelectedSubscriptionRepository
import com.norbeto.data.usecases.GetBookedSwapBlocks
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.StoreSelectedSubscription
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.selectsubscription.SelectSubscriptionPresenter
import com.norbeto.ui.selectsubscription.SelectSubscriptionView

import dagger.Module
import dagger.Provides

@Module
class SelectSubscriptionModule(private val selectSubscriptionView: SelectSubscriptionView) {
    @ActivityScope
    @Provides
    internal fun provideGetBookedSwapBlocks(appointmentRepository: AppointmentRepository): GetBookedSwapBlocks {
        return GetBookedSwapBlocks(appointmentRepository)
    }

    @ActivityScope
    @Provides
    internal fun provideStoreSelectedSubscription(
        getUser: GetUser,
        selectedSubscriptionRepository: SelectedSubscriptionRepository
    ): StoreSelectedSubscription {
        return StoreSelectedSubscription(getUser, selectedSubscriptionRepository)
    }

    /**
     * The handler wraps the same view the presenter receives, so errors it reports land on that
     * screen.
     */
    @ActivityScope
    @Provides
    internal fun provideErrorHandler(): MvpErrorHandler {
        return MvpErrorHandler(selectSubscriptionView)
    }

    /**
     * Dagger builds the arguments from the bindings above and from the parent graph before this
     * method runs.
     */
    @ActivityScope
    @Provides
    fun provideSelectSubscriptionPresenter(
        getUser: GetUser,
        getBookedSwapBlocks: GetBookedSwapBlocks,
        storeSelectedSubscription: StoreSelectedSubscription,
        mvpErrorHandler: MvpErrorHandler
    ): SelectSubscriptionPresenter {
        return SelectSubscriptionPresenter(
            selectSubscriptionView,
            getUser,
            getBookedSwapBlocks,
            storeSelectedSubscription,
            mvpErrorHandler
        )
    }
}
