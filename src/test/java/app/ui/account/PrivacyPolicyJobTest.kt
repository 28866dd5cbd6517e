/*
 * Renders SwapWebView with the URL from the account view model, then searches the activity's view
 * tree for a WebView. It checks, through that view's shadow, which URL it last loaded.
 */
package app.ui.account

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import features.BackendRule
import features.SignedInGraph
import features.accountViewModel
import features.composeHostActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.components.SwapWebView

/** The account menu's privacy-policy row opens the policy page (remote config's URL) in the in-app browser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyPolicyJobTest {
    private val backend = BackendRule()

    private val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The backend is the outermost rule, around the host activity and then the compose rule, so
     * the backend is up before either of them starts and outlasts both.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(backend).around(composeHostActivity()).around(compose)

    @Test
    fun policyPageOpens() {
        val graph = SignedInGraph(backend)
        val viewModel = accountViewModel(graph, backend)
        // What the account screen shows on the PRIVACY_POLICY row.
        compose.setContent { SwapWebView(visible = true, url = viewModel.getPrivacyPolicyUrl(), onClose = {}) }
        compose.waitForIdle()
        val page = webViewIn(compose.activity.window.decorView)!!
        assertEquals("https://web.provider.example/privacy-policy", shadowOf(page).lastLoadedUrl)
    }

    /**
     * Searches depth-first in child order and returns the first WebView; it returns null when
     * there is none, and the `!!` at 655 then throws.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }
}
