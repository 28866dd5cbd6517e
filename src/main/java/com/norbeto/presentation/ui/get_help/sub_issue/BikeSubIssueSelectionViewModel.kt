/*
 * Walks the user through the selected defects that have sub-defects, one page per defect, where
 * sub-defects are ticked and a note can be typed. Edits go into a Compose snapshot list that the
 * screen shows, and each edit is written back into the matching Defects object, so it survives
 * page changes. On the last page onContinue hands the edited defects back to
 * PlanningSwapRepository, logs analytics and navigates to plan swap.
 */
package com.norbeto.presentation.ui.get_help.sub_issue

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.get_help.sub_issue.BikeSubIssuesAnalyticsDispatcher
import com.norbeto.data.models.defects.Defects
import com.norbeto.data.models.defects.SubDefects
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.navigattion.navigateToPlanSwap
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetUser
import com.norbeto.presentation.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BikeSubIssueSelectionViewModel @Inject constructor(
    getUser: GetUser,
    private val planningSwapRepository: PlanningSwapRepository,
    private val navigatorRepository: NavigatorRepository,
    private val analyticsDispatcher: BikeSubIssuesAnalyticsDispatcher,
) : BaseViewModel(getUser) {

    private val _state = MutableStateFlow(BikeSubIssueSelectionViewState())
    val state = _state.asStateFlow()
    /**
     * Index into the defects that have sub-defects; the setter clamps it, so with 3 selected
     * issues a value of 5 becomes 2.
     */
    var currentItemIndex: Int = 0
        set(value) {
            field = value.coerceIn(0 until planningSwapRepository.selectedIssuesItemCount)
        }
    private val selectedSubIssueIssuesRemarkNameList = mutableListOf<String>()

    /**
     * Working copy of the repository's selected issues, holding the same Defects objects that
     * updateItemRow writes into.
     */
    private val selectedDefectsList = mutableListOf<Defects>().apply {
        addAll(planningSwapRepository.getSelectedIssues())
    }
    /**
     * Passed into state as this same instance, so replacing one of its elements recomposes the
     * list without a new state copy.
     */
    private val listOfSubDefects = mutableStateListOf<SubDefects>()

    /**
     * Clamped to 0..count inclusive, so onContinue on the last page cannot push it past the count.
     */
    var currentProgress: Int = 1
        set(value) {
            field = value.coerceIn(IntRange(0, planningSwapRepository.selectedIssuesItemCount))
        }

    /**
     * Publishes the page total before the first defect's content is loaded.
     */
    init {
        updateTotalPageNumber()
        updateContent(currentItemIndex)
    }

    fun onLifecycleResume() {
        analyticsDispatcher.logScreenView()
    }

    fun logOnBackNavigation() {
        analyticsDispatcher.logBack()
    }

    private fun updateTotalPageNumber() =
        _state.update { it.copy(totalPageNumber = planningSwapRepository.selectedIssuesItemCount) }

    fun updateContent(selectedIndex: Int) {
        // Does nothing when no selected defect has sub-defects.
        getSelectedDefectsWithSubDefects()
            .takeIf { it.isNotEmpty() }
            ?.let {
                it[selectedIndex].run {
                    // Inside this inner run, the unqualified listOfSubDefects resolves to the
                    // Defects receiver's own list, so the defect's items are copied into the
                    // screen list in order.
                    this@BikeSubIssueSelectionViewModel.listOfSubDefects.run {
                        clear()
                        addAll(listOfSubDefects)
                    }

                    // isOtherIssueSelected is true whenever the defect has an entry flagged
                    // isOtherIssue, whether or not that entry is ticked.
                    _state.update { uiState ->
                        uiState.copy(
                            listOfSubIssues = this@BikeSubIssueSelectionViewModel.listOfSubDefects,
                            issueDrawableResourceId = imageResourceId,
                            issueResourceId = textResourceId,
                            isOtherIssueSelected = listOfSubDefects.any { it.isOtherIssue },
                        )
                    }
                }
            }
    }

    private fun isSelectionDone() =
        state.value.currentPageNumber == state.value.totalPageNumber

    fun isAtLeastOneItemSelected() =
        listOfSubDefects.any { it.isSelected } || state.value.description.isNotEmpty()

    fun onNavigateToMiveNia(): Job = viewModelScope.launch {
        planningSwapRepository.addSelectedIssues(selectedDefectsList)
        analyticsDispatcher.logSelectedSubIssues(selectedSubIssueIssuesRemarkNameList)
        analyticsDispatcher.logContinue()
        navigatorRepository.navigateToPlanSwap()
    }

    fun onContinue() {
        // On the last page this launches the store-and-navigate coroutine; otherwise it moves on
        // to the next defect.
        when (isSelectionDone()) {
            true -> onNavigateToMiveNia()
            false -> {
                currentItemIndex += 1
                updateContent(currentItemIndex)
            }
        }
        // Runs in both branches, so with 3 pages a continue from page 3 tries 4 and the setter
        // clamps it back to 3.
        ++currentProgress
        _state.update { it.copy(currentPageNumber = currentProgress) }
    }

    fun updateDescription(updatedDescription: String) {
        // The stored text is cut to MAX_CHAR, so a 150-character input keeps its first 140.
        _state.update { it.copy(description = updatedDescription.take(MAX_CHAR)) }

        // The position found in the defect's own list also fits the screen list, because
        // updateContent copied it in the same order.
        val otherIssueIndex = getSelectedDefectsWithSubDefects()[currentItemIndex]
            .listOfSubDefects.indexOfFirst { it.isOtherIssue }

        listOfSubDefects[otherIssueIndex] = listOfSubDefects[otherIssueIndex].copy(
            description = state.value.description
        )

        updateItemRow(currentItemIndex, otherIssueIndex)
    }

    private fun getSelectedDefectsWithSubDefects(): List<Defects> =
        selectedDefectsList.filter { it.listOfSubDefects.isNotEmpty() }

    /**
     * Items are replaced with copies so that the snapshot list registers the change.
     */
    fun toggleSelection(index: Int) {
        val isSelected = listOfSubDefects[index].isSelected
        if (isSelected) {
            listOfSubDefects[index] = listOfSubDefects[index].copy(isSelected = false)
        } else {
            listOfSubDefects[index] = listOfSubDefects[index].copy(isSelected = true)
        }
        // Passes the state from before the flip, so deselecting removes the remark name and
        // selecting adds it.
        listOfSubDefects[index].remarkName?.let {
            sendSelectedSubIssuesToAnalytics(isSelected, it)
        }

        updateItemRow(currentItemIndex, index)
    }

    /**
     * The filter returns the same Defects instances, so this write lands in selectedDefectsList.
     */
    private fun updateItemRow(defectIndex: Int, subDefectIndex: Int) {
        getSelectedDefectsWithSubDefects()[defectIndex]
            .listOfSubDefects[subDefectIndex] = listOfSubDefects[subDefectIndex]
    }

    private fun sendSelectedSubIssuesToAnalytics(isSelected: Boolean, subIssueType: String): List<String> {
        if (isSelected) selectedSubIssueIssuesRemarkNameList.remove(subIssueType)
        else selectedSubIssueIssuesRemarkNameList.add(subIssueType)
        return selectedSubIssueIssuesRemarkNameList
    }

    override fun onCleared() {
        super.onCleared()
        // Also clears the repository's state when the view model is discarded.
        planningSwapRepository.onCleared()
    }
}
