package com.norbeto.data.api.network

import android.app.Application
import android.content.Context
import android.net.Uri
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
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import org.robolectric.Shadows.shadowOf

/**
 * The backend replacement on a free loopback port (builds of other worktrees may hold the
 * backend.url port), and the app's network graph built from NetworkModule's @Provides methods as
 * the Dagger graph builds it, with that port's URL as base URL. With a refresh
 * token, the stored AuthState holds it, as after a sign-in.
 *
 * AppAuth's default connection builder opens https only, and the replacement speaks http on
 * loopback, so the AuthorizationService the authenticator gets opens plain connections.
 */
class TestBackend(token: String?, refreshToken: String? = null) : AutoCloseable {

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
    private val authorizationService = AuthorizationService(
        application,
        AppAuthConfiguration.Builder().setConnectionBuilder { uri -> URL(uri.toString()).openConnection() as HttpURLConnection }.build()
    )
    private val client = module.provideOkHttpClient(SwapAuthenticator(application, authorizationService, preferences), preferences)

    val frontendApi: FrontendApi =
        module.provideFrontendApi(module.provideFrontendRetrofit(client, module.providesMoshi(), baseUrl))
    val authApi: AuthApi =
        module.provideAuthApi(module.provideIdentityRetrofit(client, module.providesMoshi(), baseUrl))

    init {
        StoreAuthToken(authStorage).set(token)
        authStorage.storeAuthState(refreshToken?.let { signedIn(token, it).jsonSerializeString() })
    }

    override fun close() {
        authorizationService.dispose()
        server.stop()
        // Firebase's apps outlive this test's application: the next test's App starts its own.
        FirebaseApp.clearInstancesForTest()
    }

    private fun signedIn(accessToken: String?, refreshToken: String): AuthState {
        val configuration = AuthorizationServiceConfiguration(
            Uri.parse(baseUrl + "Account/CleanLogin"), Uri.parse(baseUrl + "connect/token")
        )
        val request = AuthorizationRequest.Builder(configuration, "app", ResponseTypeValues.CODE, Uri.parse("nl.norbeto.android://auth")).build()
        val response = AuthorizationResponse.Builder(request).setAuthorizationCode("used").build()
        return AuthState(response, null).apply {
            update(
                TokenResponse.Builder(response.createTokenExchangeRequest())
                    .setTokenType("Bearer").setAccessToken(accessToken).setRefreshToken(refreshToken).build(),
                null
            )
        }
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
