/*
 * Builds the change-password view model over a real AuthRepository on the test backend. A helper
 * fills the three fields and collects the rules in a shared main scope. One test submits a valid
 * change and waits for the done callback. Another checks that a weak new password blocks
 * submitting and that a wrong current password ends in MISMATCH. The third shortens a valid new
 * password and sees submitting blocked.
 */
package app.presentation.password

import android.app.Application
import com.norbeto.data.repositories.AuthRepository
import com.norbeto.data.usecases.changepassword.ChangePasswordUseCase
import app.config.RequestResult
import features.BackendRule
import features.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A new password that meets the rules replaces the current one; a wrong current password is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePasswordJobTest {
    @get:Rule val backend = BackendRule()

    /**
     * Confirm gets the same value as new, so only the current password and the new one's strength
     * decide the outcome.
     */
    private fun viewModel(current: String, new: String): ChangePasswordViewModel {
        val viewModel = ChangePasswordViewModel(ChangePasswordUseCase(AuthRepository(backend.authApi, RequestResult.NetworkCallExecutor(), Dispatchers.IO)))
        // Collecting rules in scope keeps canSubmit following the fields; every view model built
        // in a test shares this scope.
        viewModel.rules.launchIn(scope)
        viewModel.setCurrentPassword(current)
        viewModel.setNewPassword(new)
        viewModel.setConfirmPassword(new)
        awaitMain { true }
        return viewModel
    }

    /**
     * Initialized when the test instance is created, before any test calls viewModel(), even
     * though it is declared below it.
     */
    private val scope = MainScope()

    @Test
    fun passwordMeetingTheRulesIsChanged() {
        val viewModel = viewModel("Anna-Velo1!", "Fiets#2024x")
        assertTrue(viewModel.canSubmit.value)
        var done = false
        viewModel.submit { done = true }
        // Waits for either outcome, so a refused change fails on the assertion below.
        awaitMain { done || viewModel.errorFlow.value != null }
        assertTrue(done)
        scope.cancel()
    }

    @Test
    fun weakPasswordCannotBeSubmittedAndAWrongCurrentOneIsRefused() {
        assertFalse(viewModel("Anna-Velo1!", "fiets2024").canSubmit.value)
        val wrong = viewModel("not-my-password", "Fiets#2024x")
        wrong.submit {}
        awaitMain { wrong.errorFlow.value != null }
        assertEquals(PasswordInput.MISMATCH, wrong.errorFlow.value)
        scope.cancel()
    }

    @Test
    fun shorteningTheNewPasswordOfAValidFormBlocksSubmitting() {
        val viewModel = viewModel("Anna-Velo1!", "Fiets#2024x")
        assertTrue(viewModel.canSubmit.value)
        viewModel.setNewPassword("Fie")
        awaitMain { true }
        assertFalse(viewModel.canSubmit.value)
        scope.cancel()
    }
}
