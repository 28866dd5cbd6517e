/*
 * Draws one lazy-list entry in a store's info sheet: a bold title in the primary color, with an
 * action button below it. Both callbacks are supplied by the caller and receive values read from
 * the model.
 */
package app.store.ui

import com.norbeto.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.Colors
import app.ui.theme.typography
import app.ui.theme.compact

internal class RetailStoreSheetItem(
    private val onStoreSelected: (String) -> Unit,
    private val model: StoreInfoBottomSheetModel,
    private val onContentClick: (name: String, address: String) -> Unit
) {

    @Composable
    fun LazyItemScope.drawItem() {
        Column {
            // Only the title text is clickable, and a click passes model.storeId to
            // onStoreSelected.
            Text(
                text = stringResource(id = R.string.store_info_title),
                modifier = Modifier.clickable { onStoreSelected(model.storeId) },
                style = typography.compact.copy(color = Colors.primary, fontWeight = FontWeight.Bold)
            )
            // A null store name is sent as an empty string, paired with model.formattedAddress.
            StoreActionButton { onContentClick(model.storeName.orEmpty(), model.formattedAddress) }
        }
    }
}
