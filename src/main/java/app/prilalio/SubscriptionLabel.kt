/*
 * Shows a fixed label string as one text line set 4dp below whatever comes before it, using the
 * label typography recoloured to c15 with a 21sp line height.
 */
package app.prilalio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.Colors
import app.ui.theme.Typography

class SubscriptionLabel(private val label: String) {

    /**
     * Takes an AnimatedVisibilityScope but never uses it; the text is drawn the same way whatever
     * the scope.
     */
    @Composable
    fun showSubscriptionLabel(scope: AnimatedVisibilityScope) {
        Text(
            text = label,
            modifier = Modifier
                .padding(top = 4.dp),
            style = Typography.labelStyle.copy(
                color = Colors.c15,
                lineHeight = 21.sp,
            ),
        )
    }
}
