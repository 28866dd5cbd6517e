/*
 * Holds the e-bike issue picker: a fixed list of defect entries whose visibility depends on
 * whether the bike is an e-bike, plus the selection state the user toggles. Each toggle replaces
 * one list item and records the issue's remark name in a running list for analytics. On continue,
 * the selected defects go to the planning-swap repository and analytics is logged. Navigation then
 * goes straight to plan swap when no selected defect has sub-issues, and to the sub-issue screen
 * otherwise.
 */
package com.norbeto.presentation.ui.get_help.issue

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import com.norbeto.R
import com.norbeto.analytics.get_help.issue.BikeIssuesAnalyticsDispatcher
import com.norbeto.data.models.defects.DefectType
import com.norbeto.data.models.defects.Defects
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.navigattion.navigateToPlanSwap
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetUser
import com.norbeto.presentation.navigation.BikeIssueNavigation
import com.norbeto.presentation.ui.base.BaseViewModel
import com.norbeto.presentation.ui.get_help.issue.model.BikeIssuesModelListFactory

import javax.inject.Inject

class ObbeTraViewModel @Inject constructor(
    getUser: GetUser,
    private val bikeRepository: BikeSpecsRepository,
    private val planningSwapRepository: PlanningSwapRepository,
    private val navigatorRepository: NavigatorRepository,
    private val analyticsDispatcher: BikeIssuesAnalyticsDispatcher,

) : BaseViewModel(getUser) {
    /**
     * The state is exposed only as a read-only StateFlow; changes go through _state.
     */
    private val _state = MutableStateFlow(ObbeTraViewState())
    val state: StateFlow<ObbeTraViewState> = _state.asStateFlow()
    /**
     * Keeps remark names in the order the user selected them, with names removed again on
     * deselect; it is never cleared, so it lasts for the whole ViewModel.
     */
    private val selectedIssuesRemarkNameList: MutableList<String> = mutableListOf()

    /**
     * Property initialisers and init blocks run in declaration order, so this runs before
     * defectsItemList is built. Moving it below the list would make every isVisible flag read the
     * default isEbike of false. A null asset type is treated as not an e-bike.
     */
    init {
        _state.update {
            it.copy(
                isEbike = bikeRepository.isAssetTypeEbike() ?: false,
            )
        }
    }

    /**
     * The isVisible values are computed once, at construction, from isEbike. For an e-bike, the
     * wheel, light, saddle, stand and other entries are hidden. Later state updates do not change
     * them.
     */
    val defectsItemList: SnapshotStateList<Defects> = mutableStateListOf(
        Defects(
            textResourceId = R.string.defect_ebike_doesnt_turn_on_name,
            imageResourceId = R.drawable.ic_ebike_does_not_turn_on,
            defectType = DefectType.EBIKE_DOES_NOT_TURN_ON,
            remarkName = "turning_on",
        ),
        Defects(
            textResourceId = R.string.label_battery,
            imageResourceId = R.drawable.ic_ebike_battery,
            defectType = DefectType.BATTERY,
            listOfSubDefects = BikeIssuesModelListFactory.listOfBatterySubIssues,
            remarkName = "battery",
        ),
        Defects(
            textResourceId = R.string.defect_display_name,
            imageResourceId = R.drawable.ic_ebike_display,
            defectType = DefectType.DISPLAY,
            listOfSubDefects = BikeIssuesModelListFactory.listOfDisplaySubIssues,
            remarkName = "display",
        ),
        Defects(
            textResourceId = R.string.defect_motor_name,
            imageResourceId = R.drawable.ic_ebike_support_engine,
            defectType = DefectType.SUPPORT_ENGINE,
            listOfSubDefects = BikeIssuesModelListFactory.listOfSupportEngineSubIssues,
            remarkName = "motor",
        ),
        Defects(
            textResourceId = R.string.defect_charger_name,
            imageResourceId = R.drawable.ic_ebike_charger,
            defectType = DefectType.CHARGER,
            listOfSubDefects = BikeIssuesModelListFactory.listOfChargerSubIssues,
            remarkName = "charger",
        ),
        Defects(
            textResourceId = R.string.defect_frontwheel_name,
            imageResourceId = R.drawable.ic_bike_front_wheel,
            defectType = DefectType.FRONT_WHEEL,
            listOfSubDefects = BikeIssuesModelListFactory.listOfFrontWheelSubIssues,
            isVisible = state.value.isEbike.not(),
            remarkName = "front_wheel",
        ),
        Defects(
            textResourceId = R.string.defect_rearwheel_name,
            imageResourceId = R.drawable.ic_bike_back_wheel,
            defectType = DefectType.BACK_WHEEL,
            listOfSubDefects = BikeIssuesModelListFactory.listOfBackWheelSubIssues,
            isVisible = state.value.isEbike.not(),
            remarkName = "rear_wheel",
        ),
        Defects(
            textResourceId = R.string.defect_light_name,
            imageResourceId = R.drawable.ic_bike_light,
            defectType = DefectType.LIGHT,
            isVisible = state.value.isEbike.not(),
            remarkName = "light",
        ),
        Defects(
            textResourceId = R.string.defect_saddle_name,
            imageResourceId = R.drawable.ic_bike_saddle,
            defectType = DefectType.SADDLE,
            listOfSubDefects = BikeIssuesModelListFactory.listOfSaddleSubIssues,
            isVisible = state.value.isEbike.not(),
            remarkName = "saddle",
        ),
        Defects(
            textResourceId = R.string.defect_kick_stand_name,
            imageResourceId = R.drawable.ic_bike_kick_stand,
            defectType = DefectType.KICK_STAND,
            listOfSubDefects = BikeIssuesModelListFactory.listOfKickStandSubIssues,
            isVisible = state.value.isEbike.not(),
            remarkName = "stand",
        ),
        Defects(
            textResourceId = R.string.defect_other_issue_name,
            imageResourceId = R.drawable.ic_bike_other,
            defectType = DefectType.OTHER_ISSUE,
            listOfSubDefects = BikeIssuesModelListFactory.listOfOtherIssues,
            isVisible = state.value.isEbike.not(),
            remarkName = "other",
        )
    )

    fun onLifecycleResume() {
        analyticsDispatcher.logScreenView()
    }

    /**
     * Runs in viewModelScope, so it is cancelled if the ViewModel is cleared. The selected issues
     * are stored before navigating, so the next screen can read them from the repository.
     */
    fun onContinue() = viewModelScope.launch {
        planningSwapRepository.addSelectedIssues(getSelectedDefectItems())
        analyticsDispatcher.logSelectedIssue(selectedIssuesRemarkNameList)
        analyticsDispatcher.logContinue()
        // Example: battery alone, which carries a sub-issue list, goes to the sub-issue screen,
        // while selections whose sub-defect lists are all empty go straight to plan swap.
        if (isSingleIssueSelectedWithoutSubIssue()) {
            navigateToPlanSwap(navigatorRepository)
        } else {
            navigatorRepository.navigateTo(BikeIssueNavigation.BikeSubIssue)
        }
    }

    fun logOnBackNavigation() {
        analyticsDispatcher.logBack()
    }

    /**
     * Returns the selected defects in list order, whatever order they were clicked in.
     */
    fun getSelectedDefectItems(): List<Defects> {
        return defectsItemList.filter {
            it.isSelected
        }
    }
    // True when none of the selected issues has sub-issues
    fun isSingleIssueSelectedWithoutSubIssue(): Boolean {
        // If nothing is selected, both counts are zero, so this returns true.
        return getSelectedDefectItems().filter {
            it.listOfSubDefects.isEmpty()
        }.size == getSelectedDefectItems().size
    }

    fun isAtLeastOneItemSelected(): Boolean {
        return defectsItemList.any {
            it.isSelected
        }
    }

    /**
     * The item is replaced with a copy rather than changed in place, so that the SnapshotStateList
     * records a change and Compose recomposes that row. An index outside the list throws.
     */
    fun toggleSelection(index: Int) {
        val defectItem = defectsItemList[index]
        val isSelected = defectItem.isSelected
        if (isSelected) {
            defectsItemList[index] = defectItem.copy(isSelected = false)
        } else {
            defectsItemList[index] = defectItem.copy(isSelected = true)
        }
        // The selection state from before the flip is passed on, so a previously selected item has
        // its name removed, and an unselected one has it added.
        sendSelectedIssuesToAnalytics(isSelected, defectsItemList[index].remarkName)
    }

    /**
     * remove drops only the first matching name, which pairs each deselect with the add made on
     * its selection.
     */
    private fun sendSelectedIssuesToAnalytics(isSelected: Boolean, issueName: String): MutableList<String> {
        if (isSelected) {
            selectedIssuesRemarkNameList.remove(issueName)
        } else {
            selectedIssuesRemarkNameList.add(issueName)
        }
        return selectedIssuesRemarkNameList
    }
}
