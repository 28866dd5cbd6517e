/*
 * Dagger module that wires the account screen's presenter to the view given at construction. It
 * builds the booked-swap-blocks use case from the appointment repository, the store-subscription
 * use case and an error handler. It then passes them to AccountPresenter, together with GetUser
 * and GetSelectedSubscription, which come from elsewhere in the graph. Every binding here is
 * ActivityScope, so one component shares a single instance of each.
 */
package com.norbeto.ui.account.di

import android.content.Context
import com.norbeto.app.App
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.data.repositories.SelectedSubscriptionRepository
import com.norbeto.data.usecases.GetBookedSwapBlocks
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.StoreSelectedSubscription
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.account.AccountPresenter
import com.norbeto.ui.account.AccountView
import dagger.Module
import dagger.Provides

@Module
class AccountModule(
    private val view: AccountView
) {

    @Provides
    @ActivityScope
    internal fun provideGetBookedSwapBlocks(appointmentRepository: AppointmentRepository): GetBookedSwapBlocks {
        return GetBookedSwapBlocks(appointmentRepository)
    }

    @Provides
    @ActivityScope
    internal fun provideStoreSelectedSubscription(
        getUser: GetUser,
        selectedSubscriptionRepository: SelectedSubscriptionRepository
    ): StoreSelectedSubscription {
        // The use case is built from the application component's subscriptionRepository, reached
        // by casting the view to Context. The view must therefore be a Context, such as an
        // Activity, or this throws ClassCastException.
        return StoreSelectedSubscription(App.get(view as Context).applicationComponent.subscriptionRepository())
    }

    @Provides
    @ActivityScope
    internal fun provideErrorHandler(): MvpErrorHandler {
        return MvpErrorHandler(view)
    }

    @Provides
    @ActivityScope
    fun providesAccountPresenter(
        getUser: GetUser,
        getSelectedSubscription: GetSelectedSubscription,
        getBookedSwapBlocks: GetBookedSwapBlocks,
        storeSelectedSubscription: StoreSelectedSubscription,
        mvpErrorHandler: MvpErrorHandler
    ): AccountPresenter {
        return AccountPresenter(
            view,
            getUser,
            getSelectedSubscription,
            getBookedSwapBlocks,
            storeSelectedSubscription,
            mvpErrorHandler
        )
    }
}
