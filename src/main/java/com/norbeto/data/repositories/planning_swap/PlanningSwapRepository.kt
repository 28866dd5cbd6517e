package com.norbeto.data.repositories.planning_swap

import com.norbeto.data.models.Location
import com.norbeto.data.models.defects.Defects

/**
 * Holds one planning session's state: chosen defects, a temporary location, the active flow and a
 * swap type, with boolean helpers that each test the flow value.
 */
interface PlanningSwapRepository {
    fun addSelectedIssues(defectsItemList: List<Defects>)
    fun addTempLocation(location: Location)
    fun clearTempLocation()
    fun onCleared()
    fun updatePlanningFlow(flow: Flow)
    fun updateSwapType(swapType: String)

    val tempLocation: Location?
    val selectedIssues: List<Defects>
    val selectedIssuesItemCount: Int
    val planningFlow: Flow
    val swapType: String

    fun getIsCheckUpFlow(): Boolean
    fun getIsDorleNoFlow(): Boolean
    fun getIsJalvoVelFlow(): Boolean
    fun getIsPickUpFlow(): Boolean

    /**
     * This nested enum named Flow is distinct from the coroutine Flow used by the other
     * repositories.
     */
    enum class Flow {
        Swap,
        DorleNo,
        CheckUp,
        JalvoVel,
        PickUp
    }
}
