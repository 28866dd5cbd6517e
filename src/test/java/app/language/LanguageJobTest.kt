/*
 * Drives the language view model directly against the test backend. It collects the UI state in a
 * main scope until it reports Success, then checks that the preselected entry is Dutch. It selects
 * English and saves, and the callback passed to saveAndNavigateBack sets the flag the test waits
 * for. Finally it fetches the account from the API to read its ICU field.
 */
package app.language

import android.app.Application
import com.norbeto.data.usecases.EditUser
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The member picks another language for communication; saving stores it on the account and returns to the account tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageJobTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun chosenLanguageIsSaved() {
        val graph = SignedInGraph(backend)
        val viewModel = NotificationSettingsViewModel(graph.getUser, EditUser(graph.users))
        val scope = MainScope()
        // Collecting in a live scope keeps the state flow updating; the scope is cancelled at the
        // end.
        viewModel.getUiState().launchIn(scope)
        awaitMain { viewModel.getUiState().value is LanguageResult.Success }
        val languages = (viewModel.getUiState().value as LanguageResult.Success).supportedLanguages
        assertEquals(Language.DUTCH, languages[viewModel.getSelectedIndex()!!])

        viewModel.updateIndex(languages.indexOf(Language.ENGLISH))
        var back = false
        viewModel.saveAndNavigateBack { back = true }
        awaitMain { back }
        // runBlocking reads the account straight from the API, so the check does not rest on the
        // view model's own state.
        assertEquals("en-GB", runBlocking { graph.api.fetchUserDetailsSuspend() }.result.ICU)
        scope.cancel()
    }
}
