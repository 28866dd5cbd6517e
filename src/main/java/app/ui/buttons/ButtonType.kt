package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.ui.theme.Colors
import app.ui.theme.Typography

/**
 * The button kinds under the name the newest screens call them by. TextButton draws its label as a
 * text button of [ButtonStyle], optionally underlined and bold.
 */
enum class ButtonType {
    TextButton;

    @Composable
    fun Content(text: String, onClick: () -> Unit, isUnderlined: Boolean = false, isBold: Boolean = false) =
        ButtonStyle.TextButton.show(
            text = text,
            onClick = onClick,
            fullWidth = false,
            textStyle = Typography.mediumTypography.button.copy(
                color = Colors.color09,
                textDecoration = if (isUnderlined) TextDecoration.Underline else null,
                fontWeight = if (isBold) FontWeight.Bold else null
            )
        )
}
