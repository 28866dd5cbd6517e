/*
 * Drives a paged sub-issue picker: each page shows one selected defect that has sub-defects,
 * copies its sub-defects into a Compose state list, and writes every toggle or free-text edit back
 * into that defect. Pages advance through onNextPressed, which moves selectedDefectIndex and
 * currentPage together. On the last page it requests the swap type for the selected issues, stores
 * it, and then navigates onward with the edited defects and the collected remark names.
 * submittingFlow is true only while that request is loading.
 */
package planning.swapdefects

import app.config.RequestResult
import app.navigation.nested.PickLocationNavigationArgs
import com.norbeto.data.models.defects.Defects
import com.norbeto.data.models.defects.SubDefects
import com.norbeto.data.models.defects.formatSwapNames
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.navigattion.navigateToPlanSwap
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetUser
import help.analytics.HelpAnalytics
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class SwapDefectsViewModel(
    private val bikeRepository: BikeSpecsRepository,
    private val planningSwapRepository: PlanningSwapRepository,
    private val navigatorRepository: NavigatorRepository,
    private val analyticsDispatcher: HelpAnalytics,
    private val appointmentRepository: AppointmentRepository,
    getUser: GetUser,
) : BaseViewModel(getUser) {

    /**
     * Indexes the filtered list from getDefectsWithSubDefects, not the full selectedDefects list.
     */
    private var selectedDefectIndex = 0
    private var currentPage = 1
    private val _uiStateFlow = MutableStateFlow(AccountItemState())
    val uiStateFlow: StateFlow<AccountItemState> = _uiStateFlow.asStateFlow()
    private val remarkNames = mutableListOf<String>()
    /**
     * Takes a new list holding the same Defects references as selectedIssues, so syncSubDefect
     * changes those Defects objects in place.
     */
    private val selectedDefects: MutableList<Defects> = mutableListOf<Defects>().toMutableList().apply {
        addAll(
            planningSwapRepository.selectedIssues,
        )
    }
    /**
     * Holds only the current page's sub-defects; loadDefect clears and refills it on each page
     * change.
     */
    private val subDefects = mutableStateListOf<SubDefects>()
    private val _submittingFlow = MutableStateFlow(false)
    val submittingFlow = _submittingFlow.asStateFlow()

    init {
        updateIssueCount()
        loadDefect(selectedDefectIndex)
    }

    private fun fetchSwapType() {
        // Loading raises the submitting flag; Success and Error both lower it before acting, so
        // the flag cannot stay set after the request ends.
        appointmentRepository.getSwapTypeForAppointment(formatSwapNames(planningSwapRepository.selectedIssues)).onEach { request ->
            when (request) {
                is RequestResult.Loading -> {
                    _submittingFlow.value = true
                }
                is RequestResult.Success -> {
                    _submittingFlow.value = false
                    planningSwapRepository.updateSwapType(request.data)
                    navigateToPlanSwap()
                }
                is RequestResult.Error -> {
                    _submittingFlow.value = false
                    handleError(request.throwable) { resetState() }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getDefectsWithSubDefects() = selectedDefects.filter { it.listOfSubDefects.isNotEmpty() }

    private fun isLastPage(): Boolean {
        val state = _uiStateFlow.value
        // Pages are 1-based, so with issueCount 3 this is true only on page 3.
        return state.currentPage == state.issueCount
    }

    /**
     * Functions to track user events
     */
    fun trackSubIssueSelection() {
        analyticsDispatcher.trackSubIssueSelection()
    }

    /**
     * Functions called from the corresponding screen
     */
    fun hasSelection(): Boolean {
        // A page counts as answered if any sub-defect is ticked or the free-text description is
        // non-empty.
        return if (subDefects.any { it.isSelected }) {
            true
        } else {
            _uiStateFlow.value.otherDescription.isNotEmpty()
        }
    }

    fun onBack() {
        analyticsDispatcher.trackSubIssueBack()
    }

    fun onNextPressed() {
        // On the last page the index stays put and the swap-type request starts instead of loading
        // another defect.
        if (isLastPage()) fetchSwapType() else {
            setSelectedDefectIndex(selectedDefectIndex + 1)
            loadDefect(selectedDefectIndex)
        }
        // On the last page this still runs: with 3 issues, page 3 becomes 4 and is then coerced
        // back to 3.
        setCurrentPage(this.currentPage + 1)
        _uiStateFlow.update { currentUiState ->
            currentUiState.copy(
                currentPage = this.currentPage,
            )
        }
    }

    /**
     * Writes the edited defects back to the repository before the analytics calls and navigation,
     * so the next screen sees the chosen sub-defects.
     */
    fun navigateToPlanSwap() = viewModelScope.launch {
        planningSwapRepository.addSelectedIssues(selectedDefects)
        analyticsDispatcher.trackSubIssueSelected(remarkNames)
        analyticsDispatcher.trackSubIssueContinue()
        navigatorRepository.navigateToPlanSwap(
            args = PickLocationNavigationArgs(bikeRepository.isAssetTypePowerPlus()),
        )
    }

    /**
     * Updates [remarkNames] list contents.
     * Will add or remove [remarkName] based on [selected]
     */
    private fun updateRemarkNames(selected: Boolean, remarkName: String): List<String> {
        // selected is the inverse of the new state, as toggleSubDefect passes it: ticking a
        // sub-defect passes false and adds its name; unticking passes true and removes it.
        if (selected) {
            remarkNames.remove(remarkName)
        } else {
            remarkNames.add(remarkName)
        }
        return remarkNames
    }

    /**
     * Synchronize [subDefects] entry to the correct position in [selectedDefects]
     */
    private fun syncSubDefect(defectIndex: Int, subDefectIndex: Int) {
        // subDefectIndex is valid in both lists, because subDefects is a same-order copy of that
        // defect's listOfSubDefects.
        getDefectsWithSubDefects()[defectIndex].listOfSubDefects[subDefectIndex] = subDefects[subDefectIndex]
    }

    fun setSelectedDefectIndex(value: Int) {
        // Keeps the index within 0 to count minus 1, so pressing next on the final index leaves it
        // unchanged.
        selectedDefectIndex = value.coerceIn(0 until planningSwapRepository.selectedIssuesItemCount)
    }

    fun setCurrentPage(value: Int) {
        currentPage = value.coerceIn(0..planningSwapRepository.selectedIssuesItemCount)
    }

    fun toggleSubDefect(index: Int) {
        // Replaces the element with a copy rather than changing it in place, so the state list
        // registers a change and the UI recomposes.
        subDefects[index] = subDefects[index].let { it.copy(isSelected = !it.isSelected) }
        subDefects[index].remarkName?.let { updateRemarkNames(!subDefects[index].isSelected, it) }
        syncSubDefect(selectedDefectIndex, index)
    }

    /**
     * Loads defects to ui
     */
    fun loadDefect(selectedIssueIndex: Int) {
        val selectedIssue = getDefectsWithSubDefects()
        // If no selected defect has sub-defects, the list and the UI state are left as they were.
        if (selectedIssue.isNotEmpty()) {
            val defect = selectedIssue[selectedIssueIndex]
            // The state list itself is put into the UI state below, so later changes to it reach
            // the screen without another update call.
            subDefects.clear()
            subDefects.addAll(defect.listOfSubDefects)
            val hasOtherIssue = defect.listOfSubDefects.any { subDefect -> subDefect.isOtherIssue }
            _uiStateFlow.update { currentUiState ->
                currentUiState.copy(
                    subDefects = subDefects,
                    imageResourceId = defect.imageResourceId,
                    textResourceId = defect.textResourceId,
                    hasOtherIssue = hasOtherIssue,
                )
            }
        }
    }

    fun updateOtherDescription(updatedDescription: String) {
        _uiStateFlow.update { currentUiState ->
            currentUiState.copy(
                otherDescription = updatedDescription.take(140),
            )
        }
        // The current defect must contain an other-issue entry; otherwise indexOfFirst returns -1
        // and the list access below throws.
        val otherIssueIndex = getDefectsWithSubDefects()[selectedDefectIndex].listOfSubDefects
            .indexOfFirst { it.isOtherIssue }
        subDefects[otherIssueIndex] = subDefects[otherIssueIndex].copy(
            otherIssueText = _uiStateFlow.value.otherDescription,
        )
        syncSubDefect(selectedDefectIndex, otherIssueIndex)
    }

    /**
     * Update Issue Count
     */
    private fun updateIssueCount() {
        _uiStateFlow.update { currentUiState ->
            currentUiState.copy(
                issueCount = planningSwapRepository.selectedIssuesItemCount,
            )
        }
    }

    /**
     * Also lets the planning repository run its own clean-up when this ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        planningSwapRepository.onCleared()
    }
}
