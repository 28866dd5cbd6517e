package com.norbeto.data.api.network

import android.app.Application
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.components.ComponentRegistrar
import com.norbeto.BuildConfig
import com.norbeto.data.api.AuthApi
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.usecases.StoreAuthToken
import java.net.URI
import org.robolectric.Shadows.shadowOf

/**
 * The backend replacement, started on the port of the backend.url setting, and the app's network
 * graph built from NetworkModule's @Provides methods as the Dagger graph builds it.
 */
class TestBackend(token: String?) : AutoCloseable {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    init {
        if (FirebaseApp.getApps(application).isEmpty()) {
            registerFirebaseComponents()
            FirebaseApp.initializeApp(
                application,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("test-key").setProjectId("norbeto-test").build()
            )
        }
    }

    private val server = BackendServer.start(URI(BuildConfig.BASE_URL).port)
    private val module = NetworkModule()
    private val preferences = application.getSharedPreferences("network-test", Context.MODE_PRIVATE)
    private val client = module.provideOkHttpClient(module.provideAuthenticator(application, preferences), preferences)

    val frontendApi: FrontendApi =
        module.provideFrontendApi(module.provideFrontendRetrofit(client, module.providesMoshi(), module.providesFrontendBaseUrl()))
    val authApi: AuthApi =
        module.provideAuthApi(module.provideIdentityRetrofit(client, module.providesMoshi(), module.providesAuthBaseUrl()))

    init {
        StoreAuthToken(module.providesAuthStorage(preferences)).set(token)
    }

    override fun close() = server.stop()

    /**
     * The Firebase component registrars that Gradle's manifest merger would list for the service
     * that Firebase reads them from.
     */
    private fun registerFirebaseComponents() {
        val registrars = listOf(
            "com.google.firebase.ktx.FirebaseCommonLegacyRegistrar",
            "com.google.firebase.FirebaseCommonKtxRegistrar",
            "com.google.firebase.installations.FirebaseInstallationsRegistrar",
            "com.google.firebase.abt.component.AbtRegistrar",
            "com.google.firebase.remoteconfig.RemoteConfigRegistrar",
            "com.google.firebase.datatransport.TransportRegistrar",
            "com.google.firebase.sessions.FirebaseSessionsRegistrar",
            "com.google.firebase.crashlytics.CrashlyticsRegistrar",
        )
        shadowOf(application.packageManager).addOrUpdateService(ServiceInfo().apply {
            name = ComponentDiscoveryService::class.java.name
            packageName = application.packageName
            metaData = Bundle().apply {
                registrars.forEach { putString("com.google.firebase.components:$it", ComponentRegistrar::class.java.name) }
            }
        })
    }
}
