package app.ui.account

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.account.AccountAnalytics
import app.analytics6.DefaultAnalyticsRepository
import com.norbeto.data.repositories.VoucherRepository
import com.norbeto.data.repositories.account.AccountRepositoryImpl
import com.norbeto.data.repositories.payments.PaymentRepositoryImpl
import com.norbeto.data.usecases.LogoutUser
import com.norbeto.data.usecases.StoreAuthState
import com.norbeto.data.usecases.StoreAuthToken
import features.BackendRule
import features.SignedInGraph
import features.composeHostActivity
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.components.SwapWebView

/** J44: the account menu's privacy-policy row opens the policy page (remote config's URL) in the in-app browser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyPolicyJobTest {
    private val backend = BackendRule()

    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(backend).around(composeHostActivity()).around(compose)

    @Test
    fun policyPageOpens() {
        val graph = SignedInGraph(backend)
        val auth = backend.backend.authStorage
        val viewModel = AccountViewModel(
            AccountRepositoryImpl(graph.getUser, graph.selected, VoucherRepository(graph.api, graph.executor), Dispatchers.IO),
            graph.getUser,
            LogoutUser(graph.users, StoreAuthToken(auth), StoreAuthState(auth), graph.prefs),
            graph.selected,
            AccountAnalytics(DefaultAnalyticsRepository()),
            PaymentRepositoryImpl(graph.api, graph.executor),
        )
        // What the account screen shows on the PRIVACY_POLICY row.
        compose.setContent { SwapWebView(visible = true, url = viewModel.getPrivacyPolicyUrl(), onClose = {}) }
        compose.waitForIdle()
        val page = webViewIn(compose.activity.window.decorView)!!
        assertEquals("https://web.provider.example/privacy-policy", shadowOf(page).lastLoadedUrl)
    }

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }
}
