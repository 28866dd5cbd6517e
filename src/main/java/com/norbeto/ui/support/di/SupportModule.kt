/*
 * Dagger module that supplies the support screen's presenter and its GetUser use case, both
 * activity-scoped. GetUser combines the injected UserRepository with a shared-preference
 * repository taken from the application component.
 */
package com.norbeto.ui.support.di

import android.content.Context
import com.norbeto.app.App
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.usecases.GetUser
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.support.SupportPresenter
import com.norbeto.ui.support.SupportView
import dagger.Module
import dagger.Provides

@Module
class SupportModule(private val view: SupportView) {

    @Provides
    @ActivityScope
    fun provideSupportPresenter(getUser: GetUser) = SupportPresenter(view, getUser)

    @Provides
    @ActivityScope
    fun provideGetUser(repository: UserRepository) =
        GetUser(repository, App.get(view as Context).applicationComponent.sharedPreferenceRepository())
}
