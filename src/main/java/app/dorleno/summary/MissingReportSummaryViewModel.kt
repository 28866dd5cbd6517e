/*
 * Holds the state behind the summary screen, which is a form snapshot from the repository, a
 * consent flag in Compose state and the answered questions. It also forwards user actions to
 * analytics and moves on to the appointment route through the navigator.
 */
package app.dorleno.summary

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.DorleNoRoute
import com.norbeto.data.repositories.missing_bike.DorleNoRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import app.analytics.bike.DorleNoSummaryAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MissingReportSummaryViewModel(
    private val dorleNoRepository: DorleNoRepository,
    private val navigatorRepository: NavigatorRepository,
    private val dorleNoSummaryAnalyticsDispatcher: DorleNoSummaryAnalytics,
) : ViewModel() {

    /**
     * Seeded from the repository when the view model is built; this class assigns only this
     * initial value.
     */
    private val _missingReportForm = MutableStateFlow(dorleNoRepository.getMissingReportForm())
    val formState = _missingReportForm.asStateFlow()

    /**
     * Compose state, so composables reading the flag recompose when onUserConsentChecked changes
     * it.
     */
    private var userConsentChecked by mutableStateOf(false)
    val userConsentCheckedValue get() = userConsentChecked

    /**
     * A getter, so the repository is queried again on every read rather than once.
     */
    val selectedAnswersWithQuestions
        get() = dorleNoRepository.getSelectedAnswersWithQuestions()

    fun onUserConsentChecked(checked: Boolean) {
        userConsentChecked = checked
    }

    fun trackBackClicked() {
        dorleNoSummaryAnalyticsDispatcher.trackBack()
    }

    fun trackConsentContinueClicked() {
        dorleNoSummaryAnalyticsDispatcher.trackContinue()
    }

    fun trackScreenResumed() {
        dorleNoSummaryAnalyticsDispatcher.trackScreenView()
    }

    /**
     * Runs in viewModelScope, so the navigation is cancelled if the view model is cleared before
     * it runs.
     */
    fun navigateToNextScreen() =
       viewModelScope.launch {
           navigatorRepository.navigateTo(DorleNoRoute.MakeAppointment)
       }
}
