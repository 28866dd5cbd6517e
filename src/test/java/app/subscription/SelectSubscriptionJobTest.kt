/*
 * Stores "token-anna" in the preferences that AppModule provides, starts the app backend and
 * builds SelectSubscriptionActivity directly. It clicks the list's second row and then checks the
 * next started activity and the selected subscription kept in those same preferences. Firebase is
 * forgotten after each test.
 */
package app.subscription

import android.app.Application
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norbeto.R
import com.norbeto.data.api.network.interceptors.AuthStorageImpl
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.selectsubscription.SelectSubscriptionActivity
import com.norbeto.start.TestKeyStore
import com.norbeto.start.forgetFirebase
import com.norbeto.start.startAppBackend
import features.awaitValue
import modules.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user with two subscriptions picks the bike to manage, which is kept and opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class SelectSubscriptionJobTest {
    @After
    fun tearDown() = forgetFirebase()


    @Test
    fun chosenSubscriptionIsKeptAndMainScreenOpens() {
        TestKeyStore.install()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = AppModule().provideSharedPreferences(app)
        AuthStorageImpl(preferences).storeAuthToken("token-anna")
        val backend = startAppBackend()
        try {
            val activity = Robolectric.buildActivity(SelectSubscriptionActivity::class.java, Intent()).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
            // Position 1 is the second row, which the test expects to be "sub-anna-2"; awaitValue
            // waits until that view holder exists.
            awaitValue { list.findViewHolderForAdapterPosition(1) }.itemView.performClick()

            val main = awaitValue { shadowOf(activity).nextStartedActivity }
            assertEquals(MainActivity::class.java.name, main.component?.className)
            assertEquals("sub-anna-2", SharedPreferenceRepository(preferences).getSelectedSubscription()?.uuid)
        } finally {
            // Stops the backend in finally, so it does not keep running when an assertion fails.
            backend.stop()
        }
    }
}
