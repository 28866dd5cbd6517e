/*
 * Dagger module that ties the edit-profile bindings to the view passed to its constructor. The
 * error handler and the presenter both receive that same view, and the presenter also gets
 * GetUser, EditUser and the scoped error handler.
 */
package com.norbeto.ui.account.editprofile.di

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.usecases.EditUser
import com.norbeto.data.usecases.GetUser
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.account.editprofile.EditProfilePresenter
import com.norbeto.ui.account.editprofile.EditProfileView

import dagger.Module
import dagger.Provides

@Module
class EditProfileModule(private val view: EditProfileView) {

    /**
     * ActivityScope keeps one handler per component, so the presenter shares this instance.
     */
    @Provides
    @ActivityScope
    internal fun provideErrorHandler(): MvpErrorHandler =
        MvpErrorHandler(view)

    @Provides
    @ActivityScope
    internal fun provideEditProfilePresenter(
        getUser: GetUser,
        editUser: EditUser,
        mvpErrorHandler: MvpErrorHandler
    ): EditProfilePresenter =
        EditProfilePresenter(view, getUser, editUser, mvpErrorHandler)

    @Provides
    @ActivityScope
    internal fun provideEditUser(userRepository: UserRepository): EditUser =
        EditUser(userRepository)
}
