/*
 * Checks the notification permission flow in two stages. First, the bike tab view model says to
 * ask, runs the navigation callback when asked, and then no longer asks. Second, the permission
 * screen is shown with POST_NOTIFICATIONS already granted through Robolectric's shadow, and it
 * calls its back handler when its enable button is tapped.
 */
package app.notificationpermission

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norbeto.R
import features.BackendRule
import features.SignedInGraph
import features.bikeTab
import features.composeHostActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bike tab asks once for push notifications; allowing them on the permission screen closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPermissionJobTest {
    private val backend = BackendRule()
    private val compose = createComposeRule()

    /**
     * RuleChain fixes the order: the backend starts first and ends last, around the host activity
     * and the compose rule.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(backend).around(composeHostActivity()).around(compose)

    @Test
    fun allowingNotificationsClosesThePermissionScreen() {
        val viewModel = bikeTab(SignedInGraph(backend))
        assertTrue(viewModel.shouldRequestNotificationPermission())
        var onScreen = false
        viewModel.requestNotificationPermission { onScreen = true }
        assertTrue(onScreen)
        // Requesting once clears the need to ask, so the tab would not ask a second time.
        assertFalse(viewModel.shouldRequestNotificationPermission())

        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granted before the screen is set, so the tap below runs with the permission already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        var back = false
        compose.setContent { NotificationPermissionRoute(onNavigateBackHandler = { back = true }) }
        compose.onNodeWithText(app.getString(R.string.notification_permission_enable)).performClick()
        compose.waitForIdle()
        assertTrue(back)
    }
}
