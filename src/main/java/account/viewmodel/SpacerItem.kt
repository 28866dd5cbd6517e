/*
 * Draws a colored spacer item in a lazy list, with a height chosen by flag.
 */
package account.viewmodel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.theme.Colors

internal class SwapAccountListItemsSpacerItem(private val flag: Boolean) {
    @Composable
    fun LazyItemScope.drawSpacer() {
        // Height is 116dp when flag is set, otherwise 102dp.
        CustomSpacer(height = if (flag) 116.dp else 102.dp, color = Colors.color02)
    }
}
