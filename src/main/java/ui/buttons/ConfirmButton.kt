package ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.BottomButton

/** The confirm button of the service-city screen: the app's bottom button. */
@Composable
fun ConfirmButton(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    text: String,
    onClick: () -> Unit,
) = BottomButton(modifier = modifier, isLoading = isLoading, onClick = onClick, isEnabled = enabled, text = text)
