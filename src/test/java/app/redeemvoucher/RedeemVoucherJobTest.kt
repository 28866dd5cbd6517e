/*
 * Holds two test classes. The first builds the voucher view model from repositories on the test
 * backend, with the member's first subscription stored as selected. Its redeem helper sets a code,
 * redeems and waits for a result. It covers a code accepted once and refused the second time,
 * unknown and used codes refused, typing clearing the error, and a closed backend giving a generic
 * error. The second class runs the full app for another member, redeems a code from the account
 * tab, and checks the success dialog's text contrast.
 */
package app.redeemvoucher

import android.app.Application
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.config.RequestResult
import app.navigation.MainNavigationRoute
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.SubscriptionRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.VoucherRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.redeemvoucher.RedeemVoucher
import features.BackendRule
import features.SignedInApp
import features.awaitMain
import features.drawnContrast
import features.launchApp
import features.tap
import features.tapControl
import features.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Redeem a voucher for the selected subscription; unknown or used codes are refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedeemVoucherJobTest {
    @get:Rule val backend = BackendRule()
    /**
     * Set in setUp before each test, after the selected subscription is stored.
     */
    private lateinit var viewModel: VoucherViewModel

    @Before
    fun setUp() {
        val executor = RequestResult.NetworkCallExecutor()
        val prefs = SharedPreferenceRepository(backend.prefs)
        val users = UserRepository(backend.api, executor, Dispatchers.IO)
        val subscriptions = SubscriptionRepository(backend.api, executor, prefs, Dispatchers.IO)
        // Stored before the view model is built, so GetSelectedSubscription finds a selection when
        // redeeming.
        subscriptions.storeSelectedSubscription(runBlocking { users.getUserSuspend() }.subscriptions.first())
        viewModel = VoucherViewModel(
            RedeemVoucher(VoucherRepository(backend.api, executor)),
            GetSelectedSubscription(subscriptions),
            GetUser(users, prefs),
        )
    }

    private fun redeem(code: String) {
        viewModel.setVoucherCode(code)
        viewModel.redeemSelectedSubscription()
        // The wait needs a result as well as loading off; otherwise it could pass before the
        // request has even started.
        awaitMain { !viewModel.loading.value && (viewModel.successDialog.value.show || viewModel.error.value != null) }
    }

    @Test
    fun voucherRedeemsOnceAndShowsItsCredit() {
        redeem("WELCOME25")
        assertTrue(viewModel.successDialog.value.show)
        // The amount doubles as the failure message, and !! fails if no amount was set.
        assertTrue(viewModel.successDialog.value.amount, viewModel.successDialog.value.amount!!.contains("25"))

        viewModel.dismissSuccessDialog()
        // Waiting for the dialog to close keeps the second redeem's wait from passing on the first
        // result.
        awaitMain { !viewModel.successDialog.value.show }
        redeem("WELCOME25")
        assertEquals(RedeemVoucherUiState.InvalidVoucher, viewModel.error.value)
    }

    @Test
    fun unknownOrUsedCodeIsInvalidAndTypingClearsTheError() {
        redeem("NOSUCHCODE")
        assertEquals(RedeemVoucherUiState.InvalidVoucher, viewModel.error.value)
        viewModel.setVoucherCode("USED")
        // Changing the code clears the error before any new request is made.
        awaitMain { viewModel.error.value == null }

        redeem("USED5")
        assertEquals(RedeemVoucherUiState.InvalidVoucher, viewModel.error.value)
        assertFalse(viewModel.successDialog.value.show)
    }

    @Test
    fun unreachableBackendIsAGenericError() {
        // With the backend closed the request cannot complete, and that maps to GenericError, not
        // InvalidVoucher.
        backend.backend.close()
        redeem("SPRING10")
        assertEquals(RedeemVoucherUiState.GenericError, viewModel.error.value)
        assertNull(viewModel.successDialog.value.amount)
    }
}

/** From MainActivity's account tab on a small phone: a Danish member redeems a krone gift card, and the success dialog reads over the dim. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RedeemVoucherDialogJobTest {
    @get:Rule val phone = SignedInApp("token-dirk")
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun successDialogReadsOnItsSurface() {
        launchApp().use {
            compose.tap(phone.app.getString(MainNavigationRoute.AccountRoute.titleRes))
            // runCatching turns a failed scroll into another try, until the gift card row can be
            // scrolled to.
            compose.waitUntil(30_000) { runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Redeem gift card")) }.isSuccess }
            compose.tap("Redeem gift card")
            compose.waitFor("Voucher code")
            compose.onNode(hasSetTextAction()).performTextInput("GAVE150")
            compose.tapControl("Redeem voucher")
            // The amount's own full stop is not doubled.
            compose.waitFor("You received 150 kr. in credit.")
            // The dialog's texts read on its surface (4.5:1 at least), as its window draws them.
            for (text in listOf("Code redeemed", "You received 150 kr. in credit.")) {
                // The measured ratio goes into the failure message.
                compose.drawnContrast(text).let { assertTrue("$text on its surface: $it:1", it >= 4.5f) }
            }
        }
    }
}
