package obbetra

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norbeto.data.models.defects.Defects

// The shared components under the names the bike-issue screen passes them.

/** Whether the defect is flagged isVisible (the screen compares it with the bike being an e-bike). */
internal fun Defects.isVisible() = isVisible

@Composable
internal fun ItemRowMultiSelector(model: Defects, itemId: Int, onItemSelected: (Int) -> Unit) =
    app.ui.selector.ItemRowMultiSelector(model = model, itemId = itemId, onItemClick = onItemSelected)

/** The continue button; it shows progress while the swap request runs (shouldSwapScreen). */
@Composable
internal fun BottomButton(
    modifier: Modifier,
    shouldSwapScreen: Boolean,
    onSwapScreen: () -> Unit,
    isEnabled: Boolean,
    text: String,
) = app.ui.buttons.BottomButton(modifier = modifier, isLoading = shouldSwapScreen, onClick = onSwapScreen, isEnabled = isEnabled, text = text)
