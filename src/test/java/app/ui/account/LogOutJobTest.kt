package app.ui.account

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.MainNavigationRoute
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.start.StartActivity
import com.norbeto.start.forgetFirebase
import com.norbeto.start.startAppBackend
import features.selectedBike
import features.signedIn
import net.openid.appauth.AuthState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J05: a signed-in user logs out on the account tab, the stored tokens are gone and the start screen opens. */
@RunWith(RobolectricTestRunner::class)
class LogOutJobTest {
    @After
    fun tearDown() = forgetFirebase()

    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun logOutForgetsTheTokensAndOpensStart() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val auth = signedIn("token-ben")
        auth.storeAuthState(AuthState().jsonSerializeString())
        selectedBike("sub-ben-1", 5003)
        val backend = startAppBackend()
        try {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                compose.onNodeWithText(app.getString(MainNavigationRoute.AccountRoute.titleRes), useUnmergedTree = true).performClick()
                compose.onNode(hasScrollAction()).performScrollToNode(hasText("Log out", ignoreCase = true))
                compose.onNodeWithText("Log out", ignoreCase = true).performClick()
                compose.waitForIdle()

                assertNull(auth.getAuthToken())
                assertNull(auth.getAuthState())
                scenario.onActivity {
                    assertEquals(StartActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
                }
            }
        } finally {
            backend.stop()
        }
    }
}
