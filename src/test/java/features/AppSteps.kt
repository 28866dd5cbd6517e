package features

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import app.navigation.NavigationDestination
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.norbeto.BuildConfig
import com.norbeto.data.api.BaseResultResponse
import com.norbeto.data.api.responses.user.UserDTO
import com.norbeto.presentation.ui.main.MainActivity
import java.net.URL
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf

/** GET [path] on the running backend stand-in as the user of [token]. */
fun backendGet(path: String, token: String = "token-anna"): String =
    URL(BuildConfig.BASE_URL + path).openConnection().apply { setRequestProperty("Authorization", "Bearer $token") }
        .getInputStream().reader().readText()

/** The user as the backend holds it. */
fun backendUser(token: String = "token-anna"): UserDTO =
    Gson().fromJson<BaseResultResponse<UserDTO>>(backendGet("api/v3/users", token), object : TypeToken<BaseResultResponse<UserDTO>>() {}.type).result

/** MainActivity for the signed-in member of SignedInApp; [route], when given, is opened through the app's navigator, as its screens open their routes. */
fun launchApp(route: NavigationDestination? = null): ActivityScenario<MainActivity> =
    ActivityScenario.launch(MainActivity::class.java).also { scenario ->
        route?.let { scenario.onActivity { activity -> activity.navigatorRepository.navigateTo(it) } }
    }

/** The user's booked appointments on the backend. */
fun backendAppointments(token: String = "token-anna"): List<JsonObject> =
    JsonParser.parseString(backendGet("api/v3/appointment/all", token)).asJsonObject.getAsJsonArray("appointments").map { it.asJsonObject }

/** The backend's appointment [id] of the user, or null once it is gone. */
fun backendAppointment(id: String, token: String = "token-anna"): JsonObject? =
    backendAppointments(token).firstOrNull { it.get("appointmentId").asString == id }

/** The store summary's date line for the backend's [appointment], e.g. "Thursday 17 December, 17:00 - 18:00". */
fun storeSummaryLine(appointment: JsonObject): String {
    fun time(field: String, pattern: String) = LocalDateTime.parse(appointment[field].asString).format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH))
    return "${time("startTime", "EEEE dd MMMM, HH:mm")} - ${time("endTime", "HH:mm")}"
}

/** The store summary's date line as drawn. */
fun ComposeTestRule.storeSummaryLine(): String = textMatching(Regex("\\w+ \\d{2} \\w+, \\d{2}:\\d{2} - \\d{2}:\\d{2}"))

/** Waits (running the main looper) until a drawn text is [text], or holds it when [substring]. */
fun ComposeTestRule.waitFor(text: String, substring: Boolean = false) = waitUntil(30_000) {
    shadowOf(Looper.getMainLooper()).idle()
    onAllNodesWithText(text, substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
}

/** Taps the first drawn text [text] once it shows on the screen (a sheet's once the sheet is up). */
fun ComposeTestRule.tap(text: String, substring: Boolean = false) {
    val node = { onAllNodesWithText(text, substring, useUnmergedTree = true).onFirst() }
    waitUntil(30_000) { waitFor(text, substring); node().isDisplayed() }
    node().performClick()
}

/** Taps the control (a clickable node) labelled [text] once it shows; of several, the last drawn (a sheet's over its screen). */
fun ComposeTestRule.tapControl(text: String) {
    waitUntil(30_000) { onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(hasText(text) and hasClickAction()).onLast().performClick()
}

/** The first drawn text that matches [regex], once one shows. */
fun ComposeTestRule.textMatching(regex: Regex): String {
    val matcher = SemanticsMatcher("text matches $regex") { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { regex.matches(it.text) } }
    waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    return onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().first()
        .config[SemanticsProperties.Text].first { regex.matches(it.text) }.text
}

/** How the first drawn text [text] is laid out, once it shows. Only a test class under @GraphicsMode(NATIVE) measures text as drawn. */
fun ComposeTestRule.textLayout(text: String): TextLayoutResult {
    waitFor(text)
    val layouts = mutableListOf<TextLayoutResult>()
    onAllNodesWithText(text, useUnmergedTree = true).onFirst().performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
    return layouts[0]
}

/** Once the drawn text [text] shows, it is laid out whole: its last line is not cut with an ellipsis. */
fun ComposeTestRule.assertNotCut(text: String) = textLayout(text).let { assertFalse(text, it.isLineEllipsized(it.lineCount - 1)) }

/**
 * Once the drawn text [message] shows: it is laid out whole at 16sp, not cut or shrunk (a popup's ResponsiveText shrinks its
 * font while the text does not fit).
 */
fun ComposeTestRule.assertWhole(message: String) {
    assertNotCut(message)
    assertEquals(16f, textLayout(message).layoutInput.style.fontSize.value)
}

/**
 * The contrast of the drawn text [text] on what its window draws under it: the commonest pixel in its bounds (the surface)
 * against the one farthest from it in luminance (its glyphs). Under @GraphicsMode(NATIVE).
 */
fun ComposeTestRule.drawnContrast(text: String): Float {
    val node = onAllNodesWithText(text, useUnmergedTree = true).onFirst().fetchSemanticsNode()
    val window = (node.root as ViewRootForTest).view.rootView
    val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
    val box = node.boundsInWindow
    val pixels = (box.top.toInt() until box.bottom.toInt()).flatMap { y -> (box.left.toInt() until box.right.toInt()).map { x -> Color(picture.getPixel(x, y)).luminance() } }
    val surface = pixels.groupingBy { it }.eachCount().maxBy { it.value }.key
    val glyphs = pixels.maxBy { abs(it - surface) }
    return (maxOf(surface, glyphs) + 0.05f) / (minOf(surface, glyphs) + 0.05f)
}

/** Every text drawn now. */
fun ComposeTestRule.drawnTexts(): List<String> =
    onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** On the store time-slot picker: while the shown day has no free slot ("Choose another day."), taps the next day; then its first slot and Confirm time slot. */
fun ComposeTestRule.pickFirstFreeStoreSlot() {
    val slot = hasClickAction() and SemanticsMatcher("a time slot") { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("\\d{2}:\\d{2} - \\d{2}:\\d{2}").matches(it.text) } }
    val full = hasText("Choose another day.", substring = true)
    fun shown(matcher: SemanticsMatcher) = onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    var day = LocalDate.now()
    waitFor("Confirm time slot")
    waitForIdle()
    while (true) {
        waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shown(slot) || shown(full) }
        if (shown(slot)) break
        day = day.plusDays(1)
        tap("${day.dayOfMonth}")
        // The day's answer comes over the network: wait until its spinner replaced the last day's text (none when the answer came at once).
        runCatching { waitUntil(1_000) { shadowOf(Looper.getMainLooper()).idle(); !shown(full) } }
    }
    onAllNodes(slot).onFirst().performClick()
    tap("Confirm time slot")
}

/**
 * Taps [steps] to the store time-slot picker, takes the first free slot and confirms the summary; returns the
 * appointment the backend booked, whose slot the summary's date line showed.
 */
fun ComposeTestRule.bookFirstFreeStoreSlot(vararg steps: String): JsonObject {
    val before = backendAppointments().map { it["appointmentId"].asString }
    steps.forEach { tap(it) }
    pickFirstFreeStoreSlot()
    val line = storeSummaryLine()
    tap("Confirm appointment")
    awaitMain(30_000) { backendAppointments().any { it["appointmentId"].asString !in before } }
    return backendAppointments().single { it["appointmentId"].asString !in before }.also { assertEquals(storeSummaryLine(it), line) }
}
