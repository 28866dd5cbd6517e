package app.components.lists

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norbeto.data.api.responses.locations.Store

/** The store list of the pick-location store tab; the "somewhere else" row shows with isCurrentStoreSelected. */
@Composable
fun StoreVerticalList(
    modifier: Modifier = Modifier,
    stores: List<Store>,
    selectedStore: Store?,
    onStoreSelected: (Store?) -> Unit,
    isCurrentStoreSelected: Boolean,
    onViewOnMap: (Double?, Double?) -> Unit,
) = StorePicker(
    modifier = modifier,
    storeList = stores,
    selectedStore = selectedStore,
    onStoreSelected = onStoreSelected,
    showDismiss = isCurrentStoreSelected,
    onMapClick = onViewOnMap,
)
