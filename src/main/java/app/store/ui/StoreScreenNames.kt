package app.store.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.dialog.GenericErrorDialogHolder
import app.ui.theme.Colors
import app.ui.theme.body
import app.ui.theme.size16
import app.ui.theme.typography
import com.norbeto.R
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.utils.getFormattedOpeningHours
import java.util.Calendar
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope

// The store tab (StoreScreenKt) reads StoreViewModel and its state under these names.

val StoreViewModel.uiState get() = state
val StoreViewModelState.storeDetails get() = store
val StoreViewModelState.showGenericError get() = error
val StoreViewModelState.searchQuery get() = query
val StoreViewModelState.filteredList get() = matchedResult
val StoreViewModelState.fullList get() = storeList
/** The map's markers: the stores that have coordinates. */
val StoreViewModelState.mapStores get() = retailStoreList

fun StoreViewModel.performQuery(query: String) = filterStores(query)
fun StoreViewModel.updateStoreListVisibility(visible: Boolean) = setStoreListVisible(visible)
fun StoreViewModel.onSearchClear() = clearSearch()
fun StoreViewModel.onMapMarkerClick(storeId: String) = onStoreSelected(storeId)
/** A store picked from the list: loaded by its id, like a tapped marker. */
fun StoreViewModel.setStoreDetails(store: Store?) {
    store?.locationId?.let { onStoreSelected(it) }
}
/** The sheet's store information link: opens the store's details (opening hours, contact). */
fun StoreViewModel.onContactClick(storeId: String) = onMoreClick(storeId)

/** A store on the map. */
typealias MapStore = Store

val Store.id get() = locationId

/** True when the store has opening hours today. */
fun Store.isOpenToday(): Boolean {
    val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
    // getFormattedOpeningHours starts on Monday; Calendar counts Sunday as 1.
    val hours = getFormattedOpeningHours()?.get((today + 5) % 7)
    return hours != null && !hours.contains("null") && hours.trim() != "-"
}

/** One row of a store's opening hours: the day and its hours. */
data class ItemLabels(val label: String, val value: String)

typealias StoreDay = ItemLabels

val StoreInfoBottomSheetModel.openingHours get() = daysWithOpeningHours
val StoreInfoBottomSheetModel.storeId get() = id.orEmpty()

@Composable
fun LazyItemScope.SheetItem(sheetInfoBottomSheetModel: StoreInfoBottomSheetModel) =
    SheetItemLambda(sheetInfoBottomSheetModel).invoke(this)

@Composable
fun LazyItemScope.OpeningHoursItem(openingHours: ItemLabels) =
    with(StoreCardItemContent(listOf(openingHours))) { drawStoreCard(0) }

@Composable
fun StoreContactInfo(model: StoreInfoBottomSheetModel, onContactClick: (String) -> Unit) {
    Text(
        text = stringResource(id = R.string.store_info_title),
        modifier = Modifier
            .padding(top = size16)
            .clickable { model.id?.let(onContactClick) },
        style = typography.body.copy(fontWeight = FontWeight.Bold)
    )
}

/** The generic error dialog with its arguments in the order the store tab passes them. */
val GenericErrorDialogHolder.dialog get() = StoreErrorDialog

object StoreErrorDialog {
    @Composable
    fun Show(
        onDismissClicked: () -> Unit,
        title: String,
        message: String,
        onButtonClickedPositive: () -> Unit,
        buttonTextPositive: String,
        onButtonClickedOutline: () -> Unit,
        buttonTextOutline: String,
        showAll: Boolean,
        dismissOnBackPress: Boolean,
        dismissOnClickOutside: Boolean,
        roundedShape: androidx.compose.foundation.shape.RoundedCornerShape,
    ) = GenericErrorDialogHolder.actionDialog.showDialog(
        onDismissClicked, title, message, buttonTextPositive, onButtonClickedPositive,
        buttonTextOutline, onButtonClickedOutline, showAll, dismissOnBackPress,
        dismissOnClickOutside, roundedShape
    )
}

val Colors.fabBackground get() = Colors.color02
val Colors.divider get() = Colors.color17

@Composable
fun StoreItem(store: Store, onClick: () -> Unit) = StoreListItem(store) { onClick() }

/** A store picked from the search list: the list closes and the store loads. */
fun StoreViewModel.selectStore(storeId: String?) = onSearchSubmit(storeId)

suspend fun CameraPositionState.animateToLocation(location: LatLng) = animateToPosition(this, location)

@Composable
internal fun showBackButton(onClick: () -> Unit) = BackButton(onClick)

@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
internal fun showScreenContent(
    viewModel: StoreViewModel,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    position: LatLng,
    launcher: MultiplePermissionsState
) = ScreenContent(viewModel, coroutineScope, sheetState, position, launcher)

/** The sheet's action: the route arrow. */
@Composable
fun StoreActionButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_button_arrow),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
