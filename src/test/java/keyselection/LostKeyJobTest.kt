package keyselection

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import backend.userState
import androidx.lifecycle.ViewModelProvider
import app.main.MainViewModel
import com.norbeto.R
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.start.startAppBackend
import features.tapControl
import features.SignedInApp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Help menu -> lost key -> keys and price -> photo (retaken once) -> home address, then a changed one -> order (retried after a failure) -> confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LostKeyJobTest {
    @get:Rule val phone = SignedInApp(subscription = 1)
    @get:Rule val compose = createEmptyComposeRule()

    private fun waitFor(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }


    /** The camera: it writes a picture at the Uri the screen handed it and answers OK. */
    private fun takePicture(main: ActivityScenario<MainActivity>) = main.onActivity {
        val camera = shadowOf(it).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val uri = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(it.cacheDir, "images/${uri.lastPathSegment}").writeBytes(ByteArray(4096) { i -> i.toByte() })
        shadowOf(it).receiveResult(camera, Activity.RESULT_OK, Intent())
    }

    @Test
    fun keyIsOrderedWithItsPhoto() {
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA)
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            // This bike's appointment was cancelled by the company: its popup comes first.
            waitFor(phone.app.getString(R.string.cancelled_appointment_headline))
            main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // The help menu as the app's link opens it once the main screen is up (this bike has a swap booked, so no need-help button).
            main.onActivity { ViewModelProvider(it)[MainViewModel::class.java].handleDeepLink("GENERIC_APPOINTMENT") }
            compose.tapControl("Lost key")
            waitFor("New keys cost €\u00A015 for one and €\u00A030 for two.")
            compose.tapControl("Main key")
            compose.tapControl("Lost keys")
            compose.tapControl("Take photo")
            takePicture(main)
            compose.tapControl("Retake")
            takePicture(main)
            compose.tapControl("Use photo")
            waitFor("Where do we send your key?")
            // Confirm does nothing until the home address is located and checked: tap again, as a user would.
            compose.waitUntil(30_000) {
                if (compose.onAllNodesWithText("Price").fetchSemanticsNodes().isEmpty()) compose.tapControl("Confirm").also { compose.waitForIdle() }
                compose.onAllNodesWithText("Price").fetchSemanticsNodes().isNotEmpty()
            }
            // Back to the address, changed to one that the Places stand-in finds.
            main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.tapControl("Change")
            waitFor("Change address")
            compose.onNode(hasSetTextAction() and hasText("Street name")).performTextInput("Damrak")
            compose.onNode(hasSetTextAction() and hasText("House number")).performTextInput("5")
            // A postal code that is not Dutch is refused with a message under the field; then a Dutch one.
            compose.onNode(hasSetTextAction() and hasText("Postal code")).performTextInput("22A")
            compose.tapControl("Confirm")
            waitFor(phone.app.getString(R.string.appointment_temporary_car_address_form_error))
            compose.onNode(hasSetTextAction() and hasText("Postal code")).performTextReplacement("1012 LM")
            compose.tapControl("Confirm")
            waitFor("Price")
            phone.backend.stop()
            compose.tapControl("Order")
            waitFor("Something went wrong")
            phone.backend = startAppBackend()
            compose.tapControl("Try again")
            waitFor("Your order is complete")
            compose.mainClock.advanceTimeBy(2_000)
            waitFor("Thank you for your order")
            val request = phone.backend.userState("token-anna")["keyRequests"].asJsonArray.single().asJsonObject
            assertEquals("Damrak", request["street"].asString)
            assertTrue(request["imageBytes"].asInt > 4096)
        }
    }
}
