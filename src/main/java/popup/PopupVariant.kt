package popup

import androidx.compose.ui.graphics.Color
import app.ui.theme.Colors

/**
 * The three kinds of popup message: success is green, warning yellow, error red; the text is white
 * on all three.
 */
enum class PopupVariant(
    private val container: Color,
    private val content: Color,
) {
    SUCCESS(Colors.color18, Colors.color02),
    WARNING(Colors.color08, Colors.color02),
    ERROR(Colors.color12, Colors.color02);

    fun containerColor(): Color = container

    fun contentColor(): Color = content
}
