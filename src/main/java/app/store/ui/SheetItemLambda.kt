/*
 * Composable lazy-list item that shows a store's sheet details as three stacked texts: the
 * formatted address styled as a title, then the store name, then a closes-at label, spaced by
 * theme sizes.
 */
package app.store.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.mediumTypography
import app.ui.theme.title
import app.ui.theme.body
import app.ui.theme.size12
import app.ui.theme.size5
import app.ui.theme.size82
import com.norbeto.R

internal class SheetItemLambda(private val storeInfo: StoreInfoBottomSheetModel) :
    @Composable ((LazyItemScope) -> Unit) {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Text(
            text = storeInfo.formattedAddress,
            style = mediumTypography.title
        )
        // A null store name renders as empty text, and the row keeps its top padding.
        Text(
            text = storeInfo.storeName.orEmpty(),
            modifier = Modifier.padding(top = size82),
            style = mediumTypography.body
        )
        // Only the string resource is shown here; no time from storeInfo is added.
        Text(
            text = stringResource(R.string.ClosesAt),
            modifier = Modifier.padding(top = size5, bottom = size12),
            style = mediumTypography.body
        )
    }
}
