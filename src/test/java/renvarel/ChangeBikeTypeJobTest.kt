package renvarel

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import app.presentation.modalsheetcontent.isFree
import com.norbeto.data.usecases.renvarel.GetJalvoVelNewContractUiStateUseCase
import com.norbeto.data.repositories.renvarel.JalvoVelRepositoryImpl
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import features.composeHostActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import renvarel.choose_bike.JalvoVelChooseBikeRoute
import renvarel.choose_bike.JalvoVelChooseBikeViewModel
import renvarel.choose_bike.JalvoVelUiState
import renvarel.choose_subscription.ChooseSubscriptionUiState
import renvarel.choose_subscription.ChooseSubscriptionViewModel

/** J29: the bike types the member can change to, then the chosen type's subscriptions, fixed terms first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeBikeTypeJobTest {
    private val backend = BackendRule()
    private val compose = createComposeRule()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(backend).around(composeHostActivity()).around(compose)

    @Test
    fun otherBikeTypesAndTheirSubscriptionsAreOffered() {
        val graph = SignedInGraph(backend)
        val repository = JalvoVelRepositoryImpl(graph.api, graph.executor, graph.selected, Dispatchers.IO)
        val scope = MainScope()
        val bikes = JalvoVelChooseBikeViewModel(repository, graph.getUser, SavedStateHandle())
        bikes.uiState.launchIn(scope)
        awaitMain { bikes.uiState.value is JalvoVelUiState.Success }
        val types = (bikes.uiState.value as JalvoVelUiState.Success).data
        val current = graph.selected.getSelectedCachedSubscription()!!.assets.first().assetCategoryCode
        assertTrue(types.isNotEmpty())
        assertTrue(types.none { it.assetCategoryCode == current })
        // The personal offer's card reads its end date as the backend sends it (dd-MM-yyyy).
        compose.setContent { JalvoVelChooseBikeRoute(bikes, {}, {}, {}) }
        val end = LocalDate.now().plusDays(21).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        compose.onNodeWithText("Your personal offer until $end").assertExists()

        val chosen = types.first()
        bikes.selectBikeType(chosen)
        val subscriptions = ChooseSubscriptionViewModel(repository, graph.getUser, SavedStateHandle(mapOf("bike-type-change-category-code" to chosen.assetCategoryCode)))
        subscriptions.uiState.launchIn(scope)
        awaitMain { subscriptions.uiState.value !is ChooseSubscriptionUiState.Loading }
        val subTypes = (subscriptions.uiState.value as ChooseSubscriptionUiState.Success).data.subTypes
        assertEquals(chosen.subscriptionTypes.size, subTypes.size)
        assertFalse(subTypes.first().isFlexible && subTypes.any { !it.isFlexible })
        subscriptions.setSelectedSubType(subTypes.first().id)
        awaitMain { subscriptions.selectedSubType.value == subTypes.first().id }
        subscriptions.confirmSelection()
        // The swap summary sheet: the member's flexible subscription has no contract end, so it ends without costs.
        val newContract = runBlocking { GetJalvoVelNewContractUiStateUseCase(repository, graph.planningSwap).invoke { _, _ -> "" }.first { it.currentContractEndDate != "" } }
        assertTrue(newContract.data != null && newContract.isFree)
        scope.cancel()
    }
}
