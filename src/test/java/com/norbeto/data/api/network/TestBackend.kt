package com.norbeto.data.api.network

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.config.RemoteConfigDefaults
import com.norbeto.data.api.AuthApi
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.network.interceptors.AuthStorage
import com.norbeto.data.usecases.StoreAuthToken
import net.openid.appauth.AuthorizationService
import org.robolectric.Shadows.shadowOf

/**
 * The backend replacement on a free loopback port (builds of other worktrees may hold the
 * backend.url port), and the app's network graph built from NetworkModule's @Provides methods as
 * the Dagger graph builds it, with that port's URL as base URL.
 */
class TestBackend(token: String?) : AutoCloseable {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    init {
        if (FirebaseApp.getApps(application).isEmpty()) {
            disableDataCollection()
            FirebaseApp.initializeApp(
                application,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("AIzaTestKey0000000000000000000000000000").setProjectId("norbeto-test").build()
            )
        }
        setRemoteConfigDefaults(RemoteConfigDefaults.instance.defaults)
    }

    val server: BackendServer = BackendServer.start(0)
    private val baseUrl = "http://127.0.0.1:${server.port}/"
    private val module = NetworkModule()
    private val preferences = application.getSharedPreferences("network-test", Context.MODE_PRIVATE)
    val authStorage: AuthStorage = module.providesAuthStorage(preferences)
    private val authorizationService = AuthorizationService(application)
    private val client = module.provideOkHttpClient(SwapAuthenticator(application, authorizationService, preferences), preferences)

    val frontendApi: FrontendApi =
        module.provideFrontendApi(module.provideFrontendRetrofit(client, module.providesMoshi(), baseUrl))
    val authApi: AuthApi =
        module.provideAuthApi(module.provideIdentityRetrofit(client, module.providesMoshi(), baseUrl))

    init {
        StoreAuthToken(authStorage).set(token)
    }

    override fun close() {
        authorizationService.dispose()
        server.stop()
        // Firebase's apps outlive this test's application: the next test's App starts its own.
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Firebase finds its components through the manifest's ComponentDiscoveryService; data
     * collection is off, so Crashlytics and Sessions send nothing.
     */
    private fun disableDataCollection() {
        shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName).applicationInfo!!.apply {
            metaData = (metaData ?: Bundle()).apply {
                putBoolean("firebase_data_collection_default_enabled", false)
                putBoolean("firebase_crashlytics_collection_enabled", false)
                putBoolean("firebase_sessions_enabled", false)
            }
        }
    }
}

/** Remote config defaults, set as App.onCreate sets them before anything reads a flag. */
fun setRemoteConfigDefaults(defaults: Map<*, *>) {
    @Suppress("UNCHECKED_CAST")
    val task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults as Map<String, Any>)
    awaitMain { task.isComplete }
}

/** Runs the main looper until [done] holds: AppAuth answers its token requests there. */
fun awaitMain(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idle()
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}
