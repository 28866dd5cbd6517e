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
    // Collection pauses while the lifecycle is below STARTED, so formState updates arrive only
    // while the screen is started.
    val missingReportFormData by viewModel.formState.collectAsStateWithLifecycle()

    OnLifeCycleResumeEffect {
        viewModel.trackScreenResumed()
    }

    MissingReportSummaryScreen(
        summarizedAnswerForms = viewModel.selectedAnswersWithQuestions,
        dorleNoReportFormData = missingReportFormData,
        isUserConsentChecked = viewModel.userConsentCheckedValue,
        onConsentChecked = viewModel::onUserConsentChecked,
        onContinueClicked = {
            viewModel.trackConsentContinueClicked()
            viewModel.navigateToNextScreen()
        },
        onBackClicked = {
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
