package app.referral

import android.app.Application
import app.config.RequestResult
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.VoucherRepository
import com.norbeto.data.usecases.GetUser
import features.BackendRule
import features.awaitMain
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J43: the member's own referral code with the country's credits, and the "you rock" flag after sharing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferFriendJobTest {
    @get:Rule val backend = BackendRule()

    private fun viewModel(): ReferralViewModel {
        val executor = RequestResult.NetworkCallExecutor()
        val prefs = SharedPreferenceRepository(backend.prefs)
        val users = UserRepository(backend.api, executor, Dispatchers.IO)
        return ReferralViewModel(VoucherRepository(backend.api, executor), users, prefs, GetUser(users, prefs))
    }

    @Test
    fun ownCodeAndCreditsOfTheCountryShow() {
        val viewModel = viewModel()
        awaitMain { viewModel.uiState.value != null || viewModel.errorFlow.value != null }
        val state = viewModel.uiState.value as ReferralState.Active
        assertEquals("ANNA42", state.giftCard.code)
        assertEquals("NL", state.userCountryCode)
        assertTrue(state.detailsUrl!!.contains("referrals"))
        assertNull(viewModel.errorFlow.value)

        viewModel.saveYouRockDialogShown(true)
        assertTrue(SharedPreferenceRepository(backend.prefs).shouldShowYouRockDialog())
    }

    @Test
    fun signedOutMemberGetsTheErrorAndNoState() {
        val networkPrefs = androidx.test.core.app.ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("network-test", 0)
        com.norbeto.data.api.network.interceptors.AuthStorageImpl(networkPrefs).storeAuthToken("expired")
        val viewModel = viewModel()
        awaitMain { viewModel.errorFlow.value != null }
        assertNull(viewModel.uiState.value)
        assertEquals(false, viewModel.isLoadingFlow.value)
    }
}
