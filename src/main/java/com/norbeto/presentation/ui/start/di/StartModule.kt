/*
 * Dagger module that casts the injected Activity to StartActivity and builds StartPresenter by
 * hand. It wraps the same StartView in a new MvpErrorHandler, so errors are reported to the screen
 * the presenter drives.
 */
package com.norbeto.presentation.ui.start.di

import android.app.Activity

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.LogoutUser
import com.norbeto.data.usecases.StoreAuthState
import com.norbeto.data.usecases.StoreAuthToken
import com.norbeto.data.usecases.StoreSelectedSubscription
import com.norbeto.presentation.ui.start.StartActivity
import com.norbeto.presentation.ui.start.StartPresenter
import com.norbeto.presentation.ui.start.StartView

import dagger.Module
import dagger.Provides

@Module
class StartModule {

    /**
     * The cast throws ClassCastException if the bound Activity is not a StartActivity.
     */
    @Provides
    fun bindStartActivity(activity: Activity) = activity as StartActivity

    /**
     * The handler is built here rather than injected. With no scope annotation, each injection of
     * the presenter calls this method again and gets a new instance.
     */
    @Provides
    fun bindStartPresenter(view: StartView,
                           getUser: GetUser,
                           storeAuthToken: StoreAuthToken,
                           storeAuthState: StoreAuthState,
                           logoutUser: LogoutUser,
                           storeSelectedSubscription: StoreSelectedSubscription,
    ) = StartPresenter(view, getUser, storeAuthToken, storeAuthState, logoutUser, storeSelectedSubscription, MvpErrorHandler(view))

}
