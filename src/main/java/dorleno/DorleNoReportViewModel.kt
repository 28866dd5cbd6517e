/*
 * Drives a two-step missing-bike report: multiple-choice questions first, then a form with a
 * description and two dates. UI calls such as selectAnswer, updateDescription and the date setters
 * change selectedIds or formState, then recompute nextEnabled for the current step.
 * setQuestionIndex moves between steps and rebuilds the screen data. onNextPressed either advances
 * or, once the form is valid, hands the answers and form to DorleNoRepository and navigates to the
 * summary. Screen data lives in Compose state and the form in a StateFlow, and both are read
 * through the getters.
 */
package dorleno

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.bike.AbTestBikeReportAnalytics
import app.analytics.bike.DorleNoReportAnalytics
import app.navigation.DorleNoRoute
import app.navigation.NavigationDestination
import com.norbeto.data.models.missing_report.MissingReportQuestionModel
import com.norbeto.data.repositories.missing_bike.DorleNoRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.presentation.ui.missing_bike.missing_report.InputMode
import com.norbeto.data.usecases.GetSelectedSubscription
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DorleNoReportViewModel(
    private val dorleNoRepository: DorleNoRepository,
    private val navigatorRepository: NavigatorRepository,
    private val dorleNoReportAnalyticsDispatcher: DorleNoReportAnalytics,
    private val abTestDorleNoReportAnalyticsDispatcher: AbTestBikeReportAnalytics,
    private val getSelectedSubscription: GetSelectedSubscription
) : ViewModel() {

    enum class ReportQuestion {
        ANSWER_QUESTIONS,
        FORM
    }

    /**
     * Current position in questions, where 0 is the answers step and 1 the form.
     * isCurrentQuestionComplete and buildQuestionScreenData both read it.
     */
    private var questionIndex = 0

    /**
     * Built once at construction. The frame number is the first asset code of the cached
     * subscription, or null when there is none.
     */
    private val bottomSheetData = mutableStateOf(buildBottomSheetData())
    private val questions = listOf(
        ReportQuestion.ANSWER_QUESTIONS,
        ReportQuestion.FORM
    )
    /**
     * Declared after questions because buildQuestionScreenData indexes that list, and property
     * initializers run in declaration order.
     */
    private val questionScreenData = mutableStateOf(buildQuestionScreenData())
    private val formState = MutableStateFlow(MissingReportFormData())
    /**
     * Read-only view handed out by getFormState, while all writes go through formState.update.
     */
    private val formFlow = formState.asStateFlow()
    private val nextEnabled = mutableStateOf(false)

    /**
     * Holds at most one entry per questionId, which selectAnswer enforces, so its size counts
     * answered questions.
     */
    private val selectedIds = mutableStateListOf<SelectedIds>()

    private fun moveToNextQuestion() {
        setQuestionIndex(questionIndex + 1)
    }

    /**
     * Throws IllegalStateException on step 0. onBackPressed checks isFirstQuestion first, so only
     * later steps reach this.
     */
    private fun moveToPreviousQuestion() {
        if (!isFirstQuestion()) {
            resetFormDescription()
            setQuestionIndex(questionIndex - 1)
        } else {
            error("onPreviousPressed when on question 0")
        }
    }

    /**
     * Clearing the form on the way back matters because onNextPressed submits whenever the form is
     * valid. A filled form left in place would make Next on the answers step skip the form and
     * submit.
     */
    private fun resetFormDescription() {
        formState.update { it.copy(description = "", bikeLastNoticeGone = null, bikeLastSeenDate = null) }
    }


    private fun buildBottomSheetData(): BottomSheetUiData {
        return BottomSheetUiData(
            dutchDepotUrl = "https://www.verlorenofgevonden.nl",
            bikeFrameNumber = getSelectedSubscription.getSelectedCachedSubscription()?.assets?.firstOrNull()?.code,
            showBottomSheet = false,
            showNewSubTitle = false
        )
    }

    private fun buildQuestionScreenData(): MissingReportScreenData {
        return MissingReportScreenData(
            questionIndex = questionIndex,
            questionCount = questions.size,
            reportQuestion = questions[questionIndex]
        )
    }

    private fun isCurrentQuestionComplete(): Boolean {
        return when (questions[questionIndex]) {
            ReportQuestion.ANSWER_QUESTIONS -> {
                return areAllQuestionsAnswered()
            }

            ReportQuestion.FORM -> isFormValid()
        }
    }

    /**
     * Valid only with a non-empty description and both dates set. inputSelected plays no part.
     */
    private fun isFormValid(): Boolean {
        return formFlow.value.description.isNotEmpty()
                && formFlow.value.bikeLastNoticeGone != null && formFlow.value.bikeLastSeenDate != null
    }


    /**
     * With 3 questions and answers to 2 of them, this compares 2 == 3 and returns false. It relies
     * on selectAnswer keeping one entry per question.
     */
    private fun areAllQuestionsAnswered(): Boolean { //should be the same as getQuestionList().count { true }
        return selectedIds.size == getQuestionList().size
    }

    private fun trackNavigateBack() {
        dorleNoReportAnalyticsDispatcher.trackBack()
    }

    /**
     * Runs in viewModelScope, so the navigation is cancelled if the ViewModel is cleared before it
     * completes.
     */
    private fun launchNavigateToDepot(): Job {
        return viewModelScope.launch {
            navigatorRepository.navigateTo(DorleNoRoute.SummaryReport)
        }
    }

    private fun isFirstQuestion() = questionIndex == 0

    /**
     * The index is set first because both nextEnabled and the screen data are derived from it.
     */
    private fun setQuestionIndex(index: Int) {
        questionIndex = index
        nextEnabled.value = isCurrentQuestionComplete()
        questionScreenData.value = buildQuestionScreenData()
    }

    /**
     * Each form setter recomputes nextEnabled for the current step right after updating the form.
     */
    fun setBikeLastSeenDate(date: Long) {
        formState.update { it.copy(bikeLastSeenDate = date) }
        nextEnabled.value = isCurrentQuestionComplete()
    }

    fun setBikeLastNoticeGone(date: Long) {
        formState.update { it.copy(bikeLastNoticeGone = date) }
        nextEnabled.value = isCurrentQuestionComplete()
    }

    /**
     * The form's validity picks the branch, not the current step. On the answers step the form is
     * normally empty, so Next advances to the form. On the form step a valid form stores the
     * answers and form in the repository, then opens the summary report.
     */
    fun onNextPressed() {
        if (isFormValid()) {
            trackCallHelpdesk()
            dorleNoRepository.updateSelectedIds(selectedIds)
            dorleNoRepository.updateMissingReportForm(
                formState.value.description,
                formState.value.bikeLastSeenDate,
                formState.value.bikeLastNoticeGone
            )
            launchNavigateToDepot()
        } else {
            moveToNextQuestion()
        }
    }

    fun trackQuestionsShown() {
        dorleNoReportAnalyticsDispatcher.trackScreenView()
    }

    /**
     * On the first step this leaves through the caller's handler. Otherwise it logs a form-back
     * event and steps back, which clears the form.
     */
    fun onBackPressed(onNavigateBackHandler: () -> Unit) {
        if (isFirstQuestion()) {
            trackNavigateBack()
            onNavigateBackHandler()
        } else {
            dorleNoReportAnalyticsDispatcher.trackFormBack()
            moveToPreviousQuestion()
        }
    }

    fun selectAnswer(questionId: Int, answerId: Int) {
        selectedIds.removeAll { it.questionId == questionId } // only allow one answer per question, remove potentially older selection
        selectedIds.add(SelectedIds(questionId = questionId, answerId = answerId))
        nextEnabled.value = isCurrentQuestionComplete()
    }

    fun updateDescription(updatedDescription: String) {
        formState.update { it.copy(description = updatedDescription) }
        nextEnabled.value = isCurrentQuestionComplete()
    }

    /**
     * Input mode does not affect validity, so nextEnabled is not recomputed here.
     */
    fun updateInputMode(inputMode: InputMode) {
        formState.update { it.copy(inputSelected = inputMode) }
    }

    fun getBottomSheetData(): BottomSheetUiData {
        return bottomSheetData.value
    }

    fun getQuestionScreenData(): MissingReportScreenData {
        return questionScreenData.value
    }

    fun getFormState(): StateFlow<MissingReportFormData> {
        return formFlow
    }

    /**
     * Calls the repository on every use, including each completeness check.
     */
    fun getQuestionList(): List<MissingReportQuestionModel> {
        return dorleNoRepository.generateQuestionList()
    }

    fun isNextEnabled(): Boolean {
        return nextEnabled.value
    }

    /**
     * Matches on answerId alone, whatever question it belongs to.
     */
    fun isAnswerSelected(answerId: Int): Boolean {
        return selectedIds.any { it.answerId == answerId }
    }

    fun trackAbTestFormShown(){
        abTestDorleNoReportAnalyticsDispatcher.trackCopyNumberTapped()
    }

    /**
     * Sends the form-continue event and is called only from the submit branch of onNextPressed.
     */
    private fun trackCallHelpdesk() {
        dorleNoReportAnalyticsDispatcher.trackFormContinue()
    }

    fun trackAbTestAnswered(){
        abTestDorleNoReportAnalyticsDispatcher.trackLostAndFoundTapped()
    }

    fun trackAbTestCompleted() {
        abTestDorleNoReportAnalyticsDispatcher.trackModalContinueTapped()
    }
    /**
     * Logs the found-my-bike tap, then navigates to the main module route directly rather than
     * from a coroutine.
     */
    fun onFinishClicked(){
        abTestDorleNoReportAnalyticsDispatcher.trackFoundMyBikeTapped()
        navigatorRepository.navigateTo(NavigationDestination.MainModuleRoute)
    }
    data class BottomSheetUiData(
        val dutchDepotUrl: String,
        val bikeFrameNumber: String?,
        val showBottomSheet: Boolean,
        val showNewSubTitle: Boolean,
    )

    /**
     * The defaults give an empty description and no dates, so the form starts invalid.
     */
    data class MissingReportFormData(
        val description: String = "",
        val bikeLastSeenDate: Long? = null,
        val bikeLastNoticeGone: Long? = null,
        val inputSelected: InputMode = InputMode.NONE,
    )

    data class MissingReportScreenData(
        val questionIndex: Int,
        val questionCount: Int,
        val reportQuestion: ReportQuestion
    )

    /**
     * One stored answer. The whole list goes to the repository on submit.
     */
    data class SelectedIds(
        val questionId: Int,
        val answerId: Int
    )
}
