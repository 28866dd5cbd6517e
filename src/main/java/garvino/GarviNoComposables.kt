/*
 * Supplies header and spacer items for a lazy search list, meant to be passed to item() calls.
 * Each item is a composable lambda on LazyItemScope, so it can only run inside a lazy list item.
 * The title and description use the same style and bottom padding, so they stack as one header
 * block.
 */
package garvino

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import com.norbeto.R as cyclingImmutableR

object GarviNoComposables {

    /**
     * Text comes from string resources, so it follows the device locale.
     */
    val headerTitleItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = cyclingImmutableR.string.searchpage_search_header_title),
            modifier = Modifier.padding(bottom = Dimensions.size5),
            style = Typography.mediumTypography.body1.copy(color = Colors.color11),
        )
    }

    val headerDescriptionItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = cyclingImmutableR.string.searchpage_search_header_desc),
            modifier = Modifier.padding(bottom = Dimensions.size5),
            style = Typography.mediumTypography.body1.copy(
                color = Colors.color11,
            ),
        )
    }

    /**
     * Fixed-height blank item; its height does not depend on screen size.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(116.dp))
    }
}
