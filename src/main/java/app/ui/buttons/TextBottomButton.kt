package app.ui.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The bottom button drawn as a text button (isTextButton), or as the primary button otherwise. */
@Composable
fun BottomButton(
    modifier: Modifier = Modifier,
    isTextButton: Boolean,
    onClick: () -> Unit,
    text: String,
) = if (isTextButton) {
    ButtonStyle.TextButtonLarge.show(text, onClick, modifier.fillMaxWidth().height(50.dp))
} else {
    BottomButton(modifier = modifier, onClick = onClick, text = text)
}
