package features

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.firstSubscription
import com.google.gson.Gson
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.start.forgetFirebase
import com.norbeto.start.startAppBackend
import modules.AppModule
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in user's phone before the app starts (the app's auth storage holds [token] and the user's
 * first subscription is selected, as after the log-in; notifications allowed) and the backend stand-in on the port that the app's graph reads (BuildConfig.BASE_URL).
 * Tests then start the app's own screens, e.g. ActivityScenario.launch(MainActivity::class.java).
 */
class SignedInApp(private val token: String = "token-anna") : ExternalResource() {
    val app: Application = ApplicationProvider.getApplicationContext()
    lateinit var backend: BackendServer

    override fun before() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signedIn(token)
        backend = startAppBackend()
        // As the log-in leaves it: the user's first subscription selected.
        SharedPreferenceRepository(AppModule().provideSharedPreferences(app))
            .saveSelectedSubscription(Gson().fromJson(backend.firstSubscription(token), Subscription::class.java))
    }

    override fun after() {
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        forgetFirebase()
    }
}
