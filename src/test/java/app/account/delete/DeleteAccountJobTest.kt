package app.account.delete

import android.app.Application
import app.analytics6.DefaultAnalyticsRepository
import app.navigation2.ScreenEffect
import com.norbeto.analytics.account.delete.DeleteAccountAnalyticsDispatcher
import com.norbeto.presentation.ui.account.delete.DeleteAccountDialogType
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.usecases.StoreAuthState
import com.norbeto.data.usecases.StoreAuthToken
import com.norbeto.data.usecases.user.LogoutUserUseCase
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J38: a member whose subscription has ended deletes the account after confirming; signed out, the screen leads to the start screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteAccountJobTest {
    @get:Rule val backend = BackendRule("token-dirk")

    @Test
    fun deletedAccountSignsOut() {
        val graph = SignedInGraph(backend)
        val auth = backend.backend.authStorage
        val viewModel = DeleteAccountViewModel(
            graph.users, LogoutUserUseCase(graph.users, StoreAuthToken(auth), StoreAuthState(auth)),
            DeleteAccountAnalyticsDispatcher(DefaultAnalyticsRepository()), NavigatorRepository(),
        )
        val scope = MainScope()
        var effect: ScreenEffect? = null
        viewModel.events.onEach { effect = it }.launchIn(scope)
        awaitMain { true }
        viewModel.onDeleteButtonClicked()
        assertEquals(DeleteAccountDialogType.ACTION, viewModel.uiState.value.dialog)
        viewModel.onActionDialogConfirmClicked()
        awaitMain { effect != null }

        // The delete-account route answers Support with the start screen (StartActivity).
        assertEquals(ScreenEffect.Support, effect)
        assertNull(auth.getAuthToken())
        assertTrue(runCatching { runBlocking { graph.api.fetchUserDetailsSuspend() } }.isFailure)
        scope.cancel()
    }
}
