/*
 * Dagger module for the change-password screen: it narrows the injected Activity to
 * ChangePasswordActivity and builds the presenter from the view, the ChangePassword use case and
 * an MvpErrorHandler.
 */
package com.norbeto.presentation.ui.account.changepassword.di

import android.app.Activity

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.usecases.changepassword.ChangePassword
import com.norbeto.presentation.ui.account.changepassword.ChangePasswordActivity
import com.norbeto.presentation.ui.account.changepassword.ChangePasswordPresenter
import com.norbeto.presentation.ui.account.changepassword.ChangePasswordView

import dagger.Module
import dagger.Provides

@Module
class ChangePasswordModule {

    /**
     * The cast throws ClassCastException for any other Activity class, so this module only works
     * in a component whose Activity is a ChangePasswordActivity.
     */
    @Provides
    fun bindChangePasswordActivity(activity: Activity): ChangePasswordActivity = activity as ChangePasswordActivity

    /**
     * With no scope annotation, each injection gets a new presenter, and its error handler reports
     * through the same view.
     */
    @Provides
    fun bindChangePasswordPresenter(
        view: ChangePasswordView,
        changePassword: ChangePassword
    ): ChangePasswordPresenter = ChangePasswordPresenter(view, changePassword, MvpErrorHandler(view))

}
