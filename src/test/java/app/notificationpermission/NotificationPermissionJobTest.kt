package app.notificationpermission

import android.Manifest
import android.app.Application
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norbeto.R
import features.BackendRule
import features.SignedInGraph
import features.bikeTab
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J10: the bike tab asks once for push notifications; allowing them on the permission screen closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPermissionJobTest {
    private val backend = BackendRule()
    private val compose = createComposeRule()

    /** The compose rule's host activity, which the app's manifest doesn't declare. */
    private val hostActivity = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
                    name = ComponentActivity::class.java.name
                    packageName = app.packageName
                })
                base.evaluate()
            }
        }
    }

    @get:Rule val rules: RuleChain = RuleChain.outerRule(backend).around(hostActivity).around(compose)

    @Test
    fun allowingNotificationsClosesThePermissionScreen() {
        val viewModel = bikeTab(SignedInGraph(backend))
        assertTrue(viewModel.shouldRequestNotificationPermission())
        var onScreen = false
        viewModel.requestNotificationPermission { onScreen = true }
        assertTrue(onScreen)
        assertFalse(viewModel.shouldRequestNotificationPermission())

        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        var back = false
        compose.setContent { NotificationPermissionRoute(onNavigateBackHandler = { back = true }) }
        compose.onNodeWithText(app.getString(R.string.notification_permission_enable)).performClick()
        compose.waitForIdle()
        assertTrue(back)
    }
}
