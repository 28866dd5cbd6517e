/*
 * Gives Dagger the profile screen's presenter and error handler, both bound to the ProfileView
 * passed in at construction.
 */
package com.norbeto.ui.account.profile.di

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.usecases.GetUser
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.account.profile.ProfilePresenter
import com.norbeto.ui.account.profile.ProfileView
import dagger.Module
import dagger.Provides

@Module
class ProfileModule(private val view: ProfileView) {
    @ActivityScope
    @Provides
    internal fun provideErrorHandler() = MvpErrorHandler(view)

    /**
     * Activity-scoped, like the handler, so the presenter receives the single MvpErrorHandler
     * instance of its component.
     */
    @ActivityScope
    @Provides
    internal fun provideProfilePresenter(
        getUser: GetUser,
        mvpErrorHandler: MvpErrorHandler
    ) = ProfilePresenter(view, getUser, mvpErrorHandler)
}
