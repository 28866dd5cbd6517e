/*
 * Supplies the summary screen with the missing-report form data, the answered questions and the
 * consent checkbox state, and it logs analytics and navigates to the appointment route on request.
 * The form data is read from the repository once, when the view model is built, and is exposed
 * read-only as a StateFlow that nothing here updates afterwards. Consent starts unchecked and is
 * kept in Compose snapshot state, so a composable that reads hasUserConsent recomposes when
 * onUserConsentChecked changes it.
 */
package com.norbeto.presentation.ui.missing_bike.summary

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.missing_bike.DorleNoSummaryAnalyticsDispatcher
import com.norbeto.data.models.missing_report.MissingReportQuestionModel
import com.norbeto.data.repositories.missing_bike.DorleNoRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import app.navigation.DorleNoRoute
import dorleno.DorleNoReportViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MissingReportSummaryViewModel @Inject constructor(
    private val dorleNoRepository: DorleNoRepository,
    private val navigatorRepository: NavigatorRepository,
    private val dorleNoSummaryAnalyticsDispatcher: DorleNoSummaryAnalyticsDispatcher
) : ViewModel() {

    private val _missingReportFormData = MutableStateFlow(dorleNoRepository.getMissingReportForm())
    val missingReportFormData: StateFlow<DorleNoReportViewModel.MissingReportFormData?> = _missingReportFormData.asStateFlow()

    private val _hasUserConsent = mutableStateOf(false)
    val hasUserConsent: Boolean get() = _hasUserConsent.value

    fun onUserConsentChecked(selected: Boolean) {
        _hasUserConsent.value = selected
    }

    /**
     * Because this is a getter, every read calls the repository again and nothing is cached.
     */
    val questionList: List<MissingReportQuestionModel> get() = dorleNoRepository.getSelectedAnswersWithQuestions()

    fun navigateToStartAppointment(): Job = viewModelScope.launch {
        navigatorRepository.navigateTo(DorleNoRoute.MakeAppointment)
    }

    fun onLifecycleResume() {
        dorleNoSummaryAnalyticsDispatcher.logScreenView()
    }

    fun logBackButton() {
        dorleNoSummaryAnalyticsDispatcher.logBack()
    }

    fun logContinueButton() {
        dorleNoSummaryAnalyticsDispatcher.logContinue()
    }
}
