package app.home

import android.app.Application
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.norbeto.data.repositories.notification.NotificationRepositoryImpl
import com.norbeto.data.repositories.talnevan.ObbeRaRepository
import com.norbeto.data.usecases.GetBookedSwapBlocks
import features.BackendRule
import features.SignedInGraph
import kotlinx.coroutines.Dispatchers
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J34: the profile screen shows the member's name, e-mail, phone and service city. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobTest {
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
    fun profileShowsTheMember() {
        val graph = SignedInGraph(backend)
        val viewModel = HomeViewModel(
            graph.selected, GetBookedSwapBlocks(graph.appointments), graph.toggles,
            ObbeRaRepository(graph.api, graph.executor, graph.selected, Dispatchers.IO), graph.getUser, NotificationRepositoryImpl(), graph.users,
        )
        compose.setContent { ProfileRoute(viewModel, {}, { _, _ -> }, {}) }
        compose.waitUntil(30_000) { viewModel.obbeRaState.value is SuccessState }
        compose.onNodeWithText("anna@example.com").assertExists()
        compose.onNodeWithText("+31612345678").assertExists()
        compose.onNodeWithText("Amsterdam").assertExists()
    }
}
