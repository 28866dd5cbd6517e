/*
 * Supplies the notification settings presenter and its helpers, each scoped to the activity. All
 * are built around the view passed to the module's constructor.
 */
package com.norbeto.ui.account.editnotificationsettings.di

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.usecases.EditUser
import com.norbeto.data.usecases.GetUser
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.account.editnotificationsettings.EditNotificationSettingsPresenter
import com.norbeto.ui.account.editnotificationsettings.EditNotificationSettingsView

import dagger.Module
import dagger.Provides

@Module
class EditNotificationSettingsModule(private val view: EditNotificationSettingsView) {

    @ActivityScope
    @Provides
    internal fun provideEditUser(userRepository: UserRepository): EditUser {
        return EditUser(userRepository)
    }

    /**
     * The error handler reports to the same view instance the presenter receives.
     */
    @ActivityScope
    @Provides
    internal fun provideErrorHandler(): MvpErrorHandler {
        return MvpErrorHandler(view)
    }

    /**
     * Activity scope gives one presenter per component, so repeated injection into the same
     * component reuses it.
     */
    @ActivityScope
    @Provides
    internal fun provideEditNotificationPresenter(
        getUser: GetUser,
        editUser: EditUser,
        mvpErrorHandler: MvpErrorHandler
    ): EditNotificationSettingsPresenter {
        return EditNotificationSettingsPresenter(view, getUser, editUser, mvpErrorHandler)
    }
}
