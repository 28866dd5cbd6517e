/*
 * Supplies app-wide services to the Hilt graph: encrypted shared preferences, a Places client, a
 * Play app-update manager and Lokalise resources. Each provider takes the application context and
 * is singleton-scoped, so one object of each type is shared by every injection point.
 */
package modules

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.config.SharedPrefsMasterKey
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
class AppModule {

    /**
     * Singleton, so the key is made once and every consumer (repositories, the HTTP client, the
     * auth storage) shares one encrypted prefs instance.
     */
    @Singleton
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        // The master key is built with the AES-256 GCM scheme; the wrapper then supplies the key
        // and the two encryption schemes that create() reads below.
        val masterKey = SharedPrefsMasterKey(
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        )
        return EncryptedSharedPreferences.create(
            context,
            PREFS_NAME,
            masterKey.key,
            masterKey.keyEncryptionScheme,
            masterKey.valueEncryptionScheme,
        )
    }

    @Singleton
    @Provides
    fun providePlacesClient(@ApplicationContext context: Context): PlacesClient {
        return Places.createClient(context)
    }

    @Singleton
    @Provides
    fun provideUpdateManager(@ApplicationContext context: Context): AppUpdateManager {
        return AppUpdateManagerFactory.create(context)
    }

    @Singleton
    @Provides
    fun provideLokaliseResources(@ApplicationContext context: Context): LokaliseResources {
        return LokaliseResources(context)
    }

    /**
     * PREFS_NAME is the encrypted file's name, so a new name opens a different file and leaves
     * values stored under the old one unread.
     */
    private companion object {
        const val PREFS_NAME = "com.norbeto.di.application"
    }
}
