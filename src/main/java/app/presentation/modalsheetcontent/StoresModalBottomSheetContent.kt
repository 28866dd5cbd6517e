/*
 * Renders the body of a bottom sheet that lists stores as radio rows, each with a display name, an
 * optional address line and a tappable directions link. The caller owns the list, the current
 * selection and the empty flag, and a tapped row is only reported back through the selection
 * callback, so nothing is remembered here. Names come from the helper below, which gives Amsterdam
 * stores a per-street string resource and every other store one shared fallback name.
 */
package app.presentation.modalsheetcontent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.config.openDirections
import app.ui.buttons.RadioButtonItem
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import com.norbeto.R
import com.norbeto.data.api.responses.locations.Store

@Composable
fun StoresSheetContent(
    storeList: List<Store>,
    selectedStore: Store?,
    showEmpty: Boolean,
    onStoreSelected: (Store) -> Unit
) {
    // The context is read once during composition because the click lambda below runs later,
    // outside composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimensions.size12),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.locations_here),
            modifier = Modifier.padding(
                start = Dimensions.size12,
                top = Dimensions.size12,
                end = Dimensions.size12,
            ),
            style = Typography.compactTypography.subtitle1
        )
        Divider(
            modifier = Modifier.padding(top = Dimensions.size82),
            color = Colors.color03,
            thickness = 1.dp,
        )
        LazyColumn(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The empty message needs both conditions: with showEmpty false, an empty list leaves
            // the area under the divider blank, and with a non-empty list the flag has no effect.
            if (showEmpty) {
                if (storeList.isEmpty()) {
                    item {
                        Text(
                            text = stringResource(R.string.there_are_no_stores_available_in_your_area),
                            style = Typography.compactTypography.body2,
                            modifier = Modifier.padding(
                                start = Dimensions.size12,
                                bottom = Dimensions.size8,
                                end = Dimensions.size12,
                            ),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // Lazy list keys must be unique, so every store in the list needs a distinct hashCode.
            // A row counts as selected when its locationId equals the selected store's, and a null
            // selection marks no row.
            itemsIndexed(
                storeList,
                key = { _, item -> item.hashCode() },
            ) { index, store ->
                RadioButtonItem(
                    Modifier.padding(Dimensions.size82),
                    selected = selectedStore?.locationId == store.locationId,
                    disabled = false,
                    verticalPadding = 0.dp,
                    onClick = { onStoreSelected(store) },
                    content = {
                        Text(
                            text = getAmsterdamStoreName(store.city, store.street),
                            style = Typography.compactTypography.body2.copy(fontWeight = FontWeight.SemiBold)
                        )

                        store.street?.let { street ->
                            Text(
                                text = "$street ${store.houseNumber}, ${store.city}",
                                style = Typography.compactTypography.body2
                            )
                        }
                        Text(
                            text = stringResource(R.string.stores_get_directions),
                            modifier = Modifier.clickable {
                                // The store's coordinates are handed unchanged to the
                                // openDirections extension on the captured context, and tapping
                                // this text does not change the radio selection.
                                context.openDirections(
                                    store.latitude,
                                    store.longitude
                                )
                            },
                            style = Typography.compactTypography.body2.copy(color = Colors.color05)
                        )
                    }
                )
                // Separator between stores, not after the last one
                if (index < storeList.lastIndex) {
                    // For example, with three stores lastIndex is 2, so dividers follow only rows
                    // 0 and 1.
                    Divider(
                        color = Colors.color03,
                        thickness = 1.dp,
                    )
                }
            }
        }
    }
}

// Amsterdam has several stores, so the name is picked by the street they are on
@Composable
fun getAmsterdamStoreName(city: String?, street: String?): String {
    // The match is exact and case-sensitive, so a null city or any other spelling skips straight
    // to the fallback name.
    if (city == "Amsterdam") {
        val streetNames = mapOf(
            "Bilderdijkstraat" to R.string.amsterdam_bilderdijkstraat,
            "Roetersstraat" to R.string.amsterdam_roetersstraat,
            "Stadionplein" to R.string.amsterdam_stadionplein,
            "Ceintuurbaan" to R.string.amsterdam_ceintuurbaan
        )

        // Each key is tested as a substring of the street in the map's insertion order, and the
        // first hit returns. A null street never matches, because the safe call yields null and
        // null is not equal to true.
        for ((key, value) in streetNames) {
            if (street?.contains(key) == true) return stringResource(value)
        }
    }
    // Reached for every city other than "Amsterdam" and for Amsterdam streets that contain none of
    // the four keys.
    return stringResource(R.string.fr_location)
}
