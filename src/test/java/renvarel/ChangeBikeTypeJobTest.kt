package renvarel

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import app.ui.theme.Typography
import app.navigation.NavigationRoute2
import features.SignedInApp
import features.awaitMain
import features.backendAppointments
import features.drawnTexts
import features.launchApp
import features.pickFirstFreeStoreSlot
import features.storeSummaryLine
import features.tap
import features.textMatching
import features.waitFor
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J29: the member's own bike type is not offered and the personal offer shows its end date; the chosen type's contract comes back on the store
 * summary with the slot's date, the monthly total of the overview and the type's currency, and the
 * flexible current subscription ends without costs; confirming books the change.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChangeBikeTypeJobTest {
    @get:Rule val app = SignedInApp()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theChosenContractIsSummedUpAndBooked() = launchApp(NavigationRoute2.JalvoVelModuleRoute).use {
        compose.tap("Continue")
        compose.waitFor("Power One")
        // The personal offer's card reads its end date as the backend sends it (dd-MM-yyyy).
        compose.waitFor("Your personal offer until " + LocalDate.now().plusDays(21).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        assertFalse("Classic One Plus" in compose.drawnTexts())
        compose.tap("Find Power One")
        compose.tap("6 months", substring = true)
        compose.tap("Continue")
        val total = compose.textMatching(Regex("€.[\\d,]+ per month")).removeSuffix(" per month")
        compose.tap("Continue")
        compose.tap("Damrak 70")
        compose.tap("Continue")
        compose.pickFirstFreeStoreSlot()
        val line = compose.storeSummaryLine()
        compose.waitFor("Total: $total a month, paid in EUR.")
        compose.waitFor("Your subscription ends without costs.")
        // The list of what to bring is drawn in the sheet's body size.
        val layouts = mutableListOf<TextLayoutResult>()
        compose.onNodeWithText("First month free").performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        assertEquals(Typography.mediumTypography.body1.fontSize, layouts.single().layoutInput.style.fontSize)
        compose.onNodeWithText("Confirm appointment").performScrollTo().performClick()
        awaitMain(30_000) { backendAppointments().any { it.has("jalvoVelAppointmentDetails") } }
        assertEquals(storeSummaryLine(backendAppointments().single { it.has("jalvoVelAppointmentDetails") }), line)
    }
}
