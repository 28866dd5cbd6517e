package account.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.RequestResult
import com.norbeto.common.feature_toggle.FeatureToggleImpl
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.SubscriptionRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.renvarel.JalvoVelRepositoryImpl
import com.norbeto.data.usecases.GetBookedSwapBlocks
import com.norbeto.data.usecases.GetContractUseCase
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.renvarel.IsJalvoVelAvailableUseCase
import features.BackendRule
import features.awaitMain
import helpmenu.AccountItemId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** J22/J23: the selected subscription's details and actions, and its lease contract as a PDF file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionDetailJobTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun detailsAndActionsShowAndTheContractDownloads() {
        val executor = RequestResult.NetworkCallExecutor()
        val prefs = SharedPreferenceRepository(backend.prefs)
        val users = UserRepository(backend.api, executor, Dispatchers.IO)
        val subscriptions = SubscriptionRepository(backend.api, executor, prefs, Dispatchers.IO)
        subscriptions.storeSelectedSubscription(runBlocking { users.getUserSuspend() }.subscriptions.first())
        val selected = GetSelectedSubscription(subscriptions)
        val getUser = GetUser(users, prefs)
        val toggles = FeatureToggleImpl(selected, getUser)
        val viewModel = AccountViewModel(
            GetContractUseCase(ApplicationProvider.getApplicationContext(), subscriptions, Dispatchers.IO),
            GetBookedSwapBlocks(AppointmentRepository(backend.api, executor, selected, Dispatchers.IO)),
            selected,
            getUser,
            toggles,
            IsJalvoVelAvailableUseCase(JalvoVelRepositoryImpl(backend.api, executor, selected, Dispatchers.IO), toggles),
        )
        val scope = MainScope()
        viewModel.subscriptionDetails.launchIn(scope)
        viewModel.accountItems.launchIn(scope)
        awaitMain { viewModel.accountItems.value.size > 1 }
        val details = viewModel.subscriptionDetails.value as SubscriptionDetailsState.Success
        assertTrue(details.isFlexible)
        assertTrue(details.data.isNotEmpty())
        assertEquals(AccountItemId.CONTRACT, viewModel.accountItems.value.first().itemId)
        assertTrue(viewModel.accountItems.value.any { it.itemId == AccountItemId.CANCEL_SUBSCRIPTION })

        var contract: File? = null
        viewModel.onItemSelected(AccountItemId.CONTRACT) { contract = it }
        awaitMain { contract != null }
        assertTrue(contract!!.length() > 0)
        assertNull(viewModel.selectedItem.value)
        scope.cancel()
    }
}
