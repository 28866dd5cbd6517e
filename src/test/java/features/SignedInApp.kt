package features

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.userState
import com.google.gson.Gson
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.start.forgetFirebase
import com.norbeto.start.startAppBackend
import modules.AppModule
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in user's phone before the app starts (the app's auth storage holds [token], the user's
 * [subscription] (an index) is selected and the country kept, as after the log-in; notifications
 * allowed) and the backend stand-in on the port that the app's graph reads (BuildConfig.BASE_URL).
 * Tests then start the app's own screens, e.g. ActivityScenario.launch(MainActivity::class.java).
 */
class SignedInApp(private val token: String = "token-anna", private val subscription: Int = 0) : ExternalResource() {
    val app: Application = ApplicationProvider.getApplicationContext()
    lateinit var backend: BackendServer

    override fun before() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signedIn(token)
        backend = startAppBackend()
        choose(subscription)
    }

    /** As the log-in (or the subscription picker) and the start leave it: the user's [subscription] (an index) selected, the country kept. */
    fun choose(subscription: Int) {
        val user = backend.userState(token).getAsJsonObject("user")
        SharedPreferenceRepository(AppModule().provideSharedPreferences(app)).apply {
            saveSelectedSubscription(Gson().fromJson(user.getAsJsonArray("subscriptions")[subscription], Subscription::class.java))
            saveUserCountryCode(user["country"].asString)
        }
    }

    override fun after() {
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        forgetFirebase()
    }
}
