/*
 * Connects the summary screen to its view model and passes it the question list, the consent flag,
 * the form data and the handlers. Continue and back each log their analytics event before
 * navigating.
 */
package com.norbeto.presentation.ui.missing_bike.summary

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.config.DisposableLifecycleEffect

@Composable
fun MissingReportSummaryRoute(
    model: MissingReportSummaryViewModel = hiltViewModel(),
    onNavUp: () -> Unit
) {
    // Reading state.value in the call below makes the screen recompose whenever the form data flow
    // emits.
    val state = model.missingReportFormData.collectAsStateWithLifecycle()

    OnLifeCycleResumeDisposableEffect { model.onLifecycleResume() }

    MissingReportSummaryScreen(
        questionList = model.questionList,
        data = state.value,
        hasUserConsent = model.hasUserConsent,
        onUserConsentChecked = model::onUserConsentChecked,
        onContinue = {
            model.logContinueButton()
            model.navigateToStartAppointment()
        },
        onPreviousPressed = {
            model.logBackButton()
            onNavUp()
        }
    )
}

@Composable
private fun OnLifeCycleResumeDisposableEffect(onResume: () -> Unit) {
    DisposableLifecycleEffect(onResume)
}
