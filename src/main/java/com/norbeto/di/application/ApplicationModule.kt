package com.norbeto.di.application

import android.app.Application
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import modules.AppModule

/**
 * The application and its preferences for the older screens' graph. The preferences are the same
 * encrypted store that the app's main graph reads, so both see one login and one selection.
 */
@Module
class ApplicationModule(private val app: Application) {

    @Provides
    @Singleton
    fun provideApp(): Application = app

    @Provides
    @Singleton
    fun provideSharepdPrefs(): SharedPreferences = AppModule().provideSharedPreferences(app)
}
