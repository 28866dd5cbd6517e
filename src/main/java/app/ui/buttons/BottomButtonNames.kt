package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The bottom button under the names the delete-account screen passes: loading, its text and its click. */
@Composable
fun BottomButton(
    modifier: Modifier = Modifier,
    loading: Boolean,
    buttonText: String,
    onActionClicked: () -> Unit,
) = BottomButton(modifier = modifier, isLoading = loading, onClick = onActionClicked, text = buttonText)
