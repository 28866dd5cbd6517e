/*
 * Drives a two-step missing-bike report. First the user picks one answer per question from the
 * repository's list, then fills a form with a description and two timestamps. An index into
 * questionOrder selects the current step. Every step change or answer/field input recomputes the
 * continue flag, and step changes also rebuild the screen data exposed as Compose state. Back on
 * the first step leaves through the caller's handler, while back on the form clears it and returns
 * to the questions. Continue with a complete form stores the answers and form in the repository,
 * then navigates to the summary.
 */
package com.norbeto.presentation.ui.missing_bike.missing_report

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.missing_bike.DorleNoReportAnalyticsDispatcher
import com.norbeto.data.models.missing_report.MissingReportQuestionModel
import com.norbeto.data.repositories.missing_bike.DorleNoRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import app.navigation.DorleNoRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import dorleno.DorleNoReportViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MissingReportViewModel @Inject constructor(
    private val dorleNoRepository: DorleNoRepository,
    private val navigatorRepository: NavigatorRepository,
    private val dorleNoReportAnalyticsDispatcher: DorleNoReportAnalyticsDispatcher
) : ViewModel() {

    /**
     * Position in questionOrder; starts at 0 and is changed only through changeQuestion.
     */
    private var questionIndex = 0

    private val questionOrder = listOf(
        MissingReportQuestion.ANSWER_QUESTIONS,
        MissingReportQuestion.FORM
    )

    /**
     * The initializer calls createMissingReportDataScreen, which reads questionIndex and
     * questionOrder, so both must stay declared above this line. The initial value is index 0,
     * count 2, step ANSWER_QUESTIONS.
     */
    private val _missingReportDisplayData = mutableStateOf(createMissingReportDataScreen())
    val missingReportDisplayData by _missingReportDisplayData

    /**
     * The form is complete only when description is non-empty and both timestamps are non-null.
     * clearQuestionForm resets those three fields but keeps inputSelected.
     */
    data class MissingReportFormData(
        val description: String = "",
        val bikeLastSeenDate: Long? = null,
        val bikeLastNoticeGone: Long? = null,
        val inputSelected: InputMode = InputMode.NONE
    )

    data class SelectedIds(
        val questionId: Int,
        val answerId: Int
    )

    enum class MissingReportQuestion {
        ANSWER_QUESTIONS,
        FORM
    }

    data class MissingReportScreenData(
        val questionIndex: Int,
        val questionCount: Int,
        val reportQuestion: MissingReportQuestion
    )

    private val _missingReportFormData = MutableStateFlow(MissingReportFormData())
    val missingReportFormData: StateFlow<MissingReportFormData> = _missingReportFormData.asStateFlow()

    private val _isContinueEnabled = mutableStateOf(false)
    val isContinueEnabled: Boolean
        get() = _isContinueEnabled.value

    /**
     * Holds at most one entry per questionId, because selectAnswer removes the earlier entry
     * first. Being a snapshot list, reads during composition observe changes.
     */
    private val selectedIds = mutableStateListOf<SelectedIds>()

    fun getQuestionList(): List<MissingReportQuestionModel> = dorleNoRepository.generateQuestionList()

    fun onNavigateBackButton(
        onNavigateBackHandler: () -> Unit
    ) {
        // Only step 0 leaves the screen; any later step goes back one step instead.
        if (onBackPressed()) {
            dorleNoReportAnalyticsDispatcher.logBack()
            onNavigateBackHandler.invoke()
        } else {
            dorleNoReportAnalyticsDispatcher.logFormBack()
            onPreviousPressed()
        }
    }

    private fun onBackPressed(): Boolean {
        return when (questionIndex) {
            0 -> true
            else -> false
        }
    }

    private fun onPreviousPressed() {
        when (questionIndex) {
            0 -> {
                // onNavigateBackButton never routes step 0 here, so this is reached only by a
                // direct call at step 0.
                throw IllegalStateException("onPreviousPressed when on question 0")
            }

            else -> {
                // The form is reset before changeQuestion so the continue flag is recomputed after
                // the reset.
                clearQuestionForm()
                changeQuestion(questionIndex - 1)
            }
        }
    }

    private fun onNextPressed() {
        changeQuestion(questionIndex + 1)
    }

    private fun changeQuestion(newQuestionIndex: Int) {
        questionIndex = newQuestionIndex
        _isContinueEnabled.value = getIsContinueEnabled()
        _missingReportDisplayData.value = createMissingReportDataScreen()
    }

    fun updateInputSelected(inputMode: InputMode) {
        _missingReportFormData.update {
            it.copy(inputSelected = inputMode)
        }
    }

    private fun getIsContinueEnabled(): Boolean {
        // Indexes questionOrder directly, so questionIndex must be 0 or 1 here.
        return when (questionOrder[questionIndex]) {
            MissingReportQuestion.ANSWER_QUESTIONS -> isSelectionComplete()
            MissingReportQuestion.FORM -> isFormComplete()
        }
    }

    private fun isSelectionComplete(): Boolean {
        // Compares against a freshly fetched question list on each call. For example, 3 questions
        // with 2 answered gives false. Re-answering a question replaces its entry, so it cannot
        // raise the count.
        return selectedIds.size == getQuestionList().size
    }

    private fun isFormComplete(): Boolean {
        return missingReportFormData.value.description.isNotEmpty() &&
                missingReportFormData.value.bikeLastNoticeGone != null &&
                missingReportFormData.value.bikeLastSeenDate != null
    }

    private fun createMissingReportDataScreen(): MissingReportScreenData {
        return MissingReportScreenData(questionIndex, questionOrder.size, questionOrder[questionIndex])
    }

    fun onLifecycleResume() {
        dorleNoReportAnalyticsDispatcher.logScreenView()
    }

    fun onContinue() {
        // Form completeness, not the current step, picks the branch. At step 0 the form is
        // normally empty, since it is cleared on each back from the form, so continue advances to
        // the form. On the form, a complete entry submits.
        if (isFormComplete()) {
            dorleNoReportAnalyticsDispatcher.logFormContinue()
            // Converts the local pairs to the repository's SelectedIds type, keeping list order.
            dorleNoRepository.updateSelectedIds(selectedIds.map { DorleNoReportViewModel.SelectedIds(it.questionId, it.answerId) })
            dorleNoRepository.updateMissingReportForm(
                missingReportFormData.value.description,
                missingReportFormData.value.bikeLastSeenDate,
                missingReportFormData.value.bikeLastNoticeGone
            )
            navigateToSummary()
        } else {
            dorleNoReportAnalyticsDispatcher.logContinue()
            onNextPressed()
        }
    }

    /**
     * Runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
     */
    private fun navigateToSummary(): Job = viewModelScope.launch {
        navigatorRepository.navigateTo(DorleNoRoute.SummaryReport)
    }

    fun isItemSelected(answerId: Int): Boolean {
        // Matches on answerId alone across all questions, without checking questionId.
        return selectedIds.any { it.answerId == answerId }
    }

    fun selectAnswer(questionId: Int, answerId: Int) {
        selectedIds.removeIf { it.questionId == questionId }
        val ids = SelectedIds(questionId, answerId)
        selectedIds.add(ids)
        // Recomputed so the button enables once every question has an answer.
        _isContinueEnabled.value = getIsContinueEnabled()
    }

    private fun clearQuestionForm() {
        _missingReportFormData.update {
            it.copy(
                description = "",
                bikeLastSeenDate = null,
                bikeLastNoticeGone = null,
            )
        }
    }

    fun updateDescriptionTextField(updatedDescription: String) {
        _missingReportFormData.update {
            it.copy(
                description = updatedDescription
            )
        }
        // Each field update recomputes the flag so the continue button tracks the form state.
        _isContinueEnabled.value = getIsContinueEnabled()
    }

    fun onBikeLastSeenResponse(timestamp: Long) {
        _missingReportFormData.update {
            it.copy(
                bikeLastSeenDate = timestamp
            )
        }
        _isContinueEnabled.value = getIsContinueEnabled()
    }

    fun onBikeGoneResponse(timestamp: Long) {
        _missingReportFormData.update {
            it.copy(
                bikeLastNoticeGone = timestamp
            )
        }
        _isContinueEnabled.value = getIsContinueEnabled()
    }
}
