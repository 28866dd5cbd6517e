/*
 * Renders one lazy-list row: a single medium-title heading built from the subscription_type_value
 * string resource, formatted with the given text.
 */
package app.prilalio

import com.norbeto.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import app.ui.theme.titleMedium

class ActiveSubscriptionItem(
    private val text: String?,
) {
    /**
     * A null text is formatted into the resource as an empty string, so the heading is still shown
     * with its fixed part.
     */
    @Composable
    fun Item(
        scope: LazyItemScope
    ) {
        // subscription type label view
        Text(
            text = stringResource(R.string.subscription_type_value, text ?: ""),
            modifier = Modifier
                .padding(
                    start = Dimensions.size10,
                    top = 17.dp
                ),
            style = Typography.mediumTypography.titleMedium
        )
    }
}
