/*
 * Keeps planning-session state in memory for one instance. Adding issues restarts the session, and
 * onCleared resets sub-defect selections in place without removing the issues.
 */
package com.norbeto.data.repositories.planning_swap

import com.norbeto.data.models.Location
import com.norbeto.data.models.defects.Defects

class PlanningSwapRepositoryImpl : PlanningSwapRepository {
    private val selectedIssueItemList = mutableListOf<Defects>()
    override var tempLocation: Location? = null
        private set
    override var planningFlow = PlanningSwapRepository.Flow.Swap
        private set
    override var swapType: String = ""
        private set

    override fun addSelectedIssues(defectsItemList: List<Defects>) {
        // The flow resets to Swap and the location is cleared, so callers must set any other flow
        // or location after adding issues.
        updatePlanningFlow(PlanningSwapRepository.Flow.Swap)
        selectedIssueItemList.clear()
        clearTempLocation()
        selectedIssueItemList.addAll(defectsItemList)
    }

    override fun addTempLocation(location: Location) {
        tempLocation = location
    }

    override fun clearTempLocation() {
        tempLocation = null
    }

    /**
     * Returns the backing mutable list itself, so later changes show through to earlier readers.
     */
    override val selectedIssues: List<Defects>
        get() = selectedIssueItemList

    override fun onCleared() {
        // Replaces each sub-defect with an unselected copy that has no other-issue text; the index
        // assignment requires listOfSubDefects to be mutable.
        selectedIssueItemList.forEachIndexed { index, defect ->
            defect.listOfSubDefects.forEachIndexed { subDefectIndex, subDefect ->
                selectedIssueItemList[index].listOfSubDefects[subDefectIndex] =
                    subDefect.copy(isSelected = false, otherIssueText = null)
            }
        }
    }

    /**
     * Counts only issues that have sub-defects, e.g. three issues where one has none gives 2.
     */
    override val selectedIssuesItemCount: Int
        get() = selectedIssueItemList.count { it.listOfSubDefects.isNotEmpty() }

    override fun updatePlanningFlow(flow: PlanningSwapRepository.Flow) {
        planningFlow = flow
    }

    override fun updateSwapType(swapType: String) {
        this.swapType = swapType
    }

    override fun getIsCheckUpFlow(): Boolean =
        planningFlow == PlanningSwapRepository.Flow.CheckUp

    override fun getIsDorleNoFlow(): Boolean =
        planningFlow == PlanningSwapRepository.Flow.DorleNo

    override fun getIsJalvoVelFlow(): Boolean =
        planningFlow == PlanningSwapRepository.Flow.JalvoVel

    override fun getIsPickUpFlow(): Boolean =
        planningFlow == PlanningSwapRepository.Flow.PickUp
}
