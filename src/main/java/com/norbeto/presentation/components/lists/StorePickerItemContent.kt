/*
 * Draws a store's street and house number, followed by a clickable maps link. Both use the text
 * colour passed in on each call. A click on the link runs a StorePickerOpenMap built from this
 * same store and map callback.
 */
package com.norbeto.presentation.components.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbeto.R
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography
import com.norbeto.presentation.theme.walsheimTypography

class StorePickerItemContent(
    private val item: Store,
    private val onClickMap: ((lat: Double, long: Double) -> Unit)?
) : @Composable (Color) -> Unit {
    @Composable
    override fun invoke(textColor: Color) {
        val street = item.street
        // When the street is null, neither the address nor the maps link is drawn, so the item
        // renders empty.
        street?.let {
            Text(text = "$street ${item.houseNumber}", style = walsheimTypography.h6.copy(color = textColor))
            Text(
                text = stringResource(id = R.string.get_help_view_maps),
                modifier = Modifier.padding(top = 7.dp).clickable(onClick = StorePickerOpenMap(onClickMap, item)),
                style = appTypography.subtitle1.copy(color = Palette.swapBlue)
            )
        }
    }
}
