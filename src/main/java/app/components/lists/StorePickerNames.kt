package app.components.lists

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norbeto.data.api.responses.locations.Store

/**
 * The store list under the names the swap store picker passes: the "somewhere else" row is the
 * field appointment, shown when allowed and marked while chosen (showFieldAppointment).
 */
@Composable
fun StorePicker(
    modifier: Modifier = Modifier,
    stores: List<Store>,
    selectedStore: Store?,
    onStoreSelected: (Store?) -> Unit,
    allowFieldAppointment: Boolean,
    showFieldAppointment: Boolean,
    onFieldAppointment: (Boolean) -> Unit,
    onViewOnMap: (Double?, Double?) -> Unit,
) = StorePicker(
    modifier = modifier,
    storeList = stores,
    selectedStore = selectedStore,
    onStoreSelected = onStoreSelected,
    showDismiss = allowFieldAppointment,
    expandedInitial = showFieldAppointment,
    onMapClick = onViewOnMap,
    onExpandedChange = onFieldAppointment,
)
