/*
 * Dagger module that builds the change-password screen's objects around the one view passed to its
 * constructor. The presenter receives the ChangePassword use case and an error handler, both also
 * built here. Every binding is ActivityScope, so one component hands out a single instance of
 * each.
 */
package com.norbeto.ui.account.changepassword.di

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.data.repositories.AuthRepository
import com.norbeto.data.usecases.changepassword.ChangePassword
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.account.changepassword.ChangePasswordPresenter
import com.norbeto.ui.account.changepassword.ChangePasswordView
import dagger.Module
import dagger.Provides

@Module
class ChangePasswordModule(private val view: ChangePasswordView) {

    @Provides
    @ActivityScope
    fun providesChangePasswordPresenter(
        changePassword: ChangePassword,
        mvpErrorHandler: MvpErrorHandler
    ): ChangePasswordPresenter {
        return ChangePasswordPresenter(view, changePassword, mvpErrorHandler)
    }

    @Provides
    @ActivityScope
    internal fun provideChangePassword(authRepository: AuthRepository): ChangePassword {
        return ChangePassword(authRepository)
    }

    @Provides
    @ActivityScope
    internal fun provideErrorHandler(): MvpErrorHandler {
        // The cast requires the view to also implement MvpErrorView; if it does not, creating the
        // handler throws ClassCastException.
        return MvpErrorHandler(view as MvpErrorView)
    }
}
