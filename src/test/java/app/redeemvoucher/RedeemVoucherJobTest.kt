package app.redeemvoucher

import android.app.Application
import app.config.RequestResult
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.SubscriptionRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.VoucherRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.redeemvoucher.RedeemVoucher
import features.BackendRule
import features.awaitMain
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

/** J42: redeem a voucher for the selected subscription; unknown or used codes are refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedeemVoucherJobTest {
    @get:Rule val backend = BackendRule()
    private lateinit var viewModel: VoucherViewModel

    @Before
    fun setUp() {
        val executor = RequestResult.NetworkCallExecutor()
        val prefs = SharedPreferenceRepository(backend.prefs)
        val users = UserRepository(backend.api, executor, Dispatchers.IO)
        val subscriptions = SubscriptionRepository(backend.api, executor, prefs, Dispatchers.IO)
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
        awaitMain { !viewModel.loading.value && (viewModel.successDialog.value.show || viewModel.error.value != null) }
    }

    @Test
    fun voucherRedeemsOnceAndShowsItsCredit() {
        redeem("WELCOME25")
        assertTrue(viewModel.successDialog.value.show)
        assertTrue(viewModel.successDialog.value.amount, viewModel.successDialog.value.amount!!.contains("25"))

        viewModel.dismissSuccessDialog()
        awaitMain { !viewModel.successDialog.value.show }
        redeem("WELCOME25")
        assertEquals(RedeemVoucherUiState.InvalidVoucher, viewModel.error.value)
    }

    @Test
    fun unknownOrUsedCodeIsInvalidAndTypingClearsTheError() {
        redeem("NOSUCHCODE")
        assertEquals(RedeemVoucherUiState.InvalidVoucher, viewModel.error.value)
        viewModel.setVoucherCode("USED")
        awaitMain { viewModel.error.value == null }

        redeem("USED5")
        assertEquals(RedeemVoucherUiState.InvalidVoucher, viewModel.error.value)
        assertFalse(viewModel.successDialog.value.show)
    }

    @Test
    fun unreachableBackendIsAGenericError() {
        backend.backend.close()
        redeem("SPRING10")
        assertEquals(RedeemVoucherUiState.GenericError, viewModel.error.value)
        assertNull(viewModel.successDialog.value.amount)
    }
}
