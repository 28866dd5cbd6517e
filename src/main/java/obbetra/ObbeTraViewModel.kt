/*
 * Runs a defect-picking screen. Init reads the bike type and builds a fixed, ordered list of
 * eleven Defects; when the bike is an e-bike, six of them are marked not visible. Each toggle
 * replaces one entry with a flipped copy and mirrors the change into a list of remark names for
 * analytics. On continue, the selected defects are stored in planningSwapRepository before the
 * branch. If none has sub-defects, a swap-type request runs and success leads to the plan-swap
 * screen. Otherwise the user is sent to the sub-issue route.
 */
package obbetra

import com.norbeto.analytics.get_help.issue.BikeIssuesAnalyticsDispatcher
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import com.norbeto.R.drawable
import com.norbeto.R.string
import com.norbeto.data.models.defects.DefectType
import com.norbeto.data.models.defects.Defects
import com.norbeto.data.models.defects.formatSwapNames
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.navigattion.navigateToPlanSwap
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetUser
import app.config.RequestResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.navigation.nested.PickLocationNavigationArgs
import app.navigation.BikeIssueRoute
import com.norbeto.presentation.ui.get_help.issue.model.BikeIssuesModelListFactory
import viewmodel.BaseViewModel

class ObbeTraViewModel(
    getUser: GetUser,
    private val bikeSpecsRepository: BikeSpecsRepository,
    private val planningSwapRepository: PlanningSwapRepository,
    private val navigatorRepository: NavigatorRepository,
    private val analyticsDispatcher: BikeIssuesAnalyticsDispatcher,
    private val appointmentRepository: AppointmentRepository,
) : BaseViewModel(getUser) {

    /**
     * Written only once, in init; copy() keeps every other field of the default state unchanged.
     */
    private val _selectionState = MutableStateFlow(ObbeTraViewState())
    val selectionStateFlow: StateFlow<ObbeTraViewState> = _selectionState.asStateFlow()

    /**
     * Holds the remarkName of each currently selected defect, in the order they were selected.
     * Only updateSelectedRemarks changes it, and nothing here ever clears it, so it survives
     * repeated continue calls.
     */
    private val selectedRemarks = mutableListOf<String>()

    /**
     * Becomes true on Loading and false on Success or Error of the swap-type request; it is never
     * set on the sub-issue path.
     */
    private val _swapRequestedFlow = MutableStateFlow(false)
    val swapRequestedFlow: StateFlow<Boolean> = _swapRequestedFlow.asStateFlow()

    /**
     * A snapshot state list, so replacing an element in toggleDefectSelection is what lets Compose
     * observers see a selection change.
     */
    val defects = mutableStateListOf<Defects>()

    init {
        // Comparing with true means any result other than true is stored as false.
        _selectionState.value = _selectionState.value.copy(
            isEbike = bikeSpecsRepository.isAssetTypeEbike() == true
        )

        // Must be read after the copy above, otherwise it would still hold the default false.
        val isEbike = selectionStateFlow.value.isEbike

        // The order of these add calls fixes each entry's index, which toggleDefectSelection takes
        // from the screen. Entries that pass no isVisible or listOfSubDefects argument use the
        // Defects defaults. swapName is not read in this class.
        defects.apply {
            add(
                Defects(
                    string.ebike_dont_turn_on,
                    drawable.ic_remark_on_off,
                    defectType = DefectType.EBIKE_DOES_NOT_TURN_ON,
                    remarkName = "Ebike",
                    swapName = "EbikeGeneric"
                )
            )
            // toMutableList gives this entry its own new list, so later changes to it leave the
            // factory list untouched.
            add(
                Defects(
                    string.problem_with_battery,
                    drawable.ic_battery_small,
                    defectType = DefectType.BATTERY,
                    listOfSubDefects = BikeIssuesModelListFactory.listOfBatterySubIssues.toMutableList(),
                    remarkName = "Battery",
                    swapName = "Battery"
                )
            )
            add(
                Defects(
                    string.problem_with_display,
                    drawable.ic_display_broken,
                    defectType = DefectType.DISPLAY,
                    listOfSubDefects = BikeIssuesModelListFactory.listOfDisplaySubIssues.toMutableList(),
                    remarkName = "Display",
                    swapName = "Display"
                )
            )
            add(
                Defects(
                    string.problem_with_assistance,
                    drawable.ic_motor,
                    defectType = DefectType.SUPPORT_ENGINE,
                    listOfSubDefects = BikeIssuesModelListFactory.listOfSupportEngineSubIssues.toMutableList(),
                    remarkName = "Motor",
                    swapName = "Engine"
                )
            )
            add(
                Defects(
                    string.problem_with_charger,
                    drawable.ic_battery_charger_small,
                    defectType = DefectType.CHARGER,
                    listOfSubDefects = BikeIssuesModelListFactory.listOfChargerSubIssues.toMutableList(),
                    remarkName = "Charger",
                    swapName = "Charger"
                )
            )
            // For an e-bike, this entry and the five after it get isVisible false. They still stay
            // in the list, so indexes do not shift and the selection helpers below still count
            // them.
            add(
                Defects(
                    string.puncture,
                    drawable.action_remark_puncture_normal,
                    defectType = DefectType.FRONT_WHEEL,
                    isVisible = !isEbike,
                    listOfSubDefects = BikeIssuesModelListFactory.listOfFrontWheelSubIssues.toMutableList(),
                    remarkName = "Front Wheel",
                    swapName = "FrontWheel"
                )
            )
            add(
                Defects(
                    string.rear_wheel_problem,
                    drawable.ic_rear_wheel,
                    defectType = DefectType.BACK_WHEEL,
                    isVisible = !isEbike,
                    listOfSubDefects = BikeIssuesModelListFactory.listOfBackWheelSubIssues.toMutableList(),
                    remarkName = "Rear Wheel",
                    swapName = "RearWheel"
                )
            )
            add(
                Defects(
                    string.lights_problem,
                    drawable.ic_bulb,
                    defectType = DefectType.LIGHT,
                    isVisible = !isEbike,
                    remarkName = "Light",
                    swapName = "LightGeneric"
                )
            )
            add(
                Defects(
                    string.saddle_problem,
                    drawable.ic_saddle,
                    defectType = DefectType.SADDLE,
                    isVisible = !isEbike,
                    listOfSubDefects = BikeIssuesModelListFactory.listOfSaddleSubIssues.toMutableList(),
                    remarkName = "Saddle",
                    swapName = "Saddle"
                )
            )
            add(
                Defects(
                    string.problem_with_stand,
                    drawable.ic_stand,
                    defectType = DefectType.KICK_STAND,
                    isVisible = !isEbike,
                    listOfSubDefects = BikeIssuesModelListFactory.listOfKickStandSubIssues.toMutableList(),
                    remarkName = "Stand",
                    swapName = "KickStand"
                )
            )
            add(
                Defects(
                    string.other_problem,
                    drawable.ic_other_problem,
                    defectType = DefectType.OTHER_ISSUE,
                    isVisible = !isEbike,
                    listOfSubDefects = BikeIssuesModelListFactory.listOfOtherIssues.toMutableList(),
                    remarkName = "Other Issue",
                    swapName = "OtherGeneric"
                )
            )
        }
    }

    /**
     * Reads selectedIssues, which onContinueClicked stores just before calling this. Each call
     * launches a separate collection in viewModelScope.
     */
    private fun startSwapTypeObservation() {
        val formattedSwapList =
            formatSwapNames(defects = planningSwapRepository.selectedIssues)

        appointmentRepository.getSwapTypeForAppointment(
            queryOptions = formattedSwapList
        ).onEach { result ->
            when (result) {
                is RequestResult.Loading -> _swapRequestedFlow.value = true
                is RequestResult.Success -> {
                    _swapRequestedFlow.value = false
                    // Stores the swap type in the repository before navigating away.
                    planningSwapRepository.updateSwapType(result.data)
                    navigatorRepository.navigateToPlanSwap(
                        PickLocationNavigationArgs(bikeSpecsRepository.isAssetTypePowerPlus())
                    )
                }

                is RequestResult.Error -> {
                    _swapRequestedFlow.value = false
                    // Passes resetState to the base class as the callback for handleError.
                    handleError(result.throwable) { resetState() }
                }
            }
        }.launchIn(viewModelScope)
    }

    // isSelected is the defect's state before it was toggled
    private fun updateSelectedRemarks(
        isSelected: Boolean,
        defectName: String,
    ): List<String> {
        // Example: Battery is unselected (false), so "Battery" is added; toggling it again passes
        // true and removes it.
        if (isSelected) {
            selectedRemarks.remove(defectName)
        } else {
            selectedRemarks.add(defectName)
        }
        // Returns the live backing list rather than a copy; the only caller ignores the result.
        return selectedRemarks
    }

    /**
     * The filter ignores isVisible, so hidden entries count if they are selected.
     */
    fun getSelectedDefects(): List<Defects> = defects.filter { it.isSelected }

    fun hasAnySelectedDefect() = defects.any { it.isSelected }

    fun hasOnlySimpleDefects(): Boolean {
        val selectedDefects = getSelectedDefects()
        // The check is true when every selected entry has an empty sub-defect list, and also when
        // nothing is selected (0 == 0). Example: Ebike plus Battery selected gives 1 versus 2, so
        // the result is false.
        return selectedDefects.filter { it.listOfSubDefects.isEmpty() }.size == selectedDefects.size
    }

    fun trackScreenViewed() {
        analyticsDispatcher.logScreenView()
    }

    /**
     * Returns the launched Job. The issues must be stored first because startSwapTypeObservation
     * reads them back from planningSwapRepository.
     */
    fun onContinueClicked() = viewModelScope.launch {
        planningSwapRepository.addSelectedIssues(defectsItemList = getSelectedDefects())
        // Hands over the live selectedRemarks list, not a snapshot of it.
        analyticsDispatcher.logSelectedIssue(selectedRemarks)
        analyticsDispatcher.logContinue()

        // Example: only "Ebike" selected goes to the swap-type request; adding "Battery" sends the
        // user to the sub-issue route instead.
        if (hasOnlySimpleDefects()) {
            startSwapTypeObservation()
        } else {
            navigatorRepository.navigateTo(BikeIssueRoute.BikeIssueSubRoute)
        }
    }

    fun trackDismiss() {
        analyticsDispatcher.logBack()
    }

    // The names the screen calls these by.
    fun toggleSelection(index: Int) = toggleDefectSelection(index)

    fun onContinue() {
        onContinueClicked()
    }

    /**
     * The index must be within the eleven entries (0..10), or the list access throws. Writing a
     * copy back through set is what notifies the state list; changing the entry in place would
     * not.
     */
    fun toggleDefectSelection(index: Int) {
        val defect = defects[index]
        val previousSelectionValue = defect.isSelected
        defects[index] = defect.copy(isSelected = !previousSelectionValue)

        // copy() only changes isSelected, so remarkName is the same as before the toggle.
        val selectedDefect = defects[index]
        updateSelectedRemarks(
            isSelected = previousSelectionValue,
            defectName = selectedDefect.remarkName
        )
    }
}
