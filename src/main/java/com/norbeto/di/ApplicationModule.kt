/*
 * Provides app-wide singletons built from the application Context: encrypted shared preferences,
 * the Places client, the Play in-app update manager and Lokalise resources.
 */
package com.norbeto.di

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.lokalise.sdk.LokaliseResources
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class ApplicationModule {

    @Singleton
    @Provides
    fun provideSharedPrefs(@ApplicationContext context: Context): SharedPreferences {
        // Returns the alias of an AES256-GCM master key in the Android Keystore, creating the key
        // on first use.
        val keyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // Key names use deterministic AES256-SIV, so the same key always finds its entry, while
        // values use AES256-GCM.
        return EncryptedSharedPreferences.create(
            PREFS_NAME,
            keyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    @Singleton
    @Provides
    fun providePlacesClient(@ApplicationContext context: Context): PlacesClient {
        return Places.createClient(context)
    }

    @Singleton
    @Provides
    fun provideAppUpdateManager(@ApplicationContext context: Context): AppUpdateManager {
        return AppUpdateManagerFactory.create(context)
    }

    @Singleton
    @Provides
    fun provideLokaliseResources(@ApplicationContext context: Context): LokaliseResources {
        return LokaliseResources(context)
    }

    private companion object {
        /**
         * This is the preferences file name. Changing it would open a new, empty file and leave
         * the stored values unreachable.
         */
        @Deprecated("USE Hilt")
        const val PREFS_NAME = "com.norbeto.di.application"
    }
}
