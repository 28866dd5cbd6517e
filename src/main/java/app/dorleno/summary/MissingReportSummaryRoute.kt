/*
 * Connects the missing-report summary screen to its view model: it collects the form state,
 * reports a screen view on each resume, and wires the consent toggle and the two buttons so each
 * button records analytics before it navigates.
 */
package app.dorleno.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.config.DisposableLifecycleEffect

@Composable
fun MissingReportSummaryRoute(
    viewModel: MissingReportSummaryViewModel = hiltViewModel(),
    onNavUp: () -> Unit,
) {
    // Collected with the lifecycle, so form updates are only observed while the screen is at least
    // started.
    val missingReportFormData by viewModel.formState.collectAsStateWithLifecycle()

    OnLifeCycleResumeEffect {
        viewModel.trackScreenResumed()
    }

    MissingReportSummaryScreen(
        questionList = viewModel.selectedAnswersWithQuestions,
        formData = missingReportFormData,
        consentChecked = viewModel.userConsentCheckedValue,
        onUserConsentChecked = viewModel::onUserConsentChecked,
        onContinue = {
            viewModel.trackConsentContinueClicked()
            viewModel.navigateToNextScreen()
        },
        onPreviousPressed = {
            viewModel.trackBackClicked()
            onNavUp()
        }
    )
}

@Composable
private fun OnLifeCycleResumeEffect(
    onResume: () -> Unit
) {
    DisposableLifecycleEffect(onResume)
}
