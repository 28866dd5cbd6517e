/*
 * Dagger module that supplies the edit-profile screen's activity and presenter. The presenter is
 * built from the view, the GetUser and EditUser use cases, and an MvpErrorHandler that wraps the
 * same view.
 */
package com.norbeto.presentation.ui.account.editprofile.di

import android.app.Activity
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.data.usecases.EditUser
import com.norbeto.data.usecases.GetUser
import com.norbeto.presentation.ui.account.editprofile.EditProfileActivity
import com.norbeto.presentation.ui.account.editprofile.EditProfilePresenter
import com.norbeto.presentation.ui.account.editprofile.EditProfileView
import dagger.Module
import dagger.Provides

@Module
class EditProfileModule {

    @Provides
    fun bindEditProfileActivity(activity: Activity): EditProfileActivity = activity as EditProfileActivity

    @Provides
    fun bindEditProfilePresenter(
        view: EditProfileView,
        getUser: GetUser,
        editUser: EditUser
    ): EditProfilePresenter {
        // The view must also implement MvpErrorView, otherwise this cast throws when the presenter
        // is created.
        return EditProfilePresenter(view, getUser, editUser, MvpErrorHandler(view as MvpErrorView))
    }

}
