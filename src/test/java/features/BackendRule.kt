package features

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.config.RemoteConfigDefaults
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.network.interceptors.AuthStorageImpl
import com.norbeto.data.api.network.interceptors.AuthenticationInterceptor
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend stand-in on a free loopback port, freshly seeded, and the app's FrontendApi against it,
 * signed in with the seeded user's token through the app's own interceptor.
 */
class BackendRule(private val token: String = "token-anna") : ExternalResource() {
    lateinit var server: BackendServer
    lateinit var api: FrontendApi
    lateinit var prefs: SharedPreferences

    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("local").setApiKey("local").build(),
            )
        }
        // The remote-config defaults, as App.onCreate sets them before anything reads a flag.
        @Suppress("UNCHECKED_CAST")
        val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigDefaults.instance.defaults as Map<String, Any>)
        awaitMain { defaults.isComplete }
        server = BackendServer.start(0)
        prefs = context.getSharedPreferences("features-test", Context.MODE_PRIVATE)
        AuthStorageImpl(prefs).storeAuthToken(token)
        val client = OkHttpClient.Builder().addInterceptor(AuthenticationInterceptor(prefs)).build()
        api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.port}/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(FrontendApi::class.java)
    }

    override fun after() = server.stop()
}

/** Runs the main looper until [done] holds (view models work on viewModelScope, the network on OkHttp's threads). */
fun awaitMain(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idle()
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}
