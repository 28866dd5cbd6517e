/*
 * Provides the contract screen's presenter and error handler, both tied to the ContractView given
 * to the constructor. Dagger creates one handler per component and passes it into the presenter
 * together with the two use cases.
 */
package com.norbeto.ui.contract.di

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.usecases.GetContract
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.contract.ContractPresenter
import com.norbeto.ui.contract.ContractView
import dagger.Module
import dagger.Provides

@Module
class ContractModule(private val view: ContractView) {

    /**
     * Activity scope means the presenter gets the same handler instance as anything else injected
     * here.
     */
    @ActivityScope
    @Provides
    internal fun providesErrorHandler(): MvpErrorHandler {
        return MvpErrorHandler(view)
    }

    @ActivityScope
    @Provides
    fun providesSubscriptionPresenter(
        getSelectedSubscription: GetSelectedSubscription,
        getContract: GetContract,
        mvpErrorHandler: MvpErrorHandler
    ) = ContractPresenter(view, getSelectedSubscription, getContract, mvpErrorHandler)

}
