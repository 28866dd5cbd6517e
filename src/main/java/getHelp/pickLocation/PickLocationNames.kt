package getHelp.pickLocation

import analytics2.NavigationCallbacks
import analytics2.PickStoreAnalyticsDispatcher
import androidx.compose.runtime.Composable
import com.norbeto.data.repositories.AnalyticsRepository
import lormeNex.ServiceAreaState
import mivenia.MiveNiaViewState

// The pick-location view model, its states and its analytics under the names the screen reads them by.
val StoreSelectionViewModel.state get() = locationFlow
val StoreSelectionViewModel.serviceAreaState get() = serviceAreaFlow
val StoreSelectionViewModel.dialogState get() = uiState
val StoreSelectionViewModel.currentStep: Int get() = getCurrentStep()
val StoreSelectionViewModel.totalSteps: Int get() = getTotalSteps()
/** The field tab's appointment is being created. */
val StoreSelectionViewModel.isFieldContinueLoading: Boolean get() = isStoreLoading()
/** The home address is kept for the field appointment. */
val StoreSelectionViewModel.hasSelectedAddress: Boolean get() = isTimeSaving()
fun StoreSelectionViewModel.updateStores() = refreshServiceCity()
fun StoreSelectionViewModel.continueInStore(navigateToPickTimeOnStore: () -> Unit) = onPickTimeOnStore(navigateToPickTimeOnStore)
fun StoreSelectionViewModel.continueOnField(navigateToPickTimeOnField: () -> Unit) = onPickTimeOnField(navigateToPickTimeOnField)
fun StoreSelectionViewModel.onClickViewOnMap(latitude: Double?, longitude: Double?) = emitGoogleMapsDirectionEvent(latitude, longitude)
fun StoreSelectionViewModel.setAddressConfirmed(confirmed: Boolean) = saveTempLocation(confirmed)
fun StoreSelectionViewModel.updateSelectedAddress() = saveTempLocation()

val MiveNiaViewState.isLoading: Boolean get() = loading
/** The store tab's appointment is being created. */
val MiveNiaViewState.isContinueLoading: Boolean get() = chooseAddressLoading
val MiveNiaViewState.isCurrentStoreSelected: Boolean get() = selectedFieldLocation
val MiveNiaViewState.cityName: String? get() = businessUnitName
val MiveNiaViewState.canChangeCity: Boolean get() = showGarviNoOption
val MiveNiaViewState.stores get() = storeList

/** Outside the service area: the field tab's continue is blocked. */
val ServiceAreaState.isBlocked: Boolean get() = isNotInServiceArea()
/** Too close to a service depot. */
val ServiceAreaState.isOutsideServiceArea: Boolean get() = isCloseToServiceDepot()

@Composable
fun PickStoreAnalyticsDispatcher.rememberDispatcher(analyticsHelper: AnalyticsRepository) = createInteractionInstance(analyticsHelper)
fun NavigationCallbacks.trackBack() = onBack()
fun NavigationCallbacks.trackContinue() = onContinue()
fun NavigationCallbacks.trackStoreTabSelected() = onDismiss()
fun NavigationCallbacks.trackFieldTabSelected() = onRetry()
fun NavigationCallbacks.trackStoreSelected() = onConfirm()
