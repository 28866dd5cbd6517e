package features

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.norbeto.BuildConfig
import com.norbeto.data.api.BaseResultResponse
import com.norbeto.data.api.responses.user.UserDTO
import com.norbeto.data.repositories.SharedPreferenceRepository
import java.net.URL
import modules.AppModule
import org.robolectric.Shadows.shadowOf

/** GET [path] on the running backend stand-in as the user of [token]. */
fun backendGet(path: String, token: String = "token-anna"): String =
    URL(BuildConfig.BASE_URL + path).openConnection().apply { setRequestProperty("Authorization", "Bearer $token") }
        .getInputStream().reader().readText()

/** The subscription the member picked in an earlier session ([index] of the user's list), as the app keeps it; after SignedInApp started the backend. */
fun selectedSubscription(index: Int = 0, token: String = "token-anna") {
    val user = Gson().fromJson<BaseResultResponse<UserDTO>>(backendGet("api/v3/users", token), object : TypeToken<BaseResultResponse<UserDTO>>() {}.type).result
    SharedPreferenceRepository(AppModule().provideSharedPreferences(ApplicationProvider.getApplicationContext<Application>()))
        .saveSelectedSubscription(user.subscriptions[index])
}

/** The backend's appointment [id] of the user, or null once it is gone. */
fun backendAppointment(id: String, token: String = "token-anna"): JsonObject? =
    JsonParser.parseString(backendGet("api/v3/appointment/all", token)).asJsonObject.getAsJsonArray("appointments")
        .map { it.asJsonObject }.firstOrNull { it.get("appointmentId").asString == id }

/** Waits (running the main looper) until a drawn text is [text], or holds it when [substring]. */
fun ComposeTestRule.waitFor(text: String, substring: Boolean = false) = waitUntil(30_000) {
    shadowOf(Looper.getMainLooper()).idle()
    onAllNodesWithText(text, substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
}

/** Taps the first drawn text [text] once it shows. */
fun ComposeTestRule.tap(text: String, substring: Boolean = false) {
    waitFor(text, substring)
    onAllNodesWithText(text, substring, useUnmergedTree = true).onFirst().performClick()
}

/** The first drawn text that matches [regex], once one shows. */
fun ComposeTestRule.textMatching(regex: Regex): String {
    val matcher = SemanticsMatcher("text matches $regex") { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { regex.matches(it.text) } }
    waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    return onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().first()
        .config[SemanticsProperties.Text].first { regex.matches(it.text) }.text
}

/** Every text drawn now. */
fun ComposeTestRule.drawnTexts(): List<String> =
    onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
