package garvino

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ActivityScenario
import app.navigation.MainNavigationRoute
import com.norbeto.R
import com.norbeto.data.repositories.notification.NotificationRepositoryImpl
import com.norbeto.data.repositories.talnevan.ObbeRaRepository
import com.norbeto.presentation.ui.main.MainActivity
import features.BackendRule
import features.SignedInApp
import features.SignedInGraph
import features.assertWhole
import features.awaitMain
import features.backendUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The member changes the service city from the account tab's profile, which says so in a popup; during planning the city is only kept for the store list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChangeServiceCityJobTest {
    @get:Rule val signedIn = SignedInApp("token-carla")
    @get:Rule val backend = BackendRule("token-carla")
    @get:Rule val compose = createEmptyComposeRule()

    private fun waitFor(text: String) =
        awaitMain(30_000) { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(text: String) {
        waitFor(text)
        compose.onAllNodesWithText(text, useUnmergedTree = true).onLast().performClick()
    }

    @Test
    fun chosenCityBecomesTheSubscriptionsServiceCity() {
        val app = signedIn.app
        ActivityScenario.launch(MainActivity::class.java).use {
            tap(app.getString(MainNavigationRoute.AccountRoute.titleRes))
            tap(app.getString(R.string.AccountSettingsMyProfileButton))
            waitFor("Rotterdam")
            tap(app.getString(R.string.button_label_change))
            waitFor("Amsterdam")
            compose.onNode(hasSetTextAction()).performTextInput("utr")
            tap("Utrecht")
            tap(app.getString(R.string.confirm))
            compose.assertWhole(app.getString(R.string.label_screen_address_change_success))
            awaitMain(30_000) { compose.onAllNodesWithText(app.getString(R.string.search_city_title)).fetchSemanticsNodes().isEmpty() }
            waitFor("Utrecht")
            compose.onNodeWithText(app.getString(R.string.label_my_profile)).assertExists()
            compose.onNodeWithText("Rotterdam").assertDoesNotExist()
            assertEquals("bu-utr", backendUser("token-carla").subscriptions.first().businessUnitId)
        }
    }

    @Test
    fun duringPlanningTheCityIsOnlyKeptForTheStoreList() {
        val graph = SignedInGraph(backend)
        val notifications = NotificationRepositoryImpl()
        val viewModel = GarviNoViewModel(ObbeRaRepository(graph.api, graph.executor, graph.selected, Dispatchers.IO), graph.getUser, notifications, graph.stores)
        viewModel.viewModelScope.launch { viewModel.cities.collect {} }
        awaitMain { viewModel.cities.value is GarviNoUiState.Success }
        viewModel.filterCities("Amster")
        val city = viewModel.state.value.matchedResult.single()
        viewModel.selectCity(city)
        var done = false
        viewModel.confirmSelectedCity(false) { done = true }
        assertTrue(done)
        assertEquals(city, graph.stores.getTemporaryAvailableServiceCity())
        assertNull(notifications.notificationResult)
        assertEquals("bu-rtm", runBlocking { graph.api.fetchUserDetailsSuspend() }.result.subscriptions.first().businessUnitId)
    }
}
