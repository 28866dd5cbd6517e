package features

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.RemoteConfigDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.network.TestBackend
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in and the app's network graph (data's TestBackend), signed in with the seeded
 * user's token, plus the remote-config defaults that App.onCreate sets.
 */
class BackendRule(private val token: String = "token-anna") : ExternalResource() {
    lateinit var backend: TestBackend
    lateinit var prefs: SharedPreferences
    val api: FrontendApi get() = backend.frontendApi
    val authApi get() = backend.authApi
    val port: Int get() = backend.server.port
    val url: String get() = "http://127.0.0.1:$port/"

    override fun before() {
        backend = TestBackend(token)
        @Suppress("UNCHECKED_CAST")
        val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigDefaults.instance.defaults as Map<String, Any>)
        awaitMain { defaults.isComplete }
        prefs = ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("features-test", Context.MODE_PRIVATE)
    }

    /**
     * Runs what the test left on the main looper first: Robolectric drops it between tests, and a
     * dropped Compose dispatch (a snapshot write outside composition) keeps later Compose tests from idling.
     */
    override fun after() {
        shadowOf(Looper.getMainLooper()).idle()
        backend.close()
    }
}

/** Runs the main looper, then keeps running it until [done] holds (view models work on viewModelScope, the network on OkHttp's threads). */
fun awaitMain(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    shadowOf(Looper.getMainLooper()).idle()
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Runs the main looper as [awaitMain] does until [value] gives a non-null value, and returns it. */
fun <T : Any> awaitValue(timeoutMs: Long = 30_000, value: () -> T?): T {
    var found: T? = null
    awaitMain(timeoutMs) { value().also { found = it } != null }
    return found!!
}
