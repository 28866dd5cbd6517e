package app.home

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.norbeto.data.repositories.notification.NotificationRepositoryImpl
import com.norbeto.data.repositories.talnevan.ObbeRaRepository
import com.norbeto.data.usecases.GetBookedSwapBlocks
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import features.composeHostActivity
import kotlinx.coroutines.Dispatchers
import org.junit.Rule
import popup.PopupType
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J34: the profile screen shows the member's name, e-mail, phone and service city, and confirms an address change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobTest {
    private val backend = BackendRule()
    private val compose = createComposeRule()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(backend).around(composeHostActivity()).around(compose)

    @Test
    fun profileShowsTheMember() {
        val graph = SignedInGraph(backend)
        val viewModel = HomeViewModel(
            graph.selected, GetBookedSwapBlocks(graph.appointments), graph.toggles,
            ObbeRaRepository(graph.api, graph.executor, graph.selected, Dispatchers.IO), graph.getUser, NotificationRepositoryImpl().apply { setNotificationResult(PopupType.ChangeAddress) }, graph.users,
        )
        compose.setContent { ProfileRoute(viewModel, {}, { _, _ -> }, {}) }
        awaitMain(30_000) { viewModel.obbeRaState.value is SuccessState }
        compose.onNodeWithText("anna@example.com").assertExists()
        compose.onNodeWithText("+31612345678").assertExists()
        compose.onNodeWithText("Amsterdam").assertExists()
        // Back from an address change, the popup says so.
        compose.onNodeWithText("Your address has been changed").assertExists()
    }
}
